/*
 * Holds an int message count, which defaults to 0, and a boxed Long delay, which stays null when
 * not set.
 */
package com.ixdadex.im.model;

public class UnReadMessageBean {

    private int recevMsgCount;
    private Long delay;

    public Long getDelay() {
        return delay;
    }

    public int getRecevMsgCount() {
        return recevMsgCount;
    }

    public void setDelay(Long delay) {
        this.delay = delay;
    }

    public void setRecevMsgCount(int recevMsgCount) {
        this.recevMsgCount = recevMsgCount;
    }

}
