package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x (not served): request callback.
 * convertResponse runs on the network thread with the raw response;
 * onSuccess and onError run on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }
}
