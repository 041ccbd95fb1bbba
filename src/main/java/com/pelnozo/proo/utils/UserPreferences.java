/*
 * Declares a user profile store for the Treasure preferences library: the interface carries only
 * annotated getter and setter pairs plus clear(), and the annotations tell the library how to back
 * them. Each get and set pair names one stored value, and @Default gives the value returned when
 * it is unset.
 */
package com.pelnozo.proo.utils;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Default;
import com.baoyz.treasure.Preferences;

/**
 * Edit.COMMIT asks for writes to be committed synchronously, the same commit style that
 * UserInfoPreferences__Treasure uses for its own keys.
 */
@Preferences(edit = Preferences.Edit.COMMIT)
public interface UserPreferences {

    @Default("")
    String getUserId();

    void setUserId(String user_id);

    @Default("")
    String getAccount();
    void setAccount(String account);

    @Default("")
    String getPassWord();
    void setPassWord(String passWord);

    @Default("")
    String getNikename();
    void setNikename(String nikename);

    /**
     * The login state is kept as a String, not a boolean, so callers compare text to check it.
     */
    @Default("")
    String getlogin();
    void setlogin(String isLogin);

    @Default("")
    String getHeadImg();
    void setHeadImg(String headImg);

    @Default("")
    String getUserName();
    void setUserName(String userName);

    @Default("")
    String getHeight();
    void setHeight(String height);

    @Default("")
    String getRG();
    void setRG(String rg);

    @Default("")
    String getMarital();
    void setMarital(String marital);

    @Default("")
    String getHobby();
    void setHobby(String hobby);

    @Default("")
    String getSport();
    void setSport(String sport);

    @Default("")
    String getIntroduction();
    void setIntroduction(String introduction);

    @Default("")
    String getEducation();
    void setEducation(String education);

    @Default("")
    String getVocation();
    void setVocation(String vocation);

    /**
     * A blank line separates this getter from its setter, but they still form one get and set
     * pair.
     */
    @Default("")
    String getProvince();

    void setProvince(String province);

    @Default("")
    String getCity();
    void setCity(String city);

    @Default("")
    String getResidence();
    void setResidence(String residence);

    @Default("")
    Integer getAge();
    void setAge(Integer age);

    @Default("")
    Double getLongitude();
    void setLongitude(Double longitude);

    @Default("")
    Double getLatitude();
    void setLatitude(Double latitude);

    @Default("")
    String getCountry();
    void setCountry(String country);

    @Default("")
    String getisMonthly();
    void setisMonthly(String isMonthly);

    @Default("")
    String getlastMsgTime();
    void setlastMsgTime(String lastMsgTime);

    @Default("")
    String getWhere_sex();
    void setWhere_sex(String where_sex);

    @Default("")
    String getDating_time();
    void setDating_time(String dating_time);
    @Default("")
    String getDating_place();
    void setDating_place(String dating_place);
    @Default("")
    String getFrist_pay();
    void setFrist_pay(String frist_pay);
    @Default("")
    String getDater_characteristics();
    void setDater_characteristics(String dater_characteristics);
    @Default("")
    String getPersonal_characteristics();
    void setPersonal_characteristics(String personal_characteristics);
    @Default("")
    String getAttitude_about_sex();
    void setAttitude_about_sex(String attitude_about_sex);
    @Default("")
    String getLast_sex_time();
    void setLast_sex_time(String last_sex_time);
    @Default("")
    String getRelationship_expect();
    void setRelationship_expect(String relationship_expect);
    @Clear
    void clear();

}
