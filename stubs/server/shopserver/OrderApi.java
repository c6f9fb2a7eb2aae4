// Stand-in for the app's shop server (the real PHP server can't be had here): the store's orders.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static shopserver.ShopData.str;

/**
 * Orders of the calling store ("orders" in seed.json; status 1 待付款, 2 待发货, 3 已发货, 4 已完成,
 * 5 已关闭, 6 退款中, 7 已收货; shipping_method "selffetch" with a selffetch_code for self-pickup):
 * list, detail, change price, remark, cancel, ship by express or courier ("couriers"; packages keep
 * their tracking events), assignment to a physical store, the status buttons, returns ("returns"),
 * the write-offs (c=order: self-pickup selffetch_code, reservation_code, virtual "cards" by
 * write_off_code) and the store's delivery methods ("delivery_methods").
 * An order product's id (pigcms_id / order_product_id) is the order id followed by its
 * two-digit position, e.g. "601" for the first product of order 6.
 */
public class OrderApi {

    /** Orders per page of order_list. */
    static final int PAGE_SIZE = 5;

    private static final String[] STATUS_TXT = {"临时订单", "待付款", "待发货", "已发货", "已完成", "已关闭", "退款中", "已收货"};

    static void register(Routes r) {
        r.user("store_user", "order_list", OrderApi::list);
        r.user("store_user", "order_info", OrderApi::detail);
        r.user("store_user", "detail_json", OrderApi::priceInfo);
        r.user("store_user", "order_chg_price", OrderApi::changePrice);
        r.user("store_user", "order_save_bak", OrderApi::saveBak);
        r.user("store_user", "cancel_order", OrderApi::cancel);
        r.user("store_user", "selffetch_status", (req, data) -> move(req, data, "2", "7", "已标记为已自提"));
        r.user("store_user", "receive_time", (req, data) -> move(req, data, "1", "2", "已确认收款"));
        r.user("store_user", "complete_status", OrderApi::complete);
        r.user("store_user", "package_product", OrderApi::packageProducts);
        r.user("store_user", "create_package", OrderApi::createPackage);
        r.user("express", "", OrderApi::trace);
        r.user("store_user", "new_return_detail", OrderApi::returnDetail);
        r.user("store_user", "return_save", OrderApi::returnSave);
        r.user("order", "selffetch_order_info", OrderApi::selffetchInfo);
        r.user("order", "confirm_selffetch", OrderApi::confirmSelffetch);
        r.user("store_user", "get_merchant_permission", OrderApi::permission);
        r.user("store_user", "package_product_phy", OrderApi::courierForm);
        r.user("store_user", "package_product_physical", OrderApi::physicalForm);
        r.user("store_user", "select_substore", OrderApi::selectSubstore);
        r.user("store_user", "product_physical_save", OrderApi::physicalSave);
        r.user("order", "write_off_info", OrderApi::writeOffInfo);
        r.user("store_user", "setting_config", OrderApi::deliveryMethods);
        r.user("order", "reservation_verification_info", OrderApi::reservationInfo);
        r.user("order", "reservation_verification", OrderApi::reservationVerify);
        r.user("order", "reservation_manage_info", OrderApi::reservationSummary);
        r.user("order", "reservation_verified_order", OrderApi::reservationsVerified);
        r.user("order", "confirm_write_off", OrderApi::confirmWriteOff);
    }

