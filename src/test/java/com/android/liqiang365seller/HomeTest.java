/*
 * Robolectric tests for the seller app's entry screens: the store list, the tiled home page, the
 * user centre, the physical-store pickers and the older tab screen. Robolectric only records
 * started activities, so the private helpers log in, take the next queued intent and build the
 * activity it names. Tests clear or consume queued intents so that each starts check sees only the
 * intent just produced. RecyclerViews and grids are laid out by hand so their rows exist as views
 * before they are tapped. Some checks read static Constant fields and the in-memory server data
 * directly.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.CouponActivity;
import com.android.liqiang365seller.activity.HexiaoActivity;
import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.activity.PhysicalStoreListActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.activity.ShopManagerActivity;
import com.android.liqiang365seller.activity.SplashActivity;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.activity.WebViewActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.activity.StoreEarningsActivity;
import com.android.liqiang365seller.newhomepage.activity.UserCenterActivity;
import com.android.liqiang365seller.newhomepage.model.HomePageItemModel;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.service.LoadUrlService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import shopserver.ShopData;

/** The home page, the store list and the screens that host the rest. */
public class HomeTest extends AppTest {

    /** Launches the activity the app has just started (the next queued intent). */
    private <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        // Fails unless the app queued an intent for this screen; getNextStartedActivity then takes
        // that intent off the queue, so the next call sees a later one.
        assertTrue(starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Lays the list out tall enough that every row has a view. */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // measure(0, 0) passes UNSPECIFIED specs; the explicit 1000 by 6000 layout decides which
        // rows get view holders, and findViewHolderForAdapterPosition returns null for any row
        // outside it.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        return rv;
    }

