package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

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
 * Stand-in for OkServer 2.x (not served): downloads a GET
 * request into folder/fileName on a background thread. A paused task starts again from the
 * beginning.
 */
public class DownloadTask implements Runnable {

    private static final long REFRESH_TIME = 300;

    public Progress progress;

    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() {
        // OkServer also writes the task to its database here; this stub keeps it only in
        // OkDownload's in-memory map, so saved tasks are not kept once the process ends.
        OkDownload.getInstance().getTaskMap().put(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(listener -> listener.onStart(progress));
        OkDownload.getInstance().getExecutor().execute(this);
    }

    public void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        progress.status = Progress.PAUSE;
        cancelCall();
        post(listener -> listener.onProgress(progress));
    }

    /** Stops the download and forgets the task. */
    public void remove() {
        // Unlike OkServer, whose remove calls each listener's onRemove, this stub notifies no
        // listener; the task only leaves OkDownload's map and its running call is cancelled.
        progress.status = Progress.NONE;
        cancelCall();
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        progress.currentSize = 0;
        progress.fraction = 0;
        post(listener -> listener.onProgress(progress));
        File dir = new File(progress.folder);
        dir.mkdirs();
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        Call myCall = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
        call = myCall;
        try (okhttp3.Response response = myCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("http response code is " + response.code());
            }
            ResponseBody body = response.body();
            progress.totalSize = body.contentLength();
            long lastRefresh = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING || call != myCall) return;
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastRefresh >= REFRESH_TIME) {
                        lastRefresh = now;
                        post(listener -> listener.onProgress(progress));
                    }
                }
            }
            if (progress.status != Progress.LOADING || call != myCall) return;
            progress.status = Progress.FINISH;
            progress.fraction = 1;
            post(listener -> {
                listener.onProgress(progress);
                listener.onFinish(file, progress);
            });
        } catch (IOException e) {
            // A call cancelled by pause or remove has been reported there already.
            if (progress.status != Progress.LOADING || call != myCall) return;
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(listener -> {
                listener.onProgress(progress);
                listener.onError(progress);
            });
        }
    }

    private void cancelCall() {
        Call running = call;
        if (running != null) running.cancel();
    }

    private interface Notify {
        void on(DownloadListener listener);
    }

    private void post(Notify notify) {
        List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener listener : targets) {
                notify.on(listener);
            }
        });
    }
}
