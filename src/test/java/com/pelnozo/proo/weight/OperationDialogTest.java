/*
 * Opens an OperationDialog over a bare AppCompatActivity with a subscriber that records the value
 * it gets and the thread it gets it on. The test taps the block row, waits for the value, and
 * checks that it is "block" and arrived on the main thread, then checks that cancel closes the
 * dialog.
 */
package com.pelnozo.proo.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnozo.proo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscriber;

/** OperationDialog as the chat and profile screens use it: a row's action reaches their subscriber on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OperationDialogTest {

    @Test
    public void blockRowReachesTheSubscriberAndCancelCloses() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-slot arrays let the anonymous subscriber write results the test can read.
        String[] got = new String[1];
        Thread[] on = new Thread[1];
        OperationDialog dialog = new OperationDialog(activity, "Block her", new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String value) {
                got[0] = value;
                on[0] = Thread.currentThread();
            }
        });
        dialog.show();
        TextView block = dialog.findViewById(R.id.tv_block);
        assertEquals("Block her", block.getText().toString());

        block.performClick();
        // At most 100 rounds of a 20 ms sleep and a main-looper idle, about two seconds: the sleep
        // gives off-thread work time, and the idle runs what it posted to the main thread. If
        // nothing arrives, got[0] stays null and the check below fails.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("block", got[0]);
        assertEquals(Looper.getMainLooper().getThread(), on[0]);

        dialog.findViewById(R.id.tv_cancle).performClick();
        assertFalse(dialog.isShowing());
    }
}
