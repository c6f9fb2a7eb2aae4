/*
 * Submits a withdrawal application through the shared RetrofitClient API. It sends Constant's
 * ticket and store id, followed by the nine arguments in their declared order, without the "app"
 * tag. Its Observable yields a WithdrawalBean directly, rather than one wrapped in BaseObjectBean.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;
import com.android.liqiang365seller.newhomepage.contract.WithdrawalContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class WithdrawalModel implements WithdrawalContract.Model {
    @Override
    public Observable<WithdrawalBean> applyWithdrawal(int wholesale_id, int type, String apply_amount,
                                                      int source, String m2_type, String bank_id, String opening_bank,
                                                      String bank_card, String bank_card_user) {
        // apply_amount is sent as the string given, with no parsing or range check here.
        return RetrofitClient.getInstance().getApi().applyWithdrawal(Constant.ticket,
                Constant.store_id, wholesale_id, type, apply_amount, source, m2_type, bank_id, opening_bank, bank_card,
                bank_card_user);
    }
}
