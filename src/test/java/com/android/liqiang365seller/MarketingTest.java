/*
 * Drives the seller's marketing screens for coupons, gifts and tiered full-reduction offers under
 * Robolectric, each test starting from a list screen and walking an add, edit, end or delete flow
 * one screen at a time. Each child screen is followed by a result(parent, child) call before the
 * parent is touched again, so the order open, act, result matters throughout. Most flows first
 * save with something missing and check the prompt toast, then complete the form and check both
 * the list tab the item shows on and the record kept under coupons, presents or rewards. In those
 * records 纯棉T恤 appears as product id "1" and 东北大米5kg as "2".
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.CouponActivity;
import com.android.liqiang365seller.activity.CouponAddActivity;
import com.android.liqiang365seller.activity.CouponAddProductActivity;
import com.android.liqiang365seller.activity.CouponEditActivity;
import com.android.liqiang365seller.activity.CouponOrderAmountSetActivity;
import com.android.liqiang365seller.activity.CouponUseSetActivity;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.activity.PresentAddActivity;
import com.android.liqiang365seller.activity.PresentAddProductActivity;
import com.android.liqiang365seller.activity.PresentEditActivity;
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.activity.RewardAddActivity;
import com.android.liqiang365seller.activity.RewardAddProductActivity;
import com.android.liqiang365seller.activity.RewardEditActivity;
import com.android.liqiang365seller.activity.RewardSetActivity;
import com.android.liqiang365seller.activity.RewardSetSelectCouponActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;

/** Marketing: coupons, gifts and full-reduction offers, from their lists. */
public class MarketingTest extends MarketingBase {

    /**
     * Walks the whole add flow: the first save with only a name must stop at the face-value
     * prompt, and the nested order-amount screen must refuse to go back empty before it accepts
     * 100.
     */
    @Test
    public void couponIsCreatedAndListedAsRunning() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        row(list, "新品5元券");                       // the not-yet-started tab comes first
        click(list, R.id.title_second_right_01);
        CouponAddActivity add = open(CouponAddActivity.class);
        type(add, R.id.et_couponName, "会员10元券");
        click(add, R.id.tv_save);
        assertEquals("请输入面值", toast());
        type(add, R.id.et_couponFaceprice, "10");
        type(add, R.id.et_couponNum, "20");
        pickTime(add, R.id.tv_couponStartTime, 0);
        pickTime(add, R.id.tv_couponEndTime, 1);

        click(add, R.id.rl_useSet);
        CouponUseSetActivity use = open(CouponUseSetActivity.class);
        click(use, R.id.rl_limitMoney);
        CouponOrderAmountSetActivity amount = open(CouponOrderAmountSetActivity.class);
        // Pressing back here validates instead of leaving: with the amount empty it raises the
        // amount prompt, and only the second press, after 100 is typed, ends the screen.
        amount.onBackPressed();
        assertEquals("请输入金额", toast());
        type(amount, R.id.et_limitMoney, "100");
        amount.onBackPressed();
        result(use, amount);
        type(use, R.id.et_description, "全场通用");
        click(use, R.id.tv_save);
        result(add, use);

