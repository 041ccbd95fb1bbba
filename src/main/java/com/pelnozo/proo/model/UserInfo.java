/*
 * Carries a message, an isSucceed string, a token, an int islj and a UserDetail payload, with
 * plain accessors plus isSuccess for reading the outcome.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String msg;
    private UserDetail userDetail;
    private int islj;
    private String isSucceed;
    private String token;


    public String getIsSucceed() {
        return isSucceed;
    }

    public int getIslj() {
        return islj;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Success means isSucceed equals exactly "1", so null, "0", "true" and " 1" all give false;
     * calling equals on the literal keeps a null field from throwing.
     */
    public boolean isSuccess() {
        return "1".equals(isSucceed);
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setIslj(int islj) {
        this.islj = islj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * The output starts with the label LoginAppEntitiy, not UserInfo, so logged instances have to
     * be searched for under that label.
     */
    @Override
    public String toString() {
        return "LoginAppEntitiy{" +
                "msg='" + msg + '\'' +
                ", userDetail=" + userDetail +
                ", islj=" + islj +
                ", isSucceed='" + isSucceed + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
