// Stand-in for Facebook app events (com.facebook.android:facebook-core's AppEventsLogger): the
// served SDK must be initialised from its manifest provider and then calls its servers (app
// settings, event uploads), which can't be had here. A plain stand-in of the logger: it records
// each logged event in memory and in logcat; it sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        String event = parameters == null ? eventName : eventName + " " + parameters;
        events.add(event);
        Log.i("AppEventsLogger", "logEvent: " + event);
    }
}
