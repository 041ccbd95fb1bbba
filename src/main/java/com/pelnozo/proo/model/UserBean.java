/*
 * Holds a user's balance record: a numeric guid and userId, an int count, the last purchase amount
 * and order id, and two long timestamps. All are read and written through plain accessors, and
 * only getLastOrderId substitutes a default.
 */
package com.pelnozo.proo.model;

public class UserBean {
    private long guid;//用户唯一标识
    private long userId;
    private int counts;//余额
    private int lastAddAmount;//最后一次购买的数量
    private String lastOrderId;//最后一次购买的订单的编号
    /**
     * addTime and updateTime are longs whose unit is not fixed in this class; both read 0 if never
     * set.
     */
    private long addTime;
    private long updateTime;

    public long getAddTime() {
        return addTime;
    }

    public int getCounts() {
        return counts;
    }

    public long getGuid() {
        return guid;
    }

    public int getLastAddAmount() {
        return lastAddAmount;
    }

    /**
     * Returns "" instead of null so callers can compare or display the value directly; toString
     * reads the field itself, so it still prints null when the id is unset.
     */
    public String getLastOrderId() {
        return lastOrderId == null ? "" : lastOrderId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public void setLastAddAmount(int lastAddAmount) {
        this.lastAddAmount = lastAddAmount;
    }

    public void setLastOrderId(String lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "guid=" + guid +
                ", userId=" + userId +
                ", counts=" + counts +
                ", lastAddAmount=" + lastAddAmount +
                ", lastOrderId='" + lastOrderId + '\'' +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
