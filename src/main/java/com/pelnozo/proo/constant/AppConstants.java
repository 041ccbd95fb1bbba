/*
 * Holds app-wide constants read directly by other code: an API key string, three six-entry
 * resource-id arrays for the home tabs (titles, normal icons, selected icons), and a fixed list of
 * country display names.
 */
package com.pelnozo.proo.constant;

import com.pelnozo.proo.R;

/**
 * 应用相关常量
 */

public class AppConstants {

    public static String apiKey="YOUR_API_KEY";
    /**
     * 主页选项卡标题资源
     */
    public static final int[] tabTitles = new int[]{R.string.tab_plaza, R.string.tab_chats, R.string.tab_yo, R.string.tab_nearby, R.string.tab_me,R.string.tab_moment};

    /**
     * 主页选项卡图标资源
     */
    public static final int[] tabIconsNormal = new int[]{R.drawable.match_no_selected, R.drawable.chats_no_selected, R.drawable.planet_no_selected, R.drawable.nearby_no_selected, R.drawable.me_no_selected, R.drawable.moment_no_selected};
    /**
     * The titles, normal icons and selected icons hold six entries each, so tab indexes run from
     * 0 to 5.
     */
    public static final int[] tabIconsSelected = new int[]{R.drawable.match_selected,R.drawable.chats_selected,R.drawable.plaza_selcted,R.drawable.nearby_selected,R.drawable.me_selected, R.drawable.moment_selected};

     /**
      * Thirteen names in fixed order, so valid indexes run from 0 to 12; the array reference is
      * final but its elements can still be reassigned by any caller.
      */
     public static final String[] countryNames = new String[]{
                "United States",
                "Australia",
                "India",
                "Indonesia",
                "United Kingdom",
                "Canada",
                "New Zealand",
                "Ireland",
                "South Africa",
                "Singapore",
                "Pakistan",
                "Philippines",
                "HongKong"
    };
}
