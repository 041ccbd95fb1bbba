package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /**
     * The other user sends a file message (path msg/sendimagemessage.json or msg/sendaudiomessage.json)
     * as its phone would: multipart, in a session of its own; fields (name, value, ...) go as text parts.
     */
    static void sendFile(TestServer.Remote from, TestServer.Remote to, String path, String name, byte[] data, String... fields) {
        OkHttpClient http = new OkHttpClient();
        String base = TestServer.start();
        try (Response login = http.newCall(new Request.Builder().url(base + "/apolloplatform/user/login.json")
                .post(new FormBody.Builder().add("account", from.account).add("password", from.password).build()).build()).execute()) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("remoteUid", to.guid)
                    .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), data));
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.addFormDataPart(fields[i], fields[i + 1]);
            }
            try (Response sent = http.newCall(new Request.Builder().url(base + "/service/" + path)
                    .header("Cookie", login.header("Set-Cookie").split(";")[0]).post(body.build()).build()).execute()) {
                String reply = sent.body().string();
                assertEquals(reply, "1", JsonParser.parseString(reply).getAsJsonObject().get("isSucceed").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the user has received on the server after the cursor (the server's queue, as the app polls it). */
    static JsonArray received(TestServer.Remote user) {
        return user.post("/service/msg/recevmsgs", "msgId", "", "back", "0", "notify", "0").getAsJsonArray("recevMsgs");
    }

    static String nickName(TestServer.Remote user) {
        return user.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonObject("userBase")
                .get("nickName").getAsString();
    }

    /** The Chats tab: waits for the first conversation and opens it (the user has allowed what the chat asks for). */
    static ChatActivity openChat(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main.selectTab(MainActivity.TAB_CHATS);
        RecyclerView conversations = main.findViewById(R.id.rv_recyclerView);
        TestServer.await("a conversation", () -> conversations.getChildCount() > 0);
        conversations.getChildAt(0).performClick();
        return TestServer.next(ChatActivity.class);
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
