// Part of the stand-in for the app's company server: SMS codes, login and registration,
// passwords, account, profile and avatar, real-name data, history, collections, system
// messages, feedback and QR-code login for the PC site.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.paged;
import static server.StubServer.str;

final class UserApi implements StubServer.Area {
    private static final String[] PROFILE_FIELDS = {"nickName", "country", "city", "address", "email", "phonenumber"};

    @Override
    public void register(StubServer s) {
        s.post("center-auth/customer/user/app/sendMsg", UserApi::sendSms);
        s.post("center-auth/customer/user/app/login", UserApi::passwordLogin);
        s.post("center-auth/customer/user/app/{action}", UserApi::codeLogin);
        s.get("center-auth/customer/user/app/qr/{id}", UserApi::qrLogin);
        s.post("res/customer/addPassword", UserApi::addPassword);
        s.post("center/customer/login/res/app/updatePassword", UserApi::changePassword);
        s.post("center/operation/res/app/forgetPasswordOne", UserApi::resetPassword);
        s.delete("center/customer/login/res/app/logout", r -> {
            r.user();
            r.state.tokens.remove(r.token());
            return okMsg("退出成功", null);
        });
        s.post("center/customer/login/res/app/customer/closeAnAccount", UserApi::closeAccount);
        s.get("center/customer/login/res/app/getCustomerInfo", r -> ok(profile(r, r.user())));
        s.post("center/customer/login/res/app/updateCustomer", UserApi::updateProfile);
        s.post("center/customer/login/res/app/customer/uploadOssAvatar", r -> {
            State.User u = r.user();
            StubServer.Part p = r.part("file");
            if (p.bytes.length == 0) throw fail(500, "上传的文件为空");
            u.avatar = r.state.store(p, u.userId);
            return okMsg("头像上传成功", r.url(u.avatar));
        });
        s.post("center/customer/login/res/app/customer/verifyThreeIdApp", UserApi::realName);
        s.get("res/history/historyList", UserApi::history);
        s.get("res/collect/whetherCollect", r -> {
            State.User u = r.userOrNull();
            return ok(u != null && collected(u, r.q("typeId")).contains(r.q("businessId")) ? 1 : 0);
        });
        s.post("res/collect/putCollect", r -> collect(r, true));
        s.post("res/collect/offCollect", r -> collect(r, false));
        s.post("res/collect/myCollectList", UserApi::collections);
        s.post("res/notice/getResnoticesList", r -> paged(r, notices(r), "list"));
        s.get("res/notice/getResnoticesDetails", r -> {
            for (JsonObject n : notices(r)) if (String.valueOf(r.q("noticeId")).equals(str(n, "id"))) return ok(n);
            throw fail(500, "消息不存在");
        });
        s.post("res/opinion/addOpinion", UserApi::feedback);
    }

    // ---- codes and login ----

    private static Object sendSms(StubServer.Req r) {
        String phone = str(r.json(), "mobilePhone");
        if (!State.isPhone(phone)) throw fail(500, "手机号格式不正确");
        if (r.state.issueSms(phone) == null) throw fail(500, "验证码已发送，请60秒后再试");
        return okMsg("验证码已发送", null);
    }

    /** loginAndRegister creates the account on first use; loginDemoAccount enters the shared demo account. */
    private static Object codeLogin(StubServer.Req r) {
        String action = r.param("action");
        if (!action.equals("loginAndRegister") && !action.equals("loginDemoAccount")) throw fail(404, "接口不存在");
        String phone = str(r.json(), "mobilePhone");
        if (!State.isPhone(phone)) throw fail(500, "手机号格式不正确");
        if (!r.state.useSms(phone, str(r.json(), "phoneCode"))) throw fail(500, "验证码错误或已过期");
        State.User u = action.equals("loginDemoAccount") ? r.state.demoUser : r.state.userByPhone(phone);
        if (u == null) u = r.state.newUser(phone);
        return loggedIn(r, u);
    }

    private static Object passwordLogin(StubServer.Req r) {
        JsonObject b = r.json();
        String expected = r.state.imgCodes.remove(String.valueOf(str(b, "uuid")));
        if (expected == null || !expected.equalsIgnoreCase(String.valueOf(str(b, "code")).trim())) throw fail(500, "图片验证码错误");
        State.User u = r.state.userByPhone(str(b, "mobilePhone"));
        if (u == null) throw fail(500, "该手机号未注册");
        if (u.passwordHash == null) throw fail(500, "您还未设置密码，请使用验证码登录");
        if (!r.state.checkPassword(u, str(b, "password"))) throw fail(500, "密码错误");
        return loggedIn(r, u);
    }

