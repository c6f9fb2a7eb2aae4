// Stand-in for the app's shop server (the real PHP server can't be had here): live broadcasts.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static shopserver.ShopData.str;

/**
 * c=store_user (and live_config, live_reward, tencent_live, index), live calls. Lives are stored under
 * "lives" with a numeric status: 0 not started, 1 on air, 2 ended. Each live holds its "products"
 * (is_show "1" on the shelf; saleqty 0 is sold out), "coupons" and "draws"
 * (each draw with its "winners").
 */
public class LiveApi {

    /** err_code the app reads as "本场直播未开始". */
    static final int NOT_STARTED = 1000;
    /** Rows per page of the paged lists. */
    static final int PAGE_SIZE = 10;

    static void register(Routes r) {
        r.user("store_user", "resume_login", LiveApi::resumeLogin);
        r.user("store_user", "get_live_list", LiveApi::liveList);
        r.user("store_user", "get_assistant_info", LiveApi::assistantInfo);
        r.user("store_user", "get_live_tag", (req, data) -> tags(data));
        r.user("store_user", "save_live", LiveApi::saveLive);
        r.user("store_user", "get_add_products", LiveApi::addableProducts);
        r.user("store_user", "live_goods_add", LiveApi::addProducts);
        r.user("store_user", "get_productoflive", LiveApi::liveProducts);
        r.user("store_user", "show_product", LiveApi::showProduct);
        r.user("tencent_live", "set_product_teach", LiveApi::teach);
        r.user("store_user", "get_live", LiveApi::getLive);
        r.user("store_user", "start_live", LiveApi::startLive);
        r.user("store_user", "check_alive", LiveApi::checkAlive);
        r.user("store_user", "drp_live", LiveApi::endLive);
        r.user("store_user", "get_live_data", LiveApi::liveData);
        r.user("live_reward", "get_reward_list", LiveApi::rewardList);
        r.user("live_config", "getBeautyConfig", LiveApi::beautyConfig);
        r.user("live_config", "setBeautyConfig", LiveApi::setBeautyConfig);
        r.user("store_user", "save_beauty_manager", LiveApi::saveBeauty);
        r.user("index", "getLiveConfig", LiveApi::liveConfig);
        r.user("store_user", "get_anchor_coupon_list", LiveApi::couponList);
        r.user("store_user", "create_live_coupon", LiveApi::createCoupon);
        r.user("store_user", "grant_live_coupon", LiveApi::grantCoupon);
        r.user("store_user", "draw_list", LiveApi::drawList);
        r.user("store_user", "create_draw", LiveApi::createDraw);
        r.user("store_user", "push_live_draw", LiveApi::pushDraw);
        r.user("store_user", "get_draw_detail", LiveApi::drawDetail);
        r.user("store_user", "draw_send", LiveApi::drawSend);
        r.user("store_user", "get_anchor_info", LiveApi::anchorInfo);
        r.user("store_user", "mdfy_anchor_info", LiveApi::modifyAnchor);
        r.user("anchor_center", "get_fans_level_list", LiveApi::fansLevels);
        r.user("anchor_center", "save_level", LiveApi::saveLevels);
        r.user("store_user", "get_anchor_live", LiveApi::anchorLives);
        r.user("store_user", "get_anchor_live_order", LiveApi::liveOrders);
        r.user("store_user", "sync_product_price", LiveApi::syncPrice);
        r.user("store_user", "sync_product_quantity", LiveApi::syncQuantity);
        r.user("store_user", "show_all_product", LiveApi::showAll);
        r.user("store_user", "set_product_top", LiveApi::setTop);
        r.user("store_user", "start_live_record", LiveApi::startRecord);
        r.user("store_user", "stop_live_record", LiveApi::stopRecord);
        r.user("store_user", "del_live_recordvideo", (req, data) -> dropRecord(req, data, "重置成功"));
        r.user("store_user", "del_live_recordtask", (req, data) -> dropRecord(req, data, "删除成功"));
        r.user("store_user", "set_relation_assistant_role", LiveApi::setAssistantRole);
        r.user("store_user", "relation_assistant", LiveApi::unbindAssistant);
        r.user("store_user", "get_live_coupon", LiveApi::coupon);
        r.user("store_user", "mdfy_subscribe_coupon_status", LiveApi::subscribeCouponStatus);
        r.user("commodity_bank", "platform_goods_list", LiveApi::platformGoods);
        r.user("commodity_bank", "get_category_list", LiveApi::categories);
        r.user("commodity_bank", "add_anchor_product_library", LiveApi::addToLibrary);
    }

    /** Reconnects the assistant to an on-air live of one of the account's stores. */
    private static Object resumeLogin(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        if (!"1".equals(str(live, "status"))) {
            throw new ShopError(NOT_STARTED, "本场直播未开始");
        }
        live.addProperty("assistant_login_time", ShopData.now());
        return "重新连接成功";
    }

