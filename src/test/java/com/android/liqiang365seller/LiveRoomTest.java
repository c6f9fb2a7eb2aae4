/*
 * A single Robolectric test reaches the live-order screen through its ARouter path as the anchor
 * account, then checks the header totals and the order rows. The route only queues an intent, so
 * the test builds the activity from that intent to pass the live_id and live_name extras through.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.newhomepage.activity.LiveRoomDDActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The orders placed in a live, as the seeded anchor (13800000003): live 1 holds orders 2 and 3. */
public class LiveRoomTest extends AppTest {

    @Test
    public void theRoomOrdersListTheLivesOrders() throws Exception {
        loginAs("13800000003", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        // as LiveDataActivity opens it from the live's order figures
        ARouter.getInstance().build("/app/activity_liveroomdd").withString("live_id", "1").withString("live_name", "春季新品直播").navigation();
        assertTrue(starts(LiveRoomDDActivity.class));
        Intent intent = shadowOf(app).getNextStartedActivity();
        LiveRoomDDActivity room = Robolectric.buildActivity(LiveRoomDDActivity.class, intent).setup().get();
        RecyclerView rv = room.findViewById(R.id.rcv_dd);
        // Two orders belong to live 1; the header shows their count and the summed amount and
        // earnings.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        assertEquals("春季新品直播", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("订单总数: 2", ((TextView) room.findViewById(R.id.tv_dd_total)).getText().toString());
        assertEquals("总金额: 217.80   总收益: 217.80", ((TextView) room.findViewById(R.id.tv_dd_msg)).getText().toString());
        // An exact 1080 by 1920 layout makes the RecyclerView bind its rows, so Shop.texts can
        // read both order numbers.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        String rows = Shop.texts(rv);
        assertTrue(rows, rows.contains("订单号: 20240301100002") && rows.contains("订单号: 20240302100003"));
    }
}
