package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.LiveAssistantActivity;
import com.android.liqiang365seller.activity.LiveAssistantAddProActivity;
import com.android.liqiang365seller.activity.LiveCouponActivity;
import com.android.liqiang365seller.activity.LiveCouponCreatActivity;
import com.android.liqiang365seller.activity.LiveCreateActivity;
import com.android.liqiang365seller.activity.LiveDataActivity;
import com.android.liqiang365seller.activity.LiveLotteryActivity;
import com.android.liqiang365seller.activity.LiveLotteryDetailActivity;
import com.android.liqiang365seller.activity.LiveManagerActivity;
import com.android.liqiang365seller.activity.LivePushActivity;
import com.android.liqiang365seller.newhomepage.activity.FensiNickSettingActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveUserCenterActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Live selling, as the seeded anchor (13800000003, store 1): lives, push, products, coupons, lotteries. */
public class LiveTest extends AppTest {

    /** Logs in as the anchor, who goes straight to the home page. */
    private void loginAnchor() throws InterruptedException {
        loginAs("13800000003", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens it with these string extras (name, value, ...), as its callers do. */
    private <T extends Activity> T open(Class<T> c, String... extras) {
        Intent intent = new Intent(app, c);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(c, intent);
    }

    private static String texts(Activity a) {
        return Shop.texts(a.findViewById(android.R.id.content));
    }

    @Test
    public void anchorSeesTheComingLivesAndCreatesOne() throws Exception {
        loginAnchor();
        LiveManagerActivity manager = open(LiveManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        assertTrue(texts(manager).contains("预告开播") && Shop.texts(row(rv, 0)).contains("春季新品直播"));
        assertTrue(Shop.texts(row(rv, 1)).contains("周末特惠直播"));
        click(manager, R.id.webview_title_right_text);
        LiveCreateActivity create = open(LiveCreateActivity.class, next(LiveCreateActivity.class));
        assertTrue(Shop.waitFor(() -> text(create, R.id.tv_cl_anchor_name).equals("小美主播")));

        click(create, R.id.btn_cl_confirm);
        assertEquals("直播标题不能为空", ShadowToast.getTextOfLatestToast());

        type(create, R.id.et_cl_live_title, "新品首发");
        click(create, R.id.btn_cl_show_date);
        Dialog dialog = ReflectionHelpers.getField(create, "dialogDatePick");
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();   // 确定

        click(create, R.id.btn_cl_confirm);
        assertTrue(Shop.waitFor(create::isFinishing));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新品首发", live(2).get("title").getAsString());
    }

    @Test
    public void goingLiveStartsThePushAndTheHeartbeat() throws Exception {
        loginAnchor();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePushActivity push = open(LivePushActivity.class, "liveId", "2", "anchor_id", "3");
        assertTrue(Shop.waitFor(() -> text(push, R.id.tv_live_nickname).equals("小美主播")));
        click(push, R.id.btn_live_start);
        assertEquals("是否开播？", text(push, R.id.tv_live_dialog_text));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> text(push, R.id.btn_live_start).equals("结束")));
        TXLivePusher pusher = ReflectionHelpers.getField(push, "mLivePusher");
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "pushing"));
        assertEquals("rtmp://127.0.0.1/live/2", ReflectionHelpers.getField(pusher, "pushUrl"));
        JsonObject live = live(1);
        assertEquals(1, live.get("status").getAsInt());
        assertTrue(Shop.waitFor(() -> live.has("heartbeats")));
    }

    @Test
    public void productsAreAddedToALivePutOnTheShelfAndExplained() throws Exception {
        loginAnchor();
        LiveAssistantActivity products = open(LiveAssistantActivity.class, "liveId", "2");
        click(products, R.id.btn_assistant_add_pro);
        Intent pick = next(LiveAssistantAddProActivity.class);
        LiveAssistantAddProActivity add = open(LiveAssistantAddProActivity.class, pick);
        click(add, R.id.btn_pro_manager_add_sure);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = add.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> rows.getChildCount() == 2));
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        click(add, R.id.btn_pro_manager_add_sure);
        assertTrue(Shop.waitFor(add::isFinishing));
        JsonObject live = live(1);
        assertEquals(2, live.getAsJsonArray("products").size());

        shadowOf(products).receiveResult(pick, Activity.RESULT_CANCELED, null);
        RecyclerView list = products.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(Shop.texts(row(list, 1)).contains("东北大米5kg"));
        row(list, 0).findViewById(R.id.btn_tv_assistant_store_show).performClick();   // 展示: onto the shelf
        JsonObject first = live.getAsJsonArray("products").get(0).getAsJsonObject();
        assertTrue(Shop.waitFor(() -> "1".equals(first.get("is_show").getAsString())));

        click(products, R.id.btn_assistant_pro_show);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() == 1 && Shop.texts(list).contains("开始讲解")));
        row(list, 0).findViewById(R.id.btn_assistant_show_pro_start_intro).performClick();
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("讲解结束")));
        assertEquals(1, first.get("teach_status").getAsInt());
    }

    @Test
    public void aLotteryIsCreatedStartedAndEndedWithWinners() throws Exception {
        loginAnchor();
        LiveLotteryActivity lottery = open(LiveLotteryActivity.class, "liveId", "1");
        click(lottery, R.id.bt_create);
        click(lottery, R.id.btn_lottery_create_sure);
        assertEquals("请填写抽奖名称", ShadowToast.getTextOfLatestToast());
        type(lottery, R.id.et_create_lottery_name, "整点福袋");
        type(lottery, R.id.et_create_lottery_count, "2");
        type(lottery, R.id.et_create_lottery_duration, "5");
        type(lottery, R.id.et_create_lottery_prize, "保温杯");
        click(lottery, R.id.btn_lottery_create_sure);
        RecyclerView list = lottery.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("整点福袋") && Shop.texts(list).contains("活动时长：5分钟")));
        JsonObject draw = live(0).getAsJsonArray("draws").get(1).getAsJsonObject();

        list.getChildAt(0).findViewById(R.id.btn_notyet_lottery_sending).performClick();   // 开始推送
        assertTrue(Shop.waitFor(() -> "1".equals(draw.get("status").getAsString())
                && !ShadowDialog.getLatestDialog().isShowing()));   // and the app has taken the reply
        click(lottery, R.id.btn_lottery_sending);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("推送中")));
        list.getChildAt(0).findViewById(R.id.btn_notyet_lottery_sending).performClick();   // end it
        assertTrue(Shop.waitFor(() -> "抽奖已结束，共2人中奖".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", draw.get("status").getAsString());
        assertEquals(2, draw.getAsJsonArray("winners").size());   // the store's two customers
    }

    @Test
    public void aWinnersPrizeIsShipped() throws Exception {
        loginAnchor();
        LiveLotteryDetailActivity winners = open(LiveLotteryDetailActivity.class, "liveId", "1", "draw_id", "1");
        RecyclerView rows = winners.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(rows).contains("待发货")));
        rows.getChildAt(0).findViewById(R.id.tv_status).performClick();
        click(winners, R.id.tv_confirm);
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        type(winners, R.id.et_no, "SF1234567890");
        click(winners, R.id.tv_confirm);
        assertTrue(Shop.waitFor(() -> Shop.texts(rows).contains("SF1234567890")));
        JsonObject winner = live(0).getAsJsonArray("draws").get(0)
                .getAsJsonObject().getAsJsonArray("winners").get(0).getAsJsonObject();
        assertEquals("1", winner.get("status").getAsString());
    }

    @Test
    public void aLiveCouponIsCreatedAndListed() throws Exception {
        loginAnchor();
        LiveCouponActivity coupons = open(LiveCouponActivity.class, "liveId", "1");
        click(coupons, R.id.webview_title_rightLin);   // 创建: a sheet with the two kinds
        ViewGroup sheet = (ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("直播优惠券", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        LiveCouponCreatActivity form = open(LiveCouponCreatActivity.class, next(LiveCouponCreatActivity.class));
        click(form, R.id.btn_create_coupon);
        assertEquals("请输入券面金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_create_coupon_face_money, "10");
        assertEquals("10元限时优惠券", text(form, R.id.et_live_create_coupon_name));
        type(form, R.id.et_create_coupon_count, "100");
        click(form, R.id.check_iv_limit_time_livefinish);   // valid until the live ends
        click(form, R.id.btn_create_coupon);
        assertTrue(Shop.waitFor(form::isFinishing));
        JsonObject coupon = live(0).getAsJsonArray("coupons").get(0).getAsJsonObject();
        assertEquals("10元限时优惠券", coupon.get("name").getAsString());
        assertEquals("3", coupon.get("ctype").getAsString());
        assertEquals("直播结束前有效", coupon.get("effectivedec").getAsString());

        click(coupons, R.id.btn_live_coupon_live);
        RecyclerView list = coupons.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("10元限时优惠券")));
    }

    @Test
    public void endingALiveShowsItsSummaryAndData() throws Exception {
        loginAnchor();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePushActivity push = open(LivePushActivity.class, "liveId", "1", "anchor_id", "3");   // on air: offers to recover
        assertTrue(Shop.waitFor(() -> text(push, R.id.tv_live_dialog_text).startsWith("当前直播间异常")));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> text(push, R.id.btn_live_start).equals("结束")));
        click(push, R.id.btn_live_start);
        assertEquals("是否结束直播？", text(push, R.id.tv_live_dialog_text));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> push.findViewById(R.id.cl_view_finishlive).isShown()));
        assertTrue(text(push, R.id.tv_live_time).startsWith("直播时长 "));
        assertEquals(2, live(0).get("status").getAsInt());

        click(push, R.id.tv_bt_zhibo_detail);
        LiveDataActivity data = open(LiveDataActivity.class, next(LiveDataActivity.class));
        assertTrue(Shop.waitFor(() -> texts(data).contains("直播标题: 春季新品直播")));
    }

    @Test
    public void theAnchorChangesTheNickname() throws Exception {
        loginAnchor();
        LiveUserCenterActivity center = open(LiveUserCenterActivity.class);
        assertTrue(Shop.waitFor(() -> text(center, R.id.tv_host_nickname).equals("小美主播")));
        click(center, R.id.btn_host_change_name);
        View window = shadowOf(app).getLatestPopupWindow().getContentView();
        EditText name = window.findViewById(R.id.et_modify_content);
        name.setText("");
        window.findViewById(R.id.btn_modify_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("美美主播");
        window.findViewById(R.id.btn_modify_save).performClick();
        assertTrue(Shop.waitFor(() -> text(center, R.id.tv_host_nickname).equals("美美主播")));
        assertEquals("美美主播", server.account("13800000003").get("nickname").getAsString());
    }

    @Test
    public void theAnchorRenamesAFanLevel() throws Exception {
        loginAnchor();
        FensiNickSettingActivity levels = open(FensiNickSettingActivity.class);
        ViewGroup rows = levels.findViewById(R.id.ll_fensinick);
        assertTrue(Shop.waitFor(() -> rows.getChildCount() == 3));
        EditText second = rows.getChildAt(1).findViewById(R.id.et_value);
        assertEquals("铁粉", second.getText().toString());
        second.setText("");
        click(levels, R.id.bt_commit);
        assertTrue(Shop.waitFor(() -> "等级名称不能为空".equals(ShadowToast.getTextOfLatestToast())));
        second.setText("超级铁粉");
        click(levels, R.id.bt_commit);
        assertTrue(Shop.waitFor(levels::isFinishing));
        JsonObject level = server.account("13800000003").getAsJsonArray("fans_levels").get(1).getAsJsonObject();
        assertEquals("超级铁粉", level.get("level_name").getAsString());
    }

    private Intent next(Class<?> c) throws InterruptedException {
        assertTrue(c.getSimpleName() + " not started", starts(c));
        return shadowOf(app).getNextStartedActivity();
    }

    /** ButterKnife drops a click until the previous one is handled: let the looper run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private JsonObject live(int index) {
        return server.data().getAsJsonArray("lives").get(index).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
