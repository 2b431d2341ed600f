package e.n.b;

import com.lzy.okgo.request.base.Request;
import e.n.b.c.b_2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for OkServer 2.x (not served), under the names its callers use (OkDownload): the
 * download tasks by tag, kept in memory (used from the main thread). Tasks run on up to three
 * background threads.
 */
public class a_2 {

    private static a_2 instance;

    private final Map<String, b_2> taskMap = new LinkedHashMap<>();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private a_2() {
        executor.allowCoreThreadTimeOut(true);
    }

    /** getInstance */
    public static synchronized a_2 d() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** request: the task saved under tag, or a new one for the request (kept once it is saved). */
    public static b_2 a(String tag, Request<File, ? extends Request> request) {
        b_2 task = d().a(tag);
        return task != null ? task : new b_2(tag, request);
    }

    /** hasTask */
    public boolean b(String tag) {
        return taskMap.containsKey(tag);
    }

    /** getTask */
    public b_2 a(String tag) {
        return taskMap.get(tag);
    }

    /** removeTask: stops the task saved under tag and forgets it; its file is left where it is. */
    public b_2 c(String tag) {
        b_2 task = a(tag);
        if (task != null) task.remove();
        return task;
    }

    public Map<String, b_2> getTaskMap() {
        return taskMap;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
