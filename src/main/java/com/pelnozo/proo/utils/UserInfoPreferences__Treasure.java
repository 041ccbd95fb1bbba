/*
 * Keeps a user's profile, settings and cached data in one Android SharedPreferences file opened in
 * private mode, by implementing UserInfoPreferences with one fixed string key per getter and
 * setter pair. Each setter opens an editor, puts one value and calls commit(), so the value is
 * written synchronously before the call returns. Each getter reads the same key with a fixed
 * default, which it returns when the key was never written or after clear(). A setter and its
 * getter must keep the same key and value type, since reading a key as a different type than it
 * was stored throws ClassCastException. The two ReplyUse pairs pass through the Converter.Factory
 * given at construction, turning the object into a string on write and back on read; every other
 * value is stored directly as a String, int or boolean.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.pelnozo.proo.model.ReplyUse;

/**
 * Within one process, getSharedPreferences returns the same object for the same file name, so two
 * instances built with the same name see each other's writes at once. Keys are fixed strings
 * chosen per method, not derived from the method names, so spelling differences between a method
 * name and its key do not matter as long as the pair agrees.
 */
public class UserInfoPreferences__Treasure implements UserInfoPreferences {
    /**
     * Backing store for every key of this class, assigned once in the constructor.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    /**
     * Used only by the ReplyUse methods; when it is null those methods throw NullPointerException,
     * while every other method still works.
     */
    private Converter.Factory mConverterFactory;

    public UserInfoPreferences__Treasure(Context context, Converter.Factory converterFactory) {
        // Opens the default file "userinfopreferences"; every instance made with this constructor
        // shares it.
        mPreferences = context.getSharedPreferences("userinfopreferences", Context.MODE_PRIVATE);
        mConverterFactory = converterFactory;
    }

    public UserInfoPreferences__Treasure(Context context, Converter.Factory converterFactory, String name) {
        mConverterFactory = converterFactory;
        // Opens a separate file per name, for example name "vip" gives "userinfopreferences_vip",
        // kept apart from the default file and from other names, so clear() on one leaves the
        // others intact.
        mPreferences = context.getSharedPreferences("userinfopreferences" + "_" + name, Context.MODE_PRIVATE);
    }

    @Override
    public void setPackageName(String packagename) {
        // commit() runs on the calling thread and returns a boolean that is dropped here, so the
        // caller gets no signal about whether the write succeeded.
        mPreferences.edit().putString("packagename", packagename).commit();
        
    }

    @Override
    public String getPackageName() {
        // An unset key and a stored empty string both come back as "", so callers cannot tell them
        // apart.
        return mPreferences.getString("packagename", "");
    }

    @Override
    public void setIsInitIM(boolean isinitim) {
        mPreferences.edit().putBoolean("isinitim", isinitim).commit();
        
    }

    @Override
    public boolean getIsInitIM() {
        // Defaults to false until setIsInitIM(true) has been committed.
        return mPreferences.getBoolean("isinitim", false);
    }

    @Override
    public void setGuid(String guid) {
        mPreferences.edit().putString("guid", guid).commit();
        
    }

    @Override
    public String getGuid() {
        // Returns "" when no guid has been saved, for example right after clear().
        return mPreferences.getString("guid", "");
    }

    @Override
    public void setFid(String fid) {
        mPreferences.edit().putString("fid", fid).commit();
        
    }

    @Override
    public String getFid() {
        return mPreferences.getString("fid", "");
    }

    @Override
    public void setToken(String token) {
        mPreferences.edit().putString("token", token).commit();
        
    }

    @Override
    public String getToken() {
        return mPreferences.getString("token", "");
    }

    @Override
    public void setAccount(String account) {
        mPreferences.edit().putString("account", account).commit();
        
    }

    @Override
    public String getAccount() {
        return mPreferences.getString("account", "");
    }

    @Override
    public void setPassword(String password) {
        // Stored under "password", a separate entry from "pass" used by setPass, so the two values
        // never overwrite each other.
        mPreferences.edit().putString("password", password).commit();
        
    }

    @Override
    public String getPassword() {
        return mPreferences.getString("password", "");
    }

    @Override
    public void setNickName(String nickName) {
        // The key is lowercase "nickname", while the method uses nickName; getNickName reads the
        // same lowercase key.
        mPreferences.edit().putString("nickname", nickName).commit();
        
    }

    @Override
    public String getNickName() {
        return mPreferences.getString("nickname", "");
    }

