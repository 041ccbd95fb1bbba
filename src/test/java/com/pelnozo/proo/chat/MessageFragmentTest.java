/*
 * Drives the Chats tab in Robolectric. Users registered on TestServer send messages to the
 * logged-in user, and the test reads the conversation list back as nickname|last message|badge
 * strings. It then opens one conversation and checks the new row order after returning from it.
 * The rows helper flattens each RecyclerView row into one string, so order, text and badge are
 * compared in a single assertEquals.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * The Chats tab: a row per sender with the last message and the unread count, unread rows first,
     * newest first; opening one shows its messages and clears its count, which puts it after the
     * unread one.
     */
    @Test
    public void conversationsShowLastMessageAndUnreadCount() {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1), bea = TestServer.register(1);
        ChatSteps.sendText(ann, me, "hello from ann");
        ChatSteps.sendText(ann, me, "are you there?");
        // Moving the server clock a minute forward gives bea's message a later time than both of
        // ann's. With both conversations unread, bea's row is therefore the newest and must come
        // first.
        TestServer.server().advanceClock(60_000);
        ChatSteps.sendText(bea, me, "hi, bea here");
        MainActivity main = TestServer.login(me);
        main.selectTab(MainActivity.TAB_CHATS);
        RecyclerView list = main.findViewById(R.id.rv_recyclerView);

        // The list fills after the login, so the test waits until both rows are bound before
        // comparing them.
        TestServer.await("two conversations", () -> rows(list).size() == 2);
        assertEquals(List.of(ChatSteps.nickName(bea) + "|hi, bea here|1", ChatSteps.nickName(ann) + "|are you there?|2"), rows(list));

        // Child 0 is bea's row, as the assertion above just proved.
        list.getChildAt(0).performClick();
        ChatActivity chat = TestServer.next(ChatActivity.class);
        TestServer.await("bea's message in the chat", () -> ChatSteps.texts(chat, R.id.chat_qa_msg_question).contains("hi, bea here"));
        assertEquals(ChatSteps.nickName(bea), ((TextView) chat.findViewById(R.id.activity_base_tv_title)).getText().toString());
        // The title bar's left icon closes the chat and returns to the Chats tab, whose list is
        // checked again below.
        chat.findViewById(R.id.activity_base_iv_left).performClick();

        // Ann still has 2 unread messages, so her row now comes first. Bea's badge is hidden,
        // which gives her row an empty third field.
        TestServer.await("bea's count cleared", () -> rows(list).equals(List.of(
                ChatSteps.nickName(ann) + "|are you there?|2", ChatSteps.nickName(bea) + "|hi, bea here|")));
    }

    /** Each row as nickname|last message|unread count shown ("" when the badge is hidden). */
    private static List<String> rows(RecyclerView list) {
        // The badge text is read only when its view is VISIBLE, so a hidden badge adds "" whatever
        // text it holds. For example, bea's read row becomes nickname + "|hi, bea here|".
        return ChatSteps.rows(list).stream().map(row -> text(row, R.id.tv_nickname) + "|" + text(row, R.id.tv_last_message) + "|"
                + (row.findViewById(R.id.tv_unread_msg_count).getVisibility() == View.VISIBLE ? text(row, R.id.tv_unread_msg_count) : ""))
                .collect(Collectors.toList());
    }

    /**
     * The cast assumes the id names a TextView; any other view type throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
