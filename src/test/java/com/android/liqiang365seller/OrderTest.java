/*
 * Exercises the order screens under Robolectric against the shared server data, each test first
 * logging in as store 1's staff through login() or tile(). Screens the app starts itself are
 * picked up with launch(), while screens built directly use open() with an intent carrying what
 * they need, such as order_id. Asynchronous replies are awaited with Shop.waitFor, and the changed
 * order is read back through order(id), which takes the order at position id minus one, so order
 * ids and array positions must line up.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.OrderDetailActivity;
import com.android.liqiang365seller.activity.OrderDetailFenpeiMendianActivity;
import com.android.liqiang365seller.activity.OrderDetailFenpeiPeisongActivity;
import com.android.liqiang365seller.activity.OrderDetailSendGoodsActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.activity.OrderManagerActivity;
import com.android.liqiang365seller.activity.OrderOrGoodsWlcxActivity;
import com.android.liqiang365seller.activity.ReturnDetailActivity;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.google.gson.JsonObject;

import net.sourceforge.zbar.ImageScanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Orders: list by status and search, detail, price, remark, cancel, shipping and its scan, assignment, tracking, returns. */
public class OrderTest extends OrderScreens {

    /**
     * Store 1 has 10 orders and the list shows them five at a time, newest first; an empty search
     * only prompts, while searching the receiver name 小红 lists exactly that buyer's four orders.
     */
    @Test
    public void listShowsOrdersByStatusAndSearch() throws Exception {
        tile("订单管理");
        OrderManageActivity a = launch(OrderManageActivity.class);
        RecyclerView all = a.findViewById(R.id.order_tab00_recyclerview);
        // orderNos ends each number with a newline, so splitting on it counts the rows shown.
        assertTrue(Shop.waitFor(() -> orderNos(all).split("\n").length == 5));   // first page of the 10 orders of store 1
        assertTrue(orderNos(all).startsWith("20240310100011\n20240309100010\n"));
        Shop.tap(a.findViewById(R.id.tv_orderTab01));   // 待付款
        assertTrue(Shop.waitFor(() -> "20240301100001\n".equals(orderNos(a.findViewById(R.id.order_tab01_recyclerview)))));

        Shop.tap(a.findViewById(R.id.tv_orderTab00));
        assertTrue(Shop.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));   // the tab's reload is in
        EditText search = a.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toasted("请输入搜索内容"));
        search.setText("小红");   // by receiver name
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Shop.waitFor(() -> "20240309100010\n20240305100006\n20240303100004\n20240301100002\n".equals(orderNos(all))));
    }

    @Test
    public void ordersPageInAsTheListIsScrolled() throws Exception {
        // Three copies of order 4 get ids 12 to 14 and numbers 20240311100012 to 20240311100014,
        // bringing store 1 to 13 orders.
        for (int i = 12; i <= 14; i++) {   // 13 orders of store 1
            JsonObject o = order("4").deepCopy();
            o.addProperty("order_id", String.valueOf(i));
            o.addProperty("order_no", "202403111000" + i);
            server.data().getAsJsonArray("orders").add(o);
        }
        tile("订单管理");
        RecyclerView all = launch(OrderManageActivity.class).findViewById(R.id.order_tab00_recyclerview);
        // Each page adds up to five rows, so the list steps through 5 and 10 and stops at 13 when
        // the last page brings three.
        assertTrue(swipesTo(all, 5));
        assertTrue(swipesTo(all, 10));
        assertTrue(swipesTo(all, 13));
    }

    /**
     * After a status is picked from the more-status menu, tapping 全部 must bring back the all list
     * with its five loaded rows and let it page on to ten.
     */
    @Test
    public void allLeavesTheMoreStatusList() throws Exception {
        login();
        OrderManageActivity a = open(OrderManageActivity.class, new Intent(app, OrderManageActivity.class));
        RecyclerView all = a.findViewById(R.id.order_tab00_recyclerview);
        assertTrue(swipesTo(all, 5));
        Shop.tap(a.findViewById(R.id.ll_orderMoreStatus));
        ListView statuses = dialog().findViewById(R.id.alert_black_list);
        assertTrue(Shop.waitFor(() -> statuses.getChildCount() == 5));
        // The row view, position 3 and id 3 pick the fourth status, whose list holds only the
        // closed order 20240304100005.
        statuses.performItemClick(statuses.getChildAt(3), 3, 3);   // 已关闭
        RecyclerView more = a.findViewById(R.id.order_more_recyclerview);
        assertTrue(Shop.waitFor(() -> "20240304100005\n".equals(orderNos(more))));

        Shop.tap(a.findViewById(R.id.tv_orderTab00));   // 全部, the page already current
        // Subtracting 2 from the item count leaves out the header and footer rows, the same
        // measure swipesTo uses.
        assertTrue(Shop.waitFor(() -> all.isShown() && all.getAdapter().getItemCount() - 2 == 5));
        assertTrue(swipesTo(all, 10));   // all 10 orders of store 1 again, in the list shown
    }

    /**
     * The older list screen keeps one list per status: order 20240301100001 must show as unpaid
     * and 20240301100002 as to ship, and the unpaid one must be absent from the to-ship list.
     */
    @Test
    public void theOldOrderListShowsUnpaidOrders() throws Exception {
        login();
        OrderManagerActivity a;
        synchronized (server.data()) {   // the unpaid orders are answered once 待发货 is shown
            a = open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
            Shop.tap(a.findViewById(R.id.tv_orderTab02));
        }
        ListView unpaid = a.findViewById(R.id.view_all_order_dfk_list);
        ListView toShip = a.findViewById(R.id.view_all_order_dfh_list);
        assertTrue(Shop.waitFor(() -> Shop.texts(unpaid).contains("20240301100001") && Shop.texts(toShip).contains("20240301100002")));
        assertFalse(Shop.texts(toShip).contains("20240301100001"));
    }

    /**
     * Confirming payment for order 1 from its detail screen sets its stored status to "2".
     */
    @Test
    public void confirmThePaymentOfAnOfflineOrder() throws Exception {
        login();
        Shop.tap(detail("1").findViewById(R.id.tv_confirm));   // 确认收款
        assertTrue(toasted("已确认收款"));
        assertEquals("2", order("1").get("status").getAsString());
    }

    @Test
    public void showThePayersOfAPeerPaidOrder() throws Exception {
        login();
        OrderDetailActivity a = detail("4");
        assertEquals("找人代付", text(a, R.id.tv_payment));
        Shop.tap(a.findViewById(R.id.tv_peerPayList));
        Dialog d = dialog();
        // The payer's name is shown wrapped in quotes, so the quoted text is what the dialog is
        // searched for.
        assertTrue(Shop.waitFor(() -> Shop.texts(d.getWindow().getDecorView()).contains("\"老张\"")));
        assertTrue(Shop.texts(d.getWindow().getDecorView()).contains("支付流水号:WX20240303001"));
    }

    @Test
    public void detailShowsTheOrderAndItsButtons() throws Exception {
        login();
        OrderDetailActivity a = detail("2");
        assertEquals("20240301100002", text(a, R.id.tv_orderNo));
        assertEquals("待发货", text(a, R.id.tv_status));
        assertEquals("小红", text(a, R.id.tv_buyer));
        assertEquals("应收款：￥99.80", text(a, R.id.tv_total));
        assertTrue(a.findViewById(R.id.tv_send).isShown());
        // A to-ship order offers shipping but hides the cancel button.
        assertFalse(a.findViewById(R.id.tv_cancel).isShown());
    }

    @Test
    public void changePriceOfAnUnpaidOrder() throws Exception {
        login();
        // unpaidRow returns the row of order 1, the only unpaid one, which is why order 1's total
        // is checked afterwards.
        Shop.tap(unpaidRow().findViewById(R.id.ll_changePrice));
        Dialog d = dialog();
        assertEquals("59.00元", ((TextView) d.findViewById(R.id.tv_oldPrice)).getText().toString());
        Shop.tap(d.findViewById(R.id.tv_save));
        assertTrue(toasted("请输入操作金额"));
        type(d, R.id.et_floatAmount, "-9");
        // The entered -9 is an adjustment, not a new price: 59.00 plus -9 gives the stored 50.00.
        Shop.tap(d.findViewById(R.id.tv_save));
        assertTrue(toasted("改价成功"));
        assertEquals("50.00", order("1").get("total").getAsString());
    }

    @Test
    public void remarkAnOrderFromTheList() throws Exception {
        login();
        Shop.tap(unpaidRow().findViewById(R.id.ll_remark));
        Dialog d = dialog();
        Shop.tap(d.findViewById(R.id.tv_save));
        assertTrue(toasted("请输入备注"));
        type(d, R.id.et_remark, "周末送货");
        Shop.tap(d.findViewById(R.id.tv_save));
        assertTrue(toasted("备注保存成功"));
        // The remark is kept under the order's bak field.
        assertEquals("周末送货", order("1").get("bak").getAsString());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        login();
        Shop.tap(detail("1").findViewById(R.id.tv_cancel));
        // The confirm dialog's button is found by its text 确定; once cancelled, order 1's status
        // becomes "5".
        assertTrue(click(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(toasted("订单已取消"));
        assertEquals("5", order("1").get("status").getAsString());
    }

    @Test
    public void shipWithExpressCompanyAndNumber() throws Exception {
        login();
        Shop.tap(detail("2").findViewById(R.id.tv_send));
        OrderDetailSendGoodsActivity a = launch(OrderDetailSendGoodsActivity.class);
        assertTrue(Shop.waitFor(() -> ((ListView) a.findViewById(R.id.list_orderProduct)).getCount() == 1));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择物流公司"));
        Shop.tap(a.findViewById(R.id.rl_selectExpress));   // saved untouched: the company it shows
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null));
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("顺丰速运", text(a, R.id.tv_expressName));
        Shop.tap(a.findViewById(R.id.rl_selectExpress));
        pickFirst();
        // Tapping the wheel's first entry chooses the same company, so the name reads 顺丰速运 either
        // way.
        assertEquals("顺丰速运", text(a, R.id.tv_expressName));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请输入快递单号"));

        type(a, R.id.et_expressNo, "SF1234567890");
        Shop.tap(a.findViewById(R.id.ckb_main));   // 全选
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("发货成功"));
        // A successful shipment starts the order list again, and the first package stores the
        // company code shunfeng with the typed number.
        assertTrue(starts(OrderManageActivity.class));
        assertEquals("3", order("2").get("status").getAsString());
        JsonObject pk = order("2").getAsJsonArray("packages").get(0).getAsJsonObject();
        assertEquals("shunfeng", pk.get("express_code").getAsString());
        assertEquals("SF1234567890", pk.get("express_no").getAsString());
    }

    @Test
    public void scanTheTrackingNumber() throws Exception {
        login();
        OrderDetailSendGoodsActivity a = open(OrderDetailSendGoodsActivity.class, new Intent(app, OrderDetailSendGoodsActivity.class).putExtra("order_id", "2"));
        Shop.tap(a.findViewById(R.id.tv_scanCode));
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().pause().resume().get();   // away and back
        ImageScanner.nextResult = "YT99887766";   // the code in front of the camera
        // mCamera is private, so reflection reaches it to fire its preview callback with an empty
        // frame, after which the scan activity finishes.
        java.lang.reflect.Field camera = CaptureActivity.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(c)).invokePreviewCallback(new byte[0]);
        assertTrue(c.isFinishing());
        // The scan screen's result code and intent are handed to the send-goods screen by hand,
        // and the code lands in the express number field.
        shadowOf(a).receiveResult(scan.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("YT99887766", text(a, R.id.et_expressNo));
    }

    @Test
    public void assignACourier() throws Exception {
        login();
        // Courier assignment uses the same picker: the first entry is 配送员小王, confirming without
        // ticked products prompts, and after 全选 the package records courier "1".
        Shop.tap(detail("2").findViewById(R.id.tv_fenpeiPeisong));
        OrderDetailFenpeiPeisongActivity a = launch(OrderDetailFenpeiPeisongActivity.class);
        assertTrue(Shop.waitFor(() -> ((ListView) a.findViewById(R.id.list_orderProduct)).getCount() == 1));
        Shop.tap(a.findViewById(R.id.rl_selectExpress));
        pickFirst();
        assertEquals("配送员小王", text(a, R.id.tv_expressName));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择商品"));
        Shop.tap(a.findViewById(R.id.ckb_main));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("发货成功"));
        assertEquals("3", order("2").get("status").getAsString());
        assertEquals("1", order("2").getAsJsonArray("packages").get(0).getAsJsonObject().get("courier").getAsString());
    }

    @Test
    public void assignToAPhysicalStore() throws Exception {
        login();
        Shop.tap(detail("2").findViewById(R.id.tv_fenpeiMendian));
        OrderDetailFenpeiMendianActivity a = launch(OrderDetailFenpeiMendianActivity.class);
        ListView products = a.findViewById(R.id.list_orderProduct);
        assertTrue(Shop.waitFor(() -> products.getCount() == 1));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择商品"));
        // The first adapter item is kept so the wait below can see the product rows replaced once
        // a store is chosen.
        Object before = products.getAdapter().getItem(0);
        Shop.tap(a.findViewById(R.id.rl_selectMendian));
        pickFirst();
        assertEquals("人民路门店", text(a, R.id.tv_mendianName));
        assertTrue(Shop.waitFor(() -> products.getAdapter().getItem(0) != before));   // that store's rows
        EditText count = products.getChildAt(0).findViewById(R.id.et_productNumber);
        count.setText("");
        Shop.tap(products.getChildAt(0).findViewById(R.id.iv_productAdd));   // an emptied count goes up from 0
        assertEquals("1", count.getText().toString());
        Shop.tap(a.findViewById(R.id.ckb_main));
        Shop.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(toasted("分配成功"));
        // After assignment the order's first product carries physical_id "1".
        assertEquals("1", order("2").getAsJsonArray("products").get(0).getAsJsonObject().get("physical_id").getAsString());
    }

    @Test
    public void trackAShippedPackage() throws Exception {
        login();
        ListView packages = detail("3").findViewById(R.id.list_orderLogistic);
        assertTrue(Shop.waitFor(() -> packages.getCount() == 1));
        // The row is built through the adapter's getView rather than taken from the list's
        // children, then clicked at position 0.
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        ListView events = launch(OrderOrGoodsWlcxActivity.class).findViewById(R.id.activity_order_or_goods_wlcx_list);
        assertTrue(Shop.waitFor(() -> events.getAdapter() != null && events.getCount() == 2));
        assertTrue(Shop.texts(events.getAdapter().getView(0, null, events)).contains("快件已到达【上海转运中心】"));
        Shop.tap(((View) events.getParent()).findViewById(R.id.webview_title_leftLin));   // 返回
        // The back button finishes the tracking screen, reached through the list's context.
        assertTrue(((Activity) events.getContext()).isFinishing());
    }

    /**
     * The product row's return button opens the return in 待商家处理; agreeing and confirming turns it
     * to 商家已同意退货, stores status "2" on the first return and hides the action buttons.
     */
    @Test
    public void agreeToAReturn() throws Exception {
        login();
        ListView products = detail("6").findViewById(R.id.list_orderProduct);
        assertTrue(Shop.waitFor(() -> products.getChildCount() == 1));
        Shop.tap(products.getChildAt(0).findViewById(R.id.tv_orderProductReturn));
        ReturnDetailActivity a = launch(ReturnDetailActivity.class);
        assertTrue(Shop.waitFor(() -> "待商家处理".equals(text(a, R.id.tv_status))));
        Shop.tap(a.findViewById(R.id.tv_agree));
        assertTrue(click(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(Shop.waitFor(() -> "商家已同意退货".equals(text(a, R.id.tv_status))));
        assertEquals("2", server.data().getAsJsonArray("returns").get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(a.findViewById(R.id.ll_returnAction).isShown());
    }
}
