/*
 * Shows product search results as rows with an image, a name and a store name. The image is loaded
 * through Glide, with a fallback picture. Tapping a row opens ProductAddActivity for that product,
 * passing its id, barcode and type.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.entity.scanproduct.Product_list;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.MyViewHolder> {
    private static final String TAG = "ProductSearchAdapter";
    private List<String> pro_list = new ArrayList<>();

    /**
     * Holds the most recently bound holder; onBindViewHolder sets it before any use, so within a
     * bind it is the same as the holder argument.
     */
    private MyViewHolder viewHolder;
    private Animation animaIn; //弹出

    private Context context;
    private List<Product_list> product_list;
    public ProductSearchAdapter(Context context, List<Product_list> product_list) {
        this.context=context;
        this.product_list=product_list;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_search_info, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Must come before the Glide and click-listener lines below, which go through this field.
        this.viewHolder=holder;
        holder.itemView.setTag(product_list.get(position));

        // The same drawable shows while loading and when loading fails; dontAnimate turns off the
        // fade, so recycled rows switch images at once.
        Glide.with(context)
                .load(product_list.get(position).getImage()) //加载中及加载失败时显示的图片
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewHolder.iv_productIcon);
        holder.tv_productName.setText(product_list.get(position).getName());
        holder.tv_productStorehouse.setText(product_list.get(position).getStore_name());
        // The click handler captures the position at bind time and reads product_list at click
        // time, so it reads whichever item is then at that index.
        viewHolder.adapter_product_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("product_id", product_list.get(position).getProduct_id());
                intent.putExtra("barcode", product_list.get(position).getBarcode());
                intent.putExtra("type", product_list.get(position).getType());
                // Marks that the add screen was opened from these search results.
                intent.putExtra("isfrom", "1");
                intent.setClass(context, ProductAddActivity.class);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // product_list must not be null, or counting the items throws.
        return product_list.size();
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout adapter_product_manager ;
        private TextView tv_productName,tv_productStorehouse;
        private ImageView iv_productIcon;
        public MyViewHolder(View view) {
            super(view);
            adapter_product_manager=(RelativeLayout) view.findViewById(R.id.adapter_product_manager);
            iv_productIcon = (ImageView) view.findViewById(R.id.iv_productIcon);
            tv_productName=(TextView)view.findViewById(R.id.tv_productName);
            tv_productStorehouse=(TextView)view.findViewById(R.id.tv_productStorename);
        }
    }

}
