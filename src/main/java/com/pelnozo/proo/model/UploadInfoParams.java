/*
 * Wraps a single UpDateUserInfo, which is supplied at construction and can be replaced through the
 * setter. toString nests the inner object's output inside its own braces.
 */
package com.pelnozo.proo.model;

/**
 * 修改个人info 参数实例
 */
public class UploadInfoParams {

    /**
     * This is the only constructor, so every instance gets a value, though that value may be null.
     */
    public UploadInfoParams(UpDateUserInfo uploadInfoParams) {
        this.uploadInfoParams = uploadInfoParams;
    }

    private UpDateUserInfo uploadInfoParams;

    public UpDateUserInfo getUploadInfoParams() {
        return uploadInfoParams;
    }

    public void setUploadInfoParams(UpDateUserInfo uploadInfoParams) {
        this.uploadInfoParams = uploadInfoParams;
    }

    @Override
    public String toString() {
        return "UploadInfoParams{" +
                "uploadInfoParams=" + uploadInfoParams +
                '}';
    }
}
