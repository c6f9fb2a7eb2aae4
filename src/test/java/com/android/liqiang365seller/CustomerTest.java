/*
 * Robolectric tests for the store-member list and the customer-service agent screens, run against
 * the seeded shop server through helpers inherited from MarketingBase. Each test opens a screen,
 * drives it by taps and typed text, and checks the toast or rendered text it shows. It then reads
 * the stored JSON records to prove the change reached the server, not just the screen. The member
 * tests reach their list through fromHome, while the agent tests log in as another account and
 * open their screens by explicit intent.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.android.liqiang365seller.activity.CustomerAddActivity;
import com.android.liqiang365seller.activity.CustomerEditActivity;
import com.android.liqiang365seller.activity.CustomerVipActivity;
import com.android.liqiang365seller.entity.customer.CustomerVo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Store members (points, detail, search) and customer-service agents. */
public class CustomerTest extends MarketingBase {

    @Test
    public void memberPointsAreChanged() throws Exception {
        CustomerVipActivity list = fromHome(CustomerVipActivity.class);
        // Finding a row of this store's member first means the list has loaded, so the absence
        // checked next tests the store filter and not an empty screen.
        row(list, "昵称:小红");
        assertFalse(screen(list).contains("昵称:老张"));       // a member of the other store
        Shop.tap(row(list, "昵称:小明").findViewById(R.id.tv_customerVipPointSet));
        inDialog(R.id.ll_add);
        // Saving while the reason is still empty is refused with a toast; the reason is then typed
        // into the same dialog and saved again.
        inDialog(R.id.tv_save);
        assertEquals("请输入理由", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reason)).setText("活动奖励");
        inDialog(R.id.tv_save);
        assertTrue(Shop.waitFor(() -> "积分修改成功".equals(toast())));
        // Reads back the customers record with uid 101 to confirm the server applied the change,
        // not just the dialog.
        assertEquals("121", stored("customers", "uid", "101").get(0).get("point").getAsString());
    }

    @Test
    public void memberDetailIsComputedFromOrders() throws Exception {
        CustomerVipActivity list = fromHome(CustomerVipActivity.class);
        Shop.tap(row(list, "昵称:小明").findViewById(R.id.tv_customerVipDetail));
        // Recomputes the dialog's figures from the stored orders of uid 101. For example, totals
        // 10.5 (status 2), 20 (status 3) and 5 (status 1) give 30.5 spent and one shipped order.
        BigDecimal paid = BigDecimal.ZERO;
        int sent = 0;
        for (JsonObject o : stored("orders", "uid", "101")) {
            String status = o.get("status").getAsString();
            // Statuses 2, 3, 4 and 7 count toward the amount spent, and every other status is
            // skipped; only status 3 counts as shipped.
            paid = status.matches("[2347]") ? paid.add(new BigDecimal(o.get("total").getAsString())) : paid;
            sent += "3".equals(status) ? 1 : 0;
        }
        // setScale(2) without a rounding mode pads 30.5 to 30.50 to match the dialog's two
        // decimals, and throws ArithmeticException if a stored total has more than two.
        String spentText = "累计消费金额:" + paid.setScale(2);
        // The dialog and its text appear only after the detail request returns, so the lookup is
        // polled; the shipped count is then read from the same dialog.
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), spentText) != null));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已发货订单数:" + sent) != null);
    }

    @Test
    public void membersAreSearched() throws Exception {
        CustomerVipActivity list = fromHome(CustomerVipActivity.class);
        row(list, "昵称:小明");
        // Searching with an empty box is refused with a toast before any filtering.
        click(list, R.id.title_main_search);
        assertEquals("请输入搜索内容", toast());
        type(list, R.id.title_main_editText, "小红");
        click(list, R.id.title_main_search);
        // Once the filtered reply arrives, the non-matching member's row disappears, and the
        // matching row must still be present.
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "昵称:小明") == null));
        row(list, "昵称:小红");
    }

    @Test
    public void serviceAgentIsAddedWithAnUploadedAvatar() throws Exception {
        loginAs("13800000002", "123456");
        // Discards intents queued by the login, so the gallery and crop intents read below are the
        // first ones on the queue.
        shadowOf(app).clearNextStartedActivities();
        CustomerAddActivity add = open(CustomerAddActivity.class, new Intent(app, CustomerAddActivity.class));
        type(add, R.id.et_qq, "20002");
        type(add, R.id.et_nickName, "阿强");
        type(add, R.id.et_realName, "李强");
        type(add, R.id.et_phone, "13900000012");
        type(add, R.id.et_email, "aq@example.com");
        type(add, R.id.et_intro, "售前咨询");
        click(add, R.id.tv_saveEdit);
        // Saving without an avatar is refused even with every text field filled.
        assertEquals("请添加头像", toast());

        click(add, R.id.iv_addImg);
        inDialog(R.id.alert_dialog_avatar_02);   // from the gallery
        // Answers the gallery pick with a file URI; the screen then starts a crop, whose result
        // carries a 330 by 330 bitmap in the data extra, and uploading that bitmap produces the
        // success toast.
        shadowOf(add).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/kf.png")));
        Intent crop = shadowOf(app).getNextStartedActivity();
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888)));
        assertTrue(Shop.waitFor(() -> "上传图片成功".equals(toast())));
        click(add, R.id.tv_saveEdit);
        // Saving closes the screen; the new agent record is found on the server by nickname, and
        // its avatar URL points at the local test server.
        assertTrue(Shop.waitFor(add::isFinishing));
        JsonObject s = stored("services", "nickname", "阿强").get(0);
        assertTrue(s.get("avatar").getAsString().startsWith("http://127.0.0.1"));
        assertEquals("13900000012", s.get("tel").getAsString());
    }

    @Test
    public void serviceAgentIsEdited() throws Exception {
        loginAs("13800000002", "123456");
        // Only the service id is set, so the edit screen must fill its fields from the server;
        // that is why the nickname is polled until it appears.
        CustomerVo vo = new CustomerVo();
        vo.setService_id("1");
        CustomerEditActivity edit = open(CustomerEditActivity.class,
                new Intent(app, CustomerEditActivity.class).putExtra("customerVo", vo));
        EditText nick = edit.findViewById(R.id.et_nickName);
        assertTrue(Shop.waitFor(() -> "小美".equals(nick.getText().toString())));
        // Clearing the email makes save refuse with a toast; a new address then saves, closes the
        // screen and is stored on the server.
        type(edit, R.id.et_email, "");
        click(edit, R.id.tv_saveEdit);
        assertEquals("请输入邮箱", toast());
        type(edit, R.id.et_email, "xm@example.com");
        click(edit, R.id.tv_saveEdit);
        assertTrue(Shop.waitFor(edit::isFinishing));
        assertEquals("xm@example.com", stored("services", "service_id", "1").get(0).get("email").getAsString());
    }
}
