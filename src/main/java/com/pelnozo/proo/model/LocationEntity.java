/*
 * Carries a city and a country name together with isSucceed and msg reply strings. All four are
 * plain strings with pass-through accessors, and the class does not extend BaseModel.
 */
package com.pelnozo.proo.model;

public class LocationEntity {

    private String city;
    private String country;
    private String isSucceed;
    private String msg;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
