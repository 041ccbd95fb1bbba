/*
 * stubs/server: the state and the calls of the app's servers (platform.example/apolloplatform,
 * paycenter.example/apollopaycenter, api.example/service, backend.example/platform), as the app's
 * code calls them (ApiService, the presenters, MessageWorker, the okhttputils calls) and reads
 * them (the model classes' field names). Everything is computed
 * from the state held here: accounts, sessions, profiles, photos, moments, comments, likes, dates,
 * follows, blocks, reports, messages, calls and beans, VIP days and purchases. One lock (this)
 * guards it all.
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Serves each request through the synchronized handle method, which stores the request in cur,
 * drops a trailing ".json" from the route, maps the session id to a user and, for routes outside
 * OPEN with no such user, returns a fail map. Otherwise it refreshes the user's lastSeen and
 * switches to a route method that reads parameters from cur, changes the in-memory collections and
 * builds its reply with ok or fail. The rendering helpers (userBase, userInfo, momentJson,
 * dateJson, msgJson) turn stored objects into nested maps, and url reads cur.host, so they belong
 * inside a handle call. Bean charges for calls are settled when callOf, heartbeat or callEnd runs,
 * not on a timer.
 */
final class Backend {
    private final StubServer server;
    private final Map<String, Object> data;
    private final Random rnd = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> accounts = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<Moment> moments = new ArrayList<>();
    private final List<DateItem> dates = new ArrayList<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final Set<String> transactions = new HashSet<>();
    private long nextGuid = 100001, nextId = 1, nextMsgId = 1;
    private StubServer.Req cur;

    /** Routes that answer without a session. */
    private static final Set<String> OPEN = Set.of("user/register", "user/login", "sys/countrys", "rocket/sys/getCountry",
            "sys/getswitchinfo", "reply/uplocateinfo", "reply/askforvinfo", "sys/init", "sys/clientactivation", "sys/log", "sys/kochava");

    static final class User {
        long guid, regTime, lastSeen, lastLogin, vipUntil;
        String account, password, token = "", email = "", nickName, pushToken = "", birthday = "", ownWords = "",
                spokenLanguage = "English", city = "", placeCountry = "", language = "", icon, signalToken, lastOrderId = "";
        int age, gender, sign, state, country, weight, incomeId, relationshipId, occupationId, educationId, height, beans, lastAddAmount;
        double lat = Double.NaN, lon = Double.NaN;
        Map<String, Object> place, plazaFilter;
        final Map<String, Object> dateInfo = new LinkedHashMap<>(), located = new LinkedHashMap<>();
        final List<Photo> photos = new ArrayList<>();
        final Set<Long> follows = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(), greeted = new HashSet<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        Photo avatar;
    }

    static final class Photo { long id, addTime; String file, type; long size; }

    static final class Moment {
        long id, userId, addtime; int type, whocanview, views; String content, location, video;
        final List<String> images = new ArrayList<>(); final Set<Long> praisedBy = new HashSet<>(); final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment { long id, userId, time; String content; }

    static final class DateItem {
        long id, userId, addTime; int theme, dateTime, gender, zfmd, mediaType; String title, content, place, image, video;
        double lat, lon; final Set<Long> acceptedBy = new LinkedHashSet<>();
    }

    static final class Msg {
        long id, from, to, time; int baseType, audioSeconds, extendType; String content, file, qaContent;
        boolean received, read; final Map<String, String> ext = new LinkedHashMap<>();
    }

    static final class Call {
        long caller, callee, dialAt, startAt, lastBeat; int type; boolean active, ended;
        final Map<Long, Long> chargedUntil = new HashMap<>();
        boolean has(long u) { return caller == u || callee == u; }
        long other(long u) { return caller == u ? callee : caller; }
    }

    Backend(StubServer server, Map<String, Object> data) { this.server = server; this.data = data; }

    // ---- small helpers --------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg, Object... kv) { Map<String, Object> r = m("isSucceed", "1", "msg", msg); r.putAll(m(kv)); return r; }

    static Map<String, Object> fail(String msg) { return m("isSucceed", "0", "msg", msg); }

    private long now() { return server.now(); }

    private String fmt(long ms) { return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private String url(String file) { return file == null || file.isEmpty() ? "" : "http://" + cur.host + "/files/" + file; }

    /** A user who set no avatar shows the default one (the chat screen closes on an empty avatar). */
    private String icon(User u) { return url(u.icon == null || u.icon.isEmpty() ? StubServer.DEFAULT_ICON : u.icon); }

    private String hex(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); return toHex(b); }

