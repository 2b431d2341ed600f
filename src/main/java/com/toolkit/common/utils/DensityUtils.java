package com.toolkit.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.kunminx.common.utils.Utils;

/**
 * dp to px, and the screen adaptation that makes a design of a fixed number of dp fill the screen.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // The 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Sets the density so that the screen width is designWidthDp dp. */
    public static void adaptWidth(Resources resources, int designWidthDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Example: 1080 px wide with a 360 dp design gives density 3.0 and densityDpi 480.
        setDensity(metrics, metrics.widthPixels / (float) designWidthDp);
    }

    /** Sets the density so that the screen height is designHeightDp dp. */
    public static void adaptHeight(Resources resources, int designHeightDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        setDensity(metrics, metrics.heightPixels / (float) designHeightDp);
    }

    private static void setDensity(DisplayMetrics metrics, float density) {
        // The text scale keeps the user's font size setting.
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
