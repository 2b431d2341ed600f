package com.tools.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap loading.
 */
public class BitmapUtils {

    /** The image file at path, or null when it is missing or not an image. */
    public static Bitmap getBitmap(String path) {
        // Decodes at full size without sampling, so a large photo takes its full pixel memory.
        return BitmapFactory.decodeFile(path);
    }
}
