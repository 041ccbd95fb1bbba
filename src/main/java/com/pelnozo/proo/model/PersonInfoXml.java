/*
 * Keeps a user profile as string entries in one SharedPreferences file, named by XML_NAME and
 * keyed by the constants declared below, and offers three ways to reach it. getPersonInfo reads
 * every profile key into the object from PersonInfo.getInstance(), and getPlatformJsonString
 * serializes that freshly read object. setPlatfromInfo writes back only nine of the fields and
 * skips empty values, so stored data is merged rather than replaced. The instance getters and
 * setters each touch one key and cache nothing, so they, the static methods and any other code
 * using the same file and key all see one shared store. A separate preference file holds per-key
 * first-chat flags.
 */
package com.pelnozo.proo.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.utils.SharedPreferenceUtil;
import com.pelnozo.proo.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance fields, so every instance reads and writes the same stored values, and creating
 * one is only a way to reach the per-key accessors.
 */
public class PersonInfoXml {

    /**
     * Name of the preferences file that holds every profile key; changing it makes every read and
     * write go to a different file, so values saved under the old name are no longer seen.
     */
    public final static String XML_NAME = "person_info";

    /**
     * The string, not the constant's name, is what gets persisted, so editing any of these strings
     * leaves values already saved under the old string unreachable. Casing is mixed (lowercase for
     * email, bodytype and realname, uppercase for the rest) and must be kept exactly as it is.
     */
    public final static String EMAIL                    = "email";
    public final static String BODYTYPE                 = "bodytype";
    public final static String LANGUAGE                 = "LANGUAGE";
    public final static String REALNAME                 = "realname";
    public final static String PETS                     = "PETS";
    public final static String SPORTS                   = "SPORTS";
    public final static String EXERCISEHABITS           = "EXERCISEHABITS";
    public final static String SMOKE                    = "SMOKE";
    public final static String DRINK                    = "DRINK";
    public final static String HAVEKIDS                 = "HAVEKIDS";
    public final static String HOWMANYKIDS              = "HOWMANYKIDS";
    public final static String EYECOLOR                 = "EYECOLOR";
    public final static String HAIRCOLOR                = "HAIRCOLOR";
    public final static String ETHNICITY               = "ETHNICITY";
    public final static String FAITH                    = "FAITH";
    public final static String POLITICALVIEWS           = "POLITICALVIEWS";
    public final static String SEX                      = "SEX";
    public final static String USERNAME                 = "USERNAME";
    public final static String PASSWORD                 = "PASSWORD";
    public final static String MONOLOGUE                = "MONOLOGUE";
    public final static String NICKNAME                 = "NICKNAME";
    public final static String LISTHOBBY                = "LISTHOBBY";
    public final static String CONSTELLATIONID          = "CONSTELLATIONID";
    public final static String HEIGHT                   = "HEIGHT";
    public final static String OCCUPATION               = "OCCUPATION";
    public final static String INCOME                   = "INCOME";
    public final static String MARITALSTATUS            = "MARITALSTATUS";
    public final static String CHILDSTATUS              = "CHILDSTATUS";
    public final static String MATCHERINFO              = "MATCHERINFO";
    public final static String BIRTHDAY                 = "BIRTHDAY";
    public final static String AREA                     = "AREA";
    public final static String EDUCATION                = "EDUCATION";
    public final static String PERSONAL_CHARACTERISTICS = "PERSONAL_CHARACTERISTICS";
    public final static String DATER_CHARACTERISTICS = "DATER_CHARACTERISTICS";
    public final static String LAST_SEX_TIME= "LAST_SEX_TIME";
    public final static String ATTITUDE_ABOUT_SEX= "ATTITUDE_ABOUT_SEX";
    public final static String DATING_PLACE = "DATING_PLACE";
    public final static String DATING_TIME = "DATING_TIME";
    /**
     * Carried into and out of PersonInfo through getFrist_pay and setFrist_pay; the stored key
     * string is FIRST_PAY.
     */
    public final static String FIRST_PAY= "FIRST_PAY";
    public final static String RELATIONSHIP_EXPECT= "RELATIONSHIP_EXPECT";
    public final static String WHERE_SEX= "WHERE_SEX";

