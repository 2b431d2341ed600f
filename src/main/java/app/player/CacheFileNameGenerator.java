/*
 * Turns a media URL into a cache file name: the hex hash of the URL without its query, then an
 * underscore, then the last path segment.
 */
package app.player;

import com.danikula.videocache.file.FileNameGenerator;

/**
 * 代理缓存文件名：去掉链接的查询参数，同一章节的链接换了签名也落到同一个缓存文件
 */
public class CacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        return Integer.toHexString(path.hashCode()) + "_" + path.substring(path.lastIndexOf('/') + 1);
    }
}