    /** Merchant login, the store list, the store at that row, its home page once its menu is up. */
    private NewHomePageActivity merchantHome(int row) throws Exception {
        loginAs("13800000001", "123456");
        ShopListActivity list = launch(ShopListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The merchant account has two stores; the caller's row index picks one, and tapping that
        // row's enter button starts the home page.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        Shop.tap(laidOut(list, R.id.rv).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bt_in));
        NewHomePageActivity home = launch(NewHomePageActivity.class);
        // Waits for the tile menu before returning, because tile looks tiles up in the adapter's
        // data.
        assertTrue(Shop.waitFor(() -> laidOut(home, R.id.rcv_home).getAdapter().getItemCount() > 0));
        return home;
    }

    /** Taps the home tile with that name and returns what it started. */
    private Intent tile(NewHomePageActivity home, String name) throws InterruptedException {
        RecyclerView rv = laidOut(home, R.id.rcv_home);
        // Matches tiles by the model's name in the adapter data rather than by visible text, then
        // taps the name view of the row at the same position.
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((HomePageItemModel) items.get(i)).getName())) {
                Shop.tap(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name_item_home));   // its name
                // peek waits without consuming the intent; getNextStartedActivity then takes it,
                // so the next tile call waits for a fresh intent instead of seeing this one.
                assertTrue(name, Shop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
                return shadowOf(app).getNextStartedActivity();
            }
        }
        // Reached only when no tile in the adapter data carries that name.
        throw new AssertionError("no tile " + name);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // Returns null when the activity has no view with that id, rather than throwing.
        return v == null ? null : v.getText().toString();
    }

    private String opens(NewHomePageActivity home, String name) throws InterruptedException {
        return target(tile(home, name));
    }

    private static String target(Intent i) {
        // Explicit intents give their class name, and implicit ones give action and data joined by
        // a space; for example, a dial intent yields android.intent.action.DIAL followed by its
        // tel: URI.
        return i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }

    @Test
    public void merchantPicksAStoreAndSeesItsHome() throws Exception {
        NewHomePageActivity home = merchantHome(1);
        // Row 1 is the second store; its name and the account label fill the header, and the
        // store-switch link is visible for a merchant.
        assertEquals("立强优选社区店", text(home, R.id.tv_tittle_home));
        assertEquals("账号: 13800000001", text(home, R.id.tv_username_home));
        assertTrue(home.findViewById(R.id.tv_switch_home).isShown());
    }

    @Test
    public void eachMerchantTileOpensItsScreen() throws Exception {
        NewHomePageActivity home = merchantHome(0);
        // merchantHome(0) picks the first store here; the checks below rely on its tiles and on
        // its name in the user-centre extra.
        assertEquals(ProductManageActivity.class.getName(), opens(home, "商品管理"));
        assertEquals(ShopManagerActivity.class.getName(), opens(home, "店铺管理"));
        assertEquals(CouponActivity.class.getName(), opens(home, "优惠券"));
        assertEquals(RewardActivity.class.getName(), opens(home, "满减券"));
        assertEquals(PresentActivity.class.getName(), opens(home, "赠品"));
        assertEquals(StoreEarningsActivity.class.getName(), opens(home, "店铺收益"));
        Intent user = tile(home, "个人中心");
        assertEquals(UserCenterActivity.class.getName(), target(user));
        assertEquals("立强优选旗舰店", user.getStringExtra("sto_name"));
        // The contact and feedback tiles start implicit intents, so target returns their action
        // and data, not a class.
        assertEquals("android.intent.action.DIAL tel:4008001234", opens(home, "联系我们"));
        assertTrue(opens(home, "意见反馈").endsWith("uin=800012345"));
        String[] storeTiles = {"订单管理", "订单核销", "零售收银"};   // store 1 has two physical stores: pick one first
        // Each store tile opens the picker with its own type, following the array order: 0 for
        // orders, 1 for write-off, 2 for the till.
        for (int type = 0; type < 3; type++) {
            Intent pick = tile(home, storeTiles[type]);
            assertEquals(PhysicalStoreSelectActivity.class.getName(), target(pick));
            assertEquals(type, pick.getIntExtra(PhysicalStoreSelectActivity.TYPE, -1));
        }
    }

    /** The view showing exactly that text, or null. */
    private static View find(View v, String text) {
        // Searches depth-first, checking a view before its children, and returns the first exact
        // text match in child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The loop condition also stops at once for leaf views, which are not ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the grid tile showing that label, once it is shown with a size. */
    private static void tapTile(GridView grid, String label) {
        View tile = find(grid, label);
        // A tile the grid has not yet placed has zero size; requiring visibility and size keeps
        // the click off a view that is not really on screen.
        assertTrue(label, tile != null && tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
        // Climbs from the label to the grid's direct child, which is the cell view the adapter
        // supplied.
        while (tile.getParent() != grid) {
            tile = (View) tile.getParent();
        }
        // GridView children cover only the visible positions, so the adapter position is the first
        // visible position plus the child index; for example, first visible 0 and child 3 give
        // position 3.
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(tile);
        // performItemClick runs the grid's item listener, as a real tap on the cell would.
        grid.performItemClick(tile, position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void logOutFromTheUserCentreThenSplashStaysAtLogin() throws Exception {
        NewHomePageActivity home = merchantHome(0);
        // Builds the user centre from the intent the tile produced, so that intent's extras reach
        // the screen.
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, tile(home, "个人中心")).setup().get();
        // Read by reflection because the field is private.
        Field stoName = UserCenterActivity.class.getDeclaredField("sto_name");   // injected by ARouter
        stoName.setAccessible(true);
        assertEquals("立强优选旗舰店", stoName.get(centre));
        assertTrue(Shop.waitFor(() -> "13800000001".equals(text(centre, R.id.tv_personalPhone))));
        assertEquals("立强优选旗舰店", text(centre, R.id.fragment_more_store_name));
        Shop.tap(centre.findViewById(R.id.title_more_right));
        // Confirms the logout dialog by finding its button by text.
        Shop.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(starts(LoginActivity.class));
        // Logout clears the account's ticket on the server to an empty string.
        assertEquals("", server.account("13800000001").get("ticket").getAsString());
        // Clears the queue so that the starts check after the splash sees only what the splash
        // started.
        shadowOf(app).clearNextStartedActivities();
        SharedPreferenceUtil.put(app, "agreement", true);   // the agreement was accepted on the first run
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(starts(LoginActivity.class));
    }

    @Test
    public void pushSwitchIsStoredForTheStore() throws Exception {
        loginAs("13800000001", "123456");
        // Sets the static store id directly, because this screen is built without going through
        // the store list.
        Constant.store_id = "1";
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        JsonObject store = server.data().getAsJsonArray("stores").get(0).getAsJsonObject();
        assertTrue(Shop.waitFor(() -> "0".equals(ShopData.str(store, "jpush_open"))));   // as the screen found it
        // Tapping the toggle flips the stored flag from 0 to 1.
        Shop.tap(centre.findViewById(R.id.tb_tuisongxiaoxi));
        assertTrue(Shop.waitFor(() -> "1".equals(ShopData.str(store, "jpush_open"))));
    }

    @Test
    public void staffGoesStraightHomeAndIntoItsPhysicalStore() throws Exception {
        loginAs("13800000002", "123456");
        // The staff account skips the store list and lands on the home page at once.
        NewHomePageActivity home = launch(NewHomePageActivity.class);
        assertTrue(Shop.waitFor(() -> laidOut(home, R.id.rcv_home).getAdapter().getItemCount() > 0));
        assertEquals("立强优选旗舰店", text(home, R.id.tv_tittle_home));
        assertFalse(home.findViewById(R.id.tv_switch_home).isShown());
        // With a single physical store, the order tile skips the picker and records that store's
        // id in Constant.physical_id.
        assertEquals(OrderManageActivity.class.getName(), opens(home, "订单管理"));   // its one physical store
        assertEquals("1", Constant.physical_id);
    }

    @Test
    public void aPickedPhysicalStoreOpensItsOrders() throws Exception {
        loginAs("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities();
        Constant.store_id = "1";
        PhysicalStoreSelectActivity pick = Robolectric.buildActivity(PhysicalStoreSelectActivity.class,
                new Intent(app, PhysicalStoreSelectActivity.class).putExtra(PhysicalStoreSelectActivity.TYPE, 0)).setup().get();
        RecyclerView rv = pick.findViewById(R.id.XRecyclerView_storemanager);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2 + 2));   // with the refresh header and footer
        Shop.tap(pick.findViewById(R.id.title_main_search));   // nothing typed
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Position 0 is the refresh header, so adapter position 2 is the second store; tapping it
        // sets physical_id to 2, opens orders and finishes the picker.
        View row = laidOut(pick, R.id.XRecyclerView_storemanager).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("南京路门店", ((TextView) row.findViewById(R.id.tv_storeName)).getText().toString());
        Shop.tap(row);
        assertTrue(starts(OrderManageActivity.class));
        assertEquals("2", Constant.physical_id);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void staffPhysicalStoreListOpensItsMainScreen() throws Exception {
        loginAs("13800000002", "123456");
        shadowOf(app).clearNextStartedActivities();
        PhysicalStoreListActivity list = Robolectric.buildActivity(PhysicalStoreListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.XRecyclerView_storemanager);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2));   // only its own store
        // Position 1 is the only store, just after the header.
        Shop.tap(laidOut(list, R.id.XRecyclerView_storemanager).findViewHolderForAdapterPosition(1).itemView);
        LoadUrlService session = Robolectric.buildService(LoadUrlService.class).create().get();   // what binding it gives
        // Robolectric hands this binder to any bindService call for that component, so the main
        // screen's connection receives a real service binding.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoadUrlService.class), session.onBind(null));
        MainYgActivity main = launch(MainYgActivity.class);
        assertEquals("人民路门店", text(main, R.id.tv_shopName));
        GridView grid = main.findViewById(R.id.gv_shopManager);
        assertTrue(Shop.waitFor(() -> grid.getAdapter().getCount() == 5));   // 切换门店 + its four rights
        // Each tile tap is followed by clearing the queue, so the second starts check sees only
        // the write-off intent.
        tapTile(grid, "订单管理");
        assertTrue(starts(OrderManageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        tapTile(grid, "订单核销");
        assertTrue(starts(HexiaoActivity.class));
    }

    @Test
    public void homeSwitchesStoreLogsOutAndOpensTheAgreements() throws Exception {
        NewHomePageActivity home = merchantHome(1);
        // The tap is repeated inside the poll, because taps made before the agreements load start
        // nothing; the poll ends at the first queued intent.
        assertTrue(Shop.waitFor(() -> {
            Shop.tap(home.findViewById(R.id.tv_personal_rule2));   // once the agreements have loaded
            return shadowOf(app).peekNextStartedActivity() != null;
        }));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals("隐私政策", web.getStringExtra("TITLE"));
        Shop.waitFor(() -> true);   // a later tap (ButterKnife drops taps within one frame)
        // Switching store starts the store list and finishes home; a freshly built home page then
        // logs out, which starts login and finishes that page too.
        Shop.tap(home.findViewById(R.id.tv_switch_home));
        assertTrue(starts(ShopListActivity.class));
        assertTrue(home.isFinishing());
        shadowOf(app).clearNextStartedActivities();
        NewHomePageActivity again = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        Shop.tap(again.findViewById(R.id.tv_tuichu_home));
        assertTrue(starts(LoginActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void tabScreenShowsTheStoreFiguresIncomeAndProfile() throws Exception {
        loginAs("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities();
        // Gson's JsonParser parses leniently, so the unquoted keys and single quotes are accepted;
        // add_time is in seconds, the current time in milliseconds divided by 1000.
        JsonObject order = JsonParser.parseString("{order_id: '99', store_id: '1', status: '2', total: '120.00', add_time: '"
                + System.currentTimeMillis() / 1000 + "'}").getAsJsonObject();   // an order paid today
        // Appends while holding the data object's monitor, the same object other code can
        // synchronize on.
        synchronized (server.data()) {
            server.data().getAsJsonArray("orders").add(order);
        }
        StoresVo shop = new StoresVo();
        shop.setStore_id("1");
        shop.setName("立强优选旗舰店");
        // The store arrives in the shop extra, and the header shows its name with a suffix.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("shop", shop)).setup().get();
        assertEquals("立强优选旗舰店的店铺", text(main, R.id.tv_shopName));
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, Constant.screenWidth);   // the lines' width
        // The order paid today feeds both figures: income shows its 120.00 total, and the
        // seven-day order count is expected to be 1.
        assertTrue(Shop.waitFor(() -> "120.00".equals(text(main, R.id.tv_lastMonthIncome))));
        assertEquals("1", text(main, R.id.tv_shopSevendayOrder));
        // The third tab shows the total income and the fourth the account's nickname; both come
        // from requests, so both are polled.
        Shop.tap(main.findViewById(R.id.activity_main_bottom_03));
        assertTrue(Shop.waitFor(() -> "120.00".equals(text(main, R.id.tv_zsr))));
        Shop.tap(main.findViewById(R.id.activity_main_bottom_04));
        assertTrue(Shop.waitFor(() -> "王老板".equals(text(main, R.id.tv_personalNickname))));
        Shop.tap(main.findViewById(R.id.activity_main_bottom_02));   // the till's stores, searched by name
        RecyclerView stores = main.findViewById(R.id.XRecyclerView_storemanager);
        assertTrue(Shop.waitFor(() -> Shop.texts(stores).contains("人民路门店") && Shop.texts(stores).contains("南京路门店")));
        ((EditText) main.findViewById(R.id.title_main_editText)).setText("南京");
        Shop.tap(main.findViewById(R.id.title_main_search));
        assertTrue(Shop.waitFor(() -> !Shop.texts(stores).contains("人民路门店")));
        assertTrue(Shop.texts(stores).contains("南京路门店"));
    }

    @Test
    public void tabScreenOpensTheIncomeAndTheWriteOff() throws Exception {
        loginAs("13800000002", "123456");
        shadowOf(app).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();   // as the till opens it
        // The income panel passes the logged-in store's id in the storeId extra.
        Shop.tap(main.findViewById(R.id.rl_shopIncome));
        assertTrue(starts(StoreIncomeActivity.class));
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("storeId"));
        tapTile(main.findViewById(R.id.gv_shopManager), "订单核销");
        assertTrue(starts(HexiaoActivity.class));
        // Drops the write-off intent so that the next starts check sees the product-add screen.
        shadowOf(app).getNextStartedActivity();
        Shop.tap(main.findViewById(R.id.add_img));   // no store in the intent: the logged-in one
        assertTrue(starts(ProductAddActivity.class));
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("store_id"));
    }
}
