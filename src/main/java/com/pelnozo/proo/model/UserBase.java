/*
 * Holds one user's profile and account record as mutable fields, each read and written through a
 * plain getter and setter pair with no checks, defaults or conversions. Nothing in the class ties
 * fields together, so callers must keep related values consistent themselves, such as the icon
 * URLs, or age and birthday. UserDetail holds one instance as its base part and hands it out
 * through getUserBase. toString renders the whole record as one line of text.
 */
package com.pelnozo.proo.model;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * field null and every int field 0 until a setter runs.
 */
public class UserBase {

    /**
     * Kept as a String, while UserBean stores guid as a long and UserKey keeps it as a String, so
     * matching a user across these models needs an explicit conversion at the call site.
     */
    private String guid;
    private String account;
    /**
     * Stored and returned exactly as given, with no transformation in either direction.
     */
    private String password;
    private String email;

    /**
     * The icon, its status and the three URL fields are independent strings; setting one never
     * updates another, so code that replaces the picture must set each URL it later reads.
     */
    private String icon;
    private String iconStatus;
    private String iconUrl;


    private String iconUrlMiddle;

    private String iconUrlMininum;
    /**
     * Birthday is free text and age is a separate int; nothing here recomputes one from the other,
     * so changing one leaves the other stale unless the caller sets both.
     */
    private String birthday;
    private String nickName;

    /**
     * An int cannot hold null, so an int the source never supplied reads back as 0 and cannot be
     * told apart from a real 0.
     */
    private int sign;
    private int age;
    private int gender;
    private int userType;
    private int userlx;
    private String ownWords;
    private String ownWords2;
    private String spokenLanguage;
    /**
     * state and status are two separate int fields with independent setters; neither is derived
     * from the other.
     */
    private int state;
    private String city;
    private String fromChannel;
    private String product;
    private String baseProduct;
    private String packageName;
    private String regTime19;
    private String language;
    /**
     * country is an int here, while UserInfoXml stores a country as a String preference; nothing
     * in these classes converts between the two.
     */
    private int country;

    private int status;
    private int paid;
    private int referee;
    /**
     * Height, distance and the host and VIP amounts below are Strings, not numbers, so sorting or
     * arithmetic on them needs parsing where they are used, with null and non-numeric text handled
     * there.
     */
    private String height;
    private String distance;
    private String hostAddTime;
    private String lastLoginTime;
    /**
     * Its getter returns null when unset, whereas UserDetail.getVipDays turns its own, separate
     * null vipDays into "0".
     */
    private String vipDays;
    private String hostprice;
    private String hostType;
    private String hostTotalIncome;
    /**
     * photoCount is set on its own and is not computed from UserDetail's photo list, so the two
     * can differ until a caller updates it.
     */
    private int onlineStatus;
    private int photoCount;
    /**
     * isSayHello is a String here, while UserDetail keeps an int isSayHello; the two are distinct
     * fields and nothing copies one into the other.
     */
    private String isSayHello;

    /**
     * Getters return their field directly, null included, with no default substitution, unlike the
     * null-to-default getters in UserKey and UserDetail.
     */
    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getCountry() {
        return country;
    }

    public String getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getGender() {
        return gender;
    }

    public String getGuid() {
        return guid;
    }

    public String getHeight() {
        return height;
    }

    public String getHostAddTime() {
        return hostAddTime;
    }

    public String getHostTotalIncome() {
        return hostTotalIncome;
    }

    public String getHostType() {
        return hostType;
    }

    public String getHostprice() {
        return hostprice;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconStatus() {
        return iconStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlMiddle() {
        return iconUrlMiddle;
    }

    public String getIconUrlMininum() {
        return iconUrlMininum;
    }

    public String getIsSayHello() {
        return isSayHello;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOwnWords() {
        return ownWords;
    }

    public String getOwnWords2() {
        return ownWords2;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPaid() {
        return paid;
    }

    public String getPassword() {
        return password;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getProduct() {
        return product;
    }

    public int getReferee() {
        return referee;
    }

    public String getRegTime19() {
        return regTime19;
    }

    public int getSign() {
        return sign;
    }

    public String getSpokenLanguage() {
        return spokenLanguage;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserlx() {
        return userlx;
    }

    public String getVipDays() {
        return vipDays;
    }

    /**
     * Setters assign without validation or trimming, so null, empty text or a negative int is
     * stored and later returned unchanged.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHostAddTime(String hostAddTime) {
        this.hostAddTime = hostAddTime;
    }

    public void setHostTotalIncome(String hostTotalIncome) {
        this.hostTotalIncome = hostTotalIncome;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public void setHostprice(String hostprice) {
        this.hostprice = hostprice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconStatus(String iconStatus) {
        this.iconStatus = iconStatus;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconUrlMiddle(String iconUrlMiddle) {
        this.iconUrlMiddle = iconUrlMiddle;
    }

    public void setIconUrlMininum(String iconUrlMininum) {
        this.iconUrlMininum = iconUrlMininum;
    }

    public void setIsSayHello(String isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOwnWords(String ownWords) {
        this.ownWords = ownWords;
    }

    public void setOwnWords2(String ownWords2) {
        this.ownWords2 = ownWords2;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReferee(int referee) {
        this.referee = referee;
    }

    public void setRegTime19(String regTime19) {
        this.regTime19 = regTime19;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSpokenLanguage(String spokenLanguage) {
        this.spokenLanguage = spokenLanguage;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserlx(int userlx) {
        this.userlx = userlx;
    }

    public void setVipDays(String vipDays) {
        this.vipDays = vipDays;
    }

    /**
     * Concatenates every field in declaration order, quoting String values and leaving ints bare.
     * An unset nickName shows as nickName='null' and an unset age as age=0. The password value
     * appears in the text like any other field.
     */
    @Override
    public String toString() {
        return "UserBase{" +
                "guid='" + guid + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", email='" + email + '\'' +
                ", icon='" + icon + '\'' +
                ", iconStatus='" + iconStatus + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconUrlMiddle='" + iconUrlMiddle + '\'' +
                ", iconUrlMininum='" + iconUrlMininum + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sign=" + sign +
                ", age=" + age +
                ", gender=" + gender +
                ", userType=" + userType +
                ", userlx=" + userlx +
                ", ownWords='" + ownWords + '\'' +
                ", ownWords2='" + ownWords2 + '\'' +
                ", spokenLanguage='" + spokenLanguage + '\'' +
                ", state=" + state +
                ", city='" + city + '\'' +
                ", fromChannel='" + fromChannel + '\'' +
                ", product='" + product + '\'' +
                ", baseProduct='" + baseProduct + '\'' +
                ", packageName='" + packageName + '\'' +
                ", regTime19='" + regTime19 + '\'' +
                ", language='" + language + '\'' +
                ", country=" + country +
                ", status=" + status +
                ", paid=" + paid +
                ", referee=" + referee +
                ", height='" + height + '\'' +
                ", distance='" + distance + '\'' +
                ", hostAddTime='" + hostAddTime + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", vipDays='" + vipDays + '\'' +
                ", hostprice='" + hostprice + '\'' +
                ", hostType='" + hostType + '\'' +
                ", hostTotalIncome='" + hostTotalIncome + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", photoCount=" + photoCount +
                ", isSayHello='" + isSayHello + '\'' +
                '}';
    }
}