    @Override
    public void setIconUrl(String iconurl) {
        mPreferences.edit().putString("iconurl", iconurl).commit();
        
    }

    @Override
    public String getIconUrl() {
        return mPreferences.getString("iconurl", "");
    }

    @Override
    public void setIcon(String icon) {
        mPreferences.edit().putString("icon", icon).commit();
        
    }

    @Override
    public String getIcon() {
        return mPreferences.getString("icon", "");
    }

    @Override
    public void setIconUrlMininum(String iconurlmininum) {
        mPreferences.edit().putString("iconurlmininum", iconurlmininum).commit();
        
    }

    @Override
    public String getIconUrlMininum() {
        return mPreferences.getString("iconurlmininum", "");
    }

    @Override
    public void setIconUrlMiddle(String iconurlmiddle) {
        mPreferences.edit().putString("iconurlmiddle", iconurlmiddle).commit();
        
    }

    @Override
    public String getIconUrlMiddle() {
        return mPreferences.getString("iconurlmiddle", "");
    }

    @Override
    public void setAge(int age) {
        // Stored as an int, so getAge must keep using getInt on "age"; reading it with getString
        // would throw ClassCastException.
        mPreferences.edit().putInt("age", age).commit();
        
    }

    @Override
    public int getAge() {
        // Returns 0 when unset, which looks the same as a stored age of 0.
        return mPreferences.getInt("age", 0);
    }

    @Override
    public void setHeight(int height) {
        mPreferences.edit().putInt("height", height).commit();
        
    }

    @Override
    public int getHeight() {
        return mPreferences.getInt("height", 0);
    }

    @Override
    public void setWeight(int weight) {
        mPreferences.edit().putInt("weight", weight).commit();
        
    }

    @Override
    public int getWeight() {
        return mPreferences.getInt("weight", 0);
    }

    @Override
    public void setGender(int gender) {
        mPreferences.edit().putInt("gender", gender).commit();
        
    }

    @Override
    public int getGender() {
        return mPreferences.getInt("gender", 0);
    }

    @Override
    public void setPushToken(String pushtoken) {
        mPreferences.edit().putString("pushtoken", pushtoken).commit();
        
    }

    @Override
    public String getPushToken() {
        return mPreferences.getString("pushtoken", "");
    }

    @Override
    public void setCountry(int country) {
        mPreferences.edit().putInt("country", country).commit();
        
    }

    @Override
    public int getCountry() {
        return mPreferences.getInt("country", 0);
    }

    @Override
    public void setState(int state) {
        // "state" is a separate key from "status" used by setStatus, so the two ints are kept
        // independently.
        mPreferences.edit().putInt("state", state).commit();
        
    }

    @Override
    public int getState() {
        return mPreferences.getInt("state", 0);
    }

    @Override
    public void setSign(int sign) {
        mPreferences.edit().putInt("sign", sign).commit();
        
    }

    @Override
    public int getSign() {
        return mPreferences.getInt("sign", 0);
    }

    @Override
    public void setUnreadMsgNum(int unreadmsgnum) {
        mPreferences.edit().putInt("unreadmsgnum", unreadmsgnum).commit();
        
    }

    @Override
    public int getUnreadMsgNum() {
        return mPreferences.getInt("unreadmsgnum", 0);
    }

    @Override
    public void setIsRinging(boolean isringing) {
        mPreferences.edit().putBoolean("isringing", isringing).commit();
        
    }

    @Override
    public boolean getIsRinging() {
        // Unlike most boolean getters here, this defaults to true, so an unset or cleared store
        // reports ringing as on.
        return mPreferences.getBoolean("isringing", true);
    }

    @Override
    public void setIsDisturb(boolean isdisturb) {
        mPreferences.edit().putBoolean("isdisturb", isdisturb).commit();
        
    }

    @Override
    public boolean getIsDisturb() {
        // Also defaults to true when the key is absent.
        return mPreferences.getBoolean("isdisturb", true);
    }

    @Override
    public void setIsShake(boolean isshake) {
        mPreferences.edit().putBoolean("isshake", isshake).commit();
        
    }

    @Override
    public boolean getIsShake() {
        // Defaults to true, matching getIsRinging and getIsDisturb.
        return mPreferences.getBoolean("isshake", true);
    }

    @Override
    public void setAnchor(boolean anchor) {
        mPreferences.edit().putBoolean("anchor", anchor).commit();
        
    }

    @Override
    public boolean isAnchor() {
        // Defaults to false, so a new or cleared store reports not anchor.
        return mPreferences.getBoolean("anchor", false);
    }

