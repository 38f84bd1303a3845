// Part of the stand-in for the app's company server: the former order flow (place an order for a
// project, list, cancel and delete orders, applicant information, material uploads, adviser choice,
// contract link, refunds), its pay requests and pay state by pay serial number (never confirmed
// here) and file uploads. Data under the "formerOrder" key of data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.str;

/**
 * Serves the former order routes from in-memory JSON that it shares with the order centre's
 * routes. Its pay routes only hand back request parameters and never reach Alipay or WeChat Pay,
 * so no route in this file moves a pay step's payStatus off 0.
 */
final class FormerOrderApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        JsonObject data = s.state.data.getAsJsonObject("formerOrder");
        // The dictionaries and agreements these screens ask for join the shared ones in memory.
        JsonObject dicts = s.state.data.getAsJsonObject("dicts");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("dicts").entrySet()) {
            if (!dicts.has(e.getKey())) dicts.add(e.getKey(), e.getValue());
        }
        s.state.data.getAsJsonArray("agreements").addAll(data.getAsJsonArray("agreements"));
        // One store with the order centre's routes (OrderApi): each finds the orders the other places.
        List<JsonObject> orders = s.state.orders;

        s.post("res/order/placeAnOrder", r -> place(r, orders));
        s.post("res/order/getResAllOrder", r -> list(r, orders));
        s.post("res/order/cancelOrder", r -> cancel(r, orders));
        s.post("res/order/applicant/add", r -> applicant(r, orders));
        s.post("res/order/materialUpload", r -> upload(r, orders));
        s.post("res/order/removeMaterial", r -> removeUpload(r, orders));
        s.get("res/order/updateMaterialFlowStatus", r -> flowStatus(r, orders));
        s.post("res/order/adviser/selectAdviser", r -> adviser(r, orders));
        s.get("res/order/applyRefund", r -> refund(r, orders));
        s.get("res/order/cancelRefund", r -> cancelRefund(r, orders));
        s.post("res/esign/getFileSignUrl", r -> contract(r, orders));
        s.get("res/esign/file/{orderNumber}/{flowId}", r -> contractPage(r, orders));
        s.post("resAliPay/aliApppay", r -> aliPay(r, orders));
        s.get("resAliPay/aliPayExample", r -> payState(r, orders));
        s.post("resPay/appWxPay", r -> wxPay(r, orders));
        s.get("resPay/wxPayExample", r -> payState(r, orders));
        s.post("res/file/upload", r -> {
            State.User u = r.user();
            StubServer.Part p = r.part("file");
            String url = r.url(r.state.store(p, u.userId));
            JsonObject o = ok();
            o.addProperty("url", url);
            o.addProperty("fileName", url);
            o.addProperty("originalFilename", p.filename);
            return o;
        });
        s.post("res/file/uploads", FormerOrderApi::uploads);
    }

    // ---- orders ----

    private static JsonObject place(StubServer.Req r, List<JsonObject> orders) {
        State.User u = r.user();
        JsonObject b = r.json();
        JsonObject project = r.state.byId("projects", "subProjectId", str(b, "subProjectId"));
        JsonObject detail = r.state.byId("projectDetails", "subProjectId", str(b, "subProjectId"));
        if (project == null || detail == null) throw fail(500, "项目不存在");
        double sum = num(b, "orderSum");
        if (sum <= 0) throw fail(500, "订单金额有误");
        JsonObject o = new JsonObject();
        long id = r.state.nextId();
        o.addProperty("userId", u.userId);
        o.addProperty("orderNumber", "HX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("orderTime", State.now());
        o.addProperty("projectId", str(b, "projectId"));
        o.addProperty("projectName", str(b, "projectName"));
        o.addProperty("projectNum", str(b, "projectNum"));
        o.addProperty("subProjectId", intOf(project, "subProjectId", 0));
        o.addProperty("subProjectName", str(project, "subProjectName"));
        o.addProperty("subProjectNum", str(b, "subProjectNum"));
        o.addProperty("projectCount", intOf(b, "projectCount", 1));
        o.addProperty("source", intOf(b, "source", 1));
        o.addProperty("orderSumAmount", sum);
        o.addProperty("orderStatus", 0);
        o.addProperty("refundStatus", 0);
        o.addProperty("status", 0);
        String picture = r.url(str(project, "projectPicture1"));
        o.add("grpSubProjectVo", obj("project", obj("projectPicture", picture, "projectPicture4", picture)));
        // The order's steps are its project's flows; a flow with a cost is a pay step in that cost's currency.
        JsonArray flows = new JsonArray(), costs = new JsonArray();
        double price = 0;
        for (JsonObject t : objects(detail.get("flows"))) {
            long fid = r.state.nextId();
            JsonObject f = obj("id", fid, "title", t.get("title"), "explain", t.get("explain"), "sort", flows.size() + 1, "whetherCost", 0,
                    "whetherContract", intOf(t, "whetherContract", 0), "whetherMaterial", t.has("materialList") ? 1 : 0,
                    "materialList", t.has("materialList") ? t.get("materialList").deepCopy() : new JsonArray(), "orderMaterialVoList", new JsonArray());
            for (JsonObject c : objects(t.get("costs"))) {
                f.addProperty("whetherCost", 1);
                f.addProperty("costAmount", str(c, "amount"));
                f.add("unit", c.get("unit"));
                f.addProperty("paySerialNumber", "PS" + fid);
                f.addProperty("payStatus", 0);
                costs.add(ProductApi.costItem(r.state, obj("id", r.state.nextId(), "type", 1, "costName", c.get("costName"), "costPrice", c.get("amount"),
                        "costUnit", c.get("unit"), "chargingObjectId", ProductApi.MAIN, "chargingPartyId", 1, "payTime", t.get("title"), "payRemark", ""), 1));
                price += Math.round(num(c, "amount") * r.state.rate(intOf(c, "unit", 1)));
            }
            for (JsonObject m : objects(f.get("materialList"))) m.addProperty("id", r.state.nextId());
            flows.add(f);
        }
        o.add("orderFlowVoList", flows);
        o.addProperty("flowId", intOf(flows.get(0).getAsJsonObject(), "id", 0));
        // What the order centre's routes read of it: no product or sale option, the project's costs, priced in yuan.
        o.add("orderNo", o.get("orderNumber"));
        o.addProperty("productId", 0);
        o.addProperty("sellId", 0);
        o.addProperty("orderSource", 1);
        o.addProperty("orderPrice", price);
        o.addProperty("applicantName", u.realName != null ? u.realName : u.nickName);
        o.add("charging", StubServer.arr(java.util.Collections.singletonList(
                obj("chargingId", ProductApi.MAIN, "chargingName", r.state.chargingName(ProductApi.MAIN), "chargingNum", 1))));
        o.add("costs", costs);
        for (String k : new String[]{"tasks", "materials", "payments"}) o.add(k, new JsonArray());
        orders.add(o);
        return ok(o);
    }

    /**
     * An order placed in the order centre (OrderApi) gets, once, what these routes read: its number,
     * product name, price and one pay step for that price.
     */
    private static void former(StubServer.Req r, JsonObject o) {
        if (o.has("orderNumber")) return;
        long step = r.state.nextId();
        o.add("orderNumber", o.get("orderNo"));
        o.add("subProjectName", r.state.product(intOf(o, "productId", 0)).get("productName"));
        o.add("orderSumAmount", o.get("orderPrice"));
        o.addProperty("refundStatus", 0);
        o.addProperty("status", 0);
        o.addProperty("flowId", step);
        o.add("orderFlowVoList", StubServer.arr(java.util.Collections.singletonList(obj("id", step, "title", "支付综合服务费", "sort", 1,
                "whetherCost", 1, "whetherContract", 0, "whetherMaterial", 0, "materialList", new JsonArray(), "orderMaterialVoList", new JsonArray(),
                "costAmount", str(o, "orderPrice"), "unit", 1, "paySerialNumber", str(o, "orderNo"), "payStatus", 0))));
    }

    private static List<JsonObject> mine(StubServer.Req r, List<JsonObject> orders) {
        State.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (intOf(orders.get(i), "userId", 0) != u.userId) continue;
            former(r, orders.get(i));
            out.add(orders.get(i));
        }
        return out;
    }

    private static JsonObject order(StubServer.Req r, List<JsonObject> orders, String orderNumber) {
        for (JsonObject o : mine(r, orders)) if (str(o, "orderNumber").equals(orderNumber)) return o;
        throw fail(500, "订单不存在");
    }

    private static JsonObject flow(JsonObject order, int flowId) {
        for (JsonObject f : objects(order.get("orderFlowVoList"))) if (intOf(f, "id", -1) == flowId) return f;
        throw fail(500, "订单流程不存在");
    }

    private static JsonObject flowAnywhere(StubServer.Req r, List<JsonObject> orders, int flowId) {
        for (JsonObject o : mine(r, orders))
            for (JsonObject f : objects(o.get("orderFlowVoList"))) if (intOf(f, "id", -1) == flowId) return f;
        throw fail(500, "订单流程不存在");
    }

    private static JsonObject list(StubServer.Req r, List<JsonObject> orders) {
        JsonObject q = r.reqData();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(r, orders)) {
            if (intOf(o, "status", 0) != intOf(q, "status", 0)) continue; // deleted orders stay hidden
            if (q.has("orderStatus") && intOf(o, "orderStatus", -1) != intOf(q, "orderStatus", -2)) continue;
            if (q.has("refundStatus") && intOf(o, "refundStatus", -1) != intOf(q, "refundStatus", -2)) continue;
            if (q.has("flowId") && intOf(o, "flowId", -1) != intOf(q, "flowId", -2)) continue;
            out.add(o);
        }
        return ok(obj("total", out.size(), "list", StubServer.page(r, out)));
    }

    /** orderStatus 1 cancels an unpaid order; status 1 deletes a cancelled or finished one. */
    private static JsonObject cancel(StubServer.Req r, List<JsonObject> orders) {
        JsonObject b = r.json();
        JsonObject o = order(r, orders, str(b, "orderNumber"));
        if (intOf(b, "orderStatus", 0) == 1) {
            if (intOf(o, "orderStatus", 0) != 0) throw fail(500, "订单当前状态不可取消");
            o.addProperty("orderStatus", 1);
            return okMsg("订单已取消", null);
        }
        if (intOf(b, "status", 0) == 1) {
            int st = intOf(o, "orderStatus", 0);
            if (st != 1 && st != 3) throw fail(500, "订单当前状态不可删除");
            o.addProperty("status", 1);
            return okMsg("订单已删除", null);
        }
        throw fail(500, "请求参数有误");
    }

    private static JsonObject applicant(StubServer.Req r, List<JsonObject> orders) {
        JsonObject b = r.json();
        JsonObject o = order(r, orders, str(b, "orderNumber"));
        if (str(b, "name") == null || !State.isIdCard(str(b, "idCard")) || !State.isPhone(str(b, "phone"))) throw fail(500, "申请人信息不完整");
        JsonObject f = flow(o, intOf(b, "orderFlowId", -1));
        JsonObject applicant = obj("name", str(b, "name"), "idCard", str(b, "idCard"), "phone", str(b, "phone"),
                "passport", str(b, "passport"), "mailAddress", str(b, "mailAddress"), "email", str(b, "email"),
                "wechatNumber", str(b, "wechatNumber"), "qqNumber", str(b, "qqNumber"));
        material(f, intOf(b, "materialId", -1)).add("applicantList", applicant);
        return okMsg("添加成功", null);
    }

    /** The uploaded material entry of this flow for a material of its list, made on first use. */
    private static JsonObject material(JsonObject f, int materialId) {
        boolean listed = false;
        for (JsonObject m : objects(f.get("materialList"))) if (intOf(m, "id", -1) == materialId) listed = true;
        if (!listed) throw fail(500, "资料不存在");
        for (JsonObject m : objects(f.get("orderMaterialVoList"))) if (intOf(m, "materialId", -1) == materialId) return m;
        JsonObject m = obj("materialId", materialId, "reviewedStatus", 0, "reviewedRemark", "", "fileInfoList", new JsonArray());
        f.getAsJsonArray("orderMaterialVoList").add(m);
        return m;
    }

    private static JsonObject upload(StubServer.Req r, List<JsonObject> orders) {
        JsonObject b = r.json();
        String urls = str(b, "urls");
        if (urls == null || urls.trim().isEmpty()) throw fail(500, "请选择要上传的文件");
        JsonObject m = material(flowAnywhere(r, orders, intOf(b, "orderFlowId", -1)), intOf(b, "materialId", -1));
        for (String url : urls.split(",")) if (!url.trim().isEmpty()) m.getAsJsonArray("fileInfoList").add(obj("url", url.trim()));
        m.addProperty("reviewedStatus", 0);
        return okMsg("上传成功", null);
    }

    private static JsonObject removeUpload(StubServer.Req r, List<JsonObject> orders) {
        JsonObject b = r.json();
        JsonObject f = flowAnywhere(r, orders, intOf(b, "orderFlowId", -1));
        int materialId = intOf(b, "materialId", -1);
        JsonArray kept = new JsonArray();
        boolean found = false;
        for (JsonObject m : objects(f.get("orderMaterialVoList"))) {
            if (intOf(m, "materialId", -1) == materialId) found = true; else kept.add(m);
        }
        if (!found) throw fail(500, "暂无已上传的资料");
        f.add("orderMaterialVoList", kept);
        return okMsg("删除成功", null);
    }

    private static JsonObject flowStatus(StubServer.Req r, List<JsonObject> orders) {
        JsonObject f = flowAnywhere(r, orders, r.qInt("orderFlowId", -1));
        if (intOf(f, "whetherMaterial", 0) != 1) throw fail(500, "该流程无需提交资料");
        if (r.q("materialFlowStatus") == null) throw fail(500, "请求参数有误");
        f.addProperty("materialFlowStatus", r.q("materialFlowStatus"));
        return okMsg("操作成功", null);
    }

    private static JsonObject adviser(StubServer.Req r, List<JsonObject> orders) {
        JsonObject o = order(r, orders, r.q("orderNumber"));
        String no = r.q("adviserNo");
        if ("0".equals(no)) { // the customer needs no adviser
            o.remove("adviserNo");
            o.remove("adviserName");
            return okMsg("选择成功", null);
        }
        for (JsonObject a : objects(r.state.list("advisers"))) {
            if (no != null && (no.equals(str(a, "adviserNo")) || no.equals(str(a, "id")))) {
                o.addProperty("adviserNo", no);
                o.addProperty("adviserName", str(a, "name"));
                return okMsg("选择成功", null);
            }
        }
        throw fail(500, "顾问不存在");
    }

    /** refundStatus: 0 none, 1 applied, 4 withdrawn by the customer. */
    private static JsonObject refund(StubServer.Req r, List<JsonObject> orders) {
        JsonObject o = order(r, orders, r.q("orderNumber"));
        String type = r.q("refundType"), cause = r.q("refundCause");
        boolean known = false;
        for (JsonObject d : objects(r.state.dict("grp_order_refund_type"))) if (str(d, "dictValue").equals(type)) known = true;
        if (!known) throw fail(500, "请选择退款原因");
        if (cause == null || cause.trim().isEmpty()) throw fail(500, "请输入退款描述");
        if (intOf(o, "orderStatus", 0) == 1) throw fail(500, "订单已取消，无法申请退款");
        if (intOf(o, "refundStatus", 0) == 1) throw fail(500, "退款申请处理中，请勿重复提交");
        o.addProperty("refundStatus", 1);
        o.addProperty("refundType", type);
        o.addProperty("refundCause", cause.trim());
        o.addProperty("refundTime", State.now());
        return okMsg("申请提交成功", null);
    }

    private static JsonObject cancelRefund(StubServer.Req r, List<JsonObject> orders) {
        JsonObject o = order(r, orders, r.q("orderNumber"));
        if (intOf(o, "refundStatus", 0) != 1) throw fail(500, "暂无可撤销的退款申请");
        o.addProperty("refundStatus", 4);
        return okMsg("已撤销退款申请", null);
    }

    private static JsonObject contract(StubServer.Req r, List<JsonObject> orders) {
        JsonObject b = r.json();
        JsonObject o = order(r, orders, str(b, "orderNumber"));
        JsonObject f = flow(o, intOf(b, "grpOrderFlowId", -1));
        if (intOf(f, "whetherContract", 0) != 1) throw fail(500, "该流程无合同");
        String url = r.url("res/esign/file/" + str(o, "orderNumber") + "/" + str(f, "id"));
        f.addProperty("contractSignUrl", url);
        return ok(obj("shortUrl", url));
    }

    private static Object contractPage(StubServer.Req r, List<JsonObject> orders) {
        JsonObject o = null;
        for (JsonObject x : orders) if (r.param("orderNumber").equals(str(x, "orderNumber"))) o = x;
        if (o == null) throw fail(404, "合同不存在");
        String html = "<html><body><h3>服务合同</h3><p>订单编号：" + str(o, "orderNumber") + "</p><p>项目："
                + str(o, "subProjectName") + "</p><p>金额：¥" + str(o, "orderSumAmount") + "</p></body></html>";
        return new StubServer.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- pay (never confirmed) ----

    private static JsonObject payFlow(StubServer.Req r, List<JsonObject> orders, String serial) {
        for (JsonObject o : mine(r, orders))
            for (JsonObject f : objects(o.get("orderFlowVoList"))) if (serial != null && serial.equals(str(f, "paySerialNumber"))) {
                if (intOf(o, "orderStatus", 0) == 1) throw fail(500, "订单已取消");
                return f;
            }
        throw fail(500, "支付流水不存在");
    }

    private static JsonObject aliPay(StubServer.Req r, List<JsonObject> orders) {
        // The app sends the pay serial number under "orderNum".
        JsonObject f = payFlow(r, orders, r.q("orderNum"));
        JsonObject pay = r.state.data.getAsJsonObject("pay");
        // Unlike an order string that Alipay accepts, this form has no sign, sign_type or
        // biz_content, so the Alipay SDK cannot submit it.
        String form = "app_id=" + str(pay, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no="
                + str(f, "paySerialNumber") + "&total_amount=" + str(f, "costAmount");
        return ok(obj("form", form));
    }

    private static JsonObject wxPay(StubServer.Req r, List<JsonObject> orders) {
        JsonObject f = payFlow(r, orders, r.q("paySerialNumber"));
        JsonObject pay = r.state.data.getAsJsonObject("pay");
        // Here prepayid is made locally rather than issued by WeChat Pay. Both noncestr and sign
        // are random hex, not a signature over the parameters that WeChat Pay would verify.
        return ok(obj("orderNum", str(f, "paySerialNumber"), "appid", str(pay, "wxAppId"), "partnerid", str(pay, "wxPartnerId"),
                "prepayid", "wx" + r.state.nextId(), "noncestr", Long.toHexString(r.state.random.nextLong()),
                "timestamp", System.currentTimeMillis() / 1000, "sign", Long.toHexString(r.state.random.nextLong())));
    }

    /** status "1" paid, "0" unpaid; nothing confirms a payment here. */
    private static JsonObject payState(StubServer.Req r, List<JsonObject> orders) {
        JsonObject f = payFlow(r, orders, r.q("paySerialNumber"));
        String status = String.valueOf(intOf(f, "payStatus", 0));
        return okMsg("1".equals(status) ? "支付成功" : "订单未支付", obj("status", status, "paySerialNumber", str(f, "paySerialNumber")));
    }

    private static JsonObject uploads(StubServer.Req r) {
        State.User u = r.user();
        List<StubServer.Part> parts = new ArrayList<>();
        for (StubServer.Part p : StubServer.Part.parse(r.contentType, r.body)) if ("files".equals(p.name)) parts.add(p);
        if (parts.isEmpty()) throw fail(400, "请选择要上传的文件");
        List<String> urls = new ArrayList<>(), names = new ArrayList<>(), originals = new ArrayList<>();
        for (StubServer.Part p : parts) {
            String path = r.state.store(p, u.userId);
            urls.add(r.url(path));
            names.add(path.substring(path.lastIndexOf('/') + 1));
            originals.add(p.filename);
        }
        JsonObject o = ok();
        o.addProperty("urls", String.join(",", urls));
        o.addProperty("fileNames", String.join(",", urls));
        o.addProperty("newFileNames", String.join(",", names));
        o.addProperty("originalFilenames", String.join(",", originals));
        return o;
    }
}
