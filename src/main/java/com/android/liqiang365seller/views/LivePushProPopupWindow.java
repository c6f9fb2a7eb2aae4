/*
 * Shows a full-screen popup for managing the products of one live session, split into show,
 * sold-out and store tabs that each keep their own list, page counter and has-next flag. getPro
 * asks LiveController for one page of the current tab and binds the result to the single shared
 * product RecyclerView. Pull-to-refresh reloads page 1, and load-more moves the tab on by one
 * page. Row actions reported by LiveAssistantProRvAdap call controller methods to pin, show, hide,
 * reprice, restock, introduce or record a product, then either patch the local list or reload page
 * 1. The price, stock and record prompts are overlays inside the same layout, shown and hidden by
 * visibility, and the tapped row's position reaches their buttons through view tags.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ChangePriceSkuAdap;
import com.android.liqiang365seller.adapter.LiveAssistantProRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.entity.live.Recordvideo;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.utils.TextViewUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class LivePushProPopupWindow extends PopupWindow {
    /**
     * Log tag used by the record-status traces in startRecord.
     */
    private static final String TAG = "直播中---商品管理:";
    /**
     * Hosting activity, used to inflate the layout, to build the layout managers and the refresh
     * header and footer, and to show toasts.
     */
    private Activity context;
    private LiveController controller;
    private String liveId;
    /**
     * Receives the show and hide progress calls made around the controller requests in this popup.
     */
    private IService.IAnchorProManager iAnchorProManager;
    /**
     * Optional listener for the add button; while it is null, taps on that button do nothing.
     */
    private IAddPro iAddPro;

    public void setiAddPro(IAddPro iAddPro) {
        this.iAddPro = iAddPro;
    }

    /**
     * Selected tab, always one of the three constants below. It starts at current_show to match
     * the constructor's first getPro call and the adapter built over showList, and the same value
     * is sent as the status argument of getAssitantProStore.
     */
    private int current_status = 1;
    //当前显示的状态
    private final int current_store = 0;
    /**
     * The tab ids are compile-time constants, which lets them serve as case labels in the refresh,
     * load-more and getPro switches.
     */
    private final int current_show = 1;
    private final int current_soldOut = 2;
    /**
     * Next page to request for each tab, counted from 1. It goes back to 1 on a tab switch, a
     * refresh or a successful edit, rises on load-more, and drops again when that load fails.
     */
    private int page_store = 1;
    private int page_show = 1;
    private int page_soldOut = 1;
    /**
     * Whether the last reply for each tab reported another page (isNext_page); load-more only
     * sends a request while the current tab's flag is true.
     */
    private boolean has_next_store = true;
    private boolean has_next_show = true;
    private boolean has_next_soldOut = true;
    private View btnProManagerClose;
    private TextView tvPushProShow;
    private View vPushPro1;
    private LinearLayout btnPushProShow;
    private TextView tvPushProSoldOut;
    private View vPushPro2;
    private LinearLayout btnPushProSoldOut;
    private TextView tvPushProStore;
    private View vPushPro3;
    private LinearLayout btnPushProStore;
    private TextView ivBtnLiveProAdd;
    private RecyclerView rv;
    private TextView tvEmptyTip;
    private LinearLayout llEmptyView;
    private SmartRefreshLayout refreshLayout;
    private LiveAssistantProRvAdap proRvAdap;
    /**
     * Per-tab backing lists. The adapter is pointed at one of them through setList according to
     * the tab, so a row position from an adapter callback indexes the current tab's list.
     */
    private List<ProLive> storeList;//仓库中
    private List<ProLive> showList;//货架上
    private List<ProLive> soldOutList;//已售罄
    /**
     * Holds the SKU list of the product whose price or stock prompt was opened last; it is
     * replaced from that product each time a prompt opens.
     */
    private List<SkuDataVo> sku_list;
    /**
     * One adapter serves both SKU lists: setList mode 0 is used by the price prompt and mode 1 by
     * the stock prompt, and each Cancel clears only its own edit map.
     */
    private ChangePriceSkuAdap sku_adap;

    //=== 改价格 弹窗
    private RelativeLayout dialog_change_price;
    private TextView tvChangeProSort;
    private TextView tvChangeProName;
    private TextView tvChangeProPrice;
    private LinearLayout ll_change_pro_input;
    private ToggleButton btnChangeProSyncSku;
    private EditText etChangeProPrice;
    private LinearLayout llChangeProSyncPrice;
    private LinearLayout llChangeProSkuTitle;
    private RecyclerView lvChangeProSku;
    private TextView btnChangeProCancel;
    private TextView btnChangeProStart;
    //====

    //======改库存 弹窗
    private TextView tvChangeQuantityProSort;
    private TextView tvChangeQuantityProName;
    private TextView tvChangeQuantityAll;
    private LinearLayout llChangeQuantityNoSku;
    private EditText etChangeQuantity;
    private LinearLayout llChangeQuantitySkuTitle;
    private RecyclerView rvChangeQuantitySku;
    private TextView btnChangeQuantityCancel;
    private TextView btnChangeQuantityStart;
    private RelativeLayout dialogChangeQuantity;
    //======

    private boolean syncPrice = false;

    //======录制 弹窗
    private RelativeLayout dialogLiveRecord;
    private TextView tvDialogLiveRecordTitle;
    private TextView tvDialogLiveRecordCnotent;
    private TextView btnLiveRecordReset;
    private TextView btnLiveRecordConfirm;

    /**
     * The order of calls matters: initView finds the views that initData attaches adapters and
     * listeners to, and getPro needs the lists and adapter built in initData. The first load is
     * page 1 of the show tab with the progress indicator shown.
     */
    public LivePushProPopupWindow(Activity mContext, LiveController controller, String liveId, IService.IAnchorProManager iAnchorProManager) {
        this.context = mContext;
        this.controller = controller;
        this.liveId = liveId;
        this.iAnchorProManager = iAnchorProManager;
        initView(context);
        initData();
        getPro(page_show, true);

    }

    /**
     * Inflates the popup layout and sizes it to fill the screen. It then wires the close, tab and
     * add buttons, followed by the three overlay prompts.
     */
    private void initView(Activity mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popuwin_live_push_manager, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the EditText fields in the overlays take keyboard input, and ADJUST_PAN
        // pans the window so the focused field stays in view.
        setFocusable(true);
        update();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        btnProManagerClose = view.findViewById(R.id.btn_pro_manager_close);
        tvPushProShow = view.findViewById(R.id.tv_push_pro_show);
        vPushPro1 = view.findViewById(R.id.v_push_pro1);
        btnPushProShow = view.findViewById(R.id.btn_push_pro_show);
        tvPushProSoldOut = view.findViewById(R.id.tv_push_pro_sold_out);
        vPushPro2 = view.findViewById(R.id.v_push_pro2);
        btnPushProSoldOut = view.findViewById(R.id.btn_push_pro_sold_out);
        tvPushProStore = view.findViewById(R.id.tv_push_pro_store);
        vPushPro3 = view.findViewById(R.id.v_push_pro3);
        btnPushProStore = view.findViewById(R.id.btn_push_pro_store);
        ivBtnLiveProAdd = view.findViewById(R.id.iv_btn_live_pro_add);
        rv = view.findViewById(R.id.rv);
        tvEmptyTip = view.findViewById(R.id.tv_empty_tip);
        llEmptyView = view.findViewById(R.id.ll_empty_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The header and footer give the pull-to-refresh and load-more gestures their visible
        // indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        btnProManagerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is ignored while any of the three overlays is visible, so the popup is
                // never dismissed from under an open prompt.
                if (dialog_change_price.getVisibility() == View.GONE && dialogChangeQuantity.getVisibility() == View.GONE && dialogLiveRecord.getVisibility() == View.GONE) {
                    dismiss();
                }
            }
        });

        btnPushProShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab switch acts only when a different tab is tapped. The chosen label grows to
                // 14 with its underline shown, the other two drop to 12 with theirs hidden, the
                // tab's page resets to 1, and page 1 is fetched with progress. The tab's old list
                // stays in memory until that reply clears it.
                if (current_status != current_show) {
                    tvPushProShow.setTextSize(14);
                    vPushPro1.setVisibility(View.VISIBLE);
                    tvPushProSoldOut.setTextSize(12);
                    vPushPro2.setVisibility(View.GONE);
                    tvPushProStore.setTextSize(12);
                    vPushPro3.setVisibility(View.GONE);
                    page_show = 1;
                    current_status = current_show;
                    getPro(page_show, true);
                }

            }
        });
        // Same switch steps as the show tab, applied to the sold-out tab and its page counter.
        btnPushProSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current_status != current_soldOut) {
                    tvPushProShow.setTextSize(12);
                    vPushPro1.setVisibility(View.GONE);
                    tvPushProSoldOut.setTextSize(14);
                    vPushPro2.setVisibility(View.VISIBLE);
                    tvPushProStore.setTextSize(12);
                    vPushPro3.setVisibility(View.GONE);
                    page_soldOut = 1;
                    current_status = current_soldOut;
                    getPro(page_soldOut, true);

                }
            }
        });
        // Same switch steps again, applied to the store tab and its page counter.
        btnPushProStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current_status != current_store) {
                    tvPushProShow.setTextSize(12);
                    vPushPro1.setVisibility(View.GONE);
                    tvPushProSoldOut.setTextSize(12);
                    vPushPro2.setVisibility(View.GONE);
                    tvPushProStore.setTextSize(14);
                    vPushPro3.setVisibility(View.VISIBLE);
                    page_store = 1;
                    current_status = current_store;
                    getPro(page_store, true);
                }
            }
        });
        ivBtnLiveProAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAddPro != null) {
                    iAddPro.showProWindow();
                }
            }
        });

        // The prompts are set up here because initData, which runs next, attaches the SKU adapter
        // to lvChangeProSku and rvChangeQuantitySku found in these methods.
        initPriceView(view);//改价格弹窗
        initQuantityView(view);//改库存弹窗
        initRecordView(view);//录制弹窗
    }

    private void initPriceView(View view) {
        dialog_change_price = view.findViewById(R.id.dialog_change_price);
        tvChangeProSort = view.findViewById(R.id.tv_change_pro_sort);
        tvChangeProName = view.findViewById(R.id.tv_change_pro_name);
        tvChangeProPrice = view.findViewById(R.id.tv_change_pro_price);
        ll_change_pro_input = view.findViewById(R.id.ll_change_pro_input);
        btnChangeProSyncSku = view.findViewById(R.id.btn_change_pro_sync_sku);
        etChangeProPrice = view.findViewById(R.id.et_change_pro_price);
        llChangeProSyncPrice = view.findViewById(R.id.ll_change_pro_sync_price);
        llChangeProSkuTitle = view.findViewById(R.id.ll_change_pro_sku_title);
        lvChangeProSku = view.findViewById(R.id.lv_change_pro_sku);
        btnChangeProCancel = view.findViewById(R.id.btn_change_pro_cancel);
        btnChangeProStart = view.findViewById(R.id.btn_change_pro_start);

        // Turning sync on disables per-SKU editing in the adapter and shows the single price
        // input; turning it off reverses both. changPrice reads syncPrice later to choose what it
        // sends.
        btnChangeProSyncSku.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                syncPrice = on;
                sku_adap.setEditEnable(!on);
                ll_change_pro_input.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });

        // Cancel hides the prompt and drops any per-SKU price edits, so they do not carry over to
        // the next product opened.
        btnChangeProCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_change_price.setVisibility(View.GONE);
                sku_adap.clearPriceMap();
            }
        });
        btnChangeProStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row position stored when the prompt was opened and is cleared
                // after a successful change, so a null tag means nothing is pending and the tap is
                // ignored.
                if (btnChangeProStart.getTag() != null) {
                    int position = (int) btnChangeProStart.getTag();
                    changPrice(position);
                }
            }
        });
    }

    private void initQuantityView(View view) {
        tvChangeQuantityProSort = view.findViewById(R.id.tv_change_quantity_pro_sort);
        tvChangeQuantityProName = view.findViewById(R.id.tv_change_quantity_pro_name);
        tvChangeQuantityAll = view.findViewById(R.id.tv_change_quantity_all);
        llChangeQuantityNoSku = view.findViewById(R.id.ll_change_quantity_no_sku);
        etChangeQuantity = view.findViewById(R.id.et_change_quantity);
        llChangeQuantitySkuTitle = view.findViewById(R.id.ll_change_quantity_sku_title);
        rvChangeQuantitySku = view.findViewById(R.id.rv_change_quantity_sku);
        btnChangeQuantityCancel = view.findViewById(R.id.btn_change_quantity_cancel);
        btnChangeQuantityStart = view.findViewById(R.id.btn_change_quantity_start);
        dialogChangeQuantity = view.findViewById(R.id.dialog_change_quantity);

        btnChangeQuantityStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tag handling as the price prompt, using the quantity Start button, which is
                // cleared after a successful stock change.
                if (btnChangeQuantityStart.getTag() != null) {
                    int position = (int) btnChangeQuantityStart.getTag();
                    changQuantity(position);
                }
            }
        });
        btnChangeQuantityCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the stock prompt and drops the per-SKU stock edits held by the
                // shared adapter.
                dialogChangeQuantity.setVisibility(View.GONE);
                sku_adap.clearQuantityMap();
            }
        });
    }

    private void initRecordView(View view) {
        tvDialogLiveRecordTitle = view.findViewById(R.id.tv_dialog_live_record_title);
        tvDialogLiveRecordCnotent = view.findViewById(R.id.tv_dialog_live_record_cnotent);
        btnLiveRecordReset = view.findViewById(R.id.btn_live_record_reset);
        btnLiveRecordConfirm = view.findViewById(R.id.btn_live_record_confirm);
        dialogLiveRecord = view.findViewById(R.id.dialog_live_record);
        btnLiveRecordReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is cast straight from the tag; showRecordDialog sets that tag on
                // both buttons in the same step that makes the prompt visible.
                int position = (int) btnLiveRecordReset.getTag();
                recordDialogBtn1(position);
            }
        });
        btnLiveRecordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) btnLiveRecordConfirm.getTag();
                recordDialogBtn2(position);
            }
        });
    }

    /**
     * Builds the shared SKU adapter, the three tab lists and the product adapter, then registers
     * the refresh, load-more and row-action listeners.
     */
    private void initData() {
        sku_list = new ArrayList<>();
        sku_adap = new ChangePriceSkuAdap(sku_list);
        lvChangeProSku.setLayoutManager(new LinearLayoutManager(context));
        lvChangeProSku.setAdapter(sku_adap);

        // The stock list reuses the same sku_adap as the price list; both show methods require the
        // other edit overlay to be gone, so only one of them is open at a time.
        rvChangeQuantitySku.setLayoutManager(new LinearLayoutManager(context));
        rvChangeQuantitySku.setAdapter(sku_adap);


        storeList = new ArrayList<>();
        showList = new ArrayList<>();
        soldOutList = new ArrayList<>();
        // The adapter starts on showList to match the initial show tab.
        proRvAdap = new LiveAssistantProRvAdap(showList, context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(proRvAdap);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the current tab's page to 1 and reloads it without the progress
                // indicator, leaving the refresh header to show activity. Any status other than
                // show or sold-out falls through to the store tab.
                switch (current_status) {
                    case current_show:
                        page_show = 1;
                        getPro(page_show, false);
                        break;
                    case current_soldOut:
                        page_soldOut = 1;
                        getPro(page_soldOut, false);
                        break;
                    case current_store:
                    default:
                        page_store = 1;
                        getPro(page_store, false);
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the tab's page only while its has-next flag is true, for
                // example page_show 2 becomes 3 and page 3 is requested. Otherwise it shows a
                // toast and ends the footer animation itself, because no request will end it.
                switch (current_status) {
                    case current_show:
                        if (has_next_show) {
                            page_show++;
                            getPro(page_show, false);
                        } else {
                            ToastTools.showShort(context, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    case current_soldOut:
                        if (has_next_soldOut) {
                            page_soldOut++;
                            getPro(page_soldOut, false);
                        } else {
                            ToastTools.showShort(context, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    case current_store:
                    default:
                        if (has_next_store) {
                            page_store++;
                            getPro(page_store, false);
                        } else {
                            ToastTools.showShort(context, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                }
            }
        });

        proRvAdap.setLiveProClick(new LiveAssistantProRvAdap.LiveAssistantClick() {
            @Override
            public void goTop(int position) {
                // Pinning always reads the product from showList.
                goTopPro(showList, position);
            }

            @Override
            public void goHide(int position) {
                hidePro(position);
            }

            @Override
            public void show(int position) {
                showPro(position);
            }

            @Override
            public void changePrice(int position) {
                // Only the show and store tabs handle price changes; the sold-out tab does nothing
                // here. The position goes onto the Start button tag, then price_status 0 opens the
                // price prompt, while any other value calls changPrice straight away, which then
                // sends an empty price and type 0.
                if (current_status == current_show) {
                    if (showList != null && showList.size() > 0) {
                        ProLive proLive = showList.get(position);
                        btnChangeProStart.setTag(position);
                        if (proLive.getPrice_status() == 0) {
                            showChangePriceDialog(proLive);
                        } else {
                            changPrice(position);
                        }
                    }
                } else if (current_status == current_store) {
                    if (storeList != null && storeList.size() > 0) {
                        ProLive proLive = storeList.get(position);
                        btnChangeProStart.setTag(position);
                        if (proLive.getPrice_status() == 0) {
                            showChangePriceDialog(proLive);
                        } else {
                            changPrice(position);
                        }
                    }
                }

            }

            @Override
            public void changeCanSale(int position) {
                // Stock changes work on all three tabs: the position goes onto the quantity Start
                // tag and the prompt opens with that tab's product.
                if (current_status == current_show) {
                    if (showList != null && showList.size() > 0) {
                        ProLive proLive = showList.get(position);
                        btnChangeQuantityStart.setTag(position);
                        showChangeQuantityDialog(proLive);
                    }
                } else if (current_status == current_store) {
                    if (storeList != null && storeList.size() > 0) {
                        ProLive proLive = storeList.get(position);
                        btnChangeQuantityStart.setTag(position);
                        showChangeQuantityDialog(proLive);
                    }
                } else {
                    if (soldOutList != null && soldOutList.size() > 0) {
                        ProLive proLive = soldOutList.get(position);
                        btnChangeQuantityStart.setTag(position);
                        showChangeQuantityDialog(proLive);
                    }
                }
            }

            @Override
            public void startIntro(int position) {
                // A teach status of 0 sends 1 and any other value sends -1; introPro stores the
                // value sent once the call succeeds. Example: 0 sends 1, then 1 sends -1, then -1
                // sends -1 again.
                if (showList.get(position).getTeach_status() == 0) {
                    introPro(position, 1);
                } else {
                    introPro(position, -1);
                }
            }

            @Override
            public void startRecord(int position) {
                //String : 录制状态：0=正在录制中，1=录制完成，-1=还未录制
                String record_status = "-1";
                // The status comes from the first Recordvideo entry when that entry has one,
                // otherwise from the product's own record_status, and stays "-1" when showList is
                // empty. Both "0" and "1" open the record prompt; any other value starts a new
                // recording.
                if (showList != null && showList.size() > 0 && showList.get(position) != null) {
                    ProLive proLive = showList.get(position);
                    if (proLive.getRecordvideo() != null && proLive.getRecordvideo().size() > 0 && proLive.getRecordvideo().get(0) != null && proLive.getRecordvideo().get(0).getStatus() != null) {
                        record_status = proLive.getRecordvideo().get(0).getStatus();
                        Log.e(TAG, position + "<<<startRecord1111: " + record_status);
                    } else {
                        record_status = proLive.getRecord_status();
                        Log.e(TAG, position + "<<<startRecord3333: " + record_status);
                    }
                }
                Log.e(TAG, position + "---录制状态---: " + record_status);
                if (record_status.equals("0")) {
                    showRecordDialog(position, record_status);
                } else if (record_status.equals("1")) {
                    showRecordDialog(position, record_status);
                } else {
                    startProRecord(position);
                }
            }
        });
    }

    /**
     * Puts a store-tab product on show by calling showPro with flag 1. On success the row is
     * marked is_show "1" in storeList and the store list is rebound, without a reload.
     */
    private void showPro(int position) {
        if (storeList != null && storeList.size() > 0) {
            iAnchorProManager.showProgress();
            controller.showPro(liveId, storeList.get(position).getProduct_id(), 1, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    iAnchorProManager.hideProgress();
                    storeList.get(position).setIs_show("1");
                    proRvAdap.setList(storeList, current_store);

                }

                @Override
                public void onFailure(String error) {
                    iAnchorProManager.hideProgress();
                    ToastTools.showToast(context, error);
                }
            });
        }
    }

    /**
     * Fetches one page for the current tab. showDialog only decides whether the progress indicator
     * is shown; the reply ends the refresh animation for page 1 or the load-more animation for
     * later pages.
     */
    private void getPro(int page, boolean showDialog) {
        if (iAnchorProManager != null && showDialog) {
            iAnchorProManager.showProgress();
        }
        // onFailure also uses this captured status to pick which page counter to roll back.
        final int status = current_status;
        controller.getAssitantProStore(liveId, "", current_status, page, new IService.ILiveProList() {
            @Override
            public void onSuccess(LiveProList proList) {
                // hideProgress runs on every reply, which also ends the progress shown by
                // goTopPro, changPrice and changQuantity, since those reach this method without
                // hiding it themselves.
                iAnchorProManager.hideProgress();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (proList != null && status == current_status) {
                    // The target list is chosen from the status captured when the request was sent,
                    // and a reply is dropped if another tab has been selected since.
                    switch (status) {
                        case current_show:
                            // Page 1 replaces the list and later pages append to it. If the list
                            // is then empty, the empty view replaces the RecyclerView, and the
                            // adapter is rebound only when there are items.
                            if (page == 1) {
                                showList.clear();
                            }
                            has_next_show = proList.isNext_page();
                            // Load-more is switched off once the server reports no next page, so
                            // the footer gesture stops after the last page arrives.
                            refreshLayout.setEnableLoadMore(has_next_show);
                            showList.addAll(proList.getList());
                            if (showList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                proRvAdap.setList(showList, current_show);
                            }

                            break;
                        case current_soldOut:
                            if (page == 1) {
                                soldOutList.clear();
                            }
                            has_next_soldOut = proList.isNext_page();
                            refreshLayout.setEnableLoadMore(has_next_soldOut);
                            soldOutList.addAll(proList.getList());
                            if (soldOutList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                proRvAdap.setList(soldOutList, current_soldOut);

                            }
                            break;
                        case current_store:
                        default:
                            if (page == 1) {
                                storeList.clear();
                            }
                            has_next_store = proList.isNext_page();
                            refreshLayout.setEnableLoadMore(has_next_store);
                            storeList.addAll(proList.getList());
                            if (storeList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                proRvAdap.setList(storeList, current_store);
                            }
                            break;
                    }
                }


            }

            @Override
            public void onFailure(String error) {
                iAnchorProManager.hideProgress();
                // Only a failed later page rolls its counter back, and only if the counter still
                // equals that page, so a reset to 1 made in the meantime is kept. Example:
                // page_show 3 fails while still 3, so it returns to 2 and the next load-more asks
                // for page 3 again.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    if (status == current_show && page_show == page) {
                        page_show--;
                    } else if (status == current_soldOut && page_soldOut == page) {
                        page_soldOut--;
                    } else if (status == current_store && page_store == page) {
                        page_store--;
                    }
                }
                ToastTools.showToast(context, error);
            }
        });
    }

    /**
     * Pins a product through biuPro, then reloads page 1 of whichever tab is current. page_show is
     * reset, and the progress stays up until getPro's reply hides it.
     */
    private void goTopPro(List<ProLive> list, int position) {
        if (list != null && list.size() > 0) {
            iAnchorProManager.showProgress();
            controller.biuPro(liveId, list.get(position).getProduct_id(), new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    page_show = 1;
                    getPro(1, false);

                }

                @Override
                public void onFailure(String error) {
                    iAnchorProManager.hideProgress();
                    ToastTools.showToast(context, error);
                }
            });
        }
    }

    /**
     * Takes a show-tab product off show by calling showPro with flag 0. On success the row is
     * removed from showList locally instead of reloading the page.
     */
    private void hidePro(int position) {
        if (showList != null && showList.size() > 0) {
            iAnchorProManager.showProgress();
            controller.showPro(liveId, showList.get(position).getProduct_id(), 0, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    iAnchorProManager.hideProgress();
                    showList.remove(position);
                    proRvAdap.setList(showList, current_show);
                }

                @Override
                public void onFailure(String error) {
                    iAnchorProManager.hideProgress();
                    ToastTools.showToast(context, error);
                }
            });
        }
    }

    private void showChangePriceDialog(ProLive proLive) {
        // Opens only while neither edit overlay is showing, so a second tap cannot swap the
        // product under an open prompt. With has_property "1" the SKU rows and sync switch are
        // shown and the single price input hidden; otherwise only the single input shows.
        if (proLive != null && dialogChangeQuantity.getVisibility() == View.GONE && dialog_change_price.getVisibility() == View.GONE) {

            dialog_change_price.setVisibility(View.VISIBLE);
            // A missing sort or price falls back to "0" and a missing name to empty text; the
            // price field is emptied and the switch turned off on each open.
            tvChangeProSort.setText(proLive.getSort() != null ? proLive.getSort() : "0");
            tvChangeProName.setText(proLive.getName() != null ? proLive.getName() : "");
            TextViewUtil.setTwoMiss(tvChangeProName);
            ll_change_pro_input.setVisibility(proLive.getHas_property().equals("1") ? View.GONE : View.VISIBLE);
            llChangeProSyncPrice.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
            llChangeProSkuTitle.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
            tvChangeProPrice.setText(proLive.getPrice() != null ? proLive.getPrice() : "0");
            sku_list = proLive.getSku_list();
            // The adapter is handed this product's own SKU list in price mode 0.
            sku_adap.setList(sku_list, 0);
            etChangeProPrice.setText("");
            btnChangeProSyncSku.setToggleOff();

        }
    }

    /**
     * Picks the product by position from the current tab's list. For products with properties it
     * builds the SKU payload from the adapter's edited prices, then sends the change.
     */
    private void changPrice(int position) {
        ProLive proLive;
        if (current_status == current_show) {
            proLive = showList.get(position);
        } else if (current_status == current_soldOut) {
            proLive = soldOutList.get(position);
        } else {
            proLive = storeList.get(position);
        }
        String productId = proLive.getProduct_id();
        String skuJson = "";
        //有sku时 上传sku信息
        if (proLive.getHas_property().equals("1") && (sku_adap != null && sku_adap.getEditPrice() != null)) {
            List<ChangePriceSkuAdap.PricePara> list = sku_adap.getEditPrice();
            // skuJson stays empty when the product has no properties or the adapter returns no
            // edit list.
            skuJson = list.toString();
            Log.e("改价>>>", list.toString());
        }
        iAnchorProManager.showProgress();
        // The typed price is sent only when the product has no properties or sync is on, and
        // price_status is 0. The SKU payload goes only with properties and sync off, and the flag
        // "1" or "0" only with properties. The last int is 1 on the show tab or 2 elsewhere for
        // price_status 0, and 0 otherwise. Example: properties, sync off, status 0 on the show tab
        // sends "", the payload, "0" and 1.
        controller.changeProPrice(liveId, productId, (proLive.getHas_property().equals("1") && !syncPrice) || proLive.getPrice_status() == 1 ? "" : etChangeProPrice.getText().toString().trim(), (proLive.getHas_property().equals("1") && !syncPrice) ? skuJson : "", proLive.getHas_property().equals("1") ? (syncPrice ? "1" : "0") : "", proLive.getPrice_status() == 0 ? (current_status == current_show ? 1 : 2) : 0, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                btnChangeProStart.setTag(null);
                dialog_change_price.setVisibility(View.GONE);
                ToastTools.showToast(context, msg);
                sku_adap.clearPriceMap();
                // All three page counters are reset, since getPro always reloads page 1 of whichever
                // tab is current. It also hides the progress started before the request.
                page_store = 1;
                page_show = 1;
                page_soldOut = 1;
                getPro(page_show, false);

            }

            @Override
            public void onFailure(String error) {
                iAnchorProManager.hideProgress();
                ToastTools.showToast(context, error);
            }
        });
    }

    /**
     * Uses the same guard as the price prompt. Products with properties list per-SKU stock in
     * adapter mode 1, and other products get one quantity field; a missing total falls back to 0,
     * and the field is emptied each time.
     */
    private void showChangeQuantityDialog(ProLive proLive) {
        if (proLive != null && dialog_change_price.getVisibility() == View.GONE && dialogChangeQuantity.getVisibility() == View.GONE) {
            tvChangeQuantityProSort.setText(proLive.getSort() != null ? proLive.getSort() : "0");
            tvChangeQuantityProName.setText(proLive.getName() != null ? proLive.getName() : "");
            TextViewUtil.setTwoMiss(tvChangeQuantityProName);
            tvChangeQuantityAll.setText(proLive.getQuantity() != null ? "总库存：" + proLive.getQuantity() : "总库存：0");
            llChangeQuantityNoSku.setVisibility(proLive.getHas_property().equals("1") ? View.GONE : View.VISIBLE);
            llChangeQuantitySkuTitle.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
            sku_list = proLive.getSku_list();
            sku_adap.setList(sku_list, 1);
            dialogChangeQuantity.setVisibility(View.VISIBLE);
            etChangeQuantity.setText("");
        }
    }

    private void changQuantity(int position) {
        ProLive proLive;
        if (current_status == current_show) {
            proLive = showList.get(position);
        } else if (current_status == current_soldOut) {
            proLive = soldOutList.get(position);
        } else {
            proLive = storeList.get(position);
        }
        String productId = proLive.getProduct_id();
        String skuJson = "";
        //有sku时 上传sku信息
        if (proLive.getHas_property().equals("1") && (sku_adap != null && sku_adap.getEditPrice() != null)) {
            List<ChangePriceSkuAdap.PricePara> list = sku_adap.getEditQuantity();
            skuJson = list.toString();
            Log.e("改库存>>>", list.toString());
        }
        iAnchorProManager.showProgress();
        // Products with properties send the SKU payload built from the adapter's stock edits and
        // an empty quantity; other products send the trimmed quantity text and an empty payload.
        controller.changeProQuantity(liveId, productId, proLive.getHas_property().equals("1") ? skuJson : "", proLive.getHas_property().equals("1") ? "" : etChangeQuantity.getText().toString().trim(), new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                btnChangeQuantityStart.setTag(null);
                ToastTools.showToast(context, msg);
                dialogChangeQuantity.setVisibility(View.GONE);
                sku_adap.clearQuantityMap();
                page_store = 1;
                page_show = 1;
                page_soldOut = 1;
                getPro(page_show, false);
            }

            @Override
            public void onFailure(String error) {
                iAnchorProManager.hideProgress();
                ToastTools.showToast(context, error);
            }
        });
    }

    /**
     * Ignored while either edit overlay is open. On success the sent teach_status is stored on the
     * row and the show list is rebound, with no reload.
     */
    private void introPro(int position, int teach_status) {
        if (dialog_change_price.getVisibility() == View.GONE && dialogChangeQuantity.getVisibility() == View.GONE) {
            iAnchorProManager.showProgress();
            controller.introPro(liveId, showList.get(position).getProduct_id(), teach_status, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    iAnchorProManager.hideProgress();
                    ToastTools.showToast(context, msg);
                    showList.get(position).setTeach_status(teach_status);
                    proRvAdap.setList(showList, current_show);
                }

                @Override
                public void onFailure(String error) {
                    iAnchorProManager.hideProgress();
                    ToastTools.showToast(context, error);
                }
            });

        }
    }

    /**
     * Opens only while no overlay is up. Status "0" asks to end the recording, with the first
     * button resetting and the second confirming; any other status asks to delete, with the first
     * button confirming and the second cancelling. Both buttons carry the row position in their
     * tag.
     */
    private void showRecordDialog(int position, String record_status) {
        //“0”为 重置，“1”为 取消
        if (record_status != null && dialogLiveRecord.getVisibility() == View.GONE && dialogChangeQuantity.getVisibility() == View.GONE && dialog_change_price.getVisibility() == View.GONE) {
            dialogLiveRecord.setVisibility(View.VISIBLE);
            tvDialogLiveRecordTitle.setText(record_status.equals("0") ? "录制回放" : "删除已录制");
            tvDialogLiveRecordCnotent.setText(record_status.equals("0") ? "录制结束后将直接推送到直播间\n确定结束录制？" : "确定删除？\n删除后将无法观看回放");
            btnLiveRecordReset.setText(record_status.equals("0") ? "重置" : "确定");
            btnLiveRecordReset.setTag(position);
            btnLiveRecordConfirm.setText(record_status.equals("0") ? "确定" : "取消");
            btnLiveRecordConfirm.setTag(position);
        }
    }

    /**
     * Set when a recording starts and cleared after a reset or a stop; while it is true,
     * startProRecord refuses to start another. A delete leaves it unchanged, and a new popup
     * always starts with it false.
     */
    private boolean recording = false;

    /**
     * Does nothing while any overlay is visible. On success the row is marked record_status "0"
     * and, when the reply has both ids, gets a single Recordvideo entry with status "0", which
     * startRecord reads later to open the record prompt.
     */
    private void startProRecord(int position) {
        if (dialog_change_price.getVisibility() == View.VISIBLE || dialogChangeQuantity.getVisibility() == View.VISIBLE || dialogLiveRecord.getVisibility() == View.VISIBLE) {

        } else {
            if (recording) {
                ToastTools.showToast(context, "请先结束上个录播再继续操作");
            } else {
                if (showList != null && showList.size() > 0) {
                    iAnchorProManager.showProgress();
                    controller.startRecord(liveId, showList.get(position).getProduct_id(), new IService.ILiveStartRecord() {
                        @Override
                        public void onSuccess(Recordvideo recordvideo) {
                            iAnchorProManager.hideProgress();
                            recording = true;
                            ProLive proLive = showList.get(position);
                            proLive.setRecord_status("0");
                            if (recordvideo != null && recordvideo.getRecordid() != null && recordvideo.getRecord_taskid() != null) {
                                List<Recordvideo> list = new ArrayList<>();
                                list.add(new Recordvideo(recordvideo.getRecordid(), recordvideo.getRecord_taskid(), "0"));
                                proLive.setRecordvideo(list);
                            }
                            // The same object is set back at its index, and the whole show list is
                            // rebound so the row redraws with the new record state.
                            showList.set(position, proLive);
                            proRvAdap.setList(showList, current_show);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastTools.showToast(context, error);
                            iAnchorProManager.hideProgress();

                        }
                    });
                }

            }
        }
    }

    /**
     * Handles the first record button. It reads the state from the first Recordvideo entry, not
     * the status the prompt opened with, and needs the task id, record id, status and product id.
     * Status "0" resets the running recording, and any other status deletes the finished one.
     * Either success closes the prompt and blanks the entry to "-1" with empty ids, so startRecord
     * begins a new recording next time.
     */
    private void recordDialogBtn1(int position) {
        if (showList != null && showList.size() > 0 && showList.get(position) != null) {
            ProLive proLive = showList.get(position);
            if (proLive.getRecordvideo() != null && proLive.getRecordvideo().size() > 0 && proLive.getRecordvideo().get(0) != null) {
                List<Recordvideo> recordvideo_list = proLive.getRecordvideo();
                if (proLive.getRecordvideo().get(0).getRecord_taskid() != null && proLive.getRecordvideo().get(0).getRecordid() != null && proLive.getRecordvideo().get(0).getStatus() != null && proLive.getProduct_id() != null) {
                    String productid = proLive.getProduct_id();
                    Recordvideo recordvideo = proLive.getRecordvideo().get(0);
                    String recordTaskid = recordvideo.getRecord_taskid();
                    String recordid = recordvideo.getRecordid();
                    if (recordvideo.getStatus().equals("0")) {//0为 重置
                        iAnchorProManager.showProgress();
                        controller.resetRecord(liveId, productid, recordTaskid, recordid, new IService.ILiveTip() {
                            @Override
                            public void onSuccess(String msg) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, msg);
                                dialogLiveRecord.setVisibility(View.GONE);
                                proLive.setRecord_status("-1");
                                recordvideo.setStatus("-1");
                                recordvideo.setRecord_taskid("");
                                recordvideo.setRecordid("");
                                recordvideo_list.set(0, recordvideo);
                                proLive.setRecordvideo(recordvideo_list);
                                showList.set(position, proLive);
                                proRvAdap.setList(showList, current_show);
                                // Only the reset branch clears recording; the delete branch below
                                // leaves it as it is.
                                recording = false;
                            }

                            @Override
                            public void onFailure(String error) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, error);
                            }
                        });
                    } else {//1为 确定
                        iAnchorProManager.showProgress();
                        controller.deleteRecord(liveId, productid, recordTaskid, recordid, new IService.ILiveTip() {
                            @Override
                            public void onSuccess(String msg) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, msg);
                                dialogLiveRecord.setVisibility(View.GONE);
                                proLive.setRecord_status("-1");
                                recordvideo.setStatus("-1");
                                recordvideo.setRecord_taskid("");
                                recordvideo.setRecordid("");
                                recordvideo_list.set(0, recordvideo);
                                proLive.setRecordvideo(recordvideo_list);
                                showList.set(position, proLive);
                                proRvAdap.setList(showList, current_show);
                            }

                            @Override
                            public void onFailure(String error) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, error);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * With status "0" it stops the recording through stopRecord; on success the entry and the row
     * move to status "1" and recording is cleared. Any other status, a missing id or status, or an
     * empty Recordvideo list only closes the prompt.
     */
    private void recordDialogBtn2(int position) {//“0”为 确定 “1”为 取消
        if (showList != null && showList.size() > 0 && showList.get(position) != null) {
            ProLive proLive = showList.get(position);
            if (proLive.getRecordvideo() != null && proLive.getRecordvideo().size() > 0 && proLive.getRecordvideo().get(0) != null && proLive.getProduct_id() != null) {
                String productid = proLive.getProduct_id();
                Recordvideo recordvideo;
                String recordTaskid;
                String recordid;

                List<Recordvideo> recordvideo_list = proLive.getRecordvideo();
                if (proLive.getRecordvideo().get(0).getRecord_taskid() != null && proLive.getRecordvideo().get(0).getRecordid() != null && proLive.getRecordvideo().get(0).getStatus() != null) {
                    recordvideo = proLive.getRecordvideo().get(0);
                    recordTaskid = recordvideo.getRecord_taskid();
                    recordid = recordvideo.getRecordid();
                    if (recordvideo.getStatus().equals("0")) {
                        iAnchorProManager.showProgress();
                        controller.stopRecord(liveId, recordTaskid, recordid, new IService.ILiveTip() {
                            @Override
                            public void onSuccess(String msg) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, msg);
                                dialogLiveRecord.setVisibility(View.GONE);
                                proLive.setRecord_status("1");
                                recordvideo.setStatus("1");
                                recordvideo_list.set(0, recordvideo);
                                proLive.setRecordvideo(recordvideo_list);
                                showList.set(position, proLive);
                                proRvAdap.setList(showList, current_show);
                                recording = false;
                            }

                            @Override
                            public void onFailure(String error) {
                                iAnchorProManager.hideProgress();
                                ToastTools.showToast(context, error);
                            }
                        });
                    } else {
                        dialogLiveRecord.setVisibility(View.GONE);
                    }
                } else {
                    dialogLiveRecord.setVisibility(View.GONE);
                }
            } else {
                dialogLiveRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加商品 接口 回调
     */
    public interface IAddPro {
        /**
         * Called when the add button is tapped; what it shows is left to the implementer.
         */
        void showProWindow();
    }


}
