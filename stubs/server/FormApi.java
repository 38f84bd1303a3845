// Part of the stand-in for the app's company server: evaluation forms of a task. The EB-1A form
// (tabs of a detail table, saved and returned per user and task, then submitted) and the detail
// forms (a menu of tables per form, each table's rows saved and returned per user and task).
package server;

import static server.StubServer.arr;
import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FormApi implements StubServer.Area {
    private static final String P = "center/customer/login/res/";

    /** What one server remembers of the forms. */
    private static final class Store {
        /** "user/task/tab" -> saved rows of that tab. */
        final Map<String, JsonArray> rows = new HashMap<>();
        /** "user/task" of the submitted forms. */
        final Set<String> submitted = new HashSet<>();
    }

    @Override
    public void register(StubServer s) {
        Store st = new Store();
        s.get(P + "getDetailTabData", r -> detailTabData(st, r));
        s.post(P + "app/saveDetailTabDataApp", r -> save(st, r, eb1aTab(r.state, r.json())));
        s.post(P + "app/accomplishDetailTabDataApp", r -> accomplish(st, r));
        s.get(P + "getDetailFormMenuList", r -> menuList(r));
        s.get(P + "getDetailFormDetailData", r -> formDetail(st, r));
        s.post(P + "saveDetailTabDataCommonPc", r -> save(st, r, formMenu(r.state, intOf(r.json(), "tabCatalogueId", -1))));
    }

    // ---- the EB-1A form: its tabs with the rows saved for the task ----

    private static Object detailTabData(Store st, StubServer.Req r) {
        State.User u = r.user();
        String task = task(r.q("writerTaskId"));
        JsonArray tabs = r.state.data.getAsJsonObject("eb1aTables").getAsJsonArray(String.valueOf(r.qInt("detailTableId", -1)));
        if (tabs == null) throw fail(500, "表格不存在");
        JsonArray out = new JsonArray();
        for (JsonObject tab : objects(tabs)) {
            JsonArray saved = st.rows.get(key(u, task, intOf(tab, "id", -1)));
            out.add(obj("id", tab.get("id"), "catalogueTitle", tab.get("catalogueTitle"),
                    "objectData", saved == null ? new JsonArray() : saved.deepCopy()));
        }
        return ok(out);
    }

    /** The EB-1A tab that a save names; refused when no detail table has it. */
    private static JsonObject eb1aTab(State state, JsonObject body) {
        int id = intOf(body, "tabCatalogueId", -1);
        for (Map.Entry<String, JsonElement> t : state.data.getAsJsonObject("eb1aTables").entrySet())
            for (JsonObject tab : objects(t.getValue())) if (intOf(tab, "id", -2) == id) return tab;
        throw fail(500, "表格栏目不存在");
    }

    /** Marks the task's form as submitted; refused while nothing has been saved for it. */
    private static Object accomplish(Store st, StubServer.Req r) {
        State.User u = r.user();
        String task = task(r.q("writerTaskId"));
        boolean any = false;
        for (Map.Entry<String, JsonArray> e : st.rows.entrySet())
            if (e.getKey().startsWith(u.userId + "/" + task + "/") && e.getValue().size() > 0) any = true;
        if (!any) throw fail(500, "表格尚未填写，请先填写并保存");
        if (!st.submitted.add(u.userId + "/" + task)) throw fail(500, "表格已提交，请勿重复提交");
        // The task's form on the user's order now reads as done.
        for (JsonObject o : r.state.orders)
            if (intOf(o, "userId", -1) == u.userId)
                for (JsonObject t : objects(o.get("tasks")))
                    if (task.equals(str(t, "writerTaskId")) && t.has("table")) t.getAsJsonObject("table").addProperty("status", 1);
        return okMsg("提交成功", null);
    }

    // ---- detail forms: the menu of tables and each table's rows ----

    private static Object menuList(StubServer.Req r) {
        r.user();
        JsonArray groups = r.state.data.getAsJsonObject("detailForms").getAsJsonArray(String.valueOf(r.q("detailFormId")));
        if (groups == null) throw fail(500, "表格不存在");
        return ok(groups.deepCopy());
    }

    private static Object formDetail(Store st, StubServer.Req r) {
        State.User u = r.user();
        String task = task(r.q("writerTaskId"));
        JsonObject menu = formMenu(r.state, r.qInt("detailFormMenuId", -1));
        JsonArray saved = st.rows.get(key(u, task, intOf(menu, "id", -1)));
        return ok(obj("tabDataJsonObject", saved == null ? new JsonArray() : saved.deepCopy()));
    }

    /** The menu entry (one table) with this id in any detail form; refused when there is none. */
    private static JsonObject formMenu(State state, int id) {
        for (Map.Entry<String, JsonElement> f : state.data.getAsJsonObject("detailForms").entrySet())
            for (JsonObject group : objects(f.getValue()))
                for (JsonObject child : objects(group.get("children"))) if (intOf(child, "id", -2) == id) return child;
        throw fail(500, "表格栏目不存在");
    }

    // ---- saving a tab or table: {tabCatalogueId, writerTaskId, objectData} ----

    private static Object save(Store st, StubServer.Req r, JsonObject tab) {
        State.User u = r.user();
        JsonObject b = r.json();
        String task = task(str(b, "writerTaskId"));
        if (st.submitted.contains(u.userId + "/" + task)) throw fail(500, "表格已提交，不可修改");
        JsonElement rows = b.get("objectData");
        if (rows == null || !rows.isJsonArray()) throw fail(500, "请填写表格内容");
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement row : rows.getAsJsonArray()) if (row.isJsonObject() && row.getAsJsonObject().size() > 0) kept.add(row);
        st.rows.put(key(u, task, intOf(tab, "id", -1)), arr(kept));
        return okMsg("保存成功", null);
    }

    /** A task id as sent; refused when it is not a positive number. */
    private static String task(String writerTaskId) {
        try {
            long id = Long.parseLong(writerTaskId == null ? "" : writerTaskId.trim());
            if (id > 0) return String.valueOf(id);
        } catch (NumberFormatException e) {
            // refused below
        }
        throw fail(500, "任务不存在");
    }

    private static String key(State.User u, String task, int tab) { return u.userId + "/" + task + "/" + tab; }
}
