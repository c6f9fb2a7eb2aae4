// Stand-in for the app's shop server (the real PHP server can't be had here): the server itself.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop server stand-in: answers the app's {@code app.php?c=CONTROLLER&a=ACTION} calls on a free
 * loopback port, with data loaded from the class-path resource /seed.json and held in memory.
 * Replies are {"err_code": 0, "err_msg": payload} or {"err_code": 1000x, "err_msg": "中文说明"};
 * 10000 (no ticket) and 20000 (unknown ticket) send the app back to its login screen. A (c, a)
 * pair it does not know answers err_code 10004 naming it. A login also sets a session cookie
 * (ticket=...), which stands for the ticket in calls that send none, as a PHP session does. Other
 * paths serve the stores' web pages and the uploaded files (StoreApi).
 *
 * <p>Seeded accounts (password 123456 for both):
 * <ul>
 *   <li>13800000001, uid 1, merchant (type "0"), owns stores 1 and 2 (so login goes to the store list);</li>
 *   <li>13800000002, uid 2, staff / branch admin (type "1") of store 1, physical store 1
 *       (one store, so login goes to the home page).</li>
 * </ul>
 *
 * <p>It speaks HTTP/1.1 over a plain ServerSocket rather than com.sun.net.httpserver: the app's
 * agreement URL has a double slash ("//app.php"), which the JDK server rejects with 404 before
 * any handler runs.
 */
