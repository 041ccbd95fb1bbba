/*
 * Wraps a UserDetail with an isSucceed string and an int kxlj, using plain accessors with no
 * defaults. Unlike UserInfo it has no isSuccess helper, so callers must test isSucceed themselves.
 */
package com.pelnozo.proo.model;

public class UserDetailforOther {
    private String isSucceed;
    private UserDetail userDetail;
    private int kxlj;

    public String getIsSucceed() {
        return isSucceed;
    }

    public int getKxlj() {
        return kxlj;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setKxlj(int kxlj) {
        this.kxlj = kxlj;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }
}
