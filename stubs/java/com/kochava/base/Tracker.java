// Stand-in for Kochava's Android tracker (com.kochava.base, not served): a plain stand-in of the
// attribution service. It records the configuration and the events it is given (in memory and in
// logcat) and sends nothing. Having no campaign to credit, it answers a configured attribution
// listener, on the main thread, with the attribution of an organic install.
package com.kochava.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the served tracker, which reports to its servers and learns the attribution from them,
 * this stub sends nothing and, at each configure with a listener, posts the fixed organic answer
 * to the main thread, whatever the install.
 */
public final class Tracker {

    private static final String TAG = "Kochava";
    private static final String ORGANIC_ATTRIBUTION = "{\"attribution\":\"false\"}";

    private static Configuration configuration;
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private Tracker() {
    }

    public static void configure(Configuration config) {
        configuration = config;
        Log.i(TAG, "configure: appGuid=" + config.appGuid);
        final AttributionUpdateListener listener = config.attributionUpdateListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAttributionUpdated(ORGANIC_ATTRIBUTION);
                }
            });
        }
    }

    public static void sendEvent(Event event) {
        events.add(event);
        Log.i(TAG, "sendEvent: " + event);
    }

    public static class Configuration {
        private final Context context;
        private String appGuid;
        private AttributionUpdateListener attributionUpdateListener;

        public Configuration(Context context) {
            this.context = context.getApplicationContext();
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.attributionUpdateListener = listener;
            return this;
        }
    }

    public static class Event {
        private final int eventType;
        private String name;
        private String adType;
        private Double price;
        private String registrationMethod;

        public Event(int eventType) {
            this.eventType = eventType;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event setRegistrationMethod(String registrationMethod) {
            this.registrationMethod = registrationMethod;
            return this;
        }

        @Override
        public String toString() {
            return "Event{type=" + eventType + ", name=" + name + ", adType=" + adType
                    + ", price=" + price + ", registrationMethod=" + registrationMethod + "}";
        }
    }
}
