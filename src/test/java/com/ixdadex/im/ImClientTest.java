package com.ixdadex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.listener.BaseChatMessageReceiver;
import com.ixdadex.im.model.MessageInterceptBean;
import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.MessageInterceptCallback;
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
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The messaging library as the app builds it (MyApplication.initApolloClient after a login, then
 * polling as RegisterActivity starts it), against stubs/server. The device holds one account at a
 * time, so a second user logs in after the first one logs out, as in SettingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0, null);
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
            MyApplication.apolloClient.logout();
        }
        UserInfo info = api().loginUser(PlatformInfoXml.getPlatformJsonString(), user.getAccount(), user.getPassword(), 1, "1", 0)
                .toBlocking().first();
        assertTrue(info.isSuccess());
        MyApplication.saveUserInfo(info);
        MyApplication.initApolloClient();
        // In the foreground, as MyApplication's lifecycle callback sets it: no ringtone.
        MyApplication.apolloClient.setReceptionSettings(0, false);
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Object send(ImClient client, SendMessageParam param) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        client.sendMessageWithIntercept(param, new MessageInterceptCallback() {
            @Override
            public void onSuccess(MessageInterceptBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                result.set(msg);
            }
        });
        await("the send reply", () -> result.get() != null);
        return result.get();
    }

    private static SendMessageParam text(UserBase to, UserBase me, String content) {
        return new SendMessageParam(to.getGuid(), to.getAccount(), to.getNickName(), to.getIcon(), me.getGuid(), content, 1);
    }

    /** a sends "hello" to b, then b logs in and polls until it has the message. */
    private static ImClient helloFromAToB(UserBase a, UserBase b) throws InterruptedException {
        ImClient clientA = login(a);
        Object reply = send(clientA, text(b, a, "hello"));
        assertTrue(String.valueOf(reply), reply instanceof MessageInterceptBean);
        List<Message> sent = clientA.getMessages(b.getGuid(), a.getGuid());
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).getContent());

        ImClient clientB = login(b);
        await("the message polled and stored", () -> clientB.getUnreadCount(b.getGuid()) == 1
                && !clientB.getConversations(b.getGuid(), 1, 20).isEmpty()
                && "1".equals(clientB.getConversations(b.getGuid(), 1, 20).get(0).getUnReadMsgCount()));
        return clientB;
    }

    @Test
    public void messageSentByOneUserReachesTheOtherByPolling() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        List<String> notified = Collections.synchronizedList(new ArrayList<>());
        LocalBroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(new BaseChatMessageReceiver() {
            @Override
            public void onNewMessage(String uid) {
                notified.add(uid);
            }
        }, new IntentFilter("im.room.intent.ReceiveNewMessage"));

        ImClient clientB = helloFromAToB(a, b);

        List<Message> received = clientB.getMessages(a.getGuid(), b.getGuid());
        assertEquals(1, received.size());
        assertEquals("hello", received.get(0).getContent());
        assertEquals(0, received.get(0).getReadStatus());
        await("the new-message broadcast", () -> notified.contains(a.getGuid()));
    }

    @Test
    public void receivedMessageIsCountedUnreadAndListed() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        ImClient clientB = helloFromAToB(a, b);

        assertEquals(1, clientB.getUnreadCount(b.getGuid()));
        List<Conversation> conversations = clientB.getConversations(b.getGuid(), 1, 20);
        assertEquals(1, conversations.size());
        assertEquals(a.getGuid(), conversations.get(0).getFromUid());
        assertEquals(a.getAccount(), conversations.get(0).getFromAccount());
        assertEquals(1, conversations.get(0).getMessages().size());
        assertEquals("hello", conversations.get(0).getMessages().get(0).getContent());
    }

    @Test
    public void conversationMarkedReadIsNoLongerUnread() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        ImClient clientB = helloFromAToB(a, b);

        clientB.markConversationRead(a.getGuid());

        await("the conversation marked read", () -> clientB.getUnreadCount(b.getGuid()) == 0);
        assertEquals(1, clientB.getMessages(a.getGuid(), b.getGuid()).get(0).getReadStatus());
        assertEquals("", clientB.getConversations(b.getGuid(), 1, 20).get(0).getUnReadMsgCount());
    }

    @Test
    public void sayHiArrivesOnce() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        ImClient clientA = login(a);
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
        await("the first say-hi", () -> outcomes.size() == 1);
        clientA.sayHi(hi, callback);
        await("the second say-hi", () -> outcomes.size() == 2);
        assertEquals("sent", outcomes.get(0));
        assertTrue(outcomes.get(1), outcomes.get(1) != null && !outcomes.get(1).isEmpty() && !"sent".equals(outcomes.get(1)));

        ImClient clientB = login(b);
        await("the say-hi polled", () -> clientB.getUnreadCount(b.getGuid()) == 1);
        // Two more polls (3 s apart) bring nothing new.
        long end = System.currentTimeMillis() + 7000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, clientB.getMessages(a.getGuid(), b.getGuid()).size());
        assertEquals(1, clientB.getUnreadCount(b.getGuid()));
    }

    @Test
    public void refusedSendReachesTheCallback() throws InterruptedException {
        UserBase a = register();
        UserBase b = register();
        login(b);
        assertEquals("1", api().blockUser(PlatformInfoXml.getPlatformJsonString(), a.getGuid()).toBlocking().first().getIsSucceed());

        ImClient clientA = login(a);
        Object reply = send(clientA, text(b, a, "hello"));

        assertTrue(String.valueOf(reply), reply instanceof String && ((String) reply).contains("blocked"));
        assertEquals(0, clientA.getMessages(b.getGuid(), a.getGuid()).size());
    }
}
