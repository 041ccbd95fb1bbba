// Stand-in for Agora's signaling SDK (io.agora.AgoraAPIOnlySignal, not served): a plain stand-in
// of the signaling service, relayed through stubs/server's /signal/ endpoints so that two users'
// calls meet. Each action is a form POST to https://api.example/signal/<verb> (the app's
// proo.server interceptor points it at stubs/server) with the logged-in account; after login it
// long-polls /signal/poll for the account's events and raises each on the callback, on the main
// thread. The protocol is the one described at the top of stubs/server's SignalRelay.
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelnozo.proo.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the SDK, there is no connection of its own here, only HTTP to the relay. Actions go
 * through one single-thread executor, so they reach the relay in call order. Each login starts a
 * poll thread stamped with a generation. Its events first update status in dispatch, then are
 * posted to the main thread, and the callback is read only when each runs, so one set later still
 * gets them.
 */
public class AgoraAPIOnlySignal {

    private static final String TAG = "AgoraSignal";
    private static final String BASE_URL = "https://api.example/signal/";
    private static final int POLL_WAIT_SECONDS = 20;

    /** getStatus(): not logged in, logging in, logged in. */
    private static final int STATUS_OFFLINE = 0;
    private static final int STATUS_LOGGING_IN = 1;
    private static final int STATUS_ONLINE = 2;

