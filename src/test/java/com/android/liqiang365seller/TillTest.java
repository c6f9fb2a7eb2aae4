package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.PhysicalStoreListActivity;
import com.android.liqiang365seller.activity.offline.Capture2Activity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.activity.offline.OfflineResultActivity;
import com.android.liqiang365seller.activity.offline.OfflineReturnActivity;
import com.android.liqiang365seller.activity.offline.PrintPsdActivity;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.service.LoadUrlService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The in-store till: log in, cart, member, cash and balance payment, receipt. */
public class TillTest extends AppTest {

    private <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        assertTrue(screen.getName(), starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Staff login → its physical store → 零售收银: the till logs in and opens. */
    private OfflineMainActivity till() throws Exception {
        loginAs("13800000002", "123456");
        shadowOf(app).clearNextStartedActivities();
        PhysicalStoreListActivity list = Robolectric.buildActivity(PhysicalStoreListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.XRecyclerView_storemanager);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        LoadUrlService session = Robolectric.buildService(LoadUrlService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoadUrlService.class), session.onBind(null));
        MainYgActivity main = launch(MainYgActivity.class);
        GridView grid = main.findViewById(R.id.gv_shopManager);
        assertTrue(Shop.waitFor(() -> grid.getAdapter().getCount() == 5));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("零售收银".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        OfflineMainActivity till = launch(OfflineMainActivity.class);
        Shop.waitFor(() -> "1".equals(Constant.OPEN_BALANCE_CODE));
        return till;
    }

    /** Scans a product bar code into the cart and waits until the cart shows it. */
    private void scan(OfflineMainActivity till, String barcode, String total) throws Exception {
        till.findViewById(R.id.ll_smlr).performClick();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertEquals(Capture2Activity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(till).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", barcode));
        assertTrue(Shop.waitFor(() -> ("¥" + total).equals(text(till, R.id.tv_jiesuanPrice))));
        shadowOf(app).clearNextStartedActivities();   // the scanner it opens again for the next item
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private JsonObject lastOrder() {
        JsonArray orders = server.data().getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private void findMember(OfflineMainActivity till, String phone) throws Exception {
        ((EditText) till.findViewById(R.id.et_member)).setText(phone);
        till.findViewById(R.id.iv_mermberSearch).performClick();
        assertTrue(Shop.waitFor(() -> "小明".equals(text(till, R.id.tv_memberName))));
    }

    @Test
    public void staffLogsInToTheTill() throws Exception {
        till();
        JsonObject session = server.data().getAsJsonArray("till_sessions").get(0).getAsJsonObject();
        assertEquals(Constant.ticket, session.get("ticket").getAsString());
        assertEquals("1", session.get("physical_id").getAsString());
    }

    @Test
    public void cashSaleShowsItsReceipt() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        scan(till, "6901234567892", "99.80");
        findMember(till, "13900000001");
        till.findViewById(R.id.btn_xianjin).performClick();
        ((EditText) till.findViewById(R.id.et_shifukuan)).setText("100");
        till.findViewById(R.id.btn_jiesuan).performClick();
        OfflineResultActivity receipt = launch(OfflineResultActivity.class);
        JsonObject order = lastOrder();
        assertEquals(order.get("order_no").getAsString(), text(receipt, R.id.tv_orderNo));
        RecyclerView rv = receipt.findViewById(R.id.rv_product);
        assertTrue(Shop.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        assertEquals("99.80", order.get("total").getAsString());
        assertEquals("cash", order.get("payment_method").getAsString());
        assertEquals("78", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void balanceSaleAsksForThePassword() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        findMember(till, "13900000001");
        till.findViewById(R.id.btn_yue).performClick();
        till.findViewById(R.id.btn_jiesuan).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        PrintPsdActivity psd = Robolectric.buildActivity(PrintPsdActivity.class, ask).setup().get();
        int[] keys = {R.id.tv_psd_num1, R.id.tv_psd_num3, R.id.tv_psd_num5, R.id.tv_psd_num7, R.id.tv_psd_num9, R.id.tv_psd_num0};
        for (int key : keys) {
            psd.findViewById(key).performClick();
        }
        assertTrue(Shop.waitFor(psd::isFinishing));
        shadowOf(till).receiveResult(ask, shadowOf(psd).getResultCode(), shadowOf(psd).getResultIntent());
        launch(OfflineResultActivity.class);
        assertEquals("balance", lastOrder().get("payment_method").getAsString());
        assertEquals("150.10", server.data().getAsJsonArray("customers").get(0).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        OfflineMainActivity till = till();
        findMember(till, "13900000001");
        Intent ask = new Intent(app, PrintPsdActivity.class).putExtra("uid", "101").putExtra("price", "10.00");
        PrintPsdActivity psd = Robolectric.buildActivity(PrintPsdActivity.class, ask).setup().get();
        for (int i = 0; i < 6; i++) {
            psd.findViewById(R.id.tv_psd_num1).performClick();
        }
        assertTrue(Shop.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!psd.isFinishing());
    }

    @Test
    public void aPayCodeOfTheWrongLengthIsRefused() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        till.findViewById(R.id.btn_saoma).performClick();
        assertTrue(starts(Capture2Activity.class));
        Intent scanner = shadowOf(app).getNextStartedActivity();
        shadowOf(till).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "12345"));
        assertEquals("请使用正确的付款码", ShadowToast.getTextOfLatestToast());
        assertEquals("1", lastOrder().get("status").getAsString());   // placed, still unpaid
    }

    @Test
    public void anEmptyCartCannotBePaid() throws Exception {
        OfflineMainActivity till = till();
        till.findViewById(R.id.btn_xianjin).performClick();
        assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
        till.findViewById(R.id.btn_jiesuan).performClick();
        assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedCodePaymentWaitsAndIsUndone() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        till.findViewById(R.id.btn_saoma).performClick();
        assertTrue(starts(Capture2Activity.class));
        Intent scanner = shadowOf(app).getNextStartedActivity();
        shadowOf(till).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "134567890123456789"));
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel) != null));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("134567890123456789", lastOrder().get("pay_code").getAsString());
        assertTrue(Shop.waitFor(() -> {   // offered after three polls, five seconds apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return wait.findViewById(R.id.bt_cancel).isShown();
        }));
        wait.findViewById(R.id.bt_cancel).performClick();
        assertTrue(Shop.waitFor(() -> !wait.isShowing()));
        assertEquals("5", lastOrder().get("status").getAsString());
        assertEquals("80", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
        assertEquals("¥0.00", text(till, R.id.tv_jiesuanPrice));
    }

    @Test
    public void aCashSaleIsReturned() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        till.findViewById(R.id.btn_jiesuan).performClick();
        assertTrue(starts(OfflineResultActivity.class));
        shadowOf(app).clearNextStartedActivities();
        till = Robolectric.buildActivity(OfflineMainActivity.class).setup().get();
        till.findViewById(R.id.tv_return).performClick();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        shadowOf(till).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", lastOrder().get("order_no").getAsString()));
        OfflineReturnActivity ret = launch(OfflineReturnActivity.class);
        EditText money = ret.findViewById(R.id.et_money);
        assertTrue(Shop.waitFor(() -> "本单上限 ¥49.90".equals(String.valueOf(money.getHint()))));
        money.setText("60");
        ret.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Shop.waitFor(() -> "退款金额超过本单上限".equals(ShadowToast.getTextOfLatestToast())));
        money.setText("49.9");
        ret.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Shop.waitFor(ret::isFinishing));
        assertEquals("0.00", lastOrder().get("pay_money").getAsString());
        assertEquals("80", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void productsArePickedByCategory() throws Exception {
        OfflineMainActivity till = till();
        till.findViewById(R.id.ll_sgsx).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        ProductCategoryActivity pick = Robolectric.buildActivity(ProductCategoryActivity.class, ask).setup().get();
        RecyclerView rv = pick.findViewById(R.id.rv_product);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));   // store 1's two products on sale
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        assertEquals("东北大米5kg", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add).performClick();
        pick.findViewById(R.id.tv_jiesuan).performClick();
        assertTrue(Shop.waitFor(pick::isFinishing));
        shadowOf(till).receiveResult(ask, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(Shop.waitFor(() -> "¥49.90".equals(text(till, R.id.tv_jiesuanPrice))));
    }
}
