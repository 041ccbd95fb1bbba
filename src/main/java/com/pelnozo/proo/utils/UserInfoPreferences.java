/*
 * Declares a typed store for the user's profile, session and app settings, whose implementation
 * the preferences library generates from these annotated methods. Each getter reads the value last
 * written by the setter of the same property. Callers read and write through an instance of this
 * interface instead of using raw keys. A getter with @Default returns that text, converted to its
 * return type, until the property is first written. clear() empties the store, so the getters fall
 * back to their defaults.
 */
package com.pelnozo.proo.utils;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Default;
import com.baoyz.treasure.Preferences;
import com.pelnozo.proo.model.ReplyUse;

/**
 * COMMIT makes each setter write synchronously through SharedPreferences.commit, so the value is
 * on disk before the setter returns, at the cost of disk I/O on the calling thread, unlike apply.
 */
@Preferences(edit = Preferences.Edit.COMMIT)
public interface UserInfoPreferences {
    /**
     * With the empty-string default, an unset guid reads as "" rather than null.
     */
    @Default("")
    String getGuid();

    void setGuid(String guid);

    @Default("")
    String getLanguage();

    void setLanguage(String lan);

    @Default("")
    String getAccount();

    void setAccount(String account);

    @Default("")
    String getPass();

    void setPass(String pass);

    @Default("")
    String getPassword();

    void setPassword(String password);

    void setUserType(int type);

    /**
     * Numeric defaults are written as text and read back as the int return type, so a user type
     * that was never stored reads as 0.
     */
    @Default("0")
    int getUserType();

    @Default("")
    String getIcon();

    void setIcon(String icon);

    @Default("")
    String getNickName();

    void setNickName(String nickName);

    void setGender(int gender);

    @Default("0")
    int getGender();

    void setAge(int age);

    @Default("0")
    int getAge();

    @Default("")
    String getBirthday();

    void setBirthday(String str);

    @Default("0")
    int getHeight();

    void setHeight(int height);

    @Default("0")
    int getWeight();

    void setWeight(int weight);

    @Default("")
    String getCity();

    void setCity(String city);

    @Default("")
    String getFromChannel();

    void setFromChannel(String fromChannel);

    @Default("")
    String getToken();

    void setToken(String token);

    @Default("")
    String getIconUrl();

    void setIconUrl(String iconUrl);

    @Default("")
    String getIconUrlMiddle();

    void setIconUrlMiddle(String iconUrlMiddle);

    @Default("")
    String getIconUrlMininum();

    void setIconUrlMininum(String iconUrlMininum);

    @Default("")
    String getEmail();

    void setEmail(String email);

    void setDatePlace(int place);

    @Default("0")
    int getDatePlace();

    void setDatePay(int pay);

    @Default("0")
    int getDatePay();

    void setExpectDate(int expectDate);

    @Default("0")
    int getExpectDate();

    void setDateTime(int dateTime);

    @Default("0")
    int getDateTime();

    @Default("")
    String getDateUserCharacter();

    void setDateUserCharacter(String character);

    void setRegTime19(String time);

    @Default("")
    String getRegTime19();

    void setLastDate(int lastDate);

    @Default("0")
    int getLastDate();

    //收入区间
    @Default("0")
    int getIncomeId();

    void setIncomeId(int incomeId);

    //学历
    @Default("0")
    int getEducationId();

    void setEducatioinId(int eduId);

    //职业
    @Default("0")
    int getOccupationId();

    void setOccupationId(int occupationId);

    //婚姻状况
    @Default("0")
    int getRelationShipId();

    void setReleationShipId(int relationShipId);

    //语言
    @Default("")
    String getSpokenLanguage();

    void setSpokenLanguage(String sLanguage);

    //兴趣
    @Default("0")
    String getInterests();

    /**
     * Interests and sports are String-typed yet default to the text "0", so an unset value reads
     * as "0", not "", and a plain emptiness check will not detect it.
     */
    void setInterests(String interests);

    //运动
    @Default("0")
    String getSports();

    void setSports(String sports);

    @Default("0")
    int getVipShow();

    void setVipShow(int vipShow);

    @Default("0")
    int getPaid();

    void setPaid(int paid);

    void setIsInitIM(boolean isInitIM);

    /**
     * The IM-initialised flag starts false and returns to false after clear(), until
     * setIsInitIM(true) is stored.
     */
    @Default("false")
    boolean getIsInitIM();

    //真人认证状态
    @Default("0")
    int getState();

    void setState(int state);

    //用户状态  不可编辑资料之类的
    @Default("0")
    int getStatus();

    void setStatus(int status);

    //是否主播，立即视频
    @Default("false")
    boolean isAnchor();

    void setAnchor(boolean anchor);

    //主播视频列表
    @Default("")
    String getYoData();

    void setYoData(String yoData);

    @Default("0")
    int getUserlx();

    void setUserlx(int userlx);

