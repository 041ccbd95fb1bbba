package com.pelnozo.proo.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Holds the application for the static helpers of this package.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(ActivityUtils.LIFECYCLE);
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(ActivityUtils.LIFECYCLE);
    }

    /**
     * The application given to init; before init, the process's current application.
     */
    public static Application getApp() {
        if (sApplication != null) return sApplication;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app != null) {
                sApplication = (Application) app;
                return sApplication;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new NullPointerException("Utils.init has not been called");
    }

    /**
     * A frame animation over the given frames, each shown for duration ms; it loops when
     * isRepeat, else it stops on the last frame.
     */
    public static AnimationDrawable getFrameAnim(List<Drawable> frames, boolean isRepeat, int duration) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (Drawable frame : frames) {
            animationDrawable.addFrame(frame, duration);
        }
        animationDrawable.setOneShot(!isRepeat);
        return animationDrawable;
    }
}
