/*
 * Adds five heartbeat fields on top of whatever BaseModel supplies: two status strings, two totals
 * kept as strings, and avalibleSeconds as a long. The values are stored and returned without any
 * defaulting.
 */
package com.pelnozo.proo.model;

/**
 * 视频心跳返回实体
 *
 */
public class VideoHeartBeat extends BaseModel {
    private String connectStatus;
    private String beanStatus;
    /**
     * totalMinute and totalSeconds are Strings, so callers must parse them before doing
     * arithmetic; Integer.parseInt throws on null or non-numeric text.
     */
    private String totalMinute;
    private String totalSeconds;
    /**
     * The only numeric field; it reads 0 until set.
     */
    private long avalibleSeconds;

    public long getAvalibleSeconds() {
        return avalibleSeconds;
    }

    /**
     * Getters return the stored value directly, so an unset string comes back as null.
     */
    public String getBeanStatus() {
        return beanStatus;
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public String getTotalMinute() {
        return totalMinute;
    }

    public String getTotalSeconds() {
        return totalSeconds;
    }

    public void setAvalibleSeconds(long avalibleSeconds) {
        this.avalibleSeconds = avalibleSeconds;
    }

    public void setBeanStatus(String beanStatus) {
        this.beanStatus = beanStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setTotalMinute(String totalMinute) {
        this.totalMinute = totalMinute;
    }

    public void setTotalSeconds(String totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    @Override
    public String toString() {
        return "VideoHeartBeat{" +
                "connectStatus='" + connectStatus + '\'' +
                ", beanStatus='" + beanStatus + '\'' +
                ", totalMinute='" + totalMinute + '\'' +
                ", totalSeconds='" + totalSeconds + '\'' +
                ", avalibleSeconds=" + avalibleSeconds +
                '}';
    }
}