    @Override
    public void setRingMode(int ringmode) {
        mPreferences.edit().putInt("ringmode", ringmode).commit();
        
    }

    @Override
    public int getRingMode() {
        return mPreferences.getInt("ringmode", 0);
    }

    @Override
    public void setLastDate(int lastdate) {
        mPreferences.edit().putInt("lastdate", lastdate).commit();
        
    }

    @Override
    public int getLastDate() {
        return mPreferences.getInt("lastdate", 0);
    }

    @Override
    public void setErr(String err) {
        mPreferences.edit().putString("err", err).commit();
        
    }

    @Override
    public String getErr() {
        return mPreferences.getString("err", "");
    }

    @Override
    public void setBeanCount(int beancount) {
        mPreferences.edit().putInt("beancount", beancount).commit();
        
    }

    @Override
    public int getBeanCount() {
        return mPreferences.getInt("beancount", 0);
    }

    @Override
    public void setUserType(int usertype) {
        mPreferences.edit().putInt("usertype", usertype).commit();
        
    }

    @Override
    public int getUserType() {
        return mPreferences.getInt("usertype", 0);
    }

    @Override
    public void setUserlx(int userlx) {
        mPreferences.edit().putInt("userlx", userlx).commit();
        
    }

    @Override
    public int getUserlx() {
        return mPreferences.getInt("userlx", 0);
    }

    @Override
    public void setVipDays(String vipdays) {
        mPreferences.edit().putString("vipdays", vipdays).commit();
        
    }

    @Override
    public String getVipDays() {
        // Unset returns the string "0" rather than "", unlike most string getters in this class.
        return mPreferences.getString("vipdays", "0");
    }

    @Override
    public void setVipShow(int vipshow) {
        mPreferences.edit().putInt("vipshow", vipshow).commit();
        
    }

    @Override
    public int getVipShow() {
        return mPreferences.getInt("vipshow", 0);
    }

    @Override
    public void setProduct(String product) {
        mPreferences.edit().putString("product", product).commit();
        
    }

    @Override
    public String getProduct() {
        return mPreferences.getString("product", "");
    }

    @Override
    public void setGiftsContent(String giftscontent) {
        mPreferences.edit().putString("giftscontent", giftscontent).commit();
        
    }

    @Override
    public String getGiftsContent() {
        // Defaults to "0" when nothing is stored, like getVipDays.
        return mPreferences.getString("giftscontent", "0");
    }

    @Override
    public void setDiamondData(ReplyUse diamond) {
        // The check runs before any conversion or write, so nothing is stored when no factory was
        // supplied.
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        // The cast is unchecked, so the factory's fromType must return a converter that takes a
        // ReplyUse and gives back a String; a mismatch is not caught here.
        Converter<ReplyUse, String> converter = (Converter<ReplyUse, String>) mConverterFactory.fromType(ReplyUse.class);
        String diamonddata = converter.convert(diamond);
        // The converted string is stored under "diamonddata", which only getDiamondData reads
        // back.
        mPreferences.edit().putString("diamonddata", diamonddata).commit();
        
    }

    @Override
    public ReplyUse getDiamondData() {
        // Same guard as the setter, so reading also fails when no factory was given, even if data
        // is stored.
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<String, ReplyUse> converter = (Converter<String, ReplyUse>) mConverterFactory.toType(ReplyUse.class);
        // When the key is absent, null is passed to the converter, and the result for that case
        // depends on the converter the factory supplies.
        return converter.convert(mPreferences.getString("diamonddata", null));
    }

    @Override
    public void setReplyUse(ReplyUse replyuse) {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<ReplyUse, String> converter = (Converter<ReplyUse, String>) mConverterFactory.fromType(ReplyUse.class);
        // Uses the same converter type as setDiamondData but a different key, so the two ReplyUse
        // values are independent entries.
        String replyuse_s = converter.convert(replyuse);
        mPreferences.edit().putString("replyuse", replyuse_s).commit();
        
    }

    @Override
    public ReplyUse getReplyUse() {
        if (mConverterFactory == null) throw new NullPointerException("You need set ConverterFactory Object. :D");
        Converter<String, ReplyUse> converter = (Converter<String, ReplyUse>) mConverterFactory.toType(ReplyUse.class);
        // Reads "replyuse"; on an empty store the converter receives null, as in getDiamondData.
        return converter.convert(mPreferences.getString("replyuse", null));
    }

