/*
 * Static access to the shared-preference store named "platform_info", always reached through the
 * Utils.getApp() context except in saveIfNotEmptyInt. Single-key getters and setters read or write
 * one value each. getPlatformInfo rebuilds a whole PlatformInfo from the stored keys, and
 * setPlatformInfo writes one back while skipping empty fields. getPlatformJsonString serializes
 * the rebuilt object. Because empty fields are skipped on write, a stored value stays until a
 * non-empty value or a direct single-key setter replaces it.
 */
package com.pelnozo.proo.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.utils.SharedPreferenceUtil;
import com.pelnozo.proo.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PlatformInfoXml
{

	/**
	 * Every read and write here uses this store name; changing it leaves all values saved under
	 * the old name out of reach.
	 */
	public static final String XML_NAME = "platform_info";
	public static final String KEY_PID = "pid";
	public static final String KEY_IMSI = "imsi";
	private static final String KEY_WIDTH = "width";
	private static final String KEY_HEIGHT = "height";
	private static final String KEY_VERSION = "version";
	private static final String KEY_PHONE_TYPE = "phonetype";
	public static final String KEY_FID = "fid";
	private static final String KEY_PRODUCT_ID = "productId";
	private static final String KEY_MOBILE_IP = "mobileIP";
	private static final String KEY_NET_TYPE = "netType";
	private static final String KEY_RELEASE_TIME = "releaseTime";
	private static final String KEY_PLATFORM = "platform";
	private static final String KEY_SYSTEM_VERSION = "systemVersion";
	private static final String KEY_LANGUAGE = "language";
	public static final String KEY_COUNTRY = "country";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_PACKNAME = "packname";
	private static final String KEY_OPERATOR = "operator";
	private static final String KEY_IDFA = "idfa";

	/**
	 * Passes null as the default, unlike getPlatformInfo, which falls back to "India" for the same
	 * key.
	 */
	public static String getCountry() {
		return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_COUNTRY, null);
	}

	public static String getKeyFid() {
		return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_FID, null);
	}

	public static String getLanguage() {
		return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_LANGUAGE, null);
	}

	public static String getPid() {
		return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PID, null);
	}

	/**
	 * Builds a fresh PlatformInfo on each call by reading every key separately. With the defaults
	 * passed here, a store that has never been written yields an object whose only non-null fields
	 * are country ("India"), packageName (the app's package) and operator ("0").
	 */
	public static PlatformInfo getPlatformInfo() {
		PlatformInfo platformInfo = new PlatformInfo();
		platformInfo.setPid(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PID, null));
		platformInfo.setImsi(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_IMSI, null));
		platformInfo.setW(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_WIDTH, null));
		platformInfo.setH(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_HEIGHT, null));
		platformInfo.setVersion(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_VERSION, null));
		platformInfo.setPhonetype(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PHONE_TYPE, null));
		platformInfo.setFid(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_FID, null));
		platformInfo.setProduct(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PRODUCT_ID, null));
		platformInfo.setNetType(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_NET_TYPE, null));
		platformInfo.setMobileIP(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_MOBILE_IP, null));
		platformInfo.setRelease(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_RELEASE_TIME, null));
		platformInfo.setPlatform(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PLATFORM, null));
		platformInfo.setSystemVersion(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_SYSTEM_VERSION, null));
		platformInfo.setLanguage(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_LANGUAGE, null));
		platformInfo.setCountry(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_COUNTRY, "India"));
		platformInfo.setPackageName(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PACKNAME, Utils.getApp().getPackageName()));
		// Operator is fixed here and idfa is never set, so both come out the same on every call.
		platformInfo.setOperator("0");
		return platformInfo;
	}

	/**
	 * Wraps the rebuilt PlatformInfo in a one-entry map under "platformInfo" and serializes it
	 * with fastjson, whose default settings drop null fields. On an empty store the result is one
	 * platformInfo object holding only country "India", operator "0" and packageName.
	 */
	public static String getPlatformJsonString() {
		Map<String, PlatformInfo> param = new HashMap<>();
		param.put("platformInfo",getPlatformInfo());
		return JSON.toJSONString(param);
	}

	public static String getProductId() {
		return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, KEY_PRODUCT_ID, null);
	}

	/**
	 * Skips both null and "" (TextUtils.isEmpty covers both), leaving any earlier stored value in
	 * place; a blank string such as " " has length 1 and is saved.
	 */
	public static void saveIfNotEmpty(String key, String value) {
		if (!TextUtils.isEmpty(value) && !"".equals(value)) {
			SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, key, value);
		}
	}

	/**
	 * Writes an int through setIntValue into the same store, using MyApplication.getContext()
	 * where the other methods use Utils.getApp().
	 */
	private static void saveIfNotEmptyInt(String key, Integer value) {
		if (!TextUtils.isEmpty("" + value) && !"".equals(value)) {
			SharedPreferenceUtil.setIntValue(MyApplication.getContext(), XML_NAME, key, value);
		}
	}

	/**
	 * Unlike setPlatformInfo, this and the other single-key setters write whatever they are given,
	 * with no empty check.
	 */
	public static void setCountry(String country) {
		SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, KEY_COUNTRY, country);
	}

	public static void setKeyFid(String fid) {
		SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, KEY_FID, fid);
	}

	public static void setLanguage(String language) {
		SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, KEY_LANGUAGE, language);
	}

	public static void setPid(String pid) {
		SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, KEY_PID, pid);
	}

	/**
	 * Null input does nothing. Writes fifteen fields through saveIfNotEmpty, so null or empty
	 * fields keep their stored values, and packageName, operator and idfa are not written at all.
	 * Example: an object with only country "US" set changes the country key and leaves the other
	 * fourteen keys untouched.
	 */
	public static void setPlatformInfo(PlatformInfo platformInfo) {
		if (platformInfo != null) {
			saveIfNotEmpty(KEY_PID, platformInfo.getPid());
			saveIfNotEmpty(KEY_IMSI, platformInfo.getImsi());
			saveIfNotEmpty(KEY_WIDTH, platformInfo.getW());
			saveIfNotEmpty(KEY_HEIGHT, platformInfo.getH());
			saveIfNotEmpty(KEY_VERSION, platformInfo.getVersion());
			saveIfNotEmpty(KEY_PHONE_TYPE, platformInfo.getPhonetype());
			saveIfNotEmpty(KEY_PRODUCT_ID, platformInfo.getProduct());
			saveIfNotEmpty(KEY_NET_TYPE, platformInfo.getNetType());
			saveIfNotEmpty(KEY_MOBILE_IP, platformInfo.getMobileIP());
			saveIfNotEmpty(KEY_RELEASE_TIME, platformInfo.getRelease());
			saveIfNotEmpty(KEY_PLATFORM, platformInfo.getPlatform());
			saveIfNotEmpty(KEY_SYSTEM_VERSION, platformInfo.getSystemVersion());
			saveIfNotEmpty(KEY_LANGUAGE, platformInfo.getLanguage());
			saveIfNotEmpty(KEY_COUNTRY, platformInfo.getCountry());
			saveIfNotEmpty(KEY_FID, platformInfo.getFid());
		}
	}

	public static void setProductId(String productId) {
		SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, KEY_PRODUCT_ID, productId);
	}
}
