/*
 * Wraps each app event in a static method that fills a Bundle of parameters and logs it under a
 * fixed event name through Firebase Analytics. Methods that take no Context use the application
 * from Utils.getApp().
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics events, logged through Firebase Analytics.
 */
public final class FirebaseAnalyticsUtil {

    private FirebaseAnalyticsUtil() {
    }

    private static void log(Context context, String event, Bundle params) {
        // The FirebaseAnalytics instance is fetched on every call instead of being held in a
        // field.
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public static void openApp(Context context) {
        log(context, "open_app", null);
    }

    public static void activate(Context context) {
        log(context, "activate", null);
    }

    public static void register(Context context) {
        log(context, "sign_up", null);
    }

    /**
     * Uses the application context, so it can be called without an activity.
     */
    public static void sayHi(String uid) {
        Bundle params = new Bundle();
        params.putString("remote_uid", uid);
        log(Utils.getApp(), "say_hi", params);
    }

    public static void seeMsg(Context context, String uid) {
        Bundle params = new Bundle();
        params.putString("remote_uid", uid);
        log(context, "see_msg", params);
    }

    public static void replyQA(Context context, String question, String answer) {
        Bundle params = new Bundle();
        params.putString("question", question);
        params.putString("answer", answer);
        log(context, "reply_qa", params);
    }

    public static void submitOrder(String skuId) {
        Bundle params = new Bundle();
        params.putString("item_id", skuId);
        log(Utils.getApp(), "submit_order", params);
    }

    public static void paySuccess(String item, String value) {
        Bundle params = new Bundle();
        params.putString("item_id", item);
        // value must be a number in text, such as "9.99"; anything else throws
        // NumberFormatException and nothing is logged. The currency is always USD.
        params.putDouble("value", Double.parseDouble(value));
        params.putString("currency", "USD");
        log(Utils.getApp(), "purchase", params);
    }
}
