/*
 * Checks the moments list screen in its two uses: another user's moments, reached from her
 * profile, and my own, reached from the Me tab. Three moments are posted on the server before
 * login. The test then reads the feed, the profile and both lists through their views, waiting on
 * each asynchronous load. Her list must hide the add button and be titled with the nickname the
 * server holds for her. My list must show the add button, count a flower tap and open the add
 * screen.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMomentActivityTest {
    /**
     * The server path used by all three posts seeded below.
     */
    private static final String PUBLISH = "/apolloplatform/moment/publishMoment.json";

    @Test
    public void showsAnotherUsersMomentsFromTheProfileAndMyOwnFromMe() {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote her = TestServer.register(1);
        // Her first post uses a different whocanview value from the others; the feed and her list
        // below are expected to show only her whocanview 1 post.
        her.post(PUBLISH, "type", "1", "content", "her secret", "whocanview", "4");
        her.post(PUBLISH, "type", "1", "content", "her day", "whocanview", "1");
        me.post(PUBLISH, "type", "1", "content", "my day", "whocanview", "1");
        // The expected title is built from the nickname the server returns for her, not from a
        // fixed string.
        String herName = me.post("/apolloplatform/space/userinfo.json", "remoteUid", her.guid)
                .getAsJsonObject("userDetail").getAsJsonObject("userBase").get("nickName").getAsString();
        MainActivity main = TestServer.login(me);

        // Her avatar in the feed opens her profile, whose moments entry opens her moments.
        main.selectTab(5);
        ListView feed = main.findViewById(R.id.moment_listView);
        // Two rows are expected, her day and my day; row 1 is hers, so her secret must not be
        // among them.
        TestServer.await("the feed", () -> feed.getChildCount() == 2);
        assertEquals("her day", ((TextView) feed.getChildAt(1).findViewById(R.id.tv_desc_moment)).getText().toString());
        // Her avatar in row 1 opens her profile, and that profile's moments entry opens her list.
        feed.getChildAt(1).findViewById(R.id.iv_head_moment).performClick();
        TestServer.next(OtherUserDetailActivity.class).findViewById(R.id.tv_moment_post).performClick();
        MyMomentActivity hers = TestServer.next(MyMomentActivity.class);
        ListView list = hers.findViewById(R.id.my_moment_listView);
        TestServer.await("her moments", () -> list.getChildCount() == 1);
        assertEquals("her day", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc_moment)).getText().toString());
        assertEquals(herName + "'s Moment", ((TextView) hers.findViewById(R.id.tv_title_detail)).getText().toString());
        assertEquals(View.GONE, hers.findViewById(R.id.iv_add_ed_moment).getVisibility());

        // The Me tab's entry opens my own moments, with the add button.
        main.selectTab(4);
        // Lets the Me tab settle before its moments entry is tapped.
        TestServer.settle(2);
        main.findViewById(R.id.tv_me_moments).performClick();
        MyMomentActivity mine = TestServer.next(MyMomentActivity.class);
        ListView own = mine.findViewById(R.id.my_moment_listView);
        TestServer.await("my moments", () -> own.getChildCount() == 1);
        assertEquals("my day", ((TextView) own.getChildAt(0).findViewById(R.id.tv_desc_moment)).getText().toString());
        assertEquals("My Moment", ((TextView) mine.findViewById(R.id.tv_title_detail)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_add_ed_moment).getVisibility());
        // A flower tap likes the moment; once the server takes it, the row's count shows one more.
        TextView flowers = own.getChildAt(0).findViewById(R.id.tv_gift_num_moment);
        assertEquals("0", flowers.getText().toString());
        flowers.performClick();
        TestServer.await("the row's flower count", () -> flowers.getText().toString().equals("1"));
        // The add button is expected to open AddMomentActivity.
        mine.findViewById(R.id.iv_add_ed_moment).performClick();
        TestServer.next(AddMomentActivity.class);
    }
}
