/*
 * Two requests whose Model and Presenter parameter lists are identical. getFXProductInfo yields
 * BaseObjectBean<FxProductModel>, and View.onGetFXProductInfo takes the bare FxProductModel.
 * setFXPrice yields a raw BaseObjectBean that View.onSetFXPrice takes whole, so only err_code and
 * an untyped err_msg are reachable from it without a cast.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FxProductModel;

import io.reactivex.rxjava3.core.Observable;

public interface FxjjContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetFXProductInfo(FxProductModel fxProductModel);
        void onSetFXPrice(BaseObjectBean bean);
    }

    interface Model{
        /**
         * Both arguments are Strings, so swapping anchor_id and product_id still compiles; the
         * order has to match the Presenter's by hand.
         */
        Observable<BaseObjectBean<FxProductModel>> getFXProductInfo(String anchor_id,String product_id);
        /**
         * All seven values are Strings. The Presenter repeats this exact parameter order, and the
         * two must stay aligned.
         */
        Observable<BaseObjectBean> setFXPrice(String product_id, String unified_setting, String add_price,String original_price,String setting_wholesale_fx,String original_unified_setting,String price_data);
    }

    interface Presenter{
        void getFXProductInfo(String anchor_id,String product_id);
        void setFXPrice(String product_id, String unified_setting, String add_price,String original_price,String setting_wholesale_fx,String original_unified_setting,String price_data);
    }
}
