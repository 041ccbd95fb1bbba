/*
 * Reads and writes a few user settings as strings in a preferences file named by XML_NAME, going
 * through SPUtils with the application object from Utils.getApp(). Every getter passes null as the
 * fallback, so a key that was never written comes back as null. The country, language,
 * location-country and province setters go through saveIfExists, which skips null and empty input
 * so the stored value is kept. setParamsInit hands its argument to SPUtils unfiltered.
 */
package com.pelnozo.proo.model;

import android.text.TextUtils;

import com.pelnozo.proo.utils.SPUtils;
import com.pelnozo.proo.utils.Utils;

public class UserInfoXml {
    /**
     * Public so other code can open the same preferences file; changing it sends every read and
     * write below to a different file and leaves earlier values behind in the old one.
     */
    public static final String XML_NAME = "user_info";

    /**
     * These strings are the names actually stored in the file, so renaming a value makes data
     * saved under the old name unreachable through these accessors.
     */
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_AGE = "age";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_AVATAR_URL = "avatarUrl";
    private static final String KEY_AVATAR_URL_C = "avatarUrlC";
    private static final String KEY_PROVINCE_NAME = "provinceName";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_CONSTELLATION = "constellation";
    private static final String KEY_MARRIAGE = "marriage";
    private static final String KEY_INCOME = "income";
    private static final String KEY_HOUSE = "house";
    private static final String KEY_SPORT = "sport";
    private static final String KEY_MUSIC = "music";
    private static final String KEY_MOVIES = "movies";
    private static final String KEY_FOOD = "food";
    private static final String KEY_TRAVEL = "travel";
    private static final String KEY_BOOK_CARTOON = "book_cartoon";
    private static final String KEY_BLOOD = "blood";
    private static final String KEY_CHARM = "charm";
    private static final String KEY_WORK = "work";
    private static final String KEY_EDUCATION = "education";
    private static final String KEY_PERSONAL = "personal";
    private static final String KEY_MONOLOGUE = "monologue";
    private static final String KEY_INTEREST = "interest";
    private static final String KEY_AVATAR_STATUS = "avatarStatus";
    private static final String KEY_IS_MONTHLY = "isMonthly";
    private static final String KEY_LIVE_WITH_PARENT = "liveWithParent";
    private static final String KEY_WANT_BABY = "wantBaby";
    private static final String KEY_DIFFAREA = "diffAreaLove";
    private static final String KEY_SEX_PLACE = "user_sex_place";
    private static final String KEY_SEXBEF_MARRIED = "sexBefMarried";
    private static final String KEY_LOVETYPE = "loveType";
    private static final String KEY_BEAN_COUNT = "beanCount";
    private static final String KEY_IS_BEAN_USER = "isBeanUser";
    private static final String KEY_SHOW_RECOMMEND_USER = "recommendUser";
    private static final String KEY_PARAMS_INIT = "paramsInit";
    private static final String KEY_IS_CLIENT_ACTIVATE = "is_client_activate";
    private static final String KEY_RELATIONSHIP = "user_relationship";
    private static final String KEY_ATTITUDE = "user_attitude";
    private static final String KEY_LOCATION_COUNTRY = "location_country";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LAST_SEX = "user_last_sex";
    private static final String KEY_SHOW_HEAD_MSG = "headMsg";
    private static final String KEY_SHOW_HEAD_MSG_NEW = "headMsgNew";
    private static final String KEY_MATCH_INFO = "matchInfo";
    private static final String PLANET_HEIGHT_MIN = "min_height";
    private static final String PLANET_HEIGHT_MAX = "max_height";
    private static final String PLANET_AGE_MIN = "min_age";
    private static final String PLANET_AGE_MAX = "max_age";

    /**
     * Yields null when the key was never written, because null is the default handed to SPUtils.
     */
    public static String getCountry() {
        return SPUtils.getStringValue(Utils.getApp(), XML_NAME, KEY_COUNTRY, null);
    }

    public static String getLanguage() {
        return SPUtils.getStringValue(Utils.getApp(), XML_NAME, KEY_LANGUAGE, null);
    }

    public static String getLocationCountry() {
        return SPUtils.getStringValue(Utils.getApp(), XML_NAME, KEY_LOCATION_COUNTRY, null);
    }

    public static String getParamsInit() {
        return SPUtils.getStringValue(Utils.getApp(), XML_NAME, KEY_PARAMS_INIT, null);
    }

    public static String getProvinceName() {
        return SPUtils.getStringValue(Utils.getApp(), XML_NAME, KEY_PROVINCE_NAME, null);
    }

    // Stores the value only when it is non-empty
    private static void saveIfExists(String key, String value) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one leaves
        // the stored value untouched and these setters cannot erase a saved value. A string of
        // only spaces is not empty and does get written.
        if (!TextUtils.isEmpty(value) && !"".equals(value))
            SPUtils.setStringValue(Utils.getApp(), XML_NAME, key, value);
    }

    /**
     * For example, setCountry("") after setCountry("FR") is skipped, so getCountry still returns
     * "FR".
     */
    public static void setCountry(String country) {
        saveIfExists(KEY_COUNTRY, country);
    }

    public static void setLanguage(String language) {
        saveIfExists(KEY_LANGUAGE, language);
    }

    public static void setLocationCountry(String location_country) {
        saveIfExists(KEY_LOCATION_COUNTRY, location_country);
    }

    /**
     * Unlike the other setters, this one does not filter its argument: null and empty strings are
     * passed to SPUtils rather than skipped, so what gets stored then depends on SPUtils.
     */
    public static void setParamsInit(String params) {
        SPUtils.setStringValue(Utils.getApp(), XML_NAME, KEY_PARAMS_INIT, params);
    }

    public static void setProvinceName(String provinceName) {
        saveIfExists(KEY_PROVINCE_NAME, provinceName);
    }
}
