package com.pelnozo.proo.utils;

import androidx.core.content.ContextCompat;

/**
 * Resources of the application, for code without a context at hand.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return Utils.getApp().getString(stringRes);
    }
}
