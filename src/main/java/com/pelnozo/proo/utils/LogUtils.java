/*
 * Joins its arguments with spaces and writes them to logcat at debug or error level. The tag is
 * the simple name of the class that called in, read from a stack trace. A shared Config turns all
 * logging on or off.
 */
package com.pelnozo.proo.utils;

import android.util.Log;

/**
 * Logs its arguments to logcat under the calling class's name, while the switch is on.
 */
public final class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        // With the switch off, nothing is built or written.
        if (!CONFIG.logSwitch) return;
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) sb.append(' ');
                // A null argument is written as "null".
                sb.append(content);
            }
        }
        Log.println(priority, callerTag(), sb.toString());
    }

    private static String callerTag() {
        // The first stack frame outside LogUtils is the caller. An inner class name is cut at '$',
        // so com.example.Foo$1 gives the tag Foo.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }

    public static class Config {
        /**
         * Logging is on until setLogSwitch(false) is called.
         */
        private boolean logSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
