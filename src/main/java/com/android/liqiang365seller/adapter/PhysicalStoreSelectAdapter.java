/*
 * Shows a RecyclerView list of physical stores, each row with the store's first image, its name
 * and its address. Each bound row carries its PhysicalStoreVo in the item view's tag. The adapter
 * itself is attached as the click listener of every row when the row is created. onClick reads the
 * tag back and hands the store to the registered OnRecyclerViewItemClickListener, and clicks are
 * dropped while no listener is set.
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
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 实体店选择适配器
 */
public class PhysicalStoreSelectAdapter extends RecyclerView.Adapter<PhysicalStoreSelectAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "PhysicalStoreSelectAdapter" ;
    private List<PhysicalStoreVo> store_physical;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public PhysicalStoreSelectAdapter(Context context, List<PhysicalStoreVo> store_physical) {
        this.context = context;
        this.store_physical = store_physical;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storeselect,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // One shared listener serves all rows. The clicked store comes from the tag set in
        // onBindViewHolder, not from anything fixed when the holder was created.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tag must be set again on each bind because holders are reused for other stores, and
        // onClick relies on it.
        holder.itemView.setTag(store_physical.get(position));
        PhysicalStoreVo storeVo = store_physical.get(position);

        // Only the first image is shown. A store with no entry in getImages() shows the error
        // drawable instead.
        Glide.with(context)
                .load(storeVo.getImages().isEmpty() ? null : (String) storeVo.getImages().get(0))
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(holder.iv_storeImg);

        holder.tv_storeName.setText(storeVo.getName());
        // The address gets a fixed prefix, so an address "X" displays as "地址：X".
        holder.tv_storeAddress.setText("地址："+storeVo.getAddress());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes the caller makes show only after the adapter
        // is notified.
        return store_physical.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having stored a PhysicalStoreVo in the tag.
            mOnItemClickListener.onItemClick(v, (PhysicalStoreVo) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_storeImg;
        private CircleImageView civ_storeImg;
        private TextView tv_storeName;
        private TextView tv_storeAddress;

        public ViewHolder(View view) {
            super(view);
            iv_storeImg = view.findViewById(R.id.iv_storeImg);
            civ_storeImg = view.findViewById(R.id.civ_storeImg);
            tv_storeName = view.findViewById(R.id.tv_storeName);
            tv_storeAddress = view.findViewById(R.id.tv_storeAddress);
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked row view and the store bound to that row at the moment of the click.
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, PhysicalStoreVo storeVo);
    }

}
