package com.pelnozo.proo.utils;

import com.pelnozo.proo.MyApplication;

/**
 * The screen size that MyApplication measured at start.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return MyApplication.screenWidth;
    }

    public static int getScreenHeight() {
        return MyApplication.screenHeight;
    }
}
