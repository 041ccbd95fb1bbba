/*
 * Carries an int count given at construction; getCount returns it unchanged.
 */
package com.pelnozo.proo.event;

public class UnreadMsgEvent {
    private int count;

    public UnreadMsgEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
