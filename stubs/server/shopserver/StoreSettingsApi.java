// Stand-in for the app's shop server (the real PHP server can't be had here): store settings and the account.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.ShopData.str;

/**
 * Store settings (store_user: store_manage, store_info, address_set, notice_*, certification*, *_template),
 * creating a store (store), the account (store_user/personal), platform pages (about_us, platform_service),
 * system messages, peer-pay messages and order rights. Store-level calls work on the request's store_id,
 * which must be a store the account works in; without an action, store_info and personal also answer what the
 * user centre reads (jpush_open "0" push on, "1" off, as HomeApi's set_push stores it). Image upload is ProductApi's.
 */
public class StoreSettingsApi {

    static void register(Routes r) {
        r.user("store_user", "store_manage", StoreSettingsApi::storeManage);
        r.user("store_user", "store_info", StoreSettingsApi::storeInfo);
        r.user("store_user", "address_set", StoreSettingsApi::addressSet);
        r.user("store_user", "notice_list", StoreSettingsApi::noticeList);
        r.user("store_user", "notice_set", StoreSettingsApi::noticeSet);
        r.user("store_user", "certification", StoreSettingsApi::certification);
        r.user("store_user", "certification_set", StoreSettingsApi::certificationSet);
        r.user("store_user", "select_template", StoreSettingsApi::selectTemplate);
        r.user("store_user", "set_template", StoreSettingsApi::setTemplate);
        r.user("store_user", "personal", StoreSettingsApi::personal);
        r.user("store_user", "about_us", (req, data) -> data.object("about_us").deepCopy());
        r.user("store_user", "platform_service", (req, data) -> data.object("platform_service").deepCopy());
        r.user("store_user", "system_msg_list", StoreSettingsApi::systemMessages);
        r.user("store_user", "system_msg_detail", StoreSettingsApi::systemMessage);
        r.user("store_user", "peerpay", StoreSettingsApi::peerpay);
        r.user("peerpay", "pay_agent", StoreSettingsApi::peerpayStatus);
        r.user("store_user", "order_rights", StoreSettingsApi::orderRights);
        r.user("store", "create_store", StoreSettingsApi::createStore);
        r.user("store", "save_store", StoreSettingsApi::saveStore);
    }

    /** The stored store of the request's store_id, if the account works in it; 10003 otherwise. */
    static JsonObject store(Request req, ShopData data) {
        String id = req.param("store_id");
        for (JsonElement s : data.storesOf(req.user)) {
            if (id.equals(str(s.getAsJsonObject(), "store_id"))) {
                return data.find("stores", "store_id", id);
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "店铺不存在");
    }

    /** {store: {name, logo, url, qrcode, approve, store_pay_weixin_open}}. */
    private static Object storeManage(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String id = str(store, "store_id");
        JsonObject out = new JsonObject();
        for (String k : new String[] {"name", "logo", "approve", "store_pay_weixin_open"}) {
            out.addProperty(k, str(store, k));
        }
        out.addProperty("url", data.baseUrl + "wap/home.php?id=" + id);
        out.addProperty("qrcode", data.baseUrl + "wap/qrcode.php?id=" + id);
        JsonObject msg = new JsonObject();
        msg.add("store", out);
        return msg;
    }

    /** Without action: {store, company, sale_category, categories}; with action: changes that field. */
    private static Object storeInfo(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String action = req.param("action");
        switch (action) {
            case "":
                JsonObject out = store.deepCopy();
                out.remove("contact");
                out.remove("certification");
                out.remove("company");
                out.addProperty("jpush_open", str(store, "jpush_open").isEmpty() ? "0" : str(store, "jpush_open"));
                JsonObject msg = new JsonObject();
                msg.add("store", out);
                msg.add("company", store.has("company") ? store.get("company").deepCopy() : new JsonObject());
                msg.addProperty("sale_category", categoryText(data, str(store, "sale_category_fid"), str(store, "sale_category_id")));
                msg.add("categories", data.list("sale_categories").deepCopy());
                return msg;
            case "name":
                store.addProperty("name", req.need("name", "请输入店铺名称"));
                break;
            case "tel":
                String tel = req.need("tel", "请输入手机号");
                if (!tel.matches("1\\d{10}")) {
                    throw new ShopError(ShopError.BAD_PARAM, "请输入正确的手机号");
                }
                store.addProperty("tel", tel);
                break;
            case "qq":
                store.addProperty("qq", qq(req));
                break;
            case "intro":
            case "linkman":
                store.addProperty(action, req.param(action).trim());
                break;
            case "logo":
                store.addProperty("logo", req.need("logo", "请上传店铺logo"));
                break;
            case "categories":
                String fid = req.need("sale_category_fid", "请选择主营类目");
                String cid = req.param("sale_category_id");
                categoryText(data, fid, cid);
                store.addProperty("sale_category_fid", fid);
                store.addProperty("sale_category_id", cid);
                break;
            default:
                throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
        }
        return "保存成功";
    }

    /** The qq parameter: empty, or a QQ number. */
    private static String qq(Request req) {
        String qq = req.param("qq").trim();
        if (!qq.isEmpty() && !qq.matches("[1-9]\\d{4,11}")) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的QQ号");
        }
        return qq;
    }

