package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.CouponActivity;
import com.android.liqiang365seller.activity.CouponAddActivity;
import com.android.liqiang365seller.activity.CouponEditActivity;
import com.android.liqiang365seller.activity.CouponOrderAmountSetActivity;
import com.android.liqiang365seller.activity.CouponUseSetActivity;
import com.android.liqiang365seller.activity.CustomerVipActivity;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.activity.PresentAddActivity;
import com.android.liqiang365seller.activity.PresentAddProductActivity;
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.activity.RewardAddActivity;
import com.android.liqiang365seller.activity.RewardSetActivity;
import com.android.liqiang365seller.activity.RewardSetSelectCouponActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Marketing: coupons, gifts, full-reduction offers; store members and their points. */
public class MarketingTest extends AppTest {

    /** Logs in as the store-1 staff account and opens the screen the way the home page's tile does. */
    private <T extends Activity> T fromHome(Class<T> screen) throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** The intent of the next started activity, which must be of that class. */
    private Intent next(Class<?> screen) throws Exception {
        assertTrue(screen.getSimpleName() + " not started", starts(screen));
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished child's result to the parent that started it with that intent. */
    private static void result(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String screen(Activity a) {
        return Shop.texts(a.getWindow().getDecorView());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View text(View root, String s) {
        return find(root, v -> v instanceof TextView && v.isShown() && s.equals(((TextView) v).getText().toString()));
    }

    /** The list row that shows this text. */
    private static View row(Activity a, String s) throws Exception {
        assertTrue(s + " not shown", Shop.waitFor(() -> text(a.getWindow().getDecorView(), s) != null));
        View v = text(a.getWindow().getDecorView(), s);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Picks now (plus years) in the date-time dialog the view opens. */
    private static void pickTime(Activity a, int id, int years) {
        a.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) find(d.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        year.setValue(year.getValue() + years);
        text(d.getWindow().getDecorView(), "确定").performClick();
    }

    private List<JsonObject> stored(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    @Test
    public void couponIsCreatedAndListedAsRunning() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        row(list, "新品5元券");                       // the not-yet-started tab comes first
        list.findViewById(R.id.title_second_right_01).performClick();
        CouponAddActivity add = open(CouponAddActivity.class, next(CouponAddActivity.class));
        type(add, R.id.et_couponName, "会员10元券");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入面值", toast());
        type(add, R.id.et_couponFaceprice, "10");
        type(add, R.id.et_couponNum, "20");
        pickTime(add, R.id.tv_couponStartTime, 0);
        pickTime(add, R.id.tv_couponEndTime, 1);

        add.findViewById(R.id.rl_useSet).performClick();
        Intent useIntent = next(CouponUseSetActivity.class);
        CouponUseSetActivity use = open(CouponUseSetActivity.class, useIntent);
        use.findViewById(R.id.rl_limitMoney).performClick();
        Intent amountIntent = next(CouponOrderAmountSetActivity.class);
        CouponOrderAmountSetActivity amount = open(CouponOrderAmountSetActivity.class, amountIntent);
        amount.onBackPressed();
        assertEquals("请输入金额", toast());
        type(amount, R.id.et_limitMoney, "100");
        amount.onBackPressed();
        result(use, amountIntent, amount);
        type(use, R.id.et_description, "全场通用");
        use.findViewById(R.id.tv_save).performClick();
        result(add, useIntent, use);

        add.findViewById(R.id.tv_save).performClick();
        CouponActivity again = open(CouponActivity.class, next(CouponActivity.class));
        assertEquals("添加成功", toast());
        again.findViewById(R.id.coupon_on).performClick();
        row(again, "会员10元券");
        JsonObject c = stored("coupons", "name", "会员10元券").get(0);
        assertEquals("100.00", c.get("limit_money").getAsString());
        assertEquals("20", c.get("total_amount").getAsString());
        assertEquals("1", c.get("most_have").getAsString());
    }

    @Test
    public void couponEndedEarlyMovesToEndedAndCanBeDeleted() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        list.findViewById(R.id.coupon_on).performClick();
        row(list, "满100减10").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_01).performClick();
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "满100减10") == null));
        assertEquals("0", stored("coupons", "coupon_id", "1").get(0).get("status").getAsString());

