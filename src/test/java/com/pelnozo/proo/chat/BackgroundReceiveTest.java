/*
 * Logs one user in through the launcher and login screens, then has a second registered user send
 * texts over the test server. The first user is in turn on the Chats tab, in the open chat, or has
 * the main screen stopped. Alerts are measured from outside the app: a create listener collects
 * every shadow media player so rings() can count those playing the default notification sound, and
 * vibrated() reads the shadow vibrator. setting() toggles one switch between phases, so the order
 * of the steps fixes which switch state each background message meets.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.LoginActivity;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.SettingActivity;
import com.pelnozo.proo.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundReceiveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every player the app creates, including ones that never play, so rings() must filter
     * them by source and state.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Polling stores received messages and counts them unread; in the foreground (the Chats tab or
     * the open chat with the sender) no alert sounds; in the background the alert rings and
     * vibrates as the settings (Me, Settings) say.
     */
    @Test
    public void alertsOnlyInTheBackgroundAsTheSettingsSay() {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<MainActivity> main = login(me);
        main.get().selectTab(MainActivity.TAB_CHATS);
        RecyclerView conversations = main.get().findViewById(R.id.rv_recyclerView);

        ChatSteps.sendText(ann, me, "one");
        // A badge of 1 on the first row shows the message was stored and counted while the Chats
        // tab was in front.
        TestServer.await("the stored message", () -> "1".equals(unread(conversations)));
        assertEquals(0, rings());
        assertEquals(0, vibrated());

        // Opening the conversation clears its count: message two is read in the chat, and after
        // returning, message three alone brings the badge back to 1.
        conversations.getChildAt(0).performClick();
        ActivityController<ChatActivity> chat = open(ChatActivity.class);
        ChatSteps.sendText(ann, me, "two");
        TestServer.await("the message in the open chat", () -> ChatSteps.texts(chat.get(), R.id.chat_qa_msg_question).contains("two"));
        assertEquals(0, rings());
        assertEquals(0, vibrated());
        chat.get().findViewById(R.id.activity_base_iv_left).performClick();
        close(chat);

        // After this first tap on the shake switch, the next background message rings once and
        // leaves the vibrator at 0 ms.
        setting(main, R.id.iv_shake_setting);
        main.pause().stop();
        ChatSteps.sendText(ann, me, "three");
        TestServer.await("the ring in the background", () -> rings() == 1);
        assertEquals(0, vibrated());

        main.restart().resume();
        TestServer.await("one unread", () -> "1".equals(unread(conversations)));
        // Tapping shake again and ringing once swaps the outcome: the next message vibrates until
        // the vibrator reports 800 ms, and the ring count stays at 1.
        setting(main, R.id.iv_shake_setting);
        setting(main, R.id.iv_ringing_setting);
        main.pause().stop();
        ChatSteps.sendText(ann, me, "four");
        TestServer.await("the vibration in the background", () -> vibrated() == 800);
        assertEquals(1, rings());

        main.restart().resume();
        // Messages three and four both arrived while the screen was stopped, so the badge reads 2.
        TestServer.await("two unread", () -> "2".equals(unread(conversations)));
    }

    /** Logs in through the launcher and the login screen, keeping the screens to move them to the background. */
    private ActivityController<MainActivity> login(TestServer.Remote user) {
        TestServer.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestServer.settle(10);
        // Drains the intents the splash screen started, so the later open() sees only what the
        // login button starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The launcher's own routing; the user then opens the login screen.
        }
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) login.get().findViewById(R.id.et_account)).setText(user.account);
        ((TextView) login.get().findViewById(R.id.et_password_login)).setText(user.password);
        login.get().findViewById(R.id.tv_login_in_login).performClick();
        ActivityController<MainActivity> main = open(MainActivity.class);
        close(splash);
        close(login);
        return main;
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        // The one-element array lets the lambda keep the intent it pulls, because
        // getNextStartedActivity removes each intent as it returns it.
        Intent[] next = new Intent[1];
        TestServer.await("a started " + type.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** A screen that finished itself goes away as on a phone. */
    private static void close(ActivityController<?> screen) {
        screen.pause().stop().destroy();
    }

    /** Me, Settings: taps one switch and goes back. */
    private void setting(ActivityController<MainActivity> main, int id) {
        // Tab 4 holds the tv_me_settings entry clicked next; ending on TAB_CHATS keeps the
        // conversation list visible for later badge checks.
        main.get().selectTab(4);
        main.get().findViewById(R.id.tv_me_settings).performClick();
        ActivityController<SettingActivity> settings = open(SettingActivity.class);
        settings.get().findViewById(id).performClick();
        close(settings);
        main.get().selectTab(MainActivity.TAB_CHATS);
    }

    private static String unread(RecyclerView conversations) {
        // Yields an empty string when there are no rows, or the first row's badge is missing or
        // not visible; a visible badge showing 2 yields "2".
        View badge = conversations.getChildCount() == 0 ? null : conversations.getChildAt(0).findViewById(R.id.tv_unread_msg_count);
        return badge == null || badge.getVisibility() != View.VISIBLE ? "" : ((TextView) badge).getText().toString();
    }

    /** Notification sounds started so far. */
    private long rings() {
        DataSource sound = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // A player counts when its source is the default notification sound and its state is past
        // idle, initialized and prepared, so one that started and then completed still counts
        // once.
        return players.stream().filter(p -> sound.equals(p.getDataSource()) && p.getState() != ShadowMediaPlayer.State.PREPARED
                && p.getState() != ShadowMediaPlayer.State.INITIALIZED && p.getState() != ShadowMediaPlayer.State.IDLE).count();
    }

    private long vibrated() {
        return shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds();
    }
}
