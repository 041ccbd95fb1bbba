package com.ixdadex.im.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdadex.im.util.BroadcastUtil;

/**
 * Receives the library's new-message broadcast and hands on the uid of the user it came from.
 */
public abstract class BaseChatMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onNewMessage(intent.getStringExtra(BroadcastUtil.EXTRA_UID));
    }

    public abstract void onNewMessage(String uid);
}
