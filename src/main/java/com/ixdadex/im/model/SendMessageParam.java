/*
 * Describes one outgoing chat message: the partner's id, account, nickname and avatar, the local
 * user's id, a message type, a qaClickstatus int, and a payload that is either a File or text
 * content. Each constructor fills a different subset of fields, and anything it skips keeps its
 * Java default of null or 0. No field is checked, so the setters can also combine both payloads on
 * one object.
 */
package com.ixdadex.im.model;

import java.io.File;

public class SendMessageParam {

    private String fromUserId;
    private String fromAccount;
    private String fromNickName;
    private String fromAvatar;
    private String localUserId;
    /**
     * Holds a File reference only; nothing here checks that it exists or reads it.
     */
    private File file;
    private int messageType;
    private String content;
    private int qaClickstatus;

    /**
     * Leaves all references null and both ints at 0, for filling through setters.
     */
    public SendMessageParam() {
    }

    /**
     * File payload: content stays null and qaClickstatus stays 0.
     */
    public SendMessageParam(String fromUserId, String fromAccount, String fromNickName, String fromAvatar, String localUserId, File file, int messageType) {
        this.fromUserId = fromUserId;
        this.fromAccount = fromAccount;
        this.fromNickName = fromNickName;
        this.fromAvatar = fromAvatar;
        this.localUserId = localUserId;
        this.file = file;
        this.messageType = messageType;

    }

    /**
     * Text payload: file stays null and qaClickstatus 0. The parameter order matches the File
     * constructor, with content in the file position.
     */
    public SendMessageParam(String fromUserId, String fromAccount, String fromNickName, String fromAvatar, String localUserId, String content, int messageType) {
        this.fromUserId = fromUserId;
        this.fromAccount = fromAccount;
        this.fromNickName = fromNickName;
        this.fromAvatar = fromAvatar;
        this.localUserId = localUserId;
        this.messageType = messageType;
        this.content = content;
    }

    /**
     * Same as the text constructor plus qaClickstatus; this is the only constructor that sets that
     * field.
     */
    public SendMessageParam(String fromUserId, String fromAccount, String fromNickName, String fromAvatar, String localUserId, String content, int messageType, int qaClickstatus) {
        this.fromUserId = fromUserId;
        this.fromAccount = fromAccount;
        this.fromNickName = fromNickName;
        this.fromAvatar = fromAvatar;
        this.localUserId = localUserId;
        this.messageType = messageType;
        this.content = content;
        this.qaClickstatus=qaClickstatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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

    public int getQaClickstatus() {
        return qaClickstatus;
    }

    public void setQaClickstatus(int qaClickstatus) {
        this.qaClickstatus = qaClickstatus;
    }

    @Override
    public String toString() {
        // qaClickstatus is not printed, and file prints through File.toString, which gives its
        // path.
        return "SendMessageParam{" +
                "fromUserId='" + fromUserId + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", localUserId='" + localUserId + '\'' +
                ", file=" + file +
                ", messageType=" + messageType +
                ", content='" + content + '\'' +
                '}';
    }
}
