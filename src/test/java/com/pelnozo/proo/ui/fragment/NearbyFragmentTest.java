package com.pelnozo.proo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.OtherUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Nearby tab: users by distance, say hi from a row, an avatar opening a profile that walks on to the last user. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /** The row of that position, scrolled into view. */
    static View row(ListView list, int position) {
        list.setSelection(position);
        TestServer.settle(2);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** How many greetings that user has received, as its own phone asks the server. */
    /** n women placed one after another northwards from (lat, lon), each 0.01 degree farther. */
    private static List<TestServer.Remote> women(int n, double lat, double lon, String city) {
        List<TestServer.Remote> others = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            TestServer.Remote u = TestServer.register(1);
            u.post("/apolloplatform/sys/uploadLocation.json", "locationInfo",
                    "{\"locationInfo\":{\"latitude\":" + (lat + i * 0.01) + ",\"longitude\":" + lon + ",\"city\":\"" + city + "\"}}");
            others.add(u);
        }
        return others;
    }

    public static int hellos(TestServer.Remote user) {
        int n = 0;
        for (JsonElement m : user.post("/service/msg/recevmsgs", "msgId", "", "back", "0", "notify", "0").getAsJsonArray("recevMsgs")) {
            n += "Hi! Nice to meet you :)".equals(m.getAsJsonObject().get("content").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listsGreetsAndWalksFromAnAvatar() {
        List<TestServer.Remote> others = women(22, 48.80, 2.35, "Paris");
        TestServer.Remote me = TestServer.register(0);
        me.post("/apolloplatform/sys/uploadLocation.json", "locationInfo", "{\"locationInfo\":{\"latitude\":48.80,\"longitude\":2.35}}");
        // Farther with each user: the server's nearby order is the order they were made in.
        List<String> near = new ArrayList<>();
        for (JsonElement u : me.post("/apolloplatform/search/getNearbyUser.json", "pageNum", "1", "pageSize", "100").getAsJsonArray("searchUserList")) {
            near.add(u.getAsJsonObject().get("nickName").getAsString());
        }
        MainActivity main = TestServer.login(me);
        ListView list = YoFragmentTest.tab(main, 3, NearbyFragment.class).findViewById(R.id.nearby_listView);

        TestServer.await("the nearest users", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        assertEquals(near.get(0), ((TextView) row(list, 0).findViewById(R.id.tv_nearby_nickname)).getText().toString());
        assertEquals(near.get(19), ((TextView) row(list, 19).findViewById(R.id.tv_nearby_nickname)).getText().toString());
        View hi = row(list, 0).findViewById(R.id.iv_nearby_say_hi);
        hi.performClick();
        TestServer.await("the greeting sent", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hi.isSelected());
        hi.performClick();
        TestServer.settle(5);
        assertEquals(1, hellos(others.get(0)));

        row(list, 17).findViewById(R.id.iv_nearby_avatar).performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TextView title = profile.findViewById(R.id.tv_title_detail);
        TestServer.await("the avatar's user", () -> near.get(17).equals(title.getText().toString()));
        profile.findViewById(R.id.user_sayhi).performClick();
        TestServer.await("greeted from the profile", () -> "Greeted".equals(((TextView) profile.findViewById(R.id.user_sayhi)).getText().toString()));
        for (int i = 18; i < 22; i++) {
            String name = near.get(i);
            profile.findViewById(R.id.tv_next_user_detail).performClick();
            TestServer.await("user " + i, () -> name.equals(title.getText().toString()));
        }
        ShadowToast.reset();
        profile.findViewById(R.id.tv_next_user_detail).performClick();
        TestServer.await("the end's message", () -> "No moments yet".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle(5);
        assertEquals(near.get(21), title.getText().toString());

        // Back on the list, the row still offers a greeting the server has already had.
        profile.findViewById(R.id.iv_back_detail).performClick();
        row(list, 17).findViewById(R.id.iv_nearby_say_hi).performClick();
        TestServer.await("the server's refusal", () -> "you have said hello to this user already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, hellos(others.get(17)));
    }

    /** A greeted user's row, drawn in a row view another user had, sends no greeting to that other user. */
    @Test
    public void aReusedRowGreetsNobodyElse() {
        List<TestServer.Remote> others = women(20, 41.38, 2.17, "Barcelona");
        TestServer.Remote me = TestServer.register(0);
        me.post("/apolloplatform/sys/uploadLocation.json", "locationInfo", "{\"locationInfo\":{\"latitude\":41.38,\"longitude\":2.17}}");
        MainActivity main = TestServer.login(me);
        ListView list = YoFragmentTest.tab(main, 3, NearbyFragment.class).findViewById(R.id.nearby_listView);
        TestServer.await("the nearest users", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);

        row(list, 0).findViewById(R.id.iv_nearby_say_hi).performClick();
        TestServer.await("the greeting sent", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolled down and back up by a finger, the rows' views are used again for other users.
        for (int dy : new int[]{1, -1}) {
            for (int i = 0; i < 10; i++) {
                list.scrollListBy(dy * list.getHeight() / 2);
                TestServer.settle(1);
            }
        }
        assertEquals(0, list.getFirstVisiblePosition());
        View hi = list.getChildAt(0).findViewById(R.id.iv_nearby_say_hi);
        assertTrue(hi.isSelected());
        hi.performClick();
        TestServer.settle(5);
        int hellos = 0;
        for (TestServer.Remote u : others) {
            hellos += hellos(u);
        }
        assertEquals(1, hellos);
    }
}
