/*
 * Builds paths for temporary files in an app-owned "fs" directory and creates that directory when
 * it is missing. The base is the app's external files directory when shared storage is mounted;
 * otherwise it is a folder named after the package in internal storage. File names join "temp_", a
 * timestamp to the second and an extension.
 */
package com.cytador.afcapp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilePathUtil {
    public static String createTempApkPath(Context context) {
        // The timestamp changes only once a second, so two calls in the same second return the
        // same path.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return new File(getFileDirectory(context), "temp_" + timeStamp + ".apk").getPath();
    }

    private enum FileLocation {
        FILEDIR,
        FILEIMG,
        FILECACHE,
        FILEAUDIO
    }

    private static File getDirectoryForType(Context context, FileLocation type) {
        File path;
        // The storage state is read on every call, so the base directory can change between calls
        // if storage is mounted or removed.
        if (isExternalStorageMounted()) {
            path = new File(context.getExternalFilesDir(null), "smartorder/temp");
        } else {
            path = new File(context.getFilesDir(), context.getPackageName());
        }
        switch (type) {
            case FILEDIR:
                path = new File(path, "fs");
                break;
            case FILEIMG:
                path = new File(path, "images");
                break;
            case FILECACHE:
                path = new File(path, "caches");
                break;
            case FILEAUDIO:
                path = new File(path, "audios");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        if (!path.exists()) {
            // The result of mkdirs is not checked, so the path is returned even when creation
            // fails.
            path.mkdirs();
        }
        return path;
    }

    public static File getFileDirectory(Context context) {
        return getDirectoryForType(context, FileLocation.FILEDIR);
    }

    /**
     * fileType is appended as given and must carry its own dot; ".mp4" gives "temp_<stamp>.mp4".
     */
    public static String createTempFilePath(Context context, String fileType) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return new File(getFileDirectory(context), "temp_" + timeStamp + fileType).getPath();
    }

    public static String createTempJpgPath(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return new File(getFileDirectory(context), "temp_" + timeStamp + ".jpg").getPath();
    }

    public static boolean isExternalStorageMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(Environment.getExternalStorageState());
    }
}
