/*
 * Lists products that can be picked for a new gift. Each row shows the product's image, name,
 * price, stock and sales, plus a check icon. The selection is kept in each PresentProductVo's
 * chooseStatue string, "0" for chosen and "1" for not chosen. Because it lives on the objects, it
 * survives scrolling, and the owner can read it from the same list. Tapping the icon flips that
 * flag, updates the icon at once and calls SetStatue.setStatueFun. A tap elsewhere on the row goes
 * through the adapter's onClick to the optional item listener.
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
import com.android.liqiang365seller.entity.presentproduct.PresentProductVo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 新建商品赠品  商品列表RecyclerView 适配器
 */
public class PresentAddProductAdapter extends RecyclerView.Adapter<PresentAddProductAdapter.ViewHolder> implements View.OnClickListener {

    private List<PresentProductVo> product_list;

    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Required: the icon tap handler calls it without a null check, so building the adapter with
     * null makes the first toggle throw.
     */
    private SetStatue setStatue;

    public PresentAddProductAdapter(Context context, List<PresentProductVo> product_list,SetStatue setStatue) {
        this.context = context;
        this.product_list = product_list;
        this.setStatue = setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_present_product, parent, false);
        ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The tag is set again on each bind because onClick reads the product from it and holders
        // are reused.
        viewHolder.itemView.setTag(product_list.get(position));

        final PresentProductVo presentProductVo = product_list.get(position);

        Glide.with(context)
                .load(presentProductVo.getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewHolder.iv_image);

        viewHolder.tv_name.setText(presentProductVo.getName());

        // The price is shown as given with a "￥" prefix, so "9.90" shows as "￥9.90"; no number
        // formatting is applied.
        viewHolder.tv_price.setText("￥" + presentProductVo.getPrice());
        viewHolder.tv_quantity.setText("库存：" + presentProductVo.getQuantity());
        viewHolder.tv_sales.setText("销量：" + presentProductVo.getSales());

        // The icon is set only for "0" or "1". Any other value leaves whatever icon the recycled
        // view last showed, and a null value makes this call throw.
        if(presentProductVo.getChooseStatue().equals("0")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        }else if(presentProductVo.getChooseStatue().equals("1")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        }

        viewHolder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Rebound on each bind to capture the product this holder now shows. The flag is changed
        // on the shared list object, so a later rebind shows the same state without notifying the
        // adapter.
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentProductVo.getChooseStatue().equals("0")){
                    Log.e("************","0");
                    presentProductVo.setChooseStatue("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                }else if(presentProductVo.getChooseStatue().equals("1")){
                    Log.e("************","1");
                    presentProductVo.setChooseStatue("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Called after every tap, including a tap on a value other than "0" or "1" where
                // nothing changed.
                setStatue.setStatueFun();
            }
        });
    }

    @Override
    public int getItemCount() {
        return product_list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having stored a PresentProductVo in the tag.
            mOnItemClickListener.onItemClick(v, (PresentProductVo) v.getTag());
        }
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
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_quantity = view.findViewById(R.id.tv_quantity);
            tv_sales = view.findViewById(R.id.tv_sales);
            cb_check = view.findViewById(R.id.cb_check);
            iv_check = view.findViewById(R.id.iv_check);
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, PresentProductVo presentProductVo);
    }

    /**
     * Fired with no arguments after each tap on a check icon, so the owner must scan the product
     * list to learn the current selection.
     */
    public interface SetStatue{
        public void setStatueFun();
    }

}
