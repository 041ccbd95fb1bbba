/*
 * Holds app-wide values in one static class: numeric message and screen codes, mutable static
 * fields for screen size, location, a picture string and request paths, preference keys, storage
 * paths, and a routine that escapes a string into printable ASCII. Nothing is instantiated. Every
 * member is reached through the class name, so the non-final fields act as state shared across the
 * whole process.
 */
package com.pelnozo.proo.utils;

import android.os.Environment;

public class Constant {
	public static final int NO_NET_MSG = 0;
	public static final int NO_NET_DELAY = 100;
	
	
	public static final String  EXCHANGE_RATE="100";
	//手机屏幕宽度，大小参数
	public static int screenWidth;
	/**
	 * Both size fields are non-final and hold zero until some code assigns them, so a reader must
	 * not assume they already hold a measured value.
	 */
	public static  int screenHight;

	/**
	 * Location starts at 0.0 for both coordinates until it is written.
	 */
	public static double latitude;
	public static double longitude;
	
	public static String Pic="";
	
//主界面常量
	public static final int MAIN_HEAD_SCORE = 50;
	//餐饮
	public static final int MAIN_HEAD_FOOD = 51;
	//美容
	public static final int MAIN_HEAD_BEAUTY = 52;
	//母婴
	public static final int MAIN_HEAD_BABY = 53;
	//快乐
	public static final int MAIN_HEAD_HAPPY = 54;
	//商城
	public static final int MAIN_HEAD_SHOP = 55;
	
	/**
	 * The entry codes run without gaps from 50 to 65, with 70 kept apart for the special-order
	 * entry, so each value is distinct and a new entry needs an unused number.
	 */
	public static final int MAIN_HEAD_ORDER = 56;
	
	public static final int MAIN_HEAD_HEALTH = 57;
	
	public static final int MAIN_HEAD_HOTEL = 58;
	
	public static final int MAIN_HEAD_SIGN = 59;
	
	public static final int MAIN_HEAD_LIFE_SERVICE = 60;
	
	public static final int MAIN_HEAD_TOURIST = 61;
	
    public static final int MAIN_HEAD_NEWS = 62;
	
	public static final int MAIN_HEAD_HOUSEKEEPING = 63;
	
	public static final int MAIN_HEAD_TAKEOUT = 64;
	
	public static final int MAIN_HEAD_MORE = 65;
	
	//特快接单
	public static final int MAIN_HEAD_SPECIAL_ORDER = 70;
	
	public static String httpHost = "https://api.example/carshop/";
	
	public static String photo_url = "http://192.168.8.5:81/eb/";
	
	public static String addr = "";
	
	/**
	 * Each request path ends with '?', so a query string can be appended directly; several names
	 * share the same path.
	 */
	public static String add_register_sendcode = "userreg.do?";
	
	public static String add_register_register = "userreg.do?";
	
	public static String add_suggest = "userreg.do?";
	
	public static String add_changeword = "userreg.do?";
	
	public static String add_login = "userreg.do?";
	
	public static String add_resetpsw_sendcode = "userreg.do?";
	
	public static String add_resetpsw = "userreg.do?";
	
	public static String add_cartype = "productOfRuiBoQiChe.do?";
	
	public static String add_carInfo = "productOfRuiBoQiChe.do?";

    public static String add_buy_style = "userreg.do?";

    public static String add_special = "ruiBoQiCheSearchCategory.do?";

	// 将非可打印ASCII字符转义为 \\uXXXX 形式
	public static String encodeHeadInfo(String value){
		// Walks the input one UTF-16 char at a time. A null value throws on length(), and an empty
		// one returns an empty string.
		StringBuffer buf = new StringBuffer();
		int len = value.length();
		for(int i = 0; i < len; i++){
			char c = value.charAt(i);
			if(c<0x20 || c>0x7e){
				String str = String.format("\\u%04x", (int)c);
				buf.append(str);
			}
			else
				buf.append(c);
		}
		return buf.toString();
	}
	
	/**
	 * Runs the same loop as encodeHeadInfo and returns exactly the same output for every input.
	 */
	public static String getValueEncoded(String value){
		StringBuffer buf = new StringBuffer();
		int len = value.length();
		for(int i = 0; i < len; i++){
			char c = value.charAt(i);
			if(c<0x20 || c>0x7e){
				String str = String.format("\\u%04x", (int)c);
				buf.append(str);
			}
			else
				buf.append(c);
		}
		return buf.toString();
	}
	
    public static final String USER_NAME="userName";
    
    public static final String USER_INFO = "userInfo";
    
	/**
	 * Built once, when the class is initialized, by appending a fixed subfolder to the absolute
	 * path of the external storage directory.
	 */
	public static final String CACHEPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/MyHeadImage/Cache";

	
	public static final String ACTIVITY_STOREFRONT_STATE = "storefrontState";
	
	public static final String ACTIVITY_ORDER_PARTICULAR_STATE = "roderParticularState";
	
	public static final String REQUEST_SCAN_MODE = "ScanMode";// 扫描模式，用来判断是barcode还是qrcode。
	public static final int REQUEST_SCAN_MODE_BARCODE_MODE = 0x100; // barcode 模式
	public static final int REQUEST_SCAN_MODE_QRCODE_MODE = 0x200; // qrcode 模式
	/**
	 * The mixed mode 0x300 equals the barcode value 0x100 combined with the qrcode value 0x200.
	 */
	public static final int REQUEST_SCAN_MODE_ALL_MODE = 0x300; // barcode和qrcode混合模式

	public static final String REQUEST_SCAN_TYPE = "type";// 扫描模式，用来判断是常规扫描还是注册。
	public static final int REQUEST_SCAN_TYPE_COMMON = 0;// 普通常规模式
	public static final int REQUEST_SCAN_TYPE_REGIST = 1;// 注册扫描模式
	/**
	 * Each fragment begins with '/', so appending one to a directory path needs no extra
	 * separator.
	 */
	public static final String APP_SDCARD_ROOT = "/Jiangnan";
	public static final String APP_SDCARD_IMAGE = "/image";
	public static final String APP_SDCARD_DOWNLOAD = "/download";
}
