/*
 * Shows a paged, pull-to-refresh list of live sessions fetched with list kind "1", and routes taps
 * on its rows to other screens. init registers with EventBus, sets up the adapter, click callbacks
 * and refresh listeners, turns load-more off, and loads page 1. getLiveList replaces the list on
 * page 1 and appends on later pages. Each success enables load-more only if there is a next page,
 * picks an empty state from Constant.user_type, and may show a one-time announcement popup. Any
 * non-null String event reloads the list from page 1 until onDestroyView unbinds the views and
 * unregisters from the bus.
 */
package com.android.liqiang365seller.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.LiveDataActivity;
import com.android.liqiang365seller.adapter.LiveListRvAdap;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveList;
import com.android.liqiang365seller.fragment.base.BaseFragment2;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.views.LiveManagerAnnouncePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePreviewFragment extends BaseFragment2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_go_create_live)
    RelativeLayout rl_go_create_live;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the binding made in onCreateView; unbinding it sets the view fields to null.
     */
    private Unbinder bind;
    private LiveController controller;
    private List<LiveDetailBean> lives;
    private LiveListRvAdap adapter;
    /**
     * Created once in init and reused for every announcement shown while the view exists.
     */
    private LiveManagerAnnouncePopupWindow announcePopuwindow;

    /**
     * Last page requested, counted from 1; load-more raises it, and a failed load-more request
     * sets it back.
     */
    private int currentPage=1;
    private boolean nextPage=false;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_live_preview,container,false);
        bind = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void  init(){
        // Registered here and unregistered in onDestroyView, so onRefreshList only runs while the
        // views are bound.
        EventBusUtil.register(this);
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Load-more stays off until the first successful response enables it from next_page.
        smartRefresh.setEnableLoadMore(false);

        announcePopuwindow = new LiveManagerAnnouncePopupWindow(activity);
        controller=new LiveController();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        lives = new ArrayList<LiveDetailBean>();
        // The same ArrayList backs the adapter; 3 is passed to the adapter unchanged.
        adapter = new LiveListRvAdap((ArrayList<LiveDetailBean>) lives, getContext(), 3);
        rv.setAdapter(adapter);
        adapter.setiLiveListClick(new LiveListRvAdap.ILiveListClick() {
            @Override
            public void clickAnchor(int position) {
                if (lives!=null && lives.size()>0){
                    router.goLivePush(lives.get(position).getId(),lives.get(position).getAnchor_id());
                }
            }

            @Override
            public void clickAssistant(int position,int tag) {
                // Any exception from reading the list or from routing is printed instead of being
                // thrown to the adapter.
                try {
                    if (lives!=null && lives.size()>0){
                        String live_id = lives.get(position).getId();
                        // Tags 2 to 7 do nothing, 8 opens the push screen just as clickAnchor
                        // does, and any other tag stores the row and opens the assistant screen.
                        switch (tag) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                break;
                            case 8:
                                router.goLivePush(live_id,lives.get(position).getAnchor_id());
                                break;
                            default:
                                LiveDataActivity.liveDetail = lives.get(position);
                                boolean is_start = lives.get(position).getStatus()==1;
                                router.goLiveAssistant(live_id,is_start);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void clickHistory(int position) {
                if (lives!=null && lives.size()>0){
                     LiveDataActivity.liveDetail = lives.get(position);
                     router.goLiveData(lives.get(position).getId());
                }

            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                getLiveList(currentPage);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Nothing is finished here when nextPage is false; onSuccess disables load-more in
                // that case through setEnableLoadMore.
                if (nextPage){
                    currentPage++;
                    getLiveList(currentPage);
                }
            }
        });
        getLiveList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(String code){
        if (code!=null){
            // Clearing and pushing the empty list first makes the old rows disappear while page 1
            // loads.
            lives.clear();
            adapter.setList((ArrayList<LiveDetailBean>) lives);
            getLiveList(1);
        }
    }

    private void getLiveList(final int page){
        showProgressDialog();
        controller.getLiveList("1", page + "", new IService.ILiveList() {
            @Override
            public void onSuccess(LiveList liveList) {
                // A response that arrives after the activity is gone, or after the views are
                // unbound, is dropped before it touches any views.
                if (isDestroy(getActivity())){
                    return;
                }
                if (smartRefresh == null){
                    hideProgressDialog();
                    return;
                }
                if (page==1){
                    lives.clear();
                    smartRefresh.finishRefresh();
                }else {
                    smartRefresh.finishLoadMore();
                }
                hideProgressDialog();
                // For example, a response without a next page turns load-more off, so the footer
                // no longer triggers requests.
                nextPage=liveList.isNext_page();
                smartRefresh.setEnableLoadMore(nextPage);
                if (liveList.getList()!=null && liveList.getList().size()>0){
                    lives.addAll(liveList.getList());
                }

                adapter.setList((ArrayList<LiveDetailBean>) lives);
                // When user_type is "2", an empty list shows the create-live panel and the empty
                // view stays hidden; for any other user_type the panel is always hidden and the
                // empty view shows for an empty list.
                if ("2".equals(Constant.user_type)){
                    ll_empty_view.setVisibility(View.GONE);
                    rl_go_create_live.setVisibility(lives.size()==0?View.VISIBLE:View.GONE);
                }else {
                    rl_go_create_live.setVisibility(View.GONE);
                    ll_empty_view.setVisibility(lives.size()==0?View.VISIBLE:View.GONE);
                }
                // The popup needs all of these: non-empty announcement text, showOnce still true,
                // and user_type "2". Once shown, showOnce is false, so later loads skip it.
                if (liveList.getLive_manage_announcement()!=null && liveList.getLive_manage_announcement().length()>0 &&
                        Constant.showOnce && Constant.user_type!=null && Constant.user_type.equals("2")){
                    showAnnouncementDialog(liveList.getLive_manage_announcement());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Steps back only if no refresh has reset currentPage since the request began, so
                // the next load-more asks for the same page again.
                if (page!=1 && currentPage==page) currentPage--;
                if (smartRefresh!=null){
                    if (page==1){
                        smartRefresh.finishRefresh();
                    }else {
                        smartRefresh.finishLoadMore();
                    }
                }
                hideProgressDialog();
                ToastTools.showShort(getActivity(),msg);
            }
        });
    }

    /**
     * The flag is cleared before showing, so the popup is not shown again while the shared flag
     * stays false; it is centered over the refresh layout.
     */
    private void showAnnouncementDialog(String txt){
        if (txt!=null){
            Constant.showOnce=false;
            announcePopuwindow.setmAnnounce(txt);
            announcePopuwindow.showAtLocation(smartRefresh, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Unregistering here stops bus events from reaching a fragment whose views are already
        // unbound.
        EventBusUtil.unregister(this);
    }

    @OnClick(R.id.btn_go_create_live)
    public void onViewClicked() {
        // Wired to btn_go_create_live by the generated binding through a debouncing click
        // listener.
        router.goCreateLive();
    }
}