    /** {orders: [OrderVo], next_page}: the store's orders by status, type and search field, newest first. */
    private static Object list(Request req, ShopData data) {
        String storeId = req.param("store_id");
        String status = req.param("status");
        String type = req.param("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean statusOk = status.isEmpty() ? !"0".equals(str(o, "status")) : status.equals("tmp") ? "0".equals(str(o, "status")) : status.equals(str(o, "status"));
            if (storeId.equals(str(o, "store_id")) && statusOk && (type.isEmpty() || type.equals(str(o, "type")))
                    && str(o, "address_user").contains(req.param("user")) && str(o, "address_tel").contains(req.param("tel"))
                    && str(o, "order_no").contains(req.param("order_no"))) {
                found.add(0, o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject o = found.get(i);
            JsonObject vo = new JsonObject();
            for (String k : new String[] {"order_id", "order_no", "status", "add_time", "address_tel", "bak", "postage", "total"}) {
                vo.addProperty(k, str(o, k));
            }
            int num = 0;
            JsonArray products = new JsonArray();
            for (JsonElement p : o.getAsJsonArray("products")) {
                num += Integer.parseInt(str(p.getAsJsonObject(), "quantity"));
                JsonObject pv = new JsonObject();
                pv.addProperty("name", str(p.getAsJsonObject(), "name"));
                pv.addProperty("image", str(p.getAsJsonObject(), "image"));
                pv.addProperty("is_reservation", o.has("reservation_code") ? 1 : 0);
                products.add(pv);
            }
            vo.addProperty("pro_num", String.valueOf(num));
            vo.add("products", products);
            orders.add(vo);
        }
        JsonObject msg = new JsonObject();
        msg.add("orders", orders);
        msg.addProperty("next_page", page * PAGE_SIZE < found.size());
        return msg;
    }

    /**
     * {order, btns, products, packages, presale_products, pre_presale_products, order_peerpay_list}; the stored
     * payment_method (weixin when absent; offline offers 确认收款, peerpay lists the order's peerpay_list payers).
     */
    private static Object detail(Request req, ShopData data) {
        JsonObject o = order(req, data);
        String status = str(o, "status");
        boolean selffetch = "selffetch".equals(str(o, "shipping_method"));
        JsonObject order = new JsonObject();
        for (String k : new String[] {"order_no", "add_time", "address_user", "address_tel", "bak", "total", "sub_total", "postage", "status"}) {
            order.addProperty(k, str(o, k));
        }
        order.addProperty("status_txt", STATUS_TXT[Integer.parseInt(status)]);
        order.addProperty("logistics_txt", selffetch ? "上门自提" : "快递配送");
        JsonObject buyer = data.find("customers", "uid", str(o, "uid"));
        order.addProperty("buyer", buyer == null ? "" : str(buyer, "nickname"));
        order.addProperty("address_txt", str(o, "address"));
        String payment = o.has("payment_method") ? str(o, "payment_method") : "weixin";
        boolean offline = "offline".equals(payment);
        order.addProperty("payment_method", payment);
        order.addProperty("payment_method_txt", "1".equals(status) && !offline ? ""
                : offline ? "线下付款" : "peerpay".equals(payment) ? "找人代付" : "微信支付");
        order.addProperty("discount_money", "0.00");
        order.addProperty("platform_point_money", "0");
        order.addProperty("cash_point", "0.00");
        order.addProperty("point_money", "0.00");

        JsonArray btns = new JsonArray();
        if ("1".equals(status)) {
            btns.add(btn("取消订单", "cancel"));
            if (offline) {
                btns.add(btn("确认收款", "receive"));
            }
        } else if ("2".equals(status) && selffetch) {
            btns.add(btn("已自提", "selffetch"));
        } else if ("2".equals(status)) {
            btns.add(btn("发货", "send"));
            btns.add(btn("分配门店", "physical"));
            btns.add(btn("分配配送", "courier"));
        } else if ("3".equals(status) || "7".equals(status)) {
            btns.add(btn("交易完成", "complete"));
        }

        JsonArray products = new JsonArray();
        JsonArray ps = o.getAsJsonArray("products");
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i).getAsJsonObject();
            JsonObject pv = new JsonObject();
            pv.addProperty("pigcms_id", productId(o, i));
            pv.addProperty("name", str(p, "name"));
            pv.addProperty("image", str(p, "image"));
            pv.addProperty("sku_str", "");
            pv.addProperty("pro_price", str(p, "price"));
            pv.addProperty("pro_num", str(p, "quantity"));
            pv.add("comments", new JsonArray());
            JsonArray pb = new JsonArray();
            if (data.find("returns", "pigcms_id", productId(o, i)) != null) {
                pb.add(btn("退货详情", "product_return"));
            }
            for (JsonElement r : data.list("rights")) {
                if (str(o, "order_no").equals(str(r.getAsJsonObject(), "order_no")) && productId(o, i).equals(str(r.getAsJsonObject(), "pigcms_id"))) {
                    pb.add(btn("维权详情", "product_rights"));
                }
            }
            pv.add("btns", pb);
            products.add(pv);
        }

        JsonArray packages = new JsonArray();
        if (o.has("packages")) {
            for (JsonElement e : o.getAsJsonArray("packages")) {
                JsonObject pk = e.getAsJsonObject();
                JsonObject pv = new JsonObject();
                for (String k : new String[] {"express_company", "express_code", "express_no"}) {
                    pv.addProperty(k, str(pk, k));
                }
                pv.addProperty("status_txt", "已发货");
                pv.addProperty("info", "");
                packages.add(pv);
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("order", order);
        msg.add("btns", btns);
        msg.add("products", products);
        msg.add("packages", packages);
        msg.add("presale_products", new JsonArray());
        msg.add("pre_presale_products", new JsonArray());
        msg.add("order_peerpay_list", o.has("peerpay_list") ? o.get("peerpay_list").deepCopy() : new JsonArray());
        return msg;
    }

    /** {order_id, store_id, sub_total, float_amount, postage, is_fx, status}: what the change-price form starts from. */
    private static Object priceInfo(Request req, ShopData data) {
        JsonObject o = order(req, data);
        JsonObject msg = new JsonObject();
        for (String k : new String[] {"order_id", "store_id", "sub_total", "postage", "status"}) {
            msg.addProperty(k, str(o, k));
        }
        msg.addProperty("float_amount", o.has("float_amount") ? str(o, "float_amount") : "0.00");
        msg.addProperty("is_fx", "0");
        return msg;
    }

    /** Sets the price adjustment (float_amount) and postage of an unpaid order: total = sub_total + postage + float_amount. */
    private static Object changePrice(Request req, ShopData data) {
        JsonObject o = order(req, data);
        if (!"1".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "只有待付款的订单可以改价");
        }
        double floatAmount = money(req.need("float_amount", "请输入操作金额"));
        double postage = req.param("postage").trim().isEmpty() ? money(str(o, "postage")) : money(req.param("postage"));
        double total = money(str(o, "sub_total")) + postage + floatAmount;
        if (postage < 0 || total < 0) {
            throw new ShopError(ShopError.BAD_PARAM, "金额不能小于0");
        }
        o.addProperty("float_amount", String.format("%.2f", floatAmount));
        o.addProperty("postage", String.format("%.2f", postage));
        o.addProperty("total", String.format("%.2f", total));
        return "改价成功";
    }

    private static Object saveBak(Request req, ShopData data) {
        order(req, data).addProperty("bak", req.need("bak", "请输入备注"));
        return "备注保存成功";
    }

    /** An unpaid order is closed (status 5). */
    private static Object cancel(Request req, ShopData data) {
        JsonObject o = order(req, data);
        if (!"1".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该订单不能取消");
        }
        o.addProperty("status", "5");
        o.addProperty("cancel_time", ShopData.now());
        return "订单已取消";
    }

    /** A shipped or received order becomes 已完成. */
    private static Object complete(Request req, ShopData data) {
        JsonObject o = order(req, data);
        if (!"3".equals(str(o, "status")) && !"7".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该订单不能完成交易");
        }
        o.addProperty("status", "4");
        o.addProperty("complete_time", ShopData.now());
        return "交易已完成";
    }

    private static Object move(Request req, ShopData data, String from, String to, String done) {
        JsonObject o = order(req, data);
        if (!from.equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "订单状态已改变，请刷新");
        }
        o.addProperty("status", to);
        return done;
    }

