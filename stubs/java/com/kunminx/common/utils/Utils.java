package com.kunminx.common.utils;

import android.app.Application;

/**
 * Stand-in for the KunMinX "common" module's Utils (a local module, not published): only what
 * this app calls.
 */
public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
