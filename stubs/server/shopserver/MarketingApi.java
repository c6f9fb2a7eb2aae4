// Stand-in for the app's shop server (the real PHP server can't be had here): marketing and customers.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import static shopserver.ShopData.str;

/**
 * c=store_user, marketing calls: coupons ("coupons"), gifts ("presents") and full-reduction offers ("rewards"),
 * each tied to the store's products by "product_ids"; store members ("customers") and their points; customer-service
 * agents ("services"). An offer is "future" before its start, "end" after its end or once ended early (status "0"),
 * "on" otherwise. Times are stored as Unix seconds.
 */
public class MarketingApi {

    static final int PAGE_SIZE = 10;

    static void register(Routes r) {
        r.user("store_user", "coupon", MarketingApi::coupon);
        r.user("store_user", "coupon_products_search", (req, d) -> productPage(req, d, "products"));
        r.user("store_user", "present", MarketingApi::present);
        r.user("store_user", "present_product_search", (req, d) -> productPage(req, d, "product_list"));
        r.user("store_user", "reward", MarketingApi::reward);
        r.user("store_user", "reward_products_search", (req, d) -> productPage(req, d, "product_list"));
        r.user("store_user", "fans_list", MarketingApi::fans);
        r.user("store_user", "userdetail", MarketingApi::fanDetail);
        r.user("store_user", "change_user_point", MarketingApi::changePoint);
        r.user("store_user", "service_set", MarketingApi::service);
    }

    // ---- coupons ----

    private static Object coupon(Request req, ShopData data) {
        String store = storeId(req, data);
        String action = req.param("action");
        if (action.isEmpty()) {
            return page(req, data, "coupons", store, MarketingApi::couponRow);
        }
        if ("add".equals(action)) {
            JsonObject c = new JsonObject();
            c.addProperty("coupon_id", data.nextId("coupons", "coupon_id"));
            c.addProperty("store_id", store);
            c.addProperty("used_number", "0");
            c.addProperty("person_num", "0");
            c.addProperty("have_count", "0");
            c.addProperty("status", "1");
            setCoupon(req, data, store, c);
            data.list("coupons").add(c);
            return "添加成功";
        }
        String idKey = "update".equals(action) ? "coupon_id" : "id";
        JsonObject c = record(data, "coupons", "coupon_id", req.need(idKey, "缺少优惠券"), store, "优惠券不存在");
        switch (action) {
            case "edit":
                JsonObject coupon = new JsonObject();
                for (String k : new String[] {"name", "face_money", "type", "total_amount", "start_time", "end_time",
                        "most_have", "limit_money", "is_original_price", "desc", "is_all_product"}) {
                    coupon.addProperty(k, str(c, k));
                }
                JsonObject msg = new JsonObject();
                msg.add("coupon", coupon);
                msg.add("coupon_product_list", products(data, store, c));
                return msg;
            case "update":
                setCoupon(req, data, store, c);
                return "保存成功";
            case "disable":
                c.addProperty("status", "0");
                return "已使优惠券失效";
            case "del":
                remove(data, "coupons", c);
                return "删除成功";
            default:
                throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
        }
    }

    /** Takes the coupon form (add or update) into the record. */
    private static void setCoupon(Request req, ShopData data, String store, JsonObject c) {
        String name = req.need("name", "请输入优惠券名称");
        String face = money(req.need("face_money", "请输入面值"), "面值");
        int total = Math.max(0, req.intParam("total_amount", -1));
        if (total == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入发放总量");
        }
        String start = time(req.need("start_time", "请选择生效时间"));
        String end = time(req.need("end_time", "请选择过期时间"));
        if (Long.parseLong(end) <= Long.parseLong(start)) {
            throw new ShopError(ShopError.BAD_PARAM, "过期时间须晚于生效时间");
        }
        c.addProperty("name", name);
        c.addProperty("face_money", face);
        c.addProperty("limit_money", money(req.param("limit_money").isEmpty() ? "0" : req.param("limit_money"), "订单金额"));
        c.addProperty("total_amount", String.valueOf(total));
        c.addProperty("start_time", start);
        c.addProperty("end_time", end);
        String most = req.param("most_have").replaceAll("\\D", "");   // "3张" is 3, "不限" 0
        c.addProperty("most_have", most.isEmpty() ? "0" : most);
        c.addProperty("type", "2".equals(req.param("coupon_type")) ? "2" : "1");
        c.addProperty("is_original_price", "1".equals(req.param("is_original_price")) ? "1" : "0");
        c.addProperty("desc", req.param("description"));
        boolean all = !"1".equals(req.param("is_all_product"));
        c.addProperty("is_all_product", all ? "0" : "1");
        c.add("product_ids", all ? new JsonArray() : productIds(req, data, store, "-"));
    }

