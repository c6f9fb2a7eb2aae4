// Stand-in for the app's shop server (the real PHP server can't be had here): one parsed call.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A call as PHP would see it: the query string and the body (urlencoded, multipart or JSON)
 * merged into one parameter map, body values winning. File parts are kept by field name.
 */
public class Request {

    public final String method;
    /** Path without leading slashes, e.g. "app.php" (also for the app's "//app.php"). */
    public final String path;
    /** The query string's parameters (c and a are read from here). */
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Query string and body parameters, in arrival order, body values winning. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded file parts: field name to content. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The request's headers, names in lower case. */
    public final Map<String, String> headers;
    /** The logged-in account (set by the server for calls that need a ticket). */
    public JsonObject user;
    /** A session ticket to hand the client as a cookie with the reply (set by a login), or null. */
    public String session;

    Request(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        String t = target;
        int scheme = t.indexOf("://");
        if (scheme > 0 && scheme < 8) {
            int slash = t.indexOf('/', scheme + 3);
            t = slash < 0 ? "/" : t.substring(slash);
        }
        int q = t.indexOf('?');
        String p = q < 0 ? t : t.substring(0, q);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        path = p;
        if (q >= 0) {
            parseUrlEncoded(t.substring(q + 1), StandardCharsets.UTF_8, query);
            params.putAll(query);
        }
        String type = headers.get("content-type");
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase(Locale.ROOT);
            Charset charset = charsetOf(type, StandardCharsets.UTF_8);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), charset, params);
            } else if (lower.startsWith("multipart/form-data")) {
                parseMultipart(body, attribute(type, "boundary"));
            } else if (lower.startsWith("application/json")) {
                parseJson(new String(body, charset));
            }
        }
    }

    /** The parameter's value, or "" when it was not sent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter's trimmed value; answers err_code 10001 with message when it is empty. */
    public String need(String name, String message) {
        String v = param(name).trim();
        if (v.isEmpty()) {
            throw new ShopError(ShopError.BAD_PARAM, message);
        }
        return v;
    }

    /** The parameter as a number, or def when it is missing or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void parseUrlEncoded(String text, Charset charset, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k, charset), decode(v, charset));
        }
    }

    private static String decode(String s, Charset charset) {
        try {
            return URLDecoder.decode(s, charset.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseJson(String text) {
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
    }

    /** Splits a multipart/form-data body on its boundary; text parts become params, file parts files. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            // the part runs from after the CRLF that ends the delimiter line to before the CRLF of the next
            int partStart = skipLineEnd(body, start);
            int partEnd = next;
            if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') {
                partEnd -= 2;
            } else if (partEnd >= 1 && body[partEnd - 1] == '\n') {
                partEnd -= 1;
            }
            if (partStart <= partEnd) {
                parsePart(body, partStart, partEnd);
            }
            pos = next;
        }
    }

    private void parsePart(byte[] body, int from, int to) {
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
        int dataStart;
        if (headEnd >= 0 && headEnd <= to) {
            dataStart = headEnd + 4;
        } else {
            headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headEnd < 0 || headEnd > to) {
                return;
            }
            dataStart = headEnd + 2;
        }
        String head = new String(body, from, headEnd - from, StandardCharsets.UTF_8);
        String disposition = null;
        String partType = null;
        for (String line : head.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            if (name.equals("content-disposition")) {
                disposition = line.substring(colon + 1).trim();
            } else if (name.equals("content-type")) {
                partType = line.substring(colon + 1).trim();
            }
        }
        if (disposition == null) {
            return;
        }
        String field = attribute(disposition, "name");
        if (field == null) {
            return;
        }
        int len = Math.max(0, to - dataStart);
        if (attribute(disposition, "filename") != null) {
            byte[] data = new byte[len];
            System.arraycopy(body, dataStart, data, 0, len);
            files.put(field, data);
        } else {
            Charset cs = partType == null ? StandardCharsets.UTF_8 : charsetOf(partType, StandardCharsets.UTF_8);
            params.put(field, new String(body, dataStart, len, cs));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The value of name=value (quoted or not) inside a header such as Content-Type or Content-Disposition. */
    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static Charset charsetOf(String contentType, Charset def) {
        String cs = attribute(contentType, "charset");
        try {
            return cs == null ? def : Charset.forName(cs);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
