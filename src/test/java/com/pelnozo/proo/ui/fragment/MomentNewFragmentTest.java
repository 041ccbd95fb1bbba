/*
 * Drives the moments tab of a logged-in user against TestServer while another registered user
 * publishes. It checks four things: the first page holds ten of her moments, newest first; two
 * taps on a row's like count reach the server as one like; pulling up at the end adds the one
 * public moment left; and pulling down after a new post reloads from the newest. Server state is
 * read back through her own account with flowers, and rows are read either from the visible
 * children (text) or rebuilt from the adapter.
 */
package com.pelnozo.proo.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomentNewFragmentTest {
    private static final String PUBLISH = "/apolloplatform/moment/publishMoment.json";

    @Test
    public void feedShowsOthersMomentsPagesRefreshesAndCountsALikeOnce() {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote her = TestServer.register(1);
        // Published first, with whocanview "4": the test expects it never to reach the feed, which
        // is why the full list tops out at 11 and not 12.
        her.post(PUBLISH, "type", "1", "content", "kept to herself", "whocanview", "4");
        for (int k = 1; k <= 11; k++) {
            // Eleven public moments, name(1) to name(11), published oldest first.
            her.post(PUBLISH, "type", "1", "content", name(k), "whocanview", "1");
        }
        MainActivity main = TestServer.login(me);
        main.selectTab(5);
        ListView list = main.findViewById(R.id.moment_listView);
        // The first page stops at ten of the eleven public moments.
        TestServer.await("the first page", () -> list.getCount() == 10);
        TestServer.settle(2);
        // Newest first: name(11) is "moment l", the last one published.
        assertEquals(name(11), text(list, 0, R.id.tv_desc_moment));

        // A like, then a second tap: the server counts one.
        list.getChildAt(0).findViewById(R.id.tv_gift_num_moment).performClick();
        // flowers(her, 0) reads her newest moment, the same moment l shown in row 0.
        TestServer.await("the like", () -> flowers(her, 0) == 1);
        TestServer.await("the row's count", () -> "1".equals(text(list, 0, R.id.tv_gift_num_moment)));
        TestServer.settle(3);
        list.getChildAt(0).findViewById(R.id.tv_gift_num_moment).performClick();
        assertEquals("1", text(list, 0, R.id.tv_gift_num_moment));
        TestServer.settle(5);
        // The row still showed 1 right after the second tap, and after a longer settle the server
        // still counts 1, so the second tap added no like.
        assertEquals(1, flowers(her, 0));

        // Pulling up at the end loads the next page: the last public moment, never the private one.
        list.setSelection(9);
        TestServer.settle(2);
        TestServer.pull(main.findViewById(R.id.refreshLayout), -300);
        TestServer.await("the second page", () -> list.getCount() == 11);
        // Rows are rebuilt through the adapter because most of the 11 are out of view: position k
        // must be name(11 - k), from "moment l" at 0 down to "moment b" at 10.
        for (int k = 0; k < list.getCount(); k++) {
            assertEquals(name(11 - k), ((TextView) list.getAdapter().getView(k, null, list).findViewById(R.id.tv_desc_moment)).getText().toString());
        }

        // Pulling down at the top starts again from the newest.
        her.post(PUBLISH, "type", "1", "content", name(12), "whocanview", "1");
        TestServer.settle(12); // the load-more spinner closes after a second
        list.setSelection(0);
        TestServer.settle(2);
        TestServer.pull(main.findViewById(R.id.refreshLayout), 300);
        // The refresh drops back to one page of ten with the new "moment m" on top.
        TestServer.await("the refresh", () -> list.getCount() == 10 && name(12).equals(text(list, 0, R.id.tv_desc_moment)));
        TestServer.settle(2);
        // Row 1 is now moment l, and its like count survives the reload.
        assertEquals("1", text(list, 1, R.id.tv_gift_num_moment));
    }

    /** Moment texts without digits (the app masks digits). */
    private static String name(int k) {
        // 'a' + k gives "moment l" for 11 and "moment m" for 12.
        return "moment " + (char) ('a' + k);
    }

    private static String text(ListView list, int position, int id) {
        // getChildAt counts from the first visible row, so a position off screen gives null and
        // await callers keep polling instead of failing.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The likes of the user's newest-but-k moment, as the server counts them. */
    private static int flowers(TestServer.Remote owner, int k) {
        // Asks the server, as the owner, for her first ten moments and takes index k.
        JsonObject moment = owner.post("/apolloplatform/moment/getUserMomentList.json", "userId", owner.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("UserMomentList").get(k).getAsJsonObject();
        return moment.get("flowernumber").getAsInt();
    }
}
