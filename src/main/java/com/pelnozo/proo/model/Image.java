/*
 * Describes one image: a string id, a boxed _id, state and main flags, three URL strings, a
 * status, language, country and a local path. As a Parcelable, it can be passed between Android
 * components. writeToParcel and the Parcel constructor move ten fields in one fixed order. _id is
 * not among them, so a copy rebuilt from a Parcel has _id null.
 */
package com.pelnozo.proo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    private String id;
    private int state;
    private int isMain;
    private String thumbnailUrl;
    private String thumbnailUrlM;
    private String imageUrl;
    private String status;

    /**
     * Language, country and localPath have no getters or setters here; only the Parcel constructor
     * fills them, and otherwise they stay null.
     */
    private String language, country;

    private String localPath;

    public Image() {
    }

    /**
     * get_id and set_id read and write the boxed _id, which may be null and is not part of the
     * Parcel form.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Uses a boxed Long so it can hold null; it is declared after its accessors, which Java
     * permits.
     */
    private Long _id;

    /**
     * Leaves language, country and localPath null, and _id may be passed as null.
     */
    public Image(Long _id, String id, int state, int isMain, String thumbnailUrl, String thumbnailUrlM, String imageUrl, String status) {
        this._id = _id;
        this.id = id;
        this.state = state;
        this.isMain = isMain;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailUrlM = thumbnailUrlM;
        this.imageUrl = imageUrl;
        this.status = status;
    }

    /**
     * Reads are positional and must follow writeToParcel's order exactly; swapping two lines would
     * put values into the wrong fields or misread the parcel.
     */
    protected Image(Parcel in) {
        id = in.readString();
        state = in.readInt();
        isMain = in.readInt();
        thumbnailUrl = in.readString();
        thumbnailUrlM = in.readString();
        imageUrl = in.readString();
        status = in.readString();
        language = in.readString();
        country = in.readString();
        localPath = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Image objects and arrays when
     * unparceling.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsMain() {
        return isMain;
    }

    public int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailUrlM() {
        return thumbnailUrlM;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setThumbnailUrlM(String thumbnailUrlM) {
        this.thumbnailUrlM = thumbnailUrlM;
    }

    @Override
    public String toString() {
        return "Image{" +
                "_id=" + _id +
                ", id='" + id + '\'' +
                ", state=" + state +
                ", isMain=" + isMain +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", thumbnailUrlM='" + thumbnailUrlM + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", status='" + status + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same ten fields in the same order the Parcel constructor reads them. Adding a
        // field means adding it at the same position in both places.
        dest.writeString(id);
        dest.writeInt(state);
        dest.writeInt(isMain);
        dest.writeString(thumbnailUrl);
        dest.writeString(thumbnailUrlM);
        dest.writeString(imageUrl);
        dest.writeString(status);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(localPath);
    }
}
