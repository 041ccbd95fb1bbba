/*
 * Keeps one application-wide Context for static utilities; init must run before the first
 * getContext call, or that call throws.
 */
package com.ixdadex.im.util;

import android.content.Context;

/**
 * Holds the application context the library's utilities work with.
 */
public class AppContextUtil {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than an Activity; falls back to the given context
        // when it has no application context.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("AppContextUtil.init(Context) was not called");
        }
        return context;
    }
}
