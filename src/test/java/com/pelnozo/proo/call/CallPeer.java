package com.pelnozo.proo.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnozo.proo.TestServer;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** The other user's phone in a call: its account on stubs/server and its signaling over the relay. */
final class CallPeer {
    final TestServer.Remote user;
    private final List<JsonObject> events = new ArrayList<>();

    CallPeer(int gender) {
        user = TestServer.register(gender);
    }

    /** The app's user has let the app use the camera and microphone, as for any call. */
    static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs the peer in to the relay, and waits until the app's user is online there too. */
    CallPeer online(TestServer.Remote me) {
        String token = user.post("/apolloplatform/sys/getsignalingkey.json").get("token").getAsString();
        signal("login", "token", token);
        TestServer.await("the app online on the relay", () -> signal("status", "peer", me.account).get("online").getAsBoolean());
        return this;
    }

    JsonObject signal(String verb, String... fields) {
        String[] all = new String[fields.length + 2];
        all[0] = "account";
        all[1] = user.account;
        System.arraycopy(fields, 0, all, 2, fields.length);
        JsonObject answer = user.post("/signal/" + verb, all);
        assertTrue(verb + ": " + answer, answer.get("ok").getAsBoolean());
        return answer;
    }

    String name() {
        return user.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonObject("userBase").get("nickName").getAsString();
    }

    /** VIP and diamonds bought on the peer's phone, as its app reports a store purchase to the server. */
    CallPeer paid() {
        for (String product : new String[] {"30days", "diamonds_100"}) {
            String order = "GPA.peer-" + user.guid + "-" + product;
            try {
                byte[] token = MessageDigest.getInstance("MD5").digest(("null" + order).getBytes(StandardCharsets.UTF_8));
                JsonObject answer = user.post("/apollopaycenter/totalBack/googlePay.pay", "transactionId", order, "productId", product,
                        "userId", user.guid, "transactionToken", String.format("%032x", new BigInteger(1, token)));
                assertEquals(answer.toString(), "1", answer.get("isSucceed").getAsString());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** The peer accepts my invite as its app does: chat/callanswer, then the relay's accept. */
    void accept(TestServer.Remote me, String channel) {
        JsonObject answer = user.post("/apolloplatform/chat/callanswer.json", "callType", "1", "remoteUid", me.guid, "fromType", "1");
        assertEquals(answer.toString(), 0, answer.get("payIntercept").getAsInt());
        signal("accept", "channel", channel, "peer", me.account, "extra", "");
    }

    /** Waits for the relay event the app's side raises for the peer, e.g. onInviteRefusedByPeer. */
    JsonObject await(String callback) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject e : events) {
                if (callback.equals(e.get("callback").getAsString())) {
                    events.remove(e);
                    return e;
                }
            }
            for (JsonElement e : signal("poll").getAsJsonArray("events")) {
                events.add(e.getAsJsonObject());
            }
            TestServer.settle(1);
        }
        fail("no " + callback + " for the peer: " + events);
        return null;
    }

    /** The texts of the messages the peer has received. */
    List<String> messages() {
        List<String> texts = new ArrayList<>();
        for (JsonElement m : user.post("/service/msg/recevmsgs", "msgId", "").getAsJsonArray("recevMsgs")) {
            texts.add(m.getAsJsonObject().get("content").getAsString());
        }
        return texts;
    }
}
