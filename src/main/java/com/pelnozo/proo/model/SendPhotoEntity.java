/*
 * Holds a photo-send reply: an image URL, a success flag kept as text and a message, each with a
 * plain setter and getter. The Javadoc sample shows only the last two.
 */
package com.pelnozo.proo.model;

public class SendPhotoEntity {

    /**
     * isSucceed : true
     * msg : ok
     */

    private String imageUrl;
    private String isSucceed;
    private String msg;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
