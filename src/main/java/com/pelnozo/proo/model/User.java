/*
 * Profile record for one user: nested objects (a UserBase, a MatcherInfo and a list of Image),
 * login details, and dozens of attributes, held as ints for coded or flag values and as Strings
 * for free text. The fields are private and reached through one getter and one setter each, which
 * store and return values as given, with no checks, no copies and no links between fields.
 * toString joins most fields into one line, masking the password and printing the rest as stored.
 */
package com.pelnozo.proo.model;

import java.util.List;

/**
 * 人物基本simple信息，相片List
 */
public class User {

    /**
     * Held by reference and null until setUserBaseEnglish is called. toString then prints
     * userBaseEnglish=null rather than failing.
     */
    private UserBase userBaseEnglish;
    /**
     * Same rule as userBaseEnglish: null by default, and printed through its own toString when
     * present.
     */
    private MatcherInfo matcherInfo;
    /**
     * Starts as null, not as an empty list, so code that iterates getListImage() must check for
     * null first.
     */
    private List<Image> listImage;
    private String account;
    /**
     * account and password are plain Strings with no null or empty checks. Only toString hides the
     * password, and getPassword returns the stored text unchanged.
     */
    private String password;
    /**
     * Kept as text; nothing in this class parses it or checks its format.
     */
    private String loginTime;
    /**
     * toString prints cardNo and mobile as stored; password is the only field it masks.
     */
    private String cardNo;
    private String mobile;
    private String name;
    /**
     * The birthday is text, and this class holds no age, so nothing is derived from it here.
     */
    private String birthday;
    /**
     * sign, occupation and relationship are int codes that start at 0 until a setter runs.
     */
    private int sign;
    private int occupation;
    /**
     * listHobby holds a single String, unlike listImage, which is a List. Any structure inside the
     * text is left to callers.
     */
    private String listHobby;
    private int relationship;
    private String homePlaceState;
    /**
     * These ints are codes set by callers. Each starts at 0, so 0 doubles as the value for never
     * set.
     */
    private int bloodId;
    private int loverTypeId;
    private int sexBefMarried;
    private int houseId;
    private int liveWithParentId;
    /**
     * charm is an int that the setter stores without range checks, so a negative value is kept as
     * given.
     */
    private int charm;
    private int diffAreaLoveId;
    private int weight;
    /**
     * The is* fields are ints rather than booleans, and their setters accept any int, so nothing
     * here limits them to 0 and 1.
     */
    private int isBeanUser;
    private int isMonthly;
    private int isVip;
    private int level;
    private int isAuthentication;
    /**
     * onlineState and isOnline are separate fields, and setting one leaves the other unchanged, so
     * they can disagree unless the caller sets both.
     */
    private int onlineState;
    private int isOnline;
    private int isFollow;
    private int isBlackList;
    private int isSayHello;
    private int isMatched;
    /**
     * followNum and the two counts below are plain ints with no lower bound; a negative value is
     * stored as given.
     */
    private int followNum;
    private int beanCurrencyCount;
    private int likeValueCurrentCount;
    private String nameState;
    private int monologueState;
    private int isMatchmakerUser;
    private int isVerifyIdentity;
    private int isVerifyServiceman;
    private int isShowLoveInsurance;
    /**
     * infoLevel and level are distinct ints, and nothing in this class relates them.
     */
    private int infoLevel;
    private int isBuyInsurance;
    private int isVerifyQQ;
    private int isVerifyMobile;
    /**
     * pets and sports are free text, while the habit fields that follow are int codes.
     */
    private String pets;
    private String sports;
    private int exerciseHabits;
    private int smoke;
    private int drink;
    /**
     * wantsKids, haveKids and howManyKids are independent. For example, setHowManyKids(2) with
     * haveKids left at 0 is stored without complaint.
     */
    private int wantsKids;
    private int haveKids;
    private int howManyKids;
    private int eyeColor;
    private int hairColor;
    /**
     * ethnicity is text, unlike the eye colour, hair colour, faith and politicalViews codes around
     * it.
     */
    private String ethnicity;
    private int faith;
    private int politicalViews;
    /**
     * expectedSexPlace, lastSex, sexAttritute and expectedSex have accessors but are left out of
     * toString, so their values never appear in its output.
     */
    private String expectedSexPlace;
    private String lastSex;
    private String sexAttritute;
    /**
     * books through travel are free-text Strings that toString prints in quotes, with null shown
     * as 'null'.
     */
    private String books;
    private String characteristics;
    private String foods;
    private String movies;
    private String music;
    private String travel;
    private String expectedSex;

    public String getAccount() {
        return account;
    }

