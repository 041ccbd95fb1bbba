package com.pelnozo.proo.chat;

/**
 * Parameter holders passed with ARouter withObject. They travel as Gson JSON, so the public field
 * names act as the extra's keys, and renaming one breaks the receiving side.
 */
public class VideoCallParams {
    public static class VideoChatParams {
        public boolean isInvited;
        public long guid;
        public String account;
        public String imageUrl;
        public String nickname;
        public String channelId;
        /**
         * The price is carried as a string and passed through unchanged.
         */
        public String hostPrice;

        public int type;

        public VideoChatParams(long guid, String account, String imageUrl, String nickname, String channelId, String hostPrice, int type, boolean isInvited) {
            this.guid = guid;
            this.account = account;
            this.imageUrl = imageUrl;
            this.nickname = nickname;
            this.channelId = channelId;
            this.hostPrice = hostPrice;
            this.type = type;
            this.isInvited = isInvited;
        }

        /**
         * Lists every field, for logging.
         */
        @Override
        public String toString() {
            return "VideoChat{" +
                    "isInvited=" + isInvited +
                    ", guid=" + guid +
                    ", account='" + account + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", hostPrice='" + hostPrice + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    public static class VideoInviteParams {
        public boolean isInvited;
        public long guid;
        public String account;
        public String imageUrl;
        public String nickname;
        public String hostPrice;

        public int duration;
        public int type;

        public String channelId;

        public VideoInviteParams(String hostPrice, boolean isInvited, long guid, String account, String imageUrl, String nickname, int type, int duration, String channelId) {
            this.hostPrice = hostPrice;
            this.isInvited = isInvited;
            this.guid = guid;
            this.account = account;
            this.imageUrl = imageUrl;
            this.nickname = nickname;

            this.type = type;
            this.duration = duration;
            this.channelId = channelId;
        }

        /**
         * Identical to the other constructor, except that channelId stays null.
         */
        public VideoInviteParams(String hostPrice, boolean isInvited, long guid, String account, String imageUrl, String nickname, int type, int duration) {
            this.hostPrice = hostPrice;
            this.isInvited = isInvited;
            this.guid = guid;
            this.account = account;
            this.imageUrl = imageUrl;
            this.nickname = nickname;

            this.type = type;
            this.duration = duration;
        }
    }
}
