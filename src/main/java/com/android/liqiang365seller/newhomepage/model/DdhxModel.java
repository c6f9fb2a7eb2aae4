/*
 * Fetches the merchant permission data for the current store through the shared RetrofitClient
 * API. It reads Constant's ticket and store id at call time and adds the fixed "app" tag, so a
 * change to those fields applies to the next call.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.MerPermissionBean;
import com.android.liqiang365seller.newhomepage.contract.DdhxContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class DdhxModel implements DdhxContract.Model {
    @Override
    public Observable<BaseObjectBean<MerPermissionBean>> getMerPermission() {
        return RetrofitClient.getInstance().getApi().getMerPermission(Constant.ticket, Constant.store_id, "app");
    }
}