    public int getBeanCurrencyCount() {
        return beanCurrencyCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBloodId() {
        return bloodId;
    }

    public String getBooks() {
        return books;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public int getCharm() {
        return charm;
    }

    public int getDiffAreaLoveId() {
        return diffAreaLoveId;
    }

    public int getDrink() {
        return drink;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public int getExerciseHabits() {
        return exerciseHabits;
    }

    public String getExpectedSex() {
        return expectedSex;
    }

    public String getExpectedSexPlace() {
        return expectedSexPlace;
    }

    public int getEyeColor() {
        return eyeColor;
    }

    public int getFaith() {
        return faith;
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getFoods() {
        return foods;
    }

    public int getHairColor() {
        return hairColor;
    }

    public int getHaveKids() {
        return haveKids;
    }

    public String getHomePlaceState() {
        return homePlaceState;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getHowManyKids() {
        return howManyKids;
    }

    public int getInfoLevel() {
        return infoLevel;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public int getIsBeanUser() {
        return isBeanUser;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public int getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsMatched() {
        return isMatched;
    }

    public int getIsMatchmakerUser() {
        return isMatchmakerUser;
    }

    public int getIsMonthly() {
        return isMonthly;
    }

    /**
     * Reports isOnline only; the separate onlineState is read through getOnlineState.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public int getIsShowLoveInsurance() {
        return isShowLoveInsurance;
    }

    public int getIsVerifyIdentity() {
        return isVerifyIdentity;
    }

    public int getIsVerifyMobile() {
        return isVerifyMobile;
    }

    public int getIsVerifyQQ() {
        return isVerifyQQ;
    }

    public int getIsVerifyServiceman() {
        return isVerifyServiceman;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLastSex() {
        return lastSex;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeValueCurrentCount() {
        return likeValueCurrentCount;
    }

    public String getListHobby() {
        return listHobby;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this User and by
     * anyone else holding the same list.
     */
    public List<Image> getListImage() {
        return listImage;
    }

    public int getLiveWithParentId() {
        return liveWithParentId;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public int getLoverTypeId() {
        return loverTypeId;
    }

    public MatcherInfo getMatcherInfo() {
        return matcherInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMonologueState() {
        return monologueState;
    }

    public String getMovies() {
        return movies;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public String getNameState() {
        return nameState;
    }

    public int getOccupation() {
        return occupation;
    }

    public int getOnlineState() {
        return onlineState;
    }

    /**
     * Returns the stored password in full; the masking in toString does not apply here.
     */
    public String getPassword() {
        return password;
    }

    public String getPets() {
        return pets;
    }

    public int getPoliticalViews() {
        return politicalViews;
    }

    public int getRelationship() {
        return relationship;
    }

    /**
     * This value can be read here even though toString never prints it.
     */
    public String getSexAttritute() {
        return sexAttritute;
    }

    public int getSexBefMarried() {
        return sexBefMarried;
    }

    public int getSign() {
        return sign;
    }

    public int getSmoke() {
        return smoke;
    }

    public String getSports() {
        return sports;
    }

    public String getTravel() {
        return travel;
    }

    /**
     * Returns the held UserBase instance itself, not a copy.
     */
    public UserBase getUserBaseEnglish() {
        return userBaseEnglish;
    }

    public int getWantsKids() {
        return wantsKids;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Each setter stores its argument as given, with no null checks, trimming or range checks, and
     * none of them changes any other field.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setBeanCurrencyCount(int beanCurrencyCount) {
        this.beanCurrencyCount = beanCurrencyCount;
    }

    /**
     * Any String, including null, is accepted as the birthday.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodId(int bloodId) {
        this.bloodId = bloodId;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public void setDiffAreaLoveId(int diffAreaLoveId) {
        this.diffAreaLoveId = diffAreaLoveId;
    }

    public void setDrink(int drink) {
        this.drink = drink;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setExerciseHabits(int exerciseHabits) {
        this.exerciseHabits = exerciseHabits;
    }

    public void setExpectedSex(String expectedSex) {
        this.expectedSex = expectedSex;
    }

    public void setExpectedSexPlace(String expectedSexPlace) {
        this.expectedSexPlace = expectedSexPlace;
    }

    public void setEyeColor(int eyeColor) {
        this.eyeColor = eyeColor;
    }

    public void setFaith(int faith) {
        this.faith = faith;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFoods(String foods) {
        this.foods = foods;
    }

    public void setHairColor(int hairColor) {
        this.hairColor = hairColor;
    }

    public void setHaveKids(int haveKids) {
        this.haveKids = haveKids;
    }

    public void setHomePlaceState(String homePlaceState) {
        this.homePlaceState = homePlaceState;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHowManyKids(int howManyKids) {
        this.howManyKids = howManyKids;
    }

    public void setInfoLevel(int infoLevel) {
        this.infoLevel = infoLevel;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIsBeanUser(int isBeanUser) {
        this.isBeanUser = isBeanUser;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public void setIsBuyInsurance(int isBuyInsurance) {
        this.isBuyInsurance = isBuyInsurance;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsMatched(int isMatched) {
        this.isMatched = isMatched;
    }

    public void setIsMatchmakerUser(int isMatchmakerUser) {
        this.isMatchmakerUser = isMatchmakerUser;
    }

    public void setIsMonthly(int isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setIsShowLoveInsurance(int isShowLoveInsurance) {
        this.isShowLoveInsurance = isShowLoveInsurance;
    }

    public void setIsVerifyIdentity(int isVerifyIdentity) {
        this.isVerifyIdentity = isVerifyIdentity;
    }

    public void setIsVerifyMobile(int isVerifyMobile) {
        this.isVerifyMobile = isVerifyMobile;
    }

    public void setIsVerifyQQ(int isVerifyQQ) {
        this.isVerifyQQ = isVerifyQQ;
    }

    public void setIsVerifyServiceman(int isVerifyServiceman) {
        this.isVerifyServiceman = isVerifyServiceman;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLastSex(String lastSex) {
        this.lastSex = lastSex;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeValueCurrentCount(int likeValueCurrentCount) {
        this.likeValueCurrentCount = likeValueCurrentCount;
    }

    public void setListHobby(String listHobby) {
        this.listHobby = listHobby;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here too.
     */
    public void setListImage(List<Image> listImage) {
        this.listImage = listImage;
    }

    public void setLiveWithParentId(int liveWithParentId) {
        this.liveWithParentId = liveWithParentId;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoverTypeId(int loverTypeId) {
        this.loverTypeId = loverTypeId;
    }

    public void setMatcherInfo(MatcherInfo matcherInfo) {
        this.matcherInfo = matcherInfo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonologueState(int monologueState) {
        this.monologueState = monologueState;
    }

    public void setMovies(String movies) {
        this.movies = movies;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * Only this field changes. toString shows ****** for any non-null value passed here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public void setPoliticalViews(int politicalViews) {
        this.politicalViews = politicalViews;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSexAttritute(String sexAttritute) {
        this.sexAttritute = sexAttritute;
    }

    public void setSexBefMarried(int sexBefMarried) {
        this.sexBefMarried = sexBefMarried;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    /**
     * Accepts null, which toString then prints as userBaseEnglish=null.
     */
    public void setUserBaseEnglish(UserBase userBaseEnglish) {
        this.userBaseEnglish = userBaseEnglish;
    }

    public void setWantsKids(int wantsKids) {
        this.wantsKids = wantsKids;
    }

    /**
     * Like the other setters, this stores weight without a range check, so 0 also means never set.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Builds one line from the fields in declaration order but skips isOnline, expectedSexPlace,
     * lastSex, sexAttritute and expectedSex. A new field needs its own line here to appear in the
     * output.
     */
    @Override
    public String toString() {
        // The password is masked by value: "secret" prints as password='******', while null prints
        // as password='null'. The output therefore shows whether a password is set, but never its
        // text or length.
        return "User{" +
                "userBaseEnglish=" + userBaseEnglish +
                ", matcherInfo=" + matcherInfo +
                ", listImage=" + listImage +
                ", account='" + account + '\'' +
                ", password='" + (password == null ? null : "******") + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sign=" + sign +
                ", occupation=" + occupation +
                ", listHobby='" + listHobby + '\'' +
                ", relationship=" + relationship +
                ", homePlaceState='" + homePlaceState + '\'' +
                ", bloodId=" + bloodId +
                ", loverTypeId=" + loverTypeId +
                ", sexBefMarried=" + sexBefMarried +
                ", houseId=" + houseId +
                ", liveWithParentId=" + liveWithParentId +
                ", charm=" + charm +
                ", diffAreaLoveId=" + diffAreaLoveId +
                ", weight=" + weight +
                ", isBeanUser=" + isBeanUser +
                ", isMonthly=" + isMonthly +
                ", isVip=" + isVip +
                ", level=" + level +
                ", isAuthentication=" + isAuthentication +
                ", onlineState=" + onlineState +
                ", isFollow=" + isFollow +
                ", isBlackList=" + isBlackList +
                ", isSayHello=" + isSayHello +
                ", isMatched=" + isMatched +
                ", followNum=" + followNum +
                ", beanCurrencyCount=" + beanCurrencyCount +
                ", likeValueCurrentCount=" + likeValueCurrentCount +
                ", nameState='" + nameState + '\'' +
                ", monologueState=" + monologueState +
                ", isMatchmakerUser=" + isMatchmakerUser +
                ", isVerifyIdentity=" + isVerifyIdentity +
                ", isVerifyServiceman=" + isVerifyServiceman +
                ", isShowLoveInsurance=" + isShowLoveInsurance +
                ", infoLevel=" + infoLevel +
                ", isBuyInsurance=" + isBuyInsurance +
                ", isVerifyQQ=" + isVerifyQQ +
                ", isVerifyMobile=" + isVerifyMobile +
                ", pets='" + pets + '\'' +
                ", sports='" + sports + '\'' +
                ", exerciseHabits=" + exerciseHabits +
                ", smoke=" + smoke +
                ", drink=" + drink +
                ", wantsKids=" + wantsKids +
                ", haveKids=" + haveKids +
                ", howManyKids=" + howManyKids +
                ", eyeColor=" + eyeColor +
                ", hairColor=" + hairColor +
                ", ethnicity='" + ethnicity + '\'' +
                ", faith=" + faith +
                ", politicalViews=" + politicalViews +
                ", books='" + books + '\'' +
                ", characteristics='" + characteristics + '\'' +
                ", foods='" + foods + '\'' +
                ", movies='" + movies + '\'' +
                ", music='" + music + '\'' +
                ", travel='" + travel + '\'' +
                '}';
    }
}