    private static JsonObject couponRow(JsonObject c) {
        JsonObject row = offerRow(c, "coupon_id");
        for (String k : new String[] {"face_money", "limit_money", "person_num", "used_number", "total_amount"}) {
            row.addProperty(k, str(c, k));
        }
        int have = Integer.parseInt(str(c, "have_count").isEmpty() ? "0" : str(c, "have_count"));
        row.addProperty("have_count", have);
        row.addProperty("repertory", String.valueOf(Integer.parseInt(str(c, "total_amount")) - have));
        return row;
    }

    // ---- gifts ----

    private static Object present(Request req, ShopData data) {
        String store = storeId(req, data);
        String action = req.param("action");
        if (action.isEmpty()) {
            return page(req, data, "presents", store, p -> offerRow(p, "present_id"));
        }
        if ("add".equals(action)) {
            JsonObject p = new JsonObject();
            p.addProperty("present_id", data.nextId("presents", "present_id"));
            p.addProperty("store_id", store);
            p.addProperty("status", "1");
            setPresent(req, data, store, p);
            data.list("presents").add(p);
            return "添加成功";
        }
        JsonObject p = record(data, "presents", "present_id", req.need("id", "缺少赠品"), store, "赠品不存在");
        switch (action) {
            case "edit":
                JsonObject msg = new JsonObject();
                msg.add("present", offerRow(p, "present_id"));
                msg.add("present_product_list", products(data, store, p));
                return msg;
            case "update":
                setPresent(req, data, store, p);
                return "保存成功";
            case "disable":
                p.addProperty("status", "0");
                return "已使赠品失效";
            case "del":
                remove(data, "presents", p);
                return "删除成功";
            default:
                throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
        }
    }

