/*
 * Models a batch of incoming chat messages from the server: an optional delay value and a list of
 * ReceiveMessage entries. Each entry holds sender and receiver identity, the message body, push
 * details and status ints exactly as received, with no conversion. Some field types differ from
 * the db Message and Conversation entities, so mapping onto them needs conversions. User ids are
 * long here but String there, send time is a String here but a long there, and ext is a map here
 * but a string there.
 */
package com.ixdadex.im.model;

import java.util.List;
import java.util.Map;

public class ReceiveMessageBean {

    /**
     * A boxed Long, so it is null when the payload omits it; unboxing it straight into a long
     * would throw NullPointerException.
     */
    private Long delay;
    /**
     * Null until set; toString prints it as "null" rather than failing, but any caller that
     * iterates it must check first.
     */
    private List<ReceiveMessage> recevMsgs;

    @Override
    public String toString() {
        // Prints only the message list; delay is not part of the output.
        return "ReceiveMessageBean{" +
                "recevMsgs=" + recevMsgs +
                '}';
    }

    public Long getDelay() {
        return delay;
    }

    public void setDelay(Long delay) {
        this.delay = delay;
    }

    /**
     * Hands out the stored list itself, so edits by the caller change this bean; setRecevMsgs
     * likewise keeps the caller's list without copying it.
     */
    public List<ReceiveMessage> getRecevMsgs() {
        return recevMsgs;
    }

    public void setRecevMsgs(List<ReceiveMessage> recevMsgs) {
        this.recevMsgs = recevMsgs;
    }

    /**
     * A static nested class, so entries can be created without a ReceiveMessageBean instance.
     */
    public static class ReceiveMessage {

        /**
         * Named audioSeconds here but audioDuration in the db Message, so copying by field name
         * will not carry it across.
         */
        private int audioSeconds;
        /**
         * Declared short, unlike the int type and extendType fields, so it can only hold values
         * from -32768 to 32767.
         */
        private short baseType;
        private String content;
        private int extendType;
        private String giftId;
        private int hostCallTag;
        private int isUrl;
        private String msgId;
        private int notice;
        private int pushChannel;
        private String pushToken;
        private String qaContent;
        private String recvUserAccount;
        private int recvUserFrom;
        private String recvUserIcon;
        /**
         * Numeric here, while Message and Conversation keep uids as String, so it needs converting
         * when copied. A long defaults to 0 when unset, so a missing id cannot be told apart from
         * 0.
         */
        private long recvUserId;
        private String recvUserName;
        /**
         * Kept as text; the db Message stores createTime as a long, so this has to be parsed
         * before it can fill that field.
         */
        private String sendTime;
        private String sendUserAccount;
        private int sendUserFrom;
        private String sendUserIcon;
        /**
         * Has the same long-versus-String mismatch as recvUserId.
         */
        private long sendUserId;
        private String sendUserName;
        private int status;
        private String thumbnail;
        private int type;
        private String url;
        private int visible;
        private int withdraw;
        /**
         * A map of string pairs, while Message.ext is a single String, so storing it means
         * flattening the map to text; it is null when the payload carries none.
         */
        private Map<String, String> ext;

        @Override
        public String toString() {
            // Labels the output NettyMessage rather than ReceiveMessage, so log searches must use
            // that label. hostCallTag, isUrl, thumbnail and withdraw are not printed.
            return "NettyMessage{" +
                    "msgId='" + msgId + '\'' +
                    ", sendUserId=" + sendUserId +
                    ", sendUserName='" + sendUserName + '\'' +
                    ", sendUserAccount='" + sendUserAccount + '\'' +
                    ", sendUserIcon='" + sendUserIcon + '\'' +
                    ", sendUserFrom=" + sendUserFrom +
                    ", sendTime='" + sendTime + '\'' +
                    ", recvUserId=" + recvUserId +
                    ", recvUserFrom=" + recvUserFrom +
                    ", recvUserName='" + recvUserName + '\'' +
                    ", recvUserAccount='" + recvUserAccount + '\'' +
                    ", recvUserIcon='" + recvUserIcon + '\'' +
                    ", baseType=" + baseType +
                    ", extendType=" + extendType +
                    ", content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    ", audioSeconds=" + audioSeconds +
                    ", pushToken='" + pushToken + '\'' +
                    ", pushChannel=" + pushChannel +
                    ", type=" + type +
                    ", status=" + status +
                    ", giftId='" + giftId + '\'' +
                    ", visible=" + visible +
                    ", notice=" + notice +
                    ", ext=" + ext +
                    ", qaContent='" + qaContent + '\'' +
                    '}';
        }

        public int getAudioSeconds() {
            return audioSeconds;
        }

        public void setAudioSeconds(int audioSeconds) {
            this.audioSeconds = audioSeconds;
        }

        public short getBaseType() {
            return baseType;
        }

        public void setBaseType(short baseType) {
            this.baseType = baseType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getExtendType() {
            return extendType;
        }

        public void setExtendType(int extendType) {
            this.extendType = extendType;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public int getHostCallTag() {
            return hostCallTag;
        }

        public void setHostCallTag(int hostCallTag) {
            this.hostCallTag = hostCallTag;
        }

        public int getIsUrl() {
            return isUrl;
        }

        public void setIsUrl(int isUrl) {
            this.isUrl = isUrl;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getNotice() {
            return notice;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }

        public int getPushChannel() {
            return pushChannel;
        }

        public void setPushChannel(int pushChannel) {
            this.pushChannel = pushChannel;
        }

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }

        public String getQaContent() {
            return qaContent;
        }

        public void setQaContent(String qaContent) {
            this.qaContent = qaContent;
        }

        public String getRecvUserAccount() {
            return recvUserAccount;
        }

        public void setRecvUserAccount(String recvUserAccount) {
            this.recvUserAccount = recvUserAccount;
        }

        public int getRecvUserFrom() {
            return recvUserFrom;
        }

        public void setRecvUserFrom(int recvUserFrom) {
            this.recvUserFrom = recvUserFrom;
        }

        public String getRecvUserIcon() {
            return recvUserIcon;
        }

        public void setRecvUserIcon(String recvUserIcon) {
            this.recvUserIcon = recvUserIcon;
        }

        public long getRecvUserId() {
            return recvUserId;
        }

        public void setRecvUserId(long recvUserId) {
            this.recvUserId = recvUserId;
        }

        public String getRecvUserName() {
            return recvUserName;
        }

        public void setRecvUserName(String recvUserName) {
            this.recvUserName = recvUserName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSendUserAccount() {
            return sendUserAccount;
        }

        public void setSendUserAccount(String sendUserAccount) {
            this.sendUserAccount = sendUserAccount;
        }

        public int getSendUserFrom() {
            return sendUserFrom;
        }

        public void setSendUserFrom(int sendUserFrom) {
            this.sendUserFrom = sendUserFrom;
        }

        public String getSendUserIcon() {
            return sendUserIcon;
        }

        public void setSendUserIcon(String sendUserIcon) {
            this.sendUserIcon = sendUserIcon;
        }

        public long getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(long sendUserId) {
            this.sendUserId = sendUserId;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getVisible() {
            return visible;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public int getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(int withdraw) {
            this.withdraw = withdraw;
        }

        /**
         * Returns the stored map itself, not a copy, so changes made by the caller show up in this
         * entry.
         */
        public Map<String, String> getExt() {
            return ext;
        }

        public void setExt(Map<String, String> ext) {
            this.ext = ext;
        }
    }
}
