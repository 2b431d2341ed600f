package e.n.a.d;

/**
 * Stand-in for OkGo 3.x (not served), under the names its callers use (AbsCallback): request
 * callback. a(okhttp3.Response) (convertResponse) runs on the network thread with the raw response;
 * b (onSuccess) and a(Response) (onError) run on the main thread.
 */
public abstract class a_2<T> {

    /** convertResponse */
    public abstract T a(okhttp3.Response response) throws Throwable;

    /** onSuccess */
    public void b(e.n.a.h.a_2<T> response) {
    }

    /** onError */
    public void a(e.n.a.h.a_2<T> response) {
        Throwable exception = response.c();
        if (exception != null) exception.printStackTrace();
    }
}
