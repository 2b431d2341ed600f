/** Stand-in for XPopup (not served), under the names its callers use (XPopupUtils): only what this app calls. */
package e.m.c.g;

import android.content.Context;

/** XPopupUtils */
public class c_2 {

    /** getWindowHeight: height of the window area in pixels. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
