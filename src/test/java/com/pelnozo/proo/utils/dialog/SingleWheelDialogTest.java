package com.pelnozo.proo.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.WheelView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The single wheel dialog as the profile screen opens it: the chosen text reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class SingleWheelDialogTest {

    @Test
    public void sureHandsBackTheTextTurnedTo() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] chosen = new String[1];
        DialogUtil.showSingleWheelDialog(activity.getSupportFragmentManager(), Arrays.asList("Aries", "Taurus", "Gemini"),
                1, "Sign", "OK", "Cancel", false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                    @Override
                    public void onPositiveClick(View v, String one) {
                        chosen[0] = one;
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        SingleWheelDialog dialog = (SingleWheelDialog) activity.getSupportFragmentManager().findFragmentByTag("singleWheelDialog");
        WheelView wheel = dialog.getDialog().findViewById(R.id.dialog_one_wheelview);

        // Drag the column up by one row: the text below the default one comes to the middle.
        float row = 40 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, row, 0));

        dialog.getDialog().findViewById(R.id.dialog_one_wheel_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gemini", chosen[0]);
        assertFalse(dialog.isAdded());
    }
}
