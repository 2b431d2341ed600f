/** Stand-in for the Xiaomi MiPush client (not served): only what this app calls. Plain: no push service, no network. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /**
     * Registers nothing, unlike MiPush, which answers through PushMessageReceiver.
     */
    public static void registerPush(Context context, String appID, String appKey) {
    }

    /** Would bind the alias on the push server; the stand-in has none. */
    public static void setAlias(Context context, String alias, String category) {
    }
}
