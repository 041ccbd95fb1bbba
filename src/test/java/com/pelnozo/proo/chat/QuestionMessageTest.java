/*
 * Checks the question message of a chat. ask builds a qaContent JSON holding a question and
 * numbered answers and sends it with extendType 9. popup polls Robolectric's latest PopupWindow
 * until it shows that question with its answer rows. count reads back from the server how often
 * the asker received a given text. The test answers one question, checks that the popup closes and
 * that the answer arrives exactly once, then sends a second question while the chat stays open.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QuestionMessageTest {

    /**
     * A question message (extendType 9) opens its popup with the question and the answers; the
     * chosen answer reaches the asker once; a second question in the open chat gets its popup too.
     */
    @Test
    public void questionPopupAnswersOnceAndShowsAgain() {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        // This question is sent before the login, so it is already waiting when the chat opens.
        ask(ann, me, "Do you like dogs?", "Yes, a lot", "Not really");
        ChatActivity chat = ChatSteps.openChat(TestServer.login(me));

        PopupWindow first = popup("Do you like dogs?");
        assertEquals(List.of("Yes, a lot", "Not really"), answers(first));
        // Row 0 is "Yes, a lot", the first answer passed to ask.
        answerRows(first).get(0).performClick();
        assertFalse(first.isShowing());
        TestServer.await("the answer on the server", () -> count(ann, "Yes, a lot") == 1);
        // Letting more work run before counting again means a repeated send of the answer would
        // raise the count to 2 and fail the next check.
        TestServer.settle(10);
        assertEquals(1, count(ann, "Yes, a lot"));

        // This question arrives while the chat is already open, so its popup must appear without
        // reopening the chat.
        ask(ann, me, "Coffee or tea?", "Coffee", "Tea");
        PopupWindow second = popup("Coffee or tea?");
        assertEquals(List.of("Coffee", "Tea"), answers(second));
        // Both questions stay in the chat, in the order they were sent.
        assertEquals(List.of("Do you like dogs?", "Coffee or tea?"), ChatSteps.texts(chat, R.id.chat_qa_msg_question));
    }

    private static void ask(TestServer.Remote from, TestServer.Remote to, String question, String... answers) {
        // The JSON is built by concatenation without escaping, so questions and answers must not
        // contain quotes or backslashes.
        StringBuilder qa = new StringBuilder("{\"questionContent\":\"" + question + "\",\"answers\":[");
        for (int i = 0; i < answers.length; i++) {
            // Ids count from 1, and a comma goes before every entry except the first. For example,
            // "Coffee", "Tea" gives
            // [{"answerId":"1","content":"Coffee"},{"answerId":"2","content":"Tea"}].
            qa.append(i == 0 ? "" : ",").append("{\"answerId\":\"").append(i + 1).append("\",\"content\":\"").append(answers[i]).append("\"}");
        }
        // The question text is also sent as the message's plain content, next to the extendType
        // and qaContent pairs.
        ChatSteps.sendText(from, to, question, "extendType", "9", "qaContent", qa.append("]}").toString());
    }

    /** Waits for the showing popup whose question is the given one. */
    private static PopupWindow popup(String question) {
        // A one-element array lets the lambda hand the popup out, because captured locals must be
        // effectively final.
        PopupWindow[] popup = new PopupWindow[1];
        TestServer.await("the popup of " + question, () -> {
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The latest popup may be an older, dismissed one, or its answers may not be bound
            // yet. Requiring it to be showing, to match the question and to have answer rows rules
            // out both cases.
            return popup[0] != null && popup[0].isShowing() && question.equals(((TextView) popup[0].getContentView()
                    .findViewById(R.id.dialog_qa_receive_tv_question)).getText().toString()) && !answerRows(popup[0]).isEmpty();
        });
        return popup[0];
    }

    private static List<View> answerRows(PopupWindow popup) {
        return ChatSteps.rows(popup.getContentView().findViewById(R.id.dialog_qa_receive_recyclerview));
    }

    private static List<String> answers(PopupWindow popup) {
        // Each answer row is itself a TextView, so its own text is read.
        return answerRows(popup).stream().map(row -> ((TextView) row).getText().toString()).collect(Collectors.toList());
    }

    /** How many messages with this text the user has on the server. */
    private static long count(TestServer.Remote user, String content) {
        int n = 0;
        for (JsonElement m : ChatSteps.received(user)) {
            // Only exact, case-sensitive matches of the content field count.
            n += content.equals(m.getAsJsonObject().get("content").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
