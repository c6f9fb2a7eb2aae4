package com.android.liqiang365seller.newhomepage.model;

import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.StoreMessageBean;
import com.android.liqiang365seller.newhomepage.contract.NewHomePageContract;
import com.android.liqiang365seller.newhomepage.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads home page figures for the store and for its physical store, both for the given type. Unlike
 * most models here, it sends no "app" tag.
 */
public class NewHomePageModel implements NewHomePageContract.Model {
    @Override
    public Observable<BaseObjectBean<StoreMessageBean>> getStoreMessage(String type) {
        return RetrofitClient.getInstance().getApi().getStoreMessage(Constant.ticket, Constant.store_id, type);
    }

    @Override
    public Observable<BaseObjectBean<PhysicalStoreManagerMsgVo>> getphysicalStore(String type) {
        return RetrofitClient.getInstance().getApi().getphysicalStore(Constant.ticket, Constant.store_id, type);
    }
}
