package com.android.liqiang365seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.OrderDetailActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the order and write-off tests share: the staff login, opening screens, reading and typing, dialogs, the stored orders. */
abstract class OrderScreens extends AppTest {

    /** Logs in as the staff of store 1; with one physical store the home tile sets it and opens the screen. */
    protected void login() throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        Constant.physical_id = "1";
    }

    /** Staff login, its home page, a tile: with one physical store the tile opens its screen itself. */
    protected void tile(String name) throws Exception {
        loginAs("13800000002", "123456");
        RecyclerView rv = launch(NewHomePageActivity.class).findViewById(R.id.rcv_home);
        assertTrue(Shop.waitFor(() -> {
            layout(rv);
            return click(rv, name);
        }));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Launches the activity the app has just started. */
    protected <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        assertTrue(starts(screen));
        return open(screen, shadowOf(app).getNextStartedActivity());
    }

    protected OrderDetailActivity detail(String orderId) throws Exception {
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order_id", orderId));
        assertTrue(Shop.waitFor(() -> text(a, R.id.tv_orderNo).length() > 0));
        return a;
    }

    /** The row of the one unpaid order, on the list's 待付款 tab. */
    protected View unpaidRow() throws Exception {
        OrderManageActivity a = open(OrderManageActivity.class, new Intent(app, OrderManageActivity.class));
        Shop.tap(a.findViewById(R.id.tv_orderTab01));
        RecyclerView list = a.findViewById(R.id.order_tab01_recyclerview);
        assertTrue(Shop.waitFor(() -> "20240301100001\n".equals(orderNos(list))));
        for (int i = 0; ; i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_orderId) != null) {
                return list.getChildAt(i);
            }
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Object root, int id, String s) {
        ((EditText) (root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((Activity) root).findViewById(id))).setText(s);
    }

    protected static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * Swipes the list up until it holds this many rows (less its refresh header and loading footer). Between swipes it
     * waits 2 s for the page, as a user does: the list asks 1 s after a swipe and ends its loading state before the
     * reply, so a swipe in between would ask for the page after it too.
     */
    protected static boolean swipesTo(RecyclerView list, int rows) throws InterruptedException {
        int[] waits = {0};
        return Shop.waitFor(() -> {
            if (list.getAdapter().getItemCount() - 2 == rows) {
                return true;
            }
            if (waits[0]++ % 100 == 0) {
                swipeUp(list);
            }
            return false;
        });
    }

    /** A finger drags the list up by most of its height and lets go. */
    static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from * (8 - i) / 8, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 9 * 16, MotionEvent.ACTION_UP, x, 0, 0));
    }

    /** The order numbers a list shows, one a line. */
    protected static String orderNos(RecyclerView list) {
        layout(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tv_orderId);
            if (no != null) {
                sb.append(no.getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** Taps the shown view with exactly this text (or its clickable parent) inside root. */
    protected static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            Shop.tap(v);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected static Dialog dialog() throws InterruptedException {
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first entry of the wheel picker in the dialog just shown and saves. */
    protected static void pickFirst() throws InterruptedException {
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null   // the picker, not a progress dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null));
        Dialog d = ShadowDialog.getLatestDialog();
        View wheel = d.findViewById(R.id.pickerView);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Shop.tap(d.findViewById(R.id.tv_save));
    }

    protected static boolean toasted(String text) throws InterruptedException {
        return Shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected JsonObject order(String id) {
        return server.data().getAsJsonArray("orders").get(Integer.parseInt(id) - 1).getAsJsonObject();
    }
}
