/*
 * stubs/server: the relay behind the stand-in of Agora's signaling SDK (io.agora.AgoraAPIOnlySignal),
 * so that one user's call invite reaches the other. The real SDK talks to Agora's servers; here each
 * app instance's stand-in posts its actions to /signal/... and polls /signal/poll for the callbacks
 * the SDK would raise, then hands each to IAgoraAPI.ICallBack.
 *
 * Every endpoint takes form or query parameters (GET or POST) and answers JSON {"ok":true|false,"msg":...}.
 * No session cookie: the acting account is the parameter `account` (the app's account, as passed
 * to signalApi.login). Peers are accounts too.
 *   /signal/login    account, token   token = the one sys/getsignalingkey.json gave that account's user.
 *                                     Queues onLoginSuccess {uid, fd} (uid = the user's guid), or onLoginFailed {ecode}.
 *   /signal/logout   account          queues onLogout {error:0}; leaves all channels.
 *   /signal/status   account, peer    answers {"online":bool}; queues onQueryUserStatusResult {name, status "1"/"0"}.
 *   /signal/invite   account, channel, peer, extra   (channelInviteUser2)
 *                    peer online:  peer <- onInviteReceived {channelID, account:caller, uid, extra};
 *                                  caller <- onInviteReceivedByPeer {channelID, account:peer, uid}
 *                    peer offline: caller <- onInviteFailed {channelID, account:peer, uid, ecode:1, extra}
 *   /signal/accept   account, channel, peer, extra   (channelInviteAccept; peer = the inviter)
 *                    peer <- onInviteAcceptedByPeer {channelID, account:accepter, uid, extra}
 *   /signal/refuse   account, channel, peer, extra   peer <- onInviteRefusedByPeer {channelID, account, uid, extra}
 *   /signal/end      account, channel, peer          (channelInviteEnd) peer <- onInviteEndByPeer {channelID, account, uid, extra:""};
 *                                                    self <- onInviteEndByMyself {channelID, account:peer, uid}
 *                    accept/refuse/end need a pending invite between the two on that channel, else ok:false.
 *   /signal/message  account, peer, msg, msgId       (messageInstantSend) peer <- onMessageInstantReceive {account:sender, uid, msg};
 *                    self <- onMessageSendSuccess {messageID}, or onMessageSendError {messageID, ecode:1} when peer is offline
 *   /signal/join     account, channel   self <- onChannelJoined {channelID}, onChannelUserList {accounts[], uids[]};
 *                                       other members <- onChannelUserJoined {account, uid}
 *   /signal/leave    account, channel   self <- onChannelLeaved {channelID, ecode:0}; others <- onChannelUserLeaved {account, uid}
 *   /signal/poll     account, wait (seconds, 0..30; default 0)
 *                    answers {"ok":true,"events":[{"seq":n,"callback":"onInviteReceived","channelID":...,...}, ...]}
 *                    and clears them; with wait > 0 it holds the request until an event arrives or the time is up.
 * Each event's "callback" is the ICallBack method to call; the other keys are its arguments by name.
 */
package stub.server;

import java.util.*;

final class SignalRelay {
    private final Backend backend;
    private final Map<String, List<Map<String, Object>>> queues = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final Map<String, Set<String>> channels = new HashMap<>();
    /** Pending invites, keyed channel + "\n" + inviter + "\n" + invitee. */
    private final Set<String> invites = new HashSet<>();
    private long seq;
    private boolean closed;

    SignalRelay(Backend backend) { this.backend = backend; }

    synchronized void close() { closed = true; notifyAll(); }

    private int uid(String account) {
        Backend.User u = account == null ? null : backend.userByAccount(account);
        return u == null ? 0 : (int) u.guid;
    }

    private void push(String account, String callback, Object... kv) {
        Map<String, Object> e = Backend.m("seq", ++seq, "callback", callback);
        e.putAll(Backend.m(kv));
        queues.computeIfAbsent(account, k -> new ArrayList<>()).add(e);
        notifyAll();
    }

    private static Map<String, Object> ok(Object... kv) { Map<String, Object> r = Backend.m("ok", true, "msg", ""); r.putAll(Backend.m(kv)); return r; }

    private static Map<String, Object> no(String msg) { return Backend.m("ok", false, "msg", msg); }

