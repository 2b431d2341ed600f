package com.talvevo.fairytale.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /** The file at path, or null for an empty path. */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** Copies the file at fromPath to toPath; false when it could not be read or written. */
    public static boolean copyFile(String fromPath, String toPath) {
        // Both streams close on every path, including a failure partway through. The file at
        // toPath is created or overwritten.
        try (InputStream in = new FileInputStream(fromPath);
             OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, since the last read is usually shorter
                // than 8192.
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
