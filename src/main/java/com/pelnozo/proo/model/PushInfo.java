/*
 * Holds one push notification (type code, title, text, room, push id and receiving user) with
 * chainable setters, plus an enum of the known type codes. Callers store a code as an int, for
 * example setType(PushInfo.PushType.GIFT.getType()) stores 3. Nothing here maps an int back to a
 * PushType.
 */
package com.pelnozo.proo.model;

public class PushInfo {
    /**
     * Stays 0 until setType is called, and 0 is also the code of PushType.NOTHING, so an unset
     * instance reads as NOTHING.
     */
    private int type;
    private String title;
    private String text;
    private long roomId;
    private String pushId;
    private long recvUserId;

    /**
     * Each setter assigns its field and returns this, so calls can be chained in any order on one
     * instance.
     */
    public PushInfo setType(int type) {
        this.type = type;
        return this;
    }

    public PushInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public PushInfo setText(String text) {
        this.text = text;
        return this;
    }

    public PushInfo setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public PushInfo setPushId(String pushId) {
        this.pushId = pushId;
        return this;
    }

    public PushInfo setRecvUserId(long recvUserId) {
        this.recvUserId = recvUserId;
        return this;
    }

    public String getPushId() {
        return pushId;
    }

    public long getRecvUserId() {
        return recvUserId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public enum PushType {
        MESSAGE(1),LIKE(2),GIFT(3),INVITE_MIC(4),ACTIVE(5),VISITOR(6),ASK_FOR_FRIEND(7),
        AGREE_MIC(8),REFUSE_MIC(9),ASK_FOR_MIC(10),ROOM_CHAT(11),ROOM_LOGIN(12),ROOM_LOGOUT(13),
        ROOM_VIDEO_ONLINE(14),ROOM_VIDEO_OFFLINE(15),ROOM_FORCE_OFFLINE(16),NOTHING(0);
        private int type;
        PushType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
