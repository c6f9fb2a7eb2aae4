/*
 * Binds each live-room order to a row. The product image is loaded as a bitmap with a placeholder.
 * The row shows the name, the total, the postage and item count, the room name, the paid time
 * formatted by TimeUtils, the recipient with phone, the order number, and a status label looked up
 * from the status code.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import android.widget.ImageView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 直播间订单
 */
public class LiveRoomDDAdapter extends BaseQuickAdapter<AnchorLiveOrderBean.ListBean, BaseViewHolder> {
    public LiveRoomDDAdapter(int layoutResId, List<AnchorLiveOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorLiveOrderBean.ListBean itemData) {
        try {
            ImageView imageView = helper.getView(R.id.iv_icon_dd_item);
            Glide.with(getContext()).load(itemData.getImage())
                    .asBitmap()
                    .placeholder(R.drawable.shopmanager_pig)
                    .into(imageView);

            helper.setText(R.id.tv_name_dd_item, "" + itemData.getName());
            helper.setText(R.id.tv_total_dd_item, "合计: \u00A5" + itemData.getPay_money());
            //还有件数
            helper.setText(R.id.tv_msg_dd_item, "含运费: \u00A5" + itemData.getPostage() + " 共" + itemData.getPro_num() + "件");
            //房间号
            helper.setText(R.id.tv_liveid_dd_item, "直播间: " + itemData.getLivename());
            helper.setText(R.id.tv_date_dd_item, "下单时间: " + TimeUtils.timeStamp2Date(itemData.getPaid_time(), null));
            helper.setText(R.id.tv_getman_dd_item, "收件人: " + itemData.getAddress_user() + "(" + itemData.getAddress_tel() + ")");
            helper.setText(R.id.tv_getman_dd_no, "订单号: " + itemData.getOrder_no());

            //订单状态
            String status = "";
            // Codes outside 2, 3, 4, 6 and 7 leave the status blank. A null status also leaves
            // it blank.
            switch (itemData.getStatus() == null ? "" : itemData.getStatus()) {
                case "2":
                    status = "未发货";
                    break;
                case "3":
                    status = "已发货";
                    break;
                case "4":
                    status = "已完成";
                    break;
                case "6":
                    status = "退款中";
                    break;
                case "7":
                    status = "确认收货";
                    break;
            }

            helper.setText(R.id.tv_getman_dd_status, "订单状态: " + status);

        } catch (Exception e) {
            // When binding fails partway, the status line is still reset to the bare label, so it
            // does not keep the text a reused row showed before.
            e.printStackTrace();
            helper.setText(R.id.tv_getman_dd_status, "订单状态: ");
        }

    }
}
