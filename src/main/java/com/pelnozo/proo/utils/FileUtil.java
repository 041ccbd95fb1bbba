package com.pelnozo.proo.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app. FileUtils is the same API under another name.
 */
public class FileUtil {

    /**
     * Where voice messages are recorded: the app's external files folder "record".
     */
    public static final String RECORD_DIRECTORY_PATH = getExternalFilesDir("record");

    /**
     * The app's external files folder of that type (its internal files folder when there is no
     * external storage), created if missing.
     */
    public static String getExternalFilesDir(String type) {
        File dir = Utils.getApp().getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A file name from the current time, e.g. 20240307_090512_123.
     */
    public static String createFileNameByTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static File getFileByPath(String path) {
        return StringUtils.isSpace(path) ? null : new File(path);
    }
}
