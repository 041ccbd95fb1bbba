package com.pelnozo.proo.utils;

import android.webkit.URLUtil;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether url is an http or https address (else a local path).
     */
    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}
