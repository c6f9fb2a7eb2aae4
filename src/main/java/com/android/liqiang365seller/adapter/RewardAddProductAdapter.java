/*
 * Shows products that can be picked for a reward, each with image, name, price, stock and sales,
 * and a check icon driven by the product's choose status string. Tapping the icon flips that
 * status between "0" and "1" on the RewardProductVo itself, then calls the SetStatue callback. The
 * host can then read the choice back from the list it passed in. A tap elsewhere on the row hands
 * the row's product to an optional OnRecyclerViewItemClickListener.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.bumptech.glide.Glide;

import java.util.List;

public class RewardAddProductAdapter extends RecyclerView.Adapter<RewardAddProductAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<RewardProductVo> product_list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Host callback run after each icon tap; it carries no data, so the host reads choices back
     * from product_list.
     */
    private SetStatue setStatue;

    public RewardAddProductAdapter(Context context,  List<RewardProductVo> product_list, SetStatue setStatue) {
        this.context = context;
        this.product_list = product_list;
        this.setStatue = setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_product, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Reset on each bind so a reused row's tag matches the product it now shows.
        holder.itemView.setTag(product_list.get(position));

        final RewardProductVo rewardProductVo = product_list.get(position);

        // Glide loads into the reused ImageView, replacing any earlier request on it; the
        // placeholder also stands in when loading fails.
        Glide
                .with(context)
                .load(rewardProductVo.getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(holder.iv_image);

        holder.tv_name.setText(rewardProductVo.getName());
        holder.tv_price.setText("￥"+rewardProductVo.getPrice());
        holder.tv_quantity.setText("库存："+rewardProductVo.getQuantity());
        holder.tv_sales.setText("销量："+rewardProductVo.getSales());

        // "0" shows the checked icon and "1" the default one. Any other value leaves the icon the
        // reused view last showed, and a null status throws here.
        if (rewardProductVo.getChooseStatue().equals("0")) {
            holder.iv_check.setImageResource(R.drawable.icon_checked);
        }
        else if (rewardProductVo.getChooseStatue().equals("1")){
            holder.iv_check.setImageResource(R.drawable.icon_default);
        }

        holder.cb_check.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });

        // Rebound on each bind and capturing this row's product and holder, so a tap changes only
        // that product and redraws only its icon without a full rebind.
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardProductVo.getChooseStatue().equals("0")) {
                    Log.e("************", "0");
                    // For example, a product at "0" (checked) goes to "1" and shows icon_default,
                    // and a second tap brings it back to "0".
                    rewardProductVo.setChooseStatue("1");
                    holder.iv_check.setImageResource(R.drawable.icon_default);
                }
                else if (rewardProductVo.getChooseStatue().equals("1")){
                    Log.e("************", "1");
                    rewardProductVo.setChooseStatue("0");
                    holder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Runs after every tap, even when the status was neither "0" nor "1" and nothing
                // changed.
                setStatue.setStatueFun();
            }
        });
    }


    @Override
    public int getItemCount() {
        return product_list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_quantity;
        private TextView tv_sales;
        private CheckBox cb_check;
        private ImageView iv_check;

        public ViewHolder(View view) {
            super(view);
            iv_image = (ImageView)view.findViewById(R.id.iv_image);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            tv_quantity = (TextView)view.findViewById(R.id.tv_quantity);
            tv_sales = (TextView)view.findViewById(R.id.tv_sales);
            cb_check = (CheckBox)view.findViewById(R.id.cb_check);
            iv_check = (ImageView)view.findViewById(R.id.iv_check);
        }
    }


    /** * 设置Item点击监听 * @param listener */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Row taps reach the listener only if one was set; the cast holds because every bind tags the
     * row with a RewardProductVo.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (RewardProductVo) v.getTag());
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RewardProductVo data);
    }


    public interface SetStatue {
        void setStatueFun();
    }

}
