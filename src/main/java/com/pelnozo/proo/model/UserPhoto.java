/*
 * Describes one photo in a user's album: numeric ids, a gender code, a file name and three file
 * URL variants, pixel dimensions and several descriptive strings. It implements Serializable, so
 * an instance can go wherever Java serialization is accepted, for example Bundle.putSerializable.
 * Every String getter turns null into "". The long and int fields are primitives that read 0 until
 * set.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;

/**
 * 用户相册实体
 *
 */
public class UserPhoto implements Serializable {
    /**
     * guid and userId are longs here, whereas UserMend and UserTag keep their ids as Strings, so
     * moving an id between them needs String.valueOf or Long.parseLong.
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
    /**
     * Width and height are ints that default to 0, so a photo whose size was never set reports
     * 0x0; check for 0 before dividing one by the other, for example to get an aspect ratio.
     */
    private int width;
    private int height;
    private String fromChannel;
    private String product;
    private String status;
    private String sortIndex;

    /**
     * Returns "" instead of null, so callers can call String methods on the result without a null
     * check; an empty string that was set explicitly is returned as is.
     */
    public String getFile() {
        return file == null ? "" : file;
    }

    public String getFileSize() {
        return fileSize == null ? "" : fileSize;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getFileUrlMiddle() {
        return fileUrlMiddle == null ? "" : fileUrlMiddle;
    }

    public String getFileUrlMinimum() {
        return fileUrlMinimum == null ? "" : fileUrlMinimum;
    }

    public String getFromChannel() {
        return fromChannel == null ? "" : fromChannel;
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
        return photoType == null ? "" : photoType;
    }

    public String getProduct() {
        return product == null ? "" : product;
    }

    public String getSortIndex() {
        return sortIndex == null ? "" : sortIndex;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public long getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Setters keep the argument unchanged, null included; the null handling happens only on read.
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
        // Uses the raw fields, so unset strings print as null rather than the "" that the getters
        // return.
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