    /**
     * Copies each stored profile key into the object from PersonInfo.getInstance() and returns
     * that same object. Every setter is called even when the key was never saved, with null passed
     * as the default, so any value the object held before is overwritten by whatever
     * getStringValue yields for a missing key.
     */
    public static PersonInfo getPersonInfo() {
        PersonInfo mPersonInfo = PersonInfo.getInstance();
        // Utils.getApp() supplies the context for each of the 41 reads. Their order has no effect,
        // because each setter takes its own independent key.
        mPersonInfo.setEmail(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EMAIL, null));
        mPersonInfo.setBodyType(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, BODYTYPE, null));
        mPersonInfo.setLanguage(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LANGUAGE, null));
        mPersonInfo.setRealName(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, REALNAME, null));
        mPersonInfo.setPets(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PETS, null));
        mPersonInfo.setSports(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SPORTS, null));
        mPersonInfo.setExerciseHabits(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EXERCISEHABITS, null));
        mPersonInfo.setSmoke(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SMOKE, null));
        mPersonInfo.setDrink(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DRINK, null));
        mPersonInfo.setHaveKids(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HAVEKIDS, null));
        mPersonInfo.setHowManyKids(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HOWMANYKIDS, null));
        mPersonInfo.setEyeColor(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EYECOLOR, null));
        mPersonInfo.setHairColor(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HAIRCOLOR, null));
        mPersonInfo.setEthnicity(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, ETHNICITY, null));
        mPersonInfo.setFaith(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, FAITH, null));
        mPersonInfo.setPoliticalViews(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, POLITICALVIEWS, null));
        mPersonInfo.setSex(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SEX, null));
        mPersonInfo.setUserName(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, USERNAME, null));
        mPersonInfo.setPassword(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PASSWORD, null));
        mPersonInfo.setMonologue(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MONOLOGUE, null));
        mPersonInfo.setNickName(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, NICKNAME, null));
        mPersonInfo.setListHobby(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LISTHOBBY, null));
        mPersonInfo.setConstellationId(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, CONSTELLATIONID, null));
        mPersonInfo.setHeight(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HEIGHT, null));
        mPersonInfo.setOccupation(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, OCCUPATION, null));
        mPersonInfo.setIncome(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, INCOME, null));
        mPersonInfo.setMaritalStatus(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MARITALSTATUS, null));
        mPersonInfo.setChildStatus(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, CHILDSTATUS, null));
        mPersonInfo.setMatcherInfo(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MATCHERINFO, null));
        mPersonInfo.setBirthday(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, BIRTHDAY, null));
        mPersonInfo.setArea(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, AREA, null));
        mPersonInfo.setEducation(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EDUCATION, null));
        // The nine keys from here to the end of the method are exactly the ones setPlatfromInfo
        // writes back, so they round-trip through that method and getPersonInfo.
        mPersonInfo.setPersonal_characteristics(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PERSONAL_CHARACTERISTICS, null));
        mPersonInfo.setDater_characteristics(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATER_CHARACTERISTICS, null));
        mPersonInfo.setLast_sex_time(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LAST_SEX_TIME, null));
        mPersonInfo.setAttitude_about_sex(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, ATTITUDE_ABOUT_SEX, null));
        mPersonInfo.setDating_place(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATING_PLACE, null));
        mPersonInfo.setDating_time(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATING_TIME, null));
        mPersonInfo.setFrist_pay(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, FIRST_PAY, null));
        mPersonInfo.setRelationship_expect(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, RELATIONSHIP_EXPECT, null));
        mPersonInfo.setWhere_sex(SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, WHERE_SEX, null));
        return mPersonInfo;
    }

    /**
     * Merges the nine platform fields of mPersonInfo into storage. A null argument does nothing,
     * and each null or empty field is skipped, so the value already stored under that key is kept.
     * Example: if getDating_time() returns "" and DATING_TIME already holds a value, that value
     * survives and the next getPersonInfo still reads it. No other profile key is ever written
     * here.
     */
    public static void setPlatfromInfo(PersonInfo mPersonInfo){
        if (mPersonInfo!=null){
            // Each field is saved on its own with no dependency between keys, so the order of
            // these calls does not change the result.
            saveIfNotEmpty(PERSONAL_CHARACTERISTICS,mPersonInfo.getPersonal_characteristics());
            saveIfNotEmpty(DATER_CHARACTERISTICS,mPersonInfo.getDater_characteristics());
            saveIfNotEmpty(DATING_TIME,mPersonInfo.getDating_time());
            saveIfNotEmpty(DATING_PLACE,mPersonInfo.getDating_place());
            saveIfNotEmpty(FIRST_PAY,mPersonInfo.getFrist_pay());
            saveIfNotEmpty(RELATIONSHIP_EXPECT,mPersonInfo.getRelationship_expect());
            saveIfNotEmpty(LAST_SEX_TIME,mPersonInfo.getLast_sex_time());
            saveIfNotEmpty(ATTITUDE_ABOUT_SEX,mPersonInfo.getAttitude_about_sex());
            saveIfNotEmpty(WHERE_SEX,mPersonInfo.getWhere_sex());
        }
    }

    /**
     * Builds a one-entry map, so the output is an object with a single "PersonInfo" member, e.g.
     * {"PersonInfo":{...}}. The profile is read fresh from storage on each call, so anything saved
     * earlier through setPlatfromInfo or the setters is included. With fastjson's default
     * settings, properties whose value is null are left out of the output.
     */
    public static String getPlatformJsonString(){
        Map<String,Object> dataMap = new HashMap<String,Object>();
        dataMap.put("PersonInfo",PersonInfoXml.getPersonInfo());
        return JSON.toJSONString(dataMap);
    }

    /**
     * Flags live in their own "is_first_into_chat" file, keyed by the caller's string, and default
     * to true. Example: isFirstInfoChat("a") returns true until setFirstIntoChat("a") has run,
     * then false; a different key such as "b" still returns true.
     */
    public static boolean isFirstInfoChat(String str){
        return  SharedPreferenceUtil.getBooleanValue(Utils.getApp(),"is_first_into_chat",str,true);
    }
    /**
     * Stores false under the given key, which is the only value this class ever writes to that
     * file, so a flag here can only go from true to false.
     */
    public static void setFirstIntoChat(String from){
        SharedPreferenceUtil.setBooleanValue(Utils.getApp(),"is_first_into_chat",from,false);
    }


    /**
     * Used only by setPlatfromInfo. It writes the value when it has at least one character, and
     * otherwise returns without touching storage, so it can add or replace a value but never clear
     * one.
     */
    private static void saveIfNotEmpty(String key,String value){
        // TextUtils.isEmpty is true both for null and for a zero-length string, so both are
        // skipped. A value made only of spaces, such as " ", has length 1 and is stored.
        if (!TextUtils.isEmpty(value) && !"".equals(value)){
            SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME,key,value);
        }
    }

    /**
     * Each instance accessor goes straight to storage on every call. A getter therefore returns
     * whatever the last write to that key stored, whether it came from a setter here,
     * setPlatfromInfo or other code using the same file and key.
     */
    public String getEmail(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EMAIL, null);
    }

     /**
      * Writes unconditionally, unlike saveIfNotEmpty, so an empty string passed here replaces the
      * stored email. What happens with null depends on SharedPreferenceUtil.setStringValue.
      */
     public void setEmail(String value){
         SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, EMAIL, value);
     }

    public String getBodyType(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, BODYTYPE, null);
    }

    public void setBodyType(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, BODYTYPE, value);
    }

    public String getLanguage(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LANGUAGE, null);
    }

    public void setLanguage(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, LANGUAGE, value);
    }

    public String getRealName(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, REALNAME, null);
    }

    public void setRealName(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, REALNAME, value);
    }

    public String getPets(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PETS, null);
    }

    public void setPets(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, PETS, value);
    }

    public String getSports(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SPORTS, null);
    }

    public void setSports(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, SPORTS, value);
    }

    public String getExerciseHabits(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EXERCISEHABITS, null);
    }

    public void setExerciseHabits(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, EXERCISEHABITS, value);
    }

    public String getSmoke(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SMOKE, null);
    }

    public void setSmoke(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, SMOKE, value);
    }

    public String getDrink(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DRINK, null);
    }

    public void setDrink(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, DRINK, value);
    }

    /**
     * HAVEKIDS and HOWMANYKIDS are separate keys, and nothing here keeps them consistent; setting
     * one leaves the other as it was.
     */
    public String getHaveKids(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HAVEKIDS, null);
    }

    public void setHaveKids(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, HAVEKIDS, value);
    }

    public String getHowManyKids(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HOWMANYKIDS, null);
    }

    public void setHowManyKids(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, HOWMANYKIDS, value);
    }

    public String getEyeColor(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EYECOLOR, null);
    }

    public void setEyeColor(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, EYECOLOR, value);
    }

    public String getHairColor(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HAIRCOLOR, null);
    }

    public void setHairColor(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, HAIRCOLOR, value);
    }

    public String getEthnicity(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, ETHNICITY, null);
    }

    public void setEthnicity(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, ETHNICITY, value);
    }

    public String getFaith(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, FAITH, null);
    }

    public void setFaith(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, FAITH, value);
    }

    public String getPoliticalViews(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, POLITICALVIEWS, null);
    }

    public void setPoliticalViews(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, POLITICALVIEWS, value);
    }

    public String getSex(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, SEX, null);
    }

    public void setSex(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, SEX, value);
    }

    public String getUserName(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, USERNAME, null);
    }

    public void setUserName(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, USERNAME, value);
    }

    public String getPassword(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PASSWORD, null);
    }

    public void setPassword(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, PASSWORD, value);
    }

    public String getMonologue(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MONOLOGUE, null);
    }

    public void setMonologue(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, MONOLOGUE, value);
    }

    public String getNickName(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, NICKNAME, null);
    }

    public void setNickName(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, NICKNAME, value);
    }

    public String getListHobby(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LISTHOBBY, null);
    }

    public void setListHobby(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, LISTHOBBY, value);
    }

    public String getConstellationId(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, CONSTELLATIONID, null);
    }

    public void setConstellationId(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, CONSTELLATIONID, value);
    }

    /**
     * Height is kept as a string, and no parsing or unit handling happens here, so any numeric
     * conversion is left to the caller.
     */
    public String getHeight(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, HEIGHT, null);
    }

    public void setHeight(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, HEIGHT, value);
    }

    public String getOccupation(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, OCCUPATION, null);
    }

    public void setOccupation(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, OCCUPATION, value);
    }

    public String getIncome(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, INCOME, null);
    }

    public void setIncome(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, INCOME, value);
    }

    public String getMaritalStatus(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MARITALSTATUS, null);
    }

    public void setMaritalStatus(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, MARITALSTATUS, value);
    }

    public String getChildStatus(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, CHILDSTATUS, null);
    }

    public void setChildStatus(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, CHILDSTATUS, value);
    }

    public String getMatcherInfo(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, MATCHERINFO, null);
    }

    public void setMatcherInfo(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, MATCHERINFO, value);
    }

    /**
     * The birthday string is stored and returned as given, with no format check.
     */
    public String getBirthday(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, BIRTHDAY, null);
    }

    public void setBirthday(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, BIRTHDAY, value);
    }

    public String getArea(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, AREA, null);
    }

    public void setArea(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, AREA, value);
    }

    public String getEducation(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, EDUCATION, null);
    }

    public void setEducation(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, EDUCATION, value);
    }

    public String getPersonal_characteristics(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, PERSONAL_CHARACTERISTICS, null);
    }

    /**
     * This setter writes even an empty value. setPlatfromInfo, which writes the same key, skips
     * empty ones.
     */
    public void setPersonal_characteristics(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, PERSONAL_CHARACTERISTICS, value);
    }

    public String getDater_characteristics(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATER_CHARACTERISTICS, null);
    }

    public void setDater_characteristics(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, DATER_CHARACTERISTICS, value);
    }

    /**
     * Reads the same key that setPlatfromInfo fills when the incoming value is non-empty.
     */
    public String getLast_sex_time(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, LAST_SEX_TIME, null);
    }

    public void setLast_sex_time(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, LAST_SEX_TIME, value);
    }

    public String getAttitude_about_sex(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, ATTITUDE_ABOUT_SEX, null);
    }

    public void setAttitude_about_sex(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, ATTITUDE_ABOUT_SEX, value);
    }

    public String getDating_place(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATING_PLACE, null);
    }

    /**
     * Writes the same DATING_PLACE key that setPlatfromInfo merges, so whichever call runs last
     * decides the stored value.
     */
    public void setDating_place(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, DATING_PLACE, value);
    }

    public String getDating_time(){
        return SharedPreferenceUtil.getStringValue(Utils.getApp(), XML_NAME, DATING_TIME, null);
    }

    /**
     * A direct write like this one is the only path in this class that can set DATING_TIME to an
     * empty string.
     */
    public void setDating_time(String value){
        SharedPreferenceUtil.setStringValue(Utils.getApp(), XML_NAME, DATING_TIME, value);
    }
}
