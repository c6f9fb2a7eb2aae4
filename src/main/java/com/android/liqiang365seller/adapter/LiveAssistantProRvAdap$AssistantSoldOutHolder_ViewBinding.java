/*
 * Binds the five view fields of LiveAssistantProRvAdap.AssistantSoldOutHolder to views found by id
 * under a row's root, and clears them again in unbind. ButterKnife.bind in that holder's
 * constructor locates this class by the holder's class name.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveAssistantProRvAdap$AssistantSoldOutHolder_ViewBinding implements Unbinder {

    private LiveAssistantProRvAdap.AssistantSoldOutHolder target;

    /**
     * Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
     * from source or the view has another type, so the sold-out row layout must provide all five
     * ids.
     */
    public LiveAssistantProRvAdap$AssistantSoldOutHolder_ViewBinding(LiveAssistantProRvAdap.AssistantSoldOutHolder target, View source) {
        this.target = target;

        target.ivAssistantOutProImg = Utils.findRequiredViewAsType(source, R.id.iv_assistant_out_pro_img, "field 'ivAssistantOutProImg'", ImageView.class);
        target.tvAssistantOutProName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_out_pro_name, "field 'tvAssistantOutProName'", TextView.class);
        target.tvAssistantOutProPrice = Utils.findRequiredViewAsType(source, R.id.tv_assistant_out_pro_price, "field 'tvAssistantOutProPrice'", TextView.class);
        target.tvAssistantOutProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_assistant_out_pro_price_old, "field 'tvAssistantOutProPriceOld'", TextView.class);
        target.btn_tv_assistant_soldout_set_quantity = Utils.findRequiredViewAsType(source, R.id.btn_tv_assistant_soldout_set_quantity, "field 'btn_tv_assistant_soldout_set_quantity'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        LiveAssistantProRvAdap.AssistantSoldOutHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAssistantOutProImg = null;
        target.tvAssistantOutProName = null;
        target.tvAssistantOutProPrice = null;
        target.tvAssistantOutProPriceOld = null;
        target.btn_tv_assistant_soldout_set_quantity = null;
    }
}
