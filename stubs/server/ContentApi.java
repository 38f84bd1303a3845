// Part of the stand-in for the app's company server: news and success cases (detail, likes,
// case list) and the prep (foundation course) list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/**
 * Binds five request paths on the given server to handlers that read the shared State records and
 * throw fail(500, …) when an id has no record. Opening a news detail raises its articleNum in the
 * stored record itself. A like raises goodNum and puts a "news:" key in the user's likes set, so a
 * second like by the same user is refused. caseItem returns a deep copy whose picture ids are the
 * case id times 10 plus a 1-based index, and prepList answers with its own top-level object
 * instead of ok.
 */
final class ContentApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.get("res/flash/getResFlashDetail", ContentApi::newsDetail);
        s.post("res/flash/giveLike", ContentApi::like);
        s.get("res/case/getResCaseDetail", r -> {
            JsonObject c = caseItem(r, r.q("caseId"));
            if (c == null) throw fail(500, "案例不存在");
            return ok(c);
        });
        s.post("res/case/getResCaseList", ContentApi::caseList);
        s.post("res/prep/list", ContentApi::prepList);
    }

    /** Reading a news article counts a view. */
    private static Object newsDetail(StubServer.Req r) {
        JsonObject n = r.state.byId("news", "id", r.q("flashId"));
        if (n == null) throw fail(500, "资讯不存在");
        n.addProperty("articleNum", intOf(n, "articleNum", 0) + 1);
        JsonObject out = newsItem(r, r.q("flashId"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : n.getAsJsonArray("labels")) labels.add(obj("labelName", l));
        out.add("labelList", labels);
        out.add("details", n.get("details"));
        return ok(out);
    }

    private static Object like(StubServer.Req r) {
        State.User u = r.user();
        JsonObject n = r.state.byId("news", "id", r.q("flashId"));
        if (n == null) throw fail(500, "资讯不存在");
        String key = "news:" + r.q("flashId");
        if (u.likes.contains(key)) throw fail(500, "您已经点过赞了");
        u.likes.add(key);
        n.addProperty("goodNum", intOf(n, "goodNum", 0) + 1);
        return okMsg("点赞成功", n.get("goodNum"));
    }

    private static Object caseList(StubServer.Req r) {
        int countryId = intOf(r.json(), "countryId", -1);
        String projectNum = str(r.json(), "projectNum"); // a project's case page
        // The search screen sends its keyword as reqData.name (title, subtitle or occupation).
        String name = r.json().has("reqData") ? str(r.json().getAsJsonObject("reqData"), "name") : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(r.state.list("cases")))
            if ((countryId == -1 || intOf(c, "countryId", 0) == countryId) && (projectNum == null || projectNum.equals(str(c, "projectNum")))
                    && (name == null || (str(c, "name") + str(c, "subName") + str(c, "workType")).toLowerCase().contains(name.trim().toLowerCase())))
                list.add(caseItem(r, str(c, "id")));
        return paged(r, list, "list");
    }

    /** Preparatory schools of a country; answered at the top level as rows/total. */
    private static Object prepList(StubServer.Req r) {
        int countryId = r.qInt("countryId", -1);
        JsonArray rows = new JsonArray();
        for (JsonObject p : objects(r.state.list("preps"))) {
            if (countryId != -1 && intOf(p, "countryId", 0) != countryId) continue;
            JsonArray children = new JsonArray();
            for (JsonObject c : objects(p.get("courses"))) {
                JsonObject k = c.deepCopy();
                k.add("countryId", p.get("countryId"));
                k.add("schoolName", p.get("schoolName"));
                children.add(k);
            }
            rows.add(obj("countryId", p.get("countryId"), "schoolName", p.get("schoolName"), "schoolEnName", p.get("schoolEnName"),
                    "schoolUrl", r.url(str(p, "schoolUrl")), "prepNum", children.size(), "children", children));
        }
        JsonObject out = obj("code", 200, "msg", "操作成功", "total", rows.size());
        out.add("rows", rows);
        return out;
    }

    // ---- items, shared with UserApi ----

    static JsonObject newsItem(StubServer.Req r, String id) {
        JsonObject n = r.state.byId("news", "id", id);
        if (n == null) return null;
        return obj("id", n.get("id"), "articleTitle", n.get("articleTitle"), "articleUrl", r.url(str(n, "articleUrl")),
                "attr1", n.get("attr1"), "goodNum", n.get("goodNum"), "articleNum", n.get("articleNum"), "createTime", n.get("createTime"));
    }

    static JsonObject caseItem(StubServer.Req r, String id) {
        JsonObject c = r.state.byId("cases", "id", id);
        if (c == null) return null;
        JsonObject out = c.deepCopy();
        JsonArray pictures = new JsonArray();
        int i = 0;
        for (JsonElement p : c.getAsJsonArray("pictures"))
            pictures.add(obj("id", intOf(c, "id", 0) * 10 + ++i, "grpCaseId", c.get("id"), "picture", r.url(p.getAsString())));
        out.add("pictures", pictures);
        out.addProperty("picture", pictures.size() > 0 ? str(pictures.get(0).getAsJsonObject(), "picture") : null);
        return out;
    }
}
