/*
 * Result of a profile update: a success indicator held as a String, paired with the returned
 * UserBase. Each is null until set.
 */
package com.pelnozo.proo.model;

/**
 * 修改个人信息返回
 */
public class UpdateUserInfoEntity {

    private UserBase userBase;
    private String isSucceed;

    public String getIsSucceed() {
        return isSucceed;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    @Override
    public String toString() {
        // userBase is printed through its own toString, or as null when it is unset.
        return "UpdateUserInfoEntity{" +
                "userBase=" + userBase +
                ", isSucceed='" + isSucceed + '\'' +
                '}';
    }
}
