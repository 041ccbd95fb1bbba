/*
 * Holds a balance key record as Strings plus an int count. Every String getter returns "" in place
 * of null, so callers can use the values without null checks, while counts reads 0 when unset.
 */
package com.pelnozo.proo.model;

public class UserKey {
    /**
     * Shares field names with UserBean but keeps the ids, amount and times as Strings, so values
     * from the two types need parsing before they are compared. A getter's "" means the field is
     * either unset or was set empty.
     */
    private String userId;
    private int counts;
    private String lastAddAmount;
    private String lastOrderId;
    private String addTime;
    private String updateTime;

    private String guid;

    public String getAddTime() {
        return addTime == null ? "" : addTime;
    }

    public int getCounts() {
        return counts;
    }

    public String getGuid() {
        return guid == null ? "" : guid;
    }

    public String getLastAddAmount() {
        return lastAddAmount == null ? "" : lastAddAmount;
    }

    public String getLastOrderId() {
        return lastOrderId == null ? "" : lastOrderId;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLastAddAmount(String lastAddAmount) {
        this.lastAddAmount = lastAddAmount;
    }

    public void setLastOrderId(String lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
