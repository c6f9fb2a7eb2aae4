package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalBean;
import com.android.liqiang365seller.newhomepage.contract.WithdrawalContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Submits a withdrawal. Identity and bank fields go out as given, and nothing here checks them.
 * The response is a WithdrawalBean, not a BaseObjectBean, and no "app" tag is sent.
 */
public class WithdrawalModel implements WithdrawalContract.Model {
    @Override
    public Observable<WithdrawalBean> applyWithdrawal(int type, int flag, String drawMoney,
                                                      int subject, String phone, String name, String idcard,
                                                      String bankStr, String bankCard) {
        return RetrofitClient.getInstance().getApi().applyWithdrawal(Constant.ticket,
                Constant.store_id, type, flag, drawMoney, subject, phone, name, idcard, bankStr,
                bankCard);
    }
}
