/** Stand-in for the JPush Android client (not served): only what this app calls. Plain: no push service, no network. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Empty here, whereas JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    /** Would bind the alias on the push server; the stand-in has none. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
