/*
 * Renders a mixed list of section titles and menu entries for the home page. The constructor
 * registers one layout per view type, and convert dispatches on the holder's view type. Menu rows
 * go through setIcon, which picks a drawable by the entry's display name. Because the name is also
 * the icon key, changing an entry's text needs a matching case there or its icon is not set.
 */
package com.android.liqiang365seller.newhomepage.adapter;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.model.HomePageItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewHomePGAdapter extends BaseMultiItemQuickAdapter<HomePageItemModel, BaseViewHolder> {


    /**
     * The raw List goes straight to the base adapter, and each element's item type selects one of
     * the two layouts registered below.
     */
    public NewHomePGAdapter(List data) {
        super(data);
        // 0: section title, 1: menu item
        addItemType(0, R.layout.item_title_newhome);
        addItemType(1, R.layout.item_item_newhome);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageItemModel item) {
        // The switch is on the holder's view type rather than on the item, so it follows the
        // layout chosen when the holder was created.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title_item_home,item.name);
                // The title at adapter position 0 hides view1, and every other title row shows it.
                // The else branch is needed because a recycled holder keeps the visibility it had
                // at its previous position.
                if(helper.getAdapterPosition()==0){
                    helper.setVisible(R.id.view1,false);
                }else {
                    helper.setVisible(R.id.view1,true);
                }
                break;
            case 1:
                helper.setText(R.id.tv_name_item_home,item.name);
                // The icon depends only on item.name, so two entries with the same name get the
                // same drawable.
                setIcon(helper,item);
                break;
        }
    }
    /**
     * Matching uses exact string equality on the name. There is no default branch, so an unlisted
     * name leaves the ImageView as it was, which on a recycled holder is the previous row's icon.
     * A null name makes the String switch throw NullPointerException.
     */
    private void setIcon(BaseViewHolder helper,HomePageItemModel item){
        switch (item.name){
            case "优惠券":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_yhq);
                break;
            case "满减券":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_mjq);
                break;
            case "店铺管理":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_dpgl);
                break;
            case "商品管理":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_spgl);
                break;
            case "个人中心":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_grzx);
                break;
            case "零售收银":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_lssy);
                break;

            case "店铺收益":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_dpsy);
                break;

            case "意见反馈":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_wode_kefu);
                break;
            case "赠品":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zp);
                break;
            case "店铺订单":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_dpdd);
                break;
            case "订单管理":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_ddgl);
                break;
            case "订单核销":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_ddhx);
                break;



            case "直播管理":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbgl);
                break;
            case "关联主播":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_glzb);
                break;
            case "联系我们":
                helper.setImageResource(R.id.iv_item_home,R.drawable.nums);
                break;
            case "创建直播":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_cjzb);
                break;
            case "预告开播":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_ygkb);
                break;
            case "历史直播":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_lszb);
                break;
            case "直播间订单":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbjdd);
                break;
            case "主播货架":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbhj);
                break;
            case "直播商品库":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbspk);
                break;
            case "直播助手":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbzs);
                break;
            case "主播中心":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_zbzx);
                break;
            case "添加商品":
                helper.setImageResource(R.id.iv_item_home,R.drawable.icon_home_tjsp);
                break;
            case "评论抽奖":
                helper.setImageResource(R.id.iv_item_home,R.drawable.assistant_draw);
                break;
        }
    }
}
