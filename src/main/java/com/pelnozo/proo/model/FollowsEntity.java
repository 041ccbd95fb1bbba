/*
 * Pairs a string isSucceed status with a list of UserBase entries; toString prints both, and the
 * list renders through each element's own toString.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class FollowsEntity {
    @Override
    public String toString() {
        return "FollowsEntity{" +
                "isSucceed='" + isSucceed + '\'' +
                ", listUser=" + listUser +
                '}';
    }

    private String isSucceed;
    private List<UserBase> listUser;

    public String getIsSucceed() {
        return isSucceed;
    }

    public List<UserBase> getListUser() {
        return listUser;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setListUser(List<UserBase> listUser) {
        this.listUser = listUser;
    }

}
