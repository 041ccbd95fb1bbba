package com.pelnozo.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnozo.proo.ui.activity.LoginActivity;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The test-side start: stubs/server once for the test JVM on a free port, the app pointed at it,
 * and, for each test, what a phone gives the app. Also the steps every test takes:
 * waiting in real time, following the screens the app starts, other users talking to the server
 * over HTTP, and logging in through the app's own screens.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized String start() {
        if (server == null) {
            server = StubServer.start(0, null);
            System.setProperty("proo.server", "http://127.0.0.1:" + server.port());
        }
        host();
        return System.getProperty("proo.server");
    }

    public static StubServer server() {
        start();
        return server;
    }

    /** What a phone has: location granted, the ring volume up, a default notification sound, the app's raw sounds and Play's billing service. */
    private static void host() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(500, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://com.pelnozo.proo/" + R.raw.start)), sound);
        Intent billing = new Intent(InAppBillingService.BIND).setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing, new ComponentName("com.android.vending", InAppBillingService.class.getName()), Robolectric.setupService(InAppBillingService.class).onBind(billing));
    }

    /** Runs the main looper in real time (background HTTP needs it) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            settle(1);
        }
    }

    /** Lets the app run for about n tenths of a second. */
    public static void settle(int n) {
        for (int i = 0; i < n; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits for the app to start a screen, checks that it is of the given type and sets it up. */
    public static <T extends Activity> T next(Class<T> type) {
        return started(type).setup().get();
    }

    /** Waits for the app to start a screen, checks its type and builds it, not yet set up. */
    public static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        await("a started " + type.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]);
    }

    /** A finger dragged dy pixels over the view (down: positive). */
    public static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Logs the app's user in as a user would: the launcher once, then the login screen. */
    public static MainActivity login(Remote user) {
        start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(10);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The launcher's own routing; the user then opens the login screen.
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(user.account);
        ((TextView) login.findViewById(R.id.et_password_login)).setText(user.password);
        login.findViewById(R.id.tv_login_in_login).performClick();
        return next(MainActivity.class);
    }

    /** Registers a new user on the server (gender 0 male, 1 female), as another phone would. */
    public static Remote register(int gender) {
        Remote user = new Remote();
        JsonObject base = user.post("/apolloplatform/user/register.json", "pushToken", "", "age", "25",
                "gender", String.valueOf(gender), "centerNumber", "").getAsJsonObject("userBase");
        user.account = base.get("account").getAsString();
        user.password = base.get("password").getAsString();
        user.guid = base.get("guid").getAsString();
        return user;
    }

    /** Another user: a session of its own on stubs/server, over plain HTTP. */
    public static final class Remote {
        public String account;
        public String password;
        public String guid;
        private String cookie;

        /** Posts form fields (name, value, ...) with platformInfo to a path such as /service/msg/recevmsgs. */
        public JsonObject post(String path, String... fields) {
            StringBuilder form = new StringBuilder("platformInfo=" + encode("{\"platformInfo\":{\"country\":\"US\",\"language\":\"en\"}}"));
            for (int i = 0; i + 1 < fields.length; i += 2) {
                form.append('&').append(encode(fields[i])).append('=').append(encode(fields[i + 1]));
            }
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(start() + path).openConnection();
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                if (cookie != null) {
                    http.setRequestProperty("Cookie", cookie);
                }
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                String set = http.getHeaderField("Set-Cookie");
                if (set != null) {
                    cookie = set.split(";")[0];
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                    in.transferTo(body);
                }
                return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String encode(String s) {
            return URLEncoder.encode(s, StandardCharsets.UTF_8);
        }
    }
}
