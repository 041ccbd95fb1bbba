/*
 * Plain holder for a message id, a user id and an int flag. It is filled either through the
 * three-argument constructor or through the setters, and toString prints all three.
 */
package com.pelnozo.proo.model;

public class QaMsg {

    private String msgId;
    private String userId;
    private int flag;

    public QaMsg() {
    }

    /**
     * Stores the arguments in the order msgId, userId, flag with no checks, so null ids are kept
     * as given.
     */
    public QaMsg(String msgId, String userId, int flag) {
        this.msgId = msgId;
        this.userId = userId;
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "QaMsg{" +
                "msgId='" + msgId + '\'' +
                ", userId='" + userId + '\'' +
                ", flag=" + flag +
                '}';
    }
}
