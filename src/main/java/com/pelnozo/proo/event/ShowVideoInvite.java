/*
 * Holds a single boolean flag, set in the constructor and returned by getShow.
 */
package com.pelnozo.proo.event;

//是否显示视频提示邀请
public class ShowVideoInvite {
    private boolean show;

    public ShowVideoInvite(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
