// Stands in for the app's company server (ApiRetrofit.BASE_SERVER_URL, paths of RetrofitService):
// a small working replacement on the JDK's HTTP server, answering from its state and data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** Path prefix of the app's base URL. */
    public static final String PREFIX = "/prod-api-new/";
    /** Each area file registers its routes; a new area only needs an entry here. */
    private static final Area[] AREAS = {new AppApi(), new ProductApi(), new UserApi(), new ContentApi(), new OrderApi(), new ServiceApi(), new ProjectApi(), new FormerOrderApi(), new QaApi(), new FormApi()};

    public interface Area { void register(StubServer s); }
    /** Answers a JsonElement (sent as JSON) or a Raw (sent as bytes). */
    public interface Handler { Object handle(Req r) throws Exception; }
    /** Debug handlers under /stub/ answer plain text. */
    public interface Debug { String handle(Req r); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    final State state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Debug> debug = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        state = new State();
        for (Area a : AREAS) a.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code issued to this phone, or null (same as GET /stub/lastSmsCode?phone=). */
    public String lastSmsCode(String phone) { synchronized (state) { return state.smsCode(phone); } }

    /** The code of the last image (captcha) issued (same as GET /stub/imageCode). */
    public String lastImageCode() { synchronized (state) { return state.imgCodes.get(state.lastImgUuid); } }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing table ----

    public void get(String pattern, Handler h) { routes.add(new Route("GET", pattern, h)); }
    public void post(String pattern, Handler h) { routes.add(new Route("POST", pattern, h)); }
    public void delete(String pattern, Handler h) { routes.add(new Route("DELETE", pattern, h)); }
    public void debug(String name, Debug h) { debug.put(name, h); }

    private static final class Route {
        final String method; final String[] parts; final Handler handler;
        Route(String method, String pattern, Handler handler) {
            this.method = method; this.parts = pattern.split("/"); this.handler = handler;
        }
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(this, ex);
            if (path.startsWith("/stub/") && debug.containsKey(path.substring(6))) {
                String text;
                synchronized (state) { text = debug.get(path.substring(6)).handle(r); }
                send(ex, text == null ? 404 : 200, "text/plain; charset=UTF-8", text == null ? "" : text);
                return;
            }
            if (!path.startsWith(PREFIX)) { send(ex, 404, "application/json;charset=UTF-8", GSON.toJson(fail(404, "接口不存在").body())); return; }
            String rest = path.substring(PREFIX.length()).replaceAll("/+", "/");
            if (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
            String[] segs = rest.split("/");
            for (Route route : routes) {
                Map<String, String> params = route.match(ex.getRequestMethod(), segs);
                if (params == null) continue;
                r.params.putAll(params);
                Object out;
                try {
                    synchronized (state) { out = route.handler.handle(r); }
                } catch (Fail f) {
                    out = f.body();
                }
                if (out instanceof Raw) { Raw raw = (Raw) out; sendBytes(ex, 200, raw.type, raw.bytes); return; }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out));
                return;
            }
            send(ex, 404, "application/json;charset=UTF-8", GSON.toJson(fail(404, "接口不存在").body()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(fail(500, "服务器内部错误").body()));
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object text) throws IOException {
        sendBytes(ex, status, type, String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---- request ----

    public static final class Req {
        final StubServer server;
        final State state;
        final String method;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final String auth;
        final String host;
        final String contentType;
        final byte[] body;
        private JsonObject json;
        private List<Part> parts;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.state = server.state;
            this.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            this.auth = ex.getRequestHeaders().getFirst("Authorization");
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h != null ? h : "127.0.0.1:" + server.port();
            this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            this.body = readAll(ex.getRequestBody());
        }

        /** A query parameter, or null. */
        public String q(String name) { return query.get(name); }

        public int qInt(String name, int def) {
            try { return Integer.parseInt(query.get(name).trim()); } catch (RuntimeException e) { return def; }
        }

        public String param(String name) { return params.get(name); }

        /** The JSON body as an object ({} when empty). */
        public JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw fail(400, "请求参数格式错误");
                }
            }
            return json;
        }

        /** The filters of a list request: its nested reqData, else the body itself. */
        public JsonObject reqData() {
            JsonElement e = json().get("reqData");
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : json();
        }

        /** pageNum/pageSize from the query or the JSON body (defaults 1 and 10). */
        public int pageNum() { return Math.max(1, query.containsKey("pageNum") ? qInt("pageNum", 1) : intOf(json(), "pageNum", 1)); }
        public int pageSize() { return Math.max(1, query.containsKey("pageSize") ? qInt("pageSize", 10) : intOf(json(), "pageSize", 10)); }

        /** The multipart part with this name, or a failure when it is missing. */
        public Part part(String name) {
            if (parts == null) parts = Part.parse(contentType, body);
            for (Part p : parts) if (name.equals(p.name)) return p;
            throw fail(400, "请选择要上传的文件");
        }

        /** The logged-in user; answers 401 when the Authorization token is missing or unknown. */
        public State.User user() {
            State.User u = userOrNull();
            if (u == null) throw fail(401, "登录状态已过期，请重新登录");
            return u;
        }

        public State.User userOrNull() { return state.userByToken(token()); }

        public String token() {
            if (auth == null) return null;
            String t = auth.trim();
            return t.startsWith("Bearer ") ? t.substring(7).trim() : t;
        }

        /** Absolute URL for a path served by this server; absolute URLs pass unchanged. */
        public String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http")) return path;
            return "http://" + host + PREFIX + path;
        }
    }

    /** One part of a multipart/form-data body. */
    public static final class Part {
        String name, filename, type;
        byte[] bytes;

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<>();
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) throw fail(400, "请选择要上传的文件");
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                Part p = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        p.type = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the next boundary
                p.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                out.add(p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- envelope and JSON helpers ----

    /** A failure answered as {code, msg}; throw it from any handler. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
        JsonObject body() { return obj("code", code, "msg", getMessage()); }
    }

    /** A non-JSON answer (files, images). */
    static final class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    public static Fail fail(int code, String msg) { return new Fail(code, msg); }

    public static JsonObject ok() { return obj("code", 200, "msg", "操作成功"); }

    public static JsonObject ok(Object data) { return okMsg("操作成功", data); }

    public static JsonObject okMsg(String msg, Object data) {
        JsonObject o = obj("code", 200, "msg", msg);
        o.add("data", el(data));
        return o;
    }

    /** {code, msg, data: {total, <key>: page}} for a list paged by pageNum/pageSize. */
    public static JsonObject paged(Req r, List<? extends JsonElement> all, String key) {
        return ok(obj("total", all.size(), key, page(r, all)));
    }

    public static JsonArray page(Req r, List<? extends JsonElement> all) {
        int from = (r.pageNum() - 1) * r.pageSize();
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + r.pageSize(); i++) out.add(all.get(i));
        return out;
    }

    /** Builds an object from key/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(el(o));
        return a;
    }

    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(Math.round(d * 100) / 100.0);
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int intOf(JsonObject o, String key, int def) {
        try { return (int) Double.parseDouble(str(o, key).trim()); } catch (RuntimeException e) { return def; }
    }

    public static double num(JsonObject o, String key) {
        try { return Double.parseDouble(str(o, key).trim()); } catch (RuntimeException e) { return 0; }
    }

    public static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException e) { return s; }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
