package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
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
import com.android.liqiang365seller.activity.OrderOrGoodsWlcxActivity;
import com.android.liqiang365seller.activity.ReturnDetailActivity;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.google.gson.JsonObject;

import net.sourceforge.zbar.ImageScanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Orders: list by status and search, detail, price, remark, cancel, shipping and its scan, assignment, tracking, returns. */
public class OrderTest extends OrderScreens {

    @Test
    public void listShowsOrdersByStatusAndSearch() throws Exception {
        tile("订单管理");
        OrderManageActivity a = launch(OrderManageActivity.class);
        RecyclerView all = a.findViewById(R.id.order_tab00_recyclerview);
        assertTrue(Shop.waitFor(() -> orderNos(all).split("\n").length == 5));   // first page of the 10 orders of store 1
        assertTrue(orderNos(all).startsWith("20240310100011\n20240309100010\n"));
        a.findViewById(R.id.tv_orderTab01).performClick();   // 待付款
        assertTrue(Shop.waitFor(() -> "20240301100001\n".equals(orderNos(a.findViewById(R.id.order_tab01_recyclerview)))));

        a.findViewById(R.id.tv_orderTab00).performClick();
        assertTrue(Shop.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));   // the tab's reload is in
        EditText search = a.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toasted("请输入搜索内容"));
        search.setText("小红");   // by receiver name
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Shop.waitFor(() -> "20240309100010\n20240305100006\n20240303100004\n20240301100002\n".equals(orderNos(all))));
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
        assertFalse(a.findViewById(R.id.tv_cancel).isShown());
    }

    @Test
    public void changePriceOfAnUnpaidOrder() throws Exception {
        login();
        unpaidRow().findViewById(R.id.ll_changePrice).performClick();
        Dialog d = dialog();
        assertEquals("59.00元", ((TextView) d.findViewById(R.id.tv_oldPrice)).getText().toString());
        d.findViewById(R.id.tv_save).performClick();
        assertTrue(toasted("请输入操作金额"));
        type(d, R.id.et_floatAmount, "-9");
        d.findViewById(R.id.tv_save).performClick();
        assertTrue(toasted("改价成功"));
        assertEquals("50.00", order("1").get("total").getAsString());
    }

    @Test
    public void remarkAnOrderFromTheList() throws Exception {
        login();
        unpaidRow().findViewById(R.id.ll_remark).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.tv_save).performClick();
        assertTrue(toasted("请输入备注"));
        type(d, R.id.et_remark, "周末送货");
        d.findViewById(R.id.tv_save).performClick();
        assertTrue(toasted("备注保存成功"));
        assertEquals("周末送货", order("1").get("bak").getAsString());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        login();
        detail("1").findViewById(R.id.tv_cancel).performClick();
        assertTrue(click(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(toasted("订单已取消"));
        assertEquals("5", order("1").get("status").getAsString());
    }

    @Test
    public void shipWithExpressCompanyAndNumber() throws Exception {
        login();
        detail("2").findViewById(R.id.tv_send).performClick();
        OrderDetailSendGoodsActivity a = launch(OrderDetailSendGoodsActivity.class);
        assertTrue(Shop.waitFor(() -> ((ListView) a.findViewById(R.id.list_orderProduct)).getCount() == 1));
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("请选择物流公司"));
        a.findViewById(R.id.rl_selectExpress).performClick();
        pickFirst();
        assertEquals("顺丰速运", text(a, R.id.tv_expressName));
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("请输入快递单号"));

        type(a, R.id.et_expressNo, "SF1234567890");
        a.findViewById(R.id.ckb_main).performClick();   // 全选
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("发货成功"));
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
        a.findViewById(R.id.tv_scanCode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        CaptureActivity c = open(CaptureActivity.class, scan.intent);
        ImageScanner.nextResult = "YT99887766";   // the code in front of the camera
        java.lang.reflect.Field camera = CaptureActivity.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(c)).invokePreviewCallback(new byte[0]);
        assertTrue(c.isFinishing());
        shadowOf(a).receiveResult(scan.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("YT99887766", text(a, R.id.et_expressNo));
    }

    @Test
    public void assignACourier() throws Exception {
        login();
        detail("2").findViewById(R.id.tv_fenpeiPeisong).performClick();
        OrderDetailFenpeiPeisongActivity a = launch(OrderDetailFenpeiPeisongActivity.class);
        assertTrue(Shop.waitFor(() -> ((ListView) a.findViewById(R.id.list_orderProduct)).getCount() == 1));
        a.findViewById(R.id.rl_selectExpress).performClick();
        pickFirst();
        assertEquals("配送员小王", text(a, R.id.tv_expressName));
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("请选择商品"));
        a.findViewById(R.id.ckb_main).performClick();
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("发货成功"));
        assertEquals("3", order("2").get("status").getAsString());
        assertEquals("1", order("2").getAsJsonArray("packages").get(0).getAsJsonObject().get("courier").getAsString());
    }

    @Test
    public void assignToAPhysicalStore() throws Exception {
        login();
        detail("2").findViewById(R.id.tv_fenpeiMendian).performClick();
        OrderDetailFenpeiMendianActivity a = launch(OrderDetailFenpeiMendianActivity.class);
        ListView products = a.findViewById(R.id.list_orderProduct);
        assertTrue(Shop.waitFor(() -> products.getCount() == 1));
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("请选择商品"));
        Object before = products.getAdapter().getItem(0);
        a.findViewById(R.id.rl_selectMendian).performClick();
        pickFirst();
        assertEquals("人民路门店", text(a, R.id.tv_mendianName));
        assertTrue(Shop.waitFor(() -> products.getAdapter().getItem(0) != before));   // that store's rows
        a.findViewById(R.id.ckb_main).performClick();
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("分配成功"));
        assertEquals("1", order("2").getAsJsonArray("products").get(0).getAsJsonObject().get("physical_id").getAsString());
    }

    @Test
    public void trackAShippedPackage() throws Exception {
        login();
        ListView packages = detail("3").findViewById(R.id.list_orderLogistic);
        assertTrue(Shop.waitFor(() -> packages.getCount() == 1));
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        ListView events = launch(OrderOrGoodsWlcxActivity.class).findViewById(R.id.activity_order_or_goods_wlcx_list);
        assertTrue(Shop.waitFor(() -> events.getAdapter() != null && events.getCount() == 2));
        assertTrue(Shop.texts(events.getAdapter().getView(0, null, events)).contains("快件已到达【上海转运中心】"));
    }

    @Test
    public void agreeToAReturn() throws Exception {
        login();
        ListView products = detail("6").findViewById(R.id.list_orderProduct);
        products.getAdapter().getView(0, null, products).findViewById(R.id.tv_orderProductReturn).performClick();
        ReturnDetailActivity a = launch(ReturnDetailActivity.class);
        assertTrue(Shop.waitFor(() -> "待商家处理".equals(text(a, R.id.tv_status))));
        a.findViewById(R.id.tv_agree).performClick();
        assertTrue(click(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(Shop.waitFor(() -> "商家已同意退货".equals(text(a, R.id.tv_status))));
        assertEquals("2", server.data().getAsJsonArray("returns").get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(a.findViewById(R.id.ll_returnAction).isShown());
    }
}
