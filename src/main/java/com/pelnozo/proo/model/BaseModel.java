/*
 * Carries a reply status as the string isSucceed and a message as msg; CountryInfo extends it to
 * add a country list.
 */
package com.pelnozo.proo.model;

public class BaseModel {

    /**
     * isSucceed : false
     * msg : 条件错误
     */

    private String isSucceed;
    private String msg;

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
