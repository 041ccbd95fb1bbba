package com.pelnozo.proo.utils;

import java.util.Date;

/**
 * Time texts, over TimeUtil.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of now.
     */
    public static String getNowString() {
        return TimeUtil.timeFormat.format(new Date());
    }

    /**
     * How long ago millis was, as TimeUtil.getLocalTime words it.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        return TimeUtil.getLocalTime(Utils.getApp(), System.currentTimeMillis(), millis);
    }
}
