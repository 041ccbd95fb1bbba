package com.pelnozo.proo.model;

/**
 * One line of the in-call message list: type 0 is the user's own message, 1 a received one; a
 * message holding JSON braces is a gift.
 */
public class VideoMsg {

    private String nickname;
    private String message;
    private int type;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
