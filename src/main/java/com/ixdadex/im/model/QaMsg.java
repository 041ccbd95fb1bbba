/*
 * Bundles a message id, a user id and an int flag into one value object. The three-argument
 * constructor fills all fields at once, while the no-argument one leaves both ids null and flag at
 * 0 for later setters.
 */
package com.ixdadex.im.model;

public class QaMsg {

    private String msgId;
    private String userId;
    private int flag;
    public QaMsg() {
    }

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
