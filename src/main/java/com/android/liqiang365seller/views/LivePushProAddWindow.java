/*
 * Shows a full-screen popup listing the products of the live broadcast identified by liveId, and
 * lets the user tick several of them and submit them. The constructor builds the views and wires
 * the list and the pull handlers, then loads page 1 behind a progress indicator. Pull-down reloads
 * page 1, and pull-up fetches the next page while the server reports that one exists. prolist
 * feeds both the adapter and the selection: confirm collects the checked entries and sends them
 * through the controller, and on success removes them from prolist so only products not yet added
 * stay listed. IAnchorProManager shows and hides the progress indicator around each request.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveAssistantAddProRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
    直播中---- 商品添加弹窗
 */
public class LivePushProAddWindow extends PopupWindow {
    private static final java.lang.String TAG = "直播中---商品添加:";
    private Activity context;
    private LiveController controller;//控制模块
    private String liveId;//直播ID
    private View btn_pro_manager_add_close;
    private ImageView btn_pro_manager_add_back;
    private TextView btn_pro_manager_add_sure;
    private RecyclerView rv;
    private LiveAssistantAddProRvAdap adap;
    private ArrayList<ProLive> prolist;
    private LinearLayout llEmptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request: it starts at 1, is reset to 1 on pull-down, grows on pull-up
     * and is rolled back when that page fails to load.
     */
    private int pagee = 1;
    /**
     * Set from every successful response that is not null, and used to decide whether pull-up
     * requests another page.
     */
    private boolean has_next = true;//是否有下一页
    /**
     * Host callback that receives showProgress before requests and hideProgress in every success
     * and failure callback.
     */
    private IService.IAnchorProManager iAnchorProManager;

    public LivePushProAddWindow(Activity context, LiveController controller,String liveId, IService.IAnchorProManager iAnchorProManager) {
        this.context = context;
        this.controller = controller;
        this.liveId = liveId;
        this.iAnchorProManager = iAnchorProManager;
        // Order matters here: initView finds rv and refreshLayout, initData attaches the adapter
        // and the listeners to them, and only then may getPro write into prolist and the refresh
        // layout.
        initView(context);
        initData();
        getPro(pagee, true);
    }

    private void initView(Activity context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popuwin_live_push_add,null);
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置外部是否可以点击
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//设置可以触摸弹出框以外的区域
        //更新popupwindow的状态
        update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置popWindow的背景
        setBackgroundDrawable(dw);

