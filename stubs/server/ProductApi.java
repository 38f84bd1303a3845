// Part of the stand-in for the app's company server: continents and countries, product tags,
// products (list, search, detail), sale options, their costs and companion prices.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.paged;
import static server.StubServer.str;

/**
 * Binds request paths for countries, tags, products and sale options; sell() and product() throw
 * fail(500, …) when the id is unknown. Every price goes through one path: a map from charging
 * object id to person count (mainOnly, or selection built from the request list) feeds chosen.
 * chosen keeps items with chargingObjectId 0 once, multiplies the others by their count and drops
 * them at count 0, so a 100 item for object 2 with count 3 becomes 300. groups then buckets the
 * items by type in ascending order and sums each bucket per costUnit, while orderPrice adds up
 * only the type 1 items.
 */
final class ProductApi implements StubServer.Area {
    /** Charging object id of the main applicant. */
    static final int MAIN = 1;

    @Override
    public void register(StubServer s) {
        s.get("center/operation/res/app/country/getContinentCountry", ProductApi::continents);
        s.get("center/operation/res/app/tag/productTagList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : objects(r.state.list("tags"))) out.add(obj("id", t.get("id"), "name", t.get("name"), "sort", t.get("sort"), "isSel", false));
            return ok(out);
        });
        s.get("center/operation/res/app/product/getAppCenterProductList", ProductApi::productList);
        s.get("center/operation/res/app/product/getResChargingObjectList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : sell(r, r.qInt("sellId", -1)).getAsJsonArray("charging"))
                out.add(obj("id", id, "name", r.state.chargingName(id.getAsInt()), "isSel", false, "number", 0));
            return ok(out);
        });
        s.post("center/operation/res/app/product/getResProductSellCostBySellId", r -> {
            JsonObject sell = sell(r, intOf(r.json(), "sellId", -1));
            return ok(groups(chosen(r.state, sell, selection(r.state, r.json().get("centerPayOrderChargingList")))));
        });
        s.get("center/operation/res/app/product/getResProductSellCostServe", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : objects(sell(r, r.qInt("sellId", -1)).get("costs"))) items.add(costItem(r.state, c, 1));
            return ok(groups(items));
        });
        s.get("center/operation/res/app/operation/product/getResProductDetail", ProductApi::productDetail);
        s.get("center/operation/res/app/operation/product/getResProductSellSketchAndCostDetail", r -> {
            JsonObject p = product(r, r.qInt("productId", -1));
            JsonArray out = new JsonArray();
            for (JsonObject sell : objects(p.get("sells"))) out.add(sellVo(r, p, sell));
            return ok(out);
        });
        s.get("center/operation/res/app/getProductSellDetails", ProductApi::sellDetail);
    }

    private static Object continents(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(r.state.list("continents"))) {
            JsonArray countries = new JsonArray();
            for (JsonObject k : objects(c.get("countries")))
                countries.add(obj("id", k.get("id"), "countryName", k.get("countryName"), "countryLogo", r.url(str(k, "countryLogo")), "continentId", c.get("id")));
            out.add(obj("id", c.get("id"), "continentName", c.get("continentName"), "sel", false, "centerCountryList", countries));
        }
        return ok(out);
    }

    /** Filters by countryId, continentIds, tagIds and productName (part of the name), then pages. */
    private static Object productList(StubServer.Req r) {
        int countryId = r.qInt("countryId", -1), continentId = r.qInt("continentIds", -1), tagId = r.qInt("tagIds", -1);
        String name = r.q("productName") == null ? "" : r.q("productName").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(r.state.list("products"))) {
            if (countryId != -1 && intOf(p, "countryId", 0) != countryId) continue;
            if (continentId != -1 && continentOf(r.state, intOf(p, "countryId", 0)) != continentId) continue;
            if (tagId != -1 && !p.getAsJsonArray("tagIds").contains(new com.google.gson.JsonPrimitive(tagId))) continue;
            if (!str(p, "productName").toLowerCase().contains(name)) continue;
            found.add(p);
        }
        found.sort((a, b) -> intOf(a, "sort", 0) - intOf(b, "sort", 0));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : found) {
            JsonObject country = r.state.country(intOf(p, "countryId", 0));
            JsonArray sells = new JsonArray();
            for (JsonObject sell : objects(p.get("sells"))) sells.add(sellVo(r, p, sell));
            rows.add(obj("id", p.get("id"), "productName", p.get("productName"), "countryId", p.get("countryId"),
                    "countryName", str(country, "countryName"), "countryLogo", r.url(str(country, "countryLogo")),
                    "continentId", continentOf(r.state, intOf(p, "countryId", 0)), "tagName", tagName(r.state, p),
                    "sort", p.get("sort"), "hotNum", p.get("hotNum"), "resCenterProductSellVoList", sells));
        }
        return paged(r, rows, "rows");
    }

    private static Object productDetail(StubServer.Req r) {
        JsonObject p = product(r, r.qInt("productId", -1));
        JsonObject country = r.state.country(intOf(p, "countryId", 0));
        JsonArray imgs = new JsonArray();
        int sort = 0;
        for (JsonElement url : p.getAsJsonArray("images"))
            imgs.add(obj("id", intOf(p, "id", 0) * 100 + sort, "productId", p.get("id"), "url", r.url(url.getAsString()), "type", 1, "sort", ++sort));
        return ok(obj("id", p.get("id"), "productName", p.get("productName"), "countryId", p.get("countryId"),
                "countryName", str(country, "countryName"), "countryLogo", r.url(str(country, "countryLogo")),
                "tagName", tagName(r.state, p), "resume", p.get("resume"),
                "productPictureApp1", imgs.size() > 0 ? str(imgs.get(0).getAsJsonObject(), "url") : null,
                "telDetailsImgs", imgs, "detailsImgs", imgs));
    }

    private static Object sellDetail(StubServer.Req r) {
        int sellId = r.qInt("sellId", -1);
        JsonObject sell = sell(r, sellId), p = r.state.productOfSell(sellId);
        return ok(obj("id", sellId, "productId", p.get("id"), "productName", p.get("productName"), "sellName", sell.get("sellProductName"),
                "sketch", sell.get("sketch"), "sellSketchList", sketches(p, sell), "refundStandard", sell.get("refundStandard"),
                "purchaseNotes", sell.get("purchaseNotes"), "costExplain", sell.get("costExplain"),
                "orderPrice", orderPrice(chosen(r.state, sell, mainOnly()))));
    }

    /** A sale option as the lists show it, priced for the main applicant alone. */
    private static JsonObject sellVo(StubServer.Req r, JsonObject p, JsonObject sell) {
        JsonObject country = r.state.country(intOf(p, "countryId", 0));
        return obj("id", sell.get("id"), "productId", p.get("id"), "sellProductName", sell.get("sellProductName"),
                "sketch", sell.get("sketch"), "top", sell.get("top"), "productName", p.get("productName"),
                "countryName", str(country, "countryName"), "countryLogo", r.url(str(country, "countryLogo")),
                "purchaseNotes", sell.get("purchaseNotes"), "refundStandard", sell.get("refundStandard"), "costExplain", sell.get("costExplain"),
                "sellSketchList", sketches(p, sell), "isSel", false,
                "costInventoryVoList", groups(chosen(r.state, sell, mainOnly())));
    }

    private static JsonArray sketches(JsonObject p, JsonObject sell) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement c : sell.getAsJsonArray("contents"))
            out.add(obj("id", intOf(sell, "id", 0) * 100 + ++i, "sellId", sell.get("id"), "productId", p.get("id"), "serviceContent", c));
        return out;
    }

    // ---- costs, shared with OrderApi ----

    static Map<Integer, Integer> mainOnly() {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        m.put(MAIN, 1);
        return m;
    }

    /**
     * [{chargingId, chargingNum}] as id -> count; a repeated id keeps its last count. A person the
     * app offers no count for (singleChargingObjects, the spouse) counts once when listed.
     */
    static Map<Integer, Integer> selection(State st, JsonElement list) {
        JsonArray single = st.data.getAsJsonArray("singleChargingObjects");
        Map<Integer, Integer> m = new LinkedHashMap<>();
        for (JsonObject o : objects(list)) {
            int id = intOf(o, "chargingId", -1);
            m.put(id, single != null && single.contains(new com.google.gson.JsonPrimitive(id)) ? 1 : Math.max(0, intOf(o, "chargingNum", 0)));
        }
        return m;
    }

    /** The sale option's cost items for the chosen people: per-person items times their count, shared items once. */
    static List<JsonObject> chosen(State st, JsonObject sell, Map<Integer, Integer> people) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(sell.get("costs"))) {
            int who = intOf(c, "chargingObjectId", 0);
            int n = who == 0 ? 1 : people.getOrDefault(who, 0);
            if (n > 0) out.add(costItem(st, c, n));
        }
        return out;
    }

    static JsonObject costItem(State st, JsonObject c, int n) {
        int who = intOf(c, "chargingObjectId", 0);
        JsonObject party = st.byId("chargingParties", "id", str(c, "chargingPartyId"));
        String objectName = who == 0 ? "全部申请人" : st.chargingName(who);
        return obj("id", c.get("id"), "type", c.get("type"), "costName", c.get("costName"), "costPrice", num(c, "costPrice") * n,
                "costUnit", c.get("costUnit"), "chargingObjectId", who, "objectName", objectName,
                "partyName", str(party, "partyName"), "orgName", str(party, "orgName"), "supplierName", str(party, "orgName"),
                "chargingPartyId", c.get("chargingPartyId"), "payTime", c.get("payTime"), "payRemark", c.get("payRemark"),
                "costKind", 1, "thirdParty", intOf(c, "type", 1) == 1 ? 0 : 1, "status", 1, "writerStatus", 0, "isOpen", false);
    }

    /** Cost items grouped by type, each group with its totals per currency. */
    static JsonArray groups(List<JsonObject> items) {
        Map<Integer, List<JsonObject>> byType = new TreeMap<>();
        for (JsonObject c : items) byType.computeIfAbsent(intOf(c, "type", 1), k -> new ArrayList<>()).add(c);
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : byType.entrySet()) {
            Map<Integer, Double> sums = new TreeMap<>();
            for (JsonObject c : e.getValue()) sums.merge(intOf(c, "costUnit", 1), num(c, "costPrice"), Double::sum);
            JsonArray prices = new JsonArray();
            for (Map.Entry<Integer, Double> s : sums.entrySet()) prices.add(obj("costUnit", s.getKey(), "costPrice", s.getValue(), "costRemark", null));
            out.add(obj("type", e.getKey(), "isOpen", false, "costList", StubServer.arr(e.getValue()), "costPrice", prices));
        }
        return out;
    }

    /** The service fee (type 1) of these items. */
    static double orderPrice(List<JsonObject> items) {
        double sum = 0;
        for (JsonObject c : items) if (intOf(c, "type", 0) == 1) sum += num(c, "costPrice");
        return sum;
    }

    static JsonObject sell(StubServer.Req r, int sellId) {
        JsonObject s = r.state.sell(sellId);
        if (s == null) throw fail(500, "服务不存在");
        return s;
    }

    static JsonObject product(StubServer.Req r, int id) {
        JsonObject p = r.state.product(id);
        if (p == null) throw fail(500, "产品不存在");
        return p;
    }

    static String tagName(State st, JsonObject p) {
        JsonArray ids = p.getAsJsonArray("tagIds");
        JsonObject t = ids.size() == 0 ? null : st.byId("tags", "id", ids.get(0).getAsString());
        return t == null ? null : str(t, "name");
    }

    static int continentOf(State st, int countryId) {
        for (JsonObject c : objects(st.list("continents")))
            for (JsonObject k : objects(c.get("countries"))) if (intOf(k, "id", -1) == countryId) return intOf(c, "id", 0);
        return 0;
    }
}
