// Part of the stand-in for the app's company server: the order service's extra data. The routes of
// the order service (progress, tasks, materials, task fees, transfer account, vouchers) are in
// OrderApi; this area adds the task fees of data.json's "serviceTaskFees" to the demo orders, so
// that a task also has a fee paid to the company's own account (bank transfer with a voucher).
package server;

import com.google.gson.JsonObject;

import static server.StubServer.objects;
import static server.StubServer.str;

final class ServiceApi implements StubServer.Area {
    @Override
    public void register(StubServer s) {
        State st = s.state;
        for (JsonObject fee : objects(st.data.get("serviceTaskFees"))) {
            for (JsonObject o : st.orders) {
                if (!str(o, "orderNo").equals(str(fee, "orderNo"))) continue;
                JsonObject c = ProductApi.costItem(st, fee, 1);
                c.addProperty("id", st.nextId());
                c.add("taskId", fee.get("taskId"));
                c.add("voucher", null);
                o.getAsJsonArray("costs").add(c);
            }
        }
    }
}
