/*
 * Stores one conversation with a chat partner as a LitePal-persisted row. It holds the partner's
 * uid, account, nickname and avatar, the local user's uid, an unread count and a creation time.
 * Its message list and the conversation field on each Message form a one-to-many association
 * between the two tables.
 */
package com.ixdadex.im.db;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class Conversation extends LitePalSupport {
    private int             id;
    /**
     * The unique constraint lets the table hold at most one row per partner uid.
     */
    @Column(unique=true)
    private String          fromUid;
    //与我信息收发的对象信息
    private String          fromAccount;
    private String          fromNickName;
    private String          fromAvatar;
    private String          localUid;
    /**
     * Held as text, not a number, so callers must parse it before doing arithmetic; it is null
     * until set.
     */
    private String          unReadMsgCount;
    private long            createTime;
    /**
     * Starts as an empty list rather than null, so a fresh object can be iterated at once;
     * setMessages can still replace it with null.
     */
    private List<Message> messages=new ArrayList<>();


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalUid() {
        return localUid;
    }

    public void setLocalUid(String localUid) {
        this.localUid = localUid;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public String getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(String unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    @Override
    public String toString() {
        // Leaves out the message list: Message.toString prints its conversation, so printing the
        // messages here would make the two methods recurse into each other.
        return "Conversation{" +
                "fromUid='" + fromUid + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", localUid='" + localUid + '\'' +
                ", unReadMsgCount='" + unReadMsgCount + '\'' +
                '}';
    }
}
