/*
 * Filters the plaza by gender and place, then checks both the server's filtered list and the
 * refreshed plaza. answer and place are helpers shared with other tests. place fills in and
 * submits the location screen the caller just opened. answer hands the child's result back to its
 * caller and runs the main looper, so the caller's views are updated by the time it returns.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.PlazaFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterActivityTest {

    /** Hands what a screen started for a result answered back to the screen that started it. */
    static void answer(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling the main looper runs any work posted while the result was handled, so a following
        // assertion on the caller's views sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a place on the location screen the caller just opened. */
    static void place(Activity caller, String text) {
        SelectLoactionActivity pick = TestServer.next(SelectLoactionActivity.class);
        ((TextView) pick.findViewById(R.id.et_sport_location)).setText(text);
        pick.findViewById(R.id.tv_submit_publish_sport_location).performClick();
        answer(caller, pick);
    }

    @Test
    public void filterByGenderAndPlace() {
        // ann and cat are registered with 1 and bob with 0; the filter below asks for women in
        // Rome, so only cat's date must remain.
        TestServer.Remote ann = TestServer.register(1);
        TestServer.Remote bob = TestServer.register(0);
        TestServer.Remote cat = TestServer.register(1);
        // Dates are posted straight to the server before the viewer logs in, so the plaza's first
        // load holds all three.
        ann.post("/apolloplatform/plaza/addNewDate.json", "theme", "2", "content", "ann in Paris", "location", "Paris");
        bob.post("/apolloplatform/plaza/addNewDate.json", "theme", "2", "content", "bob in Rome", "location", "Rome");
        cat.post("/apolloplatform/plaza/addNewDate.json", "theme", "2", "content", "cat in Rome", "location", "Rome");
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        ListView list = main.findViewById(R.id.lv_plaza);
        TestServer.await("the plaza", () -> list.getAdapter().getCount() == 3);

        main.findViewById(R.id.bt_filter).performClick();
        SearchFilterActivity filter = TestServer.next(SearchFilterActivity.class);
        filter.findViewById(R.id.rb_woman).performClick();
        filter.findViewById(R.id.cl_country).performClick();
        place(filter, "Rome");
        assertEquals("Rome", ((TextView) filter.findViewById(R.id.tv_country)).getText().toString());
        filter.findViewById(R.id.tv_apply_filter).performClick();
        TestServer.await("the filter saved", filter::isFinishing);
        assertEquals("Successful screening", ShadowToast.getTextOfLatestToast());
        // Reading with theme 0 returns the filtered list, which shows the filter was saved on the
        // server.
        JsonArray found = me.post("/apolloplatform/plaza/getAllDateList.json", "pageNo", "1", "pageSize", "8", "theme", "0").getAsJsonArray("dateList");
        assertEquals(1, found.size());
        assertEquals("cat in Rome", found.get(0).getAsJsonObject().get("content").getAsString());

        // Applying the filter does not reload the shown plaza; it still lists three dates until
        // the all tab is tapped.
        assertEquals(3, list.getAdapter().getCount());
        PlazaFragmentTest.tap(main.findViewById(R.id.all));
        TestServer.await("the filtered plaza", () -> PlazaFragmentTest.rows(list).equals(List.of("cat in Rome")));
    }
}
