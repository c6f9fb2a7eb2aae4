/*
 * Loads a product's distribution pricing for an anchor and saves new pricing. Each is one call on
 * the shared RetrofitClient API, prefixed with Constant's ticket, store id and "app".
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;
import com.android.liqiang365seller.newhomepage.contract.FxjjContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class FxjjModel implements FxjjContract.Model {
    @Override
    public Observable<BaseObjectBean> setFXPrice(String product_id, String unified_setting, String add_price,
                                                 String original_price, String setting_wholesale_fx, String original_unified_setting,
                                                 String price_data) {
        // All seven arguments go through as strings in the order declared here, with no parsing or
        // checks, so the caller must format the prices and flags.
        return RetrofitClient.getInstance().getApi().setFXPrice(Constant.ticket, Constant.store_id,
                "app", product_id, unified_setting, add_price, original_price, setting_wholesale_fx, original_unified_setting, price_data);
    }

    @Override
    public Observable<BaseObjectBean<FxProductModel>> getFXProductInfo(String anchor_id, String product_id) {
        // anchor_id comes before product_id, the same order as in this method.
        return RetrofitClient.getInstance().getApi().getFXProductInfo(Constant.ticket,
                Constant.store_id, "app", anchor_id, product_id);
    }
}
