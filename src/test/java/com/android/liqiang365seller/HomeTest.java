package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page, the store list and the screens that host the rest. */
public class HomeTest extends AppTest {

    /** Launches the activity the app has just started (the next queued intent). */
    private <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        assertTrue(starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void merchantPicksAStoreAndSeesItsHome() throws Exception {
        loginAs("13800000001", "123456");
        ShopListActivity list = launch(ShopListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_in).performClick();
        NewHomePageActivity home = launch(NewHomePageActivity.class);
        TextView title = home.findViewById(R.id.tv_tittle_home);
        assertTrue(Shop.waitFor(() -> "立强优选社区店".equals(title.getText().toString())));
        System.out.println(Shop.texts(home.getWindow().getDecorView()));
    }
}
