/*
 * Two requests with matching Model and Presenter methods: getFansLevelList yields
 * BaseObjectBean<FensiLevelBean>, and View.onGetFansLevelList takes the bare FensiLevelBean, while
 * saveLevel yields a raw BaseObjectBean that the View takes whole.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FensiLevelBean;

import io.reactivex.rxjava3.core.Observable;

public interface FensiNickContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetFansLevelList(FensiLevelBean bean);
        void onSaveLevel(BaseObjectBean bean);
    }

    interface Model{
        Observable<BaseObjectBean<FensiLevelBean>> getFansLevelList();
        /**
         * level_arr travels as one String, and no format is checked at this level.
         */
        Observable<BaseObjectBean> saveLevel(String level_arr);
    }

    interface Presenter{
        void getFansLevelList();
        void saveLevel(String level_arr);
    }
}
