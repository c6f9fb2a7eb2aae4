/*
 * Submits a withdrawal application: the Model returns an RxJava Observable of WithdrawalBean
 * directly, not wrapped in BaseObjectBean, and View.onApplyWithdrawal takes that same type.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;

import io.reactivex.rxjava3.core.Observable;

public interface WithdrawalContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onApplyWithdrawal(WithdrawalBean bean);
    }

    interface Model{
        /**
         * Nine arguments in a fixed order that the Presenter repeats.
         */
        Observable<WithdrawalBean> applyWithdrawal(int wholesale_id, int type, String apply_amount, int source, String m2_type,
                                                                            String bank_id, String opening_bank, String bank_card, String bank_card_user);
    }

    interface Presenter{
        void applyWithdrawal(int wholesale_id, int type, String apply_amount, int source, String m2_type,
                             String bank_id, String opening_bank, String bank_card, String bank_card_user);
    }
}