    private static Object loggedIn(StubServer.Req r, State.User u) {
        return okMsg("登录成功", obj("access_token", r.state.login(u), "expires_in", 720));
    }

    private static Object qrLogin(StubServer.Req r) {
        State.User u = r.user();
        Long waiting = r.state.qrCodes.get(r.param("id"));
        if (waiting == null || waiting != 0) throw fail(500, "二维码已失效，请刷新后重试");
        r.state.qrCodes.put(r.param("id"), u.userId);
        return okMsg("扫码登录成功", null);
    }

    // ---- passwords and account ----

    private static Object addPassword(StubServer.Req r) {
        State.User u = r.user();
        if (u.passwordHash != null) throw fail(500, "您已设置过密码");
        r.state.setPassword(u, checkedPassword(str(r.json(), "password"), str(r.json(), "password")));
        return okMsg("密码设置成功", null);
    }

    private static Object changePassword(StubServer.Req r) {
        State.User u = r.user();
        JsonObject b = r.json();
        if (!r.state.checkPassword(u, str(b, "oldPassword"))) throw fail(500, "原密码错误");
        r.state.setPassword(u, checkedPassword(str(b, "newPassword"), str(b, "confirmPassword")));
        r.state.logoutAll(u);
        return okMsg("密码修改成功，请重新登录", null);
    }

    private static Object resetPassword(StubServer.Req r) {
        JsonObject b = r.json();
        State.User u = r.state.userByPhone(str(b, "mobilePhone"));
        if (u == null) throw fail(500, "该手机号未注册");
        String password = checkedPassword(str(b, "newPassword"), str(b, "confirmPassword"));
        if (!r.state.useSms(u.mobilePhone, str(b, "phoneCode"))) throw fail(500, "验证码错误或已过期");
        r.state.setPassword(u, password);
        r.state.logoutAll(u);
        return okMsg("密码重置成功", null);
    }

    private static String checkedPassword(String password, String confirm) {
        if (password == null || password.length() < 6 || password.length() > 20) throw fail(500, "密码长度为6-20位");
        if (!password.equals(confirm)) throw fail(500, "两次输入的密码不一致");
        return password;
    }

    private static Object closeAccount(StubServer.Req r) {
        State.User u = r.user();
        for (JsonObject o : r.state.orders)
            if (intOf(o, "userId", 0) == u.userId && intOf(o, "orderStatus", 0) == 2) throw fail(500, "您有服务中的订单，暂不能注销");
        r.state.orders.removeIf(o -> intOf(o, "userId", 0) == u.userId);
        r.state.logoutAll(u);
        r.state.users.remove(u.userId);
        return okMsg("账号已注销", null);
    }

    // ---- profile and real name ----

    static JsonObject profile(StubServer.Req r, State.User u) {
        String card = u.idCard == null ? null : u.idCard.substring(0, 4) + "**********" + u.idCard.substring(14);
        return obj("userId", u.userId, "mobilePhone", u.mobilePhone, "createTime", u.createTime, "nickName", u.nickName,
                "avatar", r.url(u.avatar), "country", u.country, "city", u.city, "address", u.address, "email", u.email,
                "phonenumber", u.phonenumber, "idCard", card, "realName", u.realName, "password", u.passwordHash == null ? null : "******");
    }

