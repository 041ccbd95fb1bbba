// Stand-in for Tencent Bugly's crash reporting (the served library reports to its servers, which
// can't be had here): it installs a default handler that logs an uncaught crash, then hands it on.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (" + appId + ")", e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
