/*
 * Holds one location record at four levels (country, province, city and area), each with a name
 * and, below country, a numeric id, plus two int index fields. Getters and setters pass values
 * straight through, and toString renders all nine fields.
 */
package com.pelnozo.proo.model;

public class Area {
    /**
     * Fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the setters.
     */
    String country;
    int provinceId;
    String provinceName;
    int cityId;

    @Override
    public String toString() {
        // Fields that were never set print as null for strings and 0 for ints; for example, a
        // fresh Area shows country='null', provinceId=0.
        return "Area{" +
                "country='" + country + '\'' +
                ", provinceId=" + provinceId +
                ", provinceName='" + provinceName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", areaIndex=" + areaIndex +
                ", cityIndex=" + cityIndex +
                '}';
    }

    /**
     * These five fields are declared below toString; Java lets methods use fields declared later
     * in the class.
     */
    String cityName;
    int areaId;
    String areaName;
    int areaIndex;
    int cityIndex;


    public int getAreaId() {
        return areaId;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
