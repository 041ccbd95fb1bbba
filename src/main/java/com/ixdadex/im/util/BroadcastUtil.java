package com.ixdadex.im.util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts of the library (LocalBroadcastManager), received by the app's screens.
 */
public class BroadcastUtil {
    /** The extra holding the uid of the user a new message came from. */
    public static final String EXTRA_UID = "uid";

    public static void send(String action) {
        LocalBroadcastManager.getInstance(AppContextUtil.getContext()).sendBroadcast(new Intent(action));
    }

    public static void sendWithExtra(String action, String uid) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_UID, uid);
        LocalBroadcastManager.getInstance(AppContextUtil.getContext()).sendBroadcast(intent);
    }
}
