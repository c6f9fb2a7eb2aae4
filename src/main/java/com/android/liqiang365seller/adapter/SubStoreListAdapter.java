/*
 * Shows physical stores as a checkable list. Each row has a name and a check icon that reflects
 * the item's selected flag: "1" is checked and "0" is unchecked. Tapping the icon flips that flag
 * on the PhysicalVo in the shared list, swaps the icon, then calls the SetStatue callback so the
 * owner can react to the new state. Tapping elsewhere on the row goes through the shared onClick,
 * which hands the tagged PhysicalVo to the optional item listener. The list is kept by reference,
 * so flag changes land directly in the caller's list.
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
import com.android.liqiang365seller.entity.substoreadminadd.PhysicalVo;

import java.util.List;

public class SubStoreListAdapter extends RecyclerView.Adapter<SubStoreListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<PhysicalVo> physicalVos;
    /**
     * Callback invoked after every check-icon tap. The constructor stores it without a null check,
     * so a null here throws on the first tap.
     */
    private SetStatue setStatue;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PhysicalVo data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;




    public SubStoreListAdapter (Context context, List<PhysicalVo> list, SetStatue setStatue) {
        this.context = context;
        this.physicalVos = list;
        this.setStatue = setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_group, parent, false);
        ViewHolder holderss = new ViewHolder(view);
        view.setOnClickListener(this);
        return holderss;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // 绑定数据
        viewHolder.itemView.setTag(physicalVos.get(position));
        final PhysicalVo physicalVo = physicalVos.get(position);
        viewHolder.tv_name.setText(physicalVo.getName());
        // Only "1" and "0" change the icon; any other value leaves whatever image the row last
        // showed.
        if (physicalVo.getSelected().equals("1")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        }else if (physicalVo.getSelected().equals("0")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        }
        // A new listener is set on each bind and replaces the one from the item this holder showed
        // before. Its closure therefore always toggles the current physicalVo.
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle example: selected "0" becomes "1" and the checked icon appears; a second
                // tap restores "0" and the default icon.
                if (physicalVo.getSelected().equals("1")){
                    physicalVo.setSelected("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                }else if (physicalVo.getSelected().equals("0")){
                    physicalVo.setSelected("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Runs after the flag change, so the callback sees the updated state. It also runs
                // when the flag held neither value and nothing changed.
                setStatue.setStatueFun();
            }
        });
    }

    @Override
    public int getItemCount() {
        return physicalVos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_check;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_check =view.findViewById(R.id.iv_check);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onClick(View view) {


        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (PhysicalVo) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Notification hook with no arguments. The receiver reads the selection from the list it
     * shares with this adapter.
     */
    public interface SetStatue{
        void setStatueFun();
    }
}
