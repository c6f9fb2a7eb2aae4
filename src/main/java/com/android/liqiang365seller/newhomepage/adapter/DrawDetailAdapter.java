/*
 * Binds one prize-draw record per row. A live-room header section is shown only for records
 * flagged as a group head. Activity and prize fields are always set. The four address fields and
 * the logistics number are shown only when present. A status button's style, label and a tip are
 * chosen from prizestatus, status and whether an address exists.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DrawDetailAdapter extends BaseQuickAdapter<DrawDetailBean.ListBean, BaseViewHolder> {
    public DrawDetailAdapter(int layoutResId, List<DrawDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawDetailBean.ListBean listBean) {
        try {
            //直播间名称
            helper.setGone(R.id.cl_top, listBean.getIs_draw_head().endsWith("0"));
            helper.setGone(R.id.view_line, listBean.getIs_draw_head().endsWith("0"));
            helper.setText(R.id.tv_room_name, listBean.getLive_name());
            helper.setText(R.id.tv_activity_name, "活动名称: " + listBean.getName());
            helper.setText(R.id.tv_draw_name, "活动奖品: " + listBean.getDraw_name());
            helper.setText(R.id.tv_draw_code, "兑奖码: " + listBean.getCode());
            helper.setText(R.id.tv_man, "参与人数: " + listBean.getAdd_draw_num());
            helper.setText(R.id.tv_luck_man, "中奖人数: " + listBean.getWin_draw_num());

            helper.setText(R.id.tv_name, "中奖人姓名: " + listBean.getNickname());
            helper.setText(R.id.tv_time, getContext().getString(R.string.msg_zjsj) + ": " + listBean.getAdd_time_str());
            //地址
            if (listBean.getLxname() != null && !listBean.getLxname().isEmpty()) {
                helper.setText(R.id.tv_address_name, getContext().getString(R.string.msg_shname) + ": " + listBean.getLxname());
                helper.setGone(R.id.tv_address_name, false);
            } else {
                helper.setGone(R.id.tv_address_name, true);
            }

            if (listBean.getPhone() != null && !listBean.getPhone().isEmpty()) {
                helper.setText(R.id.tv_address_phone, getContext().getString(R.string.msg_shphone) + ": " + listBean.getPhone());
                helper.setGone(R.id.tv_address_phone, false);
            } else {
                helper.setGone(R.id.tv_address_phone, true);
            }

            if (listBean.getAddress() != null && !listBean.getAddress().isEmpty()) {
                helper.setText(R.id.tv_address, getContext().getString(R.string.msg_address) + ": " + listBean.getAddress());
                helper.setGone(R.id.tv_address, false);
            } else {
                helper.setGone(R.id.tv_address, true);
            }

            if (listBean.getPostal_code() != null && !listBean.getPostal_code().isEmpty()) {
                helper.setText(R.id.tv_address_code, getContext().getString(R.string.msg_address_code) + ": " + listBean.getPostal_code());
                helper.setGone(R.id.tv_address_code, false);
            } else {
                helper.setGone(R.id.tv_address_code, true);
            }

            // Both logistics views are hidden first. Only the first express entry is checked, and
            // they are shown only when its exp_no is non-empty.
            helper.setGone(R.id.tv_wuliu, true);
            helper.setGone(R.id.tv_wuliu_copy, true);
            //物流
            List<DrawDetailBean.ListBean.ExpressInfoBean> express_info = listBean.getExpress_info();
            if (express_info != null && express_info.size() > 0) {
                DrawDetailBean.ListBean.ExpressInfoBean expressInfoBean = express_info.get(0);
                if (expressInfoBean.getExp_no() != null && !expressInfoBean.getExp_no().isEmpty()) {
                    helper.setGone(R.id.tv_wuliu, false);
                    helper.setGone(R.id.tv_wuliu_copy, false);
                    helper.setText(R.id.tv_wuliu, getContext().getString(R.string.msg_wuliu_code) + ": " + expressInfoBean.getExp_no());
                }
            }


            //状态环境
            if (listBean.getPrizestatus() == 1) {
                helper.setBackgroundResource(R.id.bt_status, R.drawable.circle30_yes);
                helper.setTextColor(R.id.bt_status, getContext().getColor(R.color.main_color));
                //未发送 已发送
                switch (listBean.getStatus()) {
                    case "0":
                        helper.setText(R.id.bt_status, R.string.msg_daifahuo);
                        break;
                    case "1":
                        helper.setText(R.id.bt_status, R.string.msg_alrefashuo);
                        break;
                }

                //有地址
                if (listBean.getAddress() != null && !listBean.getAddress().isEmpty()) {
                    helper.setGone(R.id.tv_tip, true);
                } else {
                    helper.setBackgroundResource(R.id.bt_status, R.drawable.circle30_no);
                    helper.setTextColor(R.id.bt_status, getContext().getColor(R.color.line_color));
                    helper.setText(R.id.bt_status, R.string.msg_daifahuo);

                    helper.setGone(R.id.tv_tip, false);
                }


            } else {//未中奖
                // Any prizestatus other than 1 gives the grey style and the msg_shixiao label,
                // with the tip hidden.
                helper.setBackgroundResource(R.id.bt_status, R.drawable.circle30_no);
                helper.setTextColor(R.id.bt_status, getContext().getColor(R.color.line_color));
                helper.setText(R.id.bt_status, R.string.msg_shixiao);
                helper.setGone(R.id.tv_tip, true);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