    /** {products (not yet shipped), address, express, order_friend_address_list}: the ship form. */
    private static Object packageProducts(Request req, ShopData data) {
        JsonObject o = order(req, data);
        JsonArray products = new JsonArray();
        JsonArray ps = o.getAsJsonArray("products");
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i).getAsJsonObject();
            if (!"1".equals(str(p, "is_packaged"))) {
                JsonObject pv = new JsonObject();
                pv.addProperty("order_product_id", productId(o, i));
                pv.addProperty("product_id", str(p, "product_id"));
                pv.addProperty("name", str(p, "name"));
                pv.addProperty("image", str(p, "image"));
                pv.addProperty("pro_num", str(p, "quantity"));
                pv.addProperty("sku_data", str(p, "sku_id"));
                products.add(pv);
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("name", str(o, "address_user"));
        address.addProperty("tel", str(o, "address_tel"));
        address.addProperty("province", "");
        address.addProperty("city", "");
        address.addProperty("area", "");
        address.addProperty("address", str(o, "address"));
        JsonObject msg = new JsonObject();
        msg.add("products", products);
        msg.add("address", address);
        msg.add("express", data.list("express_companies").deepCopy());
        msg.add("order_friend_address_list", new JsonArray());
        return msg;
    }

    /** Ships the chosen products of an order to be shipped in one package; all shipped → status 3. */
    private static Object createPackage(Request req, ShopData data) {
        JsonObject o = order(req, data);
        if (!"2".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该订单不是待发货订单");
        }
        String chosen = "," + req.need("order_products", "请选择商品") + ",";
        JsonObject pk = new JsonObject();
        if (!req.param("express_id").isEmpty()) {
            JsonObject company = data.find("express_companies", "code", req.param("express_id"));
            if (company == null) {
                throw new ShopError(ShopError.BAD_PARAM, "请选择物流公司");
            }
            pk.addProperty("express_code", str(company, "code"));
            pk.addProperty("express_company", str(company, "name"));
            pk.addProperty("express_no", req.need("express_no", "请输入快递单号"));
        }
        JsonArray ps = o.getAsJsonArray("products");
        boolean any = false;
        boolean all = true;
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i).getAsJsonObject();
            if (chosen.contains("," + productId(o, i) + ",") && !"1".equals(str(p, "is_packaged"))) {
                p.addProperty("is_packaged", "1");
                any = true;
            }
            all &= "1".equals(str(p, "is_packaged"));
        }
        if (!any) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        pk.addProperty("order_products", req.param("order_products"));
        if (!req.param("courier").isEmpty()) {
            JsonObject courier = data.find("couriers", "courier_id", req.param("courier"));
            if (courier == null || !str(courier, "store_id").equals(str(o, "store_id"))) {
                throw new ShopError(ShopError.BAD_PARAM, "请选择配送员");
            }
            pk.addProperty("courier", str(courier, "courier_id"));
            pk.addProperty("courier_name", str(courier, "name"));
        }
        pk.addProperty("add_time", ShopData.now());
        JsonArray traces = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("time", ShopData.now());
        t.addProperty("context", pk.has("express_no") ? "【" + str(pk, "express_company") + "】已揽收，运单号 " + str(pk, "express_no")
                : pk.has("courier") ? "配送员" + str(pk, "courier_name") + "已接单配送" : "商家已发货（无需物流）");
        traces.add(t);
        pk.add("traces", traces);
        if (!o.has("packages")) {
            o.add("packages", new JsonArray());
        }
        o.getAsJsonArray("packages").add(pk);
        if (all) {
            o.addProperty("status", "3");
            o.addProperty("send_time", ShopData.now());
        }
        return "发货成功";
    }

    /** {data: [{time, context}]}: the tracking events of a package of this account's stores, newest first. */
    private static Object trace(Request req, ShopData data) {
        String no = req.need("express_no", "请输入快递单号");
        for (JsonElement s : data.storesOf(req.user)) {
            for (JsonElement e : data.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("packages") || !str(o, "store_id").equals(str(s.getAsJsonObject(), "store_id"))) {
                    continue;
                }
                for (JsonElement pe : o.getAsJsonArray("packages")) {
                    JsonObject pk = pe.getAsJsonObject();
                    if (no.equals(str(pk, "express_no")) && req.param("type").equals(str(pk, "express_code"))) {
                        JsonArray out = new JsonArray();
                        JsonArray traces = pk.getAsJsonArray("traces");
                        for (int i = traces.size() - 1; i >= 0; i--) {
                            JsonObject t = new JsonObject();
                            t.addProperty("time", time(str(traces.get(i).getAsJsonObject(), "time")));
                            t.addProperty("context", str(traces.get(i).getAsJsonObject(), "context"));
                            out.add(t);
                        }
                        JsonObject msg = new JsonObject();
                        msg.add("data", out);
                        return msg;
                    }
                }
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "暂无物流信息");
    }

    /** {return_data, apply_info, return_list, relation_return_list}: the return of one order product. */
    private static Object returnDetail(Request req, ShopData data) {
        JsonObject r = returnOf(req, data);
        JsonObject o = data.find("orders", "order_id", str(r, "order_id"));
        JsonObject p = product(o, str(r, "pigcms_id"));
        JsonObject rd = new JsonObject();
        for (String k : new String[] {"id", "status", "type_txt", "reason", "content", "phone", "dateline"}) {
            rd.addProperty(k, str(r, k));
        }
        rd.addProperty("status_txt", returnStatus(str(r, "status")));
        rd.add("images", r.has("images") ? r.get("images").deepCopy() : new JsonArray());
        JsonObject apply = new JsonObject();
        apply.addProperty("store_content", str(r, "store_content"));
        apply.addProperty("product_money", str(r, "product_money"));
        apply.addProperty("postage_money", str(r, "postage_money"));
        apply.addProperty("total_money", String.format("%.2f", money(str(r, "product_money")) + money(str(r, "postage_money"))));
        apply.addProperty("province_txt", "");
        apply.addProperty("city_txt", "");
        apply.addProperty("area_txt", "");
        apply.addProperty("address_txt", str(r, "return_address"));
        JsonObject item = new JsonObject();
        item.addProperty("name", str(p, "name"));
        item.addProperty("image", str(p, "image"));
        item.addProperty("sku_str", "");
        item.addProperty("pro_price", str(p, "price"));
        item.addProperty("pro_num", str(r, "pro_num"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject msg = new JsonObject();
        msg.add("return_data", rd);
        msg.add("apply_info", apply);
        msg.add("return_list", items);
        msg.add("relation_return_list", r.has("logs") ? r.get("logs").deepCopy() : new JsonArray());
        return msg;
    }

    /** type agree / refuse (with store_content) of a return waiting for the seller (status 1 → 2 / 3). */
    private static Object returnSave(Request req, ShopData data) {
        JsonObject r = returnOf(req, data);
        if (!req.param("return_id").equals(str(r, "id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "退货申请不存在");
        }
        if (!"1".equals(str(r, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该退货申请已处理");
        }
        String type = req.param("type");
        if ("agree".equals(type)) {
            r.addProperty("status", "2");
        } else if ("refuse".equals(type)) {
            r.addProperty("store_content", req.need("store_content", "请填写拒绝理由"));
            r.addProperty("status", "3");
        } else {
            throw new ShopError(ShopError.BAD_PARAM, "处理类型错误");
        }
        JsonObject log = new JsonObject();
        log.addProperty("status_txt", returnStatus(str(r, "status")));
        log.addProperty("dateline", ShopData.now());
        if (!r.has("logs")) {
            r.add("logs", new JsonArray());
        }
        r.getAsJsonArray("logs").add(log);
        return "agree".equals(type) ? "已同意退货" : "已拒绝退货";
    }

    /** {order_list: {order_id, order_no, total, product_id_name}}: the self-pickup order with this code. */
    private static Object selffetchInfo(Request req, ShopData data) {
        String code = req.need("order_no", "请输入自提码");
        JsonObject o = null;
        for (JsonElement e : data.list("orders")) {
            JsonObject x = e.getAsJsonObject();
            if (code.equals(str(x, "selffetch_code")) && req.param("store_id").equals(str(x, "store_id"))) {
                o = x;
            }
        }
        if (o == null) {
            throw new ShopError(ShopError.NOT_FOUND, "请输入正确的自提码");
        }
        JsonObject ol = new JsonObject();
        ol.addProperty("order_id", str(o, "order_id"));
        ol.addProperty("order_no", str(o, "order_no"));
        ol.addProperty("total", str(o, "total"));
        JsonArray names = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("products")) {
            JsonObject n = new JsonObject();
            n.addProperty("product_name", str(p.getAsJsonObject(), "name"));
            names.add(n);
        }
        ol.add("product_id_name", names);
        JsonObject msg = new JsonObject();
        msg.add("order_list", ol);
        return msg;
    }

    /** Writes off a self-pickup order once: 待发货 → 已收货; a second time is refused. */
    private static Object confirmSelffetch(Request req, ShopData data) {
        JsonObject o = order(req, data);
        if (!"selffetch".equals(str(o, "shipping_method"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该订单不是自提订单");
        }
        if (!"2".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该订单已核销，不能重复核销");
        }
        o.addProperty("status", "7");
        o.addProperty("selffetch_time", ShopData.now());
        o.addProperty("selffetch_uid", str(req.user, "uid"));
        return "核销成功";
    }

    /** {has_virtual_order}: "1" when the store has a virtual-product order (with write-off cards). */
    private static Object permission(Request req, ShopData data) {
        String has = "0";
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (req.param("store_id").equals(str(o, "store_id")) && o.has("cards")) {
                has = "1";
            }
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("has_virtual_order", has);
        return msg;
    }

    /** The ship form plus the store's couriers ({courier: [{courier_id, name}]}). */
    private static Object courierForm(Request req, ShopData data) {
        JsonObject msg = (JsonObject) packageProducts(req, data);
        JsonArray couriers = new JsonArray();
        for (JsonElement e : data.list("couriers")) {
            if (req.param("store_id").equals(str(e.getAsJsonObject(), "store_id"))) {
                couriers.add(e.deepCopy());
            }
        }
        msg.add("courier", couriers);
        return msg;
    }

    /** {products (with assigned / unassigned), address, physical, physicals_desc}: the assign-to-store form. */
    private static Object physicalForm(Request req, ShopData data) {
        JsonObject o = order(req, data);
        JsonObject form = (JsonObject) packageProducts(req, data);
        JsonArray physical = new JsonArray();
        JsonArray desc = new JsonArray();
        for (JsonElement e : data.list("physical_stores")) {
            JsonObject ps = e.getAsJsonObject();
            if (str(o, "store_id").equals(str(ps, "store_id"))) {
                JsonObject p = new JsonObject();
                p.addProperty("pigcms_id", str(ps, "physical_id"));
                p.addProperty("name", str(ps, "name"));
                physical.add(p);
                JsonObject d = new JsonObject();
                d.addProperty("physical_name", str(ps, "name"));
                d.addProperty("juli", str(ps, "address"));
                desc.add(d);
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("products", assignable(o));
        msg.add("address", form.get("address"));
        msg.add("physical", physical);
        msg.add("physicals_desc", desc);
        return msg;
    }

    /** The products still to assign, as a bare list (read with err_code as a number). */
    private static Object selectSubstore(Request req, ShopData data) {
        JsonObject o = order(req, data);
        physicalStore(data, o, req.param("id"));
        return assignable(o);
    }

    /** Assigns the chosen products (assign_items[products][i][pigcms_id]) to the physical store assign_items[physical_id]. */
    private static Object physicalSave(Request req, ShopData data) {
        JsonObject o = order(req, data);
        String physicalId = str(physicalStore(data, o, req.param("assign_items[physical_id]")), "physical_id");
        boolean any = false;
        for (String k : req.params.keySet()) {
            if (k.startsWith("assign_items[products][") && k.endsWith("][pigcms_id]")) {
                JsonObject p = product(o, req.param(k));
                if (p.has("name")) {
                    p.addProperty("physical_id", physicalId);
                    any = true;
                }
            }
        }
        if (!any) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        return "分配成功";
    }

    /** {order_no, name, price, code_list: [{card_no, card_pwd}]}: the unused cards of the virtual order with this code. */
    private static Object writeOffInfo(Request req, ShopData data) {
        String code = req.need("code", "请输入核销码!");
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(str(o, "write_off_code")) && req.param("store_id").equals(str(o, "store_id"))) {
                JsonArray cards = new JsonArray();
                for (JsonElement c : o.getAsJsonArray("cards")) {
                    if (!"1".equals(str(c.getAsJsonObject(), "is_used"))) {
                        JsonObject card = new JsonObject();
                        card.addProperty("card_no", str(c.getAsJsonObject(), "card_no"));
                        card.addProperty("card_pwd", str(c.getAsJsonObject(), "card_pwd"));
                        cards.add(card);
                    }
                }
                if (cards.size() == 0) {
                    throw new ShopError(ShopError.BAD_PARAM, "该核销码已核销");
                }
                JsonObject p = o.getAsJsonArray("products").get(0).getAsJsonObject();
                JsonObject msg = new JsonObject();
                msg.addProperty("order_no", str(o, "order_no"));
                msg.addProperty("name", str(p, "name"));
                msg.addProperty("price", str(o, "total"));
                msg.add("code_list", cards);
                return msg;
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "核销码不存在");
    }

    /** Marks the cards of card_no_arr (a JSON array) used, once. */
    private static Object confirmWriteOff(Request req, ShopData data) {
        String arr = req.need("card_no_arr", "请先查询核销码");
        int used = 0;
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("cards") || !req.param("store_id").equals(str(o, "store_id"))) {
                continue;
            }
            for (JsonElement c : o.getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject();
                if (arr.contains("\"" + str(card, "card_no") + "\"")) {
                    if ("1".equals(str(card, "is_used"))) {
                        throw new ShopError(ShopError.BAD_PARAM, "该卡券已核销");
                    }
                    card.addProperty("is_used", "1");
                    card.addProperty("use_time", ShopData.now());
                    card.addProperty("physical_id", req.param("physical_id"));
                    used++;
                }
            }
        }
        if (used == 0) {
            throw new ShopError(ShopError.NOT_FOUND, "卡券不存在");
        }
        return "核销成功";
    }

    /** {order_no, product_name, address {name}, reservation [{key, val}], degree, discount, point, total, reservation_deposit, unpay_money}. */
    private static Object reservationInfo(Request req, ShopData data) {
        JsonObject o = reservation(req, data, req.need("order_no", "请输入核销码"), "reservation_code");
        JsonObject buyer = data.find("customers", "uid", str(o, "uid"));
        JsonObject ps = data.find("physical_stores", "physical_id", str(o, "physical_id"));
        JsonObject address = new JsonObject();
        address.addProperty("name", ps == null ? "" : str(ps, "name"));
        JsonObject msg = new JsonObject();
        msg.addProperty("order_no", str(o, "order_no"));
        msg.addProperty("product_name", str(o.getAsJsonArray("products").get(0).getAsJsonObject(), "name"));
        msg.add("address", address);
        msg.add("reservation", o.get("reservation_items").deepCopy());
        msg.addProperty("degree", buyer == null ? "" : str(buyer, "degree_name"));
        msg.addProperty("discount", "10");
        msg.addProperty("point", "0");
        msg.addProperty("total", str(o, "total"));
        msg.addProperty("reservation_deposit", str(o, "reservation_deposit"));
        msg.addProperty("unpay_money", String.format("%.2f", money(str(o, "total")) - money(str(o, "reservation_deposit"))));
        return msg;
    }

    /** Verifies a reservation once with the amount spent (refund 1 returns the deposit): 待发货 → 已完成. */
    private static Object reservationVerify(Request req, ShopData data) {
        JsonObject o = reservation(req, data, req.need("order_no", "请输入核销码"), "order_no");
        if (!"2".equals(str(o, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "该预约已核销，不能重复核销");
        }
        double amount = money(req.need("amount", "请输入消费金额"));
        if (amount < 0) {
            throw new ShopError(ShopError.BAD_PARAM, "金额不能小于0");
        }
        o.addProperty("status", "4");
        o.addProperty("verify_amount", String.format("%.2f", amount));
        o.addProperty("verify_refund", "1".equals(req.param("refund")) ? "1" : "0");
        o.addProperty("verify_bak", req.param("bak"));
        o.addProperty("verify_time", ShopData.now());
        o.addProperty("verify_name", str(req.user, "nickname"));
        return "核销成功";
    }

    /** {deposit, income, physical_list}: deposits of the store's reservations, amounts verified, its physical stores. */
    private static Object reservationSummary(Request req, ShopData data) {
        double deposit = 0;
        double income = 0;
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("reservation_code") && req.param("store_id").equals(str(o, "store_id"))) {
                deposit += money(str(o, "reservation_deposit"));
                income += o.has("verify_amount") ? money(str(o, "verify_amount")) : 0;
            }
        }
        JsonArray physical = new JsonArray();
        for (JsonElement e : data.list("physical_stores")) {
            if (req.param("store_id").equals(str(e.getAsJsonObject(), "store_id"))) {
                JsonObject p = new JsonObject();
                p.addProperty("id", str(e.getAsJsonObject(), "physical_id"));
                p.addProperty("name", str(e.getAsJsonObject(), "name"));
                physical.add(p);
            }
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("deposit", String.format("%.2f", deposit));
        msg.addProperty("income", String.format("%.2f", income));
        msg.add("physical_list", physical);
        return msg;
    }

    /** {order_list: [{order_no, amount, add_time, operator_name}], next_page "true"/"false"}: verified reservations by filter. */
    private static Object reservationsVerified(Request req, ShopData data) {
        String start = req.param("start_time");
        String end = req.param("end_time");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("verify_time") || !req.param("store_id").equals(str(o, "store_id"))) {
                continue;
            }
            String t = time(str(o, "verify_time"));
            JsonObject buyer = data.find("customers", "uid", str(o, "uid"));
            if ((req.param("physical_id").isEmpty() || req.param("physical_id").equals(str(o, "physical_id")))
                    && (buyer == null ? "" : str(buyer, "nickname")).contains(req.param("consumer"))
                    && str(o, "order_no").contains(req.param("order_no"))
                    && (start.isEmpty() || t.compareTo(start) >= 0) && (end.isEmpty() || t.compareTo(end) <= 0)) {
                found.add(0, o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject o = found.get(i);
            JsonObject vo = new JsonObject();
            vo.addProperty("order_no", str(o, "order_no"));
            vo.addProperty("amount", str(o, "verify_amount"));
            vo.addProperty("add_time", time(str(o, "verify_time")));
            vo.addProperty("operator_name", str(o, "verify_name"));
            list.add(vo);
        }
        JsonObject msg = new JsonObject();
        msg.add("order_list", list);
        msg.addProperty("next_page", String.valueOf(page * PAGE_SIZE < found.size()));
        return msg;
    }

    /**
     * The store's delivery methods ("delivery_methods", each on or off in the store's "delivery"):
     * without type {list: [{type, title, desc, extra, status}]}; with type and status ("0"/"1") switches one.
     */
    private static Object deliveryMethods(Request req, ShopData data) {
        JsonObject store = null;
        for (JsonElement e : data.storesOf(req.user)) {
            if (req.param("store_id").equals(str(e.getAsJsonObject(), "store_id"))) {
                store = data.find("stores", "store_id", req.param("store_id"));
            }
        }
        if (store == null) {
            throw new ShopError(ShopError.DENIED, "店铺不存在");
        }
        if (!store.has("delivery")) {
            store.add("delivery", new JsonObject());
        }
        JsonObject on = store.getAsJsonObject("delivery");
        String type = req.param("type");
        if (!type.isEmpty()) {
            if (data.find("delivery_methods", "type", type) == null || !req.param("status").matches("[01]")) {
                throw new ShopError(ShopError.BAD_PARAM, "参数错误");
            }
            on.addProperty(type, req.param("status"));
            return "1".equals(req.param("status")) ? "已开启" : "已关闭";
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("delivery_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("status", on.has(str(m, "type")) ? str(on, str(m, "type")) : str(m, "default_status"));
            m.remove("default_status");
            list.add(m);
        }
        JsonObject msg = new JsonObject();
        msg.add("list", list);
        return msg;
    }

    // ---- helpers ----

    /** The calling store's reservation order whose key holds value. */
    private static JsonObject reservation(Request req, ShopData data, String value, String key) {
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("reservation_code") && value.equals(str(o, key)) && req.param("store_id").equals(str(o, "store_id"))) {
                return o;
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "核销码不存在");
    }

    /** The order's products not yet shipped, with how many are assigned to a physical store. */
    private static JsonArray assignable(JsonObject o) {
        JsonArray out = new JsonArray();
        JsonArray ps = o.getAsJsonArray("products");
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i).getAsJsonObject();
            if (!"1".equals(str(p, "is_packaged"))) {
                boolean assigned = p.has("physical_id");
                JsonObject pv = new JsonObject();
                pv.addProperty("pigcms_id", productId(o, i));
                pv.addProperty("product_id", str(p, "product_id"));
                pv.addProperty("sku_id", str(p, "sku_id"));
                pv.addProperty("name", str(p, "name"));
                pv.addProperty("image", str(p, "image"));
                pv.addProperty("pro_num", str(p, "quantity"));
                pv.addProperty("quantity", str(p, "quantity"));
                pv.addProperty("assigned", assigned ? str(p, "quantity") : "0");
                pv.addProperty("unassigned", assigned ? 0 : Integer.parseInt(str(p, "quantity")));
                out.add(pv);
            }
        }
        return out;
    }

    private static JsonObject physicalStore(ShopData data, JsonObject order, String physicalId) {
        JsonObject ps = data.find("physical_stores", "physical_id", physicalId);
        if (ps == null || !str(ps, "store_id").equals(str(order, "store_id"))) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择门店");
        }
        return ps;
    }


    /** The order named by order_id, which must belong to the calling store. */
    private static JsonObject order(Request req, ShopData data) {
        JsonObject o = data.find("orders", "order_id", req.need("order_id", "缺少订单ID"));
        if (o == null || !str(o, "store_id").equals(req.param("store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** The return of the product pigcms_id of the calling store's order order_no. */
    private static JsonObject returnOf(Request req, ShopData data) {
        JsonObject o = data.find("orders", "order_no", req.param("order_no"));
        JsonObject r = data.find("returns", "pigcms_id", req.param("pigcms_id"));
        if (o == null || r == null || !str(o, "store_id").equals(req.param("store_id")) || !str(o, "order_id").equals(str(r, "order_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "退货申请不存在");
        }
        return r;
    }

    private static String productId(JsonObject order, int index) {
        return str(order, "order_id") + String.format("%02d", index + 1);
    }

    private static JsonObject product(JsonObject order, String pigcmsId) {
        JsonArray ps = order.getAsJsonArray("products");
        for (int i = 0; i < ps.size(); i++) {
            if (productId(order, i).equals(pigcmsId)) {
                return ps.get(i).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject btn(String name, String code) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("code", code);
        return b;
    }

    private static String returnStatus(String status) {
        return "1".equals(status) ? "待商家处理" : "2".equals(status) ? "商家已同意退货" : "3".equals(status) ? "商家已拒绝退货" : "";
    }

    private static double money(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ShopError(ShopError.BAD_PARAM, "金额格式不正确");
        }
    }

    private static String time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }
}
