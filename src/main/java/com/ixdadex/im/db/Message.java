/*
 * Persists one chat message through LitePal, keyed by a unique msgId and linked to its owning
 * Conversation. It keeps the message body (type, content, url, thumbnail, audio length), the
 * partner's identity, the local user's uid, and a set of int status fields such as flag,
 * readStatus, withdraw, notice and qaClickStatus. The class applies no checks and no defaults, so
 * every int starts at 0 and every reference at null until a caller sets it.
 */
package com.ixdadex.im.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class Message extends LitePalSupport {
    /**
     * Unique, so the table holds at most one row per message id.
     */
    @Column(unique=true)
    private String msgId;
    private int type;
    private String content;
    private String url;
    private int audioDuration;
    //与我信息收发的对象信息
    private String fromUid;
    private String fromAccount;
    private String fromNickName;
    private String fromAvatar;
    //接收消息的客户端的用户信息
    private String localUid;
    private int flag;
    private int readStatus;
    private int withdraw;
    /**
     * A long here, while ReceiveMessageBean.ReceiveMessage carries sendTime as a String, so
     * copying a received message in needs a conversion.
     */
    private long createTime;
    /**
     * Back-reference to the owning Conversation; together with Conversation.messages it forms the
     * one-to-many link that LitePal keeps as a foreign key in this table.
     */
    private Conversation conversation;
    private String thumbnail;
    private int extendType;
    private String giftId;
    private int isUrl;
    /**
     * A plain string, whereas the received form holds ext as a Map<String, String>, so the map has
     * to be turned into text when copied here.
     */
    private String ext;
    private int notice;
    private int hostCallTag;
    private String qaContent;
    /**
     * Spelled with a capital S, unlike SendMessageParam.qaClickstatus, so code that copies fields
     * by name will not link the two.
     */
    private int qaClickStatus;

    public int getAudioDuration() {
        return audioDuration;
    }

    public String getContent() {
        return content;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExt() {
        return ext;
    }

    public int getExtendType() {
        return extendType;
    }

    public int getFlag() {
        return flag;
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

    public String getGiftId() {
        return giftId;
    }

    public int getHostCallTag() {
        return hostCallTag;
    }

    public int getIsUrl() {
        return isUrl;
    }

    public String getLocalUid() {
        return localUid;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getNotice() {
        return notice;
    }

    public int getQaClickStatus() {
        return qaClickStatus;
    }

    public String getQaContent() {
        return qaContent;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setHostCallTag(int hostCallTag) {
        this.hostCallTag = hostCallTag;
    }

    public void setIsUrl(int isUrl) {
        this.isUrl = isUrl;
    }

    public void setLocalUid(String localUid) {
        this.localUid = localUid;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setQaClickStatus(int qaClickStatus) {
        this.qaClickStatus = qaClickStatus;
    }

    public void setQaContent(String qaContent) {
        this.qaContent = qaContent;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public String toString() {
        // Prints the conversation through Conversation.toString, which omits its message list and
        // so avoids recursion. Thumbnail, extendType, giftId, isUrl, ext, notice, hostCallTag and
        // the QA fields are left out of the output.
        return "Message{" +
                "msgId='" + msgId + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", audioDuration=" + audioDuration +
                ", fromUid='" + fromUid + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", localUid='" + localUid + '\'' +
                ", flag=" + flag +
                ", readStatus=" + readStatus +
                ", withdraw=" + withdraw +
                ", createTime=" + createTime +
                ", conversation=" + conversation +
                '}';
    }
}
