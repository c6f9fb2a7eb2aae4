/*
 * Fixed-size popup that lists live tags in a vertical RecyclerView through LiveTagRvAdap and
 * passes the adapter's item-click hook and selection map through to the caller. The caller builds
 * it with the tag list, registers a click listener, and reads the selection afterwards.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveTagRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.live.LiveTag;

import java.util.List;
import java.util.Map;

/*
    标签的自定义弹窗
 */
public class LiveTagsWindow extends PopupWindow {
    /**弹窗中的控件*/
    public View mView;
    private LiveTagRvAdap adap;
    private  RecyclerView rv_tags;

    public LiveTagsWindow(Context context, List<LiveTag.TagidsBean> lives) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_live_tags, null);
        setContentView(mView);
        //设置弹出窗体的宽
        this.setWidth(800);
        //设置弹出窗体的高
        this.setHeight(400);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        //刷新状态
        this.update();
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.dialog_style);
        //背景
        this.setBackgroundDrawable(new BitmapDrawable());

        rv_tags = mView.findViewById(R.id.rv_tags);
        adap = new LiveTagRvAdap(context, lives);
        rv_tags.setLayoutManager(new LinearLayoutManager(context));
        rv_tags.setAdapter(adap);

    }

    /*
       条目的监听
   */
    public void setItemClick(IService.ItemClick itemClick){
        // A null listener is ignored and leaves any earlier listener on the adapter in place.
        if (itemClick!=null&&adap!=null){
            adap.setLiveProClick(itemClick);
        }
    }

    /*
        得到选择的标签的信息
     */
    public Map<Integer, Boolean> getSelectMap() {
        // Returns the adapter's own map; null is the fallback only when adap is null.
        if (adap!=null){
            return adap.getSelectMap();
        }
        return null;
    }
}
