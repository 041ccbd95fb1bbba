/*
 * Holds extra profile values for one user as plain mutable fields that are filled through setters.
 * The getters handle missing data in two ways. The id fields and the height and weight fields fall
 * back to "0" when they are null or empty. The count, time, login and identifier fields fall back
 * to "" only when they are null. The two gift counts are primitive ints, so they read 0 until set,
 * and toString reports raw field values rather than what the getters return.
 */
package com.pelnozo.proo.model;

import android.text.TextUtils;

/**
 * @brief用户对象补充实体
 */
public class UserMend {
    private String guid;
    private String userId;
    private String photoCount;
    private String followOtherCount;
    private String followMeCount;
    private String lastLoginTime;
    private String lastLogoutTime;
    private String isLogin;
    private String weight;
    private String incomeId;
    private String relationshipId;
    private String occupationId;
    private String educationId;
    /**
     * These are primitive counters, so they start at 0 and, unlike the String fields, have no null
     * case; they are not part of the toString output below.
     */
    private int sendGiftCount;
    private int receiveGiftCount;

    private String height;

    /**
     * TextUtils.isEmpty is true for both null and "", so an educationId of null or "" yields "0",
     * while any other text, such as " " or "abc", comes back unchanged. The getters for height,
     * incomeId, occupationId, relationshipId and weight follow the same rule.
     */
    public String getEducationId() {
        return TextUtils.isEmpty(educationId) ? "0" : educationId;
    }

    /**
     * Only null is replaced, so an empty string comes back as "" and "12" comes back as "12";
     * callers always get a non-null String but must parse it themselves. The getters for
     * photoCount, followOtherCount, guid, isLogin, lastLoginTime, lastLogoutTime and userId follow
     * the same rule.
     */
    public String getFollowMeCount() {
        return followMeCount == null ? "" : followMeCount;
    }

    public String getFollowOtherCount() {
        return followOtherCount == null ? "" : followOtherCount;
    }

    public String getGuid() {
        return guid == null ? "" : guid;
    }

    public String getHeight() {
        return TextUtils.isEmpty(height) ? "0" : height;
    }

    public String getIncomeId() {
        return TextUtils.isEmpty(incomeId) ? "0" : incomeId;
    }

    public String getIsLogin() {
        return isLogin == null ? "" : isLogin;
    }

    public String getLastLoginTime() {
        return lastLoginTime == null ? "" : lastLoginTime;
    }

    public String getLastLogoutTime() {
        return lastLogoutTime == null ? "" : lastLogoutTime;
    }

    public String getOccupationId() {
        return TextUtils.isEmpty(occupationId) ? "0" : occupationId;
    }

    public String getPhotoCount() {
        return photoCount == null ? "" : photoCount;
    }

    public int getReceiveGiftCount() {
        return receiveGiftCount;
    }

    public String getRelationshipId() {
        return TextUtils.isEmpty(relationshipId) ? "0" : relationshipId;
    }

    public int getSendGiftCount() {
        return sendGiftCount;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "0":weight;
    }

    /**
     * Setters store the argument exactly as given, null or "" included; the fallback values are
     * applied only when reading through the getters.
     */
    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public void setFollowMeCount(String followMeCount) {
        this.followMeCount = followMeCount;
    }

    public void setFollowOtherCount(String followOtherCount) {
        this.followOtherCount = followOtherCount;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastLogoutTime(String lastLogoutTime) {
        this.lastLogoutTime = lastLogoutTime;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setSendGiftCount(int sendGiftCount) {
        this.sendGiftCount = sendGiftCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Concatenates the fields directly, so an unset String prints as null here even though its
        // getter would return "" or "0".
        return "UserMend{" +
                "guid='" + guid + '\'' +
                ", userId='" + userId + '\'' +
                ", photoCount='" + photoCount + '\'' +
                ", followOtherCount='" + followOtherCount + '\'' +
                ", followMeCount='" + followMeCount + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", lastLogoutTime='" + lastLogoutTime + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", weight='" + weight + '\'' +
                ", incomeId='" + incomeId + '\'' +
                ", relationshipId='" + relationshipId + '\'' +
                ", occupationId='" + occupationId + '\'' +
                ", educationId='" + educationId + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
