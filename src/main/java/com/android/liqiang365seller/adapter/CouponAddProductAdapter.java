/*
 * Lists coupon candidate products, each row showing a Glide-loaded image, name, price, stock,
 * sales and a check icon. The product's chooseStatue string holds the selection: "0" is shown as
 * checked and "1" as unchecked. Tapping the icon flips that value on the shared CouponProductVo,
 * updates the icon and calls SetStatue, so the host can react to the changed selection. A tap
 * elsewhere on the row goes to the optional item listener with the row's product.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;
import com.bumptech.glide.Glide;

import java.util.List;

public class CouponAddProductAdapter extends RecyclerView.Adapter<CouponAddProductAdapter.ViewHolder> implements View.OnClickListener {

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private List<CouponProductVo> products;
    private SetStatue setStatue;

    public CouponAddProductAdapter(Context context, List<CouponProductVo> products, SetStatue setStatue) {
        this.context = context;
        this.products = products;
        this.setStatue=setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_product, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The row-level click goes through the view tag; the check icon has its own listener set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(products.get(position));
        final CouponProductVo couponProductVo = products.get(position);
        // While loading, and if loading fails, the row shows the same drawable; dontAnimate avoids
        // a fade when the image replaces it.
        Glide.with(context).load(couponProductVo.getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewHolder.iv_image);
        viewHolder.tv_name.setText(couponProductVo.getName());
        viewHolder.tv_price.setText("￥"+couponProductVo.getPrice());
        viewHolder.tv_quantity.setText("库存："+couponProductVo.getQuantity());
        viewHolder.tv_sales.setText("销量："+couponProductVo.getSales());
        // getChooseStatue must not be null here. Any value other than "0" or "1" leaves the icon
        // as it was.
        if (couponProductVo.getChooseStatue().equals("0")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        }else if (couponProductVo.getChooseStatue().equals("1")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        }
        // A new listener is set on each bind, replacing the one from the holder's earlier row, and
        // captures this row's product. For example, a product with "0" becomes "1" and shows
        // icon_default.
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponProductVo.getChooseStatue().equals("0")){
                    Log.e("************","0");
                    couponProductVo.setChooseStatue("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                }else if (couponProductVo.getChooseStatue().equals("1")){
                    Log.e("************","1");
                    couponProductVo.setChooseStatue("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Called on every tap, so the SetStatue passed to the constructor must be
                // non-null.
                setStatue.setStatueFun();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image,iv_check;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_quantity;
        private TextView tv_sales;

        public ViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            tv_sales = (TextView) view.findViewById(R.id.tv_sales);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
        }
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null) {
            // The tag is the CouponProductVo set during the last bind of this view.
            mOnItemClickListener.onItemClick(view, (CouponProductVo) view.getTag());
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CouponProductVo mProduct);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Notified after each check-icon toggle; the adapter has already changed the product's
     * chooseStatue.
     */
    public interface SetStatue{
        public void setStatueFun();
    }
}
