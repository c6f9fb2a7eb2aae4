/*
 * Serves bond bills and withdrawal info: each Model method returns an Observable of a
 * BaseObjectBean, the Presenter repeats its parameters, and the View takes the inner BondBillBean
 * or WithdrawalInfoBean.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;

import io.reactivex.rxjava3.core.Observable;

public interface StoreEarningsContract {
    interface View extends BaseView{
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(String errMessage);

        void onGetbondBill(BondBillBean bean);

        void onGetWithdrawalInfo(WithdrawalInfoBean info);
    }

    interface Model{
        /**
         * type and page are ints, while start_time and end_time are Strings whose format is not
         * checked here.
         */
        Observable<BaseObjectBean<BondBillBean>> getbondBill(int type,int page,String start_time,String end_time);

        /**
         * wholesale_id is a String here but an int in WithdrawalContract.applyWithdrawal.
         */
        Observable<BaseObjectBean<WithdrawalInfoBean>> getWithdrawalInfo(String wholesale_id);
    }

    interface Presenter{
        void getbondBill(int type,int page,String start_time,String end_time);

        void getWithdrawalInfo(String wholesale_id);
    }
}
