package e.n.a.h;

/**
 * Stand-in for OkGo 3.x (not served), under the names its callers use (model.Response): the converted body with the raw okhttp response (null when no
 * reply arrived) and, on error, the exception.
 */
public final class a_2<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> a_2<T> success(T body, okhttp3.Response rawResponse) {
        a_2<T> response = new a_2<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> a_2<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        a_2<T> response = new a_2<>();
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /** body */
    public T a() {
        return body;
    }

    /** getException */
    public Throwable c() {
        return throwable;
    }

    /** getRawResponse */
    public okhttp3.Response e() {
        return rawResponse;
    }
}