    private static void setPresent(Request req, ShopData data, String store, JsonObject p) {
        p.addProperty("name", req.need("name", "请输入赠品名称"));
        setTimes(req, p);
        JsonArray ids = productIds(req, data, store, ",");
        if (ids.size() == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        p.add("product_ids", ids);
    }

    // ---- full-reduction offers ----

    private static Object reward(Request req, ShopData data) {
        String store = storeId(req, data);
        String action = req.param("action");
        if (action.isEmpty()) {
            return page(req, data, "rewards", store, MarketingApi::rewardRow);
        }
        if ("add".equals(action)) {   // what a tier may give: the store's running coupons and gifts
            JsonObject msg = new JsonObject();
            msg.add("coupon_list", running(data, "coupons", store, MarketingApi::couponRow));
            msg.add("present_list", running(data, "presents", store, p -> offerRow(p, "present_id")));
            return msg;
        }
        if ("insert".equals(action)) {
            JsonObject w = new JsonObject();
            w.addProperty("reward_id", data.nextId("rewards", "reward_id"));
            w.addProperty("store_id", store);
            w.addProperty("status", "1");
            setReward(req, data, store, w);
            data.list("rewards").add(w);
            return "添加成功";
        }
        JsonObject w = record(data, "rewards", "reward_id", req.need("id", "缺少活动"), store, "活动不存在");
        switch (action) {
            case "edit":
                JsonObject msg = new JsonObject();
                msg.add("reward", rewardRow(w));
                msg.add("product_list", products(data, store, w));
                JsonArray tiers = conditions(w);
                msg.add("reward_condition_list", tiers);
                msg.add("coupon_list", given(data, tiers, "coupon", "coupons", "coupon_id", MarketingApi::couponRow));
                msg.add("present_list", given(data, tiers, "present", "presents", "present_id", p -> offerRow(p, "present_id")));
                return msg;
            case "update":
                setReward(req, data, store, w);
                return "保存成功";
            case "disable":
                w.addProperty("status", "0");
                return "已使活动失效";
            case "del":
                remove(data, "rewards", w);
                return "删除成功";
            default:
                throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
        }
    }

    private static void setReward(Request req, ShopData data, String store, JsonObject w) {
        w.addProperty("name", req.need("name", "请输入促销名称"));
        setTimes(req, w);
        String rule = req.need("reward_str", "请设置优惠设置");
        w.addProperty("reward_str", rule);
        conditions(w);   // checks the rule
        boolean all = "all".equals(req.param("is_all"));
        JsonArray ids = all ? new JsonArray() : productIds(req, data, store, ",");
        if (!all && ids.size() == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        w.addProperty("is_all", all ? "1" : "0");
        w.add("product_ids", ids);
    }

    private static JsonObject rewardRow(JsonObject w) {
        JsonObject row = offerRow(w, "reward_id");
        row.addProperty("is_all", str(w, "is_all"));
        row.addProperty("reward_str", str(w, "reward_str"));
        return row;
    }

    /** The tiers of reward_str ("100,cash:10,coupon:1,present:2|200,cash:30"), one row each. */
    private static JsonArray conditions(JsonObject w) {
        JsonArray out = new JsonArray();
        for (String tier : str(w, "reward_str").split("\\|")) {
            String[] parts = tier.split(",");
            JsonObject c = new JsonObject();
            c.addProperty("pigcms_id", String.valueOf(out.size() + 1));
            c.addProperty("money", money(parts[0], "消费金额"));
            c.addProperty("rid", parts[0]);   // the app's tier editor shows rid as the spend amount
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split(":", 2);
                if (kv.length < 2 || !kv[0].matches("cash|coupon|present") || kv[1].isEmpty()) {
                    throw new ShopError(ShopError.BAD_PARAM, "优惠设置不对: " + tier);
                }
                c.addProperty(kv[0], kv[1]);
            }
            if (parts.length < 2) {
                throw new ShopError(ShopError.BAD_PARAM, "请至少选择一项优惠");
            }
            out.add(c);
        }
        return out;
    }

    /** The rows of the coupons (or gifts) the tiers give, in tier order. */
    private static JsonArray given(ShopData data, JsonArray tiers, String key, String list, String idKey, Row row) {
        JsonArray out = new JsonArray();
        for (JsonElement t : tiers) {
            JsonObject o = t.getAsJsonObject().has(key) ? data.find(list, idKey, str(t.getAsJsonObject(), key)) : null;
            if (o != null) {
                out.add(row.of(o));
            }
        }
        return out;
    }

    // ---- members ----

    private static Object fans(Request req, ShopData data) {
        String store = storeId(req, data);
        String keyword = req.param("keyword").trim();
        String field = "phone".equals(req.param("select_type")) ? "phone" : "nickname";
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (store.equals(str(c, "store_id")) && str(c, field).contains(keyword)) {
                found.add(c.deepCopy());
            }
        }
        return paged(req, found, "list");
    }

