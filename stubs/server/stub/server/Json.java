/*
 * Stand-in support for stubs/server (the local replacement of the app's servers): a tiny JSON
 * reader and writer, so the server needs nothing but the JDK. Objects read as LinkedHashMap,
 * arrays as ArrayList, integral numbers as Long, other numbers as Double.
 */
package stub.server;

import java.util.*;

public final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    /** Parses a JSON text; throws IllegalArgumentException on malformed input. */
    public static Object parse(String text) {
        Json p = new Json(text);
        p.ws();
        Object v = p.value();
        p.ws();
        if (p.i != p.s.length()) throw p.err("trailing characters");
        return v;
    }

    /** Parses text that should hold an object; null for null, blank or malformed text. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> obj(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            Object o = parse(text);
            return o instanceof Map ? (Map<String, Object>) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private IllegalArgumentException err(String m) { return new IllegalArgumentException("JSON: " + m + " at " + i); }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private Object value() {
        if (i >= s.length()) throw err("unexpected end");
        char c = s.charAt(i);
        switch (c) {
            case '{': {
                i++; Map<String, Object> m = new LinkedHashMap<>(); ws();
                if (peek('}')) return m;
                do { ws(); String k = str(); ws(); expect(':'); ws(); m.put(k, value()); ws(); } while (peek(','));
                expect('}'); return m;
            }
            case '[': {
                i++; List<Object> l = new ArrayList<>(); ws();
                if (peek(']')) return l;
                do { ws(); l.add(value()); ws(); } while (peek(','));
                expect(']'); return l;
            }
            case '"': return str();
            default:
                if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
                if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
                if (s.startsWith("null", i)) { i += 4; return null; }
                int st = i;
                while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
                String n = s.substring(st, i);
                if (n.isEmpty()) throw err("unexpected '" + c + "'");
                try {
                    // Up to 18 digits with an optional minus gives a Long; anything else, such as
                    // "+1" or a 19-digit integer, goes through Double.parseDouble, which takes the
                    // leading plus that standard JSON forbids, so "+1" reads as 1.0.
                    if (n.matches("-?\\d{1,18}")) return Long.parseLong(n);
                    return Double.parseDouble(n);
                } catch (NumberFormatException e) { throw err("bad number"); }
        }
    }

    private boolean peek(char c) { if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

    private void expect(char c) { if (!peek(c)) throw err("expected '" + c + "'"); }

    private String str() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw err("unterminated string");
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                // Any other escaped character is kept as is, so "\q" gives "q"; standard JSON
                // rejects escapes outside its fixed set.
                default: b.append(e);
            }
        }
    }

    /** Writes maps, iterables, arrays of objects, strings, numbers, booleans and null. */
    public static String write(Object v) { StringBuilder b = new StringBuilder(); write(b, v); return b.toString(); }

    private static void write(StringBuilder b, Object v) {
        if (v == null) b.append("null");
        else if (v instanceof String) quote(b, (String) v);
        else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            // NaN and infinities, which standard JSON cannot hold, are written as null; a whole
            // value under 1e15 keeps a ".0", so 3.0 becomes "3.0".
            b.append(Double.isFinite(d) ? (d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) + ".0" : String.valueOf(d)) : "null");
        } else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else if (v instanceof Map) {
            b.append('{'); boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) b.append(','); first = false;
                quote(b, String.valueOf(e.getKey())); b.append(':'); write(b, e.getValue());
            }
            b.append('}');
        } else if (v instanceof Iterable || v instanceof Object[]) {
            b.append('['); boolean first = true;
            for (Object o : v instanceof Object[] ? Arrays.asList((Object[]) v) : (Iterable<?>) v) {
                if (!first) b.append(','); first = false; write(b, o);
            }
            b.append(']');
        } else quote(b, v.toString());
    }

    private static void quote(StringBuilder b, String s) {
        b.append('"');
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
            }
        }
        b.append('"');
    }
}