    @Override
    public void setIntoMsgFragemnt(boolean intomsgfragment) {
        // The method name is spelled setIntoMsgFragemnt, but the key is "intomsgfragment", which
        // is the same key isIntoMsgFragment reads.
        mPreferences.edit().putBoolean("intomsgfragment", intomsgfragment).commit();
        
    }

    @Override
    public boolean isIntoMsgFragment() {
        return mPreferences.getBoolean("intomsgfragment", false);
    }

    @Override
    public void setHundredPrice(String hundredprice) {
        mPreferences.edit().putString("hundredprice", hundredprice).commit();
        
    }

    @Override
    public String getHundredPrice() {
        // Defaults to null rather than "", so an unset price has to be handled as null by callers;
        // getThreePrice and getNinePrice behave the same way.
        return mPreferences.getString("hundredprice", null);
    }

    @Override
    public void setThreePrice(String threeprice) {
        mPreferences.edit().putString("threeprice", threeprice).commit();
        
    }

    @Override
    public String getThreePrice() {
        // Returns null when no value was stored, like getHundredPrice.
        return mPreferences.getString("threeprice", null);
    }

    @Override
    public void setNinePrice(String nineprice) {
        mPreferences.edit().putString("nineprice", nineprice).commit();
        
    }

    @Override
    public String getNinePrice() {
        // Returns null when unset, the third price getter with a null default.
        return mPreferences.getString("nineprice", null);
    }

    @Override
    public void setBaseProduct(int baseproduct) {
        mPreferences.edit().putInt("baseproduct", baseproduct).commit();
        
    }

    @Override
    public int getBaseProduct() {
        return mPreferences.getInt("baseproduct", 0);
    }

    @Override
    public void setCharacters(String characters) {
        mPreferences.edit().putString("characters", characters).commit();
        
    }

    @Override
    public String getCharacters() {
        return mPreferences.getString("characters", "");
    }

    @Override
    public void setRegTime19(String regtime19) {
        mPreferences.edit().putString("regtime19", regtime19).commit();
        
    }

    @Override
    public String getRegTime19() {
        return mPreferences.getString("regtime19", "");
    }

    @Override
    public void setFirebaseVIPNum(int firebasevipnum) {
        mPreferences.edit().putInt("firebasevipnum", firebasevipnum).commit();
        
    }

    @Override
    public int getFirebaseVIPNum() {
        return mPreferences.getInt("firebasevipnum", 0);
    }

    @Override
    public void setShowUseful(boolean showuseful) {
        mPreferences.edit().putBoolean("showuseful", showuseful).commit();
        
    }

    @Override
    public boolean isShowUseful() {
        // Defaults to true, so the flag counts as on until set to false.
        return mPreferences.getBoolean("showuseful", true);
    }

    @Override
    public void setFromChannel(String fromchannel) {
        mPreferences.edit().putString("fromchannel", fromchannel).commit();
        
    }

    @Override
    public String getFromChannel() {
        return mPreferences.getString("fromchannel", "");
    }

    @Override
    public void setKochavaVipDays(int kochavavipdays) {
        mPreferences.edit().putInt("kochavavipdays", kochavavipdays).commit();
        
    }

    @Override
    public int getKochavaVipDays() {
        return mPreferences.getInt("kochavavipdays", 0);
    }

    @Override
    public void setPaid(int paid) {
        mPreferences.edit().putInt("paid", paid).commit();
        
    }

    @Override
    public int getPaid() {
        return mPreferences.getInt("paid", 0);
    }

    @Override
    public void setUploadKochava(boolean uploadkochava) {
        mPreferences.edit().putBoolean("uploadkochava", uploadkochava).commit();
        
    }

    @Override
    public boolean isUploadKochava() {
        // Defaults to false until setUploadKochava(true) is committed.
        return mPreferences.getBoolean("uploadkochava", false);
    }

    @Override
    public void setActivate(boolean activate) {
        mPreferences.edit().putBoolean("activate", activate).commit();
        
    }

    @Override
    public boolean isActivate() {
        return mPreferences.getBoolean("activate", false);
    }

    @Override
    public void setHavePushToken(boolean havepushtoken) {
        // The key "havepushtoken" is shared with getHavepushToken despite the different casing in
        // the two method names.
        mPreferences.edit().putBoolean("havepushtoken", havepushtoken).commit();
        
    }

    @Override
    public boolean getHavepushToken() {
        // Defaults to true when the key is absent, even on a new or cleared store.
        return mPreferences.getBoolean("havepushtoken", true);
    }