    /** status "1": lives not ended (upcoming and on air); "2": ended ones. An anchor sees only their own. */
    private static Object liveList(Request req, ShopData data) {
        boolean ended = "2".equals(req.param("status"));
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (ofUser(req, data, live) && ended == "2".equals(str(live, "status"))) {
                all.add(summary(data, live));
            }
        }
        JsonObject msg = page(all, req.intParam("page", 1), "list");
        msg.addProperty("live_manage_announcement", str(data.object("settings"), "live_manage_announcement"));
        return msg;
    }

    /** {anchor: the logged-in anchor, assistant: the store's assistants (type "3"), next_page}. */
    private static Object assistantInfo(Request req, ShopData data) {
        JsonArray assistants = new JsonArray();
        for (JsonElement e : data.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ("3".equals(str(a, "type")) && str(a, "store_id").equals(storeId(req, data))) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(a, "uid"));
                row.addProperty("u_nickname", str(a, "nickname"));
                row.addProperty("u_avatar", str(a, "avatar"));
                row.addProperty("phone", str(a, "phone"));
                row.addProperty("adrole", str(a, "anchor_assistant_adrole"));
                assistants.add(row);
            }
        }
        JsonObject msg = page(assistants, req.intParam("page", 1), "assistant");
        msg.add("anchor", anchor(data, req.user));
        return msg;
    }

    private static Object tags(ShopData data) {
        JsonObject msg = new JsonObject();
        msg.add("tagids", data.list("live_tags").deepCopy());
        return msg;
    }

    /** Schedules a live of the anchor with the chosen products ([{"product_id","quantity"}...]). */
    private static Object saveLive(Request req, ShopData data) {
        String title = req.need("title", "直播标题不能为空");
        String start = req.need("start_time", "请选择开播时间");
        JsonObject live = new JsonObject();
        live.addProperty("id", data.nextId("lives", "id"));
        live.addProperty("store_id", storeId(req, data));
        live.addProperty("anchor_id", str(req.user, "uid"));
        live.addProperty("title", title);
        live.addProperty("description", req.param("description"));
        live.addProperty("start_time", start);
        live.addProperty("status", 0);
        live.addProperty("staffadminuid", req.param("staffadminuid"));
        live.addProperty("tagids", req.param("tagids"));
        live.addProperty("is_show", req.param("is_show"));
        live.addProperty("cover_img", req.param("cover_img"));
        live.add("products", new JsonArray());
        live.add("coupons", new JsonArray());
        live.add("draws", new JsonArray());
        String ids = req.param("product_ids").trim();
        if (!ids.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                addProduct(data, live, str(e.getAsJsonObject(), "product_id"), str(e.getAsJsonObject(), "quantity"));
            }
        }
        data.list("lives").add(live);
        JsonObject msg = live.deepCopy();
        msg.addProperty("msg", "创建成功");
        return msg;
    }

    /** The store's products on sale that the live (none for live_id "") does not hold yet. */
    private static Object addableProducts(Request req, ShopData data) {
        String liveId = req.param("live_id");
        JsonObject live = liveId.isEmpty() ? null : live(req, data, liveId);
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "store_id").equals(storeId(req, data)) && "1".equals(str(p, "status"))
                    && (live == null || liveProduct(live, str(p, "product_id")) == null)) {
                all.add(proLive(p));
            }
        }
        return page(all, req.intParam("page", 1), "list");
    }

    /** product_arr[i][product_id], product_arr[i][quantity]: adds them to the live's store list. */
    private static Object addProducts(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        int added = 0;
        for (int i = 0; req.params.containsKey("product_arr[" + i + "][product_id]"); i++) {
            String id = req.param("product_arr[" + i + "][product_id]");
            if (liveProduct(live, id) == null) {
                addProduct(data, live, id, req.param("product_arr[" + i + "][quantity]"));
                added++;
            }
        }
        if (added == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        return "添加成功";
    }

    /** status 0 the store list (all in stock), 1 on the shelf, 2 sold out; keyword filters names. */
    private static Object liveProducts(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String status = req.param("status");
        String keyword = req.param("keyword");
        JsonArray all = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean soldOut = "0".equals(str(p, "saleqty"));
            boolean match = "2".equals(status) ? soldOut : !soldOut && ("0".equals(status) || "1".equals(str(p, "is_show")));
            if (match && str(p, "name").contains(keyword)) {
                all.add(p.deepCopy());
            }
        }
        return page(all, req.intParam("page", 1), "list");
    }

    /** is_show 1 puts the product on the shelf, 0 takes it back to the store list. */
    private static Object showProduct(Request req, ShopData data) {
        JsonObject p = product(req, data);
        boolean show = "1".equals(req.param("is_show"));
        p.addProperty("is_show", show ? "1" : "0");
        if (!show) {
            p.addProperty("teach_status", 0);
        }
        return show ? "上架成功" : "下架成功";
    }

    /** status 1 starts explaining the product (others stop), -1 stops. */
    private static Object teach(Request req, ShopData data) {
        JsonObject p = product(req, data);
        boolean start = "1".equals(req.param("status"));
        if (start && !"1".equals(str(p, "is_show"))) {
            throw new ShopError(ShopError.BAD_PARAM, "请先上架该商品");
        }
        JsonObject live = live(req, data, req.param("live_id"));
        for (JsonElement e : live.getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("teach_status", 0);
        }
        p.addProperty("teach_status", start ? 1 : 0);
        return start ? "开始讲解" : "结束讲解";
    }

    /** The live with the anchor's avatar and nickname, plus beauty_manager. */
    private static Object getLive(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("id", "缺少直播ID"));
        JsonObject msg = summary(data, live);
        JsonElement beauty = req.user.get("beauty_manager");
        msg.add("beauty_manager", beauty == null ? new JsonObject() : beauty.deepCopy());
        return msg;
    }

    /** Puts the live on air: push_url, IM identifier and sign, the room announcement. */
    private static Object startLive(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        if ("2".equals(str(live, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "直播已结束");
        }
        live.addProperty("status", 1);
        if (str(live, "real_start_time").isEmpty()) {
            live.addProperty("real_start_time", ShopData.now());
        }
        live.addProperty("push_url", "rtmp://127.0.0.1/live/" + str(live, "id"));
        JsonObject msg = summary(data, live);
        msg.addProperty("push_url", str(live, "push_url"));
        msg.addProperty("identifier", str(req.user, "uid"));
        // This stub builds the IM sign as "sig" plus the account's ticket, with no signature over
        // the app's key. Tencent's IM service accepts only a UserSig signed with the app's secret
        // key.
        msg.addProperty("sign", "sig" + str(req.user, "ticket"));
        msg.addProperty("live_room_announcement", str(data.object("settings"), "live_room_announcement"));
        return msg;
    }

    /** The anchor's heartbeat while on air: counts beats and keeps the last time. */
    private static Object checkAlive(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("id", "缺少直播ID"));
        live.addProperty("heartbeat_time", ShopData.now());
        live.addProperty("heartbeats", live.has("heartbeats") ? live.get("heartbeats").getAsInt() + 1 : 1);
        return "ok";
    }

    /** Ends the live: {id, title, ..., live_time_str}. */
    private static Object endLive(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("id", "缺少直播ID"));
        live.addProperty("status", 2);
        live.addProperty("end_time", ShopData.now());
        for (JsonElement e : live.getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("teach_status", 0);
        }
        JsonObject msg = summary(data, live);
        msg.addProperty("real_start_time", str(live, "real_start_time"));
        msg.addProperty("end_time", str(live, "end_time"));
        msg.addProperty("live_time_str", duration(live));
        return msg;
    }

    /** A live's figures: products, orders placed in the live (orders with its live_id), coupons. */
    private static Object liveData(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("id", "缺少直播ID"));
        JsonObject info = summary(data, live);
        info.addProperty("real_start_time_str", time(str(live, "real_start_time")));
        info.addProperty("end_time_str", time(str(live, "end_time")));
        info.addProperty("live_time_str", duration(live));
        for (String k : new String[] {"view_num", "comment_num", "like_num", "live_fans_num"}) {
            info.addProperty(k, live.has(k) ? live.get(k).getAsInt() : 0);
        }
        int orders = 0;
        int paid = 0;
        double money = 0;
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(live, "id").equals(str(o, "live_id"))) {
                orders++;
                if (!"1".equals(str(o, "status")) && !"5".equals(str(o, "status"))) {
                    paid++;
                    money += Double.parseDouble(str(o, "total"));
                }
            }
        }
        JsonObject products = new JsonObject();
        products.addProperty("product_total", live.getAsJsonArray("products").size());
        products.addProperty("add_order_num", orders);
        products.addProperty("pay_order_num", paid);
        products.addProperty("order_pay_money", String.format("%.2f", money));
        JsonArray coupons = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", str(c, "name"));
            row.addProperty("face_money", str(c, "face_money"));
            row.addProperty("get_coupon_num", c.has("get_number") ? c.get("get_number").getAsInt() : 0);
            row.addProperty("use_coupon_num", c.has("used_number") ? c.get("used_number").getAsInt() : 0);
            coupons.add(row);
        }
        JsonObject msg = new JsonObject();
        msg.add("live", info);
        msg.add("products_data", products);
        msg.add("coupons_data", coupons);
        return msg;
    }

    /** {list: the live's fans by coins given}. */
    private static Object rewardList(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonObject msg = new JsonObject();
        msg.add("list", live.has("rewards") ? live.get("rewards").deepCopy() : new JsonArray());
        return msg;
    }

    /** {config}: the anchor's FaceUnity settings as saved (a JSON string). */
    private static Object beautyConfig(Request req, ShopData data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("config", str(req.user, "beauty_config"));
        return msg;
    }

    private static Object setBeautyConfig(Request req, ShopData data) {
        req.user.addProperty("beauty_config", req.need("beauty_config", "缺少美颜参数"));
        return "保存成功";
    }

    private static Object saveBeauty(Request req, ShopData data) {
        JsonObject beauty = new JsonObject();
        for (String k : new String[] {"beautyStyle", "beautyLevel", "whitenessLevel", "ruddyLevel"}) {
            beauty.addProperty(k, req.intParam(k, 0));
        }
        req.user.add("beauty_manager", beauty);
        return "保存成功";
    }

    /** {data}: 32 characters, then the base64 of {tx_app_key, tx_app_license_url}. */
    private static Object liveConfig(Request req, ShopData data) {
        JsonObject settings = data.object("settings");
        JsonObject config = new JsonObject();
        config.addProperty("tx_app_key", str(settings, "tx_app_key"));
        config.addProperty("tx_app_license_url", str(settings, "tx_app_license_url"));
        String salt = ShopData.now() + "00000000000000000000000000000000";
        JsonObject msg = new JsonObject();
        msg.addProperty("data", salt.substring(0, 32)
                + Base64.getEncoder().encodeToString(config.toString().getBytes(StandardCharsets.UTF_8)));
        return msg;
    }

    /** ctype 1 follow coupons, 3 live coupons; keyword filters names. */
    private static Object couponList(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String ctype = req.param("ctype");
        JsonArray list = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (ctype.equals(str(c, "ctype")) && str(c, "name").contains(req.param("keyword"))) {
                list.add(c.deepCopy());
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("list", list);
        msg.addProperty("next_page", false);
        return msg;
    }

    /** Creates (or, with coupon_id, edits) a coupon of the live. live_type 1 follow coupon, 2 live coupon. */
    private static Object createCoupon(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String face = req.need("face_money", "请输入券面金额");
        String name = req.need("coupon_name", "请输入券名称");
        String total = req.need("total_amount", "请输入券发放数量");
        double faceMoney = number(face);
        double limit = number(req.param("limit_money").isEmpty() ? "0" : req.param("limit_money"));
        if (faceMoney <= 0 || (limit > 0 && limit <= faceMoney)) {
            throw new ShopError(ShopError.BAD_PARAM, "满减金额需大于券面金额");
        }
        String id = req.param("coupon_id");
        JsonObject c = id.isEmpty() ? null : find(live.getAsJsonArray("coupons"), "coupon_id", id);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("coupon_id", nextId(data, "coupons", "coupon_id"));
            c.addProperty("live_id", str(live, "id"));
            c.addProperty("ctype", "1".equals(req.param("live_type")) ? "1" : "3");
            c.addProperty("grant_status", 0);
            c.addProperty("is_grounding", 0);
            c.addProperty("is_mdfy", 1);
            c.addProperty("cfrom", "1");
            c.addProperty("number", "0");
            live.getAsJsonArray("coupons").add(c);
        }
        c.addProperty("name", name);
        c.addProperty("face_money", face);
        c.addProperty("limit_money", limit);
        c.addProperty("total_amount", total);
        c.addProperty("value_type", req.param("value_type"));
        c.addProperty("late_value", req.param("late_value"));
        c.addProperty("late_time_type", req.param("time_type"));
        c.addProperty("start_time", req.param("start_time"));
        c.addProperty("end_time", req.param("end_time"));
        c.addProperty("is_all_product", req.intParam("is_all_product", 0));
        String valueType = req.param("value_type");
        c.addProperty("effectivedec", "2".equals(valueType) ? "直播结束前有效"
                : "1".equals(valueType) ? req.param("start_time") + "至" + req.param("end_time")
                : "领取后" + req.param("late_value") + ("1".equals(req.param("time_type")) ? "小时" : "天") + "内有效");
        return "操作成功";
    }

    /** grant_status 1 delivers the coupon in the room, 2 closes it. */
    private static Object grantCoupon(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonObject c = find(live.getAsJsonArray("coupons"), "coupon_id", req.need("coupon_id", "缺少优惠券ID"));
        if (c == null) {
            throw new ShopError(ShopError.NOT_FOUND, "优惠券不存在");
        }
        boolean grant = "1".equals(req.param("grant_status"));
        c.addProperty("grant_status", grant ? 1 : 2);
        return grant ? "发放成功" : "已关闭";
    }

    /** status 0 not started, 1 in progress, 2 finished; keyword filters names. */
    private static Object drawList(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonArray all = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("draws")) {
            JsonObject d = e.getAsJsonObject();
            if (req.param("status").equals(str(d, "status")) && str(d, "name").contains(req.param("keyword"))) {
                JsonObject row = d.deepCopy();
                row.remove("winners");
                row.addProperty("duration", d.get("duration").getAsInt());
                all.add(row);
            }
        }
        return page(all, req.intParam("page", 1), "list");
    }

    /** A draw: name, prize (draw_name), duration (typed in minutes, kept in seconds), number of winners. */
    private static Object createDraw(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String name = req.need("name", "请填写抽奖名称");
        String number = req.need("number", "请填写抽奖人数");
        int duration = req.intParam("duration", 0);
        if (req.intParam("number", 0) <= 0 || duration <= 0) {
            throw new ShopError(ShopError.BAD_PARAM, "抽奖人数和活动时长须大于0");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId(data, "draws", "id"));
        d.addProperty("live_id", str(live, "id"));
        d.addProperty("name", name);
        d.addProperty("draw_name", req.param("draw_name"));
        d.addProperty("number", number);
        d.addProperty("duration", duration * 60);
        d.addProperty("status", "0");
        d.addProperty("start_time", "");
        d.addProperty("end_time", "");
        d.add("winners", new JsonArray());
        live.getAsJsonArray("draws").add(d);
        return "创建成功";
    }

    /**
     * status 1 starts the draw (one at a time per live), 2 ends it: up to number winners are drawn from the
     * store's customers, each waiting for shipping (status "0").
     */
    private static Object pushDraw(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonObject d = draw(live, req.need("draw_id", "缺少抽奖ID"));
        if ("1".equals(req.param("status"))) {
            for (JsonElement e : live.getAsJsonArray("draws")) {
                if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                    throw new ShopError(ShopError.BAD_PARAM, "请先结束上个抽奖活动");
                }
            }
            long now = Long.parseLong(ShopData.now());
            d.addProperty("status", "1");
            d.addProperty("start_time", seconds(now));
            d.addProperty("end_time", seconds(now + d.get("duration").getAsLong()));
            return "抽奖已开始";
        }
        if (!"1".equals(str(d, "status"))) {
            throw new ShopError(ShopError.BAD_PARAM, "抽奖未开始");
        }
        d.addProperty("status", "2");
        d.addProperty("end_time", seconds(Long.parseLong(ShopData.now())));
        JsonArray winners = d.getAsJsonArray("winners");
        int number = Integer.parseInt(str(d, "number"));
        int joined = 0;
        for (JsonElement e : data.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            joined += str(c, "store_id").equals(str(live, "store_id")) ? 1 : 0;
            if (winners.size() < number && str(c, "store_id").equals(str(live, "store_id"))) {
                JsonObject w = new JsonObject();
                w.addProperty("id", str(d, "id") + "-" + str(c, "uid"));
                w.addProperty("live_id", str(live, "id"));
                w.addProperty("uid", str(c, "uid"));
                w.addProperty("name", str(d, "name"));
                w.addProperty("nickname", str(c, "nickname"));
                w.addProperty("lxname", str(c, "nickname"));
                w.addProperty("phone", str(c, "phone"));
                w.addProperty("address", str(c, "address"));
                w.addProperty("draw_name", str(d, "draw_name"));
                w.addProperty("code", str(d, "id") + str(c, "uid"));
                w.addProperty("prizestatus", "1");
                w.addProperty("status", "0");
                w.addProperty("add_time_str", str(d, "end_time"));
                w.add("express_info", new JsonArray());
                winners.add(w);
            }
        }
        d.addProperty("add_draw_num", joined);
        return "抽奖已结束，共" + winners.size() + "人中奖";
    }

    /**
     * A draw's winners, paged: {live{title, draw_num, add_draw_num, win_draw_num}, list, next_page}. draw_id "0" lists
     * every winner of the live, draw by draw (is_draw_head "1" on a draw's first), those whose name, phone or code
     * holds keyword.
     */
    private static Object drawDetail(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String drawId = req.need("draw_id", "缺少抽奖ID");
        List<JsonObject> draws = new ArrayList<>();
        if ("0".equals(drawId)) {
            live.getAsJsonArray("draws").forEach(e -> draws.add(e.getAsJsonObject()));
        } else {
            draws.add(draw(live, drawId));
        }
        JsonArray rows = new JsonArray();
        int joined = 0;
        int won = 0;
        for (JsonObject d : draws) {
            JsonArray winners = d.getAsJsonArray("winners");
            joined += d.has("add_draw_num") ? d.get("add_draw_num").getAsInt() : winners.size();
            won += winners.size();
            for (JsonElement e : winners) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                if ((str(w, "nickname") + str(w, "phone") + str(w, "code")).contains(req.param("keyword"))) {
                    w.addProperty("is_draw_head", rows.size() == 0 || !str(d, "id").equals(str(rows.get(rows.size() - 1).getAsJsonObject(), "draw_id")) ? "1" : "0");
                    w.addProperty("draw_id", str(d, "id"));
                    w.addProperty("live_name", str(live, "title"));
                    w.addProperty("add_draw_num", d.has("add_draw_num") ? d.get("add_draw_num").getAsInt() : winners.size());
                    w.addProperty("win_draw_num", winners.size());
                    rows.add(w);
                }
            }
        }
        JsonObject msg = page(rows, req.intParam("page", 1), "list");
        JsonObject info = new JsonObject();
        info.addProperty("title", str(live, "title"));
        info.addProperty("draw_num", "0".equals(drawId) ? String.valueOf(draws.size()) : str(draws.get(0), "number"));
        info.addProperty("add_draw_num", joined);
        info.addProperty("win_draw_num", won);
        msg.add("live", info);
        return msg;
    }

    /** Registers the shipment of a winner's prize: express_no, status "1". */
    private static Object drawSend(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        String id = req.need("id", "缺少中奖记录");
        String no = req.need("express_no", "请输入快递单号");
        for (JsonElement e : live.getAsJsonArray("draws")) {
            JsonObject w = find(e.getAsJsonObject().getAsJsonArray("winners"), "id", id);
            if (w != null) {
                w.addProperty("status", "1");
                JsonObject express = new JsonObject();
                express.addProperty("exp_no", no);
                w.getAsJsonArray("express_info").add(express);
                return "发货成功";
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "中奖记录不存在");
    }

    /** Changes one of the anchor's avatar, cover_img, nickname, anchorintro (the one sent). */
    private static Object modifyAnchor(Request req, ShopData data) {
        for (String k : new String[] {"avatar", "cover_img", "nickname", "anchorintro"}) {
            if (req.params.containsKey(k)) {
                if ("nickname".equals(k)) {
                    req.need(k, "请输入昵称");
                }
                req.user.addProperty(k, req.param(k).trim());
                return "修改成功";
            }
        }
        throw new ShopError(ShopError.BAD_PARAM, "缺少修改内容");
    }

    /** {status (0 editable, 1 in review), list: [{level, level_name}]}: the anchor's fan level names. */
    private static Object fansLevels(Request req, ShopData data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("status", req.user.has("fans_level_status") ? req.user.get("fans_level_status").getAsInt() : 0);
        msg.add("list", req.user.has("fans_levels") ? req.user.get("fans_levels").deepCopy() : new JsonArray());
        return msg;
    }

    /** level_arr [{level, name}]: renames the levels; the names then wait for review (status 1). */
    private static Object saveLevels(Request req, ShopData data) {
        JsonArray levels = req.user.has("fans_levels") ? req.user.getAsJsonArray("fans_levels") : new JsonArray();
        JsonArray names = JsonParser.parseString(req.need("level_arr", "请填写等级名称")).getAsJsonArray();
        for (JsonElement e : names) {
            if (str(e.getAsJsonObject(), "name").trim().isEmpty()) {
                throw new ShopError(ShopError.BAD_PARAM, "等级名称不能为空");
            }
        }
        for (JsonElement e : names) {
            JsonObject level = find(levels, "level", str(e.getAsJsonObject(), "level"));
            if (level != null) {
                level.addProperty("level_name", str(e.getAsJsonObject(), "name").trim());
            }
        }
        req.user.addProperty("fans_level_status", 1);
        return "提交成功，等待审核";
    }

    /** The account's lives whose title holds keyword, paged: {list: [{id, title, draw_num, ordercount}], next_page}. */
    private static Object anchorLives(Request req, ShopData data) {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (ofUser(req, data, live) && str(live, "title").contains(req.param("keyword"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(live, "id"));
                row.addProperty("title", str(live, "title"));
                row.addProperty("draw_num", String.valueOf(live.getAsJsonArray("draws").size()));
                row.addProperty("ordercount", String.valueOf(liveOrderList(data, live, "").size()));
                all.add(row);
            }
        }
        return page(all, req.intParam("page", 1), "list");
    }

    /** The live's orders (order number, product or consignee holding keyword), paged, with ototal, total_money, income (paid ones). */
    private static Object liveOrders(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonArray all = new JsonArray();
        double money = 0;
        double income = 0;
        for (JsonObject o : liveOrderList(data, live, req.param("keyword"))) {
            JsonObject first = o.getAsJsonArray("products").get(0).getAsJsonObject();
            JsonObject p = data.find("products", "product_id", str(first, "product_id"));
            int num = 0;
            for (JsonElement op : o.getAsJsonArray("products")) {
                num += Integer.parseInt(str(op.getAsJsonObject(), "quantity"));
            }
            JsonObject row = new JsonObject();
            for (String k : new String[] {"order_no", "status", "postage", "address_user", "address_tel"}) {
                row.addProperty(k, str(o, k));
            }
            row.addProperty("livename", str(live, "title"));
            row.addProperty("name", str(first, "name"));
            row.addProperty("image", p == null ? "" : str(p, "image"));
            row.addProperty("pro_num", String.valueOf(num));
            row.addProperty("pay_money", str(o, "total"));
            row.addProperty("paid_time", str(o, "add_time"));
            all.add(row);
            money += Double.parseDouble(str(o, "total"));
            if (!"1".equals(str(o, "status")) && !"5".equals(str(o, "status"))) {
                income += Double.parseDouble(str(o, "total"));
            }
        }
        JsonObject msg = page(all, req.intParam("page", 1), "list");
        msg.addProperty("ototal", String.valueOf(all.size()));
        msg.addProperty("total_money", String.format("%.2f", money));
        msg.addProperty("income", String.format("%.2f", income));
        return msg;
    }

    /** The caller's own anchor profile; for an assistant, the store's anchor ({} when the store has none). */
    private static Object anchorInfo(Request req, ShopData data) {
        JsonObject anchor = storeAnchor(req, data);
        return anchor == null ? new JsonObject() : anchor(data, anchor);
    }

    /**
     * Starts a flash sale at the typed price (price for all SKUs when sync_status is "1" or the product has none,
     * sku_data [{sku_id, price}] otherwise), keeping the old prices; change_type 0 (a sale on) ends it.
     */
    private static Object syncPrice(Request req, ShopData data) {
        JsonObject p = product(req, data);
        JsonArray skus = p.has("sku_list") ? p.getAsJsonArray("sku_list") : new JsonArray();
        if ("0".equals(req.param("change_type")) || p.get("price_status").getAsInt() == 1) {
            p.addProperty("price", str(p, "original_price"));
            p.addProperty("original_price", "0.00");
            for (JsonElement e : skus) {
                e.getAsJsonObject().addProperty("price", str(e.getAsJsonObject(), "original_price"));
            }
            p.addProperty("price_status", 0);
            return "秒杀已结束";
        }
        boolean each = skus.size() > 0 && !"1".equals(req.param("sync_status"));
        JsonArray typed = each ? JsonParser.parseString(req.need("sku_data", "请输入规格价格")).getAsJsonArray() : new JsonArray();
        String price = each ? "" : money(req.need("price", "请输入秒杀价"));
        double lowest = Double.MAX_VALUE;
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject row = find(typed, "sku_id", str(sku, "sku_id"));
            String skuPrice = !each ? price : row == null ? str(sku, "price") : money(str(row, "price"));
            sku.addProperty("original_price", str(sku, "price"));
            sku.addProperty("price", skuPrice);
            lowest = Math.min(lowest, Double.parseDouble(skuPrice));
        }
        p.addProperty("original_price", str(p, "price"));
        p.addProperty("price", each ? String.format("%.2f", lowest) : price);
        p.addProperty("price_status", 1);
        return "秒杀已开始";
    }

    /** Sets the saleable count (saleqty): quantity, or sync_data [{sku_id, quantity}] per SKU; none above the stock. */
    private static Object syncQuantity(Request req, ShopData data) {
        JsonObject p = product(req, data);
        JsonArray skus = p.has("sku_list") ? p.getAsJsonArray("sku_list") : new JsonArray();
        if (skus.size() == 0) {
            p.addProperty("saleqty", String.valueOf(saleable(req.need("quantity", "请输入可售量"), str(p, "quantity"))));
            return "修改成功";
        }
        long total = 0;
        JsonArray typed = JsonParser.parseString(req.need("sync_data", "请输入可售量")).getAsJsonArray();
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject row = find(typed, "sku_id", str(sku, "sku_id"));
            if (row != null) {
                sku.addProperty("saleqty", String.valueOf(saleable(str(row, "quantity"), str(sku, "quantity"))));
            }
            total += Long.parseLong(str(sku, "saleqty"));
        }
        p.addProperty("saleqty", String.valueOf(total));
        return "修改成功";
    }

    /** 一键上架: every product of the live that can be sold goes on the shelf. */
    private static Object showAll(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        for (JsonElement e : live.getAsJsonArray("products")) {
            if (!"0".equals(str(e.getAsJsonObject(), "saleqty"))) {
                e.getAsJsonObject().addProperty("is_show", "1");
            }
        }
        return "上架成功";
    }

    /** Pins the product to the top of the shelf (one at a time); pinning it again unpins it. */
    private static Object setTop(Request req, ShopData data) {
        JsonObject p = product(req, data);
        boolean top = !"1".equals(str(p, "is_top"));
        for (JsonElement e : live(req, data, req.param("live_id")).getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("is_top", "0");
        }
        p.addProperty("is_top", top ? "1" : "0");
        return top ? "置顶成功" : "已取消置顶";
    }

    /** Starts recording the product's replay (one recording at a time per live): {recordid, record_taskid}. */
    private static Object startRecord(Request req, ShopData data) {
        JsonObject p = product(req, data);
        for (JsonElement e : live(req, data, req.param("live_id")).getAsJsonArray("products")) {
            if ("0".equals(str(e.getAsJsonObject(), "record_status"))) {
                throw new ShopError(ShopError.BAD_PARAM, "请先结束上个录播再继续操作");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordid", str(p, "product_id") + "-" + ShopData.now());
        record.addProperty("record_taskid", "task-" + str(record, "recordid"));
        record.addProperty("product_id", str(p, "product_id"));
        record.addProperty("status", "0");
        JsonArray videos = new JsonArray();
        videos.add(record);
        p.add("recordvideo", videos);
        p.addProperty("record_status", "0");
        return record.deepCopy();
    }

    /** Ends the running recording: the product's replay is recorded (status "1"). */
    private static Object stopRecord(Request req, ShopData data) {
        JsonObject p = recorded(req, data);
        p.getAsJsonArray("recordvideo").get(0).getAsJsonObject().addProperty("status", "1");
        p.addProperty("record_status", "1");
        return "录制已结束";
    }

    /** Resets a running recording or deletes a recorded replay: the product has none again. */
    private static Object dropRecord(Request req, ShopData data, String done) {
        JsonObject p = recorded(req, data);
        p.add("recordvideo", new JsonArray());
        p.addProperty("record_status", "-1");
        return done;
    }

    /** adrole "0" ordinary staff, "1" admin (who may use the product library) for one of the store's assistants. */
    private static Object setAssistantRole(Request req, ShopData data) {
        JsonObject a = assistant(req, data);
        a.addProperty("anchor_assistant_adrole", "1".equals(req.param("adrole")) ? "1" : "0");
        return "设置成功";
    }

    /** 取消授权 (stype "0"): the assistant no longer works for the store. */
    private static Object unbindAssistant(Request req, ShopData data) {
        JsonObject a = assistant(req, data);
        a.addProperty("store_id", "");
        return "已取消授权";
    }

    /** One coupon of the live, for the edit form. */
    private static Object coupon(Request req, ShopData data) {
        return liveCoupon(req, data).deepCopy();
    }

    /** A follow coupon: status 1 enables it (is_grounding 1), 0 ends it (is_grounding 2). */
    private static Object subscribeCouponStatus(Request req, ShopData data) {
        JsonObject c = liveCoupon(req, data);
        c.addProperty("is_grounding", "1".equals(req.param("status")) ? 1 : 2);
        return "操作成功";
    }

    /**
     * The platform's products not yet in the anchor's goods, by category_fid / category_id, product_name and price_type,
     * ordered by order_by_type (1 price high to low, 2 low to high, 3 newest): {product_list, next_page, anchor_team_type}.
     */
    private static Object platformGoods(Request req, ShopData data) {
        JsonArray mine = library(req, data);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.list("platform_products")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = (req.param("category_fid").isEmpty() || req.param("category_fid").equals(str(p, "category_fid")))
                    && (req.param("category_id").isEmpty() || req.param("category_id").equals(str(p, "category_id")))
                    && (req.param("price_type").isEmpty() || req.param("price_type").equals(str(p, "price_type")))
                    && str(p, "name").contains(req.param("product_name"));
            if (match && !mine.contains(p.get("product_id"))) {
                rows.add(p);
            }
        }
        String order = req.param("order_by_type");
        if ("1".equals(order) || "2".equals(order)) {
            rows.sort(Comparator.comparingDouble(p -> ("1".equals(order) ? -1 : 1) * Double.parseDouble(str(p, "price"))));
        } else if ("3".equals(order)) {
            rows.sort(Comparator.comparingLong(p -> -Long.parseLong(str(p, "add_time"))));
        }
        JsonArray all = new JsonArray();
        rows.forEach(p -> all.add(p.deepCopy()));
        JsonObject msg = page(all, req.intParam("page", 1), "product_list");
        msg.addProperty("anchor_team_type", 0);
        return msg;
    }

    /** {category_list: [{cat_id, cat_name, son_list: [{cat_id, cat_fid, cat_name}]}]}. */
    private static Object categories(Request req, ShopData data) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("product_categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("cat_id", str(c, "cat_id"));
            row.addProperty("cat_name", str(c, "cat_name"));
            JsonArray sons = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("cat_list")) {
                JsonObject son = s.getAsJsonObject().deepCopy();
                son.addProperty("cat_fid", str(c, "cat_id"));
                sons.add(son);
            }
            row.add("son_list", sons);
            list.add(row);
        }
        JsonObject msg = new JsonObject();
        msg.add("category_list", list);
        return msg;
    }

    /** product_ids[i]: platform products into the anchor's goods ("anchor_products"). */
    private static Object addToLibrary(Request req, ShopData data) {
        JsonArray mine = library(req, data);
        int added = 0;
        for (int i = 0; req.params.containsKey("product_ids[" + i + "]"); i++) {
            String id = req.param("product_ids[" + i + "]");
            if (data.find("platform_products", "product_id", id) == null) {
                throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
            }
            if (!mine.contains(new JsonPrimitive(id))) {
                mine.add(id);
                added++;
            }
        }
        if (added == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        return "添加成功";
    }

    // ---- helpers ----

    /** The anchor the caller works for: the caller itself, or the anchor of the assistant's store (null if none). */
    private static JsonObject storeAnchor(Request req, ShopData data) {
        if (!"3".equals(str(req.user, "type"))) {
            return req.user;
        }
        String store = storeId(req, data);
        for (JsonElement e : data.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ("2".equals(str(a, "type")) && store.equals(str(a, "store_id"))) {
                return a;
            }
        }
        return null;
    }

    /** The product ids of the anchor's goods. */
    private static JsonArray library(Request req, ShopData data) {
        JsonObject anchor = storeAnchor(req, data);
        if (anchor == null) {
            throw new ShopError(ShopError.NOT_FOUND, "暂无关联主播");
        }
        if (!anchor.has("anchor_products")) {
            anchor.add("anchor_products", new JsonArray());
        }
        return anchor.getAsJsonArray("anchor_products");
    }

    /** The assistant (type "3") uid of the caller's store. */
    private static JsonObject assistant(Request req, ShopData data) {
        JsonObject a = data.find("accounts", "uid", req.need("uid", "缺少助手ID"));
        if (a == null || !"3".equals(str(a, "type")) || !str(a, "store_id").equals(storeId(req, data))) {
            throw new ShopError(ShopError.NOT_FOUND, "助手不存在");
        }
        return a;
    }

    private static JsonObject liveCoupon(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonObject c = find(live.getAsJsonArray("coupons"), "coupon_id", req.need("coupon_id", "缺少优惠券ID"));
        if (c == null) {
            throw new ShopError(ShopError.NOT_FOUND, "优惠券不存在");
        }
        return c;
    }

    /** The live product whose replay record_taskid / recordid name. */
    private static JsonObject recorded(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        for (JsonElement e : live.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray videos = p.has("recordvideo") ? p.getAsJsonArray("recordvideo") : new JsonArray();
            if (find(videos, "recordid", req.param("recordid")) != null && find(videos, "record_taskid", req.param("record_taskid")) != null) {
                return p;
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "录制不存在");
    }

    /** A typed price as "0.00"; above 0. */
    private static String money(String s) {
        double v = number(s);
        if (v <= 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的金额");
        }
        return String.format("%.2f", v);
    }

    /** A typed saleable count, from 0 up to the stock. */
    private static long saleable(String typed, String stock) {
        long n;
        try {
            n = Long.parseLong(typed.trim());
        } catch (NumberFormatException e) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的数量");
        }
        if (n < 0 || n > Long.parseLong(stock)) {
            throw new ShopError(ShopError.BAD_PARAM, "可售量不能大于总库存");
        }
        return n;
    }

    /** The stored orders placed in the live (with its live_id) whose number, first product or consignee holds keyword. */
    private static List<JsonObject> liveOrderList(ShopData data, JsonObject live, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String text = str(o, "order_no") + str(o.getAsJsonArray("products").get(0).getAsJsonObject(), "name") + str(o, "address_user");
            if (str(live, "id").equals(str(o, "live_id")) && text.contains(keyword)) {
                list.add(o);
            }
        }
        return list;
    }


    /** The live with this id in a store the account works in; 10003 otherwise. */
    private static JsonObject live(Request req, ShopData data, String id) {
        JsonObject live = data.find("lives", "id", id);
        if (live != null && ofUser(req, data, live)) {
            return live;
        }
        throw new ShopError(ShopError.NOT_FOUND, "直播不存在");
    }

    /** Whether the live is in one of the account's stores (and the anchor's own, for an anchor). */
    private static boolean ofUser(Request req, ShopData data, JsonObject live) {
        if ("2".equals(str(req.user, "type")) && !str(req.user, "uid").equals(str(live, "anchor_id"))) {
            return false;
        }
        for (JsonElement s : data.storesOf(req.user)) {
            if (str(s.getAsJsonObject(), "store_id").equals(str(live, "store_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The store the call is for: the app's store_id when the account works there. */
    private static String storeId(Request req, ShopData data) {
        for (JsonElement s : data.storesOf(req.user)) {
            if (str(s.getAsJsonObject(), "store_id").equals(req.param("store_id"))) {
                return req.param("store_id");
            }
        }
        throw new ShopError(ShopError.DENIED, "无权操作该店铺");
    }

    /** The live's row as the lists show it: with the anchor's nickname and avatar, and the assistant. */
    private static JsonObject summary(ShopData data, JsonObject live) {
        JsonObject row = new JsonObject();
        for (String k : new String[] {"id", "store_id", "anchor_id", "title", "description", "start_time", "cover_img"}) {
            row.addProperty(k, str(live, k));
        }
        row.addProperty("status", live.get("status").getAsInt());
        JsonObject anchor = data.find("accounts", "uid", str(live, "anchor_id"));
        row.addProperty("nickname", anchor == null ? "" : str(anchor, "nickname"));
        row.addProperty("avatar", anchor == null ? "" : str(anchor, "avatar"));
        JsonArray assistant = new JsonArray();
        String staff = str(live, "staffadminuid").replaceAll("[\\[\\]\"]", "");
        JsonObject a = staff.isEmpty() ? null : data.find("accounts", "uid", staff);
        if (a != null) {
            JsonObject n = new JsonObject();
            n.addProperty("nickname", str(a, "nickname"));
            assistant.add(n);
        }
        row.add("assistant", assistant);
        row.addProperty("assistant_nickname", a == null ? "" : str(a, "nickname"));
        return row;
    }

    static JsonObject anchor(ShopData data, JsonObject account) {
        JsonObject anchor = new JsonObject();
        anchor.addProperty("uid", Integer.parseInt(str(account, "uid")));
        for (String k : new String[] {"nickname", "phone", "avatar", "anchorintro", "cover_img"}) {
            anchor.addProperty(k, str(account, k));
        }
        int lives = 0;
        for (JsonElement e : data.list("lives")) {
            if (str(account, "uid").equals(str(e.getAsJsonObject(), "anchor_id"))) {
                lives++;
            }
        }
        anchor.addProperty("live_num", String.valueOf(lives));
        anchor.addProperty("subscribe_count", str(account, "subscribe_count").isEmpty() ? "0" : str(account, "subscribe_count"));
        anchor.addProperty("open_group", str(account, "open_group").isEmpty() ? "0" : str(account, "open_group"));
        anchor.addProperty("open_reward", "0");
        anchor.addProperty("coin_num", "0");
        anchor.addProperty("coin_name", "金币");
        return anchor;
    }

    /** A store product as a live product row (store list, not explained). */
    private static void addProduct(ShopData data, JsonObject live, String productId, String quantity) {
        JsonObject p = data.find("products", "product_id", productId);
        if (p == null || !str(p, "store_id").equals(str(live, "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
        }
        JsonObject row = proLive(p);
        if (!quantity.isEmpty() && !"null".equals(quantity)) {
            row.addProperty("quantity", quantity);
        }
        row.addProperty("sort", String.valueOf(live.getAsJsonArray("products").size() + 1));
        row.addProperty("saleqty", str(row, "quantity"));
        row.addProperty("is_show", "0");
        row.addProperty("is_top", "0");
        row.addProperty("record_status", "-1");
        row.addProperty("teach_status", 0);
        row.addProperty("price_status", 0);
        row.addProperty("original_price", "0.00");
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject sku = new JsonObject();
            for (String k : new String[] {"sku_id", "price", "quantity"}) {
                sku.addProperty(k, str(e.getAsJsonObject(), k));
            }
            sku.addProperty("property_name", ProductApi.valueNames(data, str(e.getAsJsonObject(), "properties")));
            sku.addProperty("saleqty", str(sku, "quantity"));
            skus.add(sku);
        }
        row.add("sku_list", skus);
        live.getAsJsonArray("products").add(row);
    }

    private static JsonObject proLive(JsonObject p) {
        JsonObject row = new JsonObject();
        for (String k : new String[] {"product_id", "name", "image", "price", "quantity"}) {
            row.addProperty(k, str(p, k));
        }
        row.addProperty("has_property", p.has("skus") && p.getAsJsonArray("skus").size() > 0 ? "1" : "0");
        return row;
    }

    private static JsonObject liveProduct(JsonObject live, String productId) {
        return find(live.getAsJsonArray("products"), "product_id", productId);
    }

    private static JsonObject product(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        JsonObject p = liveProduct(live, req.need("product_id", "缺少商品ID"));
        if (p == null) {
            throw new ShopError(ShopError.NOT_FOUND, "直播间没有该商品");
        }
        return p;
    }

    private static JsonObject draw(JsonObject live, String id) {
        JsonObject d = find(live.getAsJsonArray("draws"), "id", id);
        if (d == null) {
            throw new ShopError(ShopError.NOT_FOUND, "抽奖不存在");
        }
        return d;
    }

    /** One more than the largest id under key in that list of every live. */
    private static String nextId(ShopData data, String listName, String key) {
        long max = 0;
        for (JsonElement l : data.list("lives")) {
            for (JsonElement e : l.getAsJsonObject().getAsJsonArray(listName)) {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of rows under listKey, with next_page. Pages count from 1 (0 is the first too). */
    private static JsonObject page(JsonArray all, int page, String listKey) {
        int p = Math.max(1, page);
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.add(listKey, list);
        msg.addProperty("next_page", p * PAGE_SIZE < all.size());
        return msg;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的金额");
        }
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm" ("" for none). */
    private static String time(String seconds) {
        return seconds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm:ss", the draws' times. */
    private static String seconds(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** How long the live was on air, "H小时m分s秒". */
    private static String duration(JsonObject live) {
        if (str(live, "real_start_time").isEmpty()) {
            return "0秒";
        }
        long end = str(live, "end_time").isEmpty() ? Long.parseLong(ShopData.now()) : Long.parseLong(str(live, "end_time"));
        long s = Math.max(0, end - Long.parseLong(str(live, "real_start_time")));
        return (s >= 3600 ? s / 3600 + "小时" : "") + (s >= 60 ? s % 3600 / 60 + "分" : "") + s % 60 + "秒";
    }
}
