/*
 * Sets up process-wide state when the app starts and offers static helpers that the rest of the
 * app calls. onCreate fills the static fields (contexts, screen metrics, the preferences store),
 * builds the platform-info record and stores it through PlatformInfoXml, registers activity
 * lifecycle callbacks, and configures crash reporting and attribution tracking. saveUserInfo and
 * saveUserBase copy a server user profile into the preferences and may report a payment to three
 * analytics channels. initApolloClient reads the platform JSON that initPlatformInfo stores, so it
 * depends on that step having run. The lifecycle callbacks then switch the IM client's reception
 * state as the app enters or leaves the foreground.
 */
package com.pelnozo.proo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.baoyz.treasure.Treasure;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.model.PayOrderFlow;
import com.pelnozo.proo.model.PlatformInfo;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.model.UserBean;
import com.pelnozo.proo.model.UserDetail;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.swipbackhelper.CustomApplication;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.ImageUtils;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.NotificationHelper;
import com.pelnozo.proo.utils.ScreenUtils;
import com.pelnozo.proo.utils.TimeUtil;
import com.pelnozo.proo.utils.UserInfoPreferences;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.utils.VersionInfoUtil;
import com.facebook.appevents.AppEventsLogger;
import com.ixdadex.im.ImClient;
import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class MyApplication extends CustomApplication {
    /**
     * Set in onCreate to the application context, the same object that appContext holds.
     */
    private static Context context;
    /**
     * Filled by initScreenMetrics during onCreate, so these stay 0 until then.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static WindowManager windowManager;
    /**
     * Null until onCreate creates it, so every static helper that reads it assumes onCreate has
     * already run.
     */
    public static UserInfoPreferences preferences;
    public static Context appContext;
    /**
     * Null until initApolloClient builds it, which is why the lifecycle callbacks check it before
     * use.
     */
    public static ImClient apolloClient;
    /**
     * Keyed by the name passed to registerActivity; entries are removed by value in
     * onActivityDestroyed.
     */
    private static Map<String, Activity> activities = new HashMap<>();
    /**
     * Time of the last click that was not treated as a double click; it starts at 0, so the first
     * call always sees a large gap.
     */
    private static long lastClickTime = 0;
    public static ImageUtils imageUtils;

    public static Context getContext() {
        return context;
    }

    /**
     * Builds a fresh app-events logger on the static context and logs "user_pay_success" with the
     * price, pay_type and monetary_unit keys taken from the three arguments.
     */
    public static void trackPaySuccess(double revenue, String type, String currency) {
        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        Bundle params = new Bundle();
        params.putDouble("price", revenue);
        params.putString("pay_type", type);
        params.putString("monetary_unit", currency);
        logger.logEvent("user_pay_success", params);
    }


    /**
     * Registering a second activity under an existing name replaces the first one, so
     * finishAllActivities no longer reaches the replaced activity.
     */
    public static void registerActivity(Activity activity, String activityname) {
        activities.put(activityname, activity);
    }


    /**
     * Sends the same scaled amount to all three channels; for example, an amount of 199 is
     * reported as 199 * 0.0149 = 2.9651.
     */
    private static void reportPayment(PayOrderFlow pay) {
        FirebaseAnalyticsUtil.paySuccess(pay.getCurrencyTag(), "" + pay.getAmount() * 0.0149);
        Tracker.sendEvent(new Tracker.Event(6)
                .setAdType(pay.getCurrencyTag())
                .setName(pay.getPayWay())
                .setPrice(pay.getAmount() * 0.0149));


        trackPaySuccess(pay.getAmount() * 0.0149, pay.getCurrencyTag(), pay.getPayWay());

    }

    /**
     * Text fields are written only when non-empty, so an empty value from the server keeps the
     * stored one, while age, sign, gender and the fields below them are always overwritten, even
     * with null or empty values.
     */
    public static void saveUserBase(UserBase base) {
        if (!TextUtils.isEmpty(base.getAccount())) {
            preferences.setAccount(base.getAccount());
        }
        if (!TextUtils.isEmpty(base.getGuid())) {
            preferences.setGuid("" + base.getGuid());
        }
        if (!TextUtils.isEmpty(base.getPassword())) {
            preferences.setPassword(base.getPassword());
        }
        if (!TextUtils.isEmpty(base.getEmail())) {
            preferences.setEmail(base.getEmail());
        }
        preferences.setAge(base.getAge());
        // The middle icon URL is written into three separate preference keys, which keeps all
        // three in step.
        if (!TextUtils.isEmpty(base.getIconUrlMiddle())) {
            preferences.setIcon(base.getIconUrlMiddle());
        }
        if (!TextUtils.isEmpty(base.getIconUrlMiddle())) {
            preferences.setIconUrl(base.getIconUrlMiddle());
        }
        if (!TextUtils.isEmpty(base.getIconUrlMiddle())) {
            preferences.setIconUrlMiddle(base.getIconUrlMiddle());
        }
        if (!TextUtils.isEmpty(base.getIconUrlMininum())) {
            preferences.setIconUrlMininum(base.getIconUrlMininum());
        }
        if (!TextUtils.isEmpty(base.getNickName())) {
            preferences.setNickName(base.getNickName());
        }
        if (!TextUtils.isEmpty(base.getBirthday())) {
            preferences.setBirthday(base.getBirthday());
        }
        preferences.setSign(base.getSign());
        preferences.setGender(base.getGender());
        preferences.setSpokenLanguage(base.getSpokenLanguage());
        preferences.setState(base.getState());
        preferences.setCountry(base.getCountry());
        preferences.setCity(base.getCity());
        preferences.setFromChannel(base.getFromChannel());
        preferences.setProduct(base.getProduct());
        preferences.setRegTime19(base.getRegTime19());
        preferences.setStatus(base.getStatus());
        preferences.setPaid(base.getPaid());
        preferences.setLanguage(base.getLanguage());
        preferences.setOwnWords(base.getOwnWords());
    }

    /**
     * Chooses between two ways of reporting a payment. If the profile has an order list, that list
     * decides; otherwise the VIP day count is used.
     */
    private static void reportVipPayment(UserDetail detail) {

        if (detail.getOrderFlowList() != null && detail.getOrderFlowList().size() > 0) {

            // Reports only when the list has grown since the last stored count; the new size is
            // stored first and only the last order is reported, so if two orders arrive at once
            // just one is sent.
            if (preferences.getFirebaseVIPNum() < detail.getOrderFlowList().size()) {
                List<PayOrderFlow> list = detail.getOrderFlowList();
                preferences.setFirebaseVIPNum(detail.getOrderFlowList().size());
                reportPayment(list.get(detail.getOrderFlowList().size() - 1));
            }


        } else if (!TextUtils.isEmpty(detail.getVipDays()) && !detail.getVipDays().equals("0")) {
            //根据VIP天数判断是否上报一次付费
            int num = 0;
            try {
                // If parsing fails, num stays 0, so nothing is reported and the stored day count
                // is reset to 0 below.
                num = Integer.parseInt(detail.getVipDays());
            } catch (Exception e) {

            }
            int vipNum = preferences.getKochavaVipDays();
            // Reports only when the day count has risen past the last stored value.
            if (num > 0 && num > vipNum) {

                // Picks the price by tier: under 31 days uses the three price, 31 to 90 the nine
                // price, and 91 to 180 the hundred price, while 181 days or more keeps the three
                // price set here.
                String price = preferences.getThreePrice();
                if (num < 31) {
                    price = preferences.getThreePrice();
                } else if (num < 91) {
                    price = preferences.getNinePrice();
                } else if (num < 181) {
                    price = preferences.getHundredPrice();
                }
                // Used when the chosen preference is empty. For example, with 60 days and a nine
                // price of "499", the value sent is 499 * 0.0149 = 7.4351, labelled "vip-60-days".
                double finalPrice = 199;
                if (!TextUtils.isEmpty(price)) {
                    finalPrice = Double.parseDouble(price);
                }
                FirebaseAnalyticsUtil.paySuccess("vip-" + num + "-days", "" + finalPrice * 0.0149);
                Tracker.sendEvent(new Tracker.Event(6)
                        .setName("vip-" + num + "-days")
                        .setPrice(finalPrice * 0.0149));
                trackPaySuccess(finalPrice * 0.0149, "vip-" + num + "-days", "vip-" + num + "-days");


            }
            // Stored even when nothing was reported, so a lower count followed by a higher one
            // reports again.
            preferences.setKochavaVipDays(num);
        }

    }

    /**
     * Does nothing when info or its detail is null; otherwise each present section of the profile
     * is copied into preferences.
     */
    public static void saveUserInfo(UserInfo info) {
        if (info != null && info.getUserDetail() != null) {
            UserDetail detail = info.getUserDetail();
            if (detail.getUserBase() != null) {
                saveUserBase(detail.getUserBase());
            }
            if (detail.getUserMend() != null) {
                // Each extra field is parsed with Integer.parseInt, so a null or non-numeric value
                // throws NumberFormatException out of this method, and the steps below it do not
                // run.
                preferences.setWeight(Integer.parseInt(detail.getUserMend().getWeight()));
                preferences.setHeight(Integer.parseInt(detail.getUserMend().getHeight()));
                preferences.setOccupationId(Integer.parseInt(detail.getUserMend().getOccupationId()));
                preferences.setEducatioinId(Integer.parseInt(detail.getUserMend().getEducationId()));
                preferences.setReleationShipId(Integer.parseInt(detail.getUserMend().getRelationshipId()));
                preferences.setIncomeId(Integer.parseInt(detail.getUserMend().getIncomeId()));
            }
            List<UserPhoto> photos = detail.getUserPhotos();
            if (photos != null && !photos.isEmpty()) {

                // Joins the photo file names with "&"; for example, a.jpg and b.jpg become
                // "a.jpg&b.jpg".
                String photoString = "";
                for (int i = 0; i < photos.size(); i++) {
                    if (i == 0) {
                        photoString = photos.get(i).getFile();
                    } else {
                        photoString = photoString + "&" + photos.get(i).getFile();
                    }
                }
                preferences.setUserPhotos(photoString);
            }
            if (detail.getUserDateInfo() != null) {
                preferences.setCharacters(detail.getUserDateInfo().getCharacter());
                preferences.setDateUserCharacter(detail.getUserDateInfo().getDateUserCharacter());
                preferences.setDatePlace(detail.getUserDateInfo().getDatePlace());
                preferences.setDateTime(detail.getUserDateInfo().getDateTime());
                preferences.setDatePay(detail.getUserDateInfo().getDatePay());
                preferences.setDateAttitude(detail.getUserDateInfo().getDateAttitude());
                preferences.setExpectPlace(detail.getUserDateInfo().getExpectPlace());
                preferences.setLastDate(detail.getUserDateInfo().getLastDate());
                preferences.setExpectDate(detail.getUserDateInfo().getExpectDate());
                preferences.setInterests(detail.getUserDateInfo().getInterests());
                preferences.setSports(detail.getUserDateInfo().getSports());
            }

            // Written before payment reporting, but reportVipPayment reads its own stored
            // counters, so this order does not change what gets reported.
            preferences.setVipDays(detail.getVipDays());
            preferences.setVipShow(detail.getVipShow());

            // Payment reporting is skipped for users whose gender value is 1.
            if (detail.getUserBase().getGender() != 1) {
                reportVipPayment(detail);
            }
            if (!TextUtils.isEmpty(info.getToken())) {
                preferences.setToken(info.getToken());
            }


            UserBean userBean = detail.getUserBean();
            // A zero bean count from the server leaves the stored count unchanged.
            if (userBean != null && userBean.getCounts() != 0) {
                preferences.setBeanCount(userBean.getCounts());
            }
        }
    }


    /**
     * Builds the IM client with the stored platform JSON as its only header, then initialises it
     * on the static context.
     */
    public static void initApolloClient() {


        String platformInfo = PlatformInfoXml.getPlatformJsonString();
        Map<String, String> headerMap = new HashMap<>(1);
        // When the stored JSON is empty, the method calls itself again to read it once more before
        // the header is set.
        if (TextUtils.isEmpty(platformInfo)) {
            initApolloClient();
        }
        headerMap.put("platformInfo", platformInfo);

        apolloClient = new ImClient.Builder()
                .debug(false)
                .baseUrl("https://api.example/service/")
                .headers(headerMap)
                .build();
        apolloClient.init(getContext());
        // Uses the same settings that onActivityStarted applies when the app returns to the
        // foreground; onActivityStopped switches them to (1, true).
        apolloClient.setReceptionSettings(0, false);
    }

    /**
     * Returns true when called within 1000 ms of the last accepted click. For example, with
     * lastClickTime 4500, a call at 5000 gives a gap of 500 and returns true without moving
     * lastClickTime, so the window is always measured from the last click that returned false.
     */
    public static boolean isDoubleClick() {

        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A negative gap, such as after the clock moves backwards, counts as a new click and
        // resets lastClickTime.
        if (0 <= timeD && timeD <= 1000)
            flag = true;
        else
            lastClickTime = currentTime;
        return flag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that classes from secondary dex files are loadable before onCreate
        // runs.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only calls finish(); the map entries are removed later by onActivityDestroyed, not by this
     * loop.
     */
    public static void finishAllActivities() {
        for (String s : activities.keySet()) {
            activities.get(s).finish();
        }
    }

    /**
     * 得到设备的androidId
     */
    private String getAndroidId() {
        // The same value is used for both pid and imsi in initPlatformInfo.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /*
     * 返回手机联网方式标记
     * 联网状态类型	分配标记
     * 无网络或未知	0
     * WIFI	2
     * cmwap	3
     * cmnet	4
     * ctnet	5
     * ctwap	6
     * 3gwap	7
     * 3gnet	8
     * uniwap	9
     * uninet	10
     */
    private String getNetworkType() {
        // A mobile network whose extra info matches none of the listed names, and any other
        // connection type, returns the empty string rather than "0". Any exception returns "0".
        String netType = "";
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                netType = "0";
            } else {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = "2";
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    String extraInfo = networkInfo.getExtraInfo();
                    if (extraInfo != null) {
                        if (extraInfo.equals("cmwap")) {
                            netType = "3";
                        } else if (extraInfo.equals("cmnet")) {
                            netType = "4";
                        } else if (extraInfo.equals("ctnet")) {
                            netType = "5";
                        } else if (extraInfo.equals("ctwap")) {
                            netType = "6";
                        } else if (extraInfo.equals("3gwap")) {
                            netType = "7";
                        } else if (extraInfo.equals("3gnet")) {
                            netType = "8";
                        } else if (extraInfo.equals("uniwap")) {
                            netType = "9";
                        } else if (extraInfo.equals("uninet")) {
                            netType = "10";
                        }
                    } else {
                        netType = "0";
                    }
                }
            }
        } catch (Exception e) {
            netType = "0";
        }
        return netType;
    }

    /**
     * 获取本地IP函数*
     */
    private String getLocalIpAddress() {
        // Returns the first non-loopback IPv4 address, in the order the interfaces enumerate, or
        // "" when none is found or an exception is thrown.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf != null) {
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        if (enumIpAddr != null) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (inetAddress != null && !inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Number of activities started minus those stopped; 0 means no activity is visible.
     */
    private int startedActivityCount;

    private void initScreenMetrics() {
        // Uses the application context's resources, so the values are the display size at startup
        // and are not updated on rotation.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }


    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }


            @Override
            public void onActivityStarted(Activity activity) {
                // A count that goes from 0 to 1 means the app has just come to the foreground.
                startedActivityCount++;
                if (startedActivityCount == 1) {
                    // Acts only when the stored reception flag is off; the flag is set on before
                    // the IM calls, and their exceptions are swallowed so that notifications are
                    // still cancelled.
                    if (!preferences.getReception()) {
                        Log.e("AAAAA", "onActivityStarted--mFinalCount=" + startedActivityCount);
                        preferences.setReception(true);
                        try {
                            if (apolloClient != null) {
                                apolloClient.updateState(0);
                                apolloClient.setReceptionSettings(0, false);
                            }
                        } catch (Exception e) {
                        }
                        //应用回到前台时取消所有通知
                        NotificationHelper.getInstance().cancelAll();
                    }


                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {


            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When the last started activity stops, the app is treated as being in the
                // background: the reception flag is cleared and the client gets settings (1,
                // true).
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    Log.e("AAAAA", "onActivityStopped---mFinalCount=" + startedActivityCount);
                    preferences.setReception(false);
                    if (null != apolloClient) {
                        apolloClient.setReceptionSettings(1, true);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes every entry whose value is this activity, whatever name it was
                // registered under.
                activities.values().removeAll(Collections.singleton(activity));
            }
        });
    }

    /**
     * 集合系统数据
     */
    public void initPlatformInfo() {

        String countryLanguage = Locale.getDefault().getCountry();
        String systemLanguage = Locale.getDefault().getLanguage();
        boolean isChinese = systemLanguage.contains("zh");
        boolean isIndia = countryLanguage.contains("IN");


        PlatformInfo platformInfo = new PlatformInfo();
        platformInfo.setW(String.valueOf(ScreenUtils.getScreenWidth()));
        platformInfo.setH(String.valueOf(ScreenUtils.getScreenHeight()));
        platformInfo.setVersion(String.valueOf(VersionInfoUtil.getVersionCode(getApplicationContext())));
        platformInfo.setPhonetype(Build.MODEL);
        platformInfo.setPid(getAndroidId());
        platformInfo.setImsi(getAndroidId());
        // The product code is fixed at "05" for every device.
        platformInfo.setProduct("05");


        //根据国家设定fid
        String countrysign = "India";

        // countrysign is always "India" here, so the chain below always selects fid "10512".
        platformInfo.setCountry(countrysign);

        String fid = "10500";//默认：中国
        //        1. 印度：10512
        //        2. 中国：10500
        //        3. 新加坡：10520
        //        4. 巴基斯坦：10524
        //        5. 菲律宾：10525
        //        6. 新西兰：10516
        //        7. 澳大利亚：10511
        //        8, 加拿大：10515
        //        9. 爱尔兰：10517
        //        10.南非：10518
        //        11.香港：10533
        //        12.美国：10501
        //        13.印度尼西亚：10513
        //        14.英国：10514
        if (countrysign != null && countrysign.equals("America")) {
            fid = "10501";
        } else if (countrysign != null && countrysign.equals("India")) {
            fid = "10512";
        } else if (countrysign != null && countrysign.equals("Australia")) {
            fid = "10511";
        } else if (countrysign != null && countrysign.equals("Indonesia")) {
            fid = "10513";
        } else if (countrysign != null && countrysign.equals("UnitedKingdom")) {
            fid = "10514";
        } else if (countrysign != null && countrysign.equals("Canada")) {
            fid = "10515";
        } else if (countrysign != null && countrysign.equals("NewZealand")) {
            fid = "10516";
        } else if (countrysign != null && countrysign.equals("Ireland")) {
            fid = "10517";
        } else if (countrysign != null && countrysign.equals("SouthAfrica")) {
            fid = "10518";
        } else if (countrysign != null && countrysign.equals("Singapore")) {
            fid = "10520";
        } else if (countrysign != null && countrysign.equals("Pakistan")) {
            fid = "10524";
        } else if (countrysign != null && countrysign.equals("Philippines")) {
            fid = "10525";
        } else if (countrysign != null && countrysign.equals("HongKong")) {
            fid = "10533";
        } else if (countrysign != null && countrysign.equals("China")) {
            fid = "10500";
        }


        platformInfo.setFid(fid);
        // The fid is also stored in preferences, which therefore must already exist when this
        // runs.
        preferences.setFid(platformInfo.getFid());
        // The language is "Simplified" only for the country "China"; with "India" set above, it is
        // always "English".
        platformInfo.setLanguage(platformInfo.getCountry() != null && platformInfo.getCountry().equals("China") ? "Simplified" : "English");
        platformInfo.setNetType(getNetworkType());
        platformInfo.setMobileIP(getLocalIpAddress());
        // The release field holds the time this method ran, so it changes on every app start.
        platformInfo.setRelease(TimeUtil.getCurrentTime());
        platformInfo.setPlatform("2");
        platformInfo.setSystemVersion(Build.VERSION.RELEASE);
        PlatformInfoXml.setPlatformInfo(platformInfo);
    }

    @Override
    public void onCreate() {
        // Order matters here: preferences must be created before initPlatformInfo and before any
        // lifecycle callback reads it.
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(true);
        ARouterHelper.initRouter(this);

        com.zhy.autolayout.config.AutoLayoutConifg.getInstance().useDeviceSize();
        // density is set here and set again from the application context's metrics in
        // initScreenMetrics.
        density = getResources().getDisplayMetrics().density;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);


        context = getApplicationContext();
        // Opens the preferences store under the name "star"; every static helper in this class
        // reads and writes through this instance.
        preferences = Treasure.get(appContext, UserInfoPreferences.class, "star");
        imageUtils = new ImageUtils(this);

        initScreenMetrics();
        initPlatformInfo();
        registerLifecycleCallbacks();
        //全局bug获取
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始化kochava
        initTracker();
    }

    private void initTracker() {
        // The tracker is configured twice with the same app GUID; only the second configuration
        // registers the attribution listener.
        Tracker.configure(new Tracker.Configuration(getApplicationContext())

                .setAppGuid("YOUR_KOCHAVA_APP_GUID")

        );


        Tracker.configure(new Tracker.Configuration(getApplicationContext())
                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
                .setAttributionUpdateListener(new AttributionUpdateListener() {
                    @Override
                    public void onAttributionUpdated(String attribution) {
                        // Uploads the attribution once. The flag is set only after a successful
                        // response, so an error leaves it false and a later attribution update
                        // tries again; an empty attribution is never sent.
                        if (!preferences.isUploadKochava() && !attribution.isEmpty()) {
                            // The post carries the current stored platform JSON along with the
                            // attribution string.
                            com.zhy.http.okhttp.OkHttpUtils.post()
                                    .url("https://api.example/service/sys/kochava")
                                    .addParams("platformInfo", PlatformInfoXml.getPlatformJsonString())
                                    .addParams("advData", attribution)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onResponse(String response, int id) {
                                            preferences.setUploadKochava(true);
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }
                                    });

                        }
                    }
                })
        );
    }
}
