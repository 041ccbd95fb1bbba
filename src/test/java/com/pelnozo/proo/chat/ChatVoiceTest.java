/*
 * Drives voice messages through the record button with touch events built in the test. After each
 * press, recorded() supplies the recording's bytes and duration, and the expected seconds match
 * those durations. Playback of a received voice is checked through shadow players collected by a
 * create listener. The record popup's state text is read after each gesture.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.utils.RecordUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Voice in a chat: a received voice plays; holding the record button too briefly shows its
     * message and sends nothing; a recording is sent with its seconds and reaches the other user;
     * sliding up cancels it; one held to the 60 s limit is sent by itself with all its seconds.
     */
    @Test
    public void recordsSendsCancelsAndPlaysVoice() throws IOException {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        byte[] hello = "ann's voice".getBytes();
        ChatSteps.sendFile(ann, me, "msg/sendaudiomessage.json", "hello.mp3", hello, "audioSeconds", "7");
        // The voice's server URL is read from my queue, so the same URL can be registered with the
        // shadow player and matched later.
        String url = ChatSteps.received(me).get(0).getAsJsonObject().get("url").getAsString();
        // Gives the shadow player a 500 ms duration and no preparation delay for that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ChatActivity chat = ChatSteps.openChat(TestServer.login(me));

        // The left row labels its 7 audio seconds as 7 followed by a double quote.
        TestServer.await("ann's voice", () -> ChatSteps.texts(chat, R.id.chat_voice_left_tv).equals(List.of("7\"")));
        ChatSteps.rows(chat.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.chat_voice_adverse).performClick();
        TestServer.await("ann's voice playing", () -> players.stream().anyMatch(p -> DataSource.toDataSource(url).equals(p.getDataSource())
                && p.getState() == ShadowMediaPlayer.State.STARTED));

        chat.findViewById(R.id.tv_chat_msg_switch).performClick();
        Button record = chat.findViewById(R.id.record);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.ced_chat_inputedit).getVisibility());
        assertEquals(chat.getString(R.string.press_to_speak), record.getText().toString());

        touch(record, MotionEvent.ACTION_DOWN, 10);
        assertEquals(chat.getString(R.string.loose_to_end), record.getText().toString());
        assertEquals(chat.getString(R.string.slideup_to_cancel), popupState());
        touch(record, MotionEvent.ACTION_UP, 10);
        // A press released at once shows the too-short state; nothing is sent, since ann's queue
        // later holds only the 3 s voice.
        assertEquals(chat.getString(R.string.record_too_short), popupState());

        TestServer.settle(10);
        touch(record, MotionEvent.ACTION_DOWN, 10);
        byte[] mine = "my voice".getBytes();
        // Must follow ACTION_DOWN, once the recorder has its output path; 3000 ms shows as 3 on
        // the row and goes to the server as audioSeconds 3.
        recorded(mine, 3000);
        TestServer.settle(32);
        touch(record, MotionEvent.ACTION_UP, 10);
        TestServer.await("my voice on my side", () -> ChatSteps.texts(chat, R.id.chat_voice_right_tv).equals(List.of("3\"")));
        JsonArray toAnn = ChatSteps.received(ann);
        assertEquals(1, toAnn.size());
        JsonObject voice = toAnn.get(0).getAsJsonObject();
        // baseType 2, and the downloaded bytes must equal those written to the recorder's path.
        assertEquals(2, voice.get("baseType").getAsInt());
        assertEquals(3, voice.get("audioSeconds").getAsInt());
        try (InputStream in = new URL(voice.get("url").getAsString()).openStream()) {
            assertArrayEquals(mine, in.readAllBytes());
        }

        TestServer.settle(10);
        touch(record, MotionEvent.ACTION_DOWN, 10);
        File canceled = recorded("not this".getBytes(), 2000);
        TestServer.settle(25);
        // y is relative to the button, so -150 is above it; sliding up switches the popup to the
        // loose-to-cancel text.
        touch(record, MotionEvent.ACTION_MOVE, -150);
        assertEquals(chat.getString(R.string.loose_to_cancel), popupState());
        touch(record, MotionEvent.ACTION_UP, -150);
        TestServer.settle(10);
        // Releasing while slid up deletes the recorded file and sends nothing more.
        assertFalse(canceled.exists());
        assertEquals(1, ChatSteps.received(ann).size());
        assertEquals(List.of("3\""), ChatSteps.texts(chat, R.id.chat_voice_right_tv));

        TestServer.settle(10);
        touch(record, MotionEvent.ACTION_DOWN, 10);
        recorded("a long story".getBytes(), 61000);
        // The button is never released: advancing the main looper 61 seconds lets the limit end
        // the recording and send it by itself with all 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestServer.await("my long voice on my side", () -> ChatSteps.texts(chat, R.id.chat_voice_right_tv).equals(List.of("3\"", "61\"")));
        assertEquals(61, ChatSteps.received(ann).get(1).getAsJsonObject().get("audioSeconds").getAsInt());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 10 within the button and only y varies between events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /** The host's recorder writes no file: the test writes it where the recorder points, with its duration. */
    private static File recorded(byte[] data, int millis) throws IOException {
        // Reads the recorder from the mediaRecorder field of the RecordUtil singleton, along with
        // the output path the app set on it.
        MediaRecorder recorder = ReflectionHelpers.getField(RecordUtil.getInstance(), "mediaRecorder");
        File file = new File(shadowOf(recorder).getOutputPath());
        Files.write(file.toPath(), data);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    private static String popupState() {
        // The latest popup window the app showed is the record popup during a gesture.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.popup_record_state)).getText().toString();
    }
}
