/*
 * Drives the seller app's write-off, delivery and peer-pay screens through the helpers inherited
 * from OrderScreens, then checks both the toasts shown and the JSON that the server end keeps.
 * Most tests first submit empty or wrong input to hit the screen's validation toast. They then
 * enter a valid code or text and assert on the server record that the action changed. The last
 * assertion in writeOffASelfPickupCodeOnce and writeOffVirtualCards repeats a write-off to prove
 * the server refuses a second one.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.HexiaoActivity;
import com.android.liqiang365seller.activity.LogisticsActivity;
import com.android.liqiang365seller.activity.ModifyPeerPayActivity;
import com.android.liqiang365seller.activity.YuyueManageActivity;
import com.android.liqiang365seller.newhomepage.activity.DdhxActivity;
import com.android.liqiang365seller.newhomepage.activity.XuniProductHxActivity;

import org.junit.Test;

/** Write-offs (self-pickup, reservation, virtual cards), the store's delivery methods and its peer-pay messages. */
public class WriteOffTest extends OrderScreens {

    @Test
    public void writeOffASelfPickupCodeOnce() throws Exception {
        tile("订单核销");
        Shop.tap(launch(DdhxActivity.class).findViewById(R.id.ll_zthx));
        HexiaoActivity a = launch(HexiaoActivity.class);
        type(a, R.id.et_codeZiti, "123");
        Shop.tap(a.findViewById(R.id.tv_search));
        // The three-character code "123" gets the validation toast; the six-digit code on the next
        // line finds order 20240308100009.
        assertTrue(toasted("请输入正确的自提码"));
        type(a, R.id.et_codeZiti, "886622");
        Shop.tap(a.findViewById(R.id.tv_search));
        assertTrue(Shop.waitFor(() -> "20240308100009".equals(text(a, R.id.tv_orderNoZT))));
        Shop.tap(a.findViewById(R.id.tv_confirmZiti));
        assertTrue(toasted("核销成功"));
        // A confirmed self-pickup write-off leaves order 9 with status "7".
        assertEquals("7", order("9").get("status").getAsString());

        // A fresh screen from a plain intent is opened so the repeat starts from a clean state,
        // with the same code 886622.
        HexiaoActivity again = open(HexiaoActivity.class, new Intent(app, HexiaoActivity.class));
        type(again, R.id.et_codeZiti, "886622");
        Shop.tap(again.findViewById(R.id.tv_search));
        assertTrue(Shop.waitFor(() -> "20240308100009".equals(text(again, R.id.tv_orderNoZT))));
        Shop.tap(again.findViewById(R.id.tv_confirmZiti));
        assertTrue(toasted("该订单已核销，不能重复核销"));
    }

    @Test
    public void writeOffAReservationAndSeeItInTheRecords() throws Exception {
        login();
        // HXTYPE "0" opens the reservation variant, whose code field and search button the rest of
        // this test uses.
        HexiaoActivity a = open(HexiaoActivity.class, new Intent(app, HexiaoActivity.class).putExtra(HexiaoActivity.HXTYPE, "0"));
        Shop.tap(a.findViewById(R.id.tv_hexiao));
        assertTrue(toasted("请输入核销码"));
        type(a, R.id.et_codeYuyue, "YY8899");
        Shop.tap(a.findViewById(R.id.tv_searchYuyue));
        assertTrue(Shop.waitFor(() -> "商品:私人定制T恤预约".equals(text(a, R.id.tv_productName))));
        // The consumption amount is prefilled from the reservation; the records screen later shows
        // it as ¥120.00 beside a ¥20.00 deposit.
        assertEquals("120.00", text(a, R.id.et_xiaofeiMoney));
        Shop.tap(a.findViewById(R.id.tv_hexiao));
        assertTrue(toasted("核销成功"));
        // A reservation write-off leaves order 11 with status "4", unlike the "7" left by
        // self-pickup.
        assertEquals("4", order("11").get("status").getAsString());

        Shop.tap(a.findViewById(R.id.tv_yuyueJilu));
        YuyueManageActivity m = launch(YuyueManageActivity.class);
        assertTrue(Shop.waitFor(() -> "¥120.00".equals(text(m, R.id.tv_yuyueXiaofei))));
        assertEquals("¥20.00", text(m, R.id.tv_yuyueDingjin));
    }

    @Test
    public void writeOffVirtualCards() throws Exception {
        login();
        DdhxActivity hub = open(DdhxActivity.class, new Intent(app, DdhxActivity.class));
        assertTrue(Shop.waitFor(() -> hub.findViewById(R.id.ll_xnhx).isShown()));
        Shop.tap(hub.findViewById(R.id.ll_xnhx));
        XuniProductHxActivity a = launch(XuniProductHxActivity.class);
        Shop.tap(a.findViewById(R.id.bt_search));
        assertTrue(toasted("请输入核销码!"));
        type(a, R.id.et_code, "XN5566");
        Shop.tap(a.findViewById(R.id.bt_search));
        // The test waits for at least two cards under code XN5566 before writing them off.
        assertTrue(Shop.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount() >= 2));
        Shop.tap(a.findViewById(R.id.bt_hx));
        assertTrue(toasted("核销成功"));
        // After the write-off, the card at index 1 of order 10 has is_used "1".
        assertEquals("1", order("10").getAsJsonArray("cards").get(1).getAsJsonObject().get("is_used").getAsString());
        type(a, R.id.et_code, "XN5566");
        Shop.tap(a.findViewById(R.id.bt_search));
        assertTrue(toasted("该核销码已核销"));   // the server's words
    }

    @Test
    public void switchOnADeliveryMethod() throws Exception {
        login();
        RecyclerView list = open(LogisticsActivity.class, new Intent(app, LogisticsActivity.class)).findViewById(R.id.XRecyclerView_logistics);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() >= 3));
        // The list is laid out so its rows exist as views before click looks for the "同城配送" row by
        // its text.
        layout(list);
        assertTrue(click(list, "同城配送"));
        assertTrue(toasted("已开启"));
        // Switching on same-city delivery sets delivery.local to "1" on the first store.
        assertEquals("1", server.data().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("delivery").get("local").getAsString());
    }

    @Test
    public void addAPeerPayMessage() throws Exception {
        login();
        // TYPE "0" opens the screen for adding a new message.
        ModifyPeerPayActivity a = open(ModifyPeerPayActivity.class, new Intent(app, ModifyPeerPayActivity.class).putExtra("TYPE", "0"));
        Shop.tap(a.findViewById(R.id.modify_save));
        assertTrue(toasted("请输入求助内容"));
        type(a, R.id.et_content, "帮我付一下吧");
        Shop.tap(a.findViewById(R.id.modify_save));
        // A successful save closes the screen, and the new text then appears in the server's
        // peerpay_messages.
        assertTrue(Shop.waitFor(a::isFinishing));
        assertTrue(server.data().getAsJsonArray("peerpay_messages").toString().contains("帮我付一下吧"));
    }
}