    synchronized Object handle(StubServer.Req r) throws InterruptedException {
        String me = r.p("account", "").trim(), peer = r.p("peer", "").trim(), ch = r.p("channel", "").trim();
        if (me.isEmpty()) return no("account is missing");
        String op = r.route.replaceAll("/+$", "");
        if (!op.equals("login") && !op.equals("poll") && !online.contains(me)) return no("not logged in");
        switch (op) {
            case "login": {
                Backend.User u = backend.userByAccount(me);
                String want = u == null ? null : backend.signalToken(u);
                if (want == null || !want.equals(r.p("token", ""))) {
                    if (!online.contains(me)) push(me, "onLoginFailed", "ecode", u == null ? 101 : 206);
                    return no(u == null ? "unknown account" : "wrong token: ask sys/getsignalingkey.json first");
                }
                online.add(me);
                queues.remove(me);
                push(me, "onLoginSuccess", "uid", uid(me), "fd", 0);
                return ok("uid", uid(me));
            }
            case "logout":
                online.remove(me);
                for (String c : new ArrayList<>(channels.keySet())) if (channels.get(c).contains(me)) leave(me, c);
                push(me, "onLogout", "error", 0);
                return ok();
            case "status":
                push(me, "onQueryUserStatusResult", "name", peer, "status", online.contains(peer) ? "1" : "0");
                return ok("online", online.contains(peer));
            case "invite":
                if (ch.isEmpty() || peer.isEmpty()) return no("channel and peer are needed");
                if (!online.contains(peer)) {
                    push(me, "onInviteFailed", "channelID", ch, "account", peer, "uid", uid(peer), "ecode", 1, "extra", r.p("extra", ""));
                    return ok("delivered", false);
                }
                invites.add(ch + "\n" + me + "\n" + peer);
                push(peer, "onInviteReceived", "channelID", ch, "account", me, "uid", uid(me), "extra", r.p("extra", ""));
                push(me, "onInviteReceivedByPeer", "channelID", ch, "account", peer, "uid", uid(peer));
                return ok("delivered", true);
            case "accept": case "refuse":
                if (!invites.remove(ch + "\n" + peer + "\n" + me)) return no("no pending invite from " + peer + " on " + ch);
                push(peer, op.equals("accept") ? "onInviteAcceptedByPeer" : "onInviteRefusedByPeer", "channelID", ch, "account", me,
                        "uid", uid(me), "extra", r.p("extra", ""));
                return ok();
            case "end":
                if (!invites.remove(ch + "\n" + me + "\n" + peer) && !invites.remove(ch + "\n" + peer + "\n" + me))
                    return no("no pending invite with " + peer + " on " + ch);
                push(peer, "onInviteEndByPeer", "channelID", ch, "account", me, "uid", uid(me), "extra", "");
                push(me, "onInviteEndByMyself", "channelID", ch, "account", peer, "uid", uid(peer));
                return ok();
            case "message": {
                String id = r.p("msgId", "");
                if (!online.contains(peer)) { push(me, "onMessageSendError", "messageID", id, "ecode", 1); return ok("delivered", false); }
                push(peer, "onMessageInstantReceive", "account", me, "uid", uid(me), "msg", r.p("msg", ""));
                push(me, "onMessageSendSuccess", "messageID", id);
                return ok("delivered", true);
            }
            case "join": {
                if (ch.isEmpty()) return no("channel is needed");
                Set<String> members = channels.computeIfAbsent(ch, k -> new LinkedHashSet<>());
                for (String o : members) if (!o.equals(me)) push(o, "onChannelUserJoined", "account", me, "uid", uid(me));
                members.add(me);
                push(me, "onChannelJoined", "channelID", ch);
                List<Integer> uids = new ArrayList<>();
                for (String o : members) uids.add(uid(o));
                push(me, "onChannelUserList", "accounts", new ArrayList<>(members), "uids", uids);
                return ok();
            }
            case "leave":
                if (!channels.getOrDefault(ch, Set.of()).contains(me)) return no("not in channel " + ch);
                leave(me, ch);
                return ok();
            case "poll": {
                long until = StubServer.REAL.millis() + Math.max(0, Math.min(30, r.i("wait", 0))) * 1000L;
                while (!closed && queues.getOrDefault(me, List.of()).isEmpty() && StubServer.REAL.millis() < until)
                    wait(Math.max(1, until - StubServer.REAL.millis()));
                List<Map<String, Object>> events = queues.remove(me);
                return ok("events", events == null ? List.of() : events);
            }
            default: return null;
        }
    }

    private void leave(String me, String ch) {
        Set<String> members = channels.get(ch);
        members.remove(me);
        for (String o : members) push(o, "onChannelUserLeaved", "account", me, "uid", uid(me));
        if (members.isEmpty()) channels.remove(ch);
        push(me, "onChannelLeaved", "channelID", ch, "ecode", 0);
    }
}
