/*
 * Plain holder for one sent message: eight fields, each read and written through its own getter
 * and setter, plus a toString that prints them all. It does no checking, so any field that is
 * never set keeps its Java default, null for strings and 0 for numbers.
 */
package com.ixdadex.im.model;

/**
 * A sent message as the server may hand it back in a send reply.
 */
public class ResultMessage {

    /**
     * The message id as text, kept as given.
     */
    private String msgId;
    private long sendUserId;
    private long recvUserId;
    /**
     * Kept as the text it was set with; nothing here converts it to a time.
     */
    private String sendTime;
    /**
     * Stored as a plain int; no value is checked or given a meaning here.
     */
    private int baseType;
    private String content;
    private String url;
    private int audioSeconds;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public long getRecvUserId() {
        return recvUserId;
    }

    public void setRecvUserId(long recvUserId) {
        this.recvUserId = recvUserId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getBaseType() {
        return baseType;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAudioSeconds() {
        return audioSeconds;
    }

    public void setAudioSeconds(int audioSeconds) {
        this.audioSeconds = audioSeconds;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, so a field left unset shows as 'null'.
        return "ResultMessage{" +
                "msgId='" + msgId + '\'' +
                ", sendUserId=" + sendUserId +
                ", recvUserId=" + recvUserId +
                ", sendTime='" + sendTime + '\'' +
                ", baseType=" + baseType +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", audioSeconds=" + audioSeconds +
                '}';
    }
}