        // Saving hands over to a fresh CouponActivity, so the later checks use that new instance
        // rather than the first list.
        click(add, R.id.tv_save);
        CouponActivity again = open(CouponActivity.class);
        assertEquals("添加成功", toast());
        click(again, R.id.coupon_on);
        row(again, "会员10元券");
        JsonObject c = stored("coupons", "name", "会员10元券").get(0);
        // The typed 100 comes back with two decimals as 100.00, the count of 20 is kept as typed,
        // and most_have holds 1 although the test never sets it.
        assertEquals("100.00", c.get("limit_money").getAsString());
        assertEquals("20", c.get("total_amount").getAsString());
        assertEquals("1", c.get("most_have").getAsString());
    }

    /**
     * Ending a running coupon through its long-press dialog sets its status to "0" and drops it
     * from the running tab; on the ended tab the dialog's other entry deletes the record while
     * 春节满200减30 stays listed.
     */
    @Test
    public void couponEndedEarlyMovesToEndedAndCanBeDeleted() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        click(list, R.id.coupon_on);
        row(list, "满100减10").performLongClick();
        inDialog(R.id.alert_dialog_avatar_01);
        // The row disappears only after the list reloads, so the absence is polled rather than
        // read once.
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "满100减10") == null));
        assertEquals("0", stored("coupons", "coupon_id", "1").get(0).get("status").getAsString());

        click(list, R.id.coupon_end);
        row(list, "满100减10").performLongClick();
        inDialog(R.id.alert_dialog_avatar_02);
        assertTrue(Shop.waitFor(() -> "删除成功".equals(toast())));
        assertTrue(stored("coupons", "coupon_id", "1").isEmpty());
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "满100减10") == null));
        row(list, "春节满200减30");
    }

    /**
     * Loads coupon 2 into the edit screen, shows that an emptied name blocks saving, then renames
     * it, sets the count to 80 and swaps its one product.
     */
    @Test
    public void couponIsEdited() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        Shop.tap(row(list, "新品5元券"));
        CouponEditActivity edit = open(CouponEditActivity.class);
        EditText name = edit.findViewById(R.id.et_couponName);
        // The fields fill only after the coupon loads, so the name is polled until it holds the
        // stored value before it is cleared.
        assertTrue(Shop.waitFor(() -> "新品5元券".equals(name.getText().toString())));
        name.setText("");
        click(edit, R.id.tv_save);
        assertEquals("请输入优惠券名称", toast());
        name.setText("新品8元券");
        type(edit, R.id.et_couponNum, "80");
        click(edit, R.id.rl_useSet);                 // the loaded rice is re-picked as the T-shirt
        CouponUseSetActivity use = open(CouponUseSetActivity.class);
        assertEquals("1件", ((TextView) use.findViewById(R.id.tv_isAllProduct)).getText().toString());
        pickProduct(use, "纯棉T恤");
        type(use, R.id.et_description, "限T恤");
        click(use, R.id.tv_save);
        result(edit, use);
        click(edit, R.id.tv_save);
        assertTrue(Shop.waitFor(edit::isFinishing));
        JsonObject c = stored("coupons", "coupon_id", "2").get(0);
        assertEquals("新品8元券", c.get("name").getAsString());
        assertEquals("80", c.get("total_amount").getAsString());
        // product_ids holds only "1", the T-shirt, so re-picking replaces the product loaded with
        // the coupon instead of adding to it.
        assertEquals("[\"1\"]", c.get("product_ids").toString());
    }

    /**
     * A gift cannot be saved without a product; once one row's check box is ticked and confirmed,
     * the add screen shows 1件 and the stored gift lists product id "1".
     */
    @Test
    public void giftIsAddedWithAProduct() throws Exception {
        PresentActivity list = fromHome(PresentActivity.class);
        click(list, R.id.title_second_right_01);
        PresentAddActivity add = open(PresentAddActivity.class);
        type(add, R.id.et_presentName, "买T恤送袜子");
        pickTime(add, R.id.rl_presentStartTime, 0);
        pickTime(add, R.id.rl_presentEndTime, 1);
        click(add, R.id.tv_save);
        assertEquals("请选择商品", toast());

        click(add, R.id.rl_selectProduct);
        PresentAddProductActivity pick = open(PresentAddProductActivity.class);
        Shop.tap(row(pick, "纯棉T恤").findViewById(R.id.iv_check));
        click(pick, R.id.btn_add);
        result(add, pick);
        assertEquals("1件", ((TextView) add.findViewById(R.id.tv_selectProduct)).getText().toString());

        click(add, R.id.tv_save);
        PresentActivity again = open(PresentActivity.class);
        assertEquals("添加成功", toast());
        click(again, R.id.reward_on);
        row(again, "买T恤送袜子");
        JsonObject p = stored("presents", "name", "买T恤送袜子").get(0);
        assertEquals("[\"1\"]", p.get("product_ids").toString());
    }

    /**
     * Builds an offer of one tier, spend 100 and take 10 off plus a coupon, limited to one product
     * found by search.
     */
    @Test
    public void offerIsAddedWithCashACouponAndAProduct() throws Exception {
        JsonArray coupons = server.data().getAsJsonArray("coupons");
        // Twelve copies of the first coupon get ids 101 to 112 and names ending 之1 to 之12, so the
        // coupon picker has to scroll and recycle its rows.
        for (int n = 1; n <= 12; n++) {   // more coupons than the screen shows
            JsonObject more = coupons.get(0).getAsJsonObject().deepCopy();
            more.addProperty("coupon_id", String.valueOf(100 + n));
            more.addProperty("name", "满100减10之" + n);
            coupons.add(more);
        }
        RewardActivity list = fromHome(RewardActivity.class);
        click(list, R.id.title_second_right_01);
        RewardAddActivity add = open(RewardAddActivity.class);
        type(add, R.id.et_rewardName, "满100减10送券");
        pickTime(add, R.id.rl_rewardStartTime, 0);
        pickTime(add, R.id.rl_rewardEndTime, 1);
        click(add, R.id.tv_save);
        assertEquals("请设置优惠设置", toast());

        click(add, R.id.rl_rewardSet);
        RewardSetActivity set = open(RewardSetActivity.class);
        click(set, R.id.tv_save);
        assertEquals("请输入消费金额", toast());
        type(set, R.id.et_rewardPrice, "100");
        type(set, R.id.et_rewardLijian, "10");
        click(set, R.id.rl_rewardSetCoupon);
        RewardSetSelectCouponActivity coupon = open(RewardSetSelectCouponActivity.class);
        RecyclerView couponRows = coupon.findViewById(R.id.XRecyclerView_rewardSelectCoupon);
        // Scrolling to the last index, item count minus one, and then idling the main looper lets
        // the rows bind before a row is looked up by its text.
        couponRows.scrollToPosition(couponRows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Shop.tap(row(coupon, "满100减10之12").findViewById(R.id.rl_all));   // first another, then out of sight
        couponRows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View couponRow = row(coupon, "满100减10").findViewById(R.id.rl_all);
        // A DOWN at y 1 followed by a CANCEL at y 80 is what the row receives when a scroll starts
        // on it; the null check after it shows such a gesture selects nothing.
        couponRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));   // a scroll starting on the row
        couponRow.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 1, 80, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(text(coupon.getWindow().getDecorView(), "已选"));
        // A real tap then selects 满100减10 in place of the copy picked before, which is why the
        // stored tier later names coupon:1 and not 112.
        Shop.tap(couponRow);
        assertTrue(Shop.waitFor(() -> text(coupon.getWindow().getDecorView(), "已选") != null));   // marked on rebinding
        click(coupon, R.id.tv_confirm);
        result(set, coupon);
        click(set, R.id.tv_save);
        result(add, set);

        click(add, R.id.rl_isAllProduct);
        inDialog(R.id.alert_dialog_avatar_02);   // chosen products
        RewardAddProductActivity pick = open(RewardAddProductActivity.class);
        type(pick, R.id.title_main_editText, "大米");
        click(pick, R.id.title_main_search);
        // The row lookup runs only after the T-shirt has left the list, so the rice row is ticked
        // from the filtered results.
        assertTrue(Shop.waitFor(() -> text(pick.getWindow().getDecorView(), "纯棉T恤") == null));
        Shop.tap(row(pick, "东北大米5kg").findViewById(R.id.iv_check));
        click(pick, R.id.btn_add);
        result(add, pick);
        click(add, R.id.tv_save);
        RewardActivity again = open(RewardActivity.class);
        assertEquals("添加成功", toast());
        click(again, R.id.reward_on);
        row(again, "满100减10送券");
        JsonObject w = stored("rewards", "name", "满100减10送券").get(0);
        // reward_str holds one tier: the spend amount first, then comma-separated entries, here
        // cash:10 and coupon:1.
        assertEquals("100,cash:10,coupon:1", w.get("reward_str").getAsString());
        // Only the searched rice, product id "2", is kept as the offer's product.
        assertEquals("[\"2\"]", w.get("product_ids").toString());
    }

    /**
     * Opened with a bare intent, the use-settings screen still demands an order amount after a
     * product is picked and a description typed.
     */
    @Test
    public void couponIsLimitedToPickedProducts() throws Exception {
        loginAs("13800000002", "123456");
        // Clearing the queue of started activities drops the home page the login launched, so the
        // next started screen seen is the product picker.
        shadowOf(app).clearNextStartedActivities();
        CouponUseSetActivity use = open(CouponUseSetActivity.class, new Intent(app, CouponUseSetActivity.class));
        pickProduct(use, "东北大米5kg");
        assertEquals("1件", ((TextView) use.findViewById(R.id.tv_isAllProduct)).getText().toString());
        type(use, R.id.et_description, "限大米");
        click(use, R.id.tv_save);
        assertEquals("请设置订单金额", toast());
    }

    /**
     * Renaming gift 1 must leave its product list untouched, still stored as the single id "2".
     */
    @Test
    public void giftIsEdited() throws Exception {
        PresentActivity list = fromHome(PresentActivity.class);
        click(list, R.id.reward_on);
        Shop.tap(row(list, "买大米送布袋"));
        PresentEditActivity edit = open(PresentEditActivity.class);
        TextView name = edit.findViewById(R.id.et_presentName);
        assertTrue(Shop.waitFor(() -> "买大米送布袋".equals(name.getText().toString())));
        name.setText("");
        click(edit, R.id.tv_save);
        assertEquals("请输入赠品名称", toast());
        name.setText("买大米送环保袋");
        click(edit, R.id.tv_save);
        assertTrue(Shop.waitFor(edit::isFinishing));
        JsonObject p = stored("presents", "present_id", "1").get(0);
        assertEquals("买大米送环保袋", p.get("name").getAsString());
        assertEquals("[\"2\"]", p.get("product_ids").toString());
    }

    /**
     * A gift is ended by a button on its row rather than a dialog: its status becomes "0", it
     * leaves the running tab, and on the ended tab its delete button removes the record.
     */
    @Test
    public void giftIsEndedEarlyThenDeleted() throws Exception {
        PresentActivity list = fromHome(PresentActivity.class);
        click(list, R.id.reward_on);
        Shop.tap(row(list, "买大米送布袋").findViewById(R.id.tv_shixiao));
        assertTrue(Shop.waitFor(() -> "已使赠品失效".equals(toast())));
        assertEquals("0", stored("presents", "present_id", "1").get(0).get("status").getAsString());
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "买大米送布袋") == null));
        click(list, R.id.reward_end);
        Shop.tap(row(list, "买大米送布袋").findViewById(R.id.tv_del));
        assertTrue(Shop.waitFor(() -> "删除成功".equals(toast())));
        assertTrue(stored("presents", "present_id", "1").isEmpty());
    }

    /**
     * Editing offer 1 keeps its two stored tiers and appends a third, so the saved string lists
     * 200, then 300 with cash 30, coupon 1 and present 1, then 400 with cash 40, tiers joined by |
     * in that order.
     */
    @Test
    public void offerIsEditedKeepingItsTiers() throws Exception {
        RewardActivity list = fromHome(RewardActivity.class);
        click(list, R.id.reward_on);
        Shop.tap(row(list, "满200减20"));
        RewardEditActivity edit = open(RewardEditActivity.class);
        TextView name = edit.findViewById(R.id.et_rewardName);
        assertTrue(Shop.waitFor(() -> "满200减20".equals(name.getText().toString())));
        assertEquals("2件", ((TextView) edit.findViewById(R.id.tv_isAllProduct)).getText().toString());
        pickTime(edit, R.id.rl_rewardEndTime, 2);
        // The end time as shown after the pick is kept, to compare with the stored value at the
        // end.
        String end = ((TextView) edit.findViewById(R.id.tv_rewardEndTime)).getText().toString();
        click(edit, R.id.rl_rewardSet);
        RewardSetActivity set = open(RewardSetActivity.class);
        assertEquals("多级优惠", ((TextView) set.findViewById(R.id.tv_rewardStr)).getText().toString());
        // Fields ending 01 belong to the second tier; the first tier's fields have no suffix, as
        // et_rewardPrice in the add test shows.
        assertEquals("300", ((TextView) set.findViewById(R.id.et_rewardPrice01)).getText().toString());
        assertEquals("满100减10", ((TextView) set.findViewById(R.id.tv_selectCoupon01)).getText().toString());
        assertEquals("买大米送布袋", ((TextView) set.findViewById(R.id.tv_selectPresent01)).getText().toString());
        click(set, R.id.rl_moreCoupon);   // a third tier, left empty
        click(set, R.id.tv_save);
        assertEquals("请输入消费金额", toast());
        // An empty added tier blocks the save and keeps the screen open instead of being dropped
        // silently.
        assertFalse(set.isFinishing());
        type(set, R.id.et_rewardPrice02, "400");
        type(set, R.id.et_rewardLijian02, "40");
        click(set, R.id.tv_save);
        result(edit, set);
        name.setText("满200减20再送");
        click(edit, R.id.tv_save);
        assertTrue(Shop.waitFor(edit::isFinishing));
        JsonObject w = stored("rewards", "reward_id", "1").get(0);
        assertEquals("满200减20再送", w.get("name").getAsString());
        assertEquals("200,cash:20|300,cash:30,coupon:1,present:1|400,cash:40", w.get("reward_str").getAsString());
        // The shown text puts two spaces between date and time; parsing it with the same pattern
        // and dividing the milliseconds by 1000 gives the seconds stored in end_time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd  HH:mm").parse(end).getTime() / 1000, w.get("end_time").getAsLong());
    }

    /**
     * Six tiers are stored; the sixth, 700, lands in the fields ending 05, the fifth added tier,
     * and must be visible together with its coupon and present names.
     */
    @Test
    public void anOfferWithFiveAddedTiersShowsThemAll() throws Exception {
        stored("rewards", "reward_id", "1").get(0).addProperty("reward_str",
                "200,cash:20|300,cash:30|400,cash:40|500,cash:50|600,cash:60|700,cash:70,coupon:1,present:1");
        RewardActivity list = fromHome(RewardActivity.class);
        click(list, R.id.reward_on);
        Shop.tap(row(list, "满200减20"));
        RewardEditActivity edit = open(RewardEditActivity.class);
        assertTrue(Shop.waitFor(() -> "满200减20".equals(((TextView) edit.findViewById(R.id.et_rewardName)).getText().toString())));
        click(edit, R.id.rl_rewardSet);
        RewardSetActivity set = open(RewardSetActivity.class);
        assertEquals("700", ((TextView) set.findViewById(R.id.et_rewardPrice05)).getText().toString());
        assertTrue(set.findViewById(R.id.et_rewardPrice05).isShown());
        assertEquals("满100减10", ((TextView) set.findViewById(R.id.tv_selectCoupon05)).getText().toString());
        assertEquals("买大米送布袋", ((TextView) set.findViewById(R.id.tv_selectPresent05)).getText().toString());
    }

    /** 选择商品 in the coupon's use settings, and the one product picked. */
    private void pickProduct(CouponUseSetActivity use, String product) throws Exception {
        // Shared by two tests: the product row in the use settings opens a dialog whose second
        // entry leads to the picker, where one product's check box is ticked and confirmed.
        click(use, R.id.rl_isAllProduct);
        inDialog(R.id.alert_dialog_avatar_02);
        CouponAddProductActivity pick = open(CouponAddProductActivity.class);
        Shop.tap(row(pick, product).findViewById(R.id.iv_check));
        click(pick, R.id.btn_add);
        result(use, pick);
    }
}
