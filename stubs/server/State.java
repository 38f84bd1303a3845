// Part of the stand-in for the app's company server: everything it remembers (users, codes,
// tokens, orders, uploads, logs) plus its data file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {
    static final long SMS_VALID_MS = 5 * 60 * 1000L;
    static final long SMS_RESEND_MS = 60 * 1000L;

    final JsonObject data;
    final Map<String, String> configs = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> imgCodes = new HashMap<>();
    String lastImgUuid;
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, Long> qrCodes = new HashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final User demoUser;
    private long seq = 100000;
    private long userSeq;

    static final class User {
        long userId;
        String mobilePhone, passwordHash, salt, nickName, avatar, country, city, address, email, phonenumber;
        String idCard, realName, createTime;
        long usageSeconds;
        /** typeId -> collected business ids, newest first. */
        final Map<String, List<String>> collections = new HashMap<>();
        /** Browsing history entries {type, id, time}, newest first. */
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> notices = new ArrayList<>();
        final List<String> likes = new ArrayList<>();
    }

    static final class Sms { String code; long sentAt; }

    static final class StoredFile { String id, name, type; byte[] bytes; long owner; }

    State() {
        data = load();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("configs").entrySet()) configs.put(e.getKey(), e.getValue().getAsString());
        JsonObject demo = data.getAsJsonObject("demo").getAsJsonObject("user");
        demoUser = newUser(StubServer.str(demo, "mobilePhone"));
        demoUser.nickName = StubServer.str(demo, "nickName");
        demoUser.createTime = StubServer.str(demo, "createTime");
        demoUser.country = StubServer.str(demo, "country");
        demoUser.city = StubServer.str(demo, "city");
        demoUser.address = StubServer.str(demo, "address");
        demoUser.email = StubServer.str(demo, "email");
    }

    private static JsonObject load() {
        InputStream in = State.class.getResourceAsStream("/server/data.json");
        if (in == null) throw new IllegalStateException("server/data.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, codes, tokens ----

    User newUser(String phone) {
        User u = new User();
        u.userId = ++userSeq;
        u.mobilePhone = phone;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        u.createTime = now();
        users.put(u.userId, u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.mobilePhone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        return t;
    }

    void logoutAll(User u) { tokens.values().removeIf(id -> id == u.userId); }

    /** Issues a 6-digit code; null when the last one is younger than a minute. */
    String issueSms(String phone) {
        Sms last = sms.get(phone);
        if (last != null && System.currentTimeMillis() - last.sentAt < SMS_RESEND_MS) return null;
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.sentAt = System.currentTimeMillis();
        sms.put(phone, s);
        return s.code;
    }

    String smsCode(String phone) { Sms s = sms.get(phone); return s == null ? null : s.code; }

    /** Checks and uses up the code sent to this phone. */
    boolean useSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || code == null || !s.code.equals(code.trim()) || System.currentTimeMillis() - s.sentAt > SMS_VALID_MS) return false;
        sms.remove(phone);
        return true;
    }

    void setPassword(User u, String password) {
        u.salt = Long.toHexString(random.nextLong());
        u.passwordHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(u.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void notice(User u, String name, String content) {
        u.notices.add(0, StubServer.obj("id", nextId(), "noticeName", name, "noticeContent", content, "createTime", now()));
    }

    // ---- files ----

    String store(StubServer.Part p, long owner) {
        StoredFile f = new StoredFile();
        f.id = String.valueOf(nextId());
        f.name = p.filename == null || p.filename.isEmpty() ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        f.type = p.type == null ? "application/octet-stream" : p.type;
        f.bytes = p.bytes;
        f.owner = owner;
        files.put(f.id, f);
        return "files/" + f.id + "/" + f.name;
    }

    // ---- data lookups ----

    JsonArray list(String key) { return data.getAsJsonArray(key); }

    JsonObject byId(String key, String idField, String id) {
        for (JsonObject o : StubServer.objects(list(key))) if (String.valueOf(id).equals(StubServer.str(o, idField))) return o;
        return null;
    }

    JsonObject product(int id) { return byId("products", "id", String.valueOf(id)); }

    /** The sell (sale option) with this id, or null. */
    JsonObject sell(int sellId) {
        for (JsonObject p : StubServer.objects(list("products")))
            for (JsonObject s : StubServer.objects(p.get("sells"))) if (StubServer.intOf(s, "id", -1) == sellId) return s;
        return null;
    }

    JsonObject productOfSell(int sellId) {
        for (JsonObject p : StubServer.objects(list("products")))
            for (JsonObject s : StubServer.objects(p.get("sells"))) if (StubServer.intOf(s, "id", -1) == sellId) return p;
        return null;
    }

    JsonObject country(int id) {
        for (JsonObject c : StubServer.objects(list("continents")))
            for (JsonObject k : StubServer.objects(c.get("countries"))) if (StubServer.intOf(k, "id", -1) == id) return k;
        return null;
    }

    String chargingName(int id) {
        JsonObject o = byId("chargingObjects", "id", String.valueOf(id));
        return o == null ? null : StubServer.str(o, "name");
    }

    JsonArray dict(String type) {
        JsonElement e = data.getAsJsonObject("dicts").get(type);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    double rate(int costUnit) {
        JsonElement e = data.getAsJsonObject("rates").get(String.valueOf(costUnit));
        return e == null ? 1 : e.getAsDouble();
    }

    int count(String key) { int n = counters.getOrDefault(key, 0) + 1; counters.put(key, n); return n; }

    long nextId() { return ++seq; }

    // ---- time and checks ----

    static String now() { return fmt(new Date()); }

    static String fmt(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    static long parse(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
    }

    static boolean isPhone(String s) { return s != null && s.matches("1\\d{10}"); }

    /** 18 characters: 17 digits, then a digit or X. */
    static boolean isIdCard(String s) { return s != null && s.matches("\\d{17}[\\dXx]"); }
}
