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
        /**
         * Receives the raw envelope, since the price save has no typed payload.
         */
        void onSetFXPrice(BaseObjectBean bean);
    }

    interface Model{
        Observable<BaseObjectBean<FxProductModel>> getFXProductInfo(String product_id,String store_id);
        /**
         * Sends two level and price pairs plus a remark, all as Strings. The Presenter repeats
         * this exact parameter order, and the two must stay aligned.
         */
        Observable<BaseObjectBean> setFXPrice(String product_id, String store_id, String distribution_level1,String price1,String distribution_level2,String price2,String remark);
    }

    interface Presenter{
        void getFXProductInfo(String product_id,String store_id);
        void setFXPrice(String product_id, String store_id, String distribution_level1,String price1,String distribution_level2,String price2,String remark);
    }
}
