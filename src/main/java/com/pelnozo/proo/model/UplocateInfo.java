/*
 * Two String fields with plain accessors. With no toString override, printing an instance shows
 * Object's default class-and-hash form.
 */
package com.pelnozo.proo.model;

/**
 * 同步用户位置
 */
public class UplocateInfo {

    private String err;
    private String isSucceed;

    public String getErr() {
        return err;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }
}
