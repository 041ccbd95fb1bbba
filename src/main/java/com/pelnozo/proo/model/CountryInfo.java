/*
 * Adds a list of TDicCountry entries to the inherited status and message; the accessors are named
 * getCountry and setCountry while the field is countrys.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class CountryInfo extends BaseModel {

    private List<TDicCountry> countrys;

    public CountryInfo() {
    }

    public CountryInfo(List<TDicCountry> countrys) {
        this.countrys = countrys;
    }

    public List<TDicCountry> getCountry() {
        return countrys;
    }

    public void setCountry(List<TDicCountry> country) {
        this.countrys = country;
    }

}
