package e.p.a.a.h;

import android.content.res.Resources;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use (DensityUtil):
 * only what this app calls.
 */
public class b_2 {

    /** dp2px: dp to pixels, rounded. */
    public static int a(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
