// Part of the stand-in for the app's company server: the former project and country pages
// (countries, country introductions and likes, comparisons, lawyers, projects and their costs,
// currency rates), the former home page (banner, hot countries, news list, lawyers) and the search
// across projects and news.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.paged;
import static server.StubServer.str;

final class ProjectApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        // The dictionaries these pages ask for join the shared ones.
        JsonObject dicts = s.state.data.getAsJsonObject("dicts");
        for (Map.Entry<String, JsonElement> e : s.state.data.getAsJsonObject("projectDicts").entrySet())
            if (!dicts.has(e.getKey())) dicts.add(e.getKey(), e.getValue());

        s.get("res/county/getCountrys", ProjectApi::countries);
        s.get("res/county/getCountryIntros", r -> ok(countryDetail(r, r.q("id"))));
        s.get("res/county/getHotCountrys", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : objects(r.state.list("countryIntros")))
                if (intOf(i, "whetherHot", 0) == 1) {
                    JsonObject c = r.state.country(intOf(i, "countryId", 0));
                    out.add(obj("id", c.get("id"), "countryName", c.get("countryName"), "countryLogo", r.url(str(c, "countryLogo"))));
                }
            return ok(out);
        });
        s.post("res/country/giveLike", r -> {
            State.User u = r.user();
            if (intro(r, r.q("countryId")) == null) throw fail(500, "国家不存在");
            String key = "country:" + r.q("countryId");
            if (u.likes.contains(key)) throw fail(500, "您已经点过赞了");
            u.likes.add(key);
            return okMsg("点赞成功", r.state.count("countryLike:" + r.q("countryId")));
        });
        s.get("res/country/getResCountryCompareIntros", r -> ok(r.state.list("countryCompare")));
        s.get("res/county/getLaywersForCountry", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : objects(r.state.list("lawyers")))
                if (String.valueOf(intOf(l, "countryId", 0)).equals(r.q("countyId"))) out.add(lawyer(r, l));
            return ok(out);
        });
        s.post("res/county/getLaywerList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject l : objects(r.state.list("lawyers"))) all.add(lawyer(r, l));
            return paged(r, all, "list");
        });
        s.post("res/flash/getFlashList", r -> {
            String search = str(r.reqData(), "search");
            List<JsonObject> all = new ArrayList<>();
            // The former home page reads attr1 of a list item as its publishing time.
            for (JsonObject n : objects(r.state.list("news"))) {
                if (!matches(search, str(n, "articleTitle"), str(n, "attr1"), str(n, "labels"))) continue;
                JsonObject item = ContentApi.newsItem(r, str(n, "id"));
                item.add("attr1", n.get("createTime"));
                all.add(item);
            }
            return paged(r, all, "list");
        });
        s.get("res/slideshow/getResSlideshow", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : objects(r.state.list("homeBanners")))
                if (r.q("attr5") == null || r.q("attr5").equals(str(b, "attr5")))
                    out.add(obj("appUrl", r.url(str(b, "appUrl")), "links", b.get("links"), "appType", b.get("appType"), "appId", b.get("appId")));
            return ok(obj("list", out));
        });

        s.post("res/project/getProjectList", ProjectApi::projectList);
        s.get("res/project/getProjectDetail", r -> ok(projectDetail(r, r.q("subProjectId"))));
        s.get("res/project/getProjectConditionByName", r -> {
            for (JsonObject c : objects(r.state.list("projectConditions")))
                if (str(c, "name").equals(r.q("conditionName"))) return ok(obj("contents", c.get("contents")));
            throw fail(500, "条件不存在");
        });
        s.post("res/projectDetail/thirdAmountCount", r -> {
            JsonObject b = r.json();
            int spouses = intOf(b, "spouseNum", 0), children = intOf(b, "childNum", 0);
            if (spouses < 0 || spouses > 1 || children < 0) throw fail(500, "人数不正确");
            double third = num(b, "thirdAmount") + spouses * num(b, "spouseAmount") + children * num(b, "childAmount");
            return ok(obj("thirdAmount", third, "totalAmount", num(b, "totalAmount") - num(b, "thirdAmount") + third));
        });
        s.post("res/projectDetail/thirdAmountInfo", ProjectApi::thirdAmountInfo);
        s.get("res/currency/getCurrency", r -> {
            int unit = unitOf(r, r.q("name"));
            if (unit < 0) throw fail(500, "币种不存在");
            String[] now = State.now().split(" ");
            return ok(obj("name", r.q("name"), "bankConversionPri", String.valueOf(Math.round(r.state.rate(unit) * 10000) / 100.0),
                    "date", now[0], "time", now[1]));
        });
        s.get("res/currencyRate/rateRMBCalculator", ProjectApi::toRmb);
        s.get("res/currencyRate/payRateRMB", ProjectApi::toRmb);
    }

    // ---- countries ----

    private static JsonObject intro(StubServer.Req r, String countryId) {
        return r.state.byId("countryIntros", "countryId", countryId);
    }

    private static Object countries(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject continent : objects(r.state.list("continents"))) {
            JsonArray countrys = new JsonArray();
            for (JsonObject c : objects(continent.get("countries"))) {
                JsonObject i = intro(r, str(c, "id"));
                countrys.add(obj("id", c.get("id"), "countryName", c.get("countryName"), "countryLogo", r.url(str(c, "countryLogo")),
                        "introsId", i == null ? null : str(i, "id"), "projectCount", projectsOf(r, intOf(c, "id", 0)).size()));
            }
            out.add(obj("continentName", continent.get("continentName"), "countrys", countrys));
        }
        return ok(out);
    }

    private static JsonObject countryDetail(StubServer.Req r, String countryId) {
        JsonObject i = intro(r, countryId);
        if (i == null) throw fail(500, "国家介绍不存在");
        JsonObject c = r.state.country(intOf(i, "countryId", 0));
        JsonObject out = i.deepCopy();
        out.add("countryName", c.get("countryName"));
        out.addProperty("countryLogo", r.url(str(c, "countryLogo")));
        out.addProperty("backgroundImage", r.url(str(i, "backgroundImage")));
        out.addProperty("praiseNum", intOf(i, "praiseNum", 0) + r.state.counters.getOrDefault("countryLike:" + countryId, 0));
        for (JsonObject k : objects(r.state.list("continents")))
            for (JsonObject x : objects(k.get("countries"))) if (x == c) out.add("continentName", k.get("continentName"));
        return out;
    }

    private static JsonObject lawyer(StubServer.Req r, JsonObject l) {
        return obj("id", l.get("id"), "name", l.get("name"), "enName", l.get("enName"), "lawyerIntro", l.get("lawyerIntro"),
                "lawyerPhoto", r.url(str(l, "lawyerPhoto")));
    }

    // ---- projects ----

    private static List<JsonObject> projectsOf(StubServer.Req r, int countryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(r.state.list("projectDetails")))
            if (countryId == -1 || intOf(base(r, p), "countryId", 0) == countryId) out.add(p);
        return out;
    }

    /** The project's entry in the shared project list (name, country, pictures). */
    private static JsonObject base(StubServer.Req r, JsonObject detail) {
        return r.state.byId("projects", "subProjectId", str(detail, "subProjectId"));
    }

    /** Filters by reqData countryId, migrateTypes, whetherHot, conditionContentIds and search (name or explanation). */
    private static Object projectList(StubServer.Req r) {
        JsonObject q = r.reqData();
        int countryId = intOf(q, "countryId", -1);
        String types = str(q, "migrateTypes"), search = str(q, "search");
        List<String> conditions = new ArrayList<>();
        if (q.has("conditionContentIds")) for (JsonElement e : q.getAsJsonArray("conditionContentIds")) conditions.add(e.getAsString());
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : projectsOf(r, countryId)) {
            if (intOf(q, "whetherHot", 0) == 1 && intOf(d, "whetherHot", 0) != 1) continue;
            if (types != null && !types.isEmpty() && !("," + str(d, "migrateTypes") + ",").contains("," + types + ",")) continue;
            boolean match = true;
            for (String c : conditions) if (!c.equals("all") && !str(d, "conditionContentIds").contains(c)) match = false;
            JsonObject b = base(r, d);
            if (!match || !matches(search, str(b, "subProjectName"), str(b, "explain"))) continue;
            all.add(obj("subProjectId", b.get("subProjectId"), "subProjectName", b.get("subProjectName"), "explain", b.get("explain"),
                    "projectPicture1", r.url(str(b, "projectPicture1")), "projectPicture2", r.url(str(b, "projectPicture2")),
                    "amount", num(b, "amount"), "sumAmount", num(b, "sumAmount"), "useConditions", d.get("useConditions")));
        }
        return paged(r, all, "list");
    }

    /** True for an empty filter value, or when one of the texts holds it (case ignored). */
    private static boolean matches(String search, String... texts) {
        if (search == null || search.trim().isEmpty()) return true;
        String k = search.trim().toLowerCase();
        for (String t : texts) if (t != null && t.toLowerCase().contains(k)) return true;
        return false;
    }

    private static double rmb(StubServer.Req r, JsonObject cost) {
        return num(cost, "amount") * r.state.rate(intOf(cost, "unit", 1));
    }

    private static JsonObject projectDetail(StubServer.Req r, String subProjectId) {
        JsonObject d = r.state.byId("projectDetails", "subProjectId", subProjectId);
        if (d == null) throw fail(500, "项目不存在");
        JsonObject b = base(r, d);
        JsonObject country = r.state.country(intOf(b, "countryId", 0));
        double main = 0, applier = 0, spouse = 0, child = 0;
        JsonArray flows = new JsonArray();
        for (JsonObject f : objects(d.get("flows"))) {
            JsonArray costs = new JsonArray();
            for (JsonObject c : objects(f.get("costs"))) {
                costs.add(obj("costName", c.get("costName"), "amount", c.get("amount"), "unit", c.get("unit")));
                main += rmb(r, c);
            }
            flows.add(obj("title", f.get("title"), "explain", f.get("explain"), "sort", flows.size() + 1, "whetherShow", 1, "costVoList", costs));
        }
        JsonArray third = new JsonArray(), units = new JsonArray();
        for (JsonObject c : objects(d.get("thirdCosts"))) {
            third.add(thirdCost(r, c));
            units.add(obj("unit", c.get("unit")));
            String who = str(c, "chargingObjectName");
            if ("配偶".equals(who)) spouse += rmb(r, c);
            else if ("子女".equals(who)) child += rmb(r, c);
            else applier += rmb(r, c);
        }
        JsonObject project = obj("projectPicture3", r.url(str(b, "projectPicture1")), "projectPicture4", r.url(str(b, "projectPicture2")),
                "migrateTypes", d.get("migrateTypes"), "resume", d.get("resume"), "brief", d.get("brief"), "apply", d.get("apply"),
                "costDes", d.get("costDes"), "purchaseNotes", d.get("purchaseNotes"), "advantageType", 0,
                "advantages", d.get("advantages"), "useConditions", d.get("useConditions"), "thirdCosts", units);
        JsonObject costVo = d.getAsJsonObject("costVo").deepCopy();
        costVo.add("costVos", third);
        double total = main + applier;
        double original = num(d, "originalPrice");
        return obj("id", b.get("subProjectId"), "projectId", d.get("projectId"), "projectName", b.get("subProjectName"),
                "projectNum", d.get("projectNum"), "subProjectName", b.get("subProjectName"), "subProjectNum", d.get("subProjectNum"), "countryName", country.get("countryName"),
                "mainAmount", main, "thirdAmount", applier, "totalAmount", total, "thirdApplierAmount", applier,
                "thirdSpouseAmount", spouse, "thirdChildAmount", child, "discountStatus", original > main ? 1 : 0,
                "originalPrice", original, "project", project, "grpProjectCostVo", costVo, "grpSubprojectFlowVoList", flows,
                "thirdCostList", third);
    }

    private static JsonObject thirdCost(StubServer.Req r, JsonObject c) {
        return obj("payTimeDes", c.get("payTimeDes"), "costName", c.get("costName"), "chargingMechanismName", c.get("chargingMechanismName"),
                "chargingObjectName", c.get("chargingObjectName"), "amount", c.get("amount"), "unit", c.get("unit"), "remark", c.get("remark"));
    }

    /** Third-party costs per person with their sums in RMB, for the chosen spouse and children. */
    private static Object thirdAmountInfo(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject d = r.state.byId("projectDetails", "projectId", str(b, "projectId"));
        if (d == null) throw fail(500, "项目不存在");
        int spouses = intOf(b, "spouseNum", 0), children = intOf(b, "childNum", 0);
        JsonArray applierList = new JsonArray(), spouseList = new JsonArray(), childList = new JsonArray();
        double applier = 0, spouse = 0, child = 0;
        for (JsonObject c : objects(d.get("thirdCosts"))) {
            String who = str(c, "chargingObjectName");
            if ("配偶".equals(who)) { spouseList.add(thirdCost(r, c)); spouse += rmb(r, c) * spouses; }
            else if ("子女".equals(who)) { childList.add(thirdCost(r, c)); child += rmb(r, c) * children; }
            else { applierList.add(thirdCost(r, c)); applier += rmb(r, c); }
        }
        return ok(obj("thirdAmount", applier + spouse + child, "applierRmbCount", applier, "spouseRmbCount", spouse, "childRmbCount", child,
                "applierList", applierList, "spouseList", spouses > 0 ? spouseList : new JsonArray(), "childList", children > 0 ? childList : new JsonArray()));
    }

    // ---- currencies ----

    /** The currency unit whose name (a dictionary remark) is given, or -1. */
    private static int unitOf(StubServer.Req r, String name) {
        for (JsonObject u : objects(r.state.dict("grp_currency_unit")))
            if (str(u, "remark").equals(name)) return intOf(u, "dictValue", -1);
        return -1;
    }

    private static Object toRmb(StubServer.Req r) {
        int unit = unitOf(r, r.q("dictRemark"));
        if (unit < 0) throw fail(500, "币种不存在");
        double amount;
        try { amount = Double.parseDouble(r.q("amount")); } catch (RuntimeException e) { throw fail(500, "金额不正确"); }
        return ok(String.format("%.2f", amount * r.state.rate(unit)));
    }
}
