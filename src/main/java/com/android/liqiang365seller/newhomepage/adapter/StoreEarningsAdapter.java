/*
 * Shows earnings records in one of two modes chosen by type. Mode 2 shows the real amount, the
 * apply time, a payout channel and a visible status. Any other value shows the settled amount, the
 * date and the completed-order count, and hides the status.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StoreEarningsAdapter extends BaseQuickAdapter<BondBillBean.ListBean, BaseViewHolder> {
    public int type = 1;


    public StoreEarningsAdapter(int layoutResId, List<BondBillBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BondBillBean.ListBean item) {
        if (type == 2) {
            helper.setText(R.id.tv_money_item_store_earnings, "¥" + item.getReal_amount());
            helper.setText(R.id.tv_date_item_store_earnings, "" + item.getApply_time());
            // Only the exact string "1" counts as a WeChat payout, and every other value is shown
            // as a bank card. A null type throws here.
            if(item.getType().equals("1")){
                helper.setText(R.id.tv_complete_item_store_earnings, "微信打款");
            }else {
                helper.setText(R.id.tv_complete_item_store_earnings, "银行卡: "+item.getBank_card());
            }

            helper.setVisible(R.id.tv_status_item_store_earnings, true);
            helper.setText(R.id.tv_status_item_store_earnings, "" + item.getStatus_text());
        } else {
            helper.setText(R.id.tv_money_item_store_earnings, "¥" + item.getSettled_amount());
            helper.setText(R.id.tv_date_item_store_earnings, "" + item.getDate());
            helper.setText(R.id.tv_complete_item_store_earnings, "当日完成订单数 " + item.getComplate_num());
            helper.setVisible(R.id.tv_status_item_store_earnings, false);
        }


    }
    /**
     * Only changes the field, so rows already on screen keep their old mode until they are bound
     * again.
     */
    public void setDataType(int type){
        this.type = type;
    }
}
