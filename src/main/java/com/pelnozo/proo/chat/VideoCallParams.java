/*
 * Plain value holders for the data that starts a video chat or a video invite screen. They are
 * passed as ARouter objects and are therefore turned into JSON and back with Gson; every field is
 * public and mutable. The field names become JSON keys, so renaming a field changes the serialised
 * form.
 */
package com.pelnozo.proo.chat;

public class VideoCallParams {
    public static class VideoChatParams {
        public boolean skipCallRecord;
        public long userId;
        public String chatAccount;
        public String avatar;
        public String nickname;
        public String channel;
        /**
         * The price is kept as a String and is never parsed here.
         */
        public String pricePerMinute;

        public int callType;

        public VideoChatParams(long userId, String chatAccount, String avatar, String nickname, String channel, String pricePerMinute, int callType, boolean skipCallRecord) {
            this.userId = userId;
            this.chatAccount = chatAccount;
            this.avatar = avatar;
            this.nickname = nickname;
            this.channel = channel;
            this.pricePerMinute = pricePerMinute;
            this.callType = callType;
            this.skipCallRecord = skipCallRecord;
        }

        @Override
        public String toString() {
            return "VideoChat{" +
                    "skipCallRecord=" + skipCallRecord +
                    ", userId=" + userId +
                    ", chatAccount='" + chatAccount + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", channel='" + channel + '\'' +
                    ", pricePerMinute='" + pricePerMinute + '\'' +
                    ", callType=" + callType +
                    '}';
        }
    }

    public static class VideoInviteParams {
        public boolean isInvited;
        public long uid;
        public String account;
        public String nickname;
        public String avatarUrl;
        public String channelId;

        public int state;
        public int type;

        public String videoUrl;

        /**
         * Every argument is stored unchanged, with no checks.
         */
        public VideoInviteParams(String channelId, boolean isInvited, long uid, String account, String nickname, String avatarUrl, int type, int state, String videoUrl) {
            this.channelId = channelId;
            this.isInvited = isInvited;
            this.uid = uid;
            this.account = account;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;

            this.type = type;
            this.state = state;
            this.videoUrl = videoUrl;
        }

        /**
         * Identical to the other constructor, except that videoUrl stays null.
         */
        public VideoInviteParams(String channelId, boolean isInvited, long uid, String account, String nickname, String avatarUrl, int type, int state) {
            this.channelId = channelId;
            this.isInvited = isInvited;
            this.uid = uid;
            this.account = account;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;

            this.type = type;
            this.state = state;
        }
    }
}
