/*
 * Robolectric tests for live selling, each run as the seeded anchor or assistant account against
 * the in-memory server. Screens are built directly from an intent, or from the intent the app just
 * queued, because Robolectric records started activities rather than running them; next and opened
 * take that intent off the queue. Most checks pair what the screen shows with the stored JSON the
 * request changed, found by array index through live and product. Several tests read private
 * fields of screens and SDK objects by reflection to see state the UI does not show.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.activity.LiveAssistantActivity;
import com.android.liqiang365seller.activity.LiveAssistantAddProActivity;
import com.android.liqiang365seller.activity.LiveAssistantListActivity;
import com.android.liqiang365seller.activity.LiveCouponActivity;
import com.android.liqiang365seller.activity.LiveCouponCreatActivity;
import com.android.liqiang365seller.activity.LiveCreateActivity;
import com.android.liqiang365seller.activity.LiveDataActivity;
import com.android.liqiang365seller.activity.LiveLotteryActivity;
import com.android.liqiang365seller.activity.LiveLotteryDetailActivity;
import com.android.liqiang365seller.activity.LiveManagerActivity;
import com.android.liqiang365seller.activity.LiveProductPlatStoreActivity;
import com.android.liqiang365seller.activity.LivePushActivity;
import com.android.liqiang365seller.newhomepage.activity.AssAnchorActivity;
import com.android.liqiang365seller.newhomepage.activity.DrawDetailActivity;
import com.android.liqiang365seller.newhomepage.activity.FensiNickSettingActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveHistoryActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveRoomSessionActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveUserCenterActivity;
import com.android.liqiang365seller.newhomepage.activity.MsgActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Live selling, as the seeded anchor (13800000003, store 1) and assistant (13800000004): lives, push, products,
 * coupons, lotteries, assistants, the product library.
 */
public class LiveTest extends AppTest {

    /** Logs in as the anchor, who goes straight to the home page. */
    private void loginAnchor() throws InterruptedException {
        login("13800000003");
    }

    private void login(String phone) throws InterruptedException {
        // Both accounts are expected to land on the home page after login; clearing the queue
        // afterwards means later starts checks see only what the test caused.
        loginAs(phone, "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * setup drives the activity through create, start, resume and visible with this intent.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens it with these string extras (name, value, ...), as its callers do. */
    private <T extends Activity> T open(Class<T> c, String... extras) {
        // Extras go in pairs, name then value, so an odd count throws
        // ArrayIndexOutOfBoundsException at the last name. With no extras, open(c) resolves to
        // this overload and sends a bare intent.
        Intent intent = new Intent(app, c);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(c, intent);
    }

    /** Opens what the app has just started, as the system would. */
    private <T extends Activity> T opened(Class<T> c) throws InterruptedException {
        // Fails unless the app queued c, then builds the screen from that exact intent so its
        // extras arrive.
        return open(c, next(c));
    }

    /** Opens the screen an ARouter path leads to, as the home page's tiles do. */
    private <T extends Activity> T route(String path, Class<T> c) throws InterruptedException {
        // navigation() with no context only queues the start; opened then builds the screen from
        // that intent.
        ARouter.getInstance().build(path).navigation();
        return opened(c);
    }

    private static String texts(Activity a) {
        return Shop.texts(a.findViewById(android.R.id.content));
    }

    @Test
    public void anchorSeesTheComingLivesAndCreatesOne() throws Exception {
        loginAnchor();
        LiveManagerActivity manager = open(LiveManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv);
        // The anchor has two coming lives; rows 0 and 1 show them in stored order.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        assertTrue(texts(manager).contains("预告开播") && Shop.texts(row(rv, 0)).contains("春季新品直播"));
        assertTrue(Shop.texts(row(rv, 1)).contains("周末特惠直播"));
        click(manager, R.id.webview_title_right_text);
        LiveCreateActivity create = opened(LiveCreateActivity.class);
        // The anchor's name comes from a request, so it is polled before the form is used.
        assertTrue(Shop.waitFor(() -> text(create, R.id.tv_cl_anchor_name).equals("小美主播")));

        click(create, R.id.btn_cl_confirm);
        // Saving with no title is refused with a toast.
        assertEquals("直播标题不能为空", ShadowToast.getTextOfLatestToast());

        type(create, R.id.et_cl_live_title, "新品首发");
        click(create, R.id.btn_cl_show_date);
        // The date dialog is a private field. The first child of its content holds the picker, and
        // the picker's first child is a row whose child 2 is tapped.
        Dialog dialog = ReflectionHelpers.getField(create, "dialogDatePick");
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Shop.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));   // 确定
        click(create, R.id.btn_cl_add_assistant);   // the store's assistants
        RecyclerView assistants = create.findViewById(R.id.rv_dialog_cl_assistant);
        // Selects the first assistant in the dialog list and confirms, which puts that assistant's
        // name into the form.
        Shop.tap(row(assistants, 0));
        click(create, R.id.btn_dialog_cl_assistant_sure);
        assertEquals("小美助理", text(create, R.id.tv_cl_live_assistant_name));

        click(create, R.id.btn_cl_confirm);
        assertTrue(Shop.waitFor(create::isFinishing));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new live is stored at index 3 of the lives array, and the chosen assistant's uid is
        // kept as the string [4].
        assertEquals("新品首发", live(3).get("title").getAsString());
        assertEquals("[4]", live(3).get("staffadminuid").getAsString());
    }

