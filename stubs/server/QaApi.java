// Part of the stand-in for the app's company server: questions and answers (list, filters, detail),
// advisers and their messages; its question, adviser and lawyer records join the shared lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.paged;
import static server.StubServer.str;

final class QaApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        merge(s.state);
        s.get("res/country/getQuestionCountryList", QaApi::questionCountries);
        s.post("res/questions/getQuestionAnswers", QaApi::questionList);
        s.get("res/questions/getQuestionAnswersById", QaApi::questionDetail);
        s.post("res/project/getAdvisersList", r -> {
            String status = str(r.reqData(), "status"), no = str(r.reqData(), "adviserNo");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : objects(r.state.list("advisers")))
                if ((status == null || status.equals(str(a, "status"))) && (blank(no) || no.trim().equals(str(a, "adviserNo"))))
                    list.add(adviser(r, a));
            return paged(r, list, "list");
        });
        s.post("res/adviserMsg/addAdviserMsg", QaApi::adviserMessage);
    }

    /**
     * The question, adviser and lawyer records of qa* are merged by id into the shared lists; the
     * dictionaries join "dicts"; messages to advisers are kept under "adviserMessages".
     */
    private static void merge(State state) {
        state.data.add("adviserMessages", new JsonArray());
        for (Map.Entry<String, JsonElement> e : state.data.getAsJsonObject("qaDicts").entrySet())
            state.data.getAsJsonObject("dicts").add(e.getKey(), e.getValue());
        String[][] pairs = {{"qaQuestions", "questions"}, {"qaAdvisers", "advisers"}, {"qaLawyers", "lawyers"}};
        for (String[] p : pairs) {
            for (JsonObject extra : objects(state.list(p[0]))) {
                JsonObject base = state.byId(p[1], "id", str(extra, "id"));
                if (base == null) state.list(p[1]).add(extra.deepCopy());
                else for (Map.Entry<String, JsonElement> e : extra.entrySet()) base.add(e.getKey(), e.getValue());
            }
        }
    }

    private static boolean holds(JsonObject o, String key, String value) {
        for (JsonElement e : o.has(key) ? o.getAsJsonArray(key) : new JsonArray()) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    // ---- questions ----

    /** The countries that have questions, in the order of the continents. */
    private static Object questionCountries(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(r.state.list("continents")))
            for (JsonObject k : objects(c.get("countries"))) {
                boolean asked = false;
                for (JsonObject q : objects(r.state.list("questions"))) asked |= str(k, "id").equals(str(q, "countryId"));
                if (!asked) continue;
                JsonObject o = k.deepCopy();
                o.addProperty("countryLogo", r.url(str(k, "countryLogo")));
                o.add("continentId", c.get("id"));
                out.add(o);
            }
        return ok(out);
    }

    /** Filters by reqData countryId, subProjectId and label (empty: any); whetherHot 1 keeps the hot ones. */
    private static Object questionList(StubServer.Req r) {
        JsonObject f = r.reqData();
        String country = str(f, "countryId"), project = str(f, "subProjectId"), label = str(f, "label");
        boolean hot = intOf(r.json(), "whetherHot", 0) == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : objects(r.state.list("questions"))) {
            if (!blank(country) && !country.equals(str(q, "countryId"))) continue;
            if (!blank(project) && !holds(q, "subProjectIds", project)) continue;
            if (!blank(label) && !holds(q, "labels", label)) continue;
            if (hot && intOf(q, "whetherHot", 0) != 1) continue;
            list.add(obj("id", q.get("id"), "name", q.get("name"), "answer", q.get("answer")));
        }
        JsonObject page = StubServer.obj("total", list.size(), "list", StubServer.page(r, list));
        return ok(obj("placeholder", obj("configValue", r.url("static/qa/heard.png")), "questionsList", page));
    }

    private static Object questionDetail(StubServer.Req r) {
        JsonObject q = r.state.byId("questions", "id", r.q("questionAnswersId"));
        if (q == null) throw fail(500, "问题不存在");
        JsonObject country = r.state.country(intOf(q, "countryId", -1));
        List<String> labels = new ArrayList<>();
        for (JsonObject d : objects(r.state.dict("grp_questions_answers_lables")))
            if (holds(q, "labels", str(d, "dictValue"))) labels.add(str(d, "dictLabel"));
        JsonObject adviser = r.state.byId("advisers", "id", str(q, "adviserId"));
        JsonArray projects = new JsonArray();
        for (JsonElement id : q.has("subProjectIds") ? q.getAsJsonArray("subProjectIds") : new JsonArray()) {
            JsonObject p = r.state.byId("projects", "subProjectId", id.getAsString());
            if (p != null) projects.add(project(r, p));
        }
        JsonArray others = new JsonArray();
        for (JsonObject o : objects(r.state.list("questions")))
            if (!str(o, "id").equals(str(q, "id")) && str(o, "countryId").equals(str(q, "countryId")))
                others.add(obj("id", o.get("id"), "name", o.get("name"), "answer", o.get("answer")));
        return ok(obj("id", q.get("id"), "name", q.get("name"), "answer", q.get("answer"),
                "countryNames", country == null ? "" : str(country, "countryName"), "labelNames", String.join(",", labels),
                "adviserNo", adviser == null ? "0" : str(adviser, "adviserNo"),
                "grpProjectAdviser", adviser == null ? null : adviser(r, adviser),
                "projectListVos", projects, "otherQuestion", others));
    }

    // ---- advisers ----

    private static JsonObject adviser(StubServer.Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("adviserPhoto", r.url(str(a, "adviserPhoto")));
        o.addProperty("wechatQrCode", r.url(str(a, "wechatQrCode")));
        return o;
    }

    /** A message to an adviser: type values from grp_adviser_msg_type, a question, a name and a phone. */
    private static Object adviserMessage(StubServer.Req r) {
        JsonObject b = r.json();
        String types = str(b, "type");
        if (blank(types)) throw fail(500, "请选择问题类型");
        for (String t : types.split(",")) {
            boolean known = false;
            for (JsonObject d : objects(r.state.dict("grp_adviser_msg_type"))) known |= t.trim().equals(str(d, "dictValue"));
            if (!known) throw fail(500, "问题类型不存在");
        }
        if (blank(str(b, "incident"))) throw fail(500, "问题内容不可以为空");
        if (blank(str(b, "name"))) throw fail(500, "姓名不可以为空");
        if (!State.isPhone(str(b, "phone"))) throw fail(500, "手机号格式不正确");
        String no = str(b, "adviserNo");
        boolean found = false;
        for (JsonObject a : objects(r.state.list("advisers"))) found |= str(a, "adviserNo") != null && str(a, "adviserNo").equals(no);
        if (!found) throw fail(500, "顾问不存在");
        JsonObject m = b.deepCopy();
        State.User u = r.userOrNull();
        m.addProperty("userId", u == null ? 0 : u.userId);
        m.addProperty("createTime", State.now());
        r.state.data.getAsJsonArray("adviserMessages").add(m);
        return okMsg("提交成功", null);
    }

    // ---- projects ----

    private static JsonObject project(StubServer.Req r, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("projectPicture1", r.url(str(p, "projectPicture1")));
        out.addProperty("projectPicture2", r.url(str(p, "projectPicture2")));
        if (!out.has("useConditions")) out.add("useConditions", new JsonArray());
        return out;
    }
}
