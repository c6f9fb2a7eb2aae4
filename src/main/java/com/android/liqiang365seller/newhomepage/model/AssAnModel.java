/*
 * Fetches the anchor info for the current store. It sends Constant's ticket and store id, read at
 * call time, together with the fixed "app" tag, and takes no values from the caller.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.contract.AssAnContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class AssAnModel implements AssAnContract.Model {
    @Override
    public Observable<BaseObjectBean<AssAnchorBean>> getAnchorInfo() {
        return RetrofitClient.getInstance().getApi().getAnchorInfo(Constant.ticket, Constant.store_id, "app");
    }
}
