// Part of the stand-in for the app's company server: orders (create, list by status, cancel,
// detail, costs, applicants), payment requests (never confirmed here), order service (progress,
// tasks, material uploads and remarks, task fees, bank transfer account and voucher).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StubServer.fail;
import static server.StubServer.intOf;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.ok;
import static server.StubServer.okMsg;
import static server.StubServer.str;

/**
 * Serves the order centre's routes from in-memory JSON: creating, listing and cancelling orders,
 * costs, tasks, transfer vouchers and material uploads. It also seeds the demo account's orders.
 * Pay routes build Alipay and WeChat Pay request parameters locally and record each attempt, but
 * no gateway is contacted.
 */
final class OrderApi implements StubServer.Area {
    static final String P = "center/customer/login/res/app/";
    /** Unpaid orders are cancelled after this long. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    @Override
    public void register(StubServer s) {
        seed(s.state);
        s.get(P + "payOrder/getMyPayOrderCount", OrderApi::counts);
        s.post(P + "payOrder/createOrder", OrderApi::create);
        s.get(P + "payOrder/myPayOrderList", OrderApi::list);
        s.post(P + "payOrder/cancelOrder", OrderApi::cancel);
        s.get(P + "payOrder/getMyCenterPayOrderDetails", r -> ok(detail(r, order(r, r.q("orderNo")))));
        s.get(P + "getCenterOrderCostListApp", OrderApi::costs);
        s.get(P + "getOrderCustomerInfoByOrderNo", OrderApi::applicants);
        s.get(P + "getOrderApplicantCountByOrderNoApp", r -> ok(applicantCount(order(r, r.q("orderNo")))));
        s.get(P + "getOrderDetailByOrderNoApp", OrderApi::serviceDetail);
        s.get(P + "getOrderProgressByOrderNoApp", OrderApi::progress);
        s.get(P + "getOrderTaskListApp", OrderApi::tasks);
        s.get(P + "getTaskDetailTableDataApp", OrderApi::taskTable);

        s.post(P + "resAliPay/aliApppay", r -> pay(r, "alipay", payable(r, order(r, r.q("orderNum")))));
        s.post(P + "resWxPay/appWxPay", r -> pay(r, "wechat", payable(r, order(r, r.q("orderNum")))));
        s.get(P + "resAliPay/aliPayExample", r -> payState(order(r, r.q("orderNum"))));
        s.get(P + "resWxPay/wxPayExample", r -> payState(order(r, r.q("orderNum"))));
        s.post(P + "payOrderFlowCost/createFlowCostOrderApp", OrderApi::createFeeOrder);
        s.post(P + "resAliPay/aliAppPayFlowCost", r -> pay(r, "alipay", feePay(r, r.q("orderNum"))));
        s.post(P + "resWxPay/appWxPayFlowCost", r -> pay(r, "wechat", feePay(r, r.q("orderNum"))));
        s.get(P + "resAliPay/aliPayExampleAppFlowCost", r -> feePayState(r, r.q("orderNum")));
        s.get(P + "resWxPay/wxPayExampleAppFlowCost", r -> feePayState(r, r.q("orderNum")));

        s.get(P + "getOrderTaskCostCustomerApp", OrderApi::taskCosts);
        s.get(P + "getCenterTransferAccountInfoApp", OrderApi::transferAccount);
        s.post(P + "uploadFileFtpOrderApp", r -> {
            State.User u = r.user();
            order(r, r.q("orderNo"));
            StubServer.Part p = r.part("file");
            if (p.bytes.length == 0) throw fail(500, "上传的文件为空");
            return okMsg("上传成功", r.url(r.state.store(p, u.userId)));
        });
        s.post(P + "uploadVoucherApp", OrderApi::voucher);

        s.get(P + "getCustomerUploadChargingObject", OrderApi::materialPeople);
        s.get(P + "getCustomerUploadMaterialData", OrderApi::materialTypes);
        s.get(P + "getMaterialTypeDetail", OrderApi::materialTypeDetail);
        s.post(P + "customerUploadMaterial", OrderApi::uploadMaterial);
        s.post(P + "removeUploadFile", OrderApi::removeMaterialFile);
        s.post(P + "overUploadMaterial", OrderApi::submitMaterials);
        s.post(P + "updateMaterialDesc", r -> {
            JsonObject[] d = detailById(r, intOf(r.json(), "id", -1));
            String remark = str(r.json(), "uploadRemark");
            if (remark == null || remark.trim().length() > 200) throw fail(500, "备注不能超过200字");
            d[2].addProperty("uploadRemark", remark.trim());
            return okMsg("备注已保存", null);
        });
    }

    // ---- creating orders ----

    /** An order of the chosen sale option for the chosen people, with its cost items. */
    static JsonObject newOrder(State st, long userId, JsonObject sell, Map<Integer, Integer> people, JsonObject applicant) {
        JsonObject p = st.productOfSell(intOf(sell, "id", 0));
        JsonArray charging = new JsonArray();
        for (Map.Entry<Integer, Integer> e : people.entrySet())
            if (e.getValue() > 0) charging.add(obj("chargingId", e.getKey(), "chargingName", st.chargingName(e.getKey()), "chargingNum", e.getValue()));
        JsonArray costs = new JsonArray();
        for (JsonObject c : ProductApi.chosen(st, sell, people)) {
            c.add("sourceId", c.get("id"));
            c.addProperty("id", st.nextId());
            c.add("taskId", null);
            c.add("voucher", null);
            costs.add(c);
        }
        String time = State.now();
        JsonObject o = obj("orderNo", "HCX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", st.nextId() % 1000),
                "userId", userId, "productId", p.get("id"), "sellId", sell.get("id"), "orderSource", 1, "orderStatus", 0, "orderTask", 0,
                "orderTime", time, "orderPrice", ProductApi.orderPrice(ProductApi.chosen(st, sell, people)),
                "charging", charging, "costs", costs, "tasks", new JsonArray(), "materials", new JsonArray(), "payments", new JsonArray());
        for (Map.Entry<String, JsonElement> e : applicant.entrySet()) o.add(e.getKey(), e.getValue());
        st.orders.add(o);
        return o;
    }

    private static Object create(StubServer.Req r) {
        State.User u = r.user();
        JsonObject b = r.json();
        JsonObject sell = ProductApi.sell(r, intOf(b, "sellId", -1));
        int productId = intOf(b, "productId", 0);
        if (productId != 0 && productId != intOf(r.state.productOfSell(intOf(sell, "id", 0)), "id", -1)) throw fail(500, "产品与服务不匹配");
        String name = str(b, "applicantName") == null ? "" : str(b, "applicantName").trim();
        String card = str(b, "applicantCard") == null ? "" : str(b, "applicantCard").trim().toUpperCase();
        if (name.isEmpty()) throw fail(500, "申请人姓名不可为空");
        if (!State.isIdCard(card)) throw fail(500, "身份证号不规范，请重新输入");
        Map<Integer, Integer> people = ProductApi.selection(r.state, b.get("centerPayOrderChargingList"));
        for (Integer id : people.keySet())
            if (!sell.getAsJsonArray("charging").contains(new com.google.gson.JsonPrimitive(id))) throw fail(500, "申请人类型不属于该服务");
        if (people.getOrDefault(ProductApi.MAIN, 0) != 1) throw fail(500, "订单必须包含一名主申请人");
        JsonObject o = newOrder(r.state, u.userId, sell, people,
                obj("applicantName", name, "applicantCard", card, "applicantPhone", u.mobilePhone));
        r.state.notice(u, "订单已创建", "订单" + str(o, "orderNo") + "已创建，请在30分钟内完成支付。");
        return okMsg("下单成功", obj("orderNo", o.get("orderNo")));
    }

    /** The demo account's orders from the data file, already in service. */
    private static void seed(State st) {
        for (JsonObject d : objects(st.data.getAsJsonObject("demo").get("orders"))) {
            JsonObject sell = st.sell(intOf(d, "sellId", 0));
            JsonObject o = newOrder(st, st.demoUser.userId, sell, ProductApi.selection(st, d.get("charging")),
                    obj("applicantName", d.get("applicantName"), "applicantCard", d.get("applicantCard"), "applicantPhone", d.get("applicantPhone")));
            for (String k : new String[]{"orderNo", "orderStatus", "orderTask", "orderTime", "effectTime", "transferTime", "mainWriter"}) o.add(k, d.get(k));
            for (JsonObject c : objects(o.get("costs"))) {
                if (d.getAsJsonArray("paidCosts").contains(c.get("sourceId"))) { c.addProperty("status", 2); c.addProperty("writerStatus", 2); }
                for (JsonObject t : objects(d.get("taskCosts"))) if (t.get("from").equals(c.get("sourceId"))) c.add("taskId", t.get("taskId"));
            }
            o.add("tasks", d.get("tasks").deepCopy());
            JsonArray materials = d.get("materials").deepCopy().getAsJsonArray();
            for (JsonObject m : objects(materials))
                for (JsonObject type : types(m))
                    for (JsonObject det : details(type)) {
                        JsonArray files = new JsonArray();
                        if (det.has("files")) for (JsonElement f : det.getAsJsonArray("files")) files.add(obj("id", st.nextId(), "fileUrl", f));
                        det.remove("files");
                        det.add("customerFiles", files);
                    }
            o.add("materials", materials);
        }
    }

    // ---- orders ----

    /** The user's orders, newest first; unpaid ones past the payment window become cancelled. */
    static List<JsonObject> orders(StubServer.Req r) {
        State.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (int i = r.state.orders.size() - 1; i >= 0; i--) {
            JsonObject o = r.state.orders.get(i);
            if (intOf(o, "userId", 0) != u.userId) continue;
            if (intOf(o, "orderStatus", 0) == 0 && System.currentTimeMillis() - State.parse(str(o, "orderTime")) >= PAY_WINDOW_MS) {
                o.addProperty("orderStatus", 1);
                o.addProperty("cancelReason", "超时未支付");
            }
            out.add(o);
        }
        out.sort((a, b) -> str(b, "orderTime").compareTo(str(a, "orderTime")));
        return out;
    }

    static JsonObject order(StubServer.Req r, String orderNo) {
        for (JsonObject o : orders(r)) if (str(o, "orderNo").equals(orderNo)) return o;
        throw fail(500, "订单不存在");
    }

    private static Object counts(StubServer.Req r) {
        int[] n = new int[5];
        for (JsonObject o : orders(r)) n[intOf(o, "orderStatus", 0)]++;
        return ok(obj("waitNum", n[0], "serveNum", n[2], "finishNum", n[3], "refundNum", n[4]));
    }

    /** orderStatus filter of the tabs: 0 unpaid, 1 cancelled, 2 transferring, 3 in service, 4 completed. */
    private static Object list(StubServer.Req r) {
        String tab = r.q("orderStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(r)) {
            int status = intOf(o, "orderStatus", 0), task = intOf(o, "orderTask", 0);
            boolean keep = tab == null || tab.isEmpty()
                    || tab.equals("0") && status == 0 || tab.equals("1") && status == 1
                    || tab.equals("2") && status == 2 && task == 2 || tab.equals("3") && status == 2 && task == 1
                    || tab.equals("4") && status == 3;
            if (keep) rows.add(row(r, o));
        }
        return StubServer.paged(r, rows, "rows");
    }

    private static JsonObject row(StubServer.Req r, JsonObject o) {
        JsonObject d = detail(r, o);
        for (String k : new String[]{"alreadyCost", "centerPayOrderChargingList", "applicantName", "tagName"}) d.remove(k);
        d.add("orderTask", o.get("orderTask"));
        return d;
    }

    private static Object cancel(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        if (intOf(o, "orderStatus", -1) != 0) throw fail(500, "当前订单状态不可取消");
        o.addProperty("orderStatus", 1);
        o.addProperty("cancelReason", "用户取消");
        r.state.notice(r.user(), "订单已取消", "订单" + str(o, "orderNo") + "已取消。");
        return okMsg("订单已取消", null);
    }

    /**
     * {product, sell} of an order; an order placed for a project (FormerOrderApi) has neither, and
     * its project stands in for them.
     */
    static JsonObject[] productAndSell(StubServer.Req r, JsonObject o) {
        JsonObject p = r.state.product(intOf(o, "productId", 0));
        if (p != null) return new JsonObject[]{p, r.state.sell(intOf(o, "sellId", 0))};
        JsonObject project = r.state.byId("projects", "subProjectId", str(o, "subProjectId"));
        return new JsonObject[]{obj("productName", o.get("subProjectName"), "countryId", project.get("countryId"), "tagIds", new JsonArray()),
                obj("sellProductName", o.get("projectName"))};
    }

    static JsonObject detail(StubServer.Req r, JsonObject o) {
        JsonObject[] ps = productAndSell(r, o);
        JsonObject p = ps[0], sell = ps[1];
        JsonObject country = r.state.country(intOf(p, "countryId", 0));
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject c : objects(o.get("costs"))) if (intOf(c, "status", 1) == 2) paid.add(c);
        return obj("orderNo", o.get("orderNo"), "productId", o.get("productId"), "productName", p.get("productName"),
                "sellId", o.get("sellId"), "sellName", sell.get("sellProductName"), "orderStatus", o.get("orderStatus"),
                "orderSource", o.get("orderSource"), "orderCostName", "综合服务费", "orderPrice", o.get("orderPrice"),
                "costAll", sums(objects(o.get("costs"))), "alreadyCost", sums(paid), "countryLogo", r.url(str(country, "countryLogo")),
                "orderTime", o.get("orderTime"), "tagName", ProductApi.tagName(r.state, p), "applicantName", o.get("applicantName"),
                "centerPayOrderChargingList", o.get("charging"));
    }

    /** Totals per currency: [{costUnit, costPrice}]. */
    private static JsonArray sums(List<JsonObject> costs) {
        Map<Integer, Double> m = new TreeMap<>();
        for (JsonObject c : costs) m.merge(intOf(c, "costUnit", 1), num(c, "costPrice"), Double::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Double> e : m.entrySet()) out.add(obj("costUnit", e.getKey(), "costPrice", e.getValue()));
        return out;
    }

    private static Object costs(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        String party = r.q("chargingPartyId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : objects(o.get("costs"))) if (party == null || party.equals(str(c, "chargingPartyId"))) items.add(c);
        return ok(ProductApi.groups(items));
    }

    private static Object applicants(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        String card = str(o, "applicantCard");
        int sexDigit = card.charAt(16) - '0';
        JsonArray out = new JsonArray();
        out.add(obj("applicantTypeName", "主申请人", "applicantName", o.get("applicantName"), "applicantCard", card,
                "sex", sexDigit % 2 == 1 ? 0 : 1, "passport", "", "city", "", "applicantEmail", "", "remark", "", "address", "", "isOpen", false));
        for (JsonObject c : objects(o.get("charging"))) {
            if (intOf(c, "chargingId", 0) == ProductApi.MAIN) continue;
            for (int i = 0; i < intOf(c, "chargingNum", 0); i++)
                out.add(obj("applicantTypeName", c.get("chargingName"), "applicantName", "待补充", "applicantCard", "", "sex", null,
                        "passport", "", "city", "", "applicantEmail", "", "remark", "", "address", "", "isOpen", false));
        }
        return ok(out);
    }

    private static int applicantCount(JsonObject o) {
        int n = 0;
        for (JsonObject c : objects(o.get("charging"))) n += intOf(c, "chargingNum", 0);
        return n;
    }

    private static Object serviceDetail(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        State.User u = r.user();
        JsonObject p = r.state.product(intOf(o, "productId", 0));
        return ok(obj("customerName", u.realName != null ? u.realName : u.nickName, "customerPhone", u.mobilePhone,
                "orderNo", o.get("orderNo"), "productId", o.get("productId"), "productName", p.get("productName"),
                "productSellName", r.state.sell(intOf(o, "sellId", 0)).get("sellProductName"), "orderSource", o.get("orderSource"),
                "customerCurrentAdviser", o.get("mainWriter"), "mainWriter", o.get("mainWriter"), "orderCreateTime", o.get("orderTime"),
                "orderTransferTime", o.get("transferTime"), "effectTime", o.get("effectTime")));
    }

    private static Object progress(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        int doneTasks = 0, paidCosts = 0;
        for (JsonObject t : objects(o.get("tasks"))) if (intOf(t, "taskStatus", 0) == 3) doneTasks++;
        for (JsonObject c : objects(o.get("costs"))) if (intOf(c, "writerStatus", 0) == 2) paidCosts++;
        return ok(obj("orderNo", o.get("orderNo"), "overTaskNum", doneTasks, "allTaskNum", o.getAsJsonArray("tasks").size(),
                "overCostNum", paidCosts, "allCostNum", o.getAsJsonArray("costs").size(), "transferTime", o.get("transferTime"),
                "orderSubmitTime", State.parse(str(o, "orderTime"))));
    }

    private static Object tasks(StubServer.Req r) {
        JsonObject o = order(r, r.q("orderNo"));
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonObject t : objects(o.get("tasks"))) {
            long left = State.parse(str(t, "endTime")) - System.currentTimeMillis();
            out.add(obj("id", t.get("writerTaskId"), "writerTaskId", t.get("writerTaskId"), "title", t.get("title"), "sort", ++sort,
                    "taskObject", t.get("taskObject"), "taskNode", t.get("taskNode"), "taskStatus", t.get("taskStatus"),
                    "startTime", t.get("startTime"), "endTime", t.get("endTime"), "expirationTime", t.get("endTime"), "taskRemark", "",
                    "hasCostStatus", taskCostItems(o, intOf(t, "writerTaskId", 0)).isEmpty() ? 0 : 1,
                    "surplusDay", left > 0 ? (int) (left / 86400000L) : 0));
        }
        return ok(out);
    }

    /** The form of a form task; data is null for other tasks. */
    private static Object taskTable(StubServer.Req r) {
        int id = r.qInt("writerTaskId", -1);
        JsonObject t = task(r, id)[1];
        JsonObject table = t.getAsJsonObject("table");
        if (table == null) return ok(null);
        return ok(obj("detailTableId", table.get("detailTableId"), "tableName", table.get("tableName"), "status", table.get("status"),
                "writer", null, "writeTime", null, "writerTaskId", id));
    }

    /** {order, task} for a task of the user's orders. */
    private static JsonObject[] task(StubServer.Req r, int writerTaskId) {
        for (JsonObject o : orders(r))
            for (JsonObject t : objects(o.get("tasks"))) if (intOf(t, "writerTaskId", -1) == writerTaskId) return new JsonObject[]{o, t};
        throw fail(500, "任务不存在");
    }

    // ---- payments: requests are answered, no payment is ever confirmed ----

    private static JsonObject payable(StubServer.Req r, JsonObject o) {
        if (intOf(o, "orderStatus", -1) != 0) throw fail(500, "订单已取消或已支付，无法发起支付");
        return obj("order", o, "payNo", o.get("orderNo"), "amount", o.get("orderPrice"), "subject", productAndSell(r, o)[1].get("sellProductName"));
    }

    /** Alipay order string or WeChat pay parameters for {order, payNo, amount, subject}; the attempt is recorded. */
    private static Object pay(StubServer.Req r, String channel, JsonObject what) {
        JsonObject o = what.getAsJsonObject("order");
        JsonObject conf = r.state.data.getAsJsonObject("pay");
        String tradeNo = str(what, "payNo") + "P" + r.state.nextId();
        String amount = String.format("%.2f", num(what, "amount"));
        o.getAsJsonArray("payments").add(obj("channel", channel, "tradeNo", tradeNo, "amount", amount, "time", State.now(), "paid", false));
        if (channel.equals("alipay")) {
            String biz = obj("out_trade_no", tradeNo, "total_amount", amount, "subject", what.get("subject"), "product_code", "QUICK_MSECURITY_PAY").toString();
            String form = "app_id=" + str(conf, "alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(State.now()) + "&version=1.0";
            // The sign here is a hex SHA-256 of the unsigned form. It is not the base64
            // SHA256withRSA signature that sign_type=RSA2 announces, so Alipay would reject this
            // string.
            return ok(obj("form", form + "&sign=" + enc(sha256(form))));
        }
        long ts = System.currentTimeMillis() / 1000;
        String nonce = Long.toHexString(r.state.random.nextLong());
        // The prepayid comes from a hash of the trade number rather than from a WeChat Pay unified
        // order, so the WeChat client would not recognise it.
        String prepay = "wx" + sha256(tradeNo).substring(0, 30);
        // WeChat Pay signs these parameters with the merchant's API key using MD5 or HMAC-SHA256.
        // Here the sign is an unkeyed SHA-256 cut to 32 characters, so it would not pass WeChat's
        // check.
        String sign = sha256("appid=" + str(conf, "wxAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + str(conf, "wxPartnerId")
                + "&prepayid=" + prepay + "&timestamp=" + ts).substring(0, 32).toUpperCase();
        return ok(obj("orderNum", tradeNo, "appid", str(conf, "wxAppId"), "partnerid", str(conf, "wxPartnerId"), "prepayid", prepay,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign));
    }

    private static Object payState(JsonObject o) {
        if (intOf(o, "orderStatus", 0) < 2) throw fail(500, "订单未支付");
        return ok(1);
    }

    private static Object createFeeOrder(StubServer.Req r) {
        JsonObject b = r.json();
        JsonObject o = order(r, str(b, "orderNo"));
        JsonObject c = cost(o, intOf(b, "orderCostId", -1));
        if (c == null || intOf(c, "taskId", -1) != intOf(b, "writerTaskId", -2)) throw fail(500, "费用不存在");
        if (intOf(c, "writerStatus", 0) != 0) throw fail(500, "该费用已支付或正在确认中");
        String payNo = "FC" + r.state.nextId();
        if (!o.has("feePays")) o.add("feePays", new JsonArray());
        o.getAsJsonArray("feePays").add(obj("payNo", payNo, "costId", c.get("id"), "time", State.now()));
        JsonObject p = r.state.product(intOf(o, "productId", 0));
        return ok(obj("orderNo", payNo, "countryLogo", r.url(str(r.state.country(intOf(p, "countryId", 0)), "countryLogo")),
                "productName", p.get("productName"), "sellName", r.state.sell(intOf(o, "sellId", 0)).get("sellProductName"),
                "orderTime", State.now(), "applicantName", o.get("applicantName"), "tagName", ProductApi.tagName(r.state, p),
                "orderPrice", rmb(r.state, c), "orderSource", o.get("orderSource"), "centerPayOrderChargingList", o.get("charging")));
    }

    /** {order, cost} of a fee payment number. */
    private static JsonObject[] feeOrder(StubServer.Req r, String payNo) {
        for (JsonObject o : orders(r))
            for (JsonObject f : objects(o.get("feePays"))) if (str(f, "payNo").equals(payNo)) return new JsonObject[]{o, cost(o, intOf(f, "costId", -1))};
        throw fail(500, "支付单不存在");
    }

    private static JsonObject feePay(StubServer.Req r, String payNo) {
        JsonObject[] oc = feeOrder(r, payNo);
        if (intOf(oc[1], "writerStatus", 0) != 0) throw fail(500, "该费用已支付或正在确认中");
        return obj("order", oc[0], "payNo", payNo, "amount", rmb(r.state, oc[1]), "subject", oc[1].get("costName"));
    }

    private static Object feePayState(StubServer.Req r, String payNo) {
        if (intOf(feeOrder(r, payNo)[1], "writerStatus", 0) != 2) throw fail(500, "费用未支付");
        return ok(1);
    }

    // ---- task fees and bank transfer ----

    private static List<JsonObject> taskCostItems(JsonObject o, int writerTaskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(o.get("costs"))) if (intOf(c, "taskId", -1) == writerTaskId) out.add(c);
        return out;
    }

    private static Object taskCosts(StubServer.Req r) {
        int id = r.qInt("writerTaskId", -1);
        JsonObject o = r.q("orderNo") != null ? order(r, r.q("orderNo")) : task(r, id)[0];
        Map<Integer, JsonArray> byType = new TreeMap<>();
        Map<Integer, Double> totals = new TreeMap<>();
        for (JsonObject c : taskCostItems(o, id)) {
            JsonObject party = r.state.byId("chargingParties", "id", str(c, "chargingPartyId"));
            JsonObject item = c.deepCopy();
            item.addProperty("isRmb", intOf(c, "costUnit", 1) == 1 ? 1 : 2);
            item.addProperty("rate", r.state.rate(intOf(c, "costUnit", 1)));
            item.add("orderPrice", c.get("costPrice")); // in the fee's own currency, as the list shows it
            item.addProperty("tollType", intOf(c, "chargingPartyId", 1) == 1 ? 1 : 2);
            item.add("receipt", party == null ? null : party.get("receipt"));
            item.add("orderNo", o.get("orderNo"));
            byType.computeIfAbsent(intOf(c, "type", 1), k -> new JsonArray()).add(item);
            totals.merge(intOf(c, "type", 1), rmb(r.state, c), Double::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byType.entrySet())
            out.add(obj("type", e.getKey(), "costList", e.getValue(), "costNum", e.getValue().size(), "costPrice", totals.get(e.getKey())));
        return ok(out);
    }

    private static Object transferAccount(StubServer.Req r) {
        JsonObject c = costById(r, r.qInt("costId", -1));
        JsonObject party = r.state.byId("chargingParties", "id", str(c, "chargingPartyId"));
        if (party == null) throw fail(500, "收款账户不存在");
        JsonObject out = party.deepCopy();
        out.add("chargingPartyId", party.get("id"));
        return ok(out);
    }

    /** A transfer voucher; a fee whose account needs a receipt (receipt 1) requires one. */
    private static Object voucher(StubServer.Req r) {
        JsonObject c = costById(r, intOf(r.json(), "id", -1));
        if (intOf(c, "writerStatus", 0) != 0) throw fail(500, "该费用已支付或正在确认中");
        JsonObject party = r.state.byId("chargingParties", "id", str(c, "chargingPartyId"));
        String voucher = str(r.json(), "voucher");
        if (intOf(party, "receipt", 2) == 1 && (voucher == null || voucher.isEmpty())) throw fail(500, "请上传凭证");
        c.addProperty("writerStatus", 1);
        c.addProperty("voucher", voucher);
        return okMsg("提交成功，等待财务确认", null);
    }

    private static JsonObject cost(JsonObject o, int costId) {
        for (JsonObject c : objects(o.get("costs"))) if (intOf(c, "id", -1) == costId) return c;
        return null;
    }

    private static JsonObject costById(StubServer.Req r, int costId) {
        for (JsonObject o : orders(r)) {
            JsonObject c = cost(o, costId);
            if (c != null) return c;
        }
        throw fail(500, "费用不存在");
    }

    /** The cost in whole yuan at the data file's rate. */
    private static double rmb(State st, JsonObject c) {
        return Math.round(num(c, "costPrice") * st.rate(intOf(c, "costUnit", 1)));
    }

    // ---- materials ----

    static List<JsonObject> types(JsonObject material) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : objects(material.get("categories"))) out.addAll(objects(cat.get("types")));
        return out;
    }

    static List<JsonObject> details(JsonObject type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : objects(type.get("stages"))) out.addAll(objects(st.get("details")));
        return out;
    }

    private static List<JsonObject> materials(StubServer.Req r, int writerTaskId) {
        JsonObject o = task(r, writerTaskId)[0];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(o.get("materials"))) if (intOf(m, "writerTaskId", -1) == writerTaskId) out.add(m);
        return out;
    }

    private static Object materialPeople(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : materials(r, r.qInt("writerTaskId", -1))) {
            int done = 0;
            for (JsonObject t : types(m)) if (complete(t)) done++;
            out.add(obj("id", m.get("chargingObjectId"), "name", m.get("name"), "writerTaskMaterialNum", types(m).size(),
                    "writerTaskMaterialUploadNum", done, "sel", false));
        }
        return ok(out);
    }

    /** Categories with their material types and counts; uploadStatus 1 marks a type with a rejected item. */
    private static Object materialTypes(StubServer.Req r) {
        int person = r.qInt("chargingObjectId", -1);
        JsonArray out = new JsonArray();
        for (JsonObject m : materials(r, r.qInt("writerTaskId", -1))) {
            if (intOf(m, "chargingObjectId", -2) != person) continue;
            for (JsonObject cat : objects(m.get("categories"))) {
                JsonArray children = new JsonArray();
                for (JsonObject t : objects(cat.get("types"))) {
                    int uploaded = 0, passed = 0, rejected = 0;
                    for (JsonObject d : details(t)) {
                        if (d.getAsJsonArray("customerFiles").size() > 0) uploaded++;
                        int check = intOf(d, "checkStatus", 0);
                        if (check == 1) passed++;
                        if (check == 2) rejected++;
                    }
                    children.add(obj("id", t.get("id"), "name", t.get("name"), "chargingObjectId", person, "chargingObjectName", m.get("name"),
                            "materialTypeFileNum", details(t).size(), "uploadNum", uploaded, "materialTypeCheckNum", passed,
                            "uploadStatus", rejected > 0 ? 1 : 0, "checkStatus", passed == details(t).size() ? 1 : 0));
                }
                out.add(obj("id", cat.get("id"), "name", cat.get("name"), "children", children));
            }
        }
        return ok(out);
    }

    /** {order, type} for a material type of the user's orders. */
    private static JsonObject[] typeById(StubServer.Req r, int typeId) {
        for (JsonObject o : orders(r))
            for (JsonObject m : objects(o.get("materials")))
                for (JsonObject t : types(m)) if (intOf(t, "id", -1) == typeId) return new JsonObject[]{o, t};
        throw fail(500, "材料类型不存在");
    }

    /** {order, type, detail} for a material item of the user's orders. */
    private static JsonObject[] detailById(StubServer.Req r, int detailId) {
        for (JsonObject o : orders(r))
            for (JsonObject m : objects(o.get("materials")))
                for (JsonObject t : types(m))
                    for (JsonObject d : details(t)) if (intOf(d, "id", -1) == detailId) return new JsonObject[]{o, t, d};
        throw fail(500, "材料不存在");
    }

    private static boolean complete(JsonObject type) {
        for (JsonObject d : details(type)) if (d.getAsJsonArray("customerFiles").size() == 0) return false;
        return true;
    }

    private static Object materialTypeDetail(StubServer.Req r) {
        JsonObject t = typeById(r, r.qInt("materialTypeId", -1))[1];
        JsonArray stages = new JsonArray();
        for (JsonObject st : objects(t.get("stages"))) {
            JsonArray list = new JsonArray();
            for (JsonObject d : objects(st.get("details"))) {
                JsonObject item = d.deepCopy();
                JsonArray files = new JsonArray();
                for (JsonObject f : objects(d.get("customerFiles"))) files.add(obj("id", f.get("id"), "fileUrl", r.url(str(f, "fileUrl"))));
                item.add("customerFiles", files);
                item.addProperty("typeDetailUrl", r.url("static/sample/" + str(d, "id") + ".png"));
                if (!item.has("checkStatus")) item.addProperty("checkStatus", 0);
                list.add(item);
            }
            stages.add(obj("stageName", st.get("stageName"), "materialDetailList", list));
        }
        return ok(obj("id", t.get("id"), "name", t.get("name"), "uploadStatus", t.has("submitted") ? 1 : 0,
                "centerWriterTaskMaterialTypeStageList", stages));
    }

    /** Adds a file to a material item within its upload limit; a new file puts the item back to review. */
    private static Object uploadMaterial(StubServer.Req r) {
        JsonObject[] otd = detailById(r, r.qInt("typeDetailId", -1));
        JsonObject d = otd[2];
        if (otd[1].has("submitted")) throw fail(500, "材料已提交，不能再上传");
        if (intOf(d, "checkStatus", 0) == 1) throw fail(500, "该材料已审核通过");
        int have = d.getAsJsonArray("customerFiles").size(), type = intOf(d, "maxUploadType", 3);
        if (type == 1 && have >= 1 || type == 2 && have >= intOf(d, "maxUploadNum", 1)) throw fail(500, "已达到该材料的上传数量上限");
        StubServer.Part p = r.part("file");
        if (p.bytes.length == 0) throw fail(500, "上传的文件为空");
        String url = r.state.store(p, r.user().userId);
        d.getAsJsonArray("customerFiles").add(obj("id", Long.parseLong(url.split("/")[1]), "fileUrl", url));
        d.addProperty("checkStatus", 0);
        d.remove("checkReason");
        return okMsg("上传成功", null);
    }

    private static Object removeMaterialFile(StubServer.Req r) {
        int fileId = r.qInt("id", -1);
        for (JsonObject o : orders(r))
            for (JsonObject m : objects(o.get("materials")))
                for (JsonObject t : types(m))
                    for (JsonObject d : details(t)) {
                        JsonArray files = d.getAsJsonArray("customerFiles");
                        for (int i = 0; i < files.size(); i++) {
                            if (intOf(files.get(i).getAsJsonObject(), "id", -1) != fileId) continue;
                            if (t.has("submitted") || intOf(d, "checkStatus", 0) == 1) throw fail(500, "当前状态不可删除文件");
                            files.remove(i);
                            d.addProperty("checkStatus", 0);
                            return okMsg("删除成功", null);
                        }
                    }
        throw fail(500, "文件不存在");
    }

    /** Body {materialTypeId}: hands the type in for review once every item has a file. */
    private static Object submitMaterials(StubServer.Req r) {
        JsonObject t = typeById(r, intOf(r.json(), "materialTypeId", intOf(r.json(), "id", -1)))[1];
        if (!complete(t)) throw fail(500, "请先上传全部材料");
        t.addProperty("submitted", State.now());
        return okMsg("材料已提交，等待审核", null);
    }

    // ---- helpers ----

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
