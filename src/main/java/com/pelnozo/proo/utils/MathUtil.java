/*
 * Static numeric and display helpers: add, subtract, multiply and divide pass each double through
 * Double.toString into BigDecimal, so the printed decimal digits are what get computed, then
 * return a double. Formatters render numbers or numeric strings with fixed decimals. The
 * shortening methods scale by 10000 or 1000, pick a suffix and leave digit layout to
 * formatFloatNumber or formatOneBit. Strings are parsed by BigDecimal or Float, so malformed text
 * throws NumberFormatException.
 */
package com.pelnozo.proo.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtil {
    public static long SurplusTime(long t1, long t2) {
        return t1 - t2;
    }

    public static String balanceTrans(String balance) {
        return balance.equals("--") ? "0" : balance;
    }

    /**
     * Rounds half-up to scale decimals, so div(10, 3, 2) gives 3.33; a zero divisor throws
     * ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Exact division, so 1 / 4 gives 0.25, but 1 / 3 has no finite decimal form and throws
     * ArithmeticException.
     */
    public static double divNoScale(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2).doubleValue();
    }

    /**
     * intValue truncates toward zero, so "12.9" gives "12" and "-3.7" gives "-3".
     */
    public static String format2int(String distance) {
        if (StringUtils.isSpace(distance)) return "0";
        BigDecimal bd = new BigDecimal(distance);
        int distancekm = bd.intValue();
        return String.valueOf(distancekm);
    }

    /**
     * The pattern has no mandatory integer digit, so 1234.5 gives "1234.50" and 0.5 gives ".50";
     * exact zero is handled separately as "0.00".
     */
    public static String formatFloatNumber(double value) {
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        } else {
            return "0.00";
        }
    }

    /**
     * Null gives an empty string; any other value is formatted the same way as in the primitive
     * overload.
     */
    public static String formatFloatNumber(Double value) {
        if (value != null) {
            if (value != 0.00) {
                java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
                return df.format(value);
            } else {
                return "0.00";
            }
        } else {
            return "";
        }
    }

    /**
     * One decimal with no mandatory integer digit, so 850 gives "850.0", while zero gives "0"
     * rather than "0.0".
     */
    public static String formatOneBit(double value) {
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.0");
            return df.format(value);
        } else {
            return "0";
        }
    }

    /**
     * Rounds to cents, then keeps amounts below 10000 with the 元 suffix and divides larger ones by
     * 10000 with the 万 suffix: "800" gives "800.00元" and "25000" gives "2.50万".
     */
    public static String longMoney2Short(String distance) {
        BigDecimal bd = new BigDecimal(distance);
        double loc = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double loc_new = loc / 10000;
        if (loc_new < 1) {
            return formatFloatNumber(loc) + "元";
        } else {
            return formatFloatNumber(loc_new) + "万";
        }
    }

    /**
     * Scales the same way as longMoney2Short, but small values end with a space instead of a
     * currency suffix.
     */
    public static String longNum2Short(String distance) {
        BigDecimal bd = new BigDecimal(distance);
        double loc = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double loc_new = loc / 10000;
        if (loc_new < 1) {
            return formatFloatNumber(loc) + " ";
        } else {
            return formatFloatNumber(loc_new) + "万";
        }
    }

    /**
     * Input is metres rounded to one decimal: "850" gives "850.0m" and "1500" gives "1.5km".
     */
    public static String m2km(String distance) {
        if (distance == null || distance.length() == 0) {
            return "0m";
        }

        BigDecimal bd = new BigDecimal(distance);
        double loc = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        double loc_new = loc / 1000;
        if (loc_new < 1) {
            return formatOneBit(loc) + "m";
        } else {
            return formatOneBit(loc_new) + "km";
        }
    }

    /**
     * Blank input gives "0", and v1 not above v2 gives null; 25000 minus 5000 gives "2.00万", and
     * 300 minus 100 gives "200.0".
     */
    public static String minusNum2Short(String v1, String v2) {
        if (v1 == null || v1.trim().length() <= 0 || v2 == null || v2.trim().length() <= 0) {
            return "0";
        }

        Float nums1 = Float.parseFloat(v1);
        Float nums2 = Float.parseFloat(v2);

        if (nums1 > nums2) {
            Float loc = nums1 - nums2;
            DecimalFormat df = new DecimalFormat("0.00");

            // The test is strict, so a difference of exactly 10000 prints as "10000.0".
            if (loc / 10000 > 1) {
                return df.format(loc / 10000) + "万";
            } else {
                return loc + "";
            }
        } else {
            return null;
        }
    }

    /**
     * Going through decimal strings makes 0.1 * 3 give 0.3 rather than 0.30000000000000004.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Builds the BigDecimal from the double's exact binary value, unlike the other helpers;
     * round_mode takes a BigDecimal rounding constant.
     */
    public static double round(double d, int newScale, int round_mode) {
        BigDecimal b = new BigDecimal(d);
        return b.setScale(newScale, round_mode).doubleValue();
    }

    /**
     * Null, zero and negative values give "0"; positives keep one integer digit, so 0.5 gives
     * "0.50".
     */
    public static String show2Double(Double value) {
        if (value != null && value > 0.00) {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(value);
        } else {
            return "0";
        }
    }

    /**
     * Half-up to two places, so "3.456" gives "3.46" and "7" gives "7.00".
     */
    public static String show2Double(String money) {
        BigDecimal decimal = new BigDecimal(money);
        return String.valueOf(decimal.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double sum(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Input is kilometres: values below 1 are shown in metres, so "0.35" gives "350.0m" and "2.5"
     * gives "2.5km".
     */
    public static String toDistance(String distance) {
        if (distance == null || distance.length() == 0) {
            return "0m";
        }

        BigDecimal bd = new BigDecimal(distance);
        double mLocDistance = bd.doubleValue();
        LogUtils.d(mLocDistance);
        if (mLocDistance < 1) {
            return formatOneBit(mLocDistance * 1000) + "m";
        } else {
            return formatOneBit(mLocDistance) + "km";
        }
    }
}
