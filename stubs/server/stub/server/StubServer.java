/*
 * stubs/server: the stand-in for all of the app's servers, on one port on
 * 127.0.0.1, plain JDK (com.sun.net.httpserver), no dependencies. It serves each host the app names
 * under that host's path prefix:
 *   /apolloplatform/  platform.example (Retrofit: accounts, users, photos, moments, plaza, calls)
 *   /apollopaycenter/ paycenter.example (Retrofit: googlePay.pay, call heartbeat/close/barring/push)
 *   /service/         api.example (the messaging client msg/..., attribution sys/kochava)
 *   /platform/        backend.example and platform.example (sys/init.json, clientactivation, log)
 *   /signal/          the relay for the Agora signaling stand-in (see SignalRelay)
 *   /files/           the uploaded files it stores and serves back
 * All state is in memory (Backend); uploaded files go to dataDir/files (a temp dir if none given).
 * The start-up data (countries, questionnaire, lookup tables, VIP plans, diamond packs) is the
 * resource /stub/server/data.json beside this file. No user exists until user/register.json.
 *
 * Start: javac -d target/server $(find stubs/server -name '*.java')
 *        java -cp target/server:stubs/server stub.server.StubServer 8088
 * In-process: StubServer s = StubServer.start(0, null); ... s.port() ... s.stop();
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StubServer {
    public static final String COOKIE = "JSESSIONID";

    private final HttpServer http;
    private final ExecutorService pool;
    final Path filesDir;
    final Backend backend;
    final SignalRelay relay;
    private final AtomicLong clockOffset = new AtomicLong();
    private final AtomicLong fileSeq = new AtomicLong();
    /** The default avatar under /files/: a plain grey square. */
    static final String DEFAULT_ICON = "default_icon.png";

    private StubServer(int port, Path dataDir) throws IOException {
        Path dir = dataDir != null ? dataDir : Files.createTempDirectory("stub-server");
        filesDir = Files.createDirectories(dir.resolve("files"));
        Files.write(filesDir.resolve(DEFAULT_ICON), greySquarePng(64));
        backend = new Backend(this, loadData(dataDir));
        relay = new SignalRelay(backend);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port); dataDirOrNull holds uploaded files. */
    public static StubServer start(int port, Path dataDirOrNull) {
        try {
            return new StubServer(port, dataDirOrNull);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { relay.close(); http.stop(0); pool.shutdownNow(); }

    /**
     * Wall-clock time read through java.time, which Robolectric does not redirect to its paused
     * SystemClock (it rewrites System.currentTimeMillis calls in the classes it loads).
     */
    static final java.time.Clock REAL = java.time.Clock.systemUTC();

    /** The server's clock (ms); tests may move it forward, e.g. to let a call use up its beans. */
    public long now() { return REAL.millis() + clockOffset.get(); }

    public void advanceClock(long millis) { clockOffset.addAndGet(millis); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = args.length > 1 ? Paths.get(args[1]) : null;
        StubServer s = start(port, data);
        System.out.println("listening on http://127.0.0.1:" + s.port());
    }

    /** data.json: the class path resource, else stubs/server/stub/server/data.json, else dataDir/data.json. */
    private static Map<String, Object> loadData(Path dataDir) throws IOException {
        String text = null;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub/server/data.json")) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (Path p : new Path[]{dataDir == null ? null : dataDir.resolve("data.json"), Paths.get("stubs/server/stub/server/data.json")})
            if (text == null && p != null && Files.isRegularFile(p)) text = Files.readString(p);
        if (text == null) throw new FileNotFoundException("stub/server/data.json not found");
        return Json.obj(text);
    }

    // ---- HTTP plumbing --------------------------------------------------------------------

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /** One request: its route (path after the prefix), parameters, headers, file parts, session. */
    static final class Req {
        HttpExchange ex;
        String prefix, route, host, session, newSession;
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();

        /** A form/query/multipart field, else the HTTP header of that name (\\uXXXX decoded). */
        String p(String name) {
            String v = params.get(name);
            if (v == null) {
                String h = ex.getRequestHeaders().getFirst(name);
                if (h != null) v = unescape(h);
            }
            return v;
        }

        String p(String name, String def) { String v = p(name); return v == null ? def : v; }

        int i(String name, int def) {
            try { return (int) Double.parseDouble(p(name).trim()); } catch (RuntimeException e) { return def; }
        }

        double d(String name, double def) {
            try { return Double.parseDouble(p(name).trim()); } catch (RuntimeException e) { return def; }
        }
    }

    /** Undoes Constant.encodeHeadInfo: \\uXXXX back to the character. */
    static String unescape(String s) {
        if (s.indexOf("\\u") < 0) return s;
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '\\' && k + 5 < s.length() && s.charAt(k + 1) == 'u' && s.substring(k + 2, k + 6).matches("[0-9a-fA-F]{4}")) {
                b.append((char) Integer.parseInt(s.substring(k + 2, k + 6), 16));
                k += 5;
            } else b.append(c);
        }
        return b.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        Req r = new Req();
        r.ex = ex;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
            String[] seg = path.replaceFirst("^/", "").split("/", 2);
            r.prefix = seg[0];
            r.route = seg.length > 1 ? seg[1] : "";
            r.host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
            if (r.prefix.equals("files")) { serveFile(ex, r.route); return; }
            readParams(r, ex);
            String cookies = String.join(";", Optional.ofNullable(ex.getRequestHeaders().get("Cookie")).orElse(List.of()));
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) r.session = kv[1];
            }
            switch (r.prefix) {
                case "signal": body = relay.handle(r); break;
                case "apolloplatform": case "apollopaycenter": case "service": case "platform": body = backend.handle(r); break;
                default: body = null;
            }
            if (body == null) { status = 404; body = Backend.fail("no such path: " + path); }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Backend.fail("server error: " + e);
        }
        byte[] out = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (r.newSession != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.newSession + "; Path=/; Max-Age=2592000; HttpOnly");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            into.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void readParams(Req r, HttpExchange ex) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.toLowerCase().startsWith("multipart/")) {
            String boundary = null;
            for (String a : ct.split(";")) if (a.trim().startsWith("boundary=")) boundary = a.trim().substring(9).replace("\"", "");
            if (boundary != null) parseMultipart(body, boundary, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= a.length - pat.length; k++) {
            for (int j = 0; j < pat.length; j++) if (a[k + j] != pat[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0) break;
            int hEnd = indexOf(body, crlf2, start);
            if (hEnd < 0 || hEnd > next) { pos = next + 2; continue; }
            Part part = new Part();
            for (String line : new String(body, start, hEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    for (String a : line.substring(20).split(";")) {
                        String[] kv = a.trim().split("=", 2);
                        if (kv.length < 2) continue;
                        String v = kv[1].replaceAll("^\"|\"$", "");
                        if (kv[0].equalsIgnoreCase("name")) part.name = v;
                        if (kv[0].equalsIgnoreCase("filename")) part.filename = v;
                    }
                } else if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
            }
            part.data = Arrays.copyOfRange(body, hEnd + 4, next);
            if (part.filename != null) r.files.add(part);
            else if (part.name != null && !part.name.isEmpty()) r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    /** Stores an uploaded part under files/ and returns its file name. */
    String saveFile(Part part) throws IOException {
        String ext = "";
        if (part.filename != null) {
            int dot = part.filename.lastIndexOf('.');
            if (dot >= 0) ext = part.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        if (ext.isEmpty() && part.contentType != null) {
            String ct = part.contentType.toLowerCase();
            ext = ct.contains("png") ? ".png" : ct.contains("jpeg") || ct.contains("jpg") ? ".jpg" : ct.contains("mp4") ? ".mp4"
                    : ct.contains("amr") ? ".amr" : ct.contains("audio") ? ".m4a" : "";
        }
        String name = Long.toString(now(), 36) + "-" + fileSeq.incrementAndGet() + ext;
        Files.write(filesDir.resolve(name), part.data);
        return name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = name.matches("[A-Za-z0-9._-]+") ? filesDir.resolve(name) : null;
        if (f == null || !Files.isRegularFile(f)) {
            byte[] out = Json.write(Backend.fail("no such file")).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
            return;
        }
        String ct = Files.probeContentType(f);
        ex.getResponseHeaders().set("Content-Type", ct != null ? ct : "application/octet-stream");
        long size = Files.size(f);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : size);
        try (OutputStream os = ex.getResponseBody()) { if (!head) Files.copy(f, os); }
    }

    /** A size x size PNG of one grey colour (8-bit RGB, no filter). */
    private static byte[] greySquarePng(int size) throws IOException {
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) Arrays.fill(raw, y * (1 + 3 * size) + 1, (y + 1) * (1 + 3 * size), (byte) 0x9e);
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        pngChunk(png, "IDAT", z.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
