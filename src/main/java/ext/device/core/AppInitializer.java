package ext.device.core;

import android.app.Application;

/**
 * Last step of the application start-up.
 */
public class AppInitializer {

    /** Makes sure this installation has its UUID before any request needs it. */
    public static void init(Application application) {
        // Called only for its side effect: the first call creates and saves the UUID.
        AppStorage.getInstance(application).getUuid();
    }
}
