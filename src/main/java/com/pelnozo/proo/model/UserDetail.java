/*
 * Aggregates everything held about one user: the base profile, photos, video shows, balance bean,
 * date preferences, flag values, tags, key record, VIP days and payment order flows. The list
 * getters and the String flag getters substitute a default for null, so callers can read them
 * without null checks. The getters for nested objects and for orderFlowList return null as is.
 * UserInfo and UserDetailforOther each carry one instance as their payload.
 */
package com.pelnozo.proo.model;

import java.util.ArrayList;
import java.util.List;

public class UserDetail {


    private UserBase userBase;
    private List<UserPhoto> userPhotos;
    private List<TUserVideoShow> userVideoShows;
    private UserBean userBean;
    private UserDateInfo userDateInfo;
    /**
     * isFollow and isWriteMsgFree are Strings whose getters return "0" in place of null, so
     * compare them as strings, not as ints.
     */
    private String isFollow;
    private UserMend userMend;
    private List<UserTag> userTags;
    private UserKey userKey;
    private String vipDays;
    private String isWriteMsgFree;
    /**
     * isSayHello and isBlock are ints that default to 0, unlike the String isSayHello in UserBase.
     */
    private int isSayHello;
    private int isBlock;

    /**
     * getOrderFlowList has no null default, and this list is not included in toString.
     */
    private List<PayOrderFlow> orderFlowList;
    private int vipShow;


    public int getIsBlock() {
        return isBlock;
    }

    public String getIsFollow() {
        return isFollow == null ? "0" : isFollow;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public String getIsWriteMsgFree() {
        return isWriteMsgFree == null ? "0" : isWriteMsgFree;
    }

    public List<PayOrderFlow> getOrderFlowList() {
        return orderFlowList;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public UserDateInfo getUserDateInfo() {
        return userDateInfo;
    }

    public UserKey getUserKey() {
        return userKey;
    }

    public UserMend getUserMend() {
        return userMend;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and that list is not stored back, so
     * adding to it changes nothing here. When the field is set, the caller gets the stored list
     * itself and any changes to it are shared.
     */
    public List<UserPhoto> getUserPhotos() {
        return userPhotos == null ? new ArrayList<>() : userPhotos;
    }

    public List<UserTag> getUserTags() {
        return userTags == null ? new ArrayList<>() : userTags;
    }

    public List<TUserVideoShow> getUserVideoShows() {
        return userVideoShows == null ? new ArrayList<>() : userVideoShows;
    }

    /**
     * Returns "0" when unset; this field is separate from UserBase's vipDays and is not kept in
     * step with it.
     */
    public String getVipDays() {
        return vipDays == null ? "0" : vipDays;
    }

    public int getVipShow() {
        return vipShow;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setIsWriteMsgFree(String isWriteMsgFree) {
        this.isWriteMsgFree = isWriteMsgFree;
    }

    public void setOrderFlowList(List<PayOrderFlow> orderFlowList) {
        this.orderFlowList = orderFlowList;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUserDateInfo(UserDateInfo userDateInfo) {
        this.userDateInfo = userDateInfo;
    }

    public void setUserKey(UserKey userKey) {
        this.userKey = userKey;
    }

    public void setUserMend(UserMend userMend) {
        this.userMend = userMend;
    }

    public void setUserPhotos(List<UserPhoto> userPhotos) {
        this.userPhotos = userPhotos;
    }

    public void setUserTags(List<UserTag> userTags) {
        this.userTags = userTags;
    }

    public void setUserVideoShows(List<TUserVideoShow> userVideoShows) {
        this.userVideoShows = userVideoShows;
    }

    public void setVipDays(String vipDays) {
        this.vipDays = vipDays;
    }

    public void setVipShow(int vipShow) {
        this.vipShow = vipShow;
    }

    /**
     * Prints the raw fields, not the getters, so null lists and flags appear as null rather than
     * the getter defaults. userBase and userBean expand field by field, while userDateInfo and
     * userKey have no toString override and print as class name and hash.
     */
    @Override
    public String toString() {
        return "UserDetail{" +
                "userBase=" + userBase +
                ", userPhotos=" + userPhotos +
                ", userVideoShows=" + userVideoShows +
                ", userBean=" + userBean +
                ", userDateInfo=" + userDateInfo +
                ", isFollow='" + isFollow + '\'' +
                ", userMend=" + userMend +
                ", userTags=" + userTags +
                ", userKey=" + userKey +
                ", vipDays='" + vipDays + '\'' +
                ", isWriteMsgFree='" + isWriteMsgFree + '\'' +
                ", isSayHello=" + isSayHello +
                ", isBlock=" + isBlock +
                ", vipShow=" + vipShow +
                '}';
    }
}
