// Stand-in for the app's shop server (the real PHP server can't be had here): the in-store till.
package shopserver;

import static shopserver.ShopData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * c=shouyintai (and widget/barcode): the till of a physical store. shouyintai/login issues a till
 * ticket ("till_sessions"); the other calls take it (or the account's own ticket) as "ticket".
 * Carts ("till_carts") hold {cpid, product_id, sku_id, pro_num}; placing one makes an order in
 * "orders" (with physical_id and payment_method). Members are the store's "customers", with
 * "balance", "pay_password", "point" and a degree_name whose "member_degrees" discount the cart
 * takes off each line; a member may use the store's running coupons and pay part with points by
 * the store's "points_rules". Scanned-code payment goes to a payment service that answers
 * unpaid: the order stays 待付款 until drop_order closes it. A return (return_order_details, then
 * refund_order_save) lowers the order's pay_money and puts the returned units back in stock.
 */
public class TillApi {

    static void register(Routes r) {
        r.open("shouyintai", "login", TillApi::login);
        r.open("shouyintai", "get_shouyintai_config", TillApi::config);
        r.open("shouyintai", "scan_user", TillApi::member);
        r.open("widget", "barcode", TillApi::barcode);
        r.open("shouyintai", "search_product", TillApi::searchProduct);
        r.open("shouyintai", "sku", TillApi::sku);
        r.open("shouyintai", "cashier_cart_add", TillApi::cartAdd);
        r.open("shouyintai", "cart", TillApi::cart);
        r.open("shouyintai", "product_number", TillApi::cartNumber);
        r.open("shouyintai", "cashier_cart_del", TillApi::cartClear);
        r.open("shouyintai", "add", TillApi::add);
        r.open("shouyintai", "scan_pay", TillApi::scanPay);
        r.open("shouyintai", "check_paid", TillApi::checkPaid);
        r.open("shouyintai", "drop_order", TillApi::dropOrder);
        r.open("shouyintai", "detail", TillApi::detail);
        r.open("shouyintai", "return_order_details", TillApi::returnDetails);
        r.open("shouyintai", "refund_order_save", TillApi::refund);
    }

    /** {ticket}: a till session for the account (mid, or eid for staff) in the physical store. */
    private static Object login(Request req, ShopData data) {
        String uid = "0".equals(req.param("mid")) ? req.param("eid") : req.param("mid");
        JsonObject account = data.find("accounts", "uid", uid);
        JsonObject physical = data.find("physical_stores", "physical_id", req.param("physical_id"));
        if (account == null || physical == null || !str(physical, "store_id").equals(req.param("store_id"))) {
            throw new ShopError(ShopError.DENIED, "无法登录该门店收银台");
        }
        JsonObject session = new JsonObject();
        session.addProperty("ticket", "till-" + data.nextId("till_sessions", "id") + "-" + System.nanoTime());
        session.addProperty("id", data.nextId("till_sessions", "id"));
        session.addProperty("uid", uid);
        session.addProperty("store_id", str(physical, "store_id"));
        session.addProperty("physical_id", str(physical, "physical_id"));
        data.list("till_sessions").add(session);
        JsonObject out = new JsonObject();
        out.addProperty("ticket", str(session, "ticket"));
        return out;
    }

    /** The caller's till session (or, with the account's own ticket, its account); 20000 when unknown. */
    private static JsonObject holder(Request req, ShopData data) {
        String ticket = req.param("ticket");
        JsonObject session = ticket.isEmpty() ? null : data.find("till_sessions", "ticket", ticket);
        JsonObject holder = session != null ? session : data.accountByTicket(ticket);
        if (holder == null) {
            throw new ShopError(ShopError.BAD_TICKET, "登录已失效，请重新登录");
        }
        return holder;
    }

    /** The store the caller works the till for. */
    private static String storeOf(Request req, ShopData data) {
        JsonObject holder = holder(req, data);
        return req.param("store_id").isEmpty() || holder.has("physical_id") ? str(holder, "store_id") : req.param("store_id");
    }

    private static Object config(Request req, ShopData data) {
        storeOf(req, data);
        JsonObject physical = data.find("physical_stores", "physical_id", req.param("physical_id"));
        if (physical == null) {
            throw new ShopError(1030, "门店不存在");
        }
        JsonObject out = new JsonObject();
        for (String k : new String[] {"open_balance_code", "open_change_price", "shouyintai_price_range"}) {
            out.addProperty(k, str(physical, k).isEmpty() ? "0" : str(physical, k));   // a setting not stored is off
        }
        return out;
    }

    /** The store's customer with this phone or member number (uid). */
    private static JsonObject customer(ShopData data, String store, String cardNo) {
        for (JsonElement e : data.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "store_id").equals(store) && (cardNo.equals(str(c, "phone")) || cardNo.equals(str(c, "uid")))) {
                return c;
            }
        }
        return null;
    }

    /** The member the call names by uid ("0" or none: no member). */
    private static JsonObject memberOf(Request req, ShopData data, String store) {
        return req.param("uid").isEmpty() || "0".equals(req.param("uid")) ? null : customer(data, store, req.param("uid"));
    }

    /** The member's level discount at the store, from member_degrees by its degree_name ("10": none). */
    private static String degreeDiscount(ShopData data, JsonObject member) {
        JsonObject degree = member == null ? null : data.find("member_degrees", "name", str(member, "degree_name"));
        return degree == null ? "10" : str(degree, "discount");
    }

    /** What a discount ("9.5" of 10) takes off goods worth that much, to the fen. */
    private static double discountOff(double goods, String discount) {
        return Math.round(goods * (10 - num(discount)) * 10) / 100.0;
    }

    /** The store's coupons a member may use now: running, in their dates, minimum spend met by goods. */
    private static JsonArray coupons(ShopData data, String store, JsonObject member, double goods) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : member == null ? new JsonArray() : data.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "store_id").equals(store) && "1".equals(str(c, "status")) && Long.parseLong(str(c, "start_time")) <= now
                    && now <= Long.parseLong(str(c, "end_time")) && num(str(c, "limit_money")) <= goods + 1e-9) {
                JsonObject row = new JsonObject();
                row.addProperty("coupon_id", str(c, "coupon_id"));
                row.addProperty("cname", str(c, "name"));
                row.addProperty("face_money", str(c, "face_money"));
                out.add(row);
            }
        }
        return out;
    }

    private static Object member(Request req, ShopData data) {
        JsonObject c = customer(data, storeOf(req, data), req.need("card_no", "请输入手机号或会员号"));
        if (c == null) {
            throw new ShopError(ShopError.NOT_FOUND, "未找到该会员");
        }
        JsonObject user = new JsonObject();
        for (String k : new String[] {"uid", "nickname", "avatar", "degree_name", "point"}) {
            user.addProperty(k, str(c, k));
        }
        user.addProperty("degree_discount", degreeDiscount(data, c));
        user.addProperty("cash", str(c, "balance").isEmpty() ? "0.00" : str(c, "balance"));
        user.addProperty("member_id", str(c, "uid"));
        user.addProperty("openid", "");
        user.addProperty("uc_id", "");
        user.addProperty("open_pay_password", str(c, "pay_password").isEmpty() ? "0" : "1");
        JsonObject out = new JsonObject();
        out.add("user", user);
        JsonObject rule = data.find("points_rules", "store_id", str(c, "store_id"));
        if (rule != null) {   // what the member's points may take off: the store's rule and the points held
            JsonObject points = rule.deepCopy();
            points.addProperty("point", str(c, "point").isEmpty() ? "0" : str(c, "point"));
            out.add("points_data", points);
        }
        out.addProperty("offline_member", "1");
        out.addProperty("can_use_balance", "1");
        return out;
    }

    /** {product_id, sku_id}: the store's product (or SKU) carrying this bar code. */
    private static Object barcode(Request req, ShopData data) {
        String code = req.need("code", "条形码为空");
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "store_id").equals(req.param("store_id"))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("product_id", str(p, "product_id"));
            if (code.equals(str(p, "code"))) {
                return out;
            }
            for (JsonElement s : skus(p)) {
                if (code.equals(str(s.getAsJsonObject(), "code"))) {
                    out.addProperty("sku_id", str(s.getAsJsonObject(), "sku_id"));
                    return out;
                }
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "未找到该条码的商品");
    }

    /** Products on sale per page of search_product. */
    static final int PAGE_SIZE = 10;

    /**
     * {product_group_list (with show_group: 全部 then the store's groups), product_list, has_next_page}:
     * the store's products on sale in group_id (0 or none: all), whose name holds name, paged.
     */
    private static Object searchProduct(Request req, ShopData data) {
        String store = storeOf(req, data);
        String group = req.param("group_id");
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean inGroup = group.isEmpty() || "0".equals(group) || ("," + str(p, "group_ids") + ",").contains("," + group + ",");
            if (str(p, "store_id").equals(store) && "1".equals(str(p, "status")) && inGroup && str(p, "name").contains(req.param("name"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"product_id", "name", "image", "price", "quantity"}) {
                    o.addProperty(k, str(p, k));
                }
                o.addProperty("has_property", skus(p).size() > 0 ? "1" : "0");
                o.addProperty("after_subscribe_discount", str(p, "after_subscribe_discount").isEmpty() ? "0" : str(p, "after_subscribe_discount"));
                o.addProperty("point", "0");
                all.add(o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        if ("1".equals(req.param("show_group"))) {
            JsonArray groups = new JsonArray();
            JsonObject any = new JsonObject();
            any.addProperty("group_id", "0");
            any.addProperty("group_name", "全部");
            groups.add(any);
            for (JsonElement e : data.list("product_groups")) {
                if (str(e.getAsJsonObject(), "store_id").equals(store)) {
                    groups.add(e.deepCopy());
                }
            }
            out.add("product_group_list", groups);
        }
        out.add("product_list", list);
        out.addProperty("has_next_page", page * PAGE_SIZE < all.size());
        return out;
    }

    /** {product (min_price, max_price), sku_list, property_list[{pid, name, values[{vid, value}]}]}: the SKU picker's data. */
    private static Object sku(Request req, ShopData data) {
        JsonObject p = data.find("products", "product_id", req.param("product_id"));
        if (p == null || !str(p, "store_id").equals(storeOf(req, data))) {
            throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
        }
        JsonObject product = new JsonObject();
        for (String k : new String[] {"product_id", "name", "image", "price", "quantity"}) {
            product.addProperty(k, str(p, k));
        }
        product.addProperty("has_property", "1");
        double min = Double.MAX_VALUE, max = 0;
        JsonArray props = new JsonArray();
        for (JsonElement e : skus(p)) {
            double price = num(str(e.getAsJsonObject(), "price"));
            min = Math.min(min, price);
            max = Math.max(max, price);
            for (String pv : str(e.getAsJsonObject(), "properties").split(";")) {
                String[] ids = pv.split(":");
                JsonObject prop = null;
                for (JsonElement q : props) {
                    prop = str(q.getAsJsonObject(), "pid").equals(ids[0]) ? q.getAsJsonObject() : prop;
                }
                if (prop == null) {
                    prop = new JsonObject();
                    prop.addProperty("pid", ids[0]);
                    prop.addProperty("name", str(data.find("product_properties", "pid", ids[0]), "name"));
                    prop.add("values", new JsonArray());
                    props.add(prop);
                }
                JsonObject v = new JsonObject();
                v.addProperty("vid", ids[1]);
                v.addProperty("value", str(data.find("property_values", "vid", ids[1]), "value"));
                if (!prop.getAsJsonArray("values").contains(v)) {
                    prop.getAsJsonArray("values").add(v);
                }
            }
        }
        product.addProperty("min_price", money(skus(p).size() == 0 ? num(str(p, "price")) : min));
        product.addProperty("max_price", money(skus(p).size() == 0 ? num(str(p, "price")) : max));
        JsonObject out = new JsonObject();
        out.add("product", product);
        out.add("sku_list", skus(p).deepCopy());
        out.add("property_list", props);
        return out;
    }

    private static JsonArray skus(JsonObject p) {
        return p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray();
    }

    /** The product's SKU with that id, or the product itself for sku "0". */
    private static JsonObject stockOf(JsonObject p, String skuId) {
        for (JsonElement s : skus(p)) {
            if (skuId.equals(str(s.getAsJsonObject(), "sku_id"))) {
                return s.getAsJsonObject();
            }
        }
        if (skus(p).size() > 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品规格");
        }
        return p;
    }

    private static JsonObject cartOf(ShopData data, String id) {
        JsonObject cart = id.isEmpty() ? null : data.find("till_carts", "cashier_cart_id", id);
        if (cart == null && !id.isEmpty()) {
            throw new ShopError(ShopError.NOT_FOUND, "购物车不存在");
        }
        return cart;
    }

    /** Adds product_arr[i] = "product_id,sku_id,num" to the cart (a new one without cashier_cart_id). */
    private static Object cartAdd(Request req, ShopData data) {
        String store = storeOf(req, data);
        JsonObject cart = cartOf(data, req.param("cashier_cart_id"));
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("cashier_cart_id", data.nextId("till_carts", "cashier_cart_id"));
            cart.addProperty("store_id", store);
            cart.add("products", new JsonArray());
            data.list("till_carts").add(cart);
        }
        JsonArray lines = cart.getAsJsonArray("products");
        for (int i = 0; req.params.containsKey("product_arr[" + i + "]"); i++) {
            String[] v = req.param("product_arr[" + i + "]").split(",");
            JsonObject p = data.find("products", "product_id", v[0]);
            if (p == null || !str(p, "store_id").equals(store)) {
                throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
            }
            JsonObject line = null;
            for (JsonElement e : lines) {
                if (str(e.getAsJsonObject(), "product_id").equals(v[0]) && str(e.getAsJsonObject(), "sku_id").equals(v[1])) {
                    line = e.getAsJsonObject();
                }
            }
            int num = Integer.parseInt(v[2]) + (line == null ? 0 : Integer.parseInt(str(line, "pro_num")));
            if (num > Integer.parseInt(str(stockOf(p, v[1]), "quantity"))) {
                throw new ShopError(ShopError.BAD_PARAM, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cpid", v[0] + "_" + v[1]);
                line.addProperty("product_id", v[0]);
                line.addProperty("sku_id", v[1]);
                lines.add(line);
            }
            line.addProperty("pro_num", String.valueOf(num));
        }
        JsonObject out = new JsonObject();
        out.addProperty("cashier_cart_id", str(cart, "cashier_cart_id"));
        return out;
    }

    /** The cart's lines as the till shows them, its total, the member's discount off it and the coupons the member may use. */
    private static Object cart(Request req, ShopData data) {
        String store = storeOf(req, data);
        String discount = degreeDiscount(data, memberOf(req, data, store));
        JsonObject cart = cartOf(data, req.param("cashier_cart_id"));
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonElement e : cart == null ? new JsonArray() : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.find("products", "product_id", str(line, "product_id"));
            JsonObject stock = stockOf(p, str(line, "sku_id"));
            JsonObject o = line.deepCopy();
            o.addProperty("name", str(p, "name"));
            o.addProperty("image", str(p, "image"));
            o.addProperty("type", "1");
            o.addProperty("price", str(stock, "price"));
            o.addProperty("pro_price", str(stock, "price"));
            o.addProperty("quantity", str(stock, "quantity"));
            o.addProperty("point", "0");
            o.addProperty("discount", discount);
            list.add(o);
            total += Double.parseDouble(str(stock, "price")) * Integer.parseInt(str(line, "pro_num"));
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("total", money(total));
        JsonObject out = new JsonObject();
        out.add("cashier_cart_product_list", list);
        out.add("cashier_cart", sum);
        out.addProperty("reward_money", "0");
        out.addProperty("discount_money", money(discountOff(total, discount)));
        out.add("user_coupon_list", coupons(data, store, memberOf(req, data, store), total - discountOff(total, discount)));
        return out;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static Object cartNumber(Request req, ShopData data) {
        storeOf(req, data);
        JsonArray lines = cartOf(data, req.need("cashier_cart_id", "购物车不存在")).getAsJsonArray("products");
        int num = req.intParam("num", 0);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (str(line, "cpid").equals(req.param("cpid"))) {
                JsonObject p = data.find("products", "product_id", str(line, "product_id"));
                if (num > Integer.parseInt(str(stockOf(p, str(line, "sku_id")), "quantity"))) {
                    throw new ShopError(ShopError.BAD_PARAM, "库存不足");
                }
                if (num <= 0) {
                    lines.remove(i);
                } else {
                    line.addProperty("pro_num", String.valueOf(num));
                }
                return "修改成功";
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "购物车中没有该商品");
    }

    private static Object cartClear(Request req, ShopData data) {
        storeOf(req, data);
        JsonObject cart = cartOf(data, req.param("cashier_cart_id"));
        if (cart != null) {
            cart.add("products", new JsonArray());
        }
        return "购物车已清空";
    }

    /**
     * Without cashier_cart_id: checks the member's balance-payment password. With it: places the
     * cart as an order, raw {err_code 0, err_dom order_no}, less the member's discount, the coupon,
     * point_money (the points used are taken off the member) and plus float_amount; cash and
     * balance are paid at once (balance lowered, password checked when set), scan and swipe_card
     * wait for their payment. Sent again with the orderNo of an order still unpaid, it answers
     * that order, so the cashier can scan the pay code again.
     */
    private static Object add(Request req, ShopData data) {
        String store = storeOf(req, data);
        JsonObject member = memberOf(req, data, store);
        if (!req.params.containsKey("cashier_cart_id")) {
            if (member == null || !str(member, "pay_password").equals(req.param("password"))) {
                throw new ShopError(1009, "支付密码错误");
            }
            return "密码正确";
        }
        JsonObject placed = req.param("orderNo").isEmpty() ? null : data.find("orders", "order_no", req.param("orderNo"));
        if (placed != null && "1".equals(str(placed, "status")) && str(placed, "store_id").equals(store)) {
            return placedReply(placed, "下单成功");
        }
        JsonObject cart = cartOf(data, req.param("cashier_cart_id"));
        if (cart == null || cart.getAsJsonArray("products").size() == 0) {
            throw new ShopError(1009, "购物车没有商品");
        }
        String method = req.param("paymethod");
        JsonArray products = new JsonArray();
        double total = 0;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = data.find("products", "product_id", str(line, "product_id"));
            JsonObject stock = stockOf(p, str(line, "sku_id"));
            JsonObject o = new JsonObject();
            o.addProperty("product_id", str(p, "product_id"));
            o.addProperty("sku_id", str(line, "sku_id"));
            o.addProperty("name", str(p, "name"));
            o.addProperty("price", str(stock, "price"));
            o.addProperty("quantity", str(line, "pro_num"));
            products.add(o);
            total += Double.parseDouble(str(stock, "price")) * Integer.parseInt(str(line, "pro_num"));
        }
        double goods = total - discountOff(total, degreeDiscount(data, member));
        JsonObject coupon = null;
        for (JsonElement e : req.param("coupon_id").isEmpty() ? new JsonArray() : coupons(data, store, member, goods)) {
            coupon = str(e.getAsJsonObject(), "coupon_id").equals(req.param("coupon_id")) ? data.find("coupons", "coupon_id", req.param("coupon_id")) : coupon;
        }
        if (!req.param("coupon_id").isEmpty() && coupon == null) {
            throw new ShopError(1009, "该优惠券不可用");
        }
        int points = (int) Math.ceil(num(req.param("point")) - 1e-6);   // a part point counts whole, as the till shows it
        if (points > 0 && (member == null || points > num(str(member, "point")))) {
            throw new ShopError(1009, "积分不足");
        }
        total = Math.max(0, goods - (coupon == null ? 0 : num(str(coupon, "face_money"))) + num(req.param("float_amount")) - num(req.param("point_money")));
        if ("balance".equals(method)) {
            if (member == null) {
                throw new ShopError(1009, "暂时无法使用余额结算");
            }
            if (!str(member, "pay_password").isEmpty() && !str(member, "pay_password").equals(req.param("password"))) {
                throw new ShopError(1009, "支付密码错误");
            }
            if (num(str(member, "balance")) < total) {
                throw new ShopError(1009, "余额不足");
            }
            member.addProperty("balance", money(num(str(member, "balance")) - total));
        }
        if (points > 0) {
            member.addProperty("point", String.valueOf((int) num(str(member, "point")) - points));
        }
        if (coupon != null) {
            coupon.addProperty("used_number", String.valueOf((int) num(str(coupon, "used_number")) + 1));
        }
        for (JsonElement e : products) {
            JsonObject o = e.getAsJsonObject();
            JsonObject stock = stockOf(data.find("products", "product_id", str(o, "product_id")), str(o, "sku_id"));
            stock.addProperty("quantity", String.valueOf(Integer.parseInt(str(stock, "quantity")) - Integer.parseInt(str(o, "quantity"))));
        }
        boolean paid = "cash".equals(method) || "balance".equals(method);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", data.nextId("orders", "order_id"));
        order.addProperty("order_no", "T" + System.currentTimeMillis() + str(order, "order_id"));
        order.addProperty("store_id", store);
        order.addProperty("physical_id", req.param("physical_id"));
        order.addProperty("uid", member == null ? "0" : str(member, "uid"));
        order.addProperty("status", paid ? "4" : "1");
        order.addProperty("type", "0");
        order.addProperty("payment_method", method);
        order.addProperty("total", money(total));
        order.addProperty("sub_total", money(total));
        order.addProperty("pay_money", money(total));
        order.addProperty("postage", "0.00");
        order.addProperty("add_time", ShopData.now());
        order.addProperty("bak", req.param("bak"));
        order.addProperty("point", String.valueOf(points));
        order.addProperty("coupon_id", coupon == null ? "" : str(coupon, "coupon_id"));
        order.add("products", products);
        data.list("orders").add(order);
        data.list("till_carts").remove(cart);
        return placedReply(order, paid ? "收款成功" : "下单成功");
    }

    /** add's reply as the till reads it: {err_code 0, err_msg, err_dom order_no}, sent as it is. */
    private static Routes.Raw placedReply(JsonObject order, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("err_code", 0);
        out.addProperty("err_msg", msg);
        out.addProperty("err_dom", str(order, "order_no"));
        return new Routes.Raw(out.toString());
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject order(Request req, ShopData data, String key) {
        JsonObject order = data.find("orders", "order_no", req.param(key));
        if (order == null || !str(order, "store_id").equals(storeOf(req, data))) {
            throw new ShopError(ShopError.NOT_FOUND, "订单不存在");
        }
        return order;
    }

    /** ScanPay reply {err_code, err_msg} as the till reads it, sent as it is. */
    private static Routes.Raw scanReply(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("err_code", code);
        out.addProperty("err_msg", msg);
        return new Routes.Raw(out.toString());
    }

    /** Hands the customer's pay code to the payment service, which answers unpaid: 1 = waiting. */
    private static Object scanPay(Request req, ShopData data) {
        JsonObject order = order(req, data, "orderNo");
        String code = req.param("pay_code");
        if (code.length() < 16 || code.length() > 24) {
            return scanReply(2001, "请使用正确的付款码");
        }
        order.addProperty("pay_code", code);
        return "4".equals(str(order, "status")) ? scanReply(0, "收款成功") : scanReply(1, "等待用户付款");
    }

    private static Object checkPaid(Request req, ShopData data) {
        JsonObject order = order(req, data, "order_no");
        switch (str(order, "status")) {
            case "4":
                return scanReply(0, "收款成功");
            case "1":
                return scanReply(1, "等待用户付款");
            default:
                return scanReply(1001, "订单已关闭");
        }
    }

    /** Closes an unpaid order and puts back its stock, the member's points and the coupon it used. */
    private static Object dropOrder(Request req, ShopData data) {
        JsonObject order = order(req, data, "order_no");
        if (!"1".equals(str(order, "status"))) {
            throw new ShopError(ShopError.DENIED, "订单不能取消");
        }
        order.addProperty("status", "5");
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject stock = stockOf(data.find("products", "product_id", str(o, "product_id")), str(o, "sku_id"));
            stock.addProperty("quantity", String.valueOf(Integer.parseInt(str(stock, "quantity")) + Integer.parseInt(str(o, "quantity"))));
        }
        JsonObject member = customer(data, str(order, "store_id"), str(order, "uid"));
        if (member != null && num(str(order, "point")) > 0) {
            member.addProperty("point", String.valueOf((int) num(str(member, "point")) + (int) num(str(order, "point"))));
        }
        JsonObject coupon = data.find("coupons", "coupon_id", str(order, "coupon_id"));
        if (coupon != null) {
            coupon.addProperty("used_number", String.valueOf((int) num(str(coupon, "used_number")) - 1));
        }
        return "订单已取消";
    }

    /** The receipt: {order, product_list[{product_id, name, pro_price, pro_num}]}. */
    private static Object detail(Request req, ShopData data) {
        JsonObject order = order(req, data, "order_no");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"order_id", "order_no", "total", "status", "add_time"}) {
            o.addProperty(k, str(order, k));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("product_id", str(p, "product_id"));
            row.addProperty("name", str(p, "name"));
            row.addProperty("pro_price", str(p, "price"));
            row.addProperty("pro_num", str(p, "quantity"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("order", o);
        out.add("product_list", list);
        return out;
    }

    /** [{order_no, max_money, max_points, product_list[{product_id, name, pro_price, pro_num, num}]}]; the order is kept for the refund. */
    private static Object returnDetails(Request req, ShopData data) {
        JsonObject order = order(req, data, "order_no");
        if (!"4".equals(str(order, "status"))) {
            throw new ShopError(ShopError.DENIED, "该订单不能退款");
        }
        holder(req, data).addProperty("return_order_no", str(order, "order_no"));
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("product_id", str(p, "product_id"));
            row.addProperty("sku_id", str(p, "sku_id"));
            row.addProperty("name", str(p, "name"));
            row.addProperty("pro_price", str(p, "price"));
            row.addProperty("pro_num", str(p, "quantity"));
            row.addProperty("num", returnable(p));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_no", str(order, "order_no"));
        out.addProperty("payment_method", str(order, "payment_method"));
        out.addProperty("max_money", str(order, "pay_money"));
        out.addProperty("max_points", "0");
        out.add("product_list", list);
        JsonArray one = new JsonArray();
        one.add(out);
        return one;
    }

    private static int returnable(JsonObject line) {
        return Integer.parseInt(str(line, "quantity")) - (int) num(str(line, "returned"));
    }

    /** Refunds return_money of the order being returned (lowering its pay_money) and takes back order_product_num[id] units. */
    private static Object refund(Request req, ShopData data) {
        JsonObject order = data.find("orders", "order_no", str(holder(req, data), "return_order_no"));
        if (order == null) {
            throw new ShopError(ShopError.NOT_FOUND, "请先扫描要退款的订单");
        }
        double money = num(req.need("return_money", "请输入退款金额"));
        if (money <= 0 || money > num(str(order, "pay_money")) + 1e-9) {
            throw new ShopError(ShopError.BAD_PARAM, "退款金额超过本单上限");
        }
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            int n = req.intParam("order_product_num[" + str(line, "product_id") + "]", 0);
            if (n < 0 || n > returnable(line)) {
                throw new ShopError(ShopError.BAD_PARAM, "退货数量超过可退数量");
            }
            line.addProperty("returned", String.valueOf((int) num(str(line, "returned")) + n));
            JsonObject stock = stockOf(data.find("products", "product_id", str(line, "product_id")), str(line, "sku_id"));
            stock.addProperty("quantity", String.valueOf(Integer.parseInt(str(stock, "quantity")) + n));
        }
        order.addProperty("pay_money", money(num(str(order, "pay_money")) - money));
        return "退款成功";
    }
}
