package com.pelnozo.proo.model;

/**
 * Reply of sys/getchannelkey.json: the key for joining one video channel.
 */
public class AgoraChannelKey extends BaseModel {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
