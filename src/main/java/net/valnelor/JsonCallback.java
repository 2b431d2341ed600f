/*
 * Turns a successful OkHttp response body into an object of the subclass's type argument with
 * Gson; an unsuccessful response or a missing body gives null.
 */
package net.valnelor;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) {
        if (response.isSuccessful()) {
            // The target type is read from the generic superclass, so the callback must be a
            // subclass with a concrete type, e.g. new JsonCallback<Bean>() { ... }.
            if (response.body() != null)
                return new Gson().fromJson(new JsonReader(response.body().charStream()),
                        ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            else
                return null;
        } else {
            return null;
        }
    }
}
