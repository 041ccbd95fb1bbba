/*
 * Checks a text chat from both ends: one user's app logged in through TestServer, and a second
 * user driven over HTTP by ChatSteps. Most steps check both the chat screen's rows and ann's queue
 * on the server, so a message that only shows locally or only reaches the server fails. Blocking
 * on the server at the end tests how a refused send appears.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.OtherUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * A text chat opened from a conversation (the message list takes the room, the record button
     * and the question anchor stay hidden): an empty text is not sent, a text reaches the other
     * user on the server and shows on my side, the reply shows by polling; the same chat opened
     * from the other's profile (through the row's avatar); a send the server refuses shows its text.
     */
    @Test
    public void textChatFromConversationAndProfile() {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        ChatSteps.sendText(ann, me, "hi there");
        ChatActivity chat = ChatSteps.openChat(TestServer.login(me));
        TestServer.await("ann's message", () -> ChatSteps.texts(chat, R.id.chat_qa_msg_question).equals(List.of("hi there")));

        View list = chat.findViewById(R.id.recyclerView);
        // The message list must take more than half of the window's height while the record button
        // and the question anchor are hidden.
        assertTrue(list.getHeight() > chat.getWindow().getDecorView().getHeight() / 2);
        assertEquals(View.GONE, chat.findViewById(R.id.record).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.chat_activity_bottom_view).getVisibility());
        EditText input = chat.findViewById(R.id.ced_chat_inputedit);
        View send = chat.findViewById(R.id.bt_chat_send_text);
        assertEquals(View.GONE, send.getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_chat_send_photo).getVisibility());
        // Tapping the hidden send button with an empty input must send nothing; the size check of
        // 1 on ann's queue covers this.
        send.performClick();
        input.setText("hello ann");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        TestServer.await("my text on my side", () -> ChatSteps.texts(chat, R.id.chat_msg_right).equals(List.of("hello ann")));
        // A successful send clears the input.
        assertEquals("", input.getText().toString());
        JsonArray toAnn = ChatSteps.received(ann);
        assertEquals(1, toAnn.size());
        JsonObject sent = toAnn.get(0).getAsJsonObject();
        assertEquals("hello ann", sent.get("content").getAsString());
        // The server records my guid as the sender.
        assertEquals(me.guid, sent.get("sendUserId").getAsString());

        ChatSteps.sendText(ann, me, "nice to meet you");
        TestServer.await("the reply by polling", () -> ChatSteps.texts(chat, R.id.chat_qa_msg_question).equals(List.of("hi there", "nice to meet you")));

        TestServer.settle(11);
        // Row 0 is ann's first message; its left avatar opens her profile, whose chat button
        // reopens the same conversation.
        ChatSteps.rows(chat.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.chat_qa_msg_avatar_left).performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TextView chatButton = profile.findViewById(R.id.user_sayhi);
        // An await rather than an assertion, so the button may take its chat label after the
        // profile opens.
        TestServer.await("the profile's chat button", () -> chat.getString(R.string.chat).equals(chatButton.getText().toString()));
        chatButton.performClick();
        ChatActivity again = TestServer.next(ChatActivity.class);
        // The reopened chat must show the whole history: ann's two texts on the left and my one
        // text on the right.
        TestServer.await("the history", () -> ChatSteps.texts(again, R.id.chat_qa_msg_question).equals(List.of("hi there", "nice to meet you"))
                && ChatSteps.texts(again, R.id.chat_msg_right).equals(List.of("hello ann")));

        // ann blocks me directly on the server, so the next send from this chat is refused.
        assertEquals("1", ann.post("/apolloplatform/space/block.json", "remoteUid", me.guid).get("isSucceed").getAsString());
        TestServer.settle(11);
        ((EditText) again.findViewById(R.id.ced_chat_inputedit)).setText("still there?");
        again.findViewById(R.id.bt_chat_send_text).performClick();
        // The refusal's text shows as a toast, ann's queue stays at one message, and no new
        // right-hand row appears.
        TestServer.await("the refusal", () -> "you have been blocked by this user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ChatSteps.received(ann).size());
        assertEquals(List.of("hello ann"), ChatSteps.texts(again, R.id.chat_msg_right));
    }
}
