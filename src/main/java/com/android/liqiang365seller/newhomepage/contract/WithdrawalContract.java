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

    /**
     * This returns WithdrawalBean directly, with no BaseObjectBean envelope around it.
     */
    interface Model{
        /**
         * Nine arguments in a fixed order that the Presenter repeats. bank_id is an int here but a
         * String in BankUserBean.
         */
        Observable<WithdrawalBean> applyWithdrawal(int pay_account, int take_method, String amount, int bank_id, String opening_bank,
                                                                            String bank_card, String bank_card_user, String bank_name, String wholesale_id);
    }

    interface Presenter{
        void applyWithdrawal(int pay_account, int take_method, String amount, int bank_id, String opening_bank,
                             String bank_card, String bank_card_user, String bank_name, String wholesale_id);
    }
}
