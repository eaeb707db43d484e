// Stand-in for the mall's HTTP backend, which can't be had: a small in-memory mall on the JDK's
// HTTP server. It answers the paths of the app's Retrofit interfaces (IUserApi, IGoodsApi,
// IOrderApi) with the HttpResult envelope {code, message, data}, keeps its state in memory, seeds
// it from mall-seed.json and knows the user by the token in the "authentication" header.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MallServer {

    /** Answers one path; what it returns becomes the envelope's data (a Raw is sent as it is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failure the app shows: the envelope's code and Chinese message. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(400, message);
        }
    }

    /** A response that is not an envelope (pages, files). */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Seed data and all state: named arrays and objects, e.g. "goods", "users", "orders". */
    public final JsonObject db;
    /** token -> user id */
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** phone + "/" + type -> last SMS code issued */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** upload key -> bytes */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long nextId = 100000;
    private final Random random = new Random();

    private MallServer(int port) throws IOException {
        try (InputStream in = MallServer.class.getResourceAsStream("/mall-seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        route("upload", r -> {
            String key = "upload/" + UUID.randomUUID() + ".jpg";
            files.put(key, r.file == null ? new byte[0] : r.file);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return o;
        });
        route("upload/*", r -> new Raw("image/jpeg", files.getOrDefault(r.path, new byte[0])));
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        HomeRoutes.register(this);
        ProductRoutes.register(this);
        OrderRoutes.register(this);
        AfterSaleRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public static MallServer start(int port) throws IOException {
        MallServer s = new MallServer(port);
        s.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        s.http.start();
        s.log("listening on " + s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A path without leading slash; "x/*" answers every path under x/. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    public void log(String msg) {
        System.out.println("[mall] " + msg);
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    /** Makes, records and logs an SMS code for the phone and the code's type. */
    public String issueSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        log("SMS code for " + phone + " (" + type + "): " + code);
        return code;
    }

    /** True when the code is the last one issued for the phone and type; a code is used once. */
    public boolean checkSmsCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The element of the array whose field is the value (compared as text), or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray array, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    /** Page pageNumber (from 1) of pageSize items. */
    public static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** The field as text, or null when it is missing or null. */
    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A full URL for a stored path (kept as it is when empty or already absolute). */
    public String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** The named list's elements of the user. */
    public List<JsonObject> mine(String list, Object userId) {
        return filter(list(list), "userId", userId);
    }

    /** The user's element of the named list whose field is the value, or null. */
    public JsonObject own(String list, Object userId, String field, Object value) {
        for (JsonObject o : mine(list, userId)) if (String.valueOf(value).equals(str(o, field))) return o;
        return null;
    }

    /** Newest (highest id) first, sorted in place. */
    static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }

    /** An amount with two decimals. */
    static BigDecimal money(Object v) {
        return new BigDecimal(v instanceof JsonElement ? ((JsonElement) v).getAsString() : String.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user a token is logged in as, or null. */
    public JsonObject userOf(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find(list("users"), "id", id);
    }

    /** A logged-in user's token. */
    public String login(JsonObject user) {
        String token = newToken();
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** One request: its path and its parameters (query, form or JSON body fields). */
    public final class Req {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final String token;
        byte[] file;

        Req(String path, Map<String, String> params, String body, String token) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.token = token;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A parameter that must be there. */
        public String need(String name) {
            String v = str(name);
            if (v == null) throw new Fail("缺少参数" + name);
            return v;
        }

        public int integer(String name, int def) {
            String v = str(name);
            return v == null ? def : (int) Double.parseDouble(v);
        }

        public long lng(String name) {
            return (long) Double.parseDouble(need(name));
        }

        public double dbl(String name, double def) {
            String v = str(name);
            return v == null ? def : Double.parseDouble(v);
        }

        /** All values of a field sent repeatedly (ids=1&ids=2), or comma-joined. */
        public List<String> all(String name) throws Exception {
            List<String> out = new ArrayList<>();
            for (String pair : (body == null ? "" : body).split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && URLDecoder.decode(pair.substring(0, i), "UTF-8").equals(name)) out.add(URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            if (out.isEmpty() && str(name) != null) out.addAll(java.util.Arrays.asList(str(name).replaceAll("[\\[\\]\" ]", "").split(",")));
            return out;
        }

        /** The logged-in user, or a 401 failure. */
        public JsonObject user() {
            JsonObject u = userOf(token);
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }

        public long userId() {
            return user().get("id").getAsLong();
        }

        public MallServer server() {
            return MallServer.this;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(raw, StandardCharsets.UTF_8);
        Req req = new Req(path, params, body, ex.getRequestHeaders().getFirst("authentication"));
        if (type.startsWith("multipart/")) parseMultipart(raw, type, req);
        else if (type.contains("json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else parseQuery(body, params);
        Handler h = routes.get(path);
        if (h == null) {
            int i = path.indexOf('/');
            if (i > 0) h = routes.get(path.substring(0, i) + "/*");
        }
        JsonObject env = new JsonObject();
        Object data = null;
        try {
            if (h == null) throw new Fail(404, "接口不存在: " + path);
            data = h.handle(req);
            env.addProperty("code", 200);
            env.addProperty("message", "成功");
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误");
        }
        log(ex.getRequestMethod() + " /" + path + " " + params + " -> " + env.get("code"));
        if (data instanceof Raw) {
            send(ex, ((Raw) data).type, ((Raw) data).body);
            return;
        }
        env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> params) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            try {
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    /** Reads the text fields of a multipart body into the parameters and its file part into req.file. */
    private static void parseMultipart(byte[] raw, String type, Req req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            if (head.contains("filename=")) req.file = content.getBytes(StandardCharsets.ISO_8859_1);
            else req.params.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone: java mallserver.MallServer [port]. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