    private static Object fanDetail(Request req, ShopData data) {
        JsonObject c = member(req, data);
        BigDecimal paid = BigDecimal.ZERO;
        int complete = 0;
        int unsend = 0;
        int send = 0;
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(c, "uid").equals(str(o, "uid")) || !str(c, "store_id").equals(str(o, "store_id"))) {
                continue;
            }
            String s = str(o, "status");
            if (s.matches("[2347]")) {
                paid = paid.add(new BigDecimal(str(o, "total")));
            }
            complete += "4".equals(s) ? 1 : 0;
            unsend += "2".equals(s) ? 1 : 0;
            send += "3".equals(s) ? 1 : 0;
        }
        JsonObject info = c.deepCopy();
        info.addProperty("reg_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(c, "reg_time")) * 1000)));
        info.addProperty("order_pay_acount", paid.setScale(2).toPlainString());
        info.addProperty("order_complete", String.valueOf(complete));
        info.addProperty("order_unsend", String.valueOf(unsend));
        info.addProperty("order_send", String.valueOf(send));
        JsonObject msg = new JsonObject();
        msg.add("userinfo", info);
        return msg;
    }

    private static Object changePoint(Request req, ShopData data) {
        JsonObject c = member(req, data);
        int change = req.intParam("change_jf", 0);
        if (change == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请操作积分");
        }
        req.need("desc", "请输入理由");
        int point = Integer.parseInt(str(c, "point")) + change;
        if (point < 0) {
            throw new ShopError(ShopError.BAD_PARAM, "积分不足");
        }
        c.addProperty("point", String.valueOf(point));
        return "积分修改成功";
    }

    private static JsonObject member(Request req, ShopData data) {
        return record(data, "customers", "uid", req.need("uid", "缺少会员"), storeId(req, data), "会员不存在");
    }

    // ---- customer-service agents ----

    private static Object service(Request req, ShopData data) {
        String store = storeId(req, data);
        String action = req.param("action");
        if ("add".equals(action)) {
            JsonObject s = new JsonObject();
            s.addProperty("service_id", data.nextId("services", "service_id"));
            s.addProperty("store_id", store);
            setService(req, s);
            data.list("services").add(s);
            return "添加成功";
        }
        JsonObject s = record(data, "services", "service_id", req.need("service_id", "缺少客服"), store, "客服不存在");
        if ("edit".equals(action)) {
            JsonObject msg = new JsonObject();
            msg.add("info", s.deepCopy());
            return msg;
        }
        if ("update".equals(action)) {
            setService(req, s);
            return "保存成功";
        }
        throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
    }

    private static void setService(Request req, JsonObject s) {
        String[][] fields = {{"qq", "请输入客服QQ"}, {"nickname", "请输入客服昵称"}, {"truename", "请输入真实姓名"},
                {"avatar", "请添加头像"}, {"tel", "请输入联系电话"}, {"email", "请输入邮箱"}, {"intro", "请输入客服简介"}};
        for (String[] f : fields) {
            s.addProperty(f[0], req.need(f[0], f[1]));
        }
    }

    // ---- shared ----

    /** The store the call acts in (store_id), which the account must work in. */
    private static String storeId(Request req, ShopData data) {
        String id = req.param("store_id");
        for (JsonElement e : data.storesOf(req.user)) {
            if (id.equals(str(e.getAsJsonObject(), "store_id"))) {
                return id;
            }
        }
        throw new ShopError(ShopError.DENIED, "无权操作该店铺");
    }

    private static JsonObject record(ShopData data, String list, String key, String id, String store, String missing) {
        JsonObject o = data.find(list, key, id);
        if (o == null || !store.equals(str(o, "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, missing);
        }
        return o;
    }

    private static void remove(ShopData data, String list, JsonObject o) {
        for (Iterator<JsonElement> it = data.list(list).iterator(); it.hasNext(); ) {
            if (it.next() == o) {
                it.remove();
            }
        }
    }

    /** "future", "on" or "end", by the offer's dates and whether it was ended early. */
    private static String state(JsonObject o) {
        long now = System.currentTimeMillis() / 1000;
        if ("0".equals(str(o, "status")) || Long.parseLong(str(o, "end_time")) < now) {
            return "end";
        }
        return Long.parseLong(str(o, "start_time")) > now ? "future" : "on";
    }

    /** The fields every offer row shows: id as pigcms_id, name, times, available_time, status_msg. */
    private static JsonObject offerRow(JsonObject o, String idKey) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonObject row = new JsonObject();
        row.addProperty("pigcms_id", str(o, idKey));
        row.addProperty("name", str(o, "name"));
        row.addProperty("start_time", str(o, "start_time"));
        row.addProperty("end_time", str(o, "end_time"));
        row.addProperty("available_time", f.format(new Date(Long.parseLong(str(o, "start_time")) * 1000)) + " 至 "
                + f.format(new Date(Long.parseLong(str(o, "end_time")) * 1000)));
        String state = state(o);
        row.addProperty("status", "end".equals(state) ? "0" : "1");
        row.addProperty("status_msg", "future".equals(state) ? "未开始" : "on".equals(state) ? "进行中" : "已结束");
        return row;
    }

    interface Row {
        JsonObject of(JsonObject record);
    }

    /** One page of the store's offers in the state the type param names. */
    private static Object page(Request req, ShopData data, String list, String store, Row row) {
        String type = req.param("type");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (store.equals(str(o, "store_id")) && state(o).equals(type)) {
                found.add(row.of(o));
            }
        }
        return paged(req, found, "list");
    }

    private static JsonArray running(ShopData data, String list, String store, Row row) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (store.equals(str(o, "store_id")) && !"end".equals(state(o))) {
                out.add(row.of(o));
            }
        }
        return out;
    }

    /** {key: page of rows, next_page}; pages count from 1. */
    private static JsonObject paged(Request req, JsonArray all, String key) {
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.add(key, rows);
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        return msg;
    }

    /** A page of the store's products on sale (name containing keyword, if sent), for picking. */
    private static Object productPage(Request req, ShopData data, String key) {
        String store = storeId(req, data);
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (store.equals(str(p, "store_id")) && "1".equals(str(p, "status")) && str(p, "name").contains(req.param("keyword").trim())) {
                found.add(productRow(p));
            }
        }
        return paged(req, found, key);
    }

    private static JsonObject productRow(JsonObject p) {
        JsonObject row = new JsonObject();
        for (String k : new String[] {"product_id", "name", "image", "price", "quantity", "sales"}) {
            row.addProperty(k, str(p, k));
        }
        return row;
    }

    /** The rows of the products an offer is tied to. */
    private static JsonArray products(ShopData data, String store, JsonObject offer) {
        JsonArray out = new JsonArray();
        if (offer.has("product_ids")) {
            for (JsonElement id : offer.getAsJsonArray("product_ids")) {
                JsonObject p = data.find("products", "product_id", id.getAsString());
                if (p != null) {
                    out.add(productRow(p));
                }
            }
        }
        return out;
    }

    /** The product_id param split on sep; each must be one of the store's products. */
    private static JsonArray productIds(Request req, ShopData data, String store, String sep) {
        JsonArray ids = new JsonArray();
        for (String id : req.param("product_id").split(sep)) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject p = data.find("products", "product_id", id.trim());
            if (p == null || !store.equals(str(p, "store_id"))) {
                throw new ShopError(ShopError.NOT_FOUND, "商品不存在: " + id);
            }
            ids.add(id.trim());
        }
        return ids;
    }

    private static void setTimes(Request req, JsonObject o) {
        String start = time(req.need("start_time", "请选择开始时间"));
        String end = time(req.need("end_time", "请选择结束时间"));
        if (Long.parseLong(end) <= Long.parseLong(start)) {
            throw new ShopError(ShopError.BAD_PARAM, "结束时间须晚于开始时间");
        }
        o.addProperty("start_time", start);
        o.addProperty("end_time", end);
    }

    /** Unix seconds from "yyyy-MM-dd HH:mm[:ss]" (any spacing) or from seconds (or milliseconds) as sent. */
    private static String time(String text) {
        text = text.trim().replaceAll("\\s+", " ");
        if (text.matches("\\d+")) {
            return text.length() > 11 ? String.valueOf(Long.parseLong(text) / 1000) : text;
        }
        try {
            String pattern = text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            return String.valueOf(new SimpleDateFormat(pattern).parse(text).getTime() / 1000);
        } catch (ParseException e) {
            throw new ShopError(ShopError.BAD_PARAM, "时间格式不对: " + text);
        }
    }

    /** An amount of money as "0.00"; 10001 naming what when it is not one. */
    private static String money(String text, String what) {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            if (m.signum() < 0) {
                throw new NumberFormatException();
            }
            return m.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ShopError(ShopError.BAD_PARAM, what + "不对: " + text);
        }
    }
}
