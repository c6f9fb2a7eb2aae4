/*
 * Lists product-management rows, one per string, each with a "more" button that slides in a hidden
 * action panel. Opening a panel also shows a view the caller passed in, and touching the row or
 * clicking it closes the panel again. A row click passes the row's string to the item-click
 * listener, if one is set. Panels are forced shut on every bind, so a reused row never appears
 * open.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;

import java.util.List;

public class ProductManageAdapter extends RecyclerView.Adapter<ProductManageAdapter.ViewHolder> implements View.OnClickListener {
private List<String> datas;
    /**
     * View owned by the caller, made visible whenever any row's panel opens. This adapter never
     * hides it again, and it may be null.
     */
    private View product_manager_all;
    /**
     * A single animation loaded once and started on whichever panel opens.
     */
    private Animation animaIn; //弹出
    public ProductManageAdapter(Context context, List<String> datas, View product_manager_all) {
        this.datas = datas;
        this.product_manager_all=product_manager_all;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_manager, parent, false);
                ViewHolder vh = new ViewHolder(view);
                    // The adapter itself is the click handler for every row, so the data must be
                    // read from the view's tag, not from a captured position.
                    view.setOnClickListener(this);
                return vh;
       }

        @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
                viewHolder.itemView.setTag(datas.get(position));
                // Recycled rows may carry an open panel from an earlier item, so each bind starts
                // it closed.
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                viewHolder.adapter_product_manager_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts as a toggle: it opens with the slide-in animation and closes with
                        // no animation.
                        if(viewHolder.adapter_product_manager_more_content.getVisibility()==View.GONE){
                            viewHolder.adapter_product_manager_more_content.startAnimation(animaIn);
                            viewHolder.adapter_product_manager_more_content.setVisibility(View.VISIBLE);
                            // Shown only when opening; closing a panel here leaves this view
                            // visible.
                            if(product_manager_all!=null){
                                product_manager_all.setVisibility(View.VISIBLE);
                            }
                        }else {
                            viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                        }
                    }
                });
                viewHolder.adapter_product_manager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Any touch on the row body closes an open panel.
                        if(viewHolder.adapter_product_manager_more_content.getVisibility()==View.VISIBLE){
                            viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                        }
                        // Returning false leaves the touch unconsumed, so the row can still get
                        // its click and reach onClick below.
                        return false;
                    }
                });

       }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Looked up from the clicked row, so only that row's panel is closed. This is skipped
            // when there is no listener.
            View moreContent = v.findViewById(R.id.adapter_product_manager_more_content);
            if(moreContent!=null&&moreContent.getVisibility()==View.VISIBLE){
                moreContent.setVisibility(View.GONE);
            }
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }

    }
  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
       this.mOnItemClickListener = listener;
    }

    /**
     * Null until set; until then, row clicks neither notify anyone nor close panels.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        public static interface OnRecyclerViewItemClickListener {
                void onItemClick(View view, String data);
        }

        @Override
        public int getItemCount() {
                return datas.size();
        }
        /**
         * Static, so holders keep no link to the adapter; all views are found once per inflated
         * row.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
                public TextView mTextView;
                private RelativeLayout adapter_product_manager ;
                private ImageView adapter_product_manager_more;
                private LinearLayout adapter_product_manager_more_content;
                public ViewHolder(View view) {
                        super(view);
                        mTextView = (TextView) view.findViewById(R.id.adapter_product_manager_name);
                        adapter_product_manager=(RelativeLayout) view.findViewById(R.id.adapter_product_manager);
                        adapter_product_manager_more=(ImageView) view.findViewById(R.id.adapter_product_manager_more);
                        adapter_product_manager_more_content=(LinearLayout) view.findViewById(R.id.adapter_product_manager_more_content);
                }
       }

}