    private static String toHex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static String md5(String s) {
        try { return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static int toInt(Object o, int def) {
        if (o instanceof Number) return ((Number) o).intValue();
        try { return (int) Double.parseDouble(String.valueOf(o).trim()); } catch (RuntimeException e) { return def; }
    }

    private static double toDouble(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(String.valueOf(o).trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    private static long toLong(String s) { try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return -1; } }

    @SuppressWarnings("unchecked")
    private <T> List<T> list(String key) { return (List<T>) data.get(key); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

    private static <T> List<T> page(List<T> all, int pageNo, int size) {
        if (pageNo < 1) pageNo = 1;
        if (size <= 0) size = 10;
        long from = (long) (pageNo - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private Map<String, Object> platformInfo() {
        Map<String, Object> o = Json.obj(cur.p("platformInfo"));
        Map<String, Object> in = o == null ? null : map(o.get("platformInfo"));
        return in != null ? in : o != null ? o : new HashMap<>();
    }

    private int vipDays(User u) { long left = u.vipUntil - now(); return left <= 0 ? 0 : (int) Math.ceil(left / 86400000.0); }

    private boolean online(User u) { return now() - u.lastSeen < toInt(data.get("onlineMinutes"), 10) * 60000L; }

    private User user(String guid) { long g = toLong(guid == null ? "" : guid); return users.get(g); }

    /** Distance in km between two users' stored places, null when either has none. */
    private Double km(User a, User b) {
        if (a == null || b == null || Double.isNaN(a.lat) || Double.isNaN(b.lat)) return null;
        double dLat = Math.toRadians(b.lat - a.lat), dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    private Map<String, Object> country(String name) {
        if (name == null || name.isBlank()) return null;
        for (Map<String, Object> c : this.<Map<String, Object>>list("countries"))
            for (String k : List.of("countryEnglish", "name", "countryShort"))
                if (name.trim().equalsIgnoreCase(String.valueOf(c.get(k)))) return c;
        return null;
    }

    private void record(String kind, User u) {
        records.add(m("kind", kind, "user", u == null ? null : u.guid, "time", now(), "params", new TreeMap<>(cur.params)));
    }

    synchronized User userByAccount(String account) { Long g = accounts.get(account); return g == null ? null : users.get(g); }

    synchronized String signalToken(User u) { return u.signalToken; }

    // ---- rendering ------------------------------------------------------------------------

    private Map<String, Object> userBase(User u, User viewer, boolean own) {
        Map<String, Object> b = m("guid", String.valueOf(u.guid), "account", u.account, "password", own ? u.password : null,
                "email", own ? u.email : null, "icon", icon(u), "iconStatus", "1", "iconUrl", icon(u), "iconUrlMiddle", icon(u),
                "iconUrlMininum", icon(u), "birthday", u.birthday, "nickName", u.nickName, "sign", u.sign, "age", u.age,
                "gender", u.gender, "userType", 0, "userlx", 0, "ownWords", u.ownWords, "spokenLanguage", u.spokenLanguage,
                "state", u.state, "city", u.city, "country", u.country, "status", 0, "paid", vipDays(u) > 0 ? 1 : 0, "referee", 0,
                "height", String.valueOf(u.height), "distance", Optional.ofNullable(km(viewer, u)).map(String::valueOf).orElse(""),
                "lastLoginTime", fmt(u.lastLogin), "vipDays", String.valueOf(vipDays(u)), "onlineStatus", online(u) ? 1 : 0,
                "photoCount", u.photos.size(), "isSayHello", viewer != null && viewer.greeted.contains(u.guid) ? "1" : "0",
                "regTime19", fmt(u.regTime), "language", u.language, "fromChannel", "0", "product", "0", "packageName", "com.pelnozo.proo");
        b.values().removeIf(Objects::isNull);
        return b;
    }

    /** The small userBase nested in moments, dates and comments (guid is a number there). */
    private Map<String, Object> miniBase(User u) {
        return m("guid", u.guid, "account", u.account, "nickName", u.nickName, "age", u.age, "gender", u.gender, "icon", icon(u),
                "iconUrl", icon(u), "iconUrlMiddle", icon(u), "iconUrlMininum", icon(u), "city", u.city, "country", u.country,
                "sign", u.sign, "state", u.state, "spokenLanguage", u.spokenLanguage, "ownWords", u.ownWords, "birthday", u.birthday);
    }

    private Map<String, Object> photoJson(Photo p, User u) {
        String f = url(p.file);
        return m("guid", p.id, "userId", u.guid, "gender", u.gender, "file", f, "fileUrl", f, "fileUrlMiddle", f, "fileUrlMinimum", f,
                "photoType", p.type, "fileSize", String.valueOf(p.size), "width", 0, "height", 0, "status", "1", "sortIndex", String.valueOf(p.id));
    }

    private Map<String, Object> dateInfo(User u) {
        Map<String, Object> d = m("lastDate", 0, "dateTime", 0, "datePlace", 0, "datePay", 0, "dateUserCharacter", "", "dateAttitude", 0,
                "sports", "", "interests", "", "expectPlace", 0, "expectDate", 0, "character", "");
        d.putAll(u.dateInfo);
        return d;
    }

    private Map<String, Object> userInfo(User u, User viewer, boolean own) {
        long followMe = users.values().stream().filter(x -> x.follows.contains(u.guid)).count();
        Map<String, Object> mend = m("guid", String.valueOf(u.guid), "userId", String.valueOf(u.guid), "photoCount", String.valueOf(u.photos.size()),
                "followOtherCount", String.valueOf(u.follows.size()), "followMeCount", String.valueOf(followMe), "lastLoginTime", fmt(u.lastLogin),
                "isLogin", online(u) ? "1" : "0", "weight", String.valueOf(u.weight), "incomeId", String.valueOf(u.incomeId),
                "relationshipId", String.valueOf(u.relationshipId), "occupationId", String.valueOf(u.occupationId),
                "educationId", String.valueOf(u.educationId), "height", String.valueOf(u.height), "sendGiftCount", 0, "receiveGiftCount", 0);
        Map<String, Object> bean = m("guid", u.guid, "userId", u.guid, "counts", u.beans, "lastAddAmount", u.lastAddAmount,
                "lastOrderId", u.lastOrderId, "addTime", u.regTime, "updateTime", now());
        Map<String, Object> detail = m("userBase", userBase(u, viewer, own), "userMend", mend,
                "userPhotos", u.photos.stream().map(p -> photoJson(p, u)).collect(Collectors.toList()), "userVideoShows", List.of(),
                "userBean", bean, "userDateInfo", dateInfo(u), "isFollow", viewer.follows.contains(u.guid) ? "1" : "0", "userTags", List.of(),
                "vipDays", String.valueOf(vipDays(u)), "isWriteMsgFree", "0", "isSayHello", viewer.greeted.contains(u.guid) ? 1 : 0,
                "isBlock", viewer.blocked.contains(u.guid) ? 1 : 0, "vipShow", vipDays(u) > 0 ? 1 : 0);
        if (own) detail.put("orderFlowList", u.orders);
        return ok("", "token", own ? u.token : "", "islj", 0, "userDetail", detail);
    }

    private Map<String, Object> searchUser(User u, User viewer) {
        return m("uesrId", u.guid, "nickName", u.nickName, "iconUrl", icon(u), "ownWords", u.ownWords, "age", u.age, "gender", u.gender,
                "lastLoginTime", fmt(u.lastLogin), "account", u.account, "vipDays", vipDays(u), "height", u.height, "distance", km(viewer, u),
                "hostprice", 0, "hostType", 0, "hostTotalIncome", 0, "photoCount", u.photos.size(), "status", 0,
                "isSayHello", viewer.greeted.contains(u.guid) ? 1 : 0, "onlineStatus", online(u) ? 1 : 0, "city", u.city,
                "iconUrlMininum", icon(u), "iconUrlMiddle", icon(u), "hostAddTime", "", "userType", 0, "userlx", 0);
    }

    private Map<String, Object> momentJson(Moment mo, User viewer) {
        User o = users.get(mo.userId);
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (int k = 0; k < mo.images.size(); k++) {
            String f = url(mo.images.get(k));
            imgs.add(m("id", mo.id * 100 + k, "imageUrl", f, "thumbnailUrl", f, "thumbnailUrlM", f, "isMain", k == 0 ? 1 : 0, "label", 0,
                    "pornStatus", 0, "rate", 1.0, "state", 1, "status", 1));
        }
        return m("id", mo.id, "type", mo.type, "content", mo.content, "location", mo.location, "country", o.placeCountry, "language", o.language,
                "nickname", o.nickName, "userId", o.guid, "whocanview", mo.whocanview, "viewnumber", mo.views, "flowernumber", mo.praisedBy.size(),
                "commentnumber", mo.comments.size(), "fromChannel", 0, "addtime", mo.addtime, "currentTimestamp", now(),
                "hasPraised", mo.praisedBy.contains(viewer.guid), "userBase", miniBase(o), "momentImageList", imgs,
                "video", mo.video == null ? null : m("id", mo.id, "objectId", mo.id, "videoOwnerId", o.guid, "videoUrl", url(mo.video),
                        "coverUrl", "", "videoSecond", 0, "videoSize", 0));
    }

    private Map<String, Object> dateJson(DateItem d, User viewer) {
        User o = users.get(d.userId);
        User spot = o;
        if (d.lat != 0 || d.lon != 0) { spot = new User(); spot.lat = d.lat; spot.lon = d.lon; }
        Double dist = km(viewer, spot);
        return m("id", d.id, "theme", d.theme, "title", d.title, "content", d.content, "place", d.place, "dateTime", d.dateTime,
                "gender", d.gender, "zfmd", d.zfmd, "lantitude", d.lat, "longitude", d.lon, "distance", dist, "addTime", d.addTime,
                "currentTimestamp", now(), "lastActiveTime", o.lastSeen, "isFollow", viewer.follows.contains(o.guid) ? 1 : 0,
                "ipickup", d.acceptedBy.contains(viewer.guid) ? 1 : 0, "film", null, "userBase", miniBase(o),
                "image", d.image == null ? null : m("id", d.id, "imageUrl", url(d.image), "thumbnailUrl", url(d.image), "thumbnailUrlM", url(d.image),
                        "status", 1, "pornStatus", 0, "label", 0, "isMain", 1, "rate", 1.0, "state", 1),
                "video", d.video == null ? null : m("id", d.id, "objectId", d.id, "videoOwnerId", o.guid, "videoUrl", url(d.video), "coverUrl", "",
                        "videoSize", 0, "videoSecond", 0));
    }

    private Map<String, Object> msgJson(Msg x) {
        User f = users.get(x.from), t = users.get(x.to);
        String u = url(x.file);
        return m("msgId", String.valueOf(x.id), "sendUserId", f.guid, "sendUserName", f.nickName, "sendUserAccount", f.account,
                "sendUserIcon", icon(f), "sendUserFrom", 0, "sendTime", fmt(x.time), "recvUserId", t.guid, "recvUserName", t.nickName,
                "recvUserAccount", t.account, "recvUserIcon", icon(t), "recvUserFrom", 0, "baseType", x.baseType, "type", x.baseType,
                "extendType", x.extendType, "content", x.content, "url", u, "thumbnail", x.baseType == 3 ? u : "", "audioSeconds", x.audioSeconds,
                "isUrl", 0, "withdraw", 0, "qaContent", x.qaContent, "giftId", "", "hostCallTag", 0, "notice", 1, "pushChannel", 0, "pushToken", "",
                "status", x.read ? 1 : 0, "visible", 1, "ext", x.ext);
    }

    // ---- dispatch -------------------------------------------------------------------------

    synchronized Object handle(StubServer.Req r) throws Exception {
        cur = r;
        String route = r.route.endsWith(".json") ? r.route.substring(0, r.route.length() - 5) : r.route;
        Long g = r.session == null ? null : sessions.get(r.session);
        User me = g == null ? null : users.get(g);
        if (me == null && !OPEN.contains(route)) {
            Map<String, Object> f = fail("please log in first");
            if (route.equals("msg/recevmsgs")) f.put("delay", toInt(data.get("pollDelaySeconds"), 3));
            return route.isEmpty() ? null : f;
        }
        if (me != null) me.lastSeen = now();
        switch (route) {
            // account
            case "user/register": return register();
            case "user/login": return login();
            case "setting/myinfo": return userInfo(me, me, true);
            case "setting/updatemyinfo": return updateMyInfo(me);
            case "setting/modifypwd": return modifyPassword(me);
            case "user/bondEmail": return bondEmail(me);
            case "user/receivepushtoken":
                if (r.p("pushToken", "").isEmpty()) return fail("pushToken is empty");
                me.pushToken = r.p("pushToken");
                return ok("push token saved");
            // start-up and lookups
            case "sys/getswitchinfo": { Map<String, Object> o = ok(""); o.putAll(map(data.get("switches"))); return o; }
            case "sys/uploadLocation": return uploadLocation(me);
            case "reply/uplocateinfo":
                if (me != null) for (String k : List.of("networkCountry", "localCountry", "locationCountry", "localLanguage")) me.located.put(k, r.p(k, ""));
                return ok("", "err", err(me));
            case "sys/countrys": return countries();
            case "rocket/sys/getCountry": return getCountry(me);
            case "reply/askforvinfo": return askForVipInfo(me);
            case "sys/getsignalingkey":
                if (me.signalToken == null) me.signalToken = hex(16);
                return ok("", "token", me.signalToken);
            case "sys/getchannelkey": {
                String ch = r.p("channel", "");
                if (ch.isEmpty()) return fail("channel is empty");
                return ok("", "key", md5(ch + ":" + me.guid + ":" + me.signalToken));
            }
            // other users
            case "search/getUserByHot": return hotUsers(me);
            case "search/getNearbyUser": return nearbyUsers(me);
            case "space/userinfo": { User o = user(r.p("remoteUid")); return o == null ? fail("the user does not exist") : userInfo(o, me, o == me); }
            case "follow/dofollow": case "follow/unfollow": case "space/block": case "space/unblock": case "space/report": return relation(me, route);
            case "follow/getfollows":
                return ok("", "listUser", me.follows.stream().map(users::get).map(u -> userBase(u, me, false)).collect(Collectors.toList()));
            case "space/isblock": {
                User o = user(r.p("remoteUid"));
                return o == null ? fail("the user does not exist") : ok("", "isBlock", me.blocked.contains(o.guid) ? 1 : 0);
            }
            // photos
            case "photo/uploadimg": return uploadPhoto(me);
            case "photo/deleteimg": {
                long id = toLong(r.p("photoId", ""));
                Photo p = me.photos.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (p == null) return fail("no such photo");
                me.photos.remove(p);
                return ok("delete success", "imageUrl", url(p.file));
            }
            // moments
            case "moment/getAllMomentList": case "moment/getUserMomentList": return momentList(me, route.endsWith("UserMomentList"));
            case "moment/publishMoment": return publishMoment(me);
            case "moment/getMomentComments": return comments(me);
            case "moment/commentResponse": case "moment/praiseMoment": return momentAction(me, route.endsWith("praiseMoment"));
            // plaza
            case "plaza/getAllDateList": case "plaza/getUserDateList": return dateList(me, route.endsWith("UserDateList"));
            case "plaza/addNewDate": return addDate(me);
            case "plaza/searchPlaza":
                me.plazaFilter = m("sort", r.i("sort", 0), "gender", r.i("gender", 2), "country", r.p("country", ""),
                        "authfb", r.i("authfb", 0), "authVideo", r.i("authVideo", 0));
                return ok("filter saved");
            case "plaza/acceptDateRequest": return acceptDate(me);
            // calls
            case "chat/calldial": case "chat/callanswer": return callStart(me, route.endsWith("answer"));
            case "chat/callheartbeat": return heartbeat(me);
            case "chat/callclose": case "chat/callbarring": return callEnd(me, route);
            case "chat/callpush": record("callpush", me); return ok("call state recorded");
            // pay
            case "totalBack/googlePay.pay": return googlePay(me);
            // messaging
            case "msg/recevmsgs": return receive(me);
            case "msg/messagereceived": {
                long id = toLong(r.p("msgId", ""));
                messages.stream().filter(x -> x.id == id && x.to == me.guid).forEach(x -> x.received = true);
                return ok("");
            }
            case "msg/messageread": {
                User o = user(r.p("remoteUid"));
                if (o != null) messages.stream().filter(x -> x.from == o.guid && x.to == me.guid).forEach(x -> x.read = true);
                return ok("");
            }
            case "msg/sendtextmessage": return send(me, user(r.p("remoteUid")), 1, r.p("content", ""), null, 0, null);
            case "msg/sendimagemessage": case "msg/sendaudiomessage": {
                if (r.files.isEmpty()) return fail("no file");
                boolean audio = route.endsWith("audiomessage");
                return send(me, user(r.p("remoteUid")), audio ? 2 : 3, audio ? "[voice]" : "[image]", server.saveFile(r.files.get(0)),
                        audio ? r.i("audioSeconds", 0) : 0, null);
            }
            case "msg/sayhello": {
                User o = user(r.p("remoteUid"));
                if (o != null && me.greeted.contains(o.guid)) return fail("you have said hello to this user already");
                Map<String, Object> res = send(me, o, 1, String.valueOf(data.get("helloText")), null, 0, Map.of("sayHello", "1"));
                if ("1".equals(res.get("isSucceed"))) me.greeted.add(o.guid);
                return res;
            }
            case "msg/sendanswermessage": record(route, me); return ok("answer recorded");
            // start-up records
            case "sys/kochava": case "sys/clientactivation": case "sys/log": record(route, me); return ok("");
            case "sys/init": { Map<String, Object> o = ok(""); o.putAll(map(data.get("init"))); return o; }
            default: return null;
        }
    }

    // ---- account --------------------------------------------------------------------------

    private void newSession(User u) {
        String sid = hex(16);
        sessions.put(sid, u.guid);
        cur.newSession = sid;
        u.lastSeen = now();
    }

    private Object register() {
        int age = cur.i("age", 0), gender = cur.i("gender", -1);
        if (age < 18) return fail("you must be at least 18 years old");
        if (gender != 0 && gender != 1) return fail("gender must be 0 (male) or 1 (female)");
        User u = new User();
        u.guid = nextGuid++;
        do u.account = String.valueOf(10000000 + rnd.nextInt(90000000)); while (accounts.containsKey(u.account));
        String abc = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder pw = new StringBuilder();
        for (int k = 0; k < 6; k++) pw.append(abc.charAt(rnd.nextInt(abc.length())));
        u.password = pw.toString();
        u.age = age;
        u.gender = gender;
        u.nickName = "User" + u.account.substring(4);
        u.pushToken = cur.p("pushToken", "");
        u.regTime = now();
        Map<String, Object> pi = platformInfo(), c = country((String) pi.get("country"));
        u.language = String.valueOf(pi.getOrDefault("language", ""));
        if (c != null) { u.country = toInt(c.get("guid"), 0); u.placeCountry = String.valueOf(c.get("countryEnglish")); }
        users.put(u.guid, u);
        accounts.put(u.account, u.guid);
        newSession(u);
        return ok("register success", "regQuestion2", data.get("questions"), "userBase", userBase(u, u, true));
    }

    private Object login() {
        Long g = accounts.get(cur.p("account", "").trim());
        if (g == null) return fail("the account does not exist");
        User u = users.get(g);
        if (!u.password.equals(cur.p("password", ""))) return fail("wrong password");
        if (!cur.p("pushToken", "").isEmpty()) u.pushToken = cur.p("pushToken");
        u.lastLogin = now();
        u.token = hex(16);
        newSession(u);
        return userInfo(u, u, true);
    }

    private static final List<String> DATE_INTS = List.of("lastDate", "dateTime", "datePlace", "datePay", "dateAttitude", "expectPlace", "expectDate");

    private Object updateMyInfo(User me) {
        boolean any = false;
        for (String param : List.of("dateInfo", "uploadInfoParams")) {
            Map<String, Object> o = Json.obj(cur.p(param));
            if (o == null) continue;
            Map<String, Object> d = map(o.get("dateInfo")), p = map(o.get("uploadInfoParams"));
            if (d != null) {
                any = true;
                for (Map.Entry<String, Object> e : d.entrySet()) {
                    if (e.getValue() == null) continue;
                    if (DATE_INTS.contains(e.getKey())) me.dateInfo.put(e.getKey(), toInt(e.getValue(), 0));
                    else if (List.of("dateUserCharacter", "sports", "interests", "character").contains(e.getKey())) me.dateInfo.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            if (p != null) {
                any = true;
                Object v;
                if ((v = p.get("nickName")) != null && !String.valueOf(v).isBlank()) me.nickName = String.valueOf(v).trim();
                if ((v = p.get("spokenLanguage")) != null) me.spokenLanguage = String.valueOf(v);
                if ((v = p.get("ownWords")) != null) me.ownWords = String.valueOf(v);
                if ((v = p.get("birthday")) != null) me.birthday = String.valueOf(v);
                int[] n = {me.age, me.state, me.country, me.weight, me.incomeId, me.relationshipId, me.occupationId, me.educationId, me.height, me.sign};
                String[] keys = {"age", "state", "country", "weight", "incomeId", "relationshipId", "occupationId", "educationId", "height", "sign"};
                for (int k = 0; k < keys.length; k++) if (p.get(keys[k]) != null) n[k] = toInt(p.get(keys[k]), n[k]);
                me.age = n[0]; me.state = n[1]; me.country = n[2]; me.weight = n[3]; me.incomeId = n[4];
                me.relationshipId = n[5]; me.occupationId = n[6]; me.educationId = n[7]; me.height = n[8]; me.sign = n[9];
            }
        }
        if (!any) return fail("nothing to update: send dateInfo or uploadInfoParams");
        return ok("update success", "userBase", userBase(me, me, true));
    }

    private Object modifyPassword(User me) {
        String n = cur.p("newPassword", ""), c = cur.p("confirmPassword", "");
        if (!me.password.equals(cur.p("password", ""))) return fail("the current password is wrong");
        if (n.length() < 4 || n.contains(" ")) return fail("the new password needs at least 4 characters and no spaces");
        if (!n.equals(c)) return fail("the two new passwords are not the same");
        me.password = n;
        return ok("password changed");
    }

    private Object bondEmail(User me) {
        String e = cur.p("email", "").trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("invalid email address");
        if (users.values().stream().anyMatch(u -> u != me && e.equalsIgnoreCase(u.email))) return fail("this email is bound to another account");
        me.email = e;
        return ok("email bound");
    }

    // ---- lookups --------------------------------------------------------------------------

    private Object uploadLocation(User me) {
        Map<String, Object> o = Json.obj(cur.p("locationInfo"));
        Map<String, Object> l = o == null ? null : map(o.getOrDefault("locationInfo", o));
        double lat = l == null ? Double.NaN : toDouble(l.get("latitude")), lon = l == null ? Double.NaN : toDouble(l.get("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180) return fail("locationInfo needs latitude and longitude");
        me.place = l;
        me.lat = lat;
        me.lon = lon;
        if (l.get("city") != null) me.city = String.valueOf(l.get("city"));
        Map<String, Object> c = country(l.get("country") == null ? null : String.valueOf(l.get("country")));
        if (c != null) me.placeCountry = String.valueOf(c.get("countryEnglish"));
        else if (l.get("country") != null) me.placeCountry = String.valueOf(l.get("country"));
        return ok("location saved");
    }

    private Object countries() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : this.<Map<String, Object>>list("countries")) {
            Map<String, Object> x = m("guid", c.get("guid"), "name", c.get("name"), "language", c.get("language"), "url", "", "addTime", "",
                    "type", 1, "used", 1, "countryShort", c.get("countryShort"), "countryEnglish", c.get("countryEnglish"),
                    "countryNum", c.get("countryNum"), "squareUrl", "");
            out.add(x);
        }
        return ok("", "countrys", out);
    }

    private Object getCountry(User me) {
        Map<String, Object> c = me == null ? null : country(me.placeCountry);
        if (c == null) c = country((String) platformInfo().get("country"));
        return ok("", "data", c == null ? null : m("country", c.get("countryEnglish")));
    }

    /**
     * err: for a caller placed in a country that data.json's webPayCountries names, the address of
     * the server's own web purchase page (the VIP plans and diamond packs, each bought through the
     * app's JS bridge); "" elsewhere.
     */
    private String err(User me) throws Exception {
        Map<String, Object> c = country(me != null && !me.placeCountry.isEmpty() ? me.placeCountry : (String) platformInfo().get("country"));
        if (c == null || !list("webPayCountries").contains(c.get("countryEnglish"))) return "";
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Purchase</title></head><body>");
        for (String kind : List.of("vipPlans", "diamondPacks"))
            for (Map<String, Object> p : this.<Map<String, Object>>list(kind))
                page.append(String.format("<p>%s, %s %s <button onclick=\"jsBridgerHandler.onPurchaseClick('%s', '%s')\">Buy</button></p>", p.get("serviceName"),
                        p.get("currencyTag"), p.get("price"), p.get("storeProductId"), kind.equals("vipPlans") ? "subs" : "inapp"));
        java.nio.file.Files.writeString(server.filesDir.resolve("webpay.html"), page.append("</body></html>"));
        return url("webpay.html");
    }

    private Object askForVipInfo(User me) throws Exception {
        String type = cur.p("serviceType", "");
        if (!type.equals("1") && !type.equals("2")) return fail("serviceType must be 1 (diamonds) or 2 (VIP)");
        String fid = String.valueOf(platformInfo().getOrDefault("fid", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : this.<Map<String, Object>>list(type.equals("2") ? "vipPlans" : "diamondPacks"))
            list.add(m("serviceId", fid + p.get("serviceCode"), "serviceName", p.get("serviceName"), "serviceDesc", p.get("serviceDesc"),
                    "serviceType", type, "price", toDouble(p.get("price")), "currency", p.get("currency"), "currencyTag", p.get("currencyTag"),
                    "beanNumber", String.valueOf(toInt(p.get("beanNumber"), 0)), "dayNumber", toInt(p.get("dayNumber"), 0),
                    "country", "", "language", "", "productId", p.get("storeProductId"), "storeProductId", p.get("storeProductId"),
                    "fromChannel", "0", "addTime", "", "isvalid", 1, "version", 1));
        List<Map<String, Object>> vips = new ArrayList<>();
        for (User u : users.values())
            for (Map<String, Object> o : u.orders)
                if (toInt(o.get("dayNumber"), 0) > 0)
                    vips.add(m("guid", String.valueOf(o.get("guid")), "userId", String.valueOf(u.guid), "orderId", o.get("orderId"),
                            "addTime", fmt((Long) o.get("addTime")), "startTime", fmt((Long) o.get("addTime")), "endTime", fmt(u.vipUntil),
                            "isvalid", vipDays(u) > 0 ? "1" : "0", "serviceId", String.valueOf(o.get("serviceId")), "serviceName", o.get("serviceName"),
                            "fromChannel", "0", "productId", o.get("storeProductId"), "vipType", "1", "nickName", u.nickName));
        Collections.reverse(vips);
        long vipCount = users.values().stream().filter(u -> vipDays(u) > 0).count();
        return ok("", "err", err(me), "vipCount", vipCount, "vipSaleCutdown", 0, "vipList", page(vips, 1, 20), "dictPayList", list);
    }

    // ---- other users ----------------------------------------------------------------------

    private List<User> others(User me) {
        return users.values().stream().filter(u -> u != me && !me.blocked.contains(u.guid)).collect(Collectors.toList());
    }

    private Object hotUsers(User me) {
        List<User> l = others(me);
        int within = cur.i("distance", 0);
        if (within > 0 && !Double.isNaN(me.lat)) l.removeIf(u -> km(me, u) == null || km(me, u) > within);
        Map<Long, Long> fans = new HashMap<>();
        for (User u : users.values()) for (Long f : u.follows) fans.merge(f, 1L, Long::sum);
        l.sort(Comparator.<User>comparingLong(u -> -fans.getOrDefault(u.guid, 0L)).thenComparingLong(u -> -u.lastSeen).thenComparingLong(u -> -u.guid));
        return ok("", "searchUserList", page(l, cur.i("pageNum", 1), cur.i("pageSize", 20)).stream().map(u -> searchUser(u, me)).collect(Collectors.toList()));
    }

    private Object nearbyUsers(User me) {
        List<User> l = others(me);
        l.sort(Comparator.<User>comparingDouble(u -> Optional.ofNullable(km(me, u)).orElse(Double.MAX_VALUE)).thenComparingLong(u -> -u.lastSeen));
        return ok("", "searchUserList", page(l, cur.i("pageNum", 1), cur.i("pageSize", 20)).stream().map(u -> searchUser(u, me)).collect(Collectors.toList()));
    }

    private Object relation(User me, String route) {
        User o = user(cur.p("remoteUid"));
        if (o == null) return fail("the user does not exist");
        if (o == me) return fail("you cannot do this to yourself");
        switch (route) {
            case "follow/dofollow": me.follows.add(o.guid); return ok("follow success");
            case "follow/unfollow": me.follows.remove(o.guid); return ok("unfollow success");
            case "space/block": me.blocked.add(o.guid); me.follows.remove(o.guid); return ok("block success");
            case "space/unblock": me.blocked.remove(o.guid); return ok("unblock success");
            default:
                if (cur.p("reasonCode", "").isEmpty() && cur.p("content", "").isEmpty()) return fail("give a reason for the report");
                record("report", me);
                return ok("report success");
        }
    }

    private Object uploadPhoto(User me) throws Exception {
        if (cur.files.isEmpty()) return fail("no file");
        String type = cur.p("photoType", "1").trim();
        if (!type.equals("1") && !type.equals("2")) return fail("photoType must be 1 (album) or 2 (avatar)");
        Photo last = null;
        for (StubServer.Part part : cur.files) {
            if (part.data.length == 0) continue;
            Photo p = new Photo();
            long replace = toLong(cur.p("photoId", ""));
            Photo old = me.photos.stream().filter(x -> x.id == replace).findFirst().orElse(null);
            if (type.equals("1") && old != null && last == null) p = old; else p.id = nextId++;
            p.file = server.saveFile(part);
            p.size = part.data.length;
            p.type = type;
            p.addTime = now();
            if (type.equals("2")) { me.avatar = p; me.icon = p.file; }
            else if (p != old) me.photos.add(p);
            last = p;
        }
        return last == null ? fail("the file is empty") : ok("upload success", "userPhoto", photoJson(last, me));
    }

    // ---- moments --------------------------------------------------------------------------

    /** whocanview: 1 everyone, 2 friends (follow each other), 3 people the author follows, 4 only the author. */
    private boolean visible(Moment mo, User v) {
        if (mo.userId == v.guid) return true;
        User o = users.get(mo.userId);
        if (v.blocked.contains(o.guid)) return false;
        switch (mo.whocanview) {
            case 2: return o.follows.contains(v.guid) && v.follows.contains(o.guid);
            case 3: return o.follows.contains(v.guid);
            case 4: return false;
            default: return true;
        }
    }

    private Object momentList(User me, boolean byUser) {
        User owner = byUser ? user(cur.p("userId")) : null;
        if (byUser && owner == null) return fail("the user does not exist");
        int type = cur.i("type", 0);
        List<Moment> l = new ArrayList<>();
        for (int k = moments.size() - 1; k >= 0; k--) {
            Moment mo = moments.get(k);
            if ((owner == null || mo.userId == owner.guid) && visible(mo, me) && (byUser || type < 2 || type > 3 || mo.type == type)) l.add(mo);
        }
        return ok("", "UserMomentList", page(l, cur.i("pageNo", 1), cur.i("pageSize", 10)).stream().map(x -> momentJson(x, me)).collect(Collectors.toList()));
    }

    private Object publishMoment(User me) throws Exception {
        Moment mo = new Moment();
        mo.type = cur.i("type", 1);
        mo.content = cur.p("content", "").trim();
        mo.location = cur.p("location", "");
        mo.whocanview = cur.i("whocanview", 1);
        if (mo.whocanview < 1 || mo.whocanview > 4) mo.whocanview = 1;
        List<StubServer.Part> files = cur.files.stream().filter(p -> p.data.length > 0).collect(Collectors.toList());
        if (mo.type == 2) {
            if (files.isEmpty()) return fail("a video moment needs a video file");
            mo.video = server.saveFile(files.get(0));
        } else {
            for (StubServer.Part p : files) mo.images.add(server.saveFile(p));
            if (!mo.images.isEmpty()) mo.type = 3;
            else if (mo.type == 3) return fail("a picture moment needs pictures");
            else if (mo.content.isEmpty()) return fail("the moment is empty");
        }
        mo.id = nextId++;
        mo.userId = me.guid;
        mo.addtime = now();
        moments.add(mo);
        return ok("publish success");
    }

    private Moment moment(User me, String id) {
        long mid = toLong(id == null ? "" : id);
        return moments.stream().filter(x -> x.id == mid && visible(x, me)).findFirst().orElse(null);
    }

    private Object comments(User me) {
        Moment mo = moment(me, cur.p("momentId"));
        if (mo == null) return fail("the moment does not exist");
        int pageNo = cur.i("pageNo", 1);
        if (pageNo <= 1 && mo.userId != me.guid) mo.views++;
        List<Comment> all = new ArrayList<>(mo.comments);
        Collections.reverse(all);
        List<Map<String, Object>> l = page(all, pageNo, cur.i("pageSize", 10)).stream().map(c -> {
            User u = users.get(c.userId);
            return m("id", c.id, "content", c.content, "commentTime", c.time, "currentTimestamp", now(), "userId", u.guid, "userBase", miniBase(u));
        }).collect(Collectors.toList());
        return l.isEmpty() ? ok("no more comments", "commentList", null) : ok("", "commentList", l);
    }

    private Object momentAction(User me, boolean praise) {
        Moment mo = moment(me, cur.p("momentId"));
        if (mo == null) return fail("the moment does not exist");
        if (praise) return mo.praisedBy.add(me.guid) ? ok("praise the moment success") : ok("you has praised the moment already");
        String text = cur.p("content", "").trim();
        if (text.isEmpty()) return fail("the comment is empty");
        Comment c = new Comment();
        c.id = nextId++;
        c.userId = me.guid;
        c.time = now();
        c.content = text;
        mo.comments.add(c);
        return ok("comment success");
    }

    // ---- plaza ----------------------------------------------------------------------------

    private Object dateList(User me, boolean byUser) {
        User owner = byUser ? user(cur.p("userId")) : null;
        if (byUser && owner == null) return fail("the user does not exist");
        int theme = cur.i("theme", 0);
        Map<String, Object> f = byUser || me.plazaFilter == null ? Map.of() : me.plazaFilter;
        int gender = toInt(f.getOrDefault("gender", 2), 2);
        String country = String.valueOf(f.getOrDefault("country", "")).trim();
        List<DateItem> l = new ArrayList<>();
        for (int k = dates.size() - 1; k >= 0; k--) {
            DateItem d = dates.get(k);
            User o = users.get(d.userId);
            if (owner != null && d.userId != owner.guid) continue;
            if (owner == null && (me.blocked.contains(o.guid) || (theme >= 1 && theme <= 4 && d.theme != theme))) continue;
            if ((gender == 0 || gender == 1) && o.gender != gender) continue;
            if (!country.isEmpty() && !country.equalsIgnoreCase(o.placeCountry) && !String.valueOf(d.place).toLowerCase().contains(country.toLowerCase())) continue;
            if (toInt(f.getOrDefault("authVideo", 0), 0) == 1 && d.video == null) continue;
            l.add(d);
        }
        if (toInt(f.getOrDefault("sort", 0), 0) == 1)
            l.sort(Comparator.comparingDouble(d -> Optional.ofNullable((Double) dateJson(d, me).get("distance")).orElse(Double.MAX_VALUE)));
        List<Map<String, Object>> out = page(l, cur.i("pageNo", 1), cur.i("pageSize", 10)).stream().map(d -> dateJson(d, me)).collect(Collectors.toList());
        return out.isEmpty() ? ok("no more dates", "bigTheme", theme, "dateList", null) : ok("", "bigTheme", theme, "dateList", out);
    }

    private Object addDate(User me) throws Exception {
        DateItem d = new DateItem();
        d.theme = cur.i("theme", 0);
        if (d.theme < 1 || d.theme > 4) return fail("theme must be 1 (restaurant), 2 (coffee), 3 (sport) or 4 (other)");
        d.title = cur.p("title", "").trim();
        d.content = cur.p("content", "").trim();
        d.place = cur.p("location", "").trim();
        if (d.content.isEmpty() && d.title.isEmpty()) return fail("the date needs a title or a text");
        d.dateTime = cur.i("dateTime", 0);
        d.gender = cur.i("gender", 0);
        d.lat = cur.d("lat", 0);
        d.lon = cur.d("lon", 0);
        d.zfmd = cur.i("zfmd", 0);
        d.mediaType = cur.i("mediaType", 0);
        for (StubServer.Part p : cur.files) {
            if (p.data.length == 0) continue;
            String n = server.saveFile(p);
            boolean video = String.valueOf(p.contentType).startsWith("video/") || n.matches(".*\\.(mp4|3gp|mov|webm)$");
            if (video && d.video == null) d.video = n; else if (!video && d.image == null) d.image = n;
        }
        d.id = nextId++;
        d.userId = me.guid;
        d.addTime = now();
        dates.add(d);
        return ok("publish success");
    }

    private Object acceptDate(User me) {
        long id = toLong(cur.p("dateId", ""));
        DateItem d = dates.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (d == null) return fail("the date does not exist");
        if (d.userId == me.guid) return fail("this is your own date");
        if (!d.acceptedBy.add(me.guid)) return ok("you have accepted this date already");
        Map<String, Object> sent = send(me, users.get(d.userId), 1, "I accepted your date: " + (d.title.isEmpty() ? d.content : d.title), null, 0,
                Map.of("dateId", String.valueOf(d.id)));
        if (!"1".equals(sent.get("isSucceed"))) { d.acceptedBy.remove(me.guid); return sent; }
        return ok("accept success");
    }

    // ---- calls ----------------------------------------------------------------------------

    private int rate(int type) {
        Map<String, Object> rates = map(data.get("callRates"));
        return Math.max(1, toInt(rates.getOrDefault(String.valueOf(type), rates.values().iterator().next()), 10));
    }

    /** The user's live call; pending calls lapse after 60 s, answered ones after 120 s without heartbeat. */
    private Call callOf(long u) {
        for (Call c : calls) {
            if (!c.ended && c.active && now() - c.lastBeat > 120000) endCall(c, c.lastBeat + 120000);
            if (!c.ended && !c.active && now() - c.dialAt > 60000) c.ended = true;
            if (!c.ended && c.has(u)) return c;
        }
        return null;
    }

    /** Ends the call, charging both sides up to the time given. */
    private void endCall(Call c, long at) {
        charge(c, users.get(c.caller), at);
        charge(c, users.get(c.callee), at);
        c.ended = true;
    }

    /** Charges u for the time from when u was last charged to the time given, at the call's rate. */
    private void charge(Call c, User u, long at) {
        if (!c.active || c.ended) return;
        double msPerBean = 60000.0 / rate(c.type);
        long from = c.chargedUntil.getOrDefault(u.guid, c.startAt);
        long due = (long) ((at - from) / msPerBean);
        if (due <= 0) return;
        long paid = Math.min(due, u.beans);
        u.beans -= paid;
        c.chargedUntil.put(u.guid, from + (long) (due * msPerBean));
    }

    private Object callStart(User me, boolean answer) {
        User o = user(cur.p("remoteUid"));
        if (o == null) return fail("the user does not exist");
        if (o == me) return fail("you cannot call yourself");
        if (o.blocked.contains(me.guid)) return fail("this user does not take your calls");
        int type = cur.i("callType", 1), rate = rate(type);
        int payIntercept = vipDays(me) <= 0 ? 2 : me.beans < rate ? 1 : 0;
        Call mine = callOf(me.guid), theirs = callOf(o.guid);
        if (mine != null && mine.active && !mine.has(o.guid)) return fail("you are in another call");
        int remoteStatus = theirs != null && theirs.other(o.guid) != me.guid ? 2 : 1;
        if (payIntercept == 0 && remoteStatus == 1) {
            if (mine != null && !mine.has(o.guid)) mine.ended = true;
            Call c = theirs != null && theirs.has(me.guid) ? theirs : null;
            if (c == null) {
                c = new Call();
                c.caller = answer ? o.guid : me.guid;
                c.callee = answer ? me.guid : o.guid;
                c.type = type;
                c.dialAt = now();
                calls.add(c);
            }
            if (answer && !c.active) { c.active = true; c.startAt = c.lastBeat = now(); }
        }
        return ok("", "payIntercept", payIntercept, "remoteStatus", remoteStatus, "beanStatus", me.beans >= rate ? 1 : -1,
                "beanCount", me.beans, "callMsg", "");
    }

    private Object heartbeat(User me) {
        User o = user(cur.p("remoteUid"));
        Call c = callOf(me.guid);
        if (c == null || o == null || !c.has(o.guid) || !c.active)
            return ok("no call", "connectStatus", "0", "beanStatus", "0", "avalibleSeconds", 0, "totalMinute", "0", "totalSeconds", "0");
        c.lastBeat = now();
        charge(c, me, now());
        int rate = rate(c.type);
        boolean out = me.beans <= 0;
        long secs = (now() - c.startAt) / 1000;
        if (out) endCall(c, now());
        return ok("", "connectStatus", "1", "beanStatus", out ? "-1" : "1", "avalibleSeconds", (long) me.beans * 60 / rate,
                "totalMinute", String.valueOf(secs / 60), "totalSeconds", String.valueOf(secs));
    }

    private Object callEnd(User me, String route) {
        User o = user(cur.p("remoteUid"));
        Call c = callOf(me.guid);
        if (c != null && (o == null || c.has(o.guid))) endCall(c, now());
        record(route, me);
        return ok("call closed", "beanCount", me.beans, "totalIncome", 0.0);
    }

    // ---- pay ------------------------------------------------------------------------------

    private Object googlePay(User me) {
        String tid = cur.p("transactionId", "").trim();
        if (tid.isEmpty()) return fail("transactionId is empty");
        Object pid = platformInfo().get("pid");
        // The app sends Md5Util.encryptPay(pid, transactionId) = md5(pid + transactionId); a missing pid is "null" there.
        if (!md5((pid == null ? "null" : String.valueOf(pid)) + tid).equalsIgnoreCase(cur.p("transactionToken", "").trim()))
            return fail("the transaction token does not match");
        String uid = cur.p("userId", "");
        if (!uid.isEmpty() && !uid.equals(String.valueOf(me.guid))) return fail("the purchase belongs to another user");
        if (transactions.contains(tid)) return fail("this purchase has been processed already");
        String productId = cur.p("productId", ""), serviceId = cur.p("serviceId", "");
        Map<String, Object> plan = null;
        List<Map<String, Object>> all = new ArrayList<>(this.<Map<String, Object>>list("vipPlans"));
        all.addAll(this.<Map<String, Object>>list("diamondPacks"));
        for (Map<String, Object> p : all) if (productId.equals(p.get("storeProductId"))) plan = p;
        if (plan == null) for (Map<String, Object> p : all) if (!serviceId.isEmpty() && serviceId.endsWith(String.valueOf(p.get("serviceCode")))) plan = p;
        if (plan == null) return fail("unknown product");
        transactions.add(tid);
        int days = toInt(plan.get("dayNumber"), 0), beans = toInt(plan.get("beanNumber"), 0);
        if (days > 0) me.vipUntil = Math.max(me.vipUntil, now()) + days * 86400000L;
        me.beans += beans;
        me.lastAddAmount = beans > 0 ? beans : days;
        me.lastOrderId = tid;
        me.orders.add(m("transactionId", tid, "guid", nextId++, "orderId", tid, "serviceId", toLong(String.valueOf(plan.get("serviceCode"))),
                "serviceName", plan.get("serviceName"), "storeProductId", plan.get("storeProductId"), "dayNumber", days, "beanNumber", beans,
                "clientTime", toLong(cur.p("clientTime", "")), "userId", me.guid, "pid", pid == null ? "" : String.valueOf(pid),
                "payAccount", cur.p("userGoogleId", ""), "payType", cur.i("payType", 6), "payWay", "google", "bankName", "Google Play",
                "amount", toDouble(plan.get("price")), "currencyTag", plan.get("currencyTag"), "status", 1, "addTime", now(), "recordTime", now()));
        return ok("pay success");
    }

    // ---- messaging ------------------------------------------------------------------------

    private Map<String, Object> send(User me, User to, int baseType, String content, String file, int seconds, Map<String, String> ext) {
        if (to == null) return fail("the user does not exist");
        if (to == me) return fail("you cannot send a message to yourself");
        if (to.blocked.contains(me.guid)) return fail("you have been blocked by this user");
        if (baseType == 1 && content.trim().isEmpty()) return fail("the message is empty");
        Msg x = new Msg();
        x.id = nextMsgId++;
        x.from = me.guid;
        x.to = to.guid;
        x.time = now();
        x.baseType = baseType;
        x.content = content;
        x.file = file;
        x.audioSeconds = seconds;
        x.extendType = cur.i("extendType", 0);
        x.qaContent = cur.p("qaContent", "");
        if (ext != null) x.ext.putAll(ext);
        messages.add(x);
        return ok("send success", "payIntercept", 0);
    }

    private Object receive(User me) {
        String c = cur.p("msgId", "");
        long after = c.isBlank() ? 0 : toLong(c);
        List<Map<String, Object>> l = messages.stream().filter(x -> x.to == me.guid && x.id > after).limit(50)
                .map(this::msgJson).collect(Collectors.toList());
        return ok("", "delay", toInt(data.get("pollDelaySeconds"), 3), "recevMsgs", l);
    }
}
