/*
 * Tests that a repeated say-hi is rejected and delivered only once, against a stub server on a
 * free local port. Two users are registered through the app's API service. The sender logs in and
 * sends the same say-hi twice: the first send must succeed and the second must fail with a
 * message. The receiver then logs in, polling shows exactly one unread say-hi, and it stays one
 * after more polls. A shared static client is logged out between logins and after each test.
 */
package com.ixdadex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.net.MessageSendCallback;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Saying hi through the messaging library as the app builds it (MyApplication.initApolloClient after a login, then
 * polling as RegisterActivity starts it), against stubs/server. The device holds one account at a
 * time, so a second user logs in after the first one logs out, as in SettingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 makes the server take a free port, which is read back through server.port().
        server = StubServer.start(0, null);
        // Set before any test runs, so every client the tests build sees the stub server's
        // address.
        System.setProperty("proo.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("proo.server");
        server.stop();
    }

    @After
    public void stopClient() {
        if (MyApplication.apolloClient != null) {
            // Logging out and clearing the static field means the next test starts with no client.
            MyApplication.apolloClient.logout();
            MyApplication.apolloClient = null;
        }
    }

    private static ApiService api() {
        return ApiClient.getApolloRetrofit().create(ApiService.class);
    }

    private static UserBase register() {
        RegisterEntity entity = api().registerUser(PlatformInfoXml.getPlatformJsonString(), "push-token", 25, 0, "")
                .toBlocking().first();
        assertEquals("1", entity.getIsSucceed());
        return entity.getUserBase();
    }

    /** Logs in as the login screen does, then starts the client as the app does. */
    private static ImClient login(UserBase user) {
        if (MyApplication.apolloClient != null) {
            // The device holds one account at a time, so the previous client logs out before the
            // next login.
            MyApplication.apolloClient.logout();
        }
        UserInfo info = api().loginUser(PlatformInfoXml.getPlatformJsonString(), user.getAccount(), user.getPassword(), 1, "1", 0)
                .toBlocking().first();
        assertTrue(info.isSuccess());
        MyApplication.saveUserInfo(info);
        MyApplication.initApolloClient();
        // A short poll interval keeps the wait for delivered messages within the await deadlines.
        MyApplication.apolloClient.setPollInterval(3L);
        return MyApplication.apolloClient;
    }

    /** Runs the main looper (where replies are delivered) until the condition holds. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Replies arrive as tasks on the main looper, so idling it delivers them, and the
            // sleep gives the network threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void sayHiArrivesOnce() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        ImClient clientA = login(a);
        // Synchronized because the awaited conditions read its size while callbacks add to it.
        List<String> outcomes = Collections.synchronizedList(new ArrayList<>());
        MessageSendCallback callback = new MessageSendCallback() {
            @Override
            public void onMessageSendSuccess() {
                outcomes.add("sent");
            }

            @Override
            public void onMessageSendFailure(int code, String msg) {
                outcomes.add(msg);
            }
        };
        SayHiMessageParam hi = new SayHiMessageParam(b.getGuid(), b.getAccount(), b.getNickName(), b.getIcon(), a.getGuid());
        clientA.sayHi(hi, callback);
        // Each send is awaited before the next, so the outcomes are in send order.
        await("the first say-hi", () -> outcomes.size() == 1);
        clientA.sayHi(hi, callback);
        await("the second say-hi", () -> outcomes.size() == 2);
        assertEquals("sent", outcomes.get(0));
        // The failure text itself is the assertion message, so a wrong outcome shows what came
        // back.
        assertTrue(outcomes.get(1), outcomes.get(1) != null && !outcomes.get(1).isEmpty() && !"sent".equals(outcomes.get(1)));

        ImClient clientB = login(b);
        // The unread count is asked for by the receiver's own guid.
        await("the say-hi polled", () -> clientB.getUnreadCount(b.getGuid()) == 1);
        // Two more polls (3 s apart) bring nothing new.
        long end = System.currentTimeMillis() + 7000;
        // Waits a fixed time rather than on a condition, so a late duplicate can still arrive
        // before the checks.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One stored message between the two users shows that the rejected second say-hi never
        // reached the receiver.
        assertEquals(1, clientB.getMessages(a.getGuid(), b.getGuid()).size());
        assertEquals(1, clientB.getUnreadCount(b.getGuid()));
    }
}
