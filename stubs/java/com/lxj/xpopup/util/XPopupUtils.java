/** Stand-in for XPopup (not served): only what this app calls. */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the window area in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
