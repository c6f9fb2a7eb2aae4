/*
 * Shows the list of product groups, each row with a name and a check icon, and tracks which groups
 * the user has chosen. On bind, a row's choice flag is set from the caller's list of
 * already-chosen groups. Tapping the icon flips that flag and then calls the SetStatue callback so
 * the caller can react. Tapping elsewhere on the row hands its ProductGroupMsgVo to the item-click
 * listener, if one is set.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.GroupModel;
import com.android.liqiang365seller.entity.productgroup.ProductGroupMsgVo;

import java.util.List;

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ViewHolder> implements View.OnClickListener {
    private List<ProductGroupMsgVo> products;
    private Context context;
    /**
     * Groups already chosen, matched to rows by group id; when null or empty, every row binds as
     * unchosen.
     */
    private List<GroupModel> group_groups ;//已选的分组

    public List<GroupModel> getGroup_groups() {
        return group_groups;
    }

    /**
     * Only rows bound after this call use the new list; this setter does not redraw rows already
     * shown.
     */
    public void setGroup_groups(List<GroupModel> group_groups) {
        this.group_groups = group_groups;
    }
    /**
     * setStatue is called after every check-icon toggle, so the caller can read the choose flags
     * on the ProductGroupMsgVo items it passed in.
     */
    public ProductGroupAdapter(Context context, List<ProductGroupMsgVo> products, SetStatue setStatue) {
        this.context = context;
        this.products = products;
        this.setStatue=setStatue;
    }

    /**
     * 判断id是否存在
     */
    private boolean isHaveId(String groupId){
        // Linear scan by group id, false when no list is set. groupId must be non-null because
        // equals is called on it.
        if(group_groups!=null&&group_groups.size()>0){
            for(GroupModel groupModel:group_groups){
                if(groupId.equals(groupModel.getGroup_id())){
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_group, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(final ProductGroupAdapter.ViewHolder viewHolder, final int position) {
        // The row's data object is kept as the tag so the shared onClick can pass it to the
        // listener without a position lookup.
        viewHolder.itemView.setTag(products.get(position));
        final ProductGroupMsgVo productGroupsVo=products.get(position);
        viewHolder.tv_name.setText(productGroupsVo.getGroup_name());
        // In the choose flag, "0" means chosen (checked icon) and "1" means not chosen. Each bind
        // resets the flag from group_groups, so a toggle is kept across a rebind only if
        // group_groups was changed to match.
        if(isHaveId(productGroupsVo.getGroup_id())){
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
            productGroupsVo.setChooseStatue("0");
        }else {
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
            productGroupsVo.setChooseStatue("1");
        }
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {  //某个item选择事件
            @Override
            public void onClick(View v) {
                // Flips between the two flag values and swaps the icon to match. Any other flag
                // value leaves both as they are, but the callback below still runs.
                if(productGroupsVo.getChooseStatue().equals("0")){
                    productGroupsVo.setChooseStatue("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                }else if(productGroupsVo.getChooseStatue().equals("1")){
                    productGroupsVo.setChooseStatue("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Runs after the flag changes, so the caller sees the new state.
                setStatue.setStatueFun();
            }
        });
    }
    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_check;
        public ViewHolder(View view) {
            super(view);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (ProductGroupMsgVo) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ProductGroupMsgVo data);
    }

    /**
     * Callback given in the constructor and fired on each check-icon tap.
     */
    private SetStatue setStatue;  //接口设置
    public interface  SetStatue{
        void setStatueFun();
    }
}
