/*
 * Holds one place as ten string fields, filled through the setters and turned into JSON through
 * the getters. Each pair stores and returns its value without checks, so a field never set stays
 * null.
 */
package com.pelnozo.proo.model;

/**
 * The place sent by sys/uploadLocation.json as {"locationInfo":{...}} (fastjson reads the getters).
 */
public class LocationInfo {

    /**
     * The JSON keys come from the getter names, so renaming a getter also renames the key sent in
     * the upload.
     */
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    /**
     * Latitude and longitude are strings, so the text given to the setters is sent exactly as it
     * is, with no number formatting or range check here.
     */
    private String latitude;
    private String longitude;

    /**
     * The getters and setters keep no other state and do not depend on each other, so they can be
     * called in any order.
     */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
