/*
 * Binds the nine view fields of LiveAssistantProRvAdap.AssistantStoreHolder to views under a row's
 * root, and nulls them in unbind. The constructor runs when ButterKnife.bind is called from the
 * holder's constructor, which finds this class by the holder's class name. The fields are
 * therefore set as soon as the holder exists, before onBindViewHolder uses them.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveAssistantProRvAdap$AssistantStoreHolder_ViewBinding implements Unbinder {

    private LiveAssistantProRvAdap.AssistantStoreHolder target;

    /**
     * findRequiredViewAsType throws IllegalStateException with the quoted field name if an id is
     * missing or the view is not the requested class; the three button fields only need to be a
     * TextView or a subclass of it.
     */
    public LiveAssistantProRvAdap$AssistantStoreHolder_ViewBinding(LiveAssistantProRvAdap.AssistantStoreHolder target, View source) {
        this.target = target;

        target.ivAssistantStoreProImg = Utils.findRequiredViewAsType(source, R.id.iv_assistant_store_pro_img, "field 'ivAssistantStoreProImg'", ImageView.class);
        target.tv_assistant_store_pro_sort = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_pro_sort, "field 'tv_assistant_store_pro_sort'", TextView.class);
        target.tvAssistantStoreProName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_pro_name, "field 'tvAssistantStoreProName'", TextView.class);
        target.tvAssistantStoreProPrice = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_pro_price, "field 'tvAssistantStoreProPrice'", TextView.class);
        target.tvAssistantStoreProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_pro_price_old, "field 'tvAssistantStoreProPriceOld'", TextView.class);
        target.tvAssistantStoreProQuantity = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_pro_quantity, "field 'tvAssistantStoreProQuantity'", TextView.class);
        target.btnTvAssistantStoreShow = Utils.findRequiredViewAsType(source, R.id.btn_tv_assistant_store_show, "field 'btnTvAssistantStoreShow'", TextView.class);
        target.btnTvAssistantStoreSetPrice = Utils.findRequiredViewAsType(source, R.id.btn_tv_assistant_store_set_price, "field 'btnTvAssistantStoreSetPrice'", TextView.class);
        target.btnTvAssistantStoreSetQuantity = Utils.findRequiredViewAsType(source, R.id.btn_tv_assistant_store_set_quantity, "field 'btnTvAssistantStoreSetQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is cleared before the fields, so a second unbind
        // throws "Bindings already cleared."
        LiveAssistantProRvAdap.AssistantStoreHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder keeps no view
        // references through these fields after unbind.
        target.ivAssistantStoreProImg = null;
        target.tv_assistant_store_pro_sort = null;
        target.tvAssistantStoreProName = null;
        target.tvAssistantStoreProPrice = null;
        target.tvAssistantStoreProPriceOld = null;
        target.tvAssistantStoreProQuantity = null;
        target.btnTvAssistantStoreShow = null;
        target.btnTvAssistantStoreSetPrice = null;
        target.btnTvAssistantStoreSetQuantity = null;
    }
}
