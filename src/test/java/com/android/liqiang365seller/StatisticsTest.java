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
import android.widget.TextView;

import com.android.liqiang365seller.activity.DataStatisticsActivity;
import com.android.liqiang365seller.activity.GraphViewActivity;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.activity.StoreIncomeAddBankActivity;
import com.android.liqiang365seller.activity.StoreIncomeTixianActivity;
import com.android.liqiang365seller.activity.TixianHistoryActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.activity.StoreEarningsActivity;
import com.android.liqiang365seller.newhomepage.activity.WithdrawalActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Statistics computed from the stored orders, the store's income, bank card, withdrawals and earnings. */
public class StatisticsTest extends AppTest {

    @Test
    public void statisticsFollowTheStoredOrders() throws Exception {
        login();
        long now = System.currentTimeMillis() / 1000;
        addOrder("2", "30.00", now);
        addOrder("4", "20.00", now - 86400);
        Activity stats = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        waitText(stats, R.id.tv_days7Income, "50.00");
        assertEquals("1", text(stats, R.id.tv_yesterdayOrders));

        stats.findViewById(R.id.data_statistics_lin_01).performClick();
        assertTrue(starts(GraphViewActivity.class));
        Activity graph = Robolectric.buildActivity(GraphViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitText(graph, R.id.tv_incomeTotal, "¥50.00");
        waitText(graph, R.id.tv_orders, "2");
        assertEquals("¥30.00", text(graph, R.id.tv_incomeMax));
    }

    @Test
    public void everyChartTypeOpens() throws Exception {
        login();
        String[] titles = {"营收统计", "订单统计", "客户统计", "流量统计"};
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
        waitText(tixian, R.id.tv_addYinhang, "新增银行");
        tixian.findViewById(R.id.tv_addYinhang).performClick();
        Intent started = shadowOf(tixian).getNextStartedActivityForResult().intent;
        Activity add = Robolectric.buildActivity(StoreIncomeAddBankActivity.class, started).setup().get();
        waitText(add, R.id.tv_selectValue, "中国工商银行");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_kaihu)).setText("工行上海分行");
        ((EditText) add.findViewById(R.id.et_kahao)).setText("6222000011112222");
        ((EditText) add.findViewById(R.id.et_name)).setText("李店长");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(Shop.waitFor(add::isFinishing));
        JsonObject card = list("bank_cards").get(0).getAsJsonObject();
        assertEquals("6222000011112222", card.get("bank_card").getAsString());
        assertEquals("1", card.get("bank_id").getAsString());

        Activity again = Robolectric.buildActivity(StoreIncomeTixianActivity.class).setup().get();
        waitText(again, R.id.tv_selectValue, "中国工商银行");
        assertEquals("编辑", text(again, R.id.tv_addYinhang));
    }

    @Test
    public void withdrawAndSeeItInTheHistory() throws Exception {
        addCard();
        Activity tixian = openTixian();
        waitText(tixian, R.id.tv_tixianMoney, "¥89.00");   // the one finished order of store 1
        ((EditText) tixian.findViewById(R.id.et_tixianMoney)).setText("50");
        assertEquals("¥49.70", text(tixian, R.id.tv_realMoney));
        tixian.findViewById(R.id.tv_save).performClick();
        assertTrue(Shop.waitFor(tixian::isFinishing));
        assertEquals("50.00", list("withdrawals").get(0).getAsJsonObject().get("amount").getAsString());

        Activity history = Robolectric.buildActivity(TixianHistoryActivity.class).setup().get();
        Shop.waitFor(() -> Shop.texts(history.getWindow().getDecorView()).contains("申请中"));
        assertTrue(Shop.texts(history.getWindow().getDecorView()).contains("¥49.70"));
    }

    @Test
    public void overTheBalanceOrNoAmountIsRefused() throws Exception {
        addCard();
        Activity tixian = openTixian();
        waitText(tixian, R.id.tv_tixianMoney, "¥89.00");
        tixian.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) tixian.findViewById(R.id.et_tixianMoney)).setText("100");
        tixian.findViewById(R.id.tv_save).performClick();
        assertTrue(Shop.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list("withdrawals").size());
    }

    @Test
    public void withdrawFromTheStoreEarnings() throws Exception {
        login();
        Activity earnings = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        waitText(earnings, R.id.tv_already_settled, "89.00");
        earnings.findViewById(R.id.bt_tixian).performClick();
        assertTrue(starts(WithdrawalActivity.class));
        Activity w = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) w.findViewById(R.id.et_limit)).setText("20");
        assertEquals("¥19.88", text(w, R.id.tv_message_limit));
        w.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择您的账户类型", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.tv_account_name).performClick();
        pick(0);
        w.findViewById(R.id.tv_bank_name).performClick();
        pick(3);
        ((EditText) w.findViewById(R.id.et_bank_name_create)).setText("建行浦东支行");
        ((EditText) w.findViewById(R.id.et_bank_no)).setText("6217000011112222");
        ((EditText) w.findViewById(R.id.et_user)).setText("李店长");
        w.findViewById(R.id.bt_commit).performClick();
        assertTrue(Shop.waitFor(w::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("20.00", list("withdrawals").get(0).getAsJsonObject().get("amount").getAsString());

        Activity again = Robolectric.buildActivity(StoreEarningsActivity.class).setup().get();
        waitText(again, R.id.tv_already_settled, "69.00");
        again.findViewById(R.id.tv_tab2).performClick();
        Shop.waitFor(() -> Shop.texts(again.getWindow().getDecorView()).contains("¥19.88"));
        assertTrue(Shop.texts(again.getWindow().getDecorView()).contains("银行卡: 6217000011112222"));
    }

    // ---- helpers ----

    private void login() throws InterruptedException {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
    }

    /** Store income → withdraw. */
    private Activity openTixian() throws InterruptedException {
        login();
        Activity income = Robolectric.buildActivity(StoreIncomeActivity.class).setup().get();
        waitText(income, R.id.tv_balance, "89.00元");
        income.findViewById(R.id.rl_tixian).performClick();
        assertTrue(starts(StoreIncomeTixianActivity.class));
        return Robolectric.buildActivity(StoreIncomeTixianActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void addOrder(String status, String total, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "9" + list("orders").size());
        o.addProperty("order_no", "2099" + time);
        o.addProperty("store_id", "1");
        o.addProperty("uid", "101");
        o.addProperty("status", status);
        o.addProperty("total", total);
        o.addProperty("add_time", String.valueOf(time));
        synchronized (server.data()) {
            list("orders").add(o);
        }
    }

    private void addCard() {
        JsonObject c = new JsonObject();
        c.addProperty("id", "1");
        c.addProperty("store_id", "1");
        c.addProperty("bank_id", "4");
        c.addProperty("opening_bank", "建行浦东支行");
        c.addProperty("bank_card", "6217000011112222");
        c.addProperty("bank_card_user", "李店长");
        synchronized (server.data()) {
            list("bank_cards").add(c);
        }
    }

    private JsonArray list(String name) {
        return server.data().getAsJsonArray(name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String expected) throws InterruptedException {
        Shop.waitFor(() -> expected.equals(text(a, id)));
        assertEquals(expected, text(a, id));
    }

    /** Taps an option of the picker dialog now showing. */
    private static void pick(int position) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, position, position);
    }
}
