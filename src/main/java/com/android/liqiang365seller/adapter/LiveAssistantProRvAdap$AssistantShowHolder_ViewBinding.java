/*
 * Binds the view fields of LiveAssistantProRvAdap.AssistantShowHolder to the views under a row's
 * root. The constructor looks up all seventeen views by id and writes them into the holder, and
 * unbind writes null back into the same fields. ButterKnife.bind, called from the holder's
 * constructor, finds this class through the holder's class name. The fields are therefore filled
 * before that constructor reads the start-intro button's background and text colors.
 */
package com.android.liqiang365seller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;

public class LiveAssistantProRvAdap$AssistantShowHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private LiveAssistantProRvAdap.AssistantShowHolder target;

    /**
     * Every lookup searches source by id and throws IllegalStateException naming the quoted field
     * if the view is absent or not of the requested class. The row layout must therefore contain
     * all seventeen ids with compatible view types.
     */
    public LiveAssistantProRvAdap$AssistantShowHolder_ViewBinding(LiveAssistantProRvAdap.AssistantShowHolder target, View source) {
        this.target = target;

        target.ivAssistantShowProImg = Utils.findRequiredViewAsType(source, R.id.iv_assistant_show_pro_img, "field 'ivAssistantShowProImg'", ImageView.class);
        target.tvAssistantShowProSort = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_sort, "field 'tvAssistantShowProSort'", TextView.class);
        target.tvAssistantShowProStatus = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_status, "field 'tvAssistantShowProStatus'", TextView.class);
        target.tvAssistantShowProName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_name, "field 'tvAssistantShowProName'", TextView.class);
        target.tvAssistantShowProIntroTag = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_intro_tag, "field 'tvAssistantShowProIntroTag'", TextView.class);
        target.tvAssistantShowProPrice = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_price, "field 'tvAssistantShowProPrice'", TextView.class);
        target.tvAssistantShowProPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_price_old, "field 'tvAssistantShowProPriceOld'", TextView.class);
        target.tvAssistantShowProQuantity = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_quantity, "field 'tvAssistantShowProQuantity'", TextView.class);
        target.tvAssistantShowProCanSale = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_can_sale, "field 'tvAssistantShowProCanSale'", TextView.class);
        // The button fields are bound as TextView, so the layout may use a TextView or any
        // subclass of it, such as Button, for them.
        target.btnAssistantShowProChangePrice = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_change_price, "field 'btnAssistantShowProChangePrice'", TextView.class);
        target.btnAssistantShowProChangeCanSale = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_change_can_sale, "field 'btnAssistantShowProChangeCanSale'", TextView.class);
        target.btnAssistantShowProStartIntro = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_start_intro, "field 'btnAssistantShowProStartIntro'", TextView.class);
        target.btn_assistant_show_pro_record = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_record, "field 'btn_assistant_show_pro_record'", TextView.class);
        target.btn_assistant_show_pro_top = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_top, "field 'btn_assistant_show_pro_top'", TextView.class);
        target.btn_assistant_show_pro_hide = Utils.findRequiredViewAsType(source, R.id.btn_assistant_show_pro_hide, "field 'btn_assistant_show_pro_hide'", TextView.class);
        target.iv_assistant_show_pro_tag_record = Utils.findRequiredViewAsType(source, R.id.iv_assistant_show_pro_tag_record, "field 'iv_assistant_show_pro_tag_record'", ImageView.class);
        target.tv_assistant_show_pro_record_tag = Utils.findRequiredViewAsType(source, R.id.tv_assistant_show_pro_record_tag, "field 'tv_assistant_show_pro_record_tag'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the holder's fields are nulled, so
        // once unbind has run, every later call throws.
        LiveAssistantProRvAdap.AssistantShowHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the holder's view fields read as null, so any code that touches them after
        // unbind fails with a NullPointerException.
        target.ivAssistantShowProImg = null;
        target.tvAssistantShowProSort = null;
        target.tvAssistantShowProStatus = null;
        target.tvAssistantShowProName = null;
        target.tvAssistantShowProIntroTag = null;
        target.tvAssistantShowProPrice = null;
        target.tvAssistantShowProPriceOld = null;
        target.tvAssistantShowProQuantity = null;
        target.tvAssistantShowProCanSale = null;
        target.btnAssistantShowProChangePrice = null;
        target.btnAssistantShowProChangeCanSale = null;
        target.btnAssistantShowProStartIntro = null;
        target.btn_assistant_show_pro_record = null;
        target.btn_assistant_show_pro_top = null;
        target.btn_assistant_show_pro_hide = null;
        target.iv_assistant_show_pro_tag_record = null;
        target.tv_assistant_show_pro_record_tag = null;
    }
}
