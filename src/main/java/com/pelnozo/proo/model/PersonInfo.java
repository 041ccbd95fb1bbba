/*
 * Holds one user's profile as a single shared object whose profile attributes are all Strings,
 * ranging from login credentials through appearance and habits to dating preferences. Callers
 * reach it only through getInstance, which builds the object on the first call and returns that
 * same object afterwards. A value stored through any setter is therefore what later getter calls
 * elsewhere in the process read, until it is set again. Fields start as null, and nothing here
 * parses, checks or converts them. Each setter keeps the reference it is given and each getter
 * hands it back. There is no reset, so replacing a profile means overwriting every field that
 * should change.
 */
package com.pelnozo.proo.model;

public class PersonInfo {
    /**
     * The single instance. It stays null until the first getInstance call, and no code here clears
     * it afterwards.
     */
    private static PersonInfo personInfo;
    /**
     * Credentials live on the same shared object as the profile data, so whatever setUserName and
     * setPassword store can be read by any code that calls getInstance.
     */
    private String userName;
    private String password;
    private String nickName;
    private String realName;
    /**
     * Kept as free text like the other fields, with no allowed values or format enforced, so code
     * that compares values must agree on the exact strings used.
     */
    private String sex;//性别
    private String birthday;//生日
    private String email;
    private String maritalStatus;//婚姻
    private String childStatus;
    private String bodyType;//体型
    /**
     * A String rather than a number, so sorting or comparing heights needs parsing by the caller,
     * and null means the height has not been set.
     */
    private String height;//身高
    private String eyeColor;//眼睛颜色
    private String hairColor;//头发颜色
    private String ethnicity;
    private String faith;
    private String monologue;//独白
    /**
     * A single String even though the name suggests a list, so any separator between hobbies is
     * whatever the caller put in.
     */
    private String listHobby;//爱好
    private String occupation;//职务
    private String education;//教育
    private String income;//收入
    private String area;//地区
    private String language;
    private String matcherInfo;
    private String haveKids;
    private String howManyKids;
    private String drink;//饮酒
    private String exerciseHabits;//锻炼习惯
    private String smoke;//抽烟
    private String sports;//运动
    private String politicalViews;
    private String pets;
    private String personal_characteristics;
    private String dater_characteristics;
    private String dating_time;
    private String dating_place;
    private String where_sex;
    private String relationship_expect;
    private String frist_pay;
    private String attitude_about_sex;
    private String constellationId;
    private String last_sex_time;

    /**
     * Private so that no code outside the class can create a second profile object, which leaves
     * getInstance as the only way to obtain one.
     */
    private PersonInfo() {

    }


    /**
     * Synchronized on the class so that two threads calling at once cannot both see null and each
     * create an object. Because nothing else assigns the field, every call after the first returns
     * the same reference.
     */
    public synchronized static PersonInfo getInstance(){
        // Creation is lazy: the object exists only once something first asks for it.
        if (personInfo == null){
            personInfo = new PersonInfo();
        }
        return personInfo;
    }

    /**
     * Returns null for any field that has not been set yet, since no defaults are assigned
     * anywhere in the class.
     */
    public String getArea() {
        return area;
    }

    public String getAttitude_about_sex() {
        return attitude_about_sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public String getConstellationId() {
        return constellationId;
    }

    public String getDater_characteristics() {
        return dater_characteristics;
    }

    public String getDating_place() {
        return dating_place;
    }

    public String getDating_time() {
        return dating_time;
    }

    public String getDrink() {
        return drink;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getExerciseHabits() {
        return exerciseHabits;
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public String getFaith() {
        return faith;
    }

    public String getFrist_pay() {
        return frist_pay;
    }

    public String getHairColor() {
        return hairColor;
    }

    public String getHaveKids() {
        return haveKids;
    }

    public String getHeight() {
        return height;
    }

    public String getHowManyKids() {
        return howManyKids;
    }

    public String getIncome() {
        return income;
    }

    public String getLanguage() {
        return language;
    }

    public String getLast_sex_time() {
        return last_sex_time;
    }

    public String getListHobby() {
        return listHobby;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMatcherInfo() {
        return matcherInfo;
    }

    public String getMonologue() {
        return monologue;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    /**
     * Returns the stored value exactly as the setter received it, with nothing transformed in
     * between.
     */
    public String getPassword() {
        return password;
    }

    public String getPersonal_characteristics() {
        return personal_characteristics;
    }

    public String getPets() {
        return pets;
    }

    public String getPoliticalViews() {
        return politicalViews;
    }

    public String getRealName() {
        return realName;
    }

    public String getRelationship_expect() {
        return relationship_expect;
    }

    public String getSex() {
        return sex;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getSports() {
        return sports;
    }

    public String getUserName() {
        return userName;
    }

    public String getWhere_sex() {
        return where_sex;
    }

    /**
     * Setters accept any value, including null or an empty string. Passing null makes the matching
     * getter report the field as unset again.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setAttitude_about_sex(String attitude_about_sex) {
        this.attitude_about_sex = attitude_about_sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    public void setConstellationId(String constellationId) {
        this.constellationId = constellationId;
    }

    public void setDater_characteristics(String dater_characteristics) {
        this.dater_characteristics = dater_characteristics;
    }

    public void setDating_place(String dating_place) {
        this.dating_place = dating_place;
    }

    public void setDating_time(String dating_time) {
        this.dating_time = dating_time;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setExerciseHabits(String exerciseHabits) {
        this.exerciseHabits = exerciseHabits;
    }

    public void setEyeColor(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public void setFrist_pay(String frist_pay) {
        this.frist_pay = frist_pay;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public void setHaveKids(String haveKids) {
        this.haveKids = haveKids;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHowManyKids(String howManyKids) {
        this.howManyKids = howManyKids;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLast_sex_time(String last_sex_time) {
        this.last_sex_time = last_sex_time;
    }

    public void setListHobby(String listHobby) {
        this.listHobby = listHobby;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMatcherInfo(String matcherInfo) {
        this.matcherInfo = matcherInfo;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Overwrites the credential held on the shared object, and the next getPassword call returns
     * this value to whoever makes it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonal_characteristics(String personal_characteristics) {
        this.personal_characteristics = personal_characteristics;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public void setPoliticalViews(String politicalViews) {
        this.politicalViews = politicalViews;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRelationship_expect(String relationship_expect) {
        this.relationship_expect = relationship_expect;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The value replaces the previous one outright, with no merging or appending, as it does in
     * every setter in the class.
     */
    public void setWhere_sex(String where_sex) {
        this.where_sex = where_sex;
    }
}
