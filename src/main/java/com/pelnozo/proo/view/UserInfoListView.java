/*
 * Stretches a header image while the list is pulled down past its top and springs it back to
 * collapsedHeight on release, posting DragStateEvent on the default EventBus when a mostly
 * vertical drag starts and a second after release. The touching flag, shared with both callbacks,
 * suppresses the delayed end event and the animator's height updates once a new touch begins.
 */
package com.pelnozo.proo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoListView extends ListView {
    private ImageView headerView;
    private int collapsedHeight;
    /**
     * Stretching is allowed while the header's height before the step is at most this value.
     */
    private int maxHeight;
    private int currentHeight;
    /**
     * Set from ACTION_DOWN to ACTION_UP and read later by the delayed runnable and the animator
     * listener.
     */
    private boolean touching=false;
    private boolean dragging= false;
    float touchDownY = 0;
    float touchDownX = 0;


    public UserInfoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                touching=true;
                break;
            }
            // Without a header nothing here runs, including the delayed false DragStateEvent.
            case MotionEvent.ACTION_UP: {
                if(headerView!=null){
                    if(dragging){
                        // Report the end of the drag a second after release, unless a new touch started
                        Handler handler=new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Read when the delay expires, so a touch begun within that second
                                // keeps dragging true and posts nothing.
                                if(!touching){
                                    dragging=false;
                                    EventBus.getDefault().post(new DragStateEvent(false));
                                }
                            }
                        },1000);
                    }

                    touching=false;
                     // Runs from the header's drawn height to collapsedHeight, e.g. 600 to 300
                     // over 500 ms; the overshoot interpolator dips below 300 before settling.
                     final ValueAnimator valueAnimator=ValueAnimator.ofInt(headerView.getHeight(),collapsedHeight);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animatedValue=(int)animation.getAnimatedValue();
                            if(!touching){
                                headerView.getLayoutParams().height=animatedValue;
                                headerView.requestLayout();
                            }
                        }
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.setInterpolator(new OvershootInterpolator());
                    valueAnimator.start();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x=ev.getX();
                float touchDistanceY =Math.abs(ev.getY()-touchDownY);
                float touchDistanceX =Math.abs(x-touchDownX);
                // A drag needs more than 100 pixels of vertical travel and more vertical than
                // horizontal travel: 120 down and 40 across qualifies, 120 down and 150 across
                // does not; every qualifying move posts again.
                if(touchDistanceY>100 && touchDistanceY>touchDistanceX){
                    dragging=true;
                    EventBus.getDefault().post(new DragStateEvent(true));
                }
            }
        }

        // ListView still scrolls and decides the return value, whatever the switch did.
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Stretch the header while the list is pulled down past its top
        if (isTouchEvent && deltaY < 0) {
            if (headerView != null  ) {
                currentHeight = headerView.getHeight();
               int measuredHeight=headerView.getMeasuredHeight();
                if (currentHeight <=maxHeight) {
                    // Adds half the pull distance: a deltaY of -40 on a 300-pixel header gives
                    // 320, so the header lags the finger.
                    int newHeight = (int)(currentHeight + Math.abs(deltaY / 2f));
                    headerView.getLayoutParams().height= newHeight;
                    int layoutHeight= headerView.getLayoutParams().height;
                    headerView.requestLayout();
                }
            }
        }

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
