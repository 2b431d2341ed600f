package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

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

    /** The okhttp request, sent to OkGo.mapUrl(url). */
    public abstract okhttp3.Request generateRequest();

    public void execute(AbsCallback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                deliver(callback, Response.error(null, exception), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    deliver(callback, Response.error(rawResponse,
                            new IOException("network error! http response code is " + code)), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(body, rawResponse), true);
                } catch (Throwable throwable) {
                    deliver(callback, Response.error(rawResponse, throwable), false);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(AbsCallback<T> callback, Response<T> response, boolean success) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
