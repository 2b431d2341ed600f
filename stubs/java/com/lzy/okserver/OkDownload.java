package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for OkServer 2.x (not served): the download tasks by tag, kept in memory (used from the
 * main thread). Tasks run on up to three background threads.
 */
public class OkDownload {

    private static OkDownload instance;

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private OkDownload() {
        executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized OkDownload getInstance() {
        if (instance == null) instance = new OkDownload();
        return instance;
    }

    /** The task saved under tag, or a new one for the request (kept once it is saved). */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = getInstance().getTask(tag);
        return task != null ? task : new DownloadTask(tag, request);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    /** Stops the task saved under tag and forgets it; its file is left where it is. */
    public DownloadTask removeTask(String tag) {
        DownloadTask task = getTask(tag);
        if (task != null) task.remove();
        return task;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
