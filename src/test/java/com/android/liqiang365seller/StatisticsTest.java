/*
 * Checks the income, traffic, transaction, withdrawal and earnings screens against records the
 * test writes straight into the server's data beforehand. Most tests log in as the staff of store
 * 1, add orders, visits or a bank card through add(), then launch a screen and wait for the
 * figures to appear. Figures are computed by the server from those records, so each expected value
 * can be traced from the rows added. Intents the app starts are built by hand through next(), and
 * started activities are cleared after login so that later checks only see new ones. Withdrawals
 * are checked both on screen and in the server's withdrawals list.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.liqiang365seller.activity.CircleViewActivity;
import com.android.liqiang365seller.activity.DataStatisticsActivity;
import com.android.liqiang365seller.activity.GraphViewActivity;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.activity.StoreIncomeAddBankActivity;
import com.android.liqiang365seller.activity.StoreIncomeTixianActivity;
import com.android.liqiang365seller.activity.RankingLiulanActivity;
import com.android.liqiang365seller.activity.RankingLiuliangActivity;
import com.android.liqiang365seller.activity.TixianHistoryActivity;
import com.android.liqiang365seller.activity.TransactionHistoryActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.activity.StoreEarningsActivity;
import com.android.liqiang365seller.newhomepage.activity.WithdrawalActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Statistics computed from the stored orders, the store's income, bank card, withdrawals and earnings. */
public class StatisticsTest extends AppTest {

    @Test
    public void statisticsFollowTheStoredOrders() throws Exception {
        login();
        // Times are in seconds, the unit the stored add_time fields use, so the days below are
        // steps of 86400.
        long now = System.currentTimeMillis() / 1000;
        // Today 30.00 and yesterday 20.00 fall within seven days; the 15.00 order ten days back
        // only enters the fifteen-day figures.
        addOrder("2", "30.00", now);
        addOrder("4", "20.00", now - 86400);
        addOrder("3", "15.00", now - 10 * 86400);
        Activity stats = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        // 30.00 + 20.00 = 50.00 over seven days, and one order yesterday.
        waitText(stats, R.id.tv_days7Income, "50.00");
        assertEquals("1", text(stats, R.id.tv_yesterdayOrders));

        Shop.tap(stats.findViewById(R.id.data_statistics_lin_01));
        Activity graph = next(GraphViewActivity.class);
        // Two orders in the seven-day window, the larger being 30.00.
        waitText(graph, R.id.tv_incomeTotal, "¥50.00");
        waitText(graph, R.id.tv_orders, "2");
        assertEquals("¥30.00", text(graph, R.id.tv_incomeMax));
        Shop.tap(graph.findViewById(R.id.tv_day15YS));
        // Switching to fifteen days takes in the ten-day-old order too: 50.00 + 15.00 = 65.00.
        waitText(graph, R.id.tv_incomeTotal, "¥65.00");
        assertEquals("15天收入", text(graph, R.id.tv_shouru));
    }

    @Test
    public void trafficAndRankingsFollowTheVisits() throws Exception {
        login();
        long now = System.currentTimeMillis() / 1000;
        // Visitor a comes today and yesterday, visitor b today, so there are three visits over two
        // days.
        addVisit("a", now);
        addVisit("b", now);
        addVisit("a", now - 86400);
        Activity graph = Robolectric.buildActivity(GraphViewActivity.class, new Intent().putExtra("TYPE", 3)).setup().get();
        waitText(graph, R.id.tv_pvSum, "3");
        // The expected 3 rather than 2 means visitors are counted per day and then summed: a and b
        // today plus a again yesterday.
        assertEquals("3", text(graph, R.id.tv_uvSum));
        Shop.tap(graph.findViewById(R.id.rl_liulanpaihang));
        Activity ranking = next(RankingLiulanActivity.class);
        // The wait's result is ignored here; the assertion below reports the rows if they never
        // appear.
        Shop.waitFor(() -> screen(ranking).contains("PV:2"));
        String rows = screen(ranking);
        // Today has two visits and yesterday one, so today's row must come before yesterday's.
        assertTrue(rows, rows.indexOf("PV:2") < rows.indexOf("PV:1"));   // busiest day first
        Shop.tap(graph.findViewById(R.id.rl_liuliangtongji));
        Activity traffic = next(RankingLiuliangActivity.class);
        // The traffic list labels days in month-day form, so today's date in that form must appear
        // once the list loads.
        String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
        assertTrue(Shop.waitFor(() -> screen(traffic).contains(today)));
    }

