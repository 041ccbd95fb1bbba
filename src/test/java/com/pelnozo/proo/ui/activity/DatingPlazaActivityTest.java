/*
 * Follows one date on the plaza from listing to acceptance. Another user posts a date through the
 * server, and the logged-in user opens it from the plaza list and checks the detail texts. The
 * user then follows and unfollows the poster and accepts the date. Each step is checked both on
 * screen, through the button label and the toast, and on the server, through isFollow and the
 * poster's received messages.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatingPlazaActivityTest {

    /**
     * This helper is package-visible so that other tests in this package can reuse it.
     */
    static String text(DatingPlazaActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * isFollow is read as a string from the userinfo reply: "1" after a follow and "0" after an
     * unfollow, as asserted below.
     */
    static String isFollow(TestServer.Remote me, TestServer.Remote other) {
        return me.post("/apolloplatform/space/userinfo.json", "remoteUid", other.guid).getAsJsonObject("userDetail").get("isFollow").getAsString();
    }

    @Test
    public void followsThePosterAndAcceptsTheDate() {
        TestServer.Remote ann = TestServer.register(1);
        // The coded fields posted here are checked below only as the labels the detail screen
        // shows for them.
        ann.post("/apolloplatform/plaza/addNewDate.json", "theme", "2", "content", "coffee at noon", "location", "Paris",
                "dateTime", "2", "gender", "1", "zfmd", "2");
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        ListView list = main.findViewById(R.id.lv_plaza);
        // Ann's date must be the only entry on the plaza, so position 0 is hers.
        TestServer.await("the plaza", () -> list.getAdapter().getCount() == 1);
        // A freshly built row view is passed with position 0 and id 0, which is enough to fire the
        // list's item click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DatingPlazaActivity detail = TestServer.next(DatingPlazaActivity.class);
        assertEquals("coffee at noon", text(detail, R.id.text_introduce));
        assertEquals("coffee", text(detail, R.id.theme));
        assertEquals("female only", text(detail, R.id.tv_date));
        assertEquals("weekend", text(detail, R.id.tv_time));
        assertEquals("by man", text(detail, R.id.card));
        assertEquals("Paris", text(detail, R.id.tv_distance));

        detail.findViewById(R.id.tv_follow_dating).performClick();
        // The same button toggles, so its label flips from "Unfollow" back to "Follow" on the
        // second click.
        TestServer.await("followed", () -> "Unfollow".equals(text(detail, R.id.tv_follow_dating)));
        assertEquals("follow success", ShadowToast.getTextOfLatestToast());
        assertEquals("1", isFollow(me, ann));
        detail.findViewById(R.id.tv_follow_dating).performClick();
        TestServer.await("unfollowed", () -> "Follow".equals(text(detail, R.id.tv_follow_dating)));
        assertEquals("unfollow success", ShadowToast.getTextOfLatestToast());
        assertEquals("0", isFollow(me, ann));

        // Accepting the date starts ChatActivity. The intent is read directly rather than through
        // TestServer.next, so that its extras can be checked.
        detail.findViewById(R.id.tv_dating).performClick();
        Intent[] chat = new Intent[1];
        TestServer.await("the chat", () -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(ann.guid, chat[0].getStringExtra("fromUid"));
        assertEquals(ann.account, chat[0].getStringExtra("fromAccount"));
        // The nickname passed to the chat must match the one the detail screen shows.
        assertEquals(text(detail, R.id.name_mid), chat[0].getStringExtra("fromNickName"));
        // Accepting also sends ann exactly one message from me, which names the date's content.
        JsonArray got = ann.post("/service/msg/recevmsgs", "msgId", "").getAsJsonArray("recevMsgs");
        assertEquals(1, got.size());
        assertEquals(me.guid, got.get(0).getAsJsonObject().get("sendUserId").getAsString());
        assertEquals("I accepted your date: coffee at noon", got.get(0).getAsJsonObject().get("content").getAsString());
    }
}
