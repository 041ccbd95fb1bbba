/*
 * Carries the same fifteen fields as UserPhoto, with the same names and types, but as a plain
 * object. It does not implement Serializable, and its getters return the stored values untouched.
 * The two classes share no type, so code that moves data between them has to copy it field by
 * field.
 */
package com.pelnozo.proo.model;

public class UserPhoto2 {
    /**
     * The long and int fields start at 0; every String field starts as null.
     */
    private long guid;
    private long userId;
    private int gender;
    private String file;
    private String fileUrl;
    private String fileUrlMiddle;
    private String fileUrlMinimum;
    private String photoType;
    private String fileSize;
    private int width;
    private int height;
    private String fromChannel;
    private String product;
    private String status;
    private String sortIndex;

    /**
     * Unlike in UserPhoto, the String getters here return null when a field was never set, so a
     * caller must check for null before calling methods on the result.
     */
    public String getFile() {
        return file;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileUrlMiddle() {
        return fileUrlMiddle;
    }

    public String getFileUrlMinimum() {
        return fileUrlMinimum;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getGender() {
        return gender;
    }

    public long getGuid() {
        return guid;
    }

    public int getHeight() {
        return height;
    }

    public String getPhotoType() {
        return photoType;
    }

    public String getProduct() {
        return product;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stored as given, so whatever is passed in, null or empty, is exactly what the matching
     * getter returns.
     */
    public void setFile(String file) {
        this.file = file;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileUrlMiddle(String fileUrlMiddle) {
        this.fileUrlMiddle = fileUrlMiddle;
    }

    public void setFileUrlMinimum(String fileUrlMinimum) {
        this.fileUrlMinimum = fileUrlMinimum;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The output begins with "UserPhoto{" and has the same layout as UserPhoto.toString, so a
        // logged line does not show which of the two classes produced it.
        return "UserPhoto{" +
                "guid=" + guid +
                ", userId=" + userId +
                ", gender=" + gender +
                ", file='" + file + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileUrlMiddle='" + fileUrlMiddle + '\'' +
                ", fileUrlMinimum='" + fileUrlMinimum + '\'' +
                ", photoType='" + photoType + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", fromChannel='" + fromChannel + '\'' +
                ", product='" + product + '\'' +
                ", status='" + status + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                '}';
    }
}
