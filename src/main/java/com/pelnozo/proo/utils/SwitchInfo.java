/*
 * Writes and reads one boolean, "isHidePay", in the "user_switch" preferences through
 * SharedPreferenceUtil, using the application context.
 */
package com.pelnozo.proo.utils;

import android.content.Context;

import com.pelnozo.proo.MyApplication;

public class SwitchInfo {

    public static final String NAME = "user_switch";
    private static Context mContext = MyApplication.getContext();
    public static void setTotalSwitch(boolean state) {
        SharedPreferenceUtil.setBooleanValue(mContext,
                NAME, "isHidePay", state);
    }
    /**
     * Returns false until setTotalSwitch has stored a value.
     */
    public static boolean isHideTotal() {
        return SharedPreferenceUtil.getBooleanValue(mContext,
                NAME, "isHidePay", false);
    }
}
