// Stand-in for the app's shop server (the real PHP server can't be had here): the user controller.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import static shopserver.ShopData.str;

/**
 * c=user: log in and out, SMS codes, password reset, registration. SMS codes are not sent to a
 * phone: they are kept under "sms_codes" {phone: {code, type, time}} for tests to read.
 */
public class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Routes r) {
        r.open("user", "check_login", UserApi::checkLogin);
        r.user("user", "logout", UserApi::logout);
        r.user("user", "keep_session", UserApi::keepSession);
        r.open("user", "sms_status", UserApi::smsStatus);
        r.open("user", "check_user", UserApi::sendCode);
        r.open("user", "find_password", UserApi::findPassword);
        r.open("user", "register", UserApi::register);
    }

    /** Checks phone and password, issues a new ticket (also as the session cookie) and returns {url, ticket, uid, sdk_im_id, store_id}. */
    private static Object checkLogin(Request req, ShopData data) {
        String phone = req.need("phone", "请输入手机号");
        String password = req.need("password", "请输入密码");
        JsonObject account = data.accountByPhone(phone);
        if (account == null) {
            throw new ShopError(ShopError.DENIED, "该账号不存在");
        }
        if (!password.equals(str(account, "password"))) {
            throw new ShopError(ShopError.DENIED, "密码错误");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("ticket", ticket);
        req.session = ticket;
        account.addProperty("dev_id", req.param("dev_id"));
        account.addProperty("platform", req.param("platform"));
        account.addProperty("last_login_time", ShopData.now());

        JsonObject msg = new JsonObject();
        msg.addProperty("url", data.baseUrl + "app.php?c=user&a=keep_session&request_from=app");
        msg.addProperty("ticket", ticket);
        msg.addProperty("uid", str(account, "uid"));
        msg.addProperty("sdk_im_id", str(data.object("settings"), "sdk_im_id"));
        if ("0".equals(str(account, "type"))) {
            msg.addProperty("store_id", 0); // numeric 0: a merchant login, stores come from my_stores
        } else {
            msg.addProperty("store_id", str(account, "store_id"));
        }
        return msg;
    }

    /** Ends the session: the ticket no longer works. */
    private static Object logout(Request req, ShopData data) {
        req.user.addProperty("ticket", "");
        return "退出成功";
    }

    /** The login reply's "url": the app posts to it to keep the session and expects the body "1". */
    private static Object keepSession(Request req, ShopData data) {
        return new Routes.Raw("1");
    }

    /** {is_used_sms, user_type_list}: whether SMS codes are used, and the account types to register as. */
    private static Object smsStatus(Request req, ShopData data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("is_used_sms", str(data.object("settings"), "is_used_sms"));
        msg.add("user_type_list", data.list("user_types").deepCopy());
        return msg;
    }

    /** Makes a 6-digit code for phone; type "reg" needs a new phone, "forget" a registered one. */
    private static Object sendCode(Request req, ShopData data) {
        String phone = req.need("phone", "请输入手机号");
        checkMobile(phone);
        String type = req.need("type", "缺少验证码类型");
        boolean known = data.accountByPhone(phone) != null;
        if ("reg".equals(type)) {
            if (known) {
                throw new ShopError(ShopError.BAD_PARAM, "该手机号已注册");
            }
        } else if ("forget".equals(type)) {
            if (!known) {
                throw new ShopError(ShopError.BAD_PARAM, "该手机号未注册");
            }
        } else {
            throw new ShopError(ShopError.BAD_PARAM, "验证码类型错误");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("type", type);
        sms.addProperty("time", ShopData.now());
        data.object("sms_codes").add(phone, sms);
        return "验证码已发送，请注意查收";
    }

    /** Sets a new password after checking the "forget" SMS code. */
    private static Object findPassword(Request req, ShopData data) {
        String phone = req.need("phone", "请输入手机号");
        checkMobile(phone);
        JsonObject account = data.accountByPhone(phone);
        if (account == null) {
            throw new ShopError(ShopError.BAD_PARAM, "该手机号未注册");
        }
        String password = req.need("new_password", "请输入新密码");
        checkPassword(password, req.param("re_password"));
        useCode(data, phone, "forget", req.need("code", "请输入短信验证码"));
        account.addProperty("password", password);
        return "密码修改成功，请重新登录";
    }

    /** Creates an account (no store yet) that can log in with phone and password. */
    private static Object register(Request req, ShopData data) {
        String phone = req.need("phone", "请输入手机号");
        checkMobile(phone);
        if (data.accountByPhone(phone) != null) {
            throw new ShopError(ShopError.BAD_PARAM, "该手机号已注册");
        }
        String password = req.need("password", "请输入密码");
        checkPassword(password, req.param("re_password"));
        JsonObject userType = userType(data, req.param("user_type_id"));
        if ("1".equals(str(data.object("settings"), "is_used_sms"))) {
            useCode(data, phone, "reg", req.need("code", "请输入短信验证码"));
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", data.nextId("accounts", "uid"));
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("type", userType == null ? "0" : str(userType, "type"));
        account.addProperty("user_type_id", userType == null ? "0" : str(userType, "pigcms_id"));
        account.addProperty("nickname", phone);
        account.addProperty("avatar", "");
        account.addProperty("ticket", "");
        account.addProperty("reg_time", ShopData.now());
        data.list("accounts").add(account);
        return "注册成功";
    }

    /** The chosen user type; "0" or empty picks the default one. */
    private static JsonObject userType(ShopData data, String id) {
        JsonObject chosen = null;
        for (JsonElement e : data.list("user_types")) {
            JsonObject t = e.getAsJsonObject();
            boolean pick = id.isEmpty() || "0".equals(id) ? "1".equals(str(t, "is_default")) : id.equals(str(t, "pigcms_id"));
            if (pick) {
                chosen = t;
            }
        }
        if (chosen == null && !(id.isEmpty() || "0".equals(id))) {
            throw new ShopError(ShopError.BAD_PARAM, "账号类型不存在");
        }
        return chosen;
    }

    private static void checkMobile(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的手机号");
        }
    }

    private static void checkPassword(String password, String again) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入6-20位数密码");
        }
        if (!password.equals(again)) {
            throw new ShopError(ShopError.BAD_PARAM, "两次输入的密码不一致");
        }
    }

    /** Checks the last code sent to phone for this purpose and marks it used (a code works once). */
    private static void useCode(ShopData data, String phone, String type, String code) {
        JsonElement e = data.object("sms_codes").get(phone);
        JsonObject sms = e == null ? null : e.getAsJsonObject();
        if (sms == null || !type.equals(str(sms, "type")) || !code.equals(str(sms, "code"))
                || "1".equals(str(sms, "used"))) {
            throw new ShopError(ShopError.BAD_PARAM, "短信验证码错误");
        }
        sms.addProperty("used", "1");
    }
}
