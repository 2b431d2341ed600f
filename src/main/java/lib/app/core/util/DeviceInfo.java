package lib.app.core.util;

import android.os.Build;

/**
 * Device brand and model sent with the requests.
 */
public class DeviceInfo {

    /**
     * Build values come as set by the device maker, with no normalizing of case or spelling.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
