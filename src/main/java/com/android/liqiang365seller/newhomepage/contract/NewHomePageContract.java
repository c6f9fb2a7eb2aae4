/*
 * Both requests take a single String type and return an RxJava Observable of a BaseObjectBean, and
 * the View gets the inner bean. The names do not pair up one to one: getStoreMessage yields a
 * StoreMessageBean, which onGetStoreSelect takes, while getphysicalStore pairs with
 * onGetphysicalStore.
 */
package com.android.liqiang365seller.newhomepage.contract;

import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.newhomepage.base.BaseView;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.StoreMessageBean;

import io.reactivex.rxjava3.core.Observable;

    /**
     * Home page contract: physical store details and the store message, each asked by type.
     * PhysicalStoreManagerMsgVo comes from the entity package, not newhomepage.bean.
     */
    public interface NewHomePageContract {
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String errMessage);
        void onGetphysicalStore(PhysicalStoreManagerMsgVo bean);
        void onGetStoreSelect(StoreMessageBean bean);
    }

    interface Model{
        Observable<BaseObjectBean<PhysicalStoreManagerMsgVo>> getphysicalStore(String type);
        /**
         * HostStoreBean wraps the same StoreMessageBean in its own envelope class, which is not a
         * BaseObjectBean.
         */
        Observable<BaseObjectBean<StoreMessageBean>> getStoreMessage(String type);
    }

    interface Presenter{
        void getphysicalStore(String type);
        void getStoreMessage(String type);
    }
}
