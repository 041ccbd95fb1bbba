/*
 * Result of an image upload: a success indicator and a message, both as Strings, plus the
 * resulting UserPhoto2, all printed together by toString.
 */
package com.pelnozo.proo.model;

/**
 * 上传图片返回
 */
public class UpLoadImgEntitiy {

    /**
     * isSucceed and msg are public, so callers can read or write them directly as well as through
     * the accessors. Both paths reach the same field, and isSucceed is text rather than a boolean.
     */
    public String isSucceed;
    public String msg;
    private UserPhoto2 userPhoto;

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public UserPhoto2 getUserPhoto() {
        return userPhoto;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserPhoto(UserPhoto2 userPhoto) {
        this.userPhoto = userPhoto;
    }

    @Override
    public String toString() {
        return "UpLoadImgEntitiy{" +
                "isSucceed='" + isSucceed + '\'' +
                ", msg='" + msg + '\'' +
                ", userPhoto=" + userPhoto +
                '}';
    }
}
