package com.android.liqiang365seller;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.liqiang365seller.activity.ShopInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Store settings, account, messages and info screens. */
public class StoreSettingsTest extends AppTest {

    @Test
    public void smoke() throws Exception {
        loginAs("13800000002", "123456");
        ShopInformationActivity info = Robolectric.buildActivity(ShopInformationActivity.class).setup().get();
        Shop.waitFor(() -> false);
        System.out.println(Shop.texts(info.getWindow().getDecorView()));
    }
}