    /** "一级:二级" for the category ids; 10001 when they are not a stored pair. Empty ids give "". */
    private static String categoryText(ShopData data, String fid, String cid) {
        if (fid.isEmpty()) {
            return "";
        }
        for (JsonElement e : data.list("sale_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (fid.equals(str(c, "cat_id"))) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (cid.equals(str(ch.getAsJsonObject(), "cat_id"))) {
                        return str(c, "name") + ":" + str(ch.getAsJsonObject(), "name");
                    }
                }
                if (cid.isEmpty() && c.getAsJsonArray("children").size() == 0) {
                    return str(c, "name") + ":";
                }
            }
        }
        throw new ShopError(ShopError.BAD_PARAM, "主营类目不存在");
    }

    /** Without action: {store_contact: {phone1, phone2, province(_txt), city(_txt), county(_txt), address}}; action=set saves it. */
    private static Object addressSet(Request req, ShopData data) {
        JsonObject store = store(req, data);
        if ("set".equals(req.param("action"))) {
            JsonObject c = new JsonObject();
            c.addProperty("phone1", req.need("phone1", "请输入区号"));
            c.addProperty("phone2", req.need("phone2", "请输入号码"));
            for (String k : new String[] {"province", "city", "county"}) {
                String code = req.need(k, "请选择地区");
                area(data, code);
                c.addProperty(k, code);
            }
            c.addProperty("address", req.need("address", "请输入地址"));
            c.addProperty("long", req.param("m_long"));
            c.addProperty("lat", req.param("m_lat"));
            store.add("contact", c);
            return "保存成功";
        }
        JsonObject c = store.has("contact") ? store.getAsJsonObject("contact").deepCopy() : new JsonObject();
        for (String k : new String[] {"province", "city", "county"}) {
            if (c.has(k)) {
                c.addProperty(k + "_txt", area(data, str(c, k)));
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("store_contact", c);
        return msg;
    }

    /** The region's name from "areas" (the app's own region list, area.txt); 10001 for an unknown code. */
    private static String area(ShopData data, String code) {
        JsonElement name = data.object("areas").get(code);
        if (name == null) {
            throw new ShopError(ShopError.BAD_PARAM, "地区不存在");
        }
        return name.getAsString();
    }

    /**
     * {notice_type, notice_manage: [{pigcms_id, name, chose_all, chose_msg, chose_wmsg}]}: every notice kind,
     * ticked as the store's "notice_power" says ("id^1,2|id": on, by SMS 1 and WeChat 2).
     */
    private static Object noticeList(Request req, ShopData data) {
        JsonObject store = store(req, data);
        Map<String, String> power = powers(str(store, "notice_power"));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("notice_types")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            String ways = power.get(str(n, "pigcms_id"));
            n.addProperty("chose_all", ways == null ? "0" : "1");
            n.addProperty("chose_msg", ways != null && ways.contains("1") ? "1" : "0");
            n.addProperty("chose_wmsg", ways != null && ways.contains("2") ? "1" : "0");
            list.add(n);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("notice_type", "1");
        msg.add("notice_manage", list);
        return msg;
    }

    /** Stores has_power as the store's notice_power (none sent: every notice off). */
    private static Object noticeSet(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String hasPower = req.param("has_power");
        for (String id : powers(hasPower).keySet()) {
            if (data.find("notice_types", "pigcms_id", id) == null) {
                throw new ShopError(ShopError.BAD_PARAM, "通知类型不存在");
            }
        }
        store.addProperty("notice_power", hasPower);
        return "设置成功";
    }

    private static Map<String, String> powers(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String item : text.split("\\|")) {
            if (!item.isEmpty()) {
                String[] p = item.split("\\^");
                out.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        return out;
    }

    /** {diy_list: the platform's certification fields, certification_info: what the store sent}. */
    private static Object certification(Request req, ShopData data) {
        JsonObject store = store(req, data);
        JsonObject msg = new JsonObject();
        msg.add("diy_list", data.list("certification_fields").deepCopy());
        JsonArray info = new JsonArray();
        if (store.has("certification")) {
            info.add(store.get("certification").deepCopy());
        }
        msg.add("certification_info", info);
        return msg;
    }

    /** Saves one value per certification field (required ones must be sent); the store is then "认证中" (approve 2). */
    private static Object certificationSet(Request req, ShopData data) {
        JsonObject store = store(req, data);
        JsonObject values = new JsonObject();
        for (JsonElement e : data.list("certification_fields")) {
            JsonObject f = e.getAsJsonObject();
            String name = str(f, "name");
            if (f.getAsJsonObject("config").toString().contains("\"required\"")) {
                req.need(name, "请填写" + name);
            }
            values.addProperty(name, req.param(name));
        }
        store.add("certification", values);
        store.addProperty("approve", "2");
        return "提交成功，请等待审核";
    }

    /** {offical_list: templates, home_use 1 on the store's one}. */
    private static Object selectTemplate(Request req, ShopData data) {
        JsonObject store = store(req, data);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("templates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("home_use", str(t, "page_id").equals(str(store, "template_id")) ? 1 : 0);
            list.add(t);
        }
        JsonObject msg = new JsonObject();
        msg.add("offical_list", list);
        return msg;
    }

    private static Object setTemplate(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String id = req.need("page_id", "请选择模板");
        if (data.find("templates", "page_id", id) == null) {
            throw new ShopError(ShopError.NOT_FOUND, "模板不存在");
        }
        store.addProperty("template_id", id);
        return "模板使用成功";
    }

    /** Without action: {userinfo: {nickname, avatar, phone, sex, intro}}; with action: changes that field. */
    private static Object personal(Request req, ShopData data) {
        JsonObject user = req.user;
        String action = req.param("action");
        switch (action) {
            case "":
                JsonObject info = new JsonObject();
                for (String k : new String[] {"nickname", "avatar", "phone", "sex", "intro"}) {
                    info.addProperty(k, str(user, k));
                }
                JsonObject msg = new JsonObject();
                msg.add("userinfo", info);
                return msg;
            case "nickname":
                user.addProperty("nickname", req.need("nickname", "请输入昵称"));
                break;
            case "intro":
                user.addProperty("intro", req.param("intro").trim());
                break;
            case "qq":
                user.addProperty("qq", qq(req));
                break;
            case "avatar":
                user.addProperty("avatar", req.need("avatar", "请上传头像"));
                break;
            case "sex":
                String sex = req.param("sex");
                if (!sex.matches("[012]")) {
                    throw new ShopError(ShopError.BAD_PARAM, "性别错误");
                }
                user.addProperty("sex", sex);
                break;
            case "password":
                if (!req.need("old_password", "请输入旧密码").equals(str(user, "password"))) {
                    throw new ShopError(ShopError.DENIED, "旧密码不正确");
                }
                String password = req.need("new_password", "请输入新密码");
                if (password.length() < 6 || password.length() > 20) {
                    throw new ShopError(ShopError.BAD_PARAM, "请输入6-20位数密码");
                }
                user.addProperty("password", password);
                return "密码修改成功";
            default:
                throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
        }
        return "修改成功";
    }

    /** type 0 unread, 1 read: {list: the store's messages of that kind, newest first, count}. */
    private static Object systemMessages(Request req, ShopData data) {
        String id = str(store(req, data), "store_id");
        String read = "1".equals(req.param("type")) ? "1" : "0";
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("system_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (id.equals(str(m, "store_id")) && read.equals(str(m, "is_read"))) {
                list.add(m.deepCopy());
            }
        }
        JsonArray sorted = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            sorted.add(list.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.add("list", sorted);
        msg.addProperty("count", String.valueOf(sorted.size()));
        return msg;
    }

    /** One message of the store; reading it marks it read. */
    private static Object systemMessage(Request req, ShopData data) {
        String id = str(store(req, data), "store_id");
        JsonObject m = data.find("system_messages", "pigcms_id", req.need("msg_id", "缺少消息ID"));
        if (m == null || !id.equals(str(m, "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "消息不存在");
        }
        m.addProperty("is_read", "1");
        return m.deepCopy();
    }

    /** Without action: {status, list: the store's help messages, next_page}; action set adds or edits, del removes. */
    private static Object peerpay(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String sid = str(store, "store_id");
        String action = req.param("action");
        JsonArray all = data.list("peerpay_messages");
        if (action.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : all) {
                if (sid.equals(str(e.getAsJsonObject(), "store_id"))) {
                    list.add(e.deepCopy());
                }
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("status", "1".equals(str(store, "peerpay_status")) ? "1" : "0");
            msg.add("list", list);
            msg.addProperty("next_page", false);
            return msg;
        }
        String id = req.param("id");
        JsonObject m = id.isEmpty() ? null : data.find("peerpay_messages", "agent_id", id);
        if (!id.isEmpty() && (m == null || !sid.equals(str(m, "store_id")))) {
            throw new ShopError(ShopError.NOT_FOUND, "求助内容不存在");
        }
        if ("del".equals(action)) {
            all.remove(m);
            return "删除成功";
        }
        String content = req.need("content", "请输入求助内容");
        if (m == null) {
            m = new JsonObject();
            m.addProperty("agent_id", data.nextId("peerpay_messages", "agent_id"));
            m.addProperty("store_id", sid);
            all.add(m);
        }
        m.addProperty("content", content);
        return "保存成功";
    }

    private static Object peerpayStatus(Request req, ShopData data) {
        String status = req.param("status");
        if (!status.matches("[01]")) {
            throw new ShopError(ShopError.BAD_PARAM, "状态错误");
        }
        store(req, data).addProperty("peerpay_status", status);
        return "1".equals(status) ? "已开启找人代付" : "已关闭找人代付";
    }

    /** {right_data}: the rights case of one item of one of the store's orders. */
    private static Object orderRights(Request req, ShopData data) {
        String sid = str(store(req, data), "store_id");
        String orderNo = req.need("order_no", "缺少订单号");
        JsonObject order = data.find("orders", "order_no", orderNo);
        if (order != null && sid.equals(str(order, "store_id"))) {
            for (JsonElement e : data.list("rights")) {
                JsonObject r = e.getAsJsonObject();
                if (orderNo.equals(str(r, "order_no")) && req.param("pigcms_id").equals(str(r, "pigcms_id"))) {
                    JsonObject msg = new JsonObject();
                    msg.add("right_data", r.deepCopy());
                    return msg;
                }
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "维权不存在");
    }

    /** What the create-store form needs: {categories, readme_title, readme_content, has_company}. */
    private static Object createStore(Request req, ShopData data) {
        JsonObject msg = data.object("store_readme").deepCopy();
        msg.add("categories", data.list("sale_categories").deepCopy());
        msg.addProperty("has_company", false);
        return msg;
    }

    /** Adds a store owned by the account; it then shows in my_stores. */
    private static Object saveStore(Request req, ShopData data) {
        if (!"0".equals(str(req.user, "type"))) {
            throw new ShopError(ShopError.DENIED, "只有商家账号可以创建店铺");
        }
        String name = req.need("store_name", "请输入店铺名称");
        if (data.find("stores", "name", name) != null) {
            throw new ShopError(ShopError.BAD_PARAM, "店铺名称已存在");
        }
        String fid = req.need("sale_category_fid", "请选择主营类目");
        String cid = req.param("sale_category_id");
        categoryText(data, fid, cid);
        String tel = req.need("tel", "请输入经营人手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的手机号");
        }
        JsonObject contact = new JsonObject();
        for (String k : new String[] {"province", "city", "area"}) {
            String code = req.need(k, "请选择地区");
            area(data, code);
            contact.addProperty("area".equals(k) ? "county" : k, code);
        }
        contact.addProperty("address", req.need("address ", "请输入门店地址"));
        JsonObject store = new JsonObject();
        store.addProperty("store_id", data.nextId("stores", "store_id"));
        store.addProperty("uid", str(req.user, "uid"));
        store.addProperty("name", name);
        store.addProperty("logo", "");
        store.addProperty("intro", "");
        store.addProperty("linkman", req.need("contact_man", "请输入经营人姓名"));
        store.addProperty("legal_person", req.need("legal_person", "请输入法人姓名"));
        store.addProperty("tel", tel);
        store.addProperty("qq", req.param("qq").trim());
        store.addProperty("sale_category_fid", fid);
        store.addProperty("sale_category_id", cid);
        store.add("contact", contact);
        store.addProperty("approve", "0");
        store.addProperty("store_pay_weixin_open", "1");
        store.addProperty("app_store_ok", "1");
        store.addProperty("error_txt", "");
        store.addProperty("open_platform_applet", "0");
        store.addProperty("date_added", ShopData.now());
        data.list("stores").add(store);
        return "店铺创建成功";
    }
}
