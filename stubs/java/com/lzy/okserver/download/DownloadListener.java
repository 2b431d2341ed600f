package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Stand-in for OkServer 2.x (not served): download task listener,
 * called on the main thread. onProgress is called on every status change
 * and while loading.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    /**
     * OkServer's listener also has onRemove; remove() here notifies no listener.
     */
    public abstract void onFinish(File file, Progress progress);
}
