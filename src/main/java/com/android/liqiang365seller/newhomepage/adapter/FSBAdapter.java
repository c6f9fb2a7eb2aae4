/*
 * Binds each fan-ranking row. The rank comes from the row position, followed by the nickname and
 * the coin total, abbreviated at 10000 and above. The avatar is loaded with Glide, a level badge
 * is found by drawable name, and the level name is set as text.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import android.content.pm.ApplicationInfo;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.FSBBean;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的粉丝榜
 */
public class FSBAdapter extends BaseQuickAdapter<FSBBean.ErrMsgBean.ListBean, BaseViewHolder> {
    public FSBAdapter(int layoutResId, List<FSBBean.ErrMsgBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FSBBean.ErrMsgBean.ListBean itemData) {
        try {
            // The position is zero-based, so the first row shows rank 1.
            helper.setText(R.id.tv_id, "" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_name, "" + itemData.getNickname());
            String coins = "";
            // Totals below 10000 are shown as given. Otherwise they are divided by 10000 and shown
            // with two decimals and a "W " suffix, for example "123456" gives 12.3456 and then
            // "12.35W ". A null or non-numeric total throws NumberFormatException, and the catch
            // leaves the rest of the row unset.
            if (Long.parseLong(itemData.getCoin_total()) < 10000) {
                coins = itemData.getCoin_total();
            } else {
                long aLong = Long.parseLong(itemData.getCoin_total());
                double v1 = aLong / 10000.0;
                coins = String.format("%.2f", v1) + "W ";
            }


            helper.setText(R.id.tv_coins, "" + coins + getContext().getString(R.string.msg_coin));
            CircularImage imageView = helper.getView(R.id.img_icon);
            Glide.with(getContext()).load(itemData.getAvatar()).placeholder(R.mipmap.icon).into(imageView);
            //等级背景
            ApplicationInfo applicationInfo = getContext().getApplicationInfo();
            // Looks up a drawable named "degree_bg" followed by the level, for example level 3
            // gives "degree_bg3". getIdentifier returns 0 when no such drawable exists, and
            // setBackgroundResource(0) then removes the badge background.
            int resId = getContext().getResources().getIdentifier("degree_bg" + itemData.getLevel(), "drawable", applicationInfo.packageName);
            // The level name is set only when it is non-empty; otherwise the text is cleared.
            if (itemData.getLevel_name() != null && !itemData.getLevel_name().isEmpty()) {
                helper.setText(R.id.tv_fensi_comming, "" + itemData.getLevel_name());
            } else {
                helper.setText(R.id.tv_fensi_comming, "");
            }

            helper.setBackgroundResource(R.id.iv_fensi_comming, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
