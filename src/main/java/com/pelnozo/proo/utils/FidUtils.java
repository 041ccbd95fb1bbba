package com.pelnozo.proo.utils;

import com.pelnozo.proo.model.PlatformInfoXml;

public final class FidUtils {

    private static final String FID_CHINA = "10500";

    private FidUtils() {
    }

    /**
     * Whether this build's channel (the platform info's fid) is the Chinese one.
     */
    public static boolean isChina() {
        return FID_CHINA.equals(PlatformInfoXml.getPlatformInfo().getFid());
    }
}
