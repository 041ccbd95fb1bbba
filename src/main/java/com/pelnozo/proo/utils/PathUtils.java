package com.pelnozo.proo.utils;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's external cache folder; its internal cache folder when there is no external one.
     */
    public static String getAppExtCachePath() {
        File dir = Utils.getApp().getExternalCacheDir();
        if (dir == null) {
            dir = Utils.getApp().getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
