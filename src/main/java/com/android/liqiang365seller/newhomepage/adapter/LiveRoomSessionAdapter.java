/*
 * Binds each session entry to a row showing its title, one count line and a radio button. The
 * constructor's key only picks which count is shown: any non-null key shows the draw count, and
 * null shows the order count. The radio button mirrors the item's select flag.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import android.widget.RadioButton;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LiveRoomSessionAdapter extends BaseQuickAdapter<AnchorLiveBean.ListBean, BaseViewHolder> {
    private String key;

    public LiveRoomSessionAdapter(int layoutResId, List<AnchorLiveBean.ListBean> data, String key) {
        super(layoutResId, data);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorLiveBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());

        // Only null versus non-null matters here; the key's value is never read.
        if (key != null) {
            helper.setText(R.id.tv_message, "活动次数: " + item.getDraw_num());
        } else {
            helper.setText(R.id.tv_message, "合计订单: " + item.getOrdercount() + "");
        }

        RadioButton radioButton = helper.getView(R.id.radiobutton);
        // Only a select value of exactly 1 checks the button. The explicit unchecked branch
        // matters because a recycled holder keeps the previous row's checked state.
        if (item.getSelect() == 1) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

    }

}
