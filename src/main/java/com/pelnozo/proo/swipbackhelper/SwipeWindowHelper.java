/*
 * Decides, one touch event at a time, whether a swipe-back gesture owns the event, and moves the
 * window's content view to follow it. tracking is set on ACTION_DOWN, dragging once the finger has
 * moved right past the touch slop, and both are cleared when the gesture ends. Events are passed
 * in by the caller through processTouchEvent.
 */
package com.pelnozo.proo.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

/**
 * Swipe back for one window: a drag that starts at the left edge moves the window's content with
 * the finger; released past a third of the width it slides out and finishes the activity, else
 * it slides back.
 */
public class SwipeWindowHelper {

    /**
     * Width of the left edge zone in dp; at density 2.75 it becomes 24 * 2.75 + 0.5 = 66.5,
     * truncated to 66 px.
     */
    private static final int EDGE_DP = 24;

    private final Window window;
    private final Activity activity;
    private final int edgeSize;
    private final int touchSlop;

    private boolean tracking;
    private boolean dragging;
    private float startX;

    public SwipeWindowHelper(Window window) {
        this.window = window;
        // The window's context has to be an Activity, or this cast throws.
        this.activity = (Activity) window.getContext();
        this.edgeSize = (int) (EDGE_DP * window.getContext().getResources().getDisplayMetrics().density + 0.5f);
        this.touchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    /**
     * Returns true when the event belongs to a swipe and must not reach the views.
     */
    public boolean processTouchEvent(MotionEvent ev) {
        View content = window.getDecorView().findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press inside the edge zone starts tracking, and never in the task's root
                // activity, so a swipe does not close the last activity of the task.
                tracking = ev.getX() <= edgeSize && !activity.isTaskRoot();
                dragging = false;
                startX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) return false;
                // Leftward movement is clamped to 0, so the content never moves left of its place.
                float dx = Math.max(0, ev.getX() - startX);
                if (!dragging && dx > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The translation includes the slop distance, so the content jumps by the slop
                    // once the drag starts.
                    content.setTranslationX(dx);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A press that never became a drag lets the release reach the views normally.
                if (!dragging) {
                    tracking = false;
                    return false;
                }
                tracking = false;
                dragging = false;
                int width = content.getWidth();
                // A cancel always slides back. With a width of 1080 the threshold is 360, so a
                // release at 400 closes the activity and one at 300 does not.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > width / 3f) {
                    content.animate().translationX(width).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            activity.finish();
                            // The content has already slid off screen, so the normal closing
                            // animation is turned off.
                            activity.overridePendingTransition(0, 0);
                        }
                    }).start();
                } else {
                    // The same animator is reused, so the finish listener is cleared here so that
                    // sliding back does not close the activity.
                    content.animate().translationX(0).setListener(null).start();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is
                // running.
                return dragging;
        }
    }
}
