package e.n.b.c;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Stand-in for OkServer 2.x (not served), under the names its callers use (DownloadListener):
 * download task listener, called on the main thread. c (onProgress) is called on every status change
 * and while loading.
 */
public abstract class a_2 {

    public final Object tag;

    public a_2(Object tag) {
        this.tag = tag;
    }

    /** onStart */
    public abstract void a(Progress progress);

    /** onProgress */
    public abstract void c(Progress progress);

    /** onError */
    public abstract void b(Progress progress);

    /** onFinish */
    public abstract void a(File file, Progress progress);
}
