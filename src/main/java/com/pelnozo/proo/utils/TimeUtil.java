/*
 * Turns timestamps into display strings. It formats the current clock as a date or a compact
 * stamp, and shows recent moments as relative phrases such as minutes or days ago. Older moments
 * in the current year get a zero-padded month-day-time, and second counts become clock-style
 * durations. getLocalTime works on epoch milliseconds, while showCreatedTime first parses a text
 * timestamp. Both pick a phrase by elapsed-time bands and share pad for two-digit fields.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.pelnozo.proo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Static formatters shared by every caller; getCurrentDate uses the day-only pattern and
     * getCurrentTime the compact one, which gives twelve digits down to the minute.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());


    public static String getCurrentDate() {
        java.util.Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }

    public static String getCurrentTime() {
        java.util.Date date = new Date(System.currentTimeMillis());
        return dateFormat2.format(date);
    }


    /**
     * now and createTime are epoch milliseconds; the year check compares createTime with the
     * device clock, not with now.
     */
    public static String getLocalTime(Context context, long now, long createTime) {
        Date date;
        String createTimeStr;
        SimpleDateFormat sdf;
        String length;
        int value;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        date = new Date(createTime);
        createTimeStr = sdf.format(date);
        long a = now;
        long b = createTime;
        long c = a - b;
        // A createTime in any other year falls through to the full yyyy-MM-dd HH:mm text.
        if (date.getYear() == new Date().getYear()) {

            // Bands by the gap c: under two minutes, minutes under an hour, hours under a day,
            // days under a week; for example c = 150000 gives value 2 and the two-minutes-ago
            // plural.
            if (c < 2 * 60 * 1000) {
                length = context.getString(R.string.moment_ago);
            } else if (c >= 2 * 60 * 1000 && c < 60 * 60 * 1000) {
                value = (int) (c / (1000 * 60));
                length = context.getResources().getQuantityString(R.plurals.minutes_ago, value, value);
            } else if (c >= 60 * 60 * 1000 && c < 24 * 60 * 60 * 1000) {
                value = (int) (c / (1000 * 60 * 60));
                length = context.getResources().getQuantityString(R.plurals.hours_ago, value, value);
            } else if (c >= 24 * 60 * 60 * 1000 && c < 7 * 24 * 60 * 60 * 1000) {
                value = (int) (c / (1000 * 60 * 60 * 24));
                length = context.getResources().getQuantityString(R.plurals.days_ago, value, value);
            } else {
                // The current clock minus the gap equals createTime when now is the current time;
                // the result drops the year, for example 03-07 09:05.
                long currentTimeMills = System.currentTimeMillis() - c;
                Date date1 = new Date(currentTimeMills);

                return pad(date1.getMonth() + 1) + "-" + pad(date1.getDate()) + " " + pad(date1.getHours()) + ":" + pad(date1.getMinutes());
            }
        } else
            length = createTimeStr;
        return length;
    }

    /**
     * Left-pads to two digits, so 7 gives 07 and 12 stays 12.
     */
    public static String pad(int c) {
        if (c >= 10) {
            return String.valueOf(c);
        } else {
            return "0" + String.valueOf(c);
        }
    }


    /**
     * 显示创建时间：同一年内按相对时间显示，否则按指定格式显示
     *
     * @param context
     * @param createdTimeStr
     * @param customTime
     * @return
     */
    public static String showCreatedTime(Context context, String createdTimeStr, String customTime) {
        // customTime is a SimpleDateFormat pattern and is only seen in the result when the year
        // differs from the current one.
        String formatStr = TextUtils.isEmpty(customTime) ? "yyyy-MM-dd HH:mm" : customTime;
        Date date = null;
        String text = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // createdTimeStr must match yyyy-MM-dd HH:mm:ss; a parse failure is caught below and
            // the method returns null.
            date = sdf.parse(createdTimeStr);
            sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
            text = sdf.format(date);

            Date nowDate = new Date();
            long c = nowDate.getTime() - date.getTime();
            if (date.getYear() == nowDate.getYear()) {
                // Unlike getLocalTime, the moment band ends at one minute; a gap of exactly 24
                // hours matches the hour band first and gives 24 hours.
                if (c < 60 * 1000) {
                    text = context.getString(R.string.moment_ago);
                } else if (c >= 60 * 1000 && c < 60 * 60 * 1000) {
                    int value = (int) (c / (1000 * 60));
                    text = context.getResources().getQuantityString(R.plurals.minutes_ago, value, value);
                } else if (c >= 60 * 60 * 1000 && c <= 24 * 60 * 60 * 1000) {
                    int value = (int) (c / (1000 * 60 * 60));
                    text = context.getResources().getQuantityString(R.plurals.hours_ago, value, value);
                } else if (c >= 24 * 60 * 60 * 1000 && c < 7 * 24 * 60 * 60 * 1000) {
                    int value = (int) (c / (1000 * 60 * 60 * 24));
                    text = context.getResources().getQuantityString(R.plurals.days_ago, value, value);
                } else {
                    long currentTimeMills = System.currentTimeMillis() - c;
                    Date date1 = new Date(currentTimeMills);
                    return pad(date1.getMonth() + 1) + "-" + pad(date1.getDate()) + " " + pad(date1.getHours()) + ":" + pad(date1.getMinutes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Takes a count of seconds despite the parameter name: 45 gives 00:45, 125 gives 02:05 and
     * 3725 gives 01:02:05; a day or more yields an empty string.
     */
    public static String convertSecondsToString(int currentTimeMills) {
        StringBuilder sb = new StringBuilder();
        if (currentTimeMills < 60) {
            sb.append("00:");
            sb.append(TimeUtil.pad(currentTimeMills));
        } else if (currentTimeMills >= 60 && currentTimeMills < 60 * 60) {
            sb.append(TimeUtil.pad(currentTimeMills / 60));
            sb.append(":");
            sb.append(TimeUtil.pad(currentTimeMills % 60));
        } else if (currentTimeMills >= 60 * 60 && currentTimeMills < 60 * 60 * 24) {
            sb.append(TimeUtil.pad(currentTimeMills / (60 * 60)));
            sb.append(":");
            sb.append(TimeUtil.pad(currentTimeMills % (60 * 60) / 60));
            sb.append(":");
            sb.append(TimeUtil.pad(currentTimeMills % 60));
        }
        return sb.toString();
    }
}