    @Test
    public void transactionsInProgressAndEnded() throws Exception {
        login();
        Activity income = Robolectric.buildActivity(StoreIncomeActivity.class).setup().get();
        Shop.tap(income.findViewById(R.id.rl_jiaoyiHistory));
        Activity t = next(TransactionHistoryActivity.class);
        // The test waits for an order number that must already be in the server's data, since no
        // orders are added here.
        Shop.waitFor(() -> screen(t).contains("订单号:20240301100002"));
        String rows = screen(t);
        // The opening tab lists only paid orders still in progress; finished ones must be absent
        // until the other tab is chosen.
        assertTrue(rows, rows.contains("已付款未发货") && rows.contains("已付款未收货") && !rows.contains("已完成"));
        Shop.tap(t.findViewById(R.id.tv_end));
        Shop.waitFor(() -> screen(t).contains("已完成"));
        // The finished order shown carries the same 89.00 that the income screens use as store 1's
        // balance.
        assertTrue(screen(t).contains("流水金额:¥89.00"));
    }

    @Test
    public void everyChartTypeOpens() throws Exception {
        login();
        String[] titles = {"营收统计", "订单统计", "客户统计", "流量统计"};
        // Both arrays are indexed by the TYPE extra, so the nth title and section go together; the
        // section ids are not in type order.
        int[] sections = {R.id.graphview_layout_01, R.id.graphview_layout_04, R.id.graphview_layout_03, R.id.graphview_layout_02};
        for (int type = 0; type < 4; type++) {
            Intent intent = new Intent(app, GraphViewActivity.class).putExtra("TYPE", type);
            Activity graph = Robolectric.buildActivity(GraphViewActivity.class, intent).setup().get();
            assertEquals(titles[type], text(graph, R.id.title_second_title));
            assertEquals(View.VISIBLE, graph.findViewById(sections[type]).getVisibility());
        }
    }

    @Test
    public void addABankCard() throws Exception {
        Activity tixian = openTixian();
        // With no bank card stored yet, the link offers to add one; after a card is saved it
        // offers an edit instead.
        waitText(tixian, R.id.tv_addYinhang, "新增银行");
        Shop.tap(tixian.findViewById(R.id.tv_addYinhang));
        // The add screen is started for a result, so its intent is taken from the activity's
        // for-result queue rather than the app's.
        Intent started = shadowOf(tixian).getNextStartedActivityForResult().intent;
        Activity add = Robolectric.buildActivity(StoreIncomeAddBankActivity.class, started).setup().get();
        // The first bank is preselected once the bank list has loaded.
        waitText(add, R.id.tv_selectValue, "中国工商银行");
        Shop.tap(add.findViewById(R.id.tv_save));
        // Saving with no opening bank is refused at once, with no request made.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_kaihu, "工行上海分行");
        type(add, R.id.et_kahao, "6222000011112222");
        type(add, R.id.et_name, "李店长");
        Shop.tap(add.findViewById(R.id.tv_save));
        assertTrue(Shop.waitFor(add::isFinishing));
        JsonObject card = list("bank_cards").get(0).getAsJsonObject();
        assertEquals("6222000011112222", card.get("bank_card").getAsString());
        // The preselected bank is stored under bank_id 1.
        assertEquals("1", card.get("bank_id").getAsString());

        Activity again = Robolectric.buildActivity(StoreIncomeTixianActivity.class).setup().get();
        waitText(again, R.id.tv_selectValue, "中国工商银行");
        // A fresh launch reads the stored card back and shows the same bank with the edit link.
        assertEquals("编辑", text(again, R.id.tv_addYinhang));
    }

