/*
 * getWriteOffInfo looks a code up, and its Model result, BaseObjectBean<HXCardBean>, reaches the
 * View as the bare HXCardBean. confirmWriteOff's Model result is a ComfirmWriteOffBean with no
 * BaseObjectBean envelope, the same type that View.onConfirmWriteOff takes.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.ComfirmWriteOffBean;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;

import io.reactivex.rxjava3.core.Observable;

public interface XuniProContract {
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(String errMessage);

        void onGetWriteOffInfo(HXCardBean bean);

        void onConfirmWriteOff(ComfirmWriteOffBean bean);
    }

    interface Presenter{
        void getWriteOffInfo(String code);

        /**
         * Only the confirm step takes physical_id. The lookup uses the code alone.
         */
        void confirmWriteOff(String physical_id, String card_no_arr);
    }

    interface Model{
        Observable<BaseObjectBean<HXCardBean>> getWriteOffInfo(String code);

        /**
         * card_no_arr is a single String, and nothing here checks its format.
         */
        Observable<ComfirmWriteOffBean> confirmWriteOff(String physical_id, String card_no_arr);
    }
}
