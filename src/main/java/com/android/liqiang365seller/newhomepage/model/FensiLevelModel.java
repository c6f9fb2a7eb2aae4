/*
 * Reads and saves the store's fan level list through the shared RetrofitClient API. Both calls
 * read Constant's ticket and store id each time and add the fixed "app" tag, and saveLevel sends
 * its string after those three.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FensiLevelBean;
import com.android.liqiang365seller.newhomepage.contract.FensiNickContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class FensiLevelModel implements FensiNickContract.Model {
    @Override
    public Observable<BaseObjectBean<FensiLevelBean>> getFansLevelList() {
        // The list request takes no caller input, so the store is chosen only by
        // Constant.store_id.
        return RetrofitClient.getInstance().getApi().getFansLevelList(Constant.ticket, Constant.store_id, "app");
    }

    /**
     * level_arr goes to the server exactly as given; nothing here parses or checks it.
     */
    @Override
    public Observable<BaseObjectBean> saveLevel(String level_arr) {
        return RetrofitClient.getInstance().getApi().saveLevel(Constant.ticket, Constant.store_id, "app", level_arr);
    }
}
