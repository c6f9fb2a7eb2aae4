/*
 * Loads the store's bond bill pages, filtered by type and a time range, and its withdrawal info
 * for one wholesale id, through the shared RetrofitClient API. Unlike the calls that add an "app"
 * tag, both of these send only Constant's ticket and store id before their own values.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;
import com.android.liqiang365seller.newhomepage.contract.StoreEarningsContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class StoreEarningModel implements StoreEarningsContract.Model {
    @Override
    public Observable<BaseObjectBean<BondBillBean>> getbondBill(int type, int page,
                                                                String startTime, String endTime) {
        // Here type and page go before the time range, matching this method's own order.
        return RetrofitClient.getInstance().getApi().getBondBill(Constant.ticket, Constant.store_id, type,
                page, startTime, endTime);
    }

    @Override
    public Observable<BaseObjectBean<WithdrawalInfoBean>> getWithdrawalInfo(String wholesale_id) {
        // wholesale_id is a String here, while WithdrawalModel passes it as an int.
        return RetrofitClient.getInstance().getApi().getWithdrawalInfo(Constant.ticket, Constant.store_id,
                wholesale_id);
    }
}
