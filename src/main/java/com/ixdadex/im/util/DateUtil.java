package com.ixdadex.im.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as the library stores them: milliseconds since the epoch.
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Reads a server time "yyyy-MM-dd HH:mm:ss"; 0 when it is missing or not in that form.
     */
    public static long parse(String time) {
        if (time == null || time.isEmpty()) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            LogUtil.debug("DateUtil.parse: " + time + " " + e.getMessage());
            return 0L;
        }
    }
}
