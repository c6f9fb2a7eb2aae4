package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;
import com.android.liqiang365seller.newhomepage.contract.FxjjContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Reads and updates FX pricing for one product SKU. Both calls are scoped by Constant's ticket and
 * store id and tagged "app".
 */
public class FxjjModel implements FxjjContract.Model {
    @Override
    public Observable<BaseObjectBean> setFXPrice(String skuId, String prodId, String fxCityOne,
                                                 String fxPriceOne, String fxCityTwo, String fxPriceTwo,
                                                 String fxCityThree) {
        // The parameters are all strings forwarded in signature order. Swapping two of them still
        // compiles, so keep the order matched.
        return RetrofitClient.getInstance().getApi().setFXPrice(Constant.ticket, Constant.store_id,
                "app", skuId, prodId, fxCityOne, fxPriceOne, fxCityTwo, fxPriceTwo, fxCityThree);
    }

    @Override
    public Observable<BaseObjectBean<FxProductModel>> getFXProductInfo(String skuId, String prodId) {
        return RetrofitClient.getInstance().getApi().getFXProductInfo(Constant.ticket,
                Constant.store_id, "app", skuId, prodId);
    }
}
