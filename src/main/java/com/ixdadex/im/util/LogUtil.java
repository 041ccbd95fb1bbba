package com.ixdadex.im.util;

import android.util.Log;

/**
 * The library's log, written only when the client was built with debug on.
 */
public class LogUtil {
    private static final String TAG = "ImClient";
    private static final LogUtil INSTANCE = new LogUtil();
    /**
     * volatile, so a flag set on one thread is seen by logging calls on other threads.
     */
    private volatile boolean debug;

    /**
     * Static log calls check this singleton's flag, which is off until setDebug(true) is called.
     */
    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public static void debug(String msg) {
        if (INSTANCE.debug) {
            // String.valueOf makes a null message print as "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (INSTANCE.debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
