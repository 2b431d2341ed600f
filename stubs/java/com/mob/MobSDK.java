/** Stand-in for MobSDK / ShareSDK (not served): only what this app calls. Plain: no share service, no network. */
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Does nothing here, unlike MobSDK, which sets up its services.
     */
    public static void init(Context context) {
    }
}
