// Stand-in for the app's shop server (the real PHP server can't be had here): statistics, income and withdrawals.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static shopserver.ShopData.str;

/**
 * Figures computed from the stored orders, visits and customers of the store the call names; the
 * store's money from the same orders: finished orders (status 4) are settled, paid ones not yet
 * finished (2, 3, 7) unsettled; the available balance is the settled sum less the withdrawals.
 * Stored: "bank_cards" (the store's last card is its default), "withdrawals", "banks", "bonds"
 * and "withdrawal_config" (minimum, fee ratio, limits).
 */
public class StatisticsApi {

    static final int PAGE_SIZE = 10;
    private static final Set<String> PAID = set("2", "3", "4", "7");
    private static final Set<String> SENT = set("3", "4", "7");
    private static final Set<String> UNSETTLED = set("2", "3", "7");

    static void register(Routes r) {
        r.user("store_user", "statistics", StatisticsApi::statistics);
        r.user("store_user", "orders", StatisticsApi::transactions);
        r.user("trade", "withdrawal", StatisticsApi::tradeInfo);
        r.user("trade", "eidtwithdrawal", StatisticsApi::editCard);
        r.user("trade", "applywithdrawal", StatisticsApi::tradeApply);
        r.user("trade", "withdrawrecord", StatisticsApi::withdrawRecord);
        r.user("bond_bill", "index", StatisticsApi::bondBill);
        r.user("bond_bill", "withdrawal_info", StatisticsApi::withdrawalInfo);
        r.user("bond_bill", "apply_withdrawal", StatisticsApi::bondApply);
    }

    // ---- store_user/statistics ----