    @Test
    public void eachLiveRowsMenuActsOnItsOwnLive() throws Exception {
        login("13800000004");   // the assistant: each row has a menu
        LiveManagerActivity manager = open(LiveManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        // Rows are visited in reverse order; each menu must send its own row's live id, so a menu
        // bound to the wrong row fails the check.
        for (int i : new int[] {1, 0}) {
            RecyclerView menu = row(rv, i).findViewById(R.id.rv_assistant_menu);
            assertTrue(Shop.texts(menu.getChildAt(0)).contains("商品管理"));
            Shop.tap(menu.getChildAt(0));
            // next consumes each intent, so the second pass reads the second row's start; adapter
            // row i matches stored live i.
            assertEquals(live(i).get("id").getAsString(), next(LiveAssistantActivity.class).getStringExtra("liveId"));
        }
    }

    @Test
    public void goingLiveStartsThePushAndTheHeartbeat() throws Exception {
        loginAnchor();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The controller is kept so that the lifecycle can later be driven through pause, stop and
        // destroy.
        ActivityController<LivePushActivity> screen = Robolectric.buildActivity(LivePushActivity.class,
                new Intent(app, LivePushActivity.class).putExtra("liveId", "2").putExtra("anchor_id", "3")).setup();
        LivePushActivity push = screen.get();
        assertTrue(Shop.waitFor(() -> text(push, R.id.tv_live_nickname).equals("小美主播")));
        click(push, R.id.btn_live_start);
        assertEquals("是否开播？", text(push, R.id.tv_live_dialog_text));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> text(push, R.id.btn_live_start).equals("结束")));
        // The pusher's state is read by reflection: pushing and pushUrl here, and later
        // videoQuality and previewView.
        TXLivePusher pusher = ReflectionHelpers.getField(push, "mLivePusher");
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "pushing"));
        // The push URL ends with the live id passed in the extras.
        assertEquals("rtmp://127.0.0.1/live/2", ReflectionHelpers.getField(pusher, "pushUrl"));
        click(push, R.id.btn_live_show_setting);   // 清晰度: 标清
        View setting = shadowOf(app).getLatestPopupWindow().getContentView();
        Shop.tap(setting.findViewById(R.id.btn_push_setting_definition));
        Shop.tap(setting.findViewById(R.id.btn_push_standard));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(pusher, "videoQuality"));   // the standard-definition preset
        // liveId 2 sits at index 1 of the stored lives; going live sets its status to 1, and the
        // running screen then stores heartbeats.
        JsonObject live = live(1);
        assertEquals(1, live.get("status").getAsInt());
        assertTrue(Shop.waitFor(() -> live.has("heartbeats")));
        click(push, R.id.btn_change_camera);   // the back camera: the beauty renderer is told so
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(ReflectionHelpers.getField(push, "mFURenderer"), "cameraFacing"));

        List<?> listeners = ReflectionHelpers.getField(TIMManager.getInstance(), "messageListeners");
        // Counts the IM message listeners now, so the destroy step can be shown to remove exactly
        // one.
        int heard = listeners.size();
        // onPushEvent is called directly with the camera-failure code and an empty bundle; the
        // screen shows an error dialog and stops pushing.
        push.onPushEvent(TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL, new Bundle());   // the push stops on an error
        assertTrue(text(push, R.id.tv_live_dialog_text).startsWith("打开摄像头失败"));
        assertFalse(ReflectionHelpers.<Boolean>getField(pusher, "pushing"));
        click(push, R.id.btn_live_dialog_confirm);   // and is tried again, with the camera's picture
        assertTrue(Shop.waitFor(() -> ReflectionHelpers.<Boolean>getField(pusher, "pushing")));
        assertNotNull(ReflectionHelpers.getField(pusher, "previewView"));
        assertTrue(push.findViewById(R.id.pusher_view).isShown());
        screen.pause().stop().destroy();   // leaving the screen ends the push, the preview and the room's messages
        assertFalse(ReflectionHelpers.<Boolean>getField(pusher, "pushing"));
        assertNull(ReflectionHelpers.getField(pusher, "previewView"));
        assertEquals(heard - 1, listeners.size());
    }

    /** Live 1 is on air: the push screen offers to recover it. */
    private LivePushActivity backOnAir() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // liveId 1 is already on air, so the screen opens with a recovery dialog; confirming it
        // resumes the push, and the start button changes to its end label.
        LivePushActivity push = open(LivePushActivity.class, "liveId", "1", "anchor_id", "3");
        assertTrue(Shop.waitFor(() -> text(push, R.id.tv_live_dialog_text).startsWith("当前直播间异常")));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> text(push, R.id.btn_live_start).equals("结束")));
        return push;
    }

    @Test
    public void onAirTheFanRankingListsTheLivesFans() throws Exception {
        loginAnchor();
        LivePushActivity push = backOnAir();
        ViewGroup strip = push.findViewById(R.id.ll_fensi);
        assertTrue(Shop.waitFor(() -> strip.getChildCount() == 2));   // 小明, then "more"
        Shop.tap(strip.getChildAt(1));
        RecyclerView fans = push.findViewById(R.id.rcv_fensi);
        // Tapping the second child opens the full ranking, whose rows show each fan with their
        // coins.
        assertTrue(Shop.waitFor(() -> Shop.texts(fans).contains("小明") && Shop.texts(fans).contains("120金币")));
    }

    @Test
    public void onAirAShelvedProductIsExplained() throws Exception {
        loginAnchor();
        LivePushActivity push = backOnAir();
        click(push, R.id.btn_live_pro);
        View window = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView shelf = window.findViewById(R.id.rv);
        // The shelf popup lists live 1's shelved products; teach_status 1 on its first product
        // means the explanation has started.
        assertTrue(Shop.waitFor(() -> Shop.texts(shelf).contains("纯棉T恤")));
        Shop.tap(row(shelf, 0).findViewById(R.id.btn_assistant_show_pro_start_intro));   // 开始讲解
        JsonObject tshirt = product(0, 0);
        assertTrue(Shop.waitFor(() -> tshirt.get("teach_status").getAsInt() == 1 && Shop.texts(shelf).contains("讲解结束")));
    }

    @Test
    public void productsAreAddedToALivePutOnTheShelfAndExplained() throws Exception {
        loginAnchor();
        // liveId 2 maps to live(1) in the stored lives.
        LiveAssistantActivity products = open(LiveAssistantActivity.class, "liveId", "2");
        click(products, R.id.btn_assistant_add_pro);
        // The pick intent is kept so that a result can be delivered for it later.
        Intent pick = next(LiveAssistantAddProActivity.class);
        LiveAssistantAddProActivity add = open(LiveAssistantAddProActivity.class, pick);
        click(add, R.id.btn_pro_manager_add_sure);
        // Confirming with nothing picked is refused with a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = add.findViewById(R.id.rv);
        // Two products are offered; they are tapped by child index.
        assertTrue(Shop.waitFor(() -> rows.getChildCount() == 2));
        Shop.tap(rows.getChildAt(0));
        Shop.tap(rows.getChildAt(1));
        click(add, R.id.btn_pro_manager_add_sure);
        assertTrue(Shop.waitFor(add::isFinishing));
        JsonObject live = live(1);
        assertEquals(2, live.getAsJsonArray("products").size());

        // Delivers a cancelled result for the pick; the product list then reloads and shows both
        // added products.
        shadowOf(products).receiveResult(pick, Activity.RESULT_CANCELED, null);
        RecyclerView list = products.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(Shop.texts(row(list, 1)).contains("东北大米5kg"));
        Shop.tap(row(list, 0).findViewById(R.id.btn_tv_assistant_store_show));   // 展示: onto the shelf
        JsonObject first = live.getAsJsonArray("products").get(0).getAsJsonObject();
        // is_show turns to 1 on the stored product once the show request returns.
        assertTrue(Shop.waitFor(() -> "1".equals(first.get("is_show").getAsString())));

        // The shelf tab lists only shown products, so one row remains, offering to start the
        // explanation.
        click(products, R.id.btn_assistant_pro_show);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() == 1 && Shop.texts(list).contains("开始讲解")));
        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_start_intro));
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("讲解结束")));
        assertEquals(1, first.get("teach_status").getAsInt());
    }

    @Test
    public void aFlashSalePriceAndTheSaleableCountAreSetAndAllGoOnTheShelf() throws Exception {
        loginAnchor();
        LiveAssistantActivity products = open(LiveAssistantActivity.class, "liveId", "1");
        RecyclerView list = products.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("纯棉T恤")));   // the shelf
        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_change_price));   // 开始秒杀: a price per SKU
        RecyclerView skus = products.findViewById(R.id.lv_change_pro_sku);
        assertTrue(Shop.texts(row(skus, 0)).contains("白色 M"));
        ((EditText) row(skus, 0).findViewById(R.id.et_change_price_sku_price)).setText("49");
        click(products, R.id.btn_change_pro_start);
        JsonObject tshirt = product(0, 0);
        assertTrue(Shop.waitFor(() -> tshirt.get("price_status").getAsInt() == 1 && Shop.texts(list).contains("秒杀中")));
        assertEquals("49.00", tshirt.get("price").getAsString());
        assertEquals("59.00", tshirt.get("original_price").getAsString());
        assertEquals("49.00", tshirt.getAsJsonArray("sku_list").get(0).getAsJsonObject().get("price").getAsString());

        click(products, R.id.btn_assistant_pro_store);
        assertTrue(Shop.waitFor(() -> list.getAdapter().getItemCount() == 2));
        Shop.tap(row(list, 1).findViewById(R.id.btn_tv_assistant_store_set_quantity));   // 改库存 of 东北大米5kg
        type(products, R.id.et_change_quantity, "90");
        click(products, R.id.btn_change_quantity_start);
        // The refusal toast comes with the reply, so it is polled; String.valueOf turns a missing
        // toast text into "null" instead of throwing.
        assertTrue(Shop.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("可售量不能大于总库存")));   // the server's refusal
        type(products, R.id.et_change_quantity, "50");
        click(products, R.id.btn_change_quantity_start);
        JsonObject rice = product(0, 1);
        // A value within stock is accepted and stored as saleqty.
        assertTrue(Shop.waitFor(() -> "50".equals(rice.get("saleqty").getAsString())));

        click(products, R.id.btn_assistant_show_all);   // 一键上架
        assertTrue(Shop.waitFor(() -> "1".equals(rice.get("is_show").getAsString())));
    }

    @Test
    public void aShelvedProductIsPinnedAndItsReplayRecordedThenDeleted() throws Exception {
        loginAnchor();
        LiveAssistantActivity products = open(LiveAssistantActivity.class, "liveId", "1");
        RecyclerView list = products.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("纯棉T恤")));
        JsonObject tshirt = product(0, 0);
        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_top));   // 置顶
        // Pinning sets is_top to 1, and the row shows the pinned label.
        assertTrue(Shop.waitFor(() -> "1".equals(tshirt.get("is_top").getAsString()) && Shop.texts(list).contains("置顶中")));

        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_record));   // 开始录制
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("结束录制")));
        // record_status stays 0 while recording, turns 1 once the replay is kept and -1 after
        // deletion, at which point the recordvideo list is emptied.
        assertEquals("0", tshirt.get("record_status").getAsString());
        // A second tap on the same control opens the end-recording dialog; once recorded, a third
        // tap opens the delete dialog instead.
        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_record));
        assertEquals("录制回放", text(products, R.id.tv_dialog_live_record_title));
        click(products, R.id.btn_live_record_confirm);   // 确定: end the recording
        assertTrue(Shop.waitFor(() -> "1".equals(tshirt.get("record_status").getAsString()) && Shop.texts(list).contains("已录制")));
        Shop.tap(row(list, 0).findViewById(R.id.btn_assistant_show_pro_record));
        assertEquals("删除已录制", text(products, R.id.tv_dialog_live_record_title));
        click(products, R.id.btn_live_record_reset);   // 确定: delete it
        assertTrue(Shop.waitFor(() -> "-1".equals(tshirt.get("record_status").getAsString()) && Shop.texts(list).contains("开始录制")));
        assertEquals(0, tshirt.getAsJsonArray("recordvideo").size());
    }

    /** From the live's products, the title's 更多 opens the sheet: 抽奖, 优惠券, 数据. */
    private <T extends Activity> T fromTheSheet(String liveId, int entry, Class<T> c) throws InterruptedException {
        // The assertion below checks that the chosen screen receives the same liveId the product
        // screen was opened with.
        LiveAssistantActivity products = open(LiveAssistantActivity.class, "liveId", liveId);
        click(products, R.id.webview_title_rightLin);
        click(products, entry);
        T screen = opened(c);
        assertEquals(liveId, screen.getIntent().getStringExtra("liveId"));
        return screen;
    }

    @Test
    public void aLotteryIsCreatedStartedAndEndedWithWinners() throws Exception {
        loginAnchor();
        LiveLotteryActivity lottery = fromTheSheet("1", R.id.btn_assistant_live_lottery, LiveLotteryActivity.class);
        click(lottery, R.id.bt_create);
        click(lottery, R.id.btn_lottery_create_sure);
        // Creating a draw with the name empty is refused with a toast.
        assertEquals("请填写抽奖名称", ShadowToast.getTextOfLatestToast());
        type(lottery, R.id.et_create_lottery_name, "整点福袋");
        type(lottery, R.id.et_create_lottery_count, "2");
        type(lottery, R.id.et_create_lottery_duration, "5");
        type(lottery, R.id.et_create_lottery_prize, "保温杯");
        click(lottery, R.id.btn_lottery_create_sure);
        RecyclerView list = lottery.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("整点福袋") && Shop.texts(list).contains("活动时长：5分钟")));
        // Index 1 because live 0 already holds a draw at index 0, the one the winner tests read.
        JsonObject draw = live(0).getAsJsonArray("draws").get(1).getAsJsonObject();

        Shop.tap(list.getChildAt(0).findViewById(R.id.btn_notyet_lottery_sending));   // 开始推送
        assertTrue(Shop.waitFor(() -> "1".equals(draw.get("status").getAsString())
                && !ShadowDialog.getLatestDialog().isShowing()));   // and the app has taken the reply
        // Switching to the sending tab shows the draw as being pushed; tapping its button again
        // ends the draw.
        click(lottery, R.id.btn_lottery_sending);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("推送中")));
        Shop.tap(list.getChildAt(0).findViewById(R.id.btn_notyet_lottery_sending));   // end it
        assertTrue(Shop.waitFor(() -> "抽奖已结束，共2人中奖".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", draw.get("status").getAsString());
        assertEquals(2, draw.getAsJsonArray("winners").size());   // the store's two customers

        click(lottery, R.id.webview_title_rightLin);   // 说明
        // The title's right control on the lottery screen opens the explanation screen.
        assertEquals("活动", text(opened(MsgActivity.class), R.id.tv_title));
    }

    @Test
    public void aWinnersPrizeIsShipped() throws Exception {
        loginAnchor();
        // Draw 1 of live 1 has a winner awaiting shipment; tapping its status opens the shipping
        // form.
        LiveLotteryDetailActivity winners = open(LiveLotteryDetailActivity.class, "liveId", "1", "draw_id", "1");
        RecyclerView rows = winners.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(rows).contains("待发货")));
        Shop.tap(rows.getChildAt(0).findViewById(R.id.tv_status));
        click(winners, R.id.tv_confirm);
        // Confirming without a tracking number is refused with a toast.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        type(winners, R.id.et_no, "SF1234567890");
        click(winners, R.id.tv_confirm);
        assertTrue(Shop.waitFor(() -> Shop.texts(rows).contains("SF1234567890")));
        JsonObject winner = live(0).getAsJsonArray("draws").get(0)
                .getAsJsonObject().getAsJsonArray("winners").get(0).getAsJsonObject();
        // The stored winner's status becomes 1 once the prize is shipped.
        assertEquals("1", winner.get("status").getAsString());
    }

    @Test
    public void commentDrawsListTheLivesWinners() throws Exception {
        loginAnchor();
        com.google.gson.JsonArray winners = live(0).getAsJsonArray("draws").get(0).getAsJsonObject().getAsJsonArray("winners");
        // Ten copies of the first winner, with nicknames numbered 2 to 11, give eleven winners in
        // all.
        for (int i = 2; i <= 11; i++) {   // eleven winners: a second page
            JsonObject w = winners.get(0).getAsJsonObject().deepCopy();
            w.addProperty("nickname", "观众" + i);
            winners.add(w);
        }
        DrawDetailActivity draws = route("/app/drawdetail_activity", DrawDetailActivity.class);   // the 评论抽奖 tile
        RecyclerView rows = draws.findViewById(R.id.rcv_dd);
        assertTrue(Shop.waitFor(() -> Shop.texts(rows).contains("中奖人姓名: 小明")));
        assertEquals("春季新品直播", text(draws, R.id.tv_title));
        assertTrue(Shop.texts(rows).contains("活动名称: 开播福袋") && Shop.texts(rows).contains("待发货"));
        assertEquals("活动次数: 1", text(draws, R.id.tv_activity_num));
        // The first page holds ten rows, so the eleventh row needs a second page.
        assertEquals(10, rows.getAdapter().getItemCount());
        // A one-element array serves as a counter that the lambda can change.
        int[] waits = {0};
        assertTrue(Shop.waitFor(() -> {   // swiped up to the end, the next page comes
            // Swipes on the first poll and then on every hundredth, leaving time for each load to
            // finish between swipes.
            if (waits[0]++ % 100 == 0) {
                OrderScreens.swipeUp(draws.findViewById(R.id.smart_dd));
            }
            return rows.getAdapter().getItemCount() == 11;
        }));
    }

    @Test
    public void aSessionSearchWithoutHitsEmptiesTheList() throws Exception {
        loginAnchor();
        LiveRoomSessionActivity sessions = route("/app/activity_liveroomsession", LiveRoomSessionActivity.class);
        RecyclerView rv = sessions.findViewById(R.id.rcv_cc);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        EditText input = sessions.findViewById(R.id.et_input);
        input.setText("没有这一场");
        // Enter down and up submits the search; a session title that matches nothing leaves the
        // list empty.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 0));
    }

    /** Opens the 创建 sheet of the coupon list and starts the form of that kind. */
    private LiveCouponCreatActivity newCoupon(LiveCouponActivity coupons, String kind) throws InterruptedException {
        click(coupons, R.id.webview_title_rightLin);   // 创建: a sheet with the two kinds
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The first child of the popup content holds the choices, and only a TextView child whose
        // text equals kind is tapped; if none matches, nothing starts and opened fails.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (sheet.getChildAt(i) instanceof TextView && kind.equals(((TextView) sheet.getChildAt(i)).getText().toString())) {
                Shop.tap(sheet.getChildAt(i));
            }
        }
        return opened(LiveCouponCreatActivity.class);
    }

    @Test
    public void aLiveCouponIsCreatedGrantedEditedAndEnded() throws Exception {
        loginAnchor();
        LiveCouponActivity coupons = fromTheSheet("1", R.id.btn_assistant_live_coupon, LiveCouponActivity.class);
        LiveCouponCreatActivity form = newCoupon(coupons, "直播优惠券");
        click(form, R.id.btn_create_coupon);
        assertEquals("请输入券面金额", ShadowToast.getTextOfLatestToast());
        // Typing the face amount fills in the coupon name from it, as the next check shows for 10.
        type(form, R.id.et_create_coupon_face_money, "10");
        assertEquals("10元限时优惠券", text(form, R.id.et_live_create_coupon_name));
        type(form, R.id.et_create_coupon_count, "100");
        click(form, R.id.check_iv_limit_time_livefinish);   // valid until the live ends
        click(form, R.id.btn_create_coupon);
        assertTrue(Shop.waitFor(form::isFinishing));
        JsonObject coupon = live(0).getAsJsonArray("coupons").get(0).getAsJsonObject();
        assertEquals("10元限时优惠券", coupon.get("name").getAsString());
        // A coupon valid until the live ends is stored with ctype 3 and that validity text.
        assertEquals("3", coupon.get("ctype").getAsString());
        assertEquals("直播结束前有效", coupon.get("effectivedec").getAsString());

        click(coupons, R.id.btn_live_coupon_live);
        RecyclerView list = coupons.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("10元限时优惠券")));
        Shop.tap(row(list, 0).findViewById(R.id.btn_coupon_timelimite_deliver));   // 发券
        // grant_status goes from 0 to 1 on the first tap, and to 2 on the next, when the row shows
        // ended.
        assertTrue(Shop.waitFor(() -> coupon.get("grant_status").getAsInt() == 1 && Shop.texts(list).contains("发放中")));

        Shop.tap(row(list, 0).findViewById(R.id.btn_coupon_timelimite_modify));   // 修改: the form holds the coupon
        LiveCouponCreatActivity edit = opened(LiveCouponCreatActivity.class);
        // The edit form loads the coupon, so the count is polled; changing it to 200 updates
        // total_amount, and the row then shows 0 of 200 issued.
        assertTrue(Shop.waitFor(() -> text(edit, R.id.et_create_coupon_count).equals("100")));
        assertEquals("10元限时优惠券", text(edit, R.id.et_live_create_coupon_name));
        type(edit, R.id.et_create_coupon_count, "200");
        click(edit, R.id.btn_create_coupon);
        assertTrue(Shop.waitFor(edit::isFinishing));
        assertEquals("200", coupon.get("total_amount").getAsString());
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("0/200")));

        Shop.tap(row(list, 0).findViewById(R.id.btn_coupon_timelimite_deliver));   // 发放中: end it
        assertTrue(Shop.waitFor(() -> coupon.get("grant_status").getAsInt() == 2 && Shop.texts(list).contains("已结束")));
    }

    @Test
    public void aFollowCouponIsCreatedAndEnabled() throws Exception {
        loginAnchor();
        LiveCouponActivity coupons = open(LiveCouponActivity.class, "liveId", "1");
        LiveCouponCreatActivity form = newCoupon(coupons, "关注优惠券");
        type(form, R.id.et_create_coupon_face_money, "5");
        type(form, R.id.et_live_create_coupon_name, "关注有礼");
        type(form, R.id.et_create_coupon_count, "50");
        click(form, R.id.btn_create_coupon);
        // A follow coupon also needs a validity in days; 7 days is shown back on its row.
        assertEquals("请输入券有效时间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_coupon_create_limite_time_subscribe, "7");
        click(form, R.id.btn_create_coupon);
        assertTrue(Shop.waitFor(form::isFinishing));
        JsonObject coupon = live(0).getAsJsonArray("coupons").get(0).getAsJsonObject();
        // Follow coupons are stored with ctype 1.
        assertEquals("1", coupon.get("ctype").getAsString());

        RecyclerView list = coupons.findViewById(R.id.rv);   // the follow coupons' tab
        assertTrue(Shop.waitFor(() -> Shop.texts(list).contains("关注有礼") && Shop.texts(list).contains("领取后7天内有效")));
        Shop.tap(row(list, 0).findViewById(R.id.btn_coupon_subscribe_deliver));   // 启用
        assertTrue(Shop.waitFor(() -> coupon.get("is_grounding").getAsInt() == 1 && Shop.texts(list).contains("启用中")));
    }

    @Test
    public void endingALiveShowsItsSummaryAndData() throws Exception {
        loginAnchor();
        LivePushActivity push = backOnAir();
        // On air, the start button ends the live after confirmation; the summary view then
        // appears, and live 0's status becomes 2.
        click(push, R.id.btn_live_start);
        assertEquals("是否结束直播？", text(push, R.id.tv_live_dialog_text));
        click(push, R.id.btn_live_dialog_confirm);
        assertTrue(Shop.waitFor(() -> push.findViewById(R.id.cl_view_finishlive).isShown()));
        assertTrue(text(push, R.id.tv_live_time).startsWith("直播时长 "));
        assertEquals(2, live(0).get("status").getAsInt());

        click(push, R.id.tv_bt_zhibo_detail);
        // The data screen, opened from the summary, shows the live's title.
        LiveDataActivity data = opened(LiveDataActivity.class);
        assertTrue(Shop.waitFor(() -> texts(data).contains("直播标题: 春季新品直播")));
    }

    @Test
    public void theHistoryListsEndedLivesAndOpensTheirData() throws Exception {
        loginAnchor();
        LiveHistoryActivity history = route("/app/activity_livehistory", LiveHistoryActivity.class);   // the 历史直播 tile
        RecyclerView rv = history.findViewById(R.id.rv);
        // Only ended lives are listed: a single row, whose tap starts the data screen for liveId
        // 3.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1));
        assertTrue(Shop.texts(row(rv, 0)).contains("年货节直播") && Shop.texts(row(rv, 0)).contains("已结束"));
        Shop.tap(row(rv, 0));
        assertEquals("3", next(LiveDataActivity.class).getStringExtra("liveId"));
    }

    @Test
    public void theAnchorChangesTheNickname() throws Exception {
        loginAnchor();
        LiveUserCenterActivity center = open(LiveUserCenterActivity.class);
        assertTrue(Shop.waitFor(() -> text(center, R.id.tv_host_nickname).equals("小美主播")));
        click(center, R.id.btn_host_change_name);
        View window = shadowOf(app).getLatestPopupWindow().getContentView();
        EditText name = window.findViewById(R.id.et_modify_content);
        // An empty nickname is refused; a new one updates both the header and the account on the
        // server.
        name.setText("");
        Shop.tap(window.findViewById(R.id.btn_modify_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("美美主播");
        Shop.tap(window.findViewById(R.id.btn_modify_save));
        assertTrue(Shop.waitFor(() -> text(center, R.id.tv_host_nickname).equals("美美主播")));
        assertEquals("美美主播", server.account("13800000003").get("nickname").getAsString());
    }

    /** The anchor's centre, loaded (its 粉丝团 entry shows once the account is known). */
    private LiveUserCenterActivity anchorCenter() throws InterruptedException {
        LiveUserCenterActivity center = route("/app/activity_liveusercenter", LiveUserCenterActivity.class);   // the 主播中心 tile
        assertTrue(Shop.waitFor(() -> text(center, R.id.tv_host_nickname).equals("小美主播")));
        return center;
    }

    @Test
    public void theAnchorRenamesAFanLevel() throws Exception {
        loginAnchor();
        click(anchorCenter(), R.id.ll_fensi);   // 粉丝团
        FensiNickSettingActivity levels = opened(FensiNickSettingActivity.class);
        ViewGroup rows = levels.findViewById(R.id.ll_fensinick);
        // The anchor has three fan levels, and the second is renamed: an empty name is refused,
        // then saving closes the screen and changes the stored level_name.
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

    @Test
    public void anAssistantsRoleIsChangedAndTheAssistantUnbound() throws Exception {
        loginAnchor();
        click(anchorCenter(), R.id.btn_host_go_assistant);   // 我的助手
        LiveAssistantListActivity assistants = opened(LiveAssistantListActivity.class);
        RecyclerView rv = assistants.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> Shop.texts(rv).contains("小美助理") && Shop.texts(rv).contains("管理员")));
        // Tapping the role opens a dialog list; picking its first item sets
        // anchor_assistant_adrole to 0.
        Shop.tap(row(rv, 0).findViewById(R.id.tv_asstype));
        ListView roles = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        roles.performItemClick(roles.getChildAt(0), 0, 0);   // 普通员工
        JsonObject assistant = server.account("13800000004");
        assertTrue(Shop.waitFor(() -> "0".equals(assistant.get("anchor_assistant_adrole").getAsString()) && Shop.texts(rv).contains("普通员工")));

        Shop.tap(row(rv, 0).findViewById(R.id.tv_cancel));   // 取消授权
        assertTrue(Shop.waitFor(() -> assistants.findViewById(R.id.ll_empty_view).isShown()));
        // Removing the authorisation clears the assistant's store_id and leaves the list empty.
        assertEquals("", assistant.get("store_id").getAsString());
    }

    private static ListView findList(View v) {
        // Searches depth-first for the first ListView in child order, and returns null if there is
        // none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void theProductLibraryListsSearchesAndAddsToTheAnchorsGoods() throws Exception {
        loginAnchor();
        click(anchorCenter(), R.id.btn_host_go_plat_pro);   // 直播商品库
        LiveProductPlatStoreActivity library = opened(LiveProductPlatStoreActivity.class);
        RecyclerView rv = library.findViewById(R.id.rv);
        // The library holds three products before the search, and searching narrows them to one.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        type(library, R.id.et_search, "大米");
        click(library, R.id.btn_plat_pro_search);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 && Shop.texts(rv).contains("五常大米10kg")));
        Shop.tap(row(rv, 0));
        // Selecting a row puts the selection count into the confirm button's text.
        assertEquals("确定（1）", text(library, R.id.btn_plat_pro_add_pro));
        click(library, R.id.btn_plat_pro_add_pro);
        assertTrue(Shop.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // The added product's id is stored as a string in the anchor's anchor_products array, and
        // the added row leaves the list.
        assertEquals("[\"103\"]", server.account("13800000003").get("anchor_products").toString());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void anAssistantSeesTheAnchorItServes() throws Exception {
        login("13800000004");
        AssAnchorActivity anchor = route("/app/activity_associatedanchor", AssAnchorActivity.class);   // the 关联主播 tile
        RecyclerView rv = anchor.findViewById(R.id.rcv);
        assertTrue(Shop.waitFor(() -> Shop.texts(rv).contains("小美主播") && Shop.texts(rv).contains("13800000003")));
    }

    private Intent next(Class<?> c) throws InterruptedException {
        // Fails with the screen's simple name if it was not started; otherwise the intent is taken
        // off the queue.
        assertTrue(c.getSimpleName() + " not started", starts(c));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the control as a finger does (ButterKnife drops a click until the previous one is handled: Shop.tap lets the looper run). */
    private static void click(Activity a, int id) {
        Shop.tap(a.findViewById(id));
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling only requests a layout: idling the main looper runs it, and measuring and
        // laying out at the view's current size places the row. findViewByPosition then returns
        // that row, or null if it is still not laid out.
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
        // Indexes into the stored lives array; liveId 1 is index 0 and liveId 2 is index 1.
        return server.data().getAsJsonArray("lives").get(index).getAsJsonObject();
    }

    /** The stored product of a live, by their places in the seed. */
    private JsonObject product(int live, int index) {
        return live(live).getAsJsonArray("products").get(index).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        // Throws if the view is missing or is not a TextView, unlike the null-returning text
        // helper in the home tests.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