    @Override
    public void setNearbyData(String nearbydata) {
        mPreferences.edit().putString("nearbydata", nearbydata).commit();
        
    }

    @Override
    public String getNearbyData() {
        return mPreferences.getString("nearbydata", "");
    }

    @Override
    public void setUserPhotos(String userPhotos) {
        // The key is lowercase "userphotos", which getUserPhotos reads back.
        mPreferences.edit().putString("userphotos", userPhotos).commit();
        
    }

    @Override
    public String getUserPhotos() {
        return mPreferences.getString("userphotos", "");
    }

    @Override
    public void setOwnWords(String ownwords) {
        mPreferences.edit().putString("ownwords", ownwords).commit();
        
    }

    @Override
    public String getOwnWords() {
        return mPreferences.getString("ownwords", "");
    }

    @Override
    public void setGeTuiPushToken(String getuipushtoken) {
        mPreferences.edit().putString("getuipushtoken", getuipushtoken).commit();
        
    }

    @Override
    public String getGeTuiPushToken() {
        return mPreferences.getString("getuipushtoken", "");
    }

    @Override
    public void setReferee(int referee) {
        mPreferences.edit().putInt("referee", referee).commit();
        
    }

    @Override
    public int getReferee() {
        return mPreferences.getInt("referee", 0);
    }

    @Override
    public void setNetworkCountry(String networkcountry) {
        mPreferences.edit().putString("networkcountry", networkcountry).commit();
        
    }

    @Override
    public String getNetworkCountry() {
        return mPreferences.getString("networkcountry", "");
    }

    @Override
    public void setLocalCountry(String localcountry) {
        mPreferences.edit().putString("localcountry", localcountry).commit();
        
    }

    @Override
    public String getLocalCountry() {
        return mPreferences.getString("localcountry", "");
    }

    @Override
    public void setLocationCountry(String locationcountry) {
        mPreferences.edit().putString("locationcountry", locationcountry).commit();
        
    }

    @Override
    public String getLocationCountry() {
        return mPreferences.getString("locationcountry", "");
    }

    @Override
    public void setLocalLanguage(String locallanguage) {
        mPreferences.edit().putString("locallanguage", locallanguage).commit();
        
    }

    @Override
    public String getLocalLanguage() {
        return mPreferences.getString("locallanguage", "");
    }

    @Override
    public void setLanguage(String language) {
        mPreferences.edit().putString("language", language).commit();
        
    }

    @Override
    public String getLanguage() {
        return mPreferences.getString("language", "");
    }

    @Override
    public void setBirthday(String birthday) {
        mPreferences.edit().putString("birthday", birthday).commit();
        
    }

    @Override
    public String getBirthday() {
        return mPreferences.getString("birthday", "");
    }

    @Override
    public void setEmail(String userEmail) {
        // The parameter is userEmail, but the key is "email", matching getEmail.
        mPreferences.edit().putString("email", userEmail).commit();
        
    }

    @Override
    public String getEmail() {
        return mPreferences.getString("email", "");
    }

    @Override
    public void setCity(String city) {
        mPreferences.edit().putString("city", city).commit();
        
    }

    @Override
    public String getCity() {
        return mPreferences.getString("city", "");
    }

    @Override
    public void setSpokenLanguage(String spokenlanguage) {
        mPreferences.edit().putString("spokenlanguage", spokenlanguage).commit();
        
    }

    @Override
    public String getSpokenLanguage() {
        return mPreferences.getString("spokenlanguage", "");
    }

    @Override
    public void setInterests(String interests) {
        mPreferences.edit().putString("interests", interests).commit();
        
    }

    @Override
    public String getInterests() {
        // Returns "0" when unset; getSports uses the same default.
        return mPreferences.getString("interests", "0");
    }

    @Override
    public void setSports(String sports) {
        mPreferences.edit().putString("sports", sports).commit();
        
    }

    @Override
    public String getSports() {
        return mPreferences.getString("sports", "0");
    }

    @Override
    public void setPass(String pass) {
        mPreferences.edit().putString("pass", pass).commit();
        
    }

    @Override
    public String getPass() {
        // Reads "pass", not "password"; the two getters return different stored values.
        return mPreferences.getString("pass", "");
    }

    @Override
    public void setStatus(int status) {
        mPreferences.edit().putInt("status", status).commit();
        
    }

    @Override
    public int getStatus() {
        // Returns 0 when unset, independent of getState.
        return mPreferences.getInt("status", 0);
    }

