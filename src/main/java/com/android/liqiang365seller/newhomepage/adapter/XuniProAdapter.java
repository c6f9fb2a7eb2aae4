/*
 * Binds each code entry of a card to a row with two labelled text lines, one for the card number
 * and one for its password.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XuniProAdapter extends BaseQuickAdapter<HXCardBean.CodeListBean, BaseViewHolder> {
    public int type = 1;

    public XuniProAdapter(int layoutResId, List<HXCardBean.CodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HXCardBean.CodeListBean item) {
        // Values are concatenated as they are, so a null field shows as the text null.
        helper.setText(R.id.tv_card_no, "卡号: "+item.getCard_no());
        helper.setText(R.id.tv_card_key, "密码: "+item.getCard_pwd());
    }
}