        btn_pro_manager_add_close = view.findViewById(R.id.btn_pro_manager_add_close);
        btn_pro_manager_add_back = view.findViewById(R.id.btn_pro_manager_add_back);
        btn_pro_manager_add_sure = view.findViewById(R.id.btn_pro_manager_add_sure);
        rv = view.findViewById(R.id.rv);
        llEmptyView = view.findViewById(R.id.ll_empty_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The header and footer animate the pull gestures that fire onRefresh and onLoadMore,
        // which are registered in initData.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        btn_pro_manager_add_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_pro_manager_add_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_pro_manager_add_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends every product currently ticked in the list.
                addPro();
            }
        });
    }
    /*
        添加商品
     */
    private void addPro() {
        // Nothing is sent when no product is checked, so pressing confirm with an empty selection
        // has no effect.
        if (getSelectSize()>0){//选中的商品的个数
            List<ProLive> list = new ArrayList<>();
            if (prolist!=null&&prolist.size()>0&&getSelectSize()>0){
                // Keeps the order of prolist; for example, checked items at positions 0 and 3 are
                // posted in that order.
                for (ProLive pro : prolist) {
                    if (pro.isCheck()){
                        list.add(pro);
                    }
                }
            }
            //发送接口请求
            postPro(list);
            Log.e("添加商品的参数",list.toString());

        }
    }

    /**
     * Counts the entries of prolist whose isCheck is true, and returns 0 when prolist is null or
     * empty.
     */
    private int getSelectSize() {
        int i = 0;
        if (prolist!=null&&prolist.size()>0){
            for (ProLive pro : prolist) {
                if (pro.isCheck()){
                    i++;
                }
            }
        }
        return i;
    }

    /*
        添加成功后移除原来的数据源中添加的数据
     */
    private void removeSelect(List<ProLive> li) {
        // Each submitted product removes every entry in prolist with the same product id, so a
        // copy that arrived on another page goes too. The explicit iterator is needed because
        // removing from the list inside a for-each loop would throw
        // ConcurrentModificationException.
        for (ProLive pro : li) {
            Iterator<ProLive> iterator = prolist.iterator();
            while (iterator.hasNext()){
                ProLive next = iterator.next();
                if (pro.getProduct_id().equals(next.getProduct_id())){
                    iterator.remove();
                }
            }
        }
        // Afterwards either the list or the empty placeholder is shown; for example, submitting
        // all three remaining products leaves prolist empty and shows ll_empty_view.
        if (prolist.size()>0){
            adap.setList(prolist,true);
            llEmptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }else {
            llEmptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    /*
        添加商品
     */
    private void postPro(List<ProLive> li) {
        iAnchorProManager.showProgress();
        // On success the server message is toasted and the posted items drop out of the list. On
        // failure only the error is toasted and the ticks stay, so the user can press confirm
        // again.
        controller.addLivePro(liveId, li, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                iAnchorProManager.hideProgress();
                ToastTools.showToast(context,msg);
                //成功后删除源数据中相同的数据
                removeSelect(li);
            }

            @Override
            public void onFailure(String error) {
                iAnchorProManager.hideProgress();
                ToastTools.showToast(context,error);
            }
        });
    }

    private void initData() {
        controller = new LiveController();
        // The adapter receives this same list object, so the later clear, addAll and remove calls
        // act on the list it was built with, and setList is called to redraw it.
        prolist = new ArrayList<>();
        adap = new LiveAssistantAddProRvAdap(prolist,context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adap);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts at page 1, which getPro treats as a replacement of the
                // data rather than an append.
                pagee = 1;
                getPro(pagee, false);
            }
        });
        //设置底部刷新事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //是否有下一页
                if (has_next){
                    pagee++;
                    getPro(pagee, false);
                }
            }
        });
    }
    /*
        获取商品数据
     */
    private void getPro(int page, boolean isShowProgress) {
        // Only the first load from the constructor shows the progress indicator; pulls rely on the
        // header and footer animation instead.
        if (isShowProgress){
            iAnchorProManager.showProgress();
        }
        controller.getLivePro(liveId, page, new IService.ILiveProList() {
            @Override
            public void onSuccess(LiveProList list) {
                // hideProgress is called whether or not a progress indicator was shown for this
                // request.
                iAnchorProManager.hideProgress();
                // Page 1 replaces the data: prolist is cleared before the new items are appended,
                // and whichever animation matches the request, refresh or load-more, is stopped.
                if (page==1){
                    prolist.clear();
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
                if (list!=null){
                    // has_next comes from the response and switches the load-more footer on or
                    // off; a null response leaves both unchanged.
                    has_next = list.isNext_page();
                    refreshLayout.setEnableLoadMore(has_next);
                    if (list.getList()!=null&&list.getList().size()>0){
                        prolist.addAll(list.getList());
                    }
                }
                // Shows the list when any product remains, otherwise the empty placeholder, for
                // appends and replacements alike.
                if (prolist.size()>0){
                    adap.setList(prolist,true);
                    llEmptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }else {
                    llEmptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(String error) {
                iAnchorProManager.hideProgress();
                if (page==1){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                    // A failed later page rolls pagee back so the next pull-up asks for the same
                    // page again. For example, pagee 3 fails and becomes 2, and the next pull-up
                    // requests 3 again. If a refresh has reset pagee to 1 in the meantime, 3
                    // differs from pagee and nothing is undone.
                    if (pagee==page) pagee--;
                }
                ToastTools.showToast(context,error);
            }
        });
    }
}