    @Test
    public void withdrawAndSeeItInTheHistory() throws Exception {
        addCard();
        Activity tixian = openTixian();
        // The added card makes the withdraw form usable with the 89.00 balance.
        waitText(tixian, R.id.tv_tixianMoney, "¥89.00");   // the one finished order of store 1
        type(tixian, R.id.et_tixianMoney, "50");
        // The expected payout keeps 99.4 percent of the amount: 50 less 0.30 gives 49.70.
        assertEquals("¥49.70", text(tixian, R.id.tv_realMoney));
        Shop.tap(tixian.findViewById(R.id.tv_save));
        assertTrue(Shop.waitFor(tixian::isFinishing));
        // Amounts are stored with two decimals, so 50 typed becomes 50.00.
        assertEquals("50.00", list("withdrawals").get(0).getAsJsonObject().get("amount").getAsString());

        Activity history = Robolectric.buildActivity(TixianHistoryActivity.class).setup().get();
        Shop.waitFor(() -> screen(history).contains("申请中"));
        // The history lists the payout after the deduction, not the amount asked for.
        assertTrue(screen(history).contains("¥49.70"));
    }

    @Test
    public void overTheBalanceBelowTheMinimumOrNoAmountIsRefused() throws Exception {
        addCard();
        Activity tixian = openTixian();
        waitText(tixian, R.id.tv_tixianMoney, "¥89.00");
        Shop.tap(tixian.findViewById(R.id.tv_save));
        // The empty and too-small amounts are read at once, so the app refuses both before any
        // request.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.et_tixianMoney, "5");
        Shop.tap(tixian.findViewById(R.id.tv_save));
        assertEquals("没达到最低提现金额", ShadowToast.getTextOfLatestToast());
        type(tixian, R.id.et_tixianMoney, "100");
        Shop.tap(tixian.findViewById(R.id.tv_save));
        // Over the 89.00 balance the refusal comes from the server, so its toast has to be waited
        // for, and nothing is stored.
        assertTrue(Shop.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list("withdrawals").size());
    }

    @Test
    public void earningsListTheMonthsSettlements() throws Exception {
        login();
        // One order today with 20.00, and the month's total and count reflect that single order.
        addOrder("4", "20.00", System.currentTimeMillis() / 1000);
        Activity earnings = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        waitText(earnings, R.id.tv_money_total, "合计收益: 20.00");
        assertTrue(screen(earnings).contains("当日完成订单数 1"));
    }