    private static AgoraAPIOnlySignal instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService actions = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-signal");
        t.setDaemon(true);
        return t;
    });

    private volatile IAgoraAPI.ICallBack callback;
    private volatile String account;
    private volatile int status = STATUS_OFFLINE;
    /** Each login starts a new poller; an older one sees the change and stops. */
    private volatile int pollGeneration;

    private AgoraAPIOnlySignal() {
        client = new OkHttpClient.Builder()
                .addInterceptor(ApiClient.serverInterceptor())
                .readTimeout(POLL_WAIT_SECONDS + 15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * context and appId are ignored, and every later call returns the first instance whatever
     * appId it passes.
     */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    public void callbackSet(IAgoraAPI.ICallBack callback) {
        this.callback = callback;
    }

    public int getStatus() {
        return status;
    }

    public int isOnline() {
        return status == STATUS_ONLINE ? 1 : 0;
    }

    /**
     * appId, uid and deviceID are not sent; only account and token reach the relay. status becomes
     * online only when the poller delivers onLoginSuccess.
     */
    public void login(String appId, String account, String token, int uid, String deviceID) {
        this.account = account;
        status = STATUS_LOGGING_IN;
        startPolling(account);
        post("login", "token", token);
    }

    public void logout() {
        post("logout");
    }

    public void channelJoin(String channelID) {
        post("join", "channel", channelID);
    }

    public void channelLeave(String channelID) {
        post("leave", "channel", channelID);
    }

    public void channelInviteUser2(String channelID, String peer, String extra) {
        post("invite", "channel", channelID, "peer", peer, "extra", extra);
    }

    /**
     * uid is not sent here, nor by refuse, end or messageInstantSend; the relay sees only the
     * named form fields.
     */
    public void channelInviteAccept(String channelID, String peer, int uid, String extra) {
        post("accept", "channel", channelID, "peer", peer, "extra", extra);
    }

    public void channelInviteRefuse(String channelID, String peer, int uid, String extra) {
        post("refuse", "channel", channelID, "peer", peer, "extra", extra);
    }

    public void channelInviteEnd(String channelID, String peer, int uid) {
        post("end", "channel", channelID, "peer", peer);
    }

    public void messageInstantSend(String peer, int uid, String msg, String msgID) {
        post("message", "peer", peer, "msg", msg, "msgId", msgID);
    }

    /**
     * Sends the action for the logged-in account, in order, off the calling thread.
     */
    private void post(final String verb, final String... keyValues) {
        final String me = account;
        if (me == null) {
            Log.w(TAG, verb + ": not logged in");
            return;
        }
        actions.execute(() -> {
            try {
                JSONObject answer = call(verb, me, keyValues);
                if (!answer.optBoolean("ok")) {
                    Log.w(TAG, verb + " refused: " + answer.optString("msg"));
                }
            } catch (Exception e) {
                Log.w(TAG, verb + " failed", e);
                // Only a thrown failure reaches onError, always with code 1; an answer without ok
                // is only logged.
                raiseOnMain(cb -> cb.onError(verb, 1, String.valueOf(e.getMessage())));
            }
        });
    }

    private JSONObject call(String verb, String me, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("account", me);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(BASE_URL + verb).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.body() == null) throw new IOException("empty answer, HTTP " + response.code());
            return new JSONObject(response.body().string());
        }
    }

    private synchronized void startPolling(final String me) {
        final int generation = ++pollGeneration;
        Thread poller = new Thread(() -> pollLoop(me, generation), "agora-poll-" + me);
        poller.setDaemon(true);
        poller.start();
    }

    /**
     * Polls the account's events until it logs out, fails to log in, or a new login starts.
     */
    private void pollLoop(String me, int generation) {
        int retries = 0;
        // The generation is checked only between polls, so an older poller ends after its current
        // request returns, up to about 20 seconds later, and may still dispatch that answer's
        // events.
        while (generation == pollGeneration) {
            try {
                JSONObject answer = call("poll", me, "wait", String.valueOf(POLL_WAIT_SECONDS));
                if (retries > 0) {
                    // The SDK's fd is always 0 here.
                    final int fd = 0;
                    retries = 0;
                    raiseOnMain(cb -> cb.onReconnected(fd));
                }
                JSONArray events = answer.optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    if (!dispatch(events.getJSONObject(i))) {
                        return;
                    }
                }
            } catch (Exception e) {
                final int attempt = ++retries;
                if (attempt == 1 || attempt % 10 == 0) {
                    Log.w(TAG, "poll failed", e);
                }
                if (status == STATUS_ONLINE) {
                    raiseOnMain(cb -> cb.onReconnecting(attempt));
                }
                try {
                    // The backoff grows by 500 ms an attempt and is capped at 5 s: attempt 3 waits
                    // 1500 ms, and attempt 10 or later waits 5000 ms.
                    Thread.sleep(Math.min(5000, 500L * attempt));
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    /**
     * Raises one event on the callback; false when polling should stop.
     */
    private boolean dispatch(final JSONObject e) {
        final String name = e.optString("callback");
        boolean keepPolling = true;
        switch (name) {
            case "onLoginSuccess":
                status = STATUS_ONLINE;
                break;
            case "onLoginFailed":
            case "onLogout":
                status = STATUS_OFFLINE;
                keepPolling = false;
                break;
            default:
                break;
        }
        raiseOnMain(cb -> raise(cb, name, e));
        return keepPolling;
    }

    private static void raise(IAgoraAPI.ICallBack cb, String name, JSONObject e) {
        String channel = e.optString("channelID");
        String account = e.optString("account");
        int uid = e.optInt("uid");
        String extra = e.optString("extra");
        switch (name) {
            case "onLoginSuccess": cb.onLoginSuccess(uid, e.optInt("fd")); break;
            case "onLoginFailed": cb.onLoginFailed(e.optInt("ecode")); break;
            case "onLogout": cb.onLogout(e.optInt("error")); break;
            case "onQueryUserStatusResult": cb.onQueryUserStatusResult(e.optString("name"), e.optString("status")); break;
            case "onInviteReceived": cb.onInviteReceived(channel, account, uid, extra); break;
            case "onInviteReceivedByPeer": cb.onInviteReceivedByPeer(channel, account, uid); break;
            case "onInviteFailed": cb.onInviteFailed(channel, account, uid, e.optInt("ecode"), extra); break;
            case "onInviteAcceptedByPeer": cb.onInviteAcceptedByPeer(channel, account, uid, extra); break;
            case "onInviteRefusedByPeer": cb.onInviteRefusedByPeer(channel, account, uid, extra); break;
            case "onInviteEndByPeer": cb.onInviteEndByPeer(channel, account, uid, extra); break;
            case "onInviteEndByMyself": cb.onInviteEndByMyself(channel, account, uid); break;
            case "onMessageInstantReceive": cb.onMessageInstantReceive(account, uid, e.optString("msg")); break;
            case "onMessageSendSuccess": cb.onMessageSendSuccess(e.optString("messageID")); break;
            case "onMessageSendError": cb.onMessageSendError(e.optString("messageID"), e.optInt("ecode")); break;
            case "onChannelJoined": cb.onChannelJoined(channel); break;
            case "onChannelJoinFailed": cb.onChannelJoinFailed(channel, e.optInt("ecode")); break;
            case "onChannelLeaved": cb.onChannelLeaved(channel, e.optInt("ecode")); break;
            case "onChannelUserJoined": cb.onChannelUserJoined(account, uid); break;
            case "onChannelUserLeaved": cb.onChannelUserLeaved(account, uid); break;
            case "onChannelUserList": {
                JSONArray accounts = e.optJSONArray("accounts");
                JSONArray uids = e.optJSONArray("uids");
                int n = accounts == null ? 0 : accounts.length();
                String[] a = new String[n];
                int[] u = new int[n];
                for (int i = 0; i < n; i++) {
                    a[i] = accounts.optString(i);
                    u[i] = uids == null ? 0 : uids.optInt(i);
                }
                cb.onChannelUserList(a, u);
                break;
            }
            default:
                // An unknown event name reaches onLog instead of being dropped.
                cb.onLog("unknown signaling event " + name);
                break;
        }
    }

    private interface Raise {
        void on(IAgoraAPI.ICallBack cb);
    }

    private void raiseOnMain(final Raise raise) {
        mainHandler.post(() -> {
            IAgoraAPI.ICallBack cb = callback;
            if (cb != null) {
                raise.on(cb);
            }
        });
    }
}
