/*
 * Mutable holder for the profile values a user edits: a nickname, free text, a birthday and a
 * spoken language as Strings, and age, body measures, location and numeric ids as ints. Callers
 * fill it through the setters, and UploadInfoParams carries one instance of it. Nothing here
 * validates the values or links one to another, and toString prints every field.
 */
package com.pelnozo.proo.model;

/**
 * 修改个人信息model
 */
public class UpDateUserInfo {

    private String nickName;
    /**
     * Age and birthday are stored separately and neither setter derives or checks the other, so a
     * caller that changes one must also set the other to keep them in step.
     */
    private int age;
    /**
     * This is the only field with a starting value. A new instance reports "English" here, while
     * every int starts at 0 and nickName, ownWords and birthday start as null.
     */
    private String spokenLanguage = "English";
    /**
     * state and country are numeric codes, not names. An unset one reads 0, which cannot be told
     * apart from a real code of 0.
     */
    private int state;
    private int country;
    private String ownWords;
    private int weight;
    /**
     * The four ids follow the same rule: any int is accepted, and 0 also stands for never set.
     */
    private int incomeId;
    private int relationshipId;
    private int occupationId;
    private int educationId;
    private int height;
    private String birthday;
    private int sign;

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCountry() {
        return country;
    }

    public int getEducationId() {
        return educationId;
    }

    public int getHeight() {
        return height;
    }

    public int getIncomeId() {
        return incomeId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public String getOwnWords() {
        return ownWords;
    }

    public int getRelationshipId() {
        return relationshipId;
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

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public void setOwnWords(String ownWords) {
        this.ownWords = ownWords;
    }

    public void setRelationshipId(int relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    /**
     * Passing null replaces the "English" default, and toString then prints spokenLanguage='null'.
     */
    public void setSpokenLanguage(String spokenLanguage) {
        this.spokenLanguage = spokenLanguage;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, and a null String still prints
        // inside the quotes. For example, a fresh instance gives nickName='null', age=0,
        // spokenLanguage='English'.
        return "UpDateUserInfo{" +
                "nickName='" + nickName + '\'' +
                ", age=" + age +
                ", spokenLanguage='" + spokenLanguage + '\'' +
                ", state=" + state +
                ", country=" + country +
                ", ownWords='" + ownWords + '\'' +
                ", weight=" + weight +
                ", incomeId=" + incomeId +
                ", relationshipId=" + relationshipId +
                ", occupationId=" + occupationId +
                ", educationId=" + educationId +
                ", height=" + height +
                ", birthday='" + birthday + '\'' +
                ", sign=" + sign +
                '}';
    }
}
