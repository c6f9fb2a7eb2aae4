/*
 * Shows a paged, filterable list of platform live-stream products and lets the user add checked
 * products, or every loaded product, to the anchor shelf. initGui builds the popups, controller,
 * list and adapter, and initAction wires the popup, item and refresh callbacks to them, so initGui
 * has to run first. initData loads the categories and the first page. Every filter change, search,
 * pull-to-refresh and load-more goes through getProList, which reads the shared filter fields and
 * page, then either replaces or extends proList and updates the empty view and load-more state.
 * The add buttons collect product ids from proList and send them, and after a successful reply
 * those products are removed from the list.
 */
package com.android.liqiang365seller.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LivePlatProAddRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.LiveProCatBean;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.views.LiveProManagerCatagrayPopupWindow;
import com.android.liqiang365seller.views.LiveProManagerSortPopupWindow;
import com.android.liqiang365seller.views.LiveProManagerTypePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveProductPlatStoreActivity extends BABaseActivity {


    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @BindView(R.id.tv_platform_tip)
    TextView tv_platform_tip;
    @BindView(R.id.btn_plat_pro_type)
    TextView btnPlatProType;
    @BindView(R.id.btn_plat_pro_cat)
    TextView btnPlatProCat;
    @BindView(R.id.btn_plat_pro_sort)
    TextView btnPlatProSort;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_plat_pro_search)
    ImageView btnPlatProSearch;


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_plat_pro_add_pro)
    TextView btnPlatProAddPro;
    @BindView(R.id.btn_plat_pro_add_all)
    TextView btnPlatProAddAll;

    private LiveProManagerTypePopupWindow popuwindow_type;
    private LiveProManagerCatagrayPopupWindow popuwindow_cat;
    private LiveProManagerSortPopupWindow popuwindow_sort;

    private LiveController controller;
    private List<ProLive> proList;
    private LivePlatProAddRvAdap platProAddRvAdap;

    /**
     * Set from each list reply. A value of 0 hides the price-type button and the platform tip, and
     * any other value shows them. The value is also passed to the adapter.
     */
    private int anchor_team_type = 0;

    /**
     * The filter values are sent with every list request. They persist across refresh and paging,
     * and only the popup callbacks change them.
     */
    private String price_type = "";
    /**
     * A category value of "-1" is sent as an empty string by getProList.
     */
    private String category_fid = "";
    private String category_id = "";

    private String order_by_type = "0";
    /**
     * The page last requested, starting at 1. Load-more increments it before sending, and a failed
     * load-more rolls it back.
     */
    private int page = 1;
    /**
     * Copied from each reply and used to enable or disable load-more.
     */
    private boolean next_page = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_plat_product_store;
    }

    @Override
    protected void initGui() {
        webviewTitleText.setText("直播商品库");
        webviewTitleRightLin.setVisibility(View.VISIBLE);
        webviewTitleRightText.setText("主播货架");

        popuwindow_type = new LiveProManagerTypePopupWindow(activity, false);
        popuwindow_cat = new LiveProManagerCatagrayPopupWindow(activity);
        popuwindow_sort = new LiveProManagerSortPopupWindow(activity);

        controller = new LiveController();

        proList = new ArrayList<>();
        // The cast only holds because proList is created as an ArrayList on the line above.
        platProAddRvAdap = new LivePlatProAddRvAdap((ArrayList<ProLive>) proList, activity);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(platProAddRvAdap);

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));

    }

    @Override
    protected void initAction() {

        // Each popup choice stores its value, resets to page 1 and reloads with the progress
        // dialog, then updates its button label and closes the popup.
        popuwindow_type.setiSelectType(new LiveProManagerTypePopupWindow.ISelectType() {
            @Override
            public void getSelectType(String price_type_, String labelTip) {
                price_type = price_type_;
                page = 1;
                getProList(page, true);
                btnPlatProType.setText(labelTip);
                popuwindow_type.dismiss();
            }
        });

        popuwindow_cat.setiSelectCategory(new LiveProManagerCatagrayPopupWindow.ISelectCategory() {
            @Override
            public void getCategory(String category_fid_, String category_id_, String name) {
                category_fid = category_fid_;
                category_id = category_id_;
                page = 1;
                getProList(page, true);
                btnPlatProCat.setText(name);
                popuwindow_cat.dismiss();
            }
        });

        popuwindow_sort.setiSelectSort(new LiveProManagerSortPopupWindow.ISelectSort() {
            @Override
            public void getSelectType(String order_by_type_, String labelTip) {
                order_by_type = order_by_type_;
                page = 1;
                getProList(page, true);
                btnPlatProSort.setText(labelTip);
                popuwindow_sort.dismiss();
            }
        });

        platProAddRvAdap.setItemClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position, int childPosition) {

            }

            @Override
            public void itemClick(View view, int position) {
                // The label is recomputed by scanning every loaded item. For example, 3 checked
                // items out of 20 loaded gives a count of 3 in the confirm label.
                int selectSize = getSelectSize();
                btnPlatProAddPro.setText("确定（" + selectSize + "）");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This passes false because the refresh header already shows progress.
                page = 1;
                getProList(page, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request. onFailure undoes it, so the same page
                // is asked for again on the next pull.
                page++;
                getProList(page, false);
            }
        });
    }


    /**
     * Counts the loaded items whose check flag is set. The result is 0 for a null or empty list.
     */
    private int getSelectSize() {
        int size = 0;
        if (proList != null && proList.size() > 0) {
            for (ProLive proLive : proList) {
                if (proLive.isCheck()) {
                    size++;
                }
            }
        }

        return size;
    }

    @Override
    protected void topRightClick() {
        // Opens the anchor shelf and closes this screen.
        router.goAnchorPro();
        finish();
    }

    @Override
    protected void initData() {
        // The two requests are independent. The category reply only fills the category popup.
        getCategory();
        getProList(page, true);
    }

    /**
     * page_ is the page sent to the server. The success handler chooses between replace and append
     * by the page field at reply time, not by page_.
     */
    private void getProList(int page_, boolean showLoading) {
        if (showLoading) {
            showProgressDialog();
        }

        // Every load sends whatever is in the search box, including loads from filter changes and
        // pull-to-refresh.
        String keyword = etSearch.getText().toString().trim();
        controller.getPlatformGoodsList(price_type, category_fid.equals("-1") ? "" : category_fid, category_id.equals("-1") ? "" : category_id, keyword, order_by_type, page_, new IService.ILiveProList() {
            @Override
            public void onSuccess(LiveProList liveProList) {
                hideProgressDialog();

                // Page 1 replaces the list, so the selection count is reset to 0 along with it.
                // Any other page appends to the list.
                if (page == 1) {
                    proList.clear();
                    btnPlatProAddPro.setText("确定（0）");
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                next_page = liveProList.isNext_page();
                refreshLayout.setEnableLoadMore(next_page);
                anchor_team_type = liveProList.getAnchor_team_type();
                btnPlatProType.setVisibility(anchor_team_type == 0 ? View.GONE : View.VISIBLE);
                tv_platform_tip.setVisibility(anchor_team_type == 0 ? View.GONE : View.VISIBLE);

                platProAddRvAdap.setAnchor_team_type(anchor_team_type);

                if (liveProList.getProduct_list() != null && liveProList.getProduct_list().size() > 0) {
                    proList.addAll(liveProList.getProduct_list());
                }

                // If page 1 comes back empty, the empty view is shown and load-more is turned off,
                // even when next_page was true.
                if (proList.size() > 0) {
                    platProAddRvAdap.setList(proList);
                    llEmptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // A failed load-more rolls page back. For example, if page 3 fails, page is left
                // at 2, so the next pull asks for 3 again. The equality check skips the rollback
                // if page has changed since, such as being reset to 1 by a filter.
                if (page_ == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    if (page == page_) {
                        page--;
                    }
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void getCategory() {
        controller.getCategoryList(new IService.ILiveCategory() {
            @Override
            public void onSuccess(LiveProCatBean liveProCatBean) {
                if (liveProCatBean != null) {
                    if (liveProCatBean.getCategory_list() != null && liveProCatBean.getCategory_list().size() > 0) {
                        popuwindow_cat.setData(activity, liveProCatBean.getCategory_list());
                    } else {
                        // When there are no categories, the server message (if any) is shown and
                        // the popup keeps its earlier data.
                        if (liveProCatBean.getMsg() != null) {
                            ToastTools.showShort(activity, liveProCatBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(activity, msg);
            }
        });
    }

    @OnClick({R.id.btn_plat_pro_add_all, R.id.btn_plat_pro_add_pro, R.id.btn_plat_pro_cat, R.id.btn_plat_pro_sort, R.id.btn_plat_pro_type,
            R.id.btn_plat_pro_search})
    public void onClick(View view) {
        // Every bound button lands here and is told apart by its view id.
        switch (view.getId()) {
            case R.id.btn_plat_pro_add_all:
                addPro(true);
                break;
            case R.id.btn_plat_pro_add_pro:
                addPro(false);
                break;
            case R.id.btn_plat_pro_cat:
                showCatSheet();
                break;
            case R.id.btn_plat_pro_sort:
                showSortSheet();
                break;
            case R.id.btn_plat_pro_type:
                showTypeSheet();
                break;
            case R.id.btn_plat_pro_search:
                searchPro();
                break;
        }
    }

    private void searchPro() {
        // A blank keyword is only rejected here. Other reloads send an empty keyword without
        // complaint.
        if (etSearch.getText().toString().trim().length() > 0) {
            page = 1;
            getProList(1, true);
        } else {
            ToastTools.showShort(activity, "请输入搜索关键词");
        }
    }

    private void addPro(boolean selectAll) {
        List<String> product_ids = new ArrayList<>();
        // Select-all covers only the pages loaded so far, not the whole list on the server.
        if (selectAll) {
            if (proList != null && proList.size() > 0) {
                for (ProLive proLive : proList) {
                    product_ids.add(proLive.getProduct_id());
                }
            }
        } else {
            // With nothing checked, product_ids stays empty and is still passed on to
            // addProToHost.
            if (getSelectSize() > 0) {
                if (proList != null && proList.size() > 0 && getSelectSize() > 0) {
                    for (ProLive proLive : proList) {
                        if (proLive.isCheck()) {
                            product_ids.add(proLive.getProduct_id());
                        }
                    }
                }
            }
        }

        Log.e("添加商品的参数", product_ids.toString());

        addProToHost(product_ids);
    }

    private void addProToHost(List<String> product_ids) {
        showProgressDialog();
        // Both add buttons stay disabled until one of the callbacks re-enables them, so a second
        // add cannot start while one is pending.
        btnPlatProAddAll.setEnabled(false);
        btnPlatProAddPro.setEnabled(false);
        controller.addProToHost(product_ids, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                btnPlatProAddAll.setEnabled(true);
                btnPlatProAddPro.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(activity, msg);

                // The added products leave the list, so the count label goes back to 0.
                removeSelect(product_ids);

                btnPlatProAddPro.setText("确定（0）");
            }

            @Override
            public void onFailure(String msg) {
                btnPlatProAddAll.setEnabled(true);
                btnPlatProAddPro.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void removeSelect(List<String> product_ids) {
        // The iterator's remove lets items be dropped during the scan without a
        // ConcurrentModificationException. Every item whose id matches is removed, not just the
        // first. The cost is the number of ids times the list size.
        for (String s : product_ids) {
            Iterator<ProLive> iterator = proList.iterator();
            while (iterator.hasNext()) {
                ProLive liveProBean = iterator.next();
                if (s.equals(liveProBean.getProduct_id())) {
                    iterator.remove();
                }
            }
        }

        platProAddRvAdap.setList(proList);
    }

    /**
     * Each popup opens as a drop-down anchored under its own button.
     */
    private void showTypeSheet() {
        popuwindow_type.showAsDropDown(btnPlatProType);
    }

    private void showCatSheet() {
        popuwindow_cat.showAsDropDown(btnPlatProCat);
    }

    private void showSortSheet() {
        popuwindow_sort.showAsDropDown(btnPlatProSort);
    }
}
