/*
 * Checks the plaza list of dates: two users post ten dates over four themes, and a third user logs
 * in. The list must show eight newest first, grow to ten on a pull up, and report the end on a
 * further pull. It must then narrow to each theme's button and go back to all. The public helpers
 * post a date as a given user, read every row's text through the adapter, tap once the last
 * answer's spinners are gone, and fake a finger drag on the list's parent for the next page.
 */
package com.pelnozo.proo.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlazaFragmentTest {

    /** Posts a date as that user, as its own phone would. */
    public static void date(TestServer.Remote user, int theme, String content) {
        // Only theme and content vary; every other field is the same fixed value for all dates.
        user.post("/apolloplatform/plaza/addNewDate.json", "theme", String.valueOf(theme), "content", content,
                "location", "Paris", "dateTime", "1", "gender", "2", "zfmd", "1", "mediaType", "1");
    }

    /** The texts of the rows the list shows, top first. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row afresh, so rows scrolled out of view
            // are read too, in adapter order.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.content)).getText().toString());
        }
        return out;
    }

    /** Taps a view once the spinners of the last answer are gone (they stay a second). */
    public static void tap(View view) {
        TestServer.settle(11);
        view.performClick();
    }

    /** Scrolls the list to its end and pulls it further up, as a finger would, for the next page. */
    public static void pullUp(ListView list) {
        TestServer.settle(11);
        // Half-height steps until the list cannot scroll further down, so the drag below starts at
        // the true end.
        while (list.canScrollVertically(1)) {
            list.scrollListBy(list.getHeight() / 2);
        }
        TestServer.settle(2);
        // The gesture goes to the parent, the layout around the list, so it can take the drag as a
        // pull; it runs from 2 pixels above the list's bottom to 2 pixels below its top within 20
        // ms.
        View layout = (View) list.getParent();
        float x = list.getWidth() / 2f, bottom = list.getBottom() - 2, top = list.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, top, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, top, 0));
    }

    @Test
    public void listsDatesByThemeAndPages() {
        TestServer.Remote ann = TestServer.register(1);
        TestServer.Remote bob = TestServer.register(0);
        date(ann, 1, "dinner at eight");
        date(bob, 3, "tennis on sunday");
        date(ann, 4, "a walk by the river");
        for (int i = 1; i <= 7; i++) {
            // Even i go to ann and odd i to bob, so coffee 7, the newest date, is bob's.
            date(i % 2 == 0 ? ann : bob, 2, "coffee " + i);
        }
        MainActivity main = TestServer.login(TestServer.register(0));
        ListView list = main.findViewById(R.id.lv_plaza);

        // Ten dates exist and the first page holds eight.
        TestServer.await("the first page", () -> list.getAdapter().getCount() == 8);
        assertEquals("coffee 7", rows(list).get(0));
        pullUp(list);
        TestServer.await("the second page", () -> list.getAdapter().getCount() == 10);
        // The oldest date, dinner at eight, ends the list at index 9.
        assertEquals("dinner at eight", rows(list).get(9));
        ShadowToast.reset();
        pullUp(list);
        // A third pull finds nothing more: only the toast appears and the count stays at 10.
        TestServer.await("the end's message", () -> "No moments yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getAdapter().getCount());

        // The theme buttons narrow the list: coffee to the seven theme-2 dates, and restaurant,
        // sport and other to the single date of themes 1, 3 and 4.
        tap(main.findViewById(R.id.coffee));
        TestServer.await("the coffee dates", () -> list.getAdapter().getCount() == 7);
        assertEquals("coffee 7", rows(list).get(0));
        tap(main.findViewById(R.id.restaurant));
        TestServer.await("the restaurant dates", () -> rows(list).equals(List.of("dinner at eight")));
        tap(main.findViewById(R.id.sport));
        TestServer.await("the sport dates", () -> rows(list).equals(List.of("tennis on sunday")));
        tap(main.findViewById(R.id.other));
        TestServer.await("the other dates", () -> rows(list).equals(List.of("a walk by the river")));
        tap(main.findViewById(R.id.all));
        // All shows the first page of eight again, not the ten loaded before.
        TestServer.await("all dates again", () -> list.getAdapter().getCount() == 8);
    }
}