public class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ServerSocket serverSocket;
    private final ShopData data;
    private final Routes routes = new Routes();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = new HashSet<>();
    private volatile boolean running = true;

    private ShopServer(ServerSocket serverSocket, JsonObject seed) {
        this.serverSocket = serverSocket;
        this.data = new ShopData(seed, "http://127.0.0.1:" + serverSocket.getLocalPort() + "/");
        UserApi.register(routes);
        CommonApi.register(routes);
        StoreApi.register(routes);
        HomeApi.register(routes);
        LiveApi.register(routes);
        ProductApi.register(routes);
        PhysicalStoreApi.register(routes);
        StatisticsApi.register(routes);
        MarketingApi.register(routes);
        StoreSettingsApi.register(routes);
        OrderApi.register(routes);
        TillApi.register(routes);
    }

    /** Binds 127.0.0.1 on a free port, loads /seed.json and starts answering. */
    public static ShopServer start() {
        try {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            ShopServer server = new ShopServer(socket, loadSeed());
            server.pool.execute(server::acceptLoop);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("shop server stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for RequestUrlConsts.ServiceBaseUrl. */
    public String baseUrl() {
        return data.baseUrl;
    }

    /** Stops answering and closes every connection. */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        synchronized (open) {
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
            open.clear();
        }
        pool.shutdownNow();
    }

    /**
     * Everything the server now holds (the live tree: "accounts", "stores", "orders", ...).
     * Calls are answered while holding its lock: read it while the app is idle, or lock on it.
     */
    public JsonObject data() {
        return data.root;
    }

    /** The stored account with this phone, or null. */
    public JsonObject account(String phone) {
        synchronized (data.root) {
            return data.accountByPhone(phone);
        }
    }

    /** The last SMS code made for this phone (there is no phone to send it to), or null. */
    public String lastSmsCode(String phone) {
        synchronized (data.root) {
            JsonElement sms = data.object("sms_codes").get(phone);
            return sms == null ? null : ShopData.str(sms.getAsJsonObject(), "code");
        }
    }

    /** seed.json, with "areas" {code: name} from the app's own region list (its assets' area.txt). */
    private static JsonObject loadSeed() throws IOException {
        JsonObject seed = load("/seed.json").getAsJsonObject();
        JsonObject areas = new JsonObject();
        for (JsonElement row : load("/area.txt").getAsJsonArray()) {   // [code, name, parent code]
            areas.add(row.getAsJsonArray().get(0).getAsString(), row.getAsJsonArray().get(1));
        }
        seed.add("areas", areas);
        return seed;
    }

    private static JsonElement load(String resource) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    // ---- answering calls ----

    /** The reply body for one call: runs its endpoint under the data lock. */
    private String answer(Request req) {
        if (!"app.php".equals(req.path)) {
            return error(ShopError.UNKNOWN_API, "未知接口: /" + req.path);
        }
        String c = value(req.query.get("c"));
        String a = value(req.query.get("a"));
        Routes.Entry entry = routes.get(c, a);
        if (entry == null) {
            System.err.println("[ShopServer] 未知接口 c=" + c + "&a=" + a + " " + req.params);
            return error(ShopError.UNKNOWN_API, "未知接口: c=" + c + "&a=" + a);
        }
        try {
            Object out;
            synchronized (data.root) {
                if (entry.needsLogin) {
                    String ticket = req.param("ticket").trim();
                    if (ticket.isEmpty()) {
                        ticket = sessionTicket(req);
                    }
                    if (ticket.isEmpty()) {
                        throw new ShopError(ShopError.NEED_LOGIN, "请先登录");
                    }
                    req.user = data.accountByTicket(ticket);
                    if (req.user == null) {
                        throw new ShopError(ShopError.BAD_TICKET, "登录已失效，请重新登录");
                    }
                }
                out = entry.action.run(req, data);
            }
            if (out instanceof Routes.Raw) {
                return ((Routes.Raw) out).body;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("err_code", 0);
            reply.add("err_msg", out instanceof JsonElement ? (JsonElement) out : new JsonPrimitive(String.valueOf(out)));
            return GSON.toJson(reply);
        } catch (ShopError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(ShopError.INTERNAL, "服务器内部错误: " + e);
        }
    }

    /** The ticket in the request's session cookie, if it is a logged-in account's; "" otherwise. */
    private String sessionTicket(Request req) {
        for (String cookie : value(req.headers.get("cookie")).split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("ticket") && data.accountByTicket(pair[1]) != null) {
                return pair[1];
            }
        }
        return "";
    }

    /** The web page or file at a path other than app.php, or null when no page is served there. */
    private Routes.Page page(Request req) {
        Routes.Action action = routes.page(req.path);
        if (action == null) {
            return null;
        }
        try {
            synchronized (data.root) {
                return (Routes.Page) action.run(req, data);
            }
        } catch (ShopError e) {
            return json(error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(error(ShopError.INTERNAL, "服务器内部错误: " + e));
        }
    }

    private static Routes.Page json(String body) {
        return new Routes.Page("application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", code);
        reply.addProperty("err_msg", message);
        return GSON.toJson(reply);
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    // ---- HTTP/1.1 ----

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                synchronized (open) {
                    open.add(s);
                }
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (running) {
                    e.printStackTrace();
                }
                return;
            } catch (RuntimeException e) {
                return; // pool shut down
            }
        }
    }

    /** Answers requests on one connection until the client closes it or asks to. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (running) {
                String line = readLine(in);
                if (line == null) {
                    return;
                }
                if (line.isEmpty()) {
                    continue;
                }
                String[] parts = line.split(" ");
                if (parts.length < 2) {
                    return;
                }
                String version = parts.length > 2 ? parts[2] : "HTTP/1.0";
                Map<String, String> headers = new HashMap<>();
                String h;
                while ((h = readLine(in)) != null && !h.isEmpty()) {
                    int colon = h.indexOf(':');
                    if (colon > 0) {
                        headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                    }
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body;
                if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    body = readChunked(in);
                } else if (headers.containsKey("content-length")) {
                    body = readFully(in, Integer.parseInt(headers.get("content-length")));
                } else {
                    body = new byte[0];
                }

                Request req = new Request(parts[0], parts[1], headers, body);
                Routes.Page page = page(req);
                if (page == null) {
                    String reply = answer(req);
                    page = new Routes.Page(reply.startsWith("{") ? "application/json" : "text/html", reply.getBytes(StandardCharsets.UTF_8));
                }
                byte[] bytes = page.body;
                String connection = value(headers.get("connection")).toLowerCase(Locale.ROOT);
                boolean keepAlive = version.equals("HTTP/1.1") ? !connection.equals("close") : connection.equals("keep-alive");
                String type = page.type.startsWith("image/") ? page.type : page.type + "; charset=utf-8";
                String head = "HTTP/1.1 200 OK\r\n"
                        + "Content-Type: " + type + "\r\n"
                        + (req.session == null ? "" : "Set-Cookie: ticket=" + req.session + "; Path=/\r\n")
                        + "Content-Length: " + bytes.length + "\r\n"
                        + "Connection: " + (keepAlive ? "keep-alive" : "close") + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                if (!parts[0].equalsIgnoreCase("HEAD")) {
                    out.write(bytes);
                }
                out.flush();
                if (!keepAlive) {
                    return;
                }
            }
        } catch (SocketException | EOFException e) {
            // client went away
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            synchronized (open) {
                open.remove(socket);
            }
        }
    }

    /** One header line without its CRLF, or null at end of stream. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String s = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                throw new EOFException("body ended early");
            }
            read += n;
        }
        return data;
    }

    /** A Transfer-Encoding: chunked body, up to its last chunk and trailers. */
    static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = readLine(in);
            if (sizeLine == null) {
                throw new EOFException("chunked body ended early");
            }
            int semi = sizeLine.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
            if (size == 0) {
                String trailer;
                while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                    // trailers are ignored
                }
                return out.toByteArray();
            }
            out.write(readFully(in, size));
            readLine(in);
        }
    }
}
