package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.LiveManagerActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Live selling, as the seeded anchor (13800000003, store 1): lives, push, products, coupons, lotteries. */
public class LiveTest extends AppTest {

    /** Logs in as the anchor, who goes straight to the home page. */
    private void loginAnchor() throws InterruptedException {
        loginAs("13800000003", "123456");
        assertTrue(starts(NewHomePageActivity.class));
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static String texts(Activity a) {
        return Shop.texts(a.getWindow().getDecorView());
    }

    @Test
    public void liveManagerListsTheAnchorsComingLives() throws Exception {
        loginAnchor();
        LiveManagerActivity manager = open(LiveManagerActivity.class, new Intent(app, LiveManagerActivity.class));
        RecyclerView rv = manager.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        Shop.waitFor(() -> texts(manager).contains("周末特惠直播"));
        String shown = texts(manager);
        assertTrue(shown, shown.contains("预告开播") && shown.contains("春季新品直播") && shown.contains("周末特惠直播"));
    }
}
