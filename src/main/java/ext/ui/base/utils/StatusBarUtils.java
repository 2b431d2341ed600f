package ext.ui.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up for full-screen pages.
 */
public class StatusBarUtils {

    /** Lets the window draw the status bar background itself. */
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        // While the translucent flag is set, the window ignores its status bar color. Clearing it
        // and drawing system bar backgrounds lets the window color the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Makes the status bar transparent over the window background; the content view keeps clear of
     * it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The layout flags put the content under the status bar. fitsSystemWindows on the first
        // content child pads it back below the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Must run after setContentView; before that the content has no child and only the bar
        // changes.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
