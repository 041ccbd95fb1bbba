package com.pelnozo.proo.model;

/**
 * Reply of sys/getsignalingkey.json: the token the signaling login uses.
 */
public class AgoraToken extends BaseModel {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
