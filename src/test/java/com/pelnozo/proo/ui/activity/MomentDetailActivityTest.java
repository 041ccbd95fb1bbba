/*
 * Exercises a moment's detail screen against the test server. Comments load ten per page, newest
 * first, and a pull at the end of the list loads the next page. A pull past the last page is
 * answered with the server's text. A sent comment raises the count and reloads the list, and a
 * second like is refused. Data is created through the server API, myMoment reaches the screen from
 * the Me tab, and moment reads the owner's first moment back to check the counters.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A phone of today's size: the detail's header leaves the comments no room on Robolectric's default 470dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MomentDetailActivityTest {

    @Test
    public void commentsPageAndGrowAndALikeIsTakenOnce() {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote her = TestServer.register(1);
        me.post("/apolloplatform/moment/publishMoment.json", "type", "1", "content", "my day", "whocanview", "1");
        String id = moment(me).get("id").getAsString();
        for (int k = 0; k < 11; k++) {
            // The letters run from 'a' to 'k', which gives 11 comments. The newest, "comment k",
            // heads page one, and the oldest, "comment a", is the only one on page two.
            her.post("/apolloplatform/moment/commentResponse.json", "momentId", id, "content", "comment " + (char) ('a' + k));
        }
        ListView moments = myMoment(me);
        // The list row already counts all 11 comments before the detail opens.
        assertEquals("11", text(moments.getChildAt(0), R.id.tv_chat_num_moment));
        moments.getChildAt(0).findViewById(R.id.tv_chat_num_moment).performClick();

        // The comments, newest first, ten at a time; past the end the server's text.
        MomentDetailActivity detail = TestServer.next(MomentDetailActivity.class);
        ListView comments = detail.findViewById(R.id.lv_moment_detail);
        TestServer.await("the first comments", () -> comments.getCount() == 10);
        assertEquals("comment k", text(comments.getAdapter().getView(0, null, comments), R.id.tv_content));
        // Selecting the last loaded row, 9, puts the list at its end, so that the upward pull
        // below asks for the next page.
        comments.setSelection(9);
        TestServer.settle(2);
        TestServer.pull(detail.findViewById(R.id.refreshLayout_moment_list), -300);
        // Page two adds just one comment, giving 10 + 1 = 11 rows, with the oldest at position 10.
        TestServer.await("more comments", () -> comments.getCount() == 11);
        assertEquals("comment a", text(comments.getAdapter().getView(10, null, comments), R.id.tv_content));
        // Row 10 is now the last one, so the next pull asks for a third page, and that page is
        // empty.
        comments.setSelection(10);
        TestServer.settle(12); // the load-more spinner closes after a second
        TestServer.pull(detail.findViewById(R.id.refreshLayout_moment_list), -300);
        TestServer.await("the end of the comments", () -> "no more comments".equals(ShadowToast.getTextOfLatestToast()));

        // A new comment is sent, counted and shown first.
        ((TextView) detail.findViewById(R.id.et_moment_detail)).setText("nice one");
        detail.findViewById(R.id.tv_send_moment_detail).performClick();
        TestServer.await("the comment", () -> "Submitted comments successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The counter sits in the detail's header, so it is found through the whole window. 11
        // comments plus the new one makes 12.
        assertEquals("12", text(detail.getWindow().getDecorView(), R.id.tv_chat_num_moment));
        // After sending, the list shows the first page again: 10 of the 12 comments, with the new
        // one on top.
        TestServer.await("the comments again", () -> comments.getCount() == 10
                && "nice one".equals(text(comments.getAdapter().getView(0, null, comments), R.id.tv_content)));
        // The server's count agrees with the screen.
        assertEquals(12, moment(me).get("commentnumber").getAsInt());

        // A like shows one more; a second one is answered with the server's text.
        detail.findViewById(R.id.tv_gift_num_moment).performClick();
        // The like count goes from 0 to 1.
        TestServer.await("the like", () -> "1".equals(text(detail.getWindow().getDecorView(), R.id.tv_gift_num_moment)));
        detail.findViewById(R.id.tv_gift_num_moment).performClick();
        TestServer.await("the second like", () -> "you has praised the moment already".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second like leaves the server count at 1.
        assertEquals(1, moment(me).get("flowernumber").getAsInt());
    }

    @Test
    public void aPullOnAMomentWithoutCommentsEndsAndTheFirstCommentShows() {
        TestServer.Remote me = TestServer.register(0);
        me.post("/apolloplatform/moment/publishMoment.json", "type", "1", "content", "quiet day", "whocanview", "1");
        ListView moments = myMoment(me);
        moments.getChildAt(0).findViewById(R.id.tv_chat_num_moment).performClick();
        MomentDetailActivity detail = TestServer.next(MomentDetailActivity.class);
        // With no comments at all, opening the detail already gives the end-of-list toast.
        TestServer.await("no comments yet", () -> "no more comments".equals(ShadowToast.getTextOfLatestToast()));

        // A pull finds no comments; the first one sent afterwards still shows.
        ShadowToast.reset();
        // The toasts were just reset, so the await below can only match a toast from this pull.
        TestServer.pull(detail.findViewById(R.id.refreshLayout_moment_list), 300);
        TestServer.await("the pull's answer", () -> "no more comments".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) detail.findViewById(R.id.et_moment_detail)).setText("first one");
        detail.findViewById(R.id.tv_send_moment_detail).performClick();
        ListView comments = detail.findViewById(R.id.lv_moment_detail);
        // The list goes from empty to one row after the first comment is sent.
        TestServer.await("the first comment", () -> comments.getCount() == 1);
    }

    /** The user logs in and opens their one moment's list from the Me tab. */
    private static ListView myMoment(TestServer.Remote me) {
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        // Time is given for the Me tab to show before its moments entry is clicked.
        TestServer.settle(2);
        main.findViewById(R.id.tv_me_moments).performClick();
        ListView moments = TestServer.next(MyMomentActivity.class).findViewById(R.id.my_moment_listView);
        // The test waits for the single row of the user's one moment.
        TestServer.await("my moment", () -> moments.getChildCount() == 1);
        return moments;
    }

    private static JsonObject moment(TestServer.Remote owner) {
        // Each test publishes one moment per user, so entry 0 of the first page is that moment.
        return owner.post("/apolloplatform/moment/getUserMomentList.json", "userId", owner.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("UserMomentList").get(0).getAsJsonObject();
    }

    /**
     * The parent may be a list row or the window's decor view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
