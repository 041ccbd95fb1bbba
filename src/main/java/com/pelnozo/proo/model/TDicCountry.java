/*
 * Holds one country or region entry: id, name, language, URL, add time, type, a used value, short,
 * English and numeric codes, a square URL and a selection flag. The ten-argument constructor fills
 * every field except squareUrl and select, and those two change only through their setters.
 */
package com.pelnozo.proo.model;

public class TDicCountry {

    private Long guid;

    private String name;

    private String language;

    private String url;

    /**更新时间**/
    private String addTime;

    private Integer type;

    /**
     * Boxed Byte, so it can be null; unboxing it without a check throws NullPointerException.
     */
    private Byte used;

    private String countryShort;

    private String countryEnglish;

    /**
     * Kept as a String, so a numeric code with leading zeros keeps them.
     */
    private String countryNum;

    /**
     * 地区地理位置的parame
     */
    private String squareUrl;


    /**
     * Primitive, so it starts false and never holds null, unlike the boxed fields above.
     */
    private boolean select;//是否被选定

    public TDicCountry() {
    }

    /**
     * Stores every argument without checks, so a null passed for any boxed or String parameter is
     * kept as given.
     */
    public TDicCountry(Long guid, String name, String language, String url, String addTime, Integer type, Byte used, String countryShort, String countryEnglish, String countryNum) {
        this.guid = guid;
        this.name = name;
        this.language = language;
        this.url = url;
        this.addTime = addTime;
        this.type = type;
        this.used = used;
        this.countryShort = countryShort;
        this.countryEnglish = countryEnglish;
        this.countryNum = countryNum;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getCountryEnglish() {
        return countryEnglish;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public Long getGuid() {
        return guid;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getSquareUrl() {
        return squareUrl;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Byte getUsed() {
        return used;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so bean-style tools see the
     * property as select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCountryEnglish(String countryEnglish) {
        this.countryEnglish = countryEnglish;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSquareUrl(String squareUrl) {
        this.squareUrl = squareUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsed(Byte used) {
        this.used = used;
    }
}
