/*
 * Bundles the data for a greeting message to one chat partner: the partner's user id, account,
 * nickname and avatar, and the local user's id. The constructor sets only those five, so every new
 * instance starts with messageType 1 and content "Hi!" until a setter changes them.
 */
package com.ixdadex.im.model;

public class SayHiMessageParam {
    private String fromUserId;
    private String fromAccount;
    private String fromNickName;
    private String fromAvatar;
    private String localUserId;
    /**
     * Field initializers run before the constructor body, so these defaults are in place even
     * though the constructor never touches them.
     */
    private int messageType=1;
    private String content="Hi!";

    /**
     * No null checks: any of the five ids or profile strings may be passed as null and is stored
     * as given.
     */
    public SayHiMessageParam(String fromUserId, String fromAccount, String fromNickName, String fromAvatar, String localUserId) {
        this.fromUserId = fromUserId;
        this.fromAccount = fromAccount;
        this.fromNickName = fromNickName;
        this.fromAvatar = fromAvatar;
        this.localUserId = localUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        // Labels its output SayHiMessage rather than the class name.
        return "SayHiMessage{" +
                "fromUserId='" + fromUserId + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", localUserId='" + localUserId + '\'' +
                ", messageType=" + messageType +
                ", content='" + content + '\'' +
                '}';
    }
}
