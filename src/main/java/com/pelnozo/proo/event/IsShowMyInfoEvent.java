/*
 * Stores the string given to its constructor in the private field info.
 */
package com.pelnozo.proo.event;

public class IsShowMyInfoEvent {

    private String info;

    public IsShowMyInfoEvent(String toUserName) {
        this.info = toUserName;
    }
}