        list.findViewById(R.id.coupon_end).performClick();
        row(list, "满100减10").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_02).performClick();
        assertTrue(Shop.waitFor(() -> "删除成功".equals(toast())));
        assertTrue(stored("coupons", "coupon_id", "1").isEmpty());
        assertTrue(Shop.waitFor(() -> text(list.getWindow().getDecorView(), "满100减10") == null));
        row(list, "春节满200减30");
    }

    @Test
    public void couponIsEdited() throws Exception {
        CouponActivity list = fromHome(CouponActivity.class);
        row(list, "新品5元券").performClick();
        CouponEditActivity edit = open(CouponEditActivity.class, next(CouponEditActivity.class));
        EditText name = edit.findViewById(R.id.et_couponName);
        assertTrue(Shop.waitFor(() -> "新品5元券".equals(name.getText().toString())));
        name.setText("");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入优惠券名称", toast());
        name.setText("新品8元券");
        type(edit, R.id.et_couponNum, "80");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Shop.waitFor(edit::isFinishing));
        JsonObject c = stored("coupons", "coupon_id", "2").get(0);
        assertEquals("新品8元券", c.get("name").getAsString());
        assertEquals("80", c.get("total_amount").getAsString());
    }

    @Test
    public void giftIsAddedWithAProduct() throws Exception {
        PresentActivity list = fromHome(PresentActivity.class);
        list.findViewById(R.id.title_second_right_01).performClick();
        PresentAddActivity add = open(PresentAddActivity.class, next(PresentAddActivity.class));
        type(add, R.id.et_presentName, "买T恤送袜子");
        pickTime(add, R.id.rl_presentStartTime, 0);
        pickTime(add, R.id.rl_presentEndTime, 1);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择商品", toast());

        add.findViewById(R.id.rl_selectProduct).performClick();
        Intent pickIntent = next(PresentAddProductActivity.class);
        PresentAddProductActivity pick = open(PresentAddProductActivity.class, pickIntent);
        row(pick, "纯棉T恤").findViewById(R.id.iv_check).performClick();
        pick.findViewById(R.id.btn_add).performClick();
        result(add, pickIntent, pick);
        assertEquals("1件", ((TextView) add.findViewById(R.id.tv_selectProduct)).getText().toString());

        add.findViewById(R.id.tv_save).performClick();
        PresentActivity again = open(PresentActivity.class, next(PresentActivity.class));
        assertEquals("添加成功", toast());
        again.findViewById(R.id.reward_on).performClick();
        row(again, "买T恤送袜子");
        JsonObject p = stored("presents", "name", "买T恤送袜子").get(0);
        assertEquals("[\"1\"]", p.get("product_ids").toString());
    }

    @Test
    public void offerIsAddedWithCashAndACoupon() throws Exception {
        RewardActivity list = fromHome(RewardActivity.class);
        list.findViewById(R.id.title_second_right_01).performClick();
        RewardAddActivity add = open(RewardAddActivity.class, next(RewardAddActivity.class));
        type(add, R.id.et_rewardName, "满100减10送券");
        pickTime(add, R.id.rl_rewardStartTime, 0);
        pickTime(add, R.id.rl_rewardEndTime, 1);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请设置优惠设置", toast());

        add.findViewById(R.id.rl_rewardSet).performClick();
        Intent setIntent = next(RewardSetActivity.class);
        RewardSetActivity set = open(RewardSetActivity.class, setIntent);
        type(set, R.id.et_rewardPrice, "100");
        type(set, R.id.et_rewardLijian, "10");
        set.findViewById(R.id.rl_rewardSetCoupon).performClick();
        Intent couponIntent = next(RewardSetSelectCouponActivity.class);
        RewardSetSelectCouponActivity coupon = open(RewardSetSelectCouponActivity.class, couponIntent);
        row(coupon, "满100减10").findViewById(R.id.rl_all).performClick();
        coupon.findViewById(R.id.tv_confirm).performClick();
        result(set, couponIntent, coupon);
        set.findViewById(R.id.tv_save).performClick();
        result(add, setIntent, set);

        add.findViewById(R.id.rl_isAllProduct).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_01).performClick();
        add.findViewById(R.id.tv_save).performClick();
        RewardActivity again = open(RewardActivity.class, next(RewardActivity.class));
        assertEquals("添加成功", toast());
        again.findViewById(R.id.reward_on).performClick();
        row(again, "满100减10送券");
        JsonObject w = stored("rewards", "name", "满100减10送券").get(0);
        assertEquals("100,cash:10,coupon:1", w.get("reward_str").getAsString());
        assertEquals("1", w.get("is_all").getAsString());
    }

    @Test
    public void memberPointsAreChanged() throws Exception {
        CustomerVipActivity list = fromHome(CustomerVipActivity.class);
        row(list, "小红");
        assertFalse(screen(list).contains("老张"));       // a member of the other store
        row(list, "小明").findViewById(R.id.tv_customerVipPointSet).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ll_add).performClick();
        d.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入理由", toast());
        ((EditText) d.findViewById(R.id.et_reason)).setText("活动奖励");
        d.findViewById(R.id.tv_save).performClick();
        assertTrue(Shop.waitFor(() -> "积分修改成功".equals(toast())));
        assertEquals("121", stored("customers", "uid", "101").get(0).get("point").getAsString());
    }
}