    /**
     * Coordinates are kept as strings with "0" as the default, so an unset location reads as "0"
     * for both latitude and longitude rather than as an empty value.
     */
    @Default("0")
    String getLatitude();

    void setLatitude(String latitude);

    @Default("0")
    String getLongitude();

    void setLongitude(String longitude);

    /**
     * The bean count is a plain int with default 0; setBeanCount overwrites the stored value
     * rather than adding to it.
     */
    void setBeanCount(int count);

    @Default("0")
    int getBeanCount();

    @Default("false")
    boolean getReception();

    void setReception(boolean reception);

    void setHavePushToken(boolean whetherPushToken);

    /**
     * This flag defaults to true, so it reads true until setHavePushToken(false) is stored.
     */
    @Default("true")
    boolean getHavepushToken();

    @Default("")
    String getPushToken();

    void setPushToken(String pushToken);

    /**
     * The unread message count starts at 0 and changes only through explicit setUnreadMsgNum
     * calls; nothing in this interface increments it.
     */
    @Default("0")
    int getUnreadMsgNum();

    void setUnreadMsgNum(int unreadMsgNum);

    @Default("0")
    int getReferee();

    void setReferee(int referee);

    @Default("")
    String getPackageName();

    void setPackageName(String packageName);

    @Default("")
    String getGeTuiPushToken();

    void setGeTuiPushToken(String token);

    @Default("")
    String getCharacters();

    void setCharacters(String characters);

    @Default("")
    String getOwnWords();

    void setOwnWords(String ownWords);

    @Default("true")
    boolean isShowUseful();

    void setShowUseful(boolean showUseful);

    /**
     * The ringing, do-not-disturb and shake settings all default to true, so each is switched on
     * in a fresh or cleared store.
     */
    @Default("true")
    boolean getIsRinging();

    void setIsRinging(boolean isRinging);

    @Default("true")
    boolean getIsDisturb();

    void setIsDisturb(boolean isDisturb);

    @Default("true")
    boolean getIsShake();

    void setIsShake(boolean isShake);

    @Default("0")
    int getRingMode();

    void setRingMode(int mode);

    @Default("0")
    int getExpectPlace();

    void setExpectPlace(int place);

    @Default("false")
    boolean isActivate();

    void setActivate(boolean whetherActivate);

    @Default("0")
    int getFirebaseVIPNum();

    void setFirebaseVIPNum(int vipNum);

    @Default("0")
    int getKochavaVipDays();

    void setKochavaVipDays(int vipDays);

    @Default("")
    ReplyUse getDiamondData();

    void setDiamondData(ReplyUse replyUse);

    @Default("")
    String getMomentData();

    void setMomentData(String storiesData);

    @Default("false")
    boolean isUploadKochava();

    void setUploadKochava(boolean isUploadSuccess);

    /**
     * Gift content defaults to the text "0" rather than "", the same as interests and sports.
     */
    @Default("0")
    String getGiftsContent();

    void setGiftsContent(String content);

    @Default("false")
    boolean isIntoMsgFragment();

    void setIntoMsgFragemnt(boolean isIntoMsgFragemnt);

    @Default("")
    String getUserPhotos();

    void setUserPhotos(String userPhotos);

    @Default("0")
    int getBaseProduct();

    void setBaseProduct(int baseProduct);

    String getThreePrice();

    @Default("0")
    void setThreePrice(String setThreePrice);

    String getNinePrice();

    @Default("0")
    void setNinePrice(String nineProductPrice);

    String getHundredPrice();

    @Default("0")
    void setHundredPrice(String hundredProductPrice);

    @Default("0")
    int getSign();

    void setSign(int sign);

    @Default("")
    ReplyUse getReplyUse();

    void setReplyUse(ReplyUse replyUse);

    @Default("0")
    int getCountry();

    void setCountry(int country);

    @Default("")
    String getErr();

    void setErr(String s);

    @Default("0")
    int getDateAttitude();

    void setDateAttitude(int dateAttitude);

    void setLocationCountry(String locationCountry);

    @Default("")
    String getLocationCountry();

    @Default("")
    String getLocalCountry();

    void setLocalCountry(String localCountry);

    @Default("")
    String getLocalLanguage();

    void setLocalLanguage(String localLanguage);

    @Default("")
    String getNetworkCountry();

    void setNetworkCountry(String networkCountry);

    @Default("")
    String getFid();

    void setFid(String fid);

    /**
     * VIP days are stored as a string that defaults to "0", so numeric use needs parsing by the
     * caller.
     */
    @Default("0")
    String getVipDays();

    void setVipDays(String vipDays);

    @Default("")
    String getProduct();

    void setProduct(String product);

    /**
     * Empties the whole preference file in one call; afterwards each getter returns its declared
     * default, so guid, token and all settings are wiped together.
     */
    @Clear
    void clear();

    /**
     * Nearby data is held as a single unparsed string and stays empty until first stored.
     */
    @Default("")
    String getNearbyData();

    void setNearbyData(String data);
}
