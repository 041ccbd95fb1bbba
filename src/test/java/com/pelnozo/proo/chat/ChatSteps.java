package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/** The chat tests' own steps: the other user's side over HTTP, and reading the chat screen. */
final class ChatSteps {
    private ChatSteps() {
    }

    /** The other user sends a text (extra fields such as extendType and qaContent go along). */
    static void sendText(TestServer.Remote from, TestServer.Remote to, String content, String... extra) {
        List<String> fields = new ArrayList<>(List.of("remoteUid", to.guid, "content", content, "fromType", "1"));
        fields.addAll(List.of(extra));
        JsonObject reply = from.post("/service/msg/sendtextmessage.json", fields.toArray(new String[0]));
        assertEquals(reply.toString(), "1", reply.get("isSucceed").getAsString());
    }

    /** What the user has received on the server after the cursor (the server's queue, as the app polls it). */
    static JsonArray received(TestServer.Remote user) {
        return user.post("/service/msg/recevmsgs", "msgId", "", "back", "0", "notify", "0").getAsJsonArray("recevMsgs");
    }

    static String nickName(TestServer.Remote user) {
        return user.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonObject("userBase")
                .get("nickName").getAsString();
    }

    /** The rows of a list as laid out on the screen. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the chat's rows with the given view id, in order (rows of other kinds skipped). */
    static List<String> texts(ChatActivity chat, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(chat.findViewById(R.id.recyclerView))) {
            TextView text = row.findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
