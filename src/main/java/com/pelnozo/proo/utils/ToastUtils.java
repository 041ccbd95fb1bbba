/*
 * Turns a text or a string resource into a message and shows it through ToastUtil, posting to the
 * main thread when called from any other thread.
 */
package com.pelnozo.proo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread over the shared toast of ToastUtil.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId, Object... args) {
        // With no args the resource is used as it is. With args it is formatted, so "%1$d new"
        // with 3 gives "3 new".
        String text = args == null || args.length == 0
                ? Utils.getApp().getString(resId)
                : Utils.getApp().getString(resId, args);
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // A null text shows the word "null" instead of throwing.
        final String message = text == null ? "null" : text.toString();
        // The main thread shows the toast at once; other threads post it so that it is shown on
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.showToast(Utils.getApp(), message, duration);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(Utils.getApp(), message, duration);
                }
            });
        }
    }
}
