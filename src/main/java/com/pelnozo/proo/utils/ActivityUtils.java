/*
 * Keeps a list of the app's live activities, in the order they were last resumed, through
 * lifecycle callbacks registered with the Application. Creation appends an activity, resuming
 * moves it to the end, and destruction removes it. Other utilities read the list to finish
 * activities by class or to find the activity on top.
 */
package com.pelnozo.proo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the app, tracked from Utils.init on.
 */
public final class ActivityUtils {

    /**
     * Ordered by last resume, so the end of the list is the activity most recently brought to the
     * front.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /**
     * The list stays empty until these callbacks are registered with the Application.
     */
    static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The last one resumed is the top one.
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private ActivityUtils() {
    }

    /**
     * Finishes every live activity of that class.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Only an exact class match; subclasses of clz are left alone.
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /**
     * The most recently resumed live activity, or null.
     */
    static Activity getTopActivity() {
        // Walks from the end and skips activities that are finishing, so a closing top falls back
        // to the one under it.
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
