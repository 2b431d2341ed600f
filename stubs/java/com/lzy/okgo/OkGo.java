package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3.x (not served): only what this app
 * calls. Requests run asynchronously on the OkHttpClient the app hands over; callbacks are posted
 * to the main thread.
 */
public class OkGo {

    private static final String[] APP_HOSTS = {
            "https://api.server.example", "https://apps.example", "https://shop.example"};

    private static OkGo instance;

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Local server setting (not OkGo): when the system property "fairytale.server" is set, e.g.
     * "127.0.0.1:8080", a URL on one of the app's three hosts is sent to http://&lt;that value&gt;
     * with the same path and query. Without the property the URL is used as written.
     */
    public static String mapUrl(String url) {
        String server = System.getProperty("fairytale.server");
        if (server == null || url == null) return url;
        for (String host : APP_HOSTS) {
            if (url.equals(host) || url.startsWith(host + "/") || url.startsWith(host + "?")) {
                return "http://" + server + url.substring(host.length());
            }
        }
        return url;
    }
}
