/*
 * Posted by CallManager's media-engine callbacks with a state code and the remote uid.
 */
package com.pelnozo.proo.call;

public class CallStateEvent {

    public int state;

    public int uid;

    /**
     * 0: 对方接通
     * 1: 自己接通
     * 2： 对方挂断
     */
    public CallStateEvent(int state, int uid) {
        this.state = state;
        this.uid = uid;
    }
}
