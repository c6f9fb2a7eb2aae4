/*
 * Exercises the in-store till end to end under Robolectric against the test server. A staff login
 * reaches the till through the physical store and the staff menu. Products come in by scanned bar
 * code or through the manual picker, and payment by cash, balance or a scanned pay code ends on
 * the receipt screen. Each screen is built from the intent its caller started, and results flow
 * back by hand through receiveResult. Scanning is simulated by setting ImageScanner.nextResult and
 * firing the camera's preview callback. Assertions read the views as well as the server's orders,
 * stock, customers, coupons and till sessions.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.PhysicalStoreListActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.activity.offline.Capture2Activity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.activity.offline.OfflineResultActivity;
import com.android.liqiang365seller.activity.offline.OfflineReturnActivity;
import com.android.liqiang365seller.activity.offline.PrintPsdActivity;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.activity.offline.SetPwd2Activity;
import com.android.liqiang365seller.activity.offline.SetPwdActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.model.HomePageItemModel;
import com.android.liqiang365seller.utils.service.LoadUrlService;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import net.sourceforge.zbar.ImageScanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The in-store till: log in, scanner, cart, member, coupon, points, price change, cash, balance and scanned-code payment, receipt. */
public class TillTest extends AppTest {

    /**
     * Asserts that screen was started, then builds it from that intent so it carries its caller's
     * extras.
     */
    private <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        assertTrue(screen.getName(), starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Staff login → its physical store → 零售收银: the till logs in and opens. */
    private OfflineMainActivity till() throws Exception {
        loginAs("13800000002", "123456");
        // Clears intents started during login, so each later launch reads one started from here
        // on.
        shadowOf(app).clearNextStartedActivities();
        PhysicalStoreListActivity list = Robolectric.buildActivity(PhysicalStoreListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.XRecyclerView_storemanager);
        // One store plus two more items puts the store row at position 1.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2));
        rv.measure(0, 0);
        // Without a layout the list has no row views, and findViewHolderForAdapterPosition would
        // give null.
        rv.layout(0, 0, 1000, 6000);
        Shop.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        LoadUrlService session = Robolectric.buildService(LoadUrlService.class).create().get();
        // Screens that bind LoadUrlService receive this created instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoadUrlService.class), session.onBind(null));
        MainYgActivity main = launch(MainYgActivity.class);
        GridView grid = main.findViewById(R.id.gv_shopManager);
        assertTrue(Shop.waitFor(() -> grid.getAdapter().getCount() == 5));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The staff menu is matched by item text among its five entries.
            if ("零售收银".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        OfflineMainActivity till = launch(OfflineMainActivity.class);
        // Waits for the static OPEN_BALANCE_CODE to read "1". The picked store without till
        // settings gives "0" instead.
        Shop.waitFor(() -> "1".equals(Constant.OPEN_BALANCE_CODE));
        return till;
    }

    /** The scanner the till has just started, a screen of the manifest, sees that code and hands it back. */
    private void scanned(OfflineMainActivity till, String code) throws Exception {
        // The scanner must be the activity the till just started, and its intent must resolve to a
        // screen declared in the manifest.
        assertTrue(starts(Capture2Activity.class));
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertTrue(app.getPackageManager().resolveActivity(scanner, 0) != null);
        Capture2Activity c = Robolectric.buildActivity(Capture2Activity.class, scanner).setup().get();
        ImageScanner.nextResult = code;   // the code in front of the camera
        // mCamera is private to CaptureActivity, so it is read by reflection from the
        // Capture2Activity instance. This requires that instance to be a CaptureActivity.
        Field camera = CaptureActivity.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        // One preview frame, empty here, triggers the scan whose answer is nextResult.
        shadowOf((Camera) camera.get(c)).invokePreviewCallback(new byte[0]);
        // The scanner's result goes back to the till for the intent that started the scanner.
        shadowOf(till).receiveResult(scanner, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** Scans a product bar code into the cart and waits until the cart shows it. */
    private void scan(OfflineMainActivity till, String barcode, String total) throws Exception {
        // ll_smlr opens the scanner for a product code.
        Shop.tap(till.findViewById(R.id.ll_smlr));
        scanned(till, barcode);
        // total is given without the sign, e.g. "49.90" waits for "¥49.90".
        assertTrue(Shop.waitFor(() -> ("¥" + total).equals(text(till, R.id.tv_jiesuanPrice))));
        assertTrue(starts(Capture2Activity.class));   // the scanner it opens again for the next item
        // Clearing means the next scanned() call sees only the scanner started after it.
        shadowOf(app).clearNextStartedActivities();
    }

    /** 手工筛选 opens the product picker; its rows, laid out, once they are in. */
    private ProductCategoryActivity picker(OfflineMainActivity till) throws Exception {
        Shop.tap(till.findViewById(R.id.ll_sgsx));
        ProductCategoryActivity pick = launch(ProductCategoryActivity.class);
        RecyclerView rv = pick.findViewById(R.id.rv_product);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));   // store 1's two products on sale
        rv.measure(0, 0);
        // Lays the rows out so rice() and other lookups get view holders rather than null.
        rv.layout(0, 0, 1000, 6000);
        return pick;
    }

    /** The picker's row of the rice. */
    private static View rice(ProductCategoryActivity pick) {
        // The rice is at position 1 of the two products, and the name check guards that
        // assumption.
        View row = ((RecyclerView) pick.findViewById(R.id.rv_product)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("东北大米5kg", text(row, R.id.tv_name));
        return row;
    }

    /** 结算 in the picker puts the choice into the till's cart; waits until the till shows that total. */
    private void pickedInto(OfflineMainActivity till, ProductCategoryActivity pick, String total) throws Exception {
        Shop.tap(pick.findViewById(R.id.tv_jiesuan));
        assertTrue(Shop.waitFor(pick::isFinishing));
        // The picker was built from its starting intent, so pick.getIntent() is the request its
        // result answers.
        shadowOf(till).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(Shop.waitFor(() -> ("¥" + total).equals(text(till, R.id.tv_jiesuanPrice))));
    }

    /** The first line of the cart sheet the screen shows. */
    private static View sheetLine(Activity a) throws InterruptedException {
        // Waits until the sheet's list exists and has at least one child.
        assertTrue(Shop.waitFor(() -> a.findViewById(R.id.lv_product) != null && ((ListView) a.findViewById(R.id.lv_product)).getChildCount() > 0));
        return ((ListView) a.findViewById(R.id.lv_product)).getChildAt(0);
    }

    private static String text(Activity a, int id) {
        // Searching the decor view covers every view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private JsonObject lastOrder() {
        JsonArray orders = server.data().getAsJsonArray("orders");
        // The most recently added order. The orders array must not be empty.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private void findMember(OfflineMainActivity till, String phone) throws Exception {
        ((EditText) till.findViewById(R.id.et_member)).setText(phone);
        Shop.tap(till.findViewById(R.id.iv_mermberSearch));
        // The member is found once the till shows the name 小明.
        assertTrue(Shop.waitFor(() -> "小明".equals(text(till, R.id.tv_memberName))));
    }

    @Test
    public void staffLogsInToTheTill() throws Exception {
        till();
        JsonObject session = server.data().getAsJsonArray("till_sessions").get(0).getAsJsonObject();
        // The login leaves a till session holding the app's ticket and physical_id "1".
        assertEquals(Constant.ticket, session.get("ticket").getAsString());
        assertEquals("1", session.get("physical_id").getAsString());
    }

    @Test
    public void cashSaleShowsItsReceipt() throws Exception {
        OfflineMainActivity till = till();
        // Two scans of the same code give 49.90, then 99.80, as the cart holds two units.
        scan(till, "6901234567892", "49.90");
        scan(till, "6901234567892", "99.80");
        findMember(till, "13900000001");
        Shop.tap(till.findViewById(R.id.btn_xianjin));
        ((EditText) till.findViewById(R.id.et_shifukuan)).setText("100");
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        OfflineResultActivity receipt = launch(OfflineResultActivity.class);
        JsonObject order = lastOrder();
        assertEquals(order.get("order_no").getAsString(), text(receipt, R.id.tv_orderNo));
        RecyclerView rv = receipt.findViewById(R.id.rv_product);
        // The receipt has one row for the two units of the one product.
        assertTrue(Shop.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        assertEquals("99.80", order.get("total").getAsString());
        assertEquals("cash", order.get("payment_method").getAsString());
        // Stock of product index 1 drops by the two units sold. Other tests show it back at 80
        // after one unit is undone, and here it is 80 − 2 = 78.
        assertEquals("78", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void balanceSaleAsksForThePassword() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        findMember(till, "13900000001");
        Shop.tap(till.findViewById(R.id.btn_yue));
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        Intent ask = shadowOf(app).getNextStartedActivity();
        PrintPsdActivity psd = Robolectric.buildActivity(PrintPsdActivity.class, ask).setup().get();
        // The keys spell 135790. With the sixth digit the password screen finishes by itself.
        int[] keys = {R.id.tv_psd_num1, R.id.tv_psd_num3, R.id.tv_psd_num5, R.id.tv_psd_num7, R.id.tv_psd_num9, R.id.tv_psd_num0};
        for (int key : keys) {
            Shop.tap(psd.findViewById(key));
        }
        assertTrue(Shop.waitFor(psd::isFinishing));
        shadowOf(till).receiveResult(ask, shadowOf(psd).getResultCode(), shadowOf(psd).getResultIntent());
        launch(OfflineResultActivity.class);
        assertEquals("balance", lastOrder().get("payment_method").getAsString());
        // Paying 49.90 from the balance leaves 150.10, so the balance was 200.00 before.
        assertEquals("150.10", server.data().getAsJsonArray("customers").get(0).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        OfflineMainActivity till = till();
        findMember(till, "13900000001");
        // Built directly with uid 101 and price 10.00, without a cart, to test the keypad alone.
        Intent ask = new Intent(app, PrintPsdActivity.class).putExtra("uid", "101").putExtra("price", "10.00");
        PrintPsdActivity psd = Robolectric.buildActivity(PrintPsdActivity.class, ask).setup().get();
        for (int i = 0; i < 6; i++) {
            Shop.tap(psd.findViewById(R.id.tv_psd_num1));
        }
        assertTrue(Shop.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After the wrong password the screen stays open for another try.
        assertTrue(!psd.isFinishing());
    }

    @Test
    public void anEmptyCartCannotBePaid() throws Exception {
        OfflineMainActivity till = till();
        Shop.tap(till.findViewById(R.id.btn_xianjin));
        // The payment-type button and the settle button each refuse an empty cart with the same
        // toast.
        assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        assertEquals("购物车没有商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPayCodeThenTheRightOneIsWaitedForAndUndone() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        Shop.tap(till.findViewById(R.id.btn_saoma));
        // "8888" is refused as a pay code, but the order has already been placed with status 1.
        scanned(till, "8888");
        assertEquals("请使用正确的付款码", ShadowToast.getTextOfLatestToast());
        assertEquals("1", lastOrder().get("status").getAsString());   // placed, still unpaid
        // The order count is kept to show that the second scan reuses the same order.
        int orders = server.data().getAsJsonArray("orders").size();
        Shop.tap(till.findViewById(R.id.btn_saoma));   // the same order, scanned again
        scanned(till, "134567890123456789");
        // A valid code opens the waiting dialog with a cancel button, and its pay_code is stored
        // on the existing order.
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel) != null));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals(orders, server.data().getAsJsonArray("orders").size());
        assertEquals("134567890123456789", lastOrder().get("pay_code").getAsString());
        Shop.tap(wait.findViewById(R.id.bt_ok));   // 刷新 while still unpaid: the polling goes on
        // Each check advances the main looper by one second, so the five-second poll timers run
        // without real waiting.
        assertTrue(Shop.waitFor(() -> {   // offered after three polls, five seconds apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return wait.findViewById(R.id.bt_cancel).isShown();
        }));
        Thread.sleep(500);   // the dialog drops a second tap within half a second of the first
        Shop.tap(wait.findViewById(R.id.bt_cancel));
        assertTrue(Shop.waitFor(() -> !wait.isShowing()));
        // Cancelling sets status 5, puts the unit back so stock reads 80, and empties the till's
        // cart to ¥0.00.
        assertEquals("5", lastOrder().get("status").getAsString());
        assertEquals("80", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
        assertEquals("¥0.00", text(till, R.id.tv_jiesuanPrice));
    }

    @Test
    public void aCashSaleIsReturned() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        // Settled without choosing a payment button, the sale goes straight to the receipt.
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        assertTrue(starts(OfflineResultActivity.class));
        shadowOf(app).clearNextStartedActivities();
        // A new till screen is built to start the return from.
        OfflineMainActivity next = Robolectric.buildActivity(OfflineMainActivity.class).setup().get();
        Shop.tap(next.findViewById(R.id.tv_return));
        // The order number is scanned as the code for the return.
        scanned(next, lastOrder().get("order_no").getAsString());
        OfflineReturnActivity ret = launch(OfflineReturnActivity.class);
        EditText money = ret.findViewById(R.id.et_money);
        // The hint shows the refund cap, equal to the order's 49.90.
        assertTrue(Shop.waitFor(() -> "本单上限 ¥49.90".equals(String.valueOf(money.getHint()))));
        // 60 is above the 49.90 cap and is refused.
        money.setText("60");
        Shop.tap(ret.findViewById(R.id.btn_confirm));
        assertTrue(Shop.waitFor(() -> "退款金额超过本单上限".equals(ShadowToast.getTextOfLatestToast())));
        money.setText("49.9");
        Shop.tap(ret.findViewById(R.id.btn_confirm));
        assertTrue(Shop.waitFor(ret::isFinishing));
        // Refunding 49.9 leaves pay_money at 0.00 and returns the unit to stock, which reads 80.
        assertEquals("0.00", lastOrder().get("pay_money").getAsString());
        assertEquals("80", server.data().getAsJsonArray("products").get(1).getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void aLinesQuantityChangesInBothCartSheets() throws Exception {
        OfflineMainActivity till = till();
        ProductCategoryActivity pick = picker(till);
        Shop.tap(rice(pick).findViewById(R.id.iv_add));
        Shop.tap(pick.findViewById(R.id.ll_shopcar));   // the picker's cart sheet
        // The picker's sheet line goes from 1 to 2 units.
        Shop.tap(sheetLine(pick).findViewById(R.id.iv_add));
        assertEquals("2", text(sheetLine(pick), R.id.tv_count));
        // 2 × 49.90 = 99.80 reaches the till.
        pickedInto(till, pick, "99.80");
        Shop.tap(till.findViewById(R.id.iv_gouwuche));   // the till's cart sheet
        assertEquals("2", text(sheetLine(till), R.id.tv_count));
        // Removing one unit in the till's sheet gives 49.90 and a count of 1.
        Shop.tap(sheetLine(till).findViewById(R.id.iv_remove));
        assertTrue(Shop.waitFor(() -> "¥49.90".equals(text(till, R.id.tv_jiesuanPrice))));
        assertEquals("1", text(sheetLine(till), R.id.tv_count));
    }

    @Test
    public void aPickedStoresTillOpens() throws Exception {
        loginAs("13800000001", "123456");   // merchant → store → 零售收银 → 选择门店 → 南京路门店 (no till settings stored)
        ShopListActivity shops = launch(ShopListActivity.class);
        RecyclerView rv = shops.findViewById(R.id.rv);
        // The merchant has two shops, and the first one's bt_in enters it.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        Shop.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_in));
        NewHomePageActivity home = launch(NewHomePageActivity.class);
        RecyclerView tiles = home.findViewById(R.id.rcv_home);
        assertTrue(Shop.waitFor(() -> tiles.getAdapter().getItemCount() > 0));
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 6000);
        // Tiles are matched by HomePageItemModel name in the adapter's data, then tapped through
        // the view holder at the same position.
        List<?> items = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if ("零售收银".equals(((HomePageItemModel) items.get(i)).getName())) {
                Shop.tap(tiles.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        PhysicalStoreSelectActivity select = launch(PhysicalStoreSelectActivity.class);
        RecyclerView stores = select.findViewById(R.id.XRecyclerView_storemanager);
        assertTrue(Shop.waitFor(() -> stores.getAdapter().getItemCount() == 2 + 2));   // with the refresh header and footer
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 6000);
        // With the header at 0, position 2 is the second store, 南京路门店.
        View row = stores.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("南京路门店", text(row, R.id.tv_storeName));
        Shop.tap(row);
        OfflineMainActivity till = launch(OfflineMainActivity.class);
        // The picked store sets OPEN_BALANCE_CODE to "0" and physical_id to "2", and the
        // price-change control stays hidden.
        assertTrue(Shop.waitFor(() -> "0".equals(Constant.OPEN_BALANCE_CODE)));
        assertEquals("2", Constant.physical_id);
        assertTrue(!till.isFinishing() && !till.findViewById(R.id.tv_changePrice).isShown());
    }

    @Test
    public void aPriceChangedWithinTheStoresRangeIsPaid() throws Exception {
        OfflineMainActivity till = till();
        scan(till, "6901234567892", "49.90");
        Shop.tap(till.findViewById(R.id.tv_changePrice));
        Dialog change = ShadowDialog.getLatestDialog();
        EditText price = change.findViewById(R.id.et_price);
        assertEquals("49.90", price.getText().toString());
        // iv_add raises the price by 1.00, from 49.90 to 50.90.
        Shop.tap(change.findViewById(R.id.iv_add));
        assertEquals("50.90", price.getText().toString());
        // 60 is 10.10 above 49.90, outside ±10.0, so it is refused.
        price.setText("60");
        Shop.tap(change.findViewById(R.id.tv_save));
        assertEquals("抱歉,您已超过改价的最大幅度±10.0", ShadowToast.getTextOfLatestToast());
        // 45 is 4.90 below and is accepted; the total shows "45" as typed.
        price.setText("45");
        Shop.tap(change.findViewById(R.id.tv_save));
        assertTrue(!change.isShowing() && "45".equals(text(till, R.id.tv_jiesuanPrice)));
        Shop.tap(till.findViewById(R.id.tv_changePrice));   // a second change keeps the first one's difference
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_price)).setText("47");
        Shop.tap(again.findViewById(R.id.tv_save));
        Shop.tap(till.findViewById(R.id.tv_changePrice));   // a cancelled one changes nothing
        Dialog cancelled = ShadowDialog.getLatestDialog();
        ((EditText) cancelled.findViewById(R.id.et_price)).setText("50");
        // The dialog is cancelled rather than saved, so its 50 is ignored and the order keeps 47.
        cancelled.cancel();
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        launch(OfflineResultActivity.class);
        // The order is paid at the second change's 47.00.
        assertEquals("47.00", lastOrder().get("total").getAsString());
        scan(till, "6901234567892", "49.90");   // the next sale: the change went with the last cart
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        launch(OfflineResultActivity.class);
        // The same product scanned into the next cart is back at 49.90.
        assertEquals("49.90", lastOrder().get("total").getAsString());
    }

    @Test
    public void aMembersCouponAndPointsComeOffTheOrder() throws Exception {
        OfflineMainActivity till = till();
        findMember(till, "13900000001");   // 120 points; the store's rule: 10 points a yuan, from ¥150 on
        ProductCategoryActivity pick = picker(till);
        for (int i = 0; i < 4; i++) {
            Shop.tap(rice(pick).findViewById(R.id.iv_add));
        }
        pickedInto(till, pick, "177.60");   // ¥199.60, less 满100减10, less ¥12.00 for the points
        assertEquals("满100减10", text(till, R.id.tv_yhq));
        // 120 points at 10 points a yuan come off as 12.00.
        assertEquals("120积分 抵现12.00元", text(till, R.id.tv_dxjf));
        Shop.tap(till.findViewById(R.id.tv_qiehuan));
        Dialog coupons = ShadowDialog.getLatestDialog();
        // The member has one coupon, and confirming the dialog keeps the same total.
        assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.rv_mm_data)).getAdapter().getItemCount());
        Shop.tap(coupons.findViewById(R.id.bt_ok));
        assertTrue(Shop.waitFor(() -> "¥177.60".equals(text(till, R.id.tv_jiesuanPrice))));
        Shop.tap(till.findViewById(R.id.btn_jiesuan));
        launch(OfflineResultActivity.class);
        assertEquals("177.60", lastOrder().get("total").getAsString());
        assertEquals("4", server.data().getAsJsonArray("coupons").get(0).getAsJsonObject().get("used_number").getAsString());
        // All 120 points are spent, leaving 0.
        assertEquals("0", server.data().getAsJsonArray("customers").get(0).getAsJsonObject().get("point").getAsString());
    }

    @Test
    public void aNewPaymentPasswordIsTypedOnTheKeypad() throws Exception {
        // The keypad screen is opened for member pigcms_id 101.
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent(app, SetPwdActivity.class).putExtra("pigcms_id", "101")).setup().get();
        for (int key : new int[] {R.id.tv_psd_num1, R.id.tv_psd_num3, R.id.tv_psd_num5, R.id.tv_psd_num7, R.id.tv_psd_num9}) {
            Shop.tap(set.findViewById(key));
        }
        Shop.tap(set.findViewById(R.id.btn_next));
        // Five digits are refused with a request for six.
        assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
        Shop.tap(set.findViewById(R.id.tv_psd_num0));
        Shop.tap(set.findViewById(R.id.btn_next));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPwd2Activity.class.getName(), next.getComponent().getClassName());
        // The sixth digit lets btn_next start SetPwd2Activity, which carries the digits in key
        // order as psd, "135790".
        assertEquals("135790", next.getStringExtra("psd"));
    }
}
