package com.aldevia.device_manage.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    private FileUtil() {
    }

    /** The app's cache folder, shared with the camera app through the module's FileProvider. */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** Creates the folder and an empty file in it; null when that fails. */
    public static File createFile(String name, String dir) {
        File folder = new File(dir);
        File file = new File(folder, name);
        try {
            if ((folder.isDirectory() || folder.mkdirs()) && (file.exists() || file.createNewFile())) {
                return file;
            }
        } catch (IOException ignored) {
            // reported as null
        }
        return null;
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
