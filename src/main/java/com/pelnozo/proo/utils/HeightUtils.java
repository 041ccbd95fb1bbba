package com.pelnozo.proo.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Heights from 140 cm to 220 cm, each shown in feet and inches with its cm, e.g. 5'7"(170cm).
 */
public final class HeightUtils {

    private static final int MIN_CM = 140;
    private static final int MAX_CM = 220;

    private static final List<String> CM_LIST = new ArrayList<>();
    private static final List<String> INCH_CM_LIST = new ArrayList<>();

    static {
        for (int cm = MIN_CM; cm <= MAX_CM; cm++) {
            int inches = (int) Math.round(cm / 2.54);
            CM_LIST.add(cm + "cm");
            INCH_CM_LIST.add(String.format(Locale.US, "%d'%d\"(%dcm)", inches / 12, inches % 12, cm));
        }
    }

    private HeightUtils() {
    }

    /**
     * The display texts; a stored height is a position in this list.
     */
    public static List<String> getInchCmList() {
        return INCH_CM_LIST;
    }

    /**
     * The display text of a height such as "170cm"; throws IndexOutOfBoundsException for a
     * height outside the list.
     */
    public static String getInchCm(String cm) {
        return INCH_CM_LIST.get(CM_LIST.indexOf(cm));
    }

    /**
     * The display text of a height such as "170cm", or "" for a height outside the list.
     */
    public static String getInchCmByCm(String cm) {
        int index = CM_LIST.indexOf(cm);
        return index < 0 ? "" : INCH_CM_LIST.get(index);
    }
}
