// Part of the stand-in for the app's company server: start page, version, logs and usage time,
// dictionaries, agreements, image code, served images and files, and the /stub/ debug paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.str;

final class AppApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.get("code", AppApi::imageCode);
        s.get("res/focus/getStartPage", r -> {
            JsonObject ad = r.state.data.getAsJsonObject("startPage").deepCopy();
            ad.addProperty("url", r.url(str(ad, "url")));
            return ok(ad);
        });
        s.post("res/focus/updateClickNum", r -> {
            if (intOf(r.state.data.getAsJsonObject("startPage"), "id", -1) != r.qInt("focusId", -2)) throw fail(500, "广告不存在");
            return ok(r.state.count("focus:" + r.q("focusId")));
        });
        s.get("center/system/pc/res/configKey", r -> {
            String v = r.state.configs.get(r.q("configKey"));
            if (v == null) throw fail(500, "参数不存在");
            return ok(v);
        });
        s.post("center/operation/res/app/centerPointLog/addLog", AppApi::addLog);
        s.post("res/updateServiceTime", AppApi::usageTime);
        s.get("res/cuser/addAwakenNum", r -> ok(r.state.count("starts")));
        s.post("res/addLogs/log", AppApi::businessLog);
        s.get("center/system/pc/res/type/{category}", r -> ok(r.state.dict(r.param("category"))));
        s.get("res/dictData/getDictDataByType", r -> ok(r.state.dict(r.q("dictType"))));
        s.get("center/operation/res/app/agreement/location", r -> ok(agreements(r, r.qInt("location", -1))));
        s.get("res/agreement/getAgreement", r -> {
            JsonArray list = agreements(r, r.qInt("location", -1));
            if (list.size() == 0) throw fail(500, "协议不存在");
            return ok(list.get(0));
        });
        s.get("static/{group}/{name}", r -> new StubServer.Raw("image/png", picture(r.param("group") + "/" + r.param("name"))));
        s.get("files/{id}/{name}", r -> {
            State.StoredFile f = r.state.files.get(r.param("id"));
            if (f == null || !f.name.equals(r.param("name"))) throw fail(404, "文件不存在");
            return new StubServer.Raw(f.type, f.bytes);
        });

        s.debug("lastSmsCode", r -> r.state.smsCode(r.q("phone")));
        s.debug("imageCode", r -> r.state.imgCodes.get(r.q("uuid") != null ? r.q("uuid") : r.state.lastImgUuid));
        s.debug("qrCode", r -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            r.state.qrCodes.put(id, 0L);
            return "center-auth/customer/user/app/qr/" + id;
        });
        s.debug("qrState", r -> {
            Long user = r.state.qrCodes.get(r.q("id"));
            if (user == null) return null;
            return user == 0 ? "waiting" : r.state.users.get(user).mobilePhone;
        });
        s.debug("lastLog", r -> r.state.logs.isEmpty() ? null : r.state.logs.get(r.state.logs.size() - 1).toString());
        s.debug("config", r -> {
            if (r.q("key") == null || r.q("value") == null) return null;
            r.state.configs.put(r.q("key"), r.q("value"));
            return r.q("value");
        });
    }

    private static Object imageCode(StubServer.Req r) {
        String code = String.format("%04d", r.state.random.nextInt(10000));
        String uuid = UUID.randomUUID().toString().replace("-", "");
        if (r.state.imgCodes.size() > 1000) r.state.imgCodes.clear();
        r.state.imgCodes.put(uuid, code);
        r.state.lastImgUuid = uuid;
        String img = java.util.Base64.getEncoder().encodeToString(captcha(code, r.state.random));
        return ok(obj("img", img, "uuid", uuid));
    }

    private static Object addLog(StubServer.Req r) {
        JsonObject log = r.json().deepCopy();
        State.User u = r.userOrNull();
        log.addProperty("userId", u == null ? 0 : u.userId);
        log.addProperty("time", State.now());
        r.state.logs.add(log);
        return ok();
    }

    private static Object usageTime(StubServer.Req r) {
        long d = Math.max(0, Long.parseLong(r.q("duration") == null ? "0" : r.q("duration")));
        State.User u = r.userOrNull();
        if (u != null) u.usageSeconds += d;
        else r.state.counters.merge("anonymousUsage", (int) Math.min(d, Integer.MAX_VALUE), Integer::sum);
        return ok();
    }

    /** Counts business events; a logged-in user's news (29) and case (10) views go to the history. */
    private static Object businessLog(StubServer.Req r) {
        String type = r.q("businessType"), id = r.q("businessId");
        r.state.count("log:" + type);
        State.User u = r.userOrNull();
        String kind = "29".equals(type) ? "1" : "10".equals(type) ? "2" : null;
        if (u != null && kind != null && id != null && !id.isEmpty()) {
            u.history.removeIf(h -> kind.equals(str(h, "type")) && id.equals(str(h, "id")));
            u.history.add(0, obj("type", kind, "id", id, "time", State.now()));
        }
        return ok();
    }

    private static JsonArray agreements(StubServer.Req r, int location) {
        JsonArray out = new JsonArray();
        for (JsonObject a : objects(r.state.list("agreements")))
            if (intOf(a, "location", -1) == location) out.add(obj("id", a.get("id"), "name", a.get("name"), "contents", a.get("contents"), "location", location, "status", 0));
        return out;
    }

    // ---- images ----

    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** The code as digits drawn from a 3x5 pixel font, scaled, with noise. */
    static byte[] captcha(String code, java.util.Random random) {
        int w = 100, h = 40, scale = 5;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = 0xF0F4FA;
        for (int i = 0; i < 150; i++) px[random.nextInt(px.length)] = random.nextInt(0xFFFFFF);
        for (int c = 0; c < code.length(); c++) {
            int bits = DIGITS[code.charAt(c) - '0'], x0 = 10 + c * 22, y0 = 7 + random.nextInt(5), color = 0x203060 + random.nextInt(0x60);
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 3; col++)
                    if ((bits >> (14 - row * 3 - col) & 1) == 1)
                        for (int dy = 0; dy < scale; dy++)
                            for (int dx = 0; dx < scale; dx++) px[(y0 + row * scale + dy) * w + x0 + col * scale + dx] = color;
        }
        return png(w, h, px);
    }

    /** A plain picture for a data file image path: a colour taken from the path, with a border. */
    static byte[] picture(String path) {
        int w = 120, h = 80, color = path.hashCode() & 0x7F7F7F | 0x404040;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) px[y * w + x] = x < 3 || y < 3 || x >= w - 3 || y >= h - 3 ? 0x303030 : color;
        return png(w, h, px);
    }

    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16 & 255); z.write(c >> 8 & 255); z.write(c & 255);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w); writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        writeInt(out, body.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t); out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24); out.write(v >>> 16 & 255); out.write(v >>> 8 & 255); out.write(v & 255);
    }
}
