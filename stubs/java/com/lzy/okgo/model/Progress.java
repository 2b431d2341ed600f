package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x (not served): state of one download task.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status;
    public Throwable exception;
}
