/*
 * Shows product attribute groups in a vertical XRecyclerView with pull-to-refresh and load-more
 * turned off, and reports the chosen group and value when save is tapped. Tapping a row moves the
 * adapter's selection and redraws the list. Save passes the adapter's two selection indexes and
 * the selected group's property values to OnResultListener.Ok.
 */
package com.android.liqiang365seller.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ShuxingAdapter;
import com.android.liqiang365seller.entity.productedit.Shuxing;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;

import java.util.List;

public class ProductShuxingDialog extends Dialog implements View.OnClickListener {
   private XRecyclerView sx_recyclerview;
   private TextView tv_save;
   private Context context;
   private ShuxingAdapter adapter;
   /**
    * Starting group selection given to the adapter. It stays -1, and itemP stays 0, unless the
    * five-argument constructor sets them.
    */
   private int selectpoint=-1;
   private int itemP=0;
   private List<Shuxing.ErrMsgBean> data;
    public ProductShuxingDialog(Context context) {
        super(context);
        init();
    }
    public ProductShuxingDialog(Context context, List<Shuxing.ErrMsgBean> errData) {
        super(context);
        this.data=errData;
        init();
    }
    public ProductShuxingDialog(Context context, int themeResId, List<Shuxing.ErrMsgBean> errData) {
        super(context, themeResId);
        this.data=errData;
        init();
    }

    /**
     * Only this constructor sets context and the starting selections. data is assigned before init
     * because init builds the adapter only when data is not null.
     */
    public ProductShuxingDialog(Context context, int themeResId, List<Shuxing.ErrMsgBean> data,int selectpoint,int itemP) {
        super(context, themeResId);
        this.context=context;
        this.data=data;
        this.selectpoint=selectpoint;
        this.itemP=itemP;
        init();
    }

    protected ProductShuxingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }
    public interface OnResultListener
    {
        void Ok(int parent_position,int child_position,List<Shuxing.ErrMsgBean.PropertyValueBean> sxData);
        void Cancel(int parent_position,List<Shuxing.ErrMsgBean.PropertyValueBean> sxData);
    }

    private ProductShuxingDialog.OnResultListener onResultListener;
    public void setOnResultListener(ProductShuxingDialog.OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    private void init() {
        setContentView(R.layout.alert_dialog_shuxing);
        sx_recyclerview = findViewById(R.id.sx_recyclerview);
        tv_save=findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);

        sx_recyclerview.setLayoutManager(mManager);
        // 加载动画样式编号
        sx_recyclerview.setRefreshProgressStyle(22);
        sx_recyclerview.setLaodingMoreProgressStyle(7);
        sx_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        sx_recyclerview.setPullRefreshEnabled(false);
        sx_recyclerview.setLoadingMoreEnabled(false);
        // With null data no adapter is made, and onClick checks data first, so the adapter is
        // never read in that case.
        if(data!=null){
            adapter=new ShuxingAdapter(context, selectpoint,itemP, data, new ShuxingAdapter.OnEventClick() {
                @Override
                public void onItemClick(int position) {
                    adapter.setSelect(position);
                    adapter.notifyDataSetChanged();
                }
            });
            sx_recyclerview.setAdapter(adapter);
        }
    }
    private int getSelect()
    {
        return adapter.getSelect();
    }
    private int getItemSelect()
    {
        return adapter.getItemSelect();
    }

    @Override
    public void onClick(View v) {
            if(v.getId()==R.id.tv_save){
                // Save needs a listener set through setOnResultListener. It does not dismiss the
                // dialog, and the group passed is the adapter's current selection.
                if (data != null && data.size() > 0) {
                    onResultListener.Ok(getSelect(),getItemSelect(), data.get(getSelect()).getProperty_value());
                }
            }
    }


}
