/*
 * Presents a two-column category picker, with parent categories on the left and the children of
 * the tapped parent on the right. setData builds both lists, and the two adapter click handlers
 * keep fc_id, c_id and text pointing at the current child choice. The sure button dismisses the
 * window and then reports that choice through ISelectCategory. Each child list is given a leading
 * 全部 entry, so picking a parent alone already selects something. setData must run before anything
 * can be reported, because the ids start out null.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveProCat1Adapter;
import com.android.liqiang365seller.adapter.LiveProCat2Adapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.LiveProCatBean;

import java.util.ArrayList;
import java.util.List;

public class LiveProManagerCatagrayPopupWindow extends PopupWindow {
    public View mView;
    private RecyclerView rv_popupwin_cat1;
    private RecyclerView rv_popupwin_cat2;
    private LiveProCat2Adapter cat2Adapter;
    private ISelectCategory iSelectCategory;
    private LiveProCat1Adapter cat1Adapter;
    /**
     * Only text starts as an empty string; fc_id and c_id stay null until setData or a tap sets
     * them.
     */
    private String fc_id,c_id,text = "";

    public LiveProManagerCatagrayPopupWindow(final Activity mContext) {
        super();
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popuwin_live_pro_cat, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This is an integer third of the stored screen height; for example, 1920 gives 640
        // pixels.
        setHeight(Constant.screenHeight / 3);
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//触摸外部有反应
        update();
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rv_popupwin_cat1 = mView.findViewById(R.id.rv_popupwin_cat1);
        rv_popupwin_cat1.setLayoutManager(new LinearLayoutManager(mContext));
        rv_popupwin_cat2 = mView.findViewById(R.id.rv_popupwin_cat2);
        rv_popupwin_cat2.setLayoutManager(new LinearLayoutManager(mContext));
        TextView btn_popupwin_pro_cat_cancel = mView.findViewById(R.id.btn_popupwin_pro_cat_cancel);
        TextView btn_popupwin_pro_cat_sure = mView.findViewById(R.id.btn_popupwin_pro_cat_sure);
        btn_popupwin_pro_cat_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_popupwin_pro_cat_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Nothing is reported when no callback is registered or the ids are still null,
                // yet the window has already been dismissed either way.
                if (iSelectCategory!=null&&fc_id!=null&&c_id!=null) {
                    Log.e("选择的商品分类22", "fcid: "+fc_id+"---cid:"+c_id);
                    iSelectCategory.getCategory(fc_id,c_id,text);
                }
            }
        });
    }

    public void setiSelectCategory(ISelectCategory iSelectCategory) {
        this.iSelectCategory = iSelectCategory;
    }

    /**
     * The caller's list is changed in place, so it must be mutable. A 全部 parent is inserted at
     * index 0, and the positions reported by the first adapter count that entry.
     */
    public void setData(Activity mContext, List<LiveProCatBean.CategoryListBean> category_list) {
        if (category_list==null||rv_popupwin_cat1 ==null||rv_popupwin_cat2 ==null)
            return;
        //在一级分类前插入“全部”
        category_list.add(0,new LiveProCatBean.CategoryListBean("-1","全部",new ArrayList<LiveProCatBean.CategoryListBean.SonListBean>()));
        cat1Adapter = new LiveProCat1Adapter(mContext,category_list);
        rv_popupwin_cat1.setAdapter(cat1Adapter);

        cat2Adapter = new LiveProCat2Adapter(mContext,new ArrayList<LiveProCatBean.CategoryListBean.SonListBean>());
        rv_popupwin_cat2.setAdapter(cat2Adapter);
        // Index 0 is now the inserted 全部 parent, whose son list is the empty list created above.
        // The right column therefore starts with a single 全部 child built from "-1" and "-1", so
        // fc_id and c_id both start as "-1".
        if (category_list.get(0)!=null&&category_list.get(0).getSon_list()!=null){
            List<LiveProCatBean.CategoryListBean.SonListBean> son_list = category_list.get(0).getSon_list();
                son_list.add(0,new LiveProCatBean.CategoryListBean.SonListBean("-1","-1","全部"));
                cat2Adapter.setCategory_list(son_list);
                fc_id = son_list.get(0).getCat_fid();
                c_id = son_list.get(0).getCat_id();
            text = son_list.get(0).getCat_name();
        }
        cat1Adapter.setItemClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Parents whose son list is null are ignored, leaving the right column and the
                // current choice unchanged.
                if (category_list.get(position)!=null&&category_list.get(position).getSon_list()!=null){
                    List<LiveProCatBean.CategoryListBean.SonListBean> son_list1 = category_list.get(position).getSon_list();
                    String cat_id = category_list.get(position)!=null?category_list.get(position).getCat_id():"-1";
                    //二级分类首项不是“全部”时补上
                    if (son_list1.size()==0||!son_list1.get(0).getCat_id().equals("-1")){
                        son_list1.add(0,new LiveProCatBean.CategoryListBean.SonListBean("-1",cat_id,"全部"));
                    }
                    cat2Adapter.setCategory_list(son_list1);
                    fc_id = son_list1.get(0).getCat_fid();
                    c_id = son_list1.get(0).getCat_id();
                    text = son_list1.get(0).getCat_name();
                }
            }

            @Override
            public void itemClick(View view, int position, int childPostion) {

            }
        });
        cat2Adapter.setItemClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // This reads the adapter's current list, so position refers to the child column as
                // last set by setData or a parent tap.
                if (cat2Adapter.getCategory_list()==null||cat2Adapter.getCategory_list().size()<=0)
                    return;
                fc_id = cat2Adapter.getCategory_list().get(position).getCat_fid();
                c_id = cat2Adapter.getCategory_list().get(position).getCat_id();
                text = cat2Adapter.getCategory_list().get(position).getCat_name();
            }

            @Override
            public void itemClick(View view, int position, int childPostion) {

            }
        });
    }

    /**
     * Receives the parent id, child id and display name of the chosen child, called after the
     * window has closed.
     */
    public interface ISelectCategory{
        void getCategory(String fc_id,String c_id,String text);
    }
}