    @Override
    public void setYoData(String yodata) {
        mPreferences.edit().putString("yodata", yodata).commit();
        
    }

    @Override
    public String getYoData() {
        return mPreferences.getString("yodata", "");
    }

    @Override
    public void setMomentData(String momentdata) {
        mPreferences.edit().putString("momentdata", momentdata).commit();
        
    }

    @Override
    public String getMomentData() {
        return mPreferences.getString("momentdata", "");
    }

    @Override
    public void clear() {
        // Removes every key in this instance's file only, including both ReplyUse entries, and
        // commits at once. Afterwards each getter returns its default, for example getIsRinging()
        // true, getVipDays() "0" and getHundredPrice() null.
        mPreferences.edit().clear().commit();
    }

    @Override
    public void setExpectDate(int expectdate) {
        mPreferences.edit().putInt("expectdate", expectdate).commit();
        
    }

    @Override
    public int getExpectDate() {
        return mPreferences.getInt("expectdate", 0);
    }

    @Override
    public void setDateTime(int datetime) {
        mPreferences.edit().putInt("datetime", datetime).commit();
        
    }

    @Override
    public int getDateTime() {
        return mPreferences.getInt("datetime", 0);
    }

    @Override
    public void setExpectPlace(int expectplace) {
        mPreferences.edit().putInt("expectplace", expectplace).commit();
        
    }

    @Override
    public int getExpectPlace() {
        return mPreferences.getInt("expectplace", 0);
    }

    @Override
    public void setDatePlace(int dateplace) {
        mPreferences.edit().putInt("dateplace", dateplace).commit();
        
    }

    @Override
    public int getDatePlace() {
        return mPreferences.getInt("dateplace", 0);
    }

    @Override
    public void setDatePay(int datepay) {
        mPreferences.edit().putInt("datepay", datepay).commit();
        
    }

    @Override
    public int getDatePay() {
        return mPreferences.getInt("datepay", 0);
    }

    @Override
    public void setDateUserCharacter(String dateusercharacter) {
        mPreferences.edit().putString("dateusercharacter", dateusercharacter).commit();
        
    }

    @Override
    public String getDateUserCharacter() {
        return mPreferences.getString("dateusercharacter", "");
    }

    @Override
    public void setDateAttitude(int dateattitude) {
        mPreferences.edit().putInt("dateattitude", dateattitude).commit();
        
    }

    @Override
    public int getDateAttitude() {
        return mPreferences.getInt("dateattitude", 0);
    }

    @Override
    public void setEducatioinId(int educationid) {
        // The method name is spelled setEducatioinId, but the key is "educationid", the same key
        // getEducationId reads.
        mPreferences.edit().putInt("educationid", educationid).commit();
        
    }

    @Override
    public int getEducationId() {
        return mPreferences.getInt("educationid", 0);
    }

    @Override
    public void setIncomeId(int incomeid) {
        mPreferences.edit().putInt("incomeid", incomeid).commit();
        
    }

    @Override
    public int getIncomeId() {
        return mPreferences.getInt("incomeid", 0);
    }

    @Override
    public void setOccupationId(int occupationid) {
        mPreferences.edit().putInt("occupationid", occupationid).commit();
        
    }

    @Override
    public int getOccupationId() {
        return mPreferences.getInt("occupationid", 0);
    }

    @Override
    public void setReleationShipId(int relationshipid) {
        // The method name is spelled setReleationShipId, but the key is "relationshipid", matching
        // getRelationShipId.
        mPreferences.edit().putInt("relationshipid", relationshipid).commit();
        
    }

    @Override
    public int getRelationShipId() {
        return mPreferences.getInt("relationshipid", 0);
    }

    @Override
    public void setLatitude(String latitude) {
        // The latitude is stored as a String, not a number, so the text is kept exactly as it was
        // passed in.
        mPreferences.edit().putString("latitude", latitude).commit();

    }

    @Override
    public String getLatitude() {
        // Returns "0" when unset; getLongitude uses the same default.
        return mPreferences.getString("latitude", "0");
   }

    @Override
    public void setLongitude(String longitude) {
        mPreferences.edit().putString("longitude", longitude).commit();
        
    }

    @Override
    public String getLongitude() {
        return mPreferences.getString("longitude", "0");
       
    }

    @Override
    public void setReception(boolean reception) {
        mPreferences.edit().putBoolean("reception", reception).commit();
        
    }

    @Override
    public boolean getReception() {
        // Defaults to false when the key is absent.
        return mPreferences.getBoolean("reception", false);
      }
}
