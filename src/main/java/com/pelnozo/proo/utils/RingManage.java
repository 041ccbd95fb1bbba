package com.pelnozo.proo.utils;

import com.pelnozo.proo.call.AudioHelper;

/**
 * The ring of an incoming call, which AudioHelper plays.
 */
public class RingManage {

    private static final RingManage INSTANCE = new RingManage();

    private RingManage() {
    }

    public static RingManage getInstance() {
        return INSTANCE;
    }

    public void closeRing() {
        AudioHelper.stopStartMusic();
    }
}
