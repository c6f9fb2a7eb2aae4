/*
 * Binds each anchor entry to a row. The avatar is loaded with Glide into a circular image, with a
 * placeholder shown until it loads, and the nickname and phone are set as text. The "" +
 * concatenation turns a null value into the text "null". An exception while binding is printed,
 * leaving that row only partly filled.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AssAnchorAdapter extends BaseQuickAdapter<AssAnchorBean, BaseViewHolder> {
    public AssAnchorAdapter(int layoutResId, List<AssAnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssAnchorBean itemData) {
        try {
            CircleImageView img_icon = helper.getView(R.id.img_icon);
            Glide.with(getContext()).load(itemData.getAvatar()).placeholder(R.drawable.shopmanager_pig).into(img_icon);
            helper.setText(R.id.tv_name, "" + itemData.getNickname());
            helper.setText(R.id.tv_account, "" + itemData.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
