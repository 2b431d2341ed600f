package e.i.a;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache 2.7 (not served), under the names its caller uses
 * (HttpProxyCacheServer): only what this app calls. There is no local proxy: d (getProxyUrl)
 * returns the file:// URL of the cached file when it is there in full, otherwise the original URL,
 * which the player then streams directly.
 */
public class f_2 {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;

    private f_2(b_2 builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    /** getProxyUrl */
    public String d(String url) {
        File cached = new File(cacheRoot, fileNameGenerator.generate(url));
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }

    /** Builder */
    public static final class b_2 {

        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator = url -> String.valueOf(url.hashCode());
        /** Kept for the caller; nothing is cached here, so nothing is trimmed to it. */
        private long maxCacheSize = 512 * 1024 * 1024;

        public b_2(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        /** fileNameGenerator */
        public b_2 a(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /** maxCacheSize */
        public b_2 a(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(this);
        }
    }
}
