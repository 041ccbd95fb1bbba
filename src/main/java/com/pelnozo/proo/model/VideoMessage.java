/*
 * Carries the sender details of a video message: an int extendType plus the sender's account,
 * avatar, nickname and uid as Strings. It is Serializable, and its getters return the stored
 * values as they are, so unset Strings come back as null and extendType reads 0.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;

/**
 * @brief视频消息实体
 */
public class VideoMessage implements Serializable {
    private int extendType;
    private String fromAccount;
    private String fromAvatar;
    private String fromNickName;
    private String fromUid;

    public int getExtendType() {
        return extendType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }
}
