package e.n.b.c;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkServer 2.x (not served), under the names its callers use (DownloadTask): downloads
 * a GET request into folder/fileName on a background thread. A paused task starts again from the
 * beginning.
 */
public class b_2 implements Runnable {

    private static final long REFRESH_TIME = 300;

    /** progress */
    public Progress a;

    private final Request<File, ? extends Request> request;
    private final Map<Object, a_2> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public b_2(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        a = new Progress();
        a.tag = tag;
        a.url = request.getUrl();
        a.status = Progress.NONE;
    }

    /** folder */
    public b_2 b(String folder) {
        a.folder = folder;
        return this;
    }

    /** fileName */
    public b_2 a(String fileName) {
        a.fileName = fileName;
        return this;
    }

    /** save: keeps the task in OkDownload under its tag. */
    public b_2 b() {
        e.n.b.a_2.d().getTaskMap().put(a.tag, this);
        return this;
    }

    /** register */
    public b_2 a(a_2 listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** start */
    public void c() {
        if (a.status == Progress.WAITING || a.status == Progress.LOADING) return;
        a.status = Progress.WAITING;
        a.exception = null;
        post(listener -> listener.a(a));
        e.n.b.a_2.d().getExecutor().execute(this);
    }

    /** pause */
    public void a() {
        if (a.status != Progress.WAITING && a.status != Progress.LOADING) return;
        a.status = Progress.PAUSE;
        cancelCall();
        post(listener -> listener.c(a));
    }

    /** Stops the download and forgets the task. */
    public void remove() {
        a.status = Progress.NONE;
        cancelCall();
        e.n.b.a_2.d().getTaskMap().remove(a.tag);
    }

    @Override
    public void run() {
        if (a.status != Progress.WAITING) return;
        a.status = Progress.LOADING;
        a.currentSize = 0;
        a.fraction = 0;
        post(listener -> listener.c(a));
        File dir = new File(a.folder);
        dir.mkdirs();
        File file = new File(dir, a.fileName);
        a.filePath = file.getAbsolutePath();
        Call myCall = e.n.a.a_2.getInstance().getOkHttpClient().newCall(request.generateRequest());
        call = myCall;
        try (okhttp3.Response response = myCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("http response code is " + response.code());
            }
            ResponseBody body = response.body();
            a.totalSize = body.contentLength();
            long lastRefresh = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (a.status != Progress.LOADING || call != myCall) return;
                    out.write(buffer, 0, len);
                    a.currentSize += len;
                    a.fraction = a.totalSize > 0 ? (float) a.currentSize / a.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastRefresh >= REFRESH_TIME) {
                        lastRefresh = now;
                        post(listener -> listener.c(a));
                    }
                }
            }
            if (a.status != Progress.LOADING || call != myCall) return;
            a.status = Progress.FINISH;
            a.fraction = 1;
            post(listener -> {
                listener.c(a);
                listener.a(file, a);
            });
        } catch (IOException e) {
            // A call cancelled by pause or remove has been reported there already.
            if (a.status != Progress.LOADING || call != myCall) return;
            a.status = Progress.ERROR;
            a.exception = e;
            post(listener -> {
                listener.c(a);
                listener.b(a);
            });
        }
    }

    private void cancelCall() {
        Call running = call;
        if (running != null) running.cancel();
    }

    private interface Notify {
        void on(a_2 listener);
    }

    private void post(Notify notify) {
        List<a_2> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        e.n.a.a_2.getInstance().getDelivery().post(() -> {
            for (a_2 listener : targets) {
                notify.on(listener);
            }
        });
    }
}
