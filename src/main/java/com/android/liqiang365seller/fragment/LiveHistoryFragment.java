/*
 * Shows a paged, pull-to-refresh list of live sessions fetched through LiveController with list
 * kind "2", and routes taps on its rows to other screens. init sets up the refresh header and
 * footer, the adapter and its click callbacks, and the refresh and load-more listeners, then loads
 * page 1. getLiveList handles both paths: page 1 replaces the contents of the shared lives list,
 * later pages append to it, and next_page from the response decides whether load-more stays
 * enabled. currentPage is advanced before a load-more request and stepped back if that request
 * fails. Views bound in onCreateView are released in onDestroyView, and the success callback
 * checks smartRefresh for null before touching views.
 */
package com.android.liqiang365seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.LiveDataActivity;
import com.android.liqiang365seller.adapter.LiveListRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveList;
import com.android.liqiang365seller.fragment.base.BaseFragment2;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveHistoryFragment extends BaseFragment2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView, so
     * a network callback that finishes later sees null here.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefresh;
    private Unbinder unbinder;

    private LiveController controller;
    /**
     * The same list object is given to the adapter and passed again on each setList; it is cleared
     * and appended in place rather than replaced.
     */
    private List<LiveDetailBean> lives;
    private LiveListRvAdap adapter;

      /**
       * Last page requested, counted from 1. Example: pages 1 and 2 are loaded, load-more sets it
       * to 3, and if page 3 fails it goes back to 2.
       */
      private int currentPage=1;
    /**
     * Copied from the last successful response; it stays false until page 1 arrives, so an earlier
     * load-more just finishes.
     */
    private boolean nextPage=false;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.layout_refresh_rv,container,false);
        // Binding has to happen before init, because init uses the bound views at once.
        unbinder= ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void  init(){
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        controller=new LiveController();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        lives = new ArrayList<LiveDetailBean>();
        // The cast holds because lives was just created as an ArrayList; the 2 is passed to the
        // adapter unchanged.
        adapter = new LiveListRvAdap((ArrayList<LiveDetailBean>) lives, getContext(),2);
        rv.setAdapter(adapter);
        adapter.setiLiveListClick(new LiveListRvAdap.ILiveListClick() {
            @Override
            public void clickAnchor(int position) {
                // Only checks that the list has rows; position comes from the adapter and is used
                // as it is.
                if (lives!=null && lives.size()>0){
                    router.goLivePush(lives.get(position).getId(),lives.get(position).getAnchor_id());
                }
            }

            @Override
            public void clickAssistant(int position,int tag) {
                if (lives!=null && lives.size()>0){
                    String live_id = lives.get(position).getId();
                    // Tag 2 opens coupons, 3 opens lottery, 4 opens data, 5 to 7 do nothing, and
                    // any other tag opens the assistant screen.
                    switch (tag) {
                        case 2:
                            router.goLiveCoupon(live_id);
                            break;
                        case 3:
                            router.goLiveLottery(live_id);
                            break;
                        case 4:
                            router.goLiveData(live_id);
                            break;
                        case 5:
                        case 6:
                        case 7:
                            break;
                        default:
                            // Stored in the static field before navigating so the opened screen
                            // can read the chosen row; status 1 becomes the is_start flag.
                            LiveDataActivity.liveDetail = lives.get(position);
                            boolean is_start = lives.get(position).getStatus()==1;
                            router.goLiveAssistant(live_id,is_start);
                    }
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
                // Resetting to 1 makes the response clear the list before adding rows.
                currentPage=1;
                getLiveList(currentPage);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (nextPage){
                    currentPage++;
                    getLiveList(currentPage);
                }else {
                    // With no next page the footer is finished at once so it does not keep
                    // spinning.
                    refreshlayout.finishLoadMore();
                }
            }
        });
        getLiveList(1);
    }
    private void getLiveList(final int page){
        // Each request shows the progress dialog, and every exit of both callbacks hides it again.
        showProgressDialog();
        // The page goes out as a string, for example 3 becomes "3".
        controller.getLiveList("2", page + "", new IService.ILiveList() {
            @Override
            public void onSuccess(LiveList liveList) {
                // A null here means onDestroyView has already unbound the views, so only the
                // dialog is dealt with.
                if (smartRefresh==null){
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
                nextPage=liveList.isNext_page();
                // Hides the load-more footer once the server reports no further page.
                smartRefresh.setEnableLoadMore(nextPage);
                // A null or empty page adds nothing; after a page 1 clear this leaves the list
                // empty and the empty view shows.
                if (liveList.getList()!=null && liveList.getList().size()>0){
                    lives.addAll(liveList.getList());
                }

                adapter.setList((ArrayList<LiveDetailBean>) lives);
                ll_empty_view.setVisibility(lives.size()==0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                // Steps back only if no refresh has reset currentPage in the meantime. Example:
                // page 3 fails while currentPage is 3, so it becomes 2; if a refresh already set
                // it to 1, it stays 1.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
