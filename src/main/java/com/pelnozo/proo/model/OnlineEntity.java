/*
 * Holds one page of a user listing: paging values kept as Strings and a list of entries, each
 * carrying a single image string, all stored and read through accessors with no conversion.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class OnlineEntity {

    /**
     * The paging fields are Strings, so callers must parse them before doing arithmetic, and a
     * missing value reads null rather than 0.
     */
    private String pageNum;
    private String pageSize;
    private String randomNum;
    private String resultType;
    private String totalCount;
    /**
     * Null until set; setListUser stores the caller's list reference and getListUser returns that
     * same object.
     */
    private List<listUser> listUser;

    public List<OnlineEntity.listUser> getListUser() {
        return listUser;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public String getResultType() {
        return resultType;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setListUser(List<OnlineEntity.listUser> listUser) {
        this.listUser = listUser;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One listed entry, carrying only an image string that is null until set.
     */
    public static class listUser {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
