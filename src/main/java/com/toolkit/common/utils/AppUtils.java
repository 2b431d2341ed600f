package com.toolkit.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * App-store helpers.
 */
public class AppUtils {

    /**
     * Opens the app-store page of appPackage, in the store app marketPackage when given, else in
     * any store; does nothing when no store is installed.
     */
    public static void openMarket(Context context, String appPackage, String marketPackage) {
        // The market: scheme is handled by installed store apps; no web page is involved.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        // NEW_TASK lets a non-activity context, such as the application, start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this check, startActivity would throw when no app handles the intent, for
        // example when marketPackage is not installed.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