    private static Object updateProfile(StubServer.Req r) {
        State.User u = r.user();
        JsonObject b = r.json();
        int changed = 0;
        for (String f : PROFILE_FIELDS) {
            String v = str(b, f);
            if (v == null) continue;
            v = v.trim();
            if (f.equals("nickName") && (v.isEmpty() || v.length() > 20)) throw fail(500, "昵称长度为1-20个字");
            if (f.equals("email") && !v.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw fail(500, "邮箱格式不正确");
            if (f.equals("phonenumber") && !State.isPhone(v)) throw fail(500, "手机号格式不正确");
            set(u, f, v);
            changed++;
        }
        if (changed == 0) throw fail(500, "没有需要修改的信息");
        return okMsg("修改成功", null);
    }

    private static void set(State.User u, String field, String v) {
        switch (field) {
            case "nickName": u.nickName = v; break;
            case "country": u.country = v; break;
            case "city": u.city = v; break;
            case "address": u.address = v; break;
            case "email": u.email = v; break;
            default: u.phonenumber = v;
        }
    }

    private static Object realName(StubServer.Req r) {
        State.User u = r.user();
        String card = r.q("idCard") == null ? null : r.q("idCard").trim().toUpperCase();
        String name = r.q("name") == null ? "" : r.q("name").trim();
        if (!State.isIdCard(card)) throw fail(500, "身份证号格式不正确");
        if (name.isEmpty()) throw fail(500, "姓名不能为空");
        u.idCard = card;
        u.realName = name;
        r.state.notice(u, "实名认证成功", "您已完成实名认证：" + name);
        return okMsg("认证成功", null);
    }

    // ---- history, collections, messages, feedback ----

    /** type 1: news read, type 2: success cases read; newest first. */
    private static Object history(StubServer.Req r) {
        State.User u = r.user();
        String type = r.q("type");
        JsonArray out = new JsonArray();
        for (JsonObject h : u.history) {
            if (!str(h, "type").equals(type)) continue;
            JsonObject item = "1".equals(type) ? ContentApi.newsItem(r, str(h, "id")) : ContentApi.caseItem(r, str(h, "id"));
            if (item == null) continue;
            item.add("createTime", h.get("time"));
            out.add(item);
        }
        return ok(out);
    }

    static List<String> collected(State.User u, String typeId) {
        return u.collections.computeIfAbsent(String.valueOf(typeId), k -> new ArrayList<>());
    }

    private static Object collect(StubServer.Req r, boolean on) {
        State.User u = r.user();
        String id = str(r.json(), "businessId"), type = str(r.json(), "typeId");
        if (item(r, type, id) == null) throw fail(500, "收藏的内容不存在");
        List<String> ids = collected(u, type);
        ids.remove(id);
        if (on) ids.add(0, id);
        return okMsg(on ? "收藏成功" : "已取消收藏", on ? 1 : 0);
    }

    private static Object collections(StubServer.Req r) {
        State.User u = r.user();
        String type = str(r.reqData(), "typeId");
        List<JsonObject> items = new ArrayList<>();
        for (String id : collected(u, type)) {
            JsonObject item = item(r, type, id);
            if (item != null) items.add(item);
        }
        return paged(r, items, "list");
    }

    /** A collectable item: typeId 1 project, 2 news, 3 question. */
    private static JsonObject item(StubServer.Req r, String type, String id) {
        if ("2".equals(type)) return ContentApi.newsItem(r, id);
        if ("1".equals(type)) {
            JsonObject p = r.state.byId("projects", "subProjectId", id);
            if (p == null) return null;
            JsonObject out = p.deepCopy();
            out.addProperty("projectPicture1", r.url(str(p, "projectPicture1")));
            out.addProperty("projectPicture2", r.url(str(p, "projectPicture2")));
            out.add("useConditions", r.state.byId("projectDetails", "subProjectId", id).get("useConditions"));
            return out;
        }
        if ("3".equals(type)) {
            JsonObject q = r.state.byId("questions", "id", id);
            return q == null ? null : obj("id", q.get("id"), "name", q.get("name"), "answer", q.get("answer"));
        }
        return null;
    }

    /** The user's own messages, then the general ones, newest first. */
    private static List<JsonObject> notices(StubServer.Req r) {
        State.User u = r.userOrNull();
        List<JsonObject> all = new ArrayList<>();
        if (u != null) all.addAll(u.notices);
        all.addAll(objects(r.state.list("notices")));
        all.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return all;
    }

    private static Object feedback(StubServer.Req r) {
        JsonObject b = r.json();
        String text = str(b, "incident");
        if (text == null || text.trim().isEmpty()) throw fail(500, "请填写问题描述");
        String phone = str(b, "phone");
        if (phone != null && !phone.isEmpty() && !State.isPhone(phone)) throw fail(500, "联系电话格式不正确");
        JsonObject f = b.deepCopy();
        State.User u = r.userOrNull();
        f.addProperty("userId", u == null ? 0 : u.userId);
        f.addProperty("createTime", State.now());
        r.state.feedback.add(f);
        return okMsg("提交成功，感谢您的反馈", null);
    }
}