    @Test
    public void earningsOfAPickedMonth() throws Exception {
        login();
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        // An order dated a year ahead falls outside the current month, which must show 0.00 until
        // that month is picked.
        addOrder("4", "35.00", nextYear.getTimeInMillis() / 1000);
        Activity earnings = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        waitText(earnings, R.id.tv_money_total, "合计收益: 0.00");
        tap(earnings, R.id.tv_date);
        // The picker dialog's first content child holds the wheels and buttons; its third child
        // holds the year wheel, and its first child's third child is the confirm button.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0);   // the year wheel turned on by one
        // setValue does not call the change listener, so the listener is called by hand with last
        // year's value as the old one.
        year.setValue(nextYear.get(Calendar.YEAR));
        shadowOf(year).getOnValueChangeListener().onValueChange(year, nextYear.get(Calendar.YEAR) - 1, nextYear.get(Calendar.YEAR));
        Shop.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));   // 确定
        // After confirming, the screen shows the picked month in year-month form and loads that
        // month's total of 35.00.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(nextYear.getTime());
        assertEquals(month, text(earnings, R.id.tv_date));
        waitText(earnings, R.id.tv_money_total, "合计收益: 35.00");
    }

    @Test
    public void circleViewShowsItsCharts() throws Exception {
        // No login is needed; the screen's title and chart view are there as soon as it is built.
        Activity circle = Robolectric.buildActivity(CircleViewActivity.class).setup().get();
        assertEquals("数据统计", text(circle, R.id.title_second_title));
        assertTrue(circle.findViewById(R.id.circleview_chart_visit) instanceof PieChart);
    }

    @Test
    public void withdrawFromTheStoreEarnings() throws Exception {
        login();
        Activity earnings = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        // The already settled figure starts at store 1's 89.00.
        waitText(earnings, R.id.tv_already_settled, "89.00");
        tap(earnings, R.id.bt_tixian);
        Activity w = next(WithdrawalActivity.class);
        type(w, R.id.et_limit, "20");
        // The same 99.4 percent rule as the other withdraw form: 20 less 0.12 gives 19.88.
        assertEquals("¥19.88", text(w, R.id.tv_message_limit));
        tap(w, R.id.bt_commit);
        // Submitting before an account type is picked is refused at once.
        assertEquals("请选择您的账户类型", ShadowToast.getTextOfLatestToast());
        tap(w, R.id.tv_account_name);
        // Each picker dialog is answered by position: the first account type, then the fourth bank
        // in the list.
        pick(0);
        tap(w, R.id.tv_bank_name);
        pick(3);
        type(w, R.id.et_bank_name_create, "建行浦东支行");
        type(w, R.id.et_bank_no, "6217000011112222");
        type(w, R.id.et_user, "李店长");
        tap(w, R.id.bt_commit);
        assertTrue(Shop.waitFor(w::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("20.00", list("withdrawals").get(0).getAsJsonObject().get("amount").getAsString());

        Activity again = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        // The settled figure drops by the withdrawn amount: 89.00 - 20.00 = 69.00.
        waitText(again, R.id.tv_already_settled, "69.00");
        // The second tab lists withdrawals, with the payout after the deduction and the card
        // number typed above.
        tap(again, R.id.tv_tab2);
        Shop.waitFor(() -> screen(again).contains("¥19.88"));
        assertTrue(screen(again).contains("银行卡: 6217000011112222"));
    }

    // ---- helpers ----

    private void login() throws InterruptedException {
        // Logs store 1's staff in, waits for the home page and drops the started intents, so that
        // later next() calls see only the screens the test opens.
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
    }

    /** Store income → withdraw. */
    private Activity openTixian() throws InterruptedException {
        login();
        Activity income = Robolectric.buildActivity(StoreIncomeActivity.class).setup().get();
        // Waiting for the balance ensures the income screen has loaded before the withdraw row is
        // tapped.
        waitText(income, R.id.tv_balance, "89.00元");
        Shop.tap(income.findViewById(R.id.rl_tixian));
        return next(StoreIncomeTixianActivity.class);
    }

    private void addOrder(String status, String total, long time) {
        // Ids are made from the timestamp, so two orders added in the same second would share ids;
        // every order is store 1's and belongs to uid 101, and all values are stored as strings.
        add("orders", "order_id", "9" + time, "order_no", "2099" + time, "store_id", "1", "uid", "101", "status", status,
                "total", total, "add_time", String.valueOf(time));
    }

    private void addVisit(String visitor, long time) {
        add("visits", "store_id", "1", "visitor", visitor, "time", String.valueOf(time));
    }

    /**
     * Stores a card for store 1 directly, so the withdraw tests need not go through the add-card
     * screen.
     */
    private void addCard() {
        add("bank_cards", "id", "1", "store_id", "1", "bank_id", "4", "opening_bank", "建行浦东支行", "bank_card", "6217000011112222",
                "bank_card_user", "李店长");
    }

    /** Stores a record made of key, value pairs. */
    private void add(String list, String... pairs) {
        // Pairs are read two at a time, key then value, so an odd count throws on the last key.
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        // The lock on the shared data object is held while appending, so the append is not
        // interleaved with other code that locks the same object.
        synchronized (server.data()) {
            list(list).add(o);
        }
    }

    /** Waits until the app starts that activity, then launches it with the intent it was given. */
    private Activity next(Class<? extends Activity> c) throws InterruptedException {
        // Uses the intent the app started, so the launched screen gets the same extras as in the
        // running app.
        assertTrue(starts(c));
        return Robolectric.buildActivity(c, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String screen(Activity a) {
        // The screen's visible texts are gathered from its whole view tree, which lets tests
        // search list rows by content.
        return Shop.texts(a.getWindow().getDecorView());
    }

    private JsonArray list(String name) {
        // Gson returns null for a missing member, so a list name absent from the data fails on
        // first use.
        return server.data().getAsJsonArray(name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String expected) throws InterruptedException {
        // The wait's result is ignored, so a timeout is reported by the assertion below with the
        // text actually shown.
        Shop.waitFor(() -> expected.equals(text(a, id)));
        assertEquals(expected, text(a, id));
    }

    /** A tap on the view with that id. */
    private static void tap(Activity a, int id) {
        Shop.tap(a.findViewById(id));
    }

    /** Taps an option of the picker dialog now showing. */
    private static void pick(int position) {
        // The picker's list is the first child of the latest dialog's content; the click goes
        // through the list so its item listener runs.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, position, position);
    }
}
