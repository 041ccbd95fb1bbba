/*
 * Holds the details packed into an invitation's extra JSON. CallManager parses it when an invite
 * arrives: callMode and expireTime decide between answering at once, prompting or only notifying,
 * and callType picks voice or video wording.
 */
package com.pelnozo.proo.call;

public class VideoInviteParams {

    private long userId;
    private String nickname;
    private String imageUrl;
    private int callType;
    private int callMode; //   1：直接接通  0：弹框
    private String extra;
    private long expireTime;

    /**
     * Leaves extra null. CallManager builds its default invite from this form with zero ids and
     * empty strings when no extra JSON arrives.
     */
    public VideoInviteParams(long userId, String nickname, String imageUrl, int callType, int callMode,
                             long expireTime) {
        this.userId = userId;
        this.nickname = nickname;
        this.imageUrl = imageUrl;
        this.callType = callType;
        this.callMode = callMode;
        this.expireTime = expireTime;
    }


    public VideoInviteParams(long userId, String nickname, String imageUrl, int callType, int callMode,
                             long expireTime, String extra) {
        this.userId = userId;
        this.nickname = nickname;
        this.imageUrl = imageUrl;
        this.callType = callType;
        this.callMode = callMode;
        this.expireTime = expireTime;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public int getCallMode() {
        return callMode;
    }

    public int getCallType() {
        return callType;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public String toString() {
        // Prints only the id, nickname and image URL, under the label written here.
        return "VideoAgoraParams{" +
                "uId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", imgageUrl='" + imageUrl + '\'' +
                '}';
    }
}
