// Stand-in for SmartRefreshLayout 1.x (not served): a footer of three pulsing balls in the
// animating colour while a load-more runs.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Unlike the library's footer, whose balls pulse in turn, these stay still and are only shown or
 * hidden. The layout never reads the stored spinner style, and setAnimatingColor repaints every
 * ball at once.
 */
public class BallPulseFooter extends LinearLayout implements RefreshFooter {

    private final View[] balls = new View[3];
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public BallPulseFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < balls.length; i++) {
            View ball = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xffeeeeee);
            ball.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(ball, params);
            balls[i] = ball;
        }
        setVisibility(GONE);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        for (View ball : balls) {
            ((GradientDrawable) ball.getBackground()).setColor(color);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean running) {
        setVisibility(running ? VISIBLE : GONE);
    }
}
