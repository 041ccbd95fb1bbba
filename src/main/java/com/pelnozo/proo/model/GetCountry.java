package com.pelnozo.proo.model;

/**
 * Reply of rocket/sys/getCountry.json: data.country is the English name of the caller's country.
 */
public class GetCountry extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }
}
