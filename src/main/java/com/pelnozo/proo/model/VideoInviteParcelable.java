/*
 * Bundles the data of a video invitation into a Parcelable so it can travel between Android
 * components inside an Intent or Bundle. writeToParcel and the Parcel constructor must handle the
 * nine fields in the same order and with the same types, because a Parcel carries no field names.
 * Neither public constructor sets channelId, and only the second sets videoUrl, so these stay null
 * unless assigned later.
 */
package com.pelnozo.proo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInviteParcelable implements Parcelable {
    public boolean isInvited;
    public long uId;
    public String account;
    public String nickname;
    public String avatarUrl, channelId;
    public String videoUrl;
    public int type;
    public int inviteType;

    public VideoInviteParcelable(boolean isInvited, long uId, String account, String nickname, String avatarUrl, int type, int inviteType) {
        this.isInvited = isInvited;
        this.uId = uId;
        this.account = account;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.type = type;
        this.inviteType = inviteType;
    }


    public VideoInviteParcelable(boolean isInvited, long uId, String account, String nickname, String avatarUrl, int type, int inviteType, String mVideoUrl) {
        this.isInvited = isInvited;
        this.uId = uId;
        this.account = account;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.type = type;
        this.inviteType = inviteType;
        this.videoUrl = mVideoUrl;
    }

    protected VideoInviteParcelable(Parcel in) {
        // Reads mirror the write order: a byte, a long, the strings account, nickname, avatarUrl
        // and channelId, two ints, then videoUrl. Adding or moving a field in only one of the two
        // methods shifts every later read. Any non-zero byte becomes true, and writeToParcel
        // writes only 1 or 0.
        isInvited = in.readByte() != 0;
        uId = in.readLong();
        account = in.readString();
        nickname = in.readString();
        avatarUrl = in.readString();
        channelId = in.readString();
        type = in.readInt();
        inviteType = in.readInt();
        videoUrl = in.readString();
    }

    public static final Creator<VideoInviteParcelable> CREATOR = new Creator<VideoInviteParcelable>() {
        @Override
        public VideoInviteParcelable createFromParcel(Parcel in) {
            return new VideoInviteParcelable(in);
        }

        @Override
        public VideoInviteParcelable[] newArray(int size) {
            return new VideoInviteParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isInvited ? 1 : 0));
        parcel.writeLong(uId);
        parcel.writeString(account);
        parcel.writeString(nickname);
        parcel.writeString(avatarUrl);
        parcel.writeString(channelId);
        parcel.writeInt(type);
        parcel.writeInt(inviteType);
        parcel.writeString(videoUrl);
    }
}
