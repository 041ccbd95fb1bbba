/*
 * Pairs an isSucceed flag, kept as a String, with a list of SearchUser results.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class YoListEntity {

    private String isSucceed;
    private List<SearchUser> searchUserList;

    public String getIsSucceed() {
        return isSucceed;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object;
     * the list is null until set.
     */
    public List<SearchUser> getSearchUserList() {
        return searchUserList;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setSearchUserList(List<SearchUser> searchUserList) {
        this.searchUserList = searchUserList;
    }

    @Override
    public String toString() {
        return "YoListEntity{" +
                "isSucceed='" + isSucceed + '\'' +
                ", searchUserList=" + searchUserList +
                '}';
    }

}
