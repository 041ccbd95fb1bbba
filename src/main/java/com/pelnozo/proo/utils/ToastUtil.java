/*
 * Shows messages through one reused Toast, so a new message replaces the text of the one on
 * screen.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast = null;

    public static void showToast(Context context, int resId, int duration) {
        showToast(context.getApplicationContext(), context.getString(resId), duration);
    }

    public static void showToast(Context context, String text, int duration) {
        // Created once with the application context; later calls only change its text, so their
        // durations are ignored.
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }
}
