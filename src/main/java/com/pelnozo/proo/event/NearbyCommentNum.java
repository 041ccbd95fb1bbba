/*
 * Wraps one int count, fixed at construction and readable through getCount.
 */
package com.pelnozo.proo.event;

public class NearbyCommentNum {
    private int count;

    public NearbyCommentNum(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
