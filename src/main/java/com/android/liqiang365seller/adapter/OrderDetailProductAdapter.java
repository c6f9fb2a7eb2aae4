/*
 * Fills an AdapterView with the products of an order: image, name, sku string, unit price and
 * quantity, plus up to three action labels. The comment label appears when the product has
 * comments and opens a dialog that lists them with CommentListAdapter inside an XRecyclerView. The
 * return and rights labels appear according to the codes in the product's btns list and start
 * ReturnDetailActivity or RightDetailActivity. Both starts pass the static
 * OrderDetailActivity.order_no and the product's pigcms_id, so that static field must be set
 * before a label is tapped.
 */
package com.android.liqiang365seller.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.OrderDetailActivity;
import com.android.liqiang365seller.activity.ReturnDetailActivity;
import com.android.liqiang365seller.activity.RightDetailActivity;
import com.android.liqiang365seller.entity.orderdetail.Comments;
import com.android.liqiang365seller.entity.orderdetail.Products;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailProductAdapter extends BaseAdapter {
    private Context context;

    private List<Products> products;

    public OrderDetailProductAdapter(Context context, List<Products> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout attributes are not applied; the
            // holder is kept in the tag for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_product, null);
            holder.iv_orderProductImg = view.findViewById(R.id.iv_orderProductImg);
            holder.tv_orderProductName = view.findViewById(R.id.tv_orderProductName);
            holder.tv_orderProductSkustr = view.findViewById(R.id.tv_orderProductSkustr);
            holder.tv_orderProductPrice = view.findViewById(R.id.tv_orderProductPrice);
            holder.tv_orderProductNum = view.findViewById(R.id.tv_orderProductNum);
            holder.tv_orderProductBak = view.findViewById(R.id.tv_orderProductBak);
            holder.tv_orderProductReturn = view.findViewById(R.id.tv_orderProductReturn);
            holder.tv_orderProductRights = view.findViewById(R.id.tv_orderProductRights);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // customer_noresult shows while loading and on failure, and dontAnimate skips the fade;
        // loading into the reused ImageView replaces the request from the row's previous position.
        Glide.with(context).load(products.get(i).getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(holder.iv_orderProductImg);

        holder.tv_orderProductName.setText(products.get(i).getName());

        holder.tv_orderProductSkustr.setText(products.get(i).getSku_str());

        // The price is joined as returned: a pro_price of 99 gives 单价：99元.
        holder.tv_orderProductPrice.setText("单价：" + products.get(i).getPro_price() + "元");

        // A pro_num of 4 shows as x4.
        holder.tv_orderProductNum.setText("x" + products.get(i).getPro_num());

        // A null list and an empty list both hide the comment label; VISIBLE is set explicitly so
        // a reused row shows it again.
        if (products.get(i).getComments() != null && products.get(i).getComments().size() > 0) {
            holder.tv_orderProductBak.setVisibility(View.VISIBLE);
        } else {
            holder.tv_orderProductBak.setVisibility(View.GONE);
        }

        // 判断是否有按钮
        if (products.get(i).getBtns() != null && products.get(i).getBtns().size() > 0) {
            // 判断是否一个按钮
            if (products.get(i).getBtns().size() == 1) {
                // 判断是退货详情还是客服详情
                if ("product_return".equals(products.get(i).getBtns().get(0).getCode())) {
                    // With exactly one button its code picks the label to show; a code matching
                    // neither product_return nor product_rights changes neither label.
                    holder.tv_orderProductReturn.setVisibility(View.VISIBLE);
                    holder.tv_orderProductRights.setVisibility(View.GONE);
                } else if ("product_rights".equals(products.get(i).getBtns().get(0).getCode())) {
                    holder.tv_orderProductRights.setVisibility(View.VISIBLE);
                    holder.tv_orderProductReturn.setVisibility(View.GONE);
                }
            } else if (products.get(i).getBtns().size() == 2) {
                // Two buttons show both labels without reading their codes; a btns list with three
                // or more entries changes neither label.
                holder.tv_orderProductReturn.setVisibility(View.VISIBLE);
                holder.tv_orderProductRights.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty btns list hides both labels.
            holder.tv_orderProductReturn.setVisibility(View.GONE);
            holder.tv_orderProductRights.setVisibility(View.GONE);
        }

        // These listeners are set again on every bind, replacing those from the view's earlier
        // position, and each captures the final position i, so a tap acts on the row as it is
        // bound now.
        holder.tv_orderProductBak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the same comment list whose non-empty size made this label visible.
                showBakDialog(products.get(i).getComments());
            }
        });

        holder.tv_orderProductReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // order_no comes from static state in OrderDetailActivity rather than from this
                // adapter, and pigcms_id from the tapped product.
                Intent intent = new Intent(context, ReturnDetailActivity.class);
                intent.putExtra("order_no", OrderDetailActivity.order_no);
                intent.putExtra("pigcms_id", products.get(i).getPigcms_id());
                context.startActivity(intent);
            }
        });

        holder.tv_orderProductRights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same two extras as the return label, only the target activity differs.
                Intent intent = new Intent(context, RightDetailActivity.class);
                intent.putExtra("order_no", OrderDetailActivity.order_no);
                intent.putExtra("pigcms_id", products.get(i).getPigcms_id());
                context.startActivity(intent);
            }
        });

        return view;
    }

    public class ViewHolder {

        private ImageView iv_orderProductImg;

        private TextView tv_orderProductName;

        private TextView tv_orderProductSkustr;

        private TextView tv_orderProductPrice;

        private TextView tv_orderProductNum;

        private TextView tv_orderProductBak;

        private TextView tv_orderProductReturn;

        private TextView tv_orderProductRights;
    }

    /**
     * Replaced each time showBakDialog runs, so it holds the adapter of the most recent dialog.
     */
    private CommentListAdapter commentListAdapter;

    /**
     * Builds and shows a dialog that lists the comments and spans the full display width.
     */
    private void showBakDialog(List<Comments> comments) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_commentlist, null);
        dialog.setView(view);
        // The dialog is shown first and its window then resized and given new content; the
        // findViewById calls below look up views in the content set by setContentView.
        dialog.show();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point outPoint = new Point();
        // Only the width changes: on a display 1080 pixels wide lp.width becomes 1080, and the
        // height keeps the window's existing value.
        display.getSize(outPoint);
        int w = outPoint.x;
        lp.width = w;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(R.layout.alert_dialog_commentlist);
        final XRecyclerView commen_recyclerview = dialog.findViewById(R.id.comment_recyclerview);
        TextView tvSave = dialog.findViewById(R.id.tv_save);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commen_recyclerview.setLayoutManager(linearLayoutManager);
        commen_recyclerview.setRefreshProgressStyle(22);
        commen_recyclerview.setLaodingMoreProgressStyle(7);
        commen_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh is off, so the refresh gesture does not start onRefresh.
        commen_recyclerview.setPullRefreshEnabled(false);

        commentListAdapter = new CommentListAdapter(context, comments);
        commen_recyclerview.setAdapter(commentListAdapter);

        // Neither callback loads data; each only ends its indicator after 1000 ms, since the whole
        // comment list is already in the adapter.
        commen_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The no-argument Handler binds to the looper of the thread running this listener,
                // so the completion runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        commen_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        commen_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });

        // tv_save only closes the dialog; nothing is written back to the comments.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
