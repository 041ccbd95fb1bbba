/*
 * Holds one user as listed in search results: profile text, icon URLs at three sizes, age, height,
 * distance, host price and income, counts and several int status codes. The nullable numbers use
 * Integer, Long and Double while the codes use int, so a missing number reads as null for the
 * former and as 0 for the latter. Each accessor only returns or stores its field, and the class
 * defines no toString.
 */
package com.pelnozo.proo.model;

public class SearchUser {

    private String nickName;
    private String iconUrl;
    private String ownWords;
    /**
     * Boxed, so getAge returns null when unset; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer age;
    private int gender;
    private String lastLoginTime;
    /**
     * The field and both accessors use the spelling uesrId, so the three must be renamed together.
     */
    private Long uesrId;
    private String account;
    private Integer vipDays;
    private Integer height;
    /**
     * A nullable Double; this class fixes no unit for it.
     */
    private Double distance;
    private Integer hostprice;
    private int hostType;   //0-未开通 1-开通中 2-播主
    private Long hostTotalIncome;
    private Integer photoCount;//用户相册
    /**
     * Primitive int that defaults to 0; no set of values is defined here.
     */
    private int status;
    private int isSayHello; //0-未打招呼  1-已打过招呼
    private int onlineStatus;//1-在线，0-不在线
    private String city;
    private String iconUrlMininum;
    private String iconUrlMiddle;
    private String hostAddTime;
    /**
     * userType and userlx are separate ints, both 0 by default, and this class defines no values
     * for either.
     */
    private int userType;
    private int userlx;

    public String getAccount() {
        return account;
    }

    public Integer getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public Double getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * Returns the boxed field, which stays null until setHostprice is called.
     */
    public Integer getHostprice() {
        return hostprice;
    }

    public Long getHostTotalIncome() {
        return hostTotalIncome;
    }

    public int getHostType() {
        return hostType;
    }

    public int getUserlx() {
        return userlx;
    }

    public String getHostAddTime() {
        return hostAddTime;
    }

    public String getIconUrlMiddle() {
        return iconUrlMiddle;
    }

    public String getIconUrlMininum() {
        return iconUrlMininum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnWords() {
        return ownWords;
    }

    public int getStatus() {
        return status;
    }

    public Integer getPhotoCount() {
        return photoCount;
    }

    public Integer getVipDays() {
        return vipDays;
    }

    public Long getUesrId() {
        return uesrId;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returns the raw code, which is 0 when never set and so, per the field's comment, reads as
     * offline.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getIsSayHello() {
        return isSayHello;
    }



    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so unlike setAge or setHeight this setter
     * can never store null.
     */
    public void setHostprice(int hostprice) {
        this.hostprice = hostprice;
    }

    public void setHostTotalIncome(Long hostTotalIncome) {
        this.hostTotalIncome = hostTotalIncome;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public void setUserlx(int userlx) {
        this.userlx = userlx;
    }

    public void setHostAddTime(String hostAddTime) {
        this.hostAddTime = hostAddTime;
    }

    public void setIconUrlMiddle(String iconUrlMiddle) {
        this.iconUrlMiddle = iconUrlMiddle;
    }

    public void setIconUrlMininum(String iconUrlMininum) {
        this.iconUrlMininum = iconUrlMininum;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnWords(String ownWords) {
        this.ownWords = ownWords;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhotoCount(Integer photoCount) {
        this.photoCount = photoCount;
    }

    public void setVipDays(Integer vipDays) {
        this.vipDays = vipDays;
    }

    public void setUesrId(Long uesrId) {
        this.uesrId = uesrId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }
}
