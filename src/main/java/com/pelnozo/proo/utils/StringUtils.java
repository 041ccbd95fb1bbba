package com.pelnozo.proo.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Whether s is null, empty or only whitespace.
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
