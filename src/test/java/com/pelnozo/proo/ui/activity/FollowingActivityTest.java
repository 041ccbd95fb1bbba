/*
 * Checks the following list reached from the Me tab. The user helper registers another user and
 * sets a nickname, age and height through the server. The test follows two such users, checks each
 * row's nickname and age/height line, opens a profile from a row and comes back, then unfollows
 * one user. It checks that the row disappears and that the server keeps only the other follow.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.MeFragment;
import com.pelnozo.proo.ui.fragment.YoFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The following list from the Me tab: its rows (FollowListAdapter), a row's profile, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class FollowingActivityTest {

    /**
     * The profile JSON is nested under a key named like the form field, and the name is
     * concatenated without escaping, so it must not contain quotes.
     */
    static TestServer.Remote user(String name, int age, int height) {
        TestServer.Remote u = TestServer.register(1);
        u.post("/apolloplatform/setting/updatemyinfo.json", "uploadInfoParams",
                "{\"uploadInfoParams\":{\"nickName\":\"" + name + "\",\"age\":" + age + ",\"height\":" + height + "}}");
        return u;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOpensAndUnfollows() {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote ann = user("Anna", 25, 170);
        TestServer.Remote bella = user("Bella", 30, 300);
        // The follows are made on the server before the login, so the list has them on its first
        // load.
        me.post("/apolloplatform/follow/dofollow.json", "remoteUid", ann.guid);
        me.post("/apolloplatform/follow/dofollow.json", "remoteUid", bella.guid);
        MainActivity main = TestServer.login(me);
        // Tab index 4 is the Me tab, whose following entry opens the list.
        YoFragmentTest.tab(main, 4, MeFragment.class).findViewById(R.id.tv_me_following).performClick();
        FollowingActivity following = TestServer.next(FollowingActivity.class);
        RecyclerView list = following.findViewById(R.id.recyclerView);

        // The rows arrive after the screen opens, so the test waits for both before reading them.
        TestServer.await("the rows", () -> list.getChildCount() == 2);
        assertEquals("Anna", text(list.getChildAt(0), R.id.tv_nickname));
        // 170 cm is shown as feet and inches followed by the centimetres in parentheses.
        assertEquals("Age:25 Height:5'7\"(170cm)", text(list.getChildAt(0), R.id.tv_base_info));
        assertEquals("Bella", text(list.getChildAt(1), R.id.tv_nickname));
        // A height outside the table leaves only the age.
        assertEquals("Age:30", text(list.getChildAt(1), R.id.tv_base_info));

        list.getChildAt(0).performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TestServer.await("Anna's profile", () -> "Anna".equals(((TextView) profile.findViewById(R.id.tv_title_detail)).getText().toString()));
        // A profile opened from this list hides the next-user control.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_next_user_detail).getVisibility());
        profile.findViewById(R.id.iv_back_detail).performClick();

        // Row 1 is Bella, so Anna stays.
        list.getChildAt(1).findViewById(R.id.btn_unfollow).performClick();
        // The row leaves the screen first. The server's follow list is awaited separately, since
        // its change may come later.
        TestServer.await("one row", () -> list.getChildCount() == 1);
        assertEquals("Anna", text(list.getChildAt(0), R.id.tv_nickname));
        TestServer.await("the follow gone from the server", () -> me.post("/apolloplatform/follow/getfollows").getAsJsonArray("listUser").size() == 1);
        assertEquals(ann.guid, me.post("/apolloplatform/follow/getfollows").getAsJsonArray("listUser").get(0).getAsJsonObject().get("guid").getAsString());
    }
}
