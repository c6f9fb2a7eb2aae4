/*
 * Lists product attribute groups, each with its name and a grid of its values built by
 * ShuxingItemAdapter. Tapping a value in a grid toggles that value's selected field in the model
 * and records the group index and value index. getSelect and getItemSelect return those indexes. A
 * tap on the row itself sends the group bean, read from the view's tag, to an
 * OnRecyclerViewItemClickListener. The OnEventClick passed to the first constructor is stored and
 * handed to each holder.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.productedit.Shuxing;
import com.android.liqiang365seller.utils.ListviewHelper;

import java.util.List;

public class ShuxingAdapter extends RecyclerView.Adapter<ShuxingAdapter.MyViewHolder> implements View.OnClickListener{
    private static final String TAG = "ShuxingAdapter";
    /**
     * Index of the group last tapped; stays -1 with the two-argument constructor until a grid cell
     * is tapped or setSelect is called.
     */
    int aPosition = -1;
    /**
     * Index of the value last tapped within that group; starts at 0, not -1.
     */
    int itemPosition = 0;
    private Context context;
    private List<Shuxing.ErrMsgBean> errMsgBeens;

    public ShuxingAdapter(Context context,int aPosition,int itemPosition, List<Shuxing.ErrMsgBean> errMsgBeens,OnEventClick onEventClick) {
        this.context = context;
        this.errMsgBeens = errMsgBeens;
        this.aPosition = aPosition;
        this.itemPosition = itemPosition;
        this.onEventClick = onEventClick;
    }

    public ShuxingAdapter( Context context, List<Shuxing.ErrMsgBean> errMsgBeens) {
        this.context = context;
        this.errMsgBeens = errMsgBeens;
    }

    public int getSelect(){
        return aPosition;
    }

    /**
     * Stores the index only; nothing is redrawn.
     */
    public void setSelect(int aPosition){
        this.aPosition=aPosition;
    }

    public int getItemSelect(){
        return itemPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_shuxing, parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view,onEventClick);
        // Row taps go to this adapter's onClick, which reads the bean from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag must be the current bean, since onClick has no position to look it up by.
        holder.itemView.setTag(this.errMsgBeens.get(position));
        final Shuxing.ErrMsgBean errMsgBean = this.errMsgBeens.get(position);
        holder.tv_shuxingName.setText(errMsgBean.getName());
        // A new grid adapter is built on every bind over the bean's own value list, so toggles
        // below change the model directly.
        final ShuxingItemAdapter shuxingItemAdapter = new ShuxingItemAdapter(context,errMsgBean.getProperty_value());
        holder.gv_shuxing.setAdapter(shuxingItemAdapter);
        // Runs after the adapter is set, so the measured size uses this group's values.
        ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_shuxing);
        holder.gv_shuxing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                Log.e("**********","i:"+position+",position:"+itemPosition+",value:"+errMsgBean.getProperty_value().get(itemPosition).getValue());
                // position is the group index captured at this bind.
                aPosition = position;
                ShuxingAdapter.this.itemPosition = itemPosition;
                // A null or empty selected becomes "selected"; any other value becomes "". Several
                // values in one group can be selected at once. For example, tapping value 1 twice
                // leaves it "" while itemPosition still reads 1.
                if(errMsgBean.getProperty_value().get(itemPosition).getSelected()==null||"".equals(errMsgBean.getProperty_value().get(itemPosition).getSelected())){
                    errMsgBean.getProperty_value().get(itemPosition).setSelected("selected");
                }else{
                    errMsgBean.getProperty_value().get(itemPosition).setSelected("");
                }
                // Only this group's grid is redrawn; other rows and the outer list are untouched.
                shuxingItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return errMsgBeens.size();
    }

    @Override
    public void onClick(View view) {
        // Without a listener, row taps are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (Shuxing.ErrMsgBean) view.getTag());
        }
    }

    private OnEventClick onEventClick;

    /**
     * Receives a row index from MyViewHolder.onClick.
     */
    public static abstract class OnEventClick {
        public abstract void onItemClick(int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Shuxing.ErrMsgBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Holds the name label and values grid of one group row, plus the OnEventClick given at
     * creation. Its onClick reports the holder's adapter position at tap time.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private TextView tv_shuxingName;
        private GridView gv_shuxing;
        public OnEventClick eventClick;
        public MyViewHolder(View view,OnEventClick eventClick) {
            super(view);
            tv_shuxingName = (TextView) view.findViewById(R.id.tv_shuxingName);
            gv_shuxing = (GridView) view.findViewById(R.id.gv_shuxing);
            this.eventClick = eventClick;
        }

        @Override
        public void onClick(View view) {
            if (eventClick != null) {
                eventClick.onItemClick(getAdapterPosition());
            }
        }
    }
}