    /** type statistic | income | order | view | fans; statistic_day is the day count less one (fans: the count). */
    private static Object statistics(Request req, ShopData data) {
        String storeId = storeId(req, data);
        String type = req.need("type", "缺少统计类型");
        int n = req.intParam("statistic_day", 6) + ("fans".equals(type) ? 0 : 1);
        List<Long> days = days(Math.max(1, n));
        JsonObject msg = new JsonObject();
        if ("statistic".equals(type)) {
            List<Long> week = days(7);
            msg.addProperty("days_7_income", money(sum(income(data, storeId, week))));
            List<Long> two = days(2);
            msg.addProperty("yesterday_orders", String.valueOf(count(data, "orders", storeId, "add_time", two.get(0), null)));
            msg.addProperty("store_uv_today", String.valueOf(uv(data, storeId, two.get(1))));
            msg.addProperty("store_uv_yestoday", String.valueOf(uv(data, storeId, two.get(0))));
        } else if ("income".equals(type)) {
            List<BigDecimal> income = income(data, storeId, days);
            BigDecimal total = sum(income);
            msg.addProperty("days", labels(days));
            msg.addProperty("days_n_income", moneyList(income));
            msg.addProperty("days_n_income_total", money(total));
            msg.addProperty("days_n_income_max", money(income.stream().reduce(BigDecimal.ZERO, BigDecimal::max)));
            msg.addProperty("days_n_income_avg", money(total.divide(BigDecimal.valueOf(days.size()), 2, RoundingMode.HALF_UP)));
            msg.addProperty("balance", money(balance(data, storeId)));
            msg.addProperty("unbalance", money(ordersSum(data, storeId, UNSETTLED)));
        } else if ("order".equals(type)) {
            List<Integer> all = new ArrayList<>(), paid = new ArrayList<>(), sent = new ArrayList<>();
            Set<String> payers = new HashSet<>();
            BigDecimal paidSum = BigDecimal.ZERO;
            for (long day : days) {
                all.add(count(data, "orders", storeId, "add_time", day, null));
                paid.add(count(data, "orders", storeId, "add_time", day, PAID));
                sent.add(count(data, "orders", storeId, "add_time", day, SENT));
                for (JsonObject o : onDay(data, "orders", storeId, "add_time", day)) {
                    if (PAID.contains(str(o, "status"))) {
                        payers.add(str(o, "uid"));
                        paidSum = paidSum.add(new BigDecimal(str(o, "total")));
                    }
                }
            }
            int allN = all.stream().mapToInt(Integer::intValue).sum();
            int paidN = paid.stream().mapToInt(Integer::intValue).sum();
            String avg = money(paidN == 0 ? BigDecimal.ZERO : paidSum.divide(BigDecimal.valueOf(paidN), 2, RoundingMode.HALF_UP));
            msg.addProperty("days", labels(days));
            msg.addProperty("days_n_orders", all.toString().replace(" ", ""));
            msg.addProperty("days_n_paid_orders", paid.toString().replace(" ", ""));
            msg.addProperty("days_n_send_orders", sent.toString().replace(" ", ""));
            msg.addProperty("days_n_orders_nums", allN);
            msg.addProperty("days_n_paid_orders_nums", paidN);
            msg.addProperty("days_n_send_orders_nums", sent.stream().mapToInt(Integer::intValue).sum());
            msg.addProperty("days_n_paid_users_nums", payers.size());
            msg.addProperty("days_n_orders_buy", allN == 0 ? "0" : String.valueOf(paidN * 100 / allN));
            msg.addProperty("days_n_orders_avg", avg);
            msg.addProperty("days_7_income", avg);
        } else if ("view".equals(type)) {
            List<Integer> pv = new ArrayList<>(), uv = new ArrayList<>();
            for (long day : days) {
                pv.add(count(data, "visits", storeId, "time", day, null));
                uv.add(uv(data, storeId, day));
            }
            if ("1".equals(req.param("order_by"))) {   // the ranking: busiest day first
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < days.size(); i++) {
                    order.add(i);
                }
                order.sort((a, b) -> pv.get(b) - pv.get(a));
                List<Long> d2 = new ArrayList<>();
                List<Integer> pv2 = new ArrayList<>(), uv2 = new ArrayList<>();
                for (int i : order) {
                    d2.add(days.get(i));
                    pv2.add(pv.get(i));
                    uv2.add(uv.get(i));
                }
                days = d2;
                pv.clear();
                pv.addAll(pv2);
                uv.clear();
                uv.addAll(uv2);
            }
            msg.addProperty("days", labels(days));
            msg.addProperty("days_n_pv", pv.toString().replace(" ", ""));
            msg.addProperty("days_n_uv", uv.toString().replace(" ", ""));
            msg.addProperty("days_n_pv_sum", pv.stream().mapToInt(Integer::intValue).sum());
            msg.addProperty("days_n_uv_sum", uv.stream().mapToInt(Integer::intValue).sum());
        } else if ("fans".equals(type)) {
            List<Integer> add = new ArrayList<>(), leave = new ArrayList<>(), pure = new ArrayList<>();
            for (long day : days) {
                add.add(count(data, "customers", storeId, "reg_time", day, null));
                leave.add(count(data, "customers", storeId, "leave_time", day, null));
                pure.add(add.get(add.size() - 1) - leave.get(leave.size() - 1));
            }
            msg.addProperty("days", labels(days));
            msg.addProperty("days_add", add.toString().replace(" ", ""));
            msg.addProperty("days_leave", leave.toString().replace(" ", ""));
            msg.addProperty("days_pure_add", pure.toString().replace(" ", ""));
            msg.addProperty("days_add_count", add.stream().mapToInt(Integer::intValue).sum());
            msg.addProperty("days_leave_count", leave.stream().mapToInt(Integer::intValue).sum());
            msg.addProperty("days_pure_add_count", pure.stream().mapToInt(Integer::intValue).sum());
        } else {
            throw new ShopError(ShopError.BAD_PARAM, "统计类型错误");
        }
        return msg;
    }

    // ---- store_user/orders: transaction records ----

    /** status 0: paid, not finished (2, 3, 7); 1: finished (4). {orders[order_no, add_time, income, status], next_page}. */
    private static Object transactions(Request req, ShopData data) {
        String storeId = storeId(req, data);
        Set<String> statuses = "1".equals(req.param("status")) ? set("4") : UNSETTLED;
        JsonArray all = new JsonArray();
        for (JsonObject o : records(data, "orders", storeId)) {
            if (statuses.contains(str(o, "status"))) {
                JsonObject row = new JsonObject();
                row.addProperty("order_no", str(o, "order_no"));
                row.addProperty("add_time", str(o, "add_time"));
                row.addProperty("income", str(o, "total"));
                row.addProperty("status", str(o, "status"));
                all.add(row);
            }
        }
        JsonObject msg = new JsonObject();
        int page = Math.max(1, req.intParam("page", 1));
        msg.add("orders", page(all, page));
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        return msg;
    }

    // ---- trade: the store income screens ----

    /** {balance, withdrawal_amount_min, sales_ratio, bank, bank_id, bank_list (the store's cards)}. */
    private static Object tradeInfo(Request req, ShopData data) {
        String storeId = storeId(req, data);
        JsonObject config = data.object("withdrawal_config");
        JsonObject card = card(data, storeId);
        JsonObject msg = new JsonObject();
        msg.addProperty("balance", money(balance(data, storeId)));
        msg.addProperty("withdrawal_amount_min", str(config, "withdrawal_amount_min"));
        msg.addProperty("sales_ratio", str(config, "sales_ratio"));
        msg.addProperty("bank", card == null ? "" : bankName(data, str(card, "bank_id")));
        msg.addProperty("bank_id", card == null ? "" : str(card, "bank_id"));
        JsonArray cards = new JsonArray();
        records(data, "bank_cards", storeId).forEach(cards::add);
        msg.add("bank_list", cards);
        return msg;
    }

    /** GET: {bank_list[bank_id, name]}; POST: stores a bank card for the store (it becomes the default). */
    private static Object editCard(Request req, ShopData data) {
        String storeId = storeId(req, data);
        if (!"POST".equalsIgnoreCase(req.method)) {
            JsonObject msg = new JsonObject();
            msg.add("bank_list", data.list("banks").deepCopy());
            return msg;
        }
        addCard(req, data, storeId, req.param("withdrawal_type"));
        return "保存成功";
    }

    /** Applies for a withdrawal of amount to the store's card; refused below the minimum or above the balance. */
    private static Object tradeApply(Request req, ShopData data) {
        String storeId = storeId(req, data);
        JsonObject card = card(data, storeId);
        if (card == null) {
            throw new ShopError(ShopError.BAD_PARAM, "请先添加银行卡");
        }
        withdraw(data, storeId, req.need("amount", "请输入提现金额"), "0", str(card, "bank_card"));
        return "提现申请已提交";
    }

    /** {withdrawal_list[add_time, real_amount, status], next_page}, newest first. */
    private static Object withdrawRecord(Request req, ShopData data) {
        String storeId = storeId(req, data);
        JsonArray all = new JsonArray();
        for (JsonObject w : withdrawals(data, storeId)) {
            JsonObject row = new JsonObject();
            row.addProperty("add_time", time(str(w, "add_time"), "yyyy-MM-dd HH:mm"));
            row.addProperty("real_amount", str(w, "real_amount"));
            row.addProperty("status", str(w, "status"));
            all.add(row);
        }
        JsonObject msg = new JsonObject();
        int page = Math.max(1, req.intParam("page", 1));
        msg.add("withdrawal_list", page(all, page));
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        return msg;
    }

    // ---- bond_bill: the new home page's store earnings ----

    /**
     * type 1: one row per day of the month start_time ("yyyy-MM") with finished orders {date, settled_amount,
     * complate_num}; type 2: that month's withdrawals {real_amount, apply_time, type, bank_card, status_text}.
     * Plus all_settled (the month's settled sum), next_page and bond[wholesale_id].
     */
    private static Object bondBill(Request req, ShopData data) {
        String storeId = storeId(req, data);
        String month = req.need("start_time", "请选择月份");
        JsonArray all = new JsonArray();
        BigDecimal monthSum = BigDecimal.ZERO;
        if ("2".equals(req.param("type"))) {
            for (JsonObject w : withdrawals(data, storeId)) {
                if (time(str(w, "add_time"), "yyyy-MM").equals(month)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("real_amount", str(w, "real_amount"));
                    row.addProperty("apply_time", time(str(w, "add_time"), "yyyy-MM-dd HH:mm"));
                    row.addProperty("type", str(w, "type"));
                    row.addProperty("bank_card", str(w, "bank_card"));
                    row.addProperty("status_text", statusText(str(w, "status")));
                    all.add(row);
                }
            }
        }
        List<String> dates = new ArrayList<>();
        for (JsonObject o : records(data, "orders", storeId)) {
            String date = time(str(o, "add_time"), "yyyy-MM-dd");
            if ("4".equals(str(o, "status")) && date.startsWith(month) && !dates.contains(date)) {
                dates.add(date);
            }
        }
        dates.sort(null);
        for (String date : dates) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject o : records(data, "orders", storeId)) {
                if ("4".equals(str(o, "status")) && time(str(o, "add_time"), "yyyy-MM-dd").equals(date)) {
                    sum = sum.add(new BigDecimal(str(o, "total")));
                    n++;
                }
            }
            monthSum = monthSum.add(sum);
            if (!"2".equals(req.param("type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("date", date);
                row.addProperty("settled_amount", money(sum));
                row.addProperty("complate_num", String.valueOf(n));
                all.add(row);
            }
        }
        JsonObject msg = new JsonObject();
        int page = Math.max(1, req.intParam("page", 1));
        msg.add("list", page(all, page));
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        msg.addProperty("all_settled", money(monthSum));
        JsonArray bond = new JsonArray();
        records(data, "bonds", storeId).forEach(bond::add);
        msg.add("bond", bond);
        return msg;
    }

    /** {bond_config, bond{wholesale_id, already_settled (the balance), already_paid, name}, banks_list, bank_user}. */
    private static Object withdrawalInfo(Request req, ShopData data) {
        String storeId = storeId(req, data);
        JsonObject bond = bond(data, storeId, req.param("wholesale_id"));
        JsonObject config = data.object("withdrawal_config");
        JsonObject bondConfig = new JsonObject();
        for (String key : new String[] {"bond_withdrawal_limit", "open_withdrawal_weixin_mchpay", "bond_day_withdrawal_limit",
                "bond_withdrawal_total_amount", "bond_withdrawal_desc"}) {
            bondConfig.addProperty(key, str(config, key));
        }
        bondConfig.addProperty("bond_withdrawal_ratio", str(config, "sales_ratio"));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject w : withdrawals(data, storeId)) {
            paid = paid.add(new BigDecimal(str(w, "amount")));
        }
        JsonObject b = new JsonObject();
        b.addProperty("wholesale_id", str(bond, "wholesale_id"));
        b.addProperty("name", str(bond, "name"));
        b.addProperty("already_settled", balance(data, storeId));
        b.addProperty("already_paid", money(paid));
        JsonObject banks = new JsonObject();
        for (JsonElement e : data.list("banks")) {
            banks.addProperty(str(e.getAsJsonObject(), "bank_id"), str(e.getAsJsonObject(), "name"));
        }
        JsonObject msg = new JsonObject();
        msg.add("bond_config", bondConfig);
        msg.add("bond", b);
        msg.add("banks_list", banks);
        JsonObject card = card(data, storeId);
        if (card != null) {
            JsonObject user = new JsonObject();
            for (String key : new String[] {"bank_id", "opening_bank", "bank_card", "bank_card_user"}) {
                user.addProperty(key, str(card, key));
            }
            user.addProperty("bank_name", bankName(data, str(card, "bank_id")));
            msg.add("bank_user", user);
        }
        return msg;
    }

    /** type 0 to a bank card (stored as the store's card), 1 to WeChat; apply_amount within minimum and balance. */
    private static Object bondApply(Request req, ShopData data) {
        String storeId = storeId(req, data);
        bond(data, storeId, req.param("wholesale_id"));
        String amount = req.need("apply_amount", "请输入提现金额");
        String type = "1".equals(req.param("type")) ? "1" : "0";
        String card = "";
        if ("0".equals(type)) {
            card = str(addCard(req, data, storeId, req.param("m2_type")), "bank_card");
        }
        withdraw(data, storeId, amount, type, card);
        return "提现申请已提交";
    }

    // ---- the store's money ----

    /** Settled (finished orders) less every withdrawal not failed. */
    static BigDecimal balance(ShopData data, String storeId) {
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject w : withdrawals(data, storeId)) {
            out = out.add(new BigDecimal(str(w, "amount")));
        }
        return ordersSum(data, storeId, set("4")).subtract(out);
    }

    private static void withdraw(ShopData data, String storeId, String amountText, String type, String card) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (NumberFormatException e) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的提现金额");
        }
        JsonObject config = data.object("withdrawal_config");
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(str(config, "withdrawal_amount_min"))) < 0) {
            throw new ShopError(ShopError.BAD_PARAM, "没达到最低提现金额");
        }
        if (amount.compareTo(balance(data, storeId)) > 0) {
            throw new ShopError(ShopError.BAD_PARAM, "可提现余额不足");
        }
        BigDecimal fee = amount.multiply(new BigDecimal(str(config, "sales_ratio"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        JsonObject w = new JsonObject();
        w.addProperty("id", data.nextId("withdrawals", "id"));
        w.addProperty("store_id", storeId);
        w.addProperty("amount", money(amount));
        w.addProperty("fee", money(fee));
        w.addProperty("real_amount", money(amount.subtract(fee)));
        w.addProperty("type", type);
        w.addProperty("bank_card", card);
        w.addProperty("status", "1");
        w.addProperty("add_time", ShopData.now());
        data.list("withdrawals").add(w);
    }

    private static JsonObject addCard(Request req, ShopData data, String storeId, String accountType) {
        String bankId = req.need("bank_id", "请选择银行");
        if (data.find("banks", "bank_id", bankId) == null) {
            throw new ShopError(ShopError.BAD_PARAM, "银行不存在");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", data.nextId("bank_cards", "id"));
        card.addProperty("store_id", storeId);
        card.addProperty("withdrawal_type", accountType);
        card.addProperty("bank_id", bankId);
        card.addProperty("opening_bank", req.need("opening_bank", "请输入开户银行"));
        card.addProperty("bank_card", req.need("bank_card", "请输入银行卡卡号"));
        card.addProperty("bank_card_user", req.need("bank_card_user", "请输入开卡人姓名"));
        card.addProperty("add_time", ShopData.now());
        data.list("bank_cards").add(card);
        return card;
    }

    /** The store's default card: the last one added, or null. */
    private static JsonObject card(ShopData data, String storeId) {
        List<JsonObject> cards = records(data, "bank_cards", storeId);
        return cards.isEmpty() ? null : cards.get(cards.size() - 1);
    }

    private static JsonObject bond(ShopData data, String storeId, String wholesaleId) {
        for (JsonObject b : records(data, "bonds", storeId)) {
            if (wholesaleId.equals(str(b, "wholesale_id"))) {
                return b;
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "保证金账户不存在");
    }

    private static String bankName(ShopData data, String bankId) {
        JsonObject bank = data.find("banks", "bank_id", bankId);
        return bank == null ? "" : str(bank, "name");
    }

    private static String statusText(String status) {
        switch (status) {
            case "2": return "银行处理中";
            case "3": return "提现成功";
            case "4": return "提现失败";
            default: return "申请中";
        }
    }

    /** The store's withdrawals not failed, newest first. */
    private static List<JsonObject> withdrawals(ShopData data, String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : records(data, "withdrawals", storeId)) {
            if (!"4".equals(str(w, "status"))) {
                out.add(0, w);
            }
        }
        return out;
    }

    // ---- helpers ----

    /** The store of the call (common param store_id); it must be one the account works in. */
    private static String storeId(Request req, ShopData data) {
        String id = req.param("store_id");
        for (JsonElement e : data.storesOf(req.user)) {
            if (id.equals(str(e.getAsJsonObject(), "store_id"))) {
                return id;
            }
        }
        throw new ShopError(ShopError.DENIED, "无权查看该店铺");
    }

    private static List<JsonObject> records(ShopData data, String list, String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list(list)) {
            if (storeId.equals(str(e.getAsJsonObject(), "store_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Start (unix seconds) of each of the last n days, today last. */
    private static List<Long> days(int n) {
        List<Long> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -(n - 1));
        for (int i = 0; i < n; i++) {
            out.add(c.getTimeInMillis() / 1000);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private static List<JsonObject> onDay(ShopData data, String list, String storeId, String timeKey, long day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(data, list, storeId)) {
            try {
                long t = Long.parseLong(str(o, timeKey));
                if (t >= day && t < day + 86400) {
                    out.add(o);
                }
            } catch (NumberFormatException ignored) {
                // no time, not on any day
            }
        }
        return out;
    }

    private static int count(ShopData data, String list, String storeId, String timeKey, long day, Set<String> statuses) {
        int n = 0;
        for (JsonObject o : onDay(data, list, storeId, timeKey, day)) {
            if (statuses == null || statuses.contains(str(o, "status"))) {
                n++;
            }
        }
        return n;
    }

    private static int uv(ShopData data, String storeId, long day) {
        Set<String> visitors = new HashSet<>();
        for (JsonObject v : onDay(data, "visits", storeId, "time", day)) {
            visitors.add(str(v, "visitor"));
        }
        return visitors.size();
    }

    /** Each day's income: the totals of the paid orders placed that day. */
    private static List<BigDecimal> income(ShopData data, String storeId, List<Long> days) {
        List<BigDecimal> out = new ArrayList<>();
        for (long day : days) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : onDay(data, "orders", storeId, "add_time", day)) {
                if (PAID.contains(str(o, "status"))) {
                    sum = sum.add(new BigDecimal(str(o, "total")));
                }
            }
            out.add(sum);
        }
        return out;
    }

    private static BigDecimal ordersSum(ShopData data, String storeId, Set<String> statuses) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : records(data, "orders", storeId)) {
            if (statuses.contains(str(o, "status"))) {
                sum = sum.add(new BigDecimal(str(o, "total")));
            }
        }
        return sum;
    }

    private static BigDecimal sum(List<BigDecimal> values) {
        return values.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "[12.00,0.00]", as the app splits it. */
    private static String moneyList(List<BigDecimal> values) {
        StringBuilder sb = new StringBuilder("[");
        for (BigDecimal v : values) {
            sb.append(sb.length() > 1 ? "," : "").append(money(v));
        }
        return sb.append(']').toString();
    }

    /** "[\"12-01\",\"12-02\"]": each label in quotes, as the app strips them. */
    private static String labels(List<Long> days) {
        StringBuilder sb = new StringBuilder("[");
        for (long day : days) {
            sb.append(sb.length() > 1 ? "," : "").append('"').append(time(String.valueOf(day), "MM-dd")).append('"');
        }
        return sb.append(']').toString();
    }

    private static String time(String unixSeconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(unixSeconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static Set<String> set(String... values) {
        Set<String> s = new HashSet<>();
        for (String v : values) {
            s.add(v);
        }
        return s;
    }
}
