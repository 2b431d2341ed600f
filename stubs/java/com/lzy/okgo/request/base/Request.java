package com.lzy.okgo.request.base;

import com.lzy.okgo.cache.CacheMode;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Stand-in for OkGo 3.x (not served): base of the GET and POST requests. execute enqueues the call;
 * 404 and 5xx go to the callback's onError, other replies through convertResponse to onSuccess.
 * The cache settings are kept but no cache is used (cache hits only reach onCacheSuccess in OkGo,
 * which this app does not override).
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected String cacheKey;
    protected CacheMode cacheMode;

    public Request(String url) {
        this.url = url;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp request, sent to e.n.a.a_2.mapUrl(url). */
    public abstract okhttp3.Request generateRequest();

    public void execute(e.n.a.d.a_2<T> callback) {
        e.n.a.a_2.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                deliver(callback, e.n.a.h.a_2.error(null, exception), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    deliver(callback, e.n.a.h.a_2.error(rawResponse,
                            new IOException("network error! http response code is " + code)), false);
                    return;
                }
                try {
                    T body = callback.a(rawResponse);
                    deliver(callback, e.n.a.h.a_2.success(body, rawResponse), true);
                } catch (Throwable throwable) {
                    deliver(callback, e.n.a.h.a_2.error(rawResponse, throwable), false);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(e.n.a.d.a_2<T> callback, e.n.a.h.a_2<T> response, boolean success) {
        e.n.a.a_2.getInstance().getDelivery().post(() -> {
            if (success) {
                callback.b(response);
            } else {
                callback.a(response);
            }
        });
    }
}
