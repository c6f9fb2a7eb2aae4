/*
 * Manages the products of one live broadcast across three tabs: store (0), on show (1) and sold
 * out (2). Each tab has its own list, page counter and has-next flag, and all are drawn through
 * one RecyclerView adapter that is repointed with setList(list, status) whenever a tab loads or
 * changes. getPro fetches one page for current_status through LiveController and drops replies
 * that arrive after the tab has changed. Row callbacks open in-layout overlays (price, stock,
 * recording) or call the controller directly, and the price and stock overlays share one SKU
 * adapter. The row position reaches each confirm button through its tag, so an overlay has to be
 * opened from a row before it can be confirmed.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class LiveAssistantActivity extends BABaseActivity {

    private static final String TAG = "LiveAssistantActivity";

    @BindView(R.id.btn_assistant_add_pro)
    TextView btnAssistantAddPro;
    @BindView(R.id.btn_assistant_live_coupon)
    TextView btnAssistantLiveCoupon;

    @BindView(R.id.btn_assistant_live_data)
    TextView btnAssistantLiveData;
    @BindView(R.id.btn_assistant_live_lottery)
    TextView btnAssistantLiveLottery;
    @BindView(R.id.btn_assistant_pro_show)
    LinearLayout btnAssistantProShow;
    @BindView(R.id.btn_assistant_pro_sold_out)
    LinearLayout btnAssistantProSoldOut;
    @BindView(R.id.btn_assistant_pro_store)
    LinearLayout btnAssistantProStore;
    @BindView(R.id.btn_assistant_resume_login)
    TextView btnAssistantResumeLogin;
    @BindView(R.id.btn_assistant_show_all)
    TextView btnAssistantShowAll;
    @BindView(R.id.btn_change_pro_cancel)
    TextView btnChangeProCancel;
    @BindView(R.id.btn_change_pro_start)
    TextView btnChangeProStart;
    @BindView(R.id.btn_change_pro_sync_sku)
    ToggleButton btnChangeProSyncSku;
    @BindView(R.id.btn_change_quantity_cancel)
    TextView btnChangeQuantityCancel;
    @BindView(R.id.btn_change_quantity_start)
    TextView btnChangeQuantityStart;
    @BindView(R.id.btn_live_record_confirm)
    TextView btnLiveRecordConfirm;
    @BindView(R.id.btn_live_record_reset)
    TextView btnLiveRecordReset;
    @BindView(R.id.btn_live_search)
    ImageView btnLiveSearch;
    @BindView(R.id.btn_reset_login)
    TextView btnResetLogin;
    /**
     * The overlays bound below are ordinary layout views switched between VISIBLE and GONE, not
     * Dialog windows. Their visibility is what the guards in this class test to keep the price,
     * stock and record overlays from opening over one another.
     */
    @BindView(R.id.dialog_assistant_reset_login)
    RelativeLayout dialogAssistantResetLogin;
    @BindView(R.id.dialog_assistant_sheet)
    RelativeLayout dialogAssistantSheet;
    @BindView(R.id.dialog_change_quantity)
    RelativeLayout dialogChangeQuantity;
    @BindView(R.id.dialog_change_price)
    RelativeLayout dialog_change_price;
    @BindView(R.id.dialog_live_record)
    RelativeLayout dialogLiveRecord;
    @BindView(R.id.et_change_pro_price)
    EditText etChangeProPrice;
    @BindView(R.id.et_change_quantity)
    EditText etChangeQuantity;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_change_pro_sku_title)
    LinearLayout llChangeProSkuTitle;
    @BindView(R.id.ll_change_pro_sync_price)
    LinearLayout llChangeProSyncPrice;
    @BindView(R.id.ll_change_quantity_no_sku)
    LinearLayout llChangeQuantityNoSku;
    @BindView(R.id.ll_change_quantity_sku_title)
    LinearLayout llChangeQuantitySkuTitle;
    @BindView(R.id.ll_change_pro_input)
    LinearLayout ll_change_pro_input;
    @BindView(R.id.lv_change_pro_sku)
    RecyclerView lvChangeProSku;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_change_quantity_sku)
    RecyclerView rvChangeQuantitySku;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_empty_view)
    LinearLayout tvEmpty;

    @BindView(R.id.tv_assistant_pro_show)
    TextView tvAssistantProShow;
    @BindView(R.id.tv_assistant_pro_sold_out)
    TextView tvAssistantProSoldOut;
    @BindView(R.id.tv_assistant_pro_store)
    TextView tvAssistantProStore;
    @BindView(R.id.tv_change_pro_name)
    TextView tvChangeProName;
    @BindView(R.id.tv_change_pro_price)
    TextView tvChangeProPrice;
    @BindView(R.id.tv_change_pro_sort)
    TextView tvChangeProSort;
    @BindView(R.id.tv_change_quantity_all)
    TextView tvChangeQuantityAll;
    @BindView(R.id.tv_change_quantity_pro_name)
    TextView tvChangeQuantityProName;
    @BindView(R.id.tv_change_quantity_pro_sort)
    TextView tvChangeQuantityProSort;

    @BindView(R.id.tv_dialog_live_record_cnotent)
    TextView tvDialogLiveRecordCnotent;
    @BindView(R.id.tv_dialog_live_record_title)
    TextView tvDialogLiveRecordTitle;
    @BindView(R.id.v_assistant_pro1)
    View vAssistantPro1;
    @BindView(R.id.v_assistant_pro2)
    View vAssistantPro2;
    @BindView(R.id.v_assistant_pro3)
    View vAssistantPro3;

    private LiveController controller;

    /**
     * One list per tab. The adapter is handed whichever list belongs to current_status, so these
     * lists are changed in place and passed to setList again after each change.
     */
    private List<ProLive> storeList;
    private List<ProLive> showList;
    private List<ProLive> soldOutList;
    private LiveAssistantProRvAdap proRvAdap;

    /**
     * Selected tab. It starts at 1, so initData loads the on-show tab first. Only the three
     * constants below are ever assigned to it, and the same value is passed to getAssitantProStore
     * as the status and to the adapter as its mode.
     */
    private int current_status = 1;
    private final int current_store = 0;
    private final int current_show = 1;
    private final int current_soldOut = 2;

    private String liveId;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_icon)
    ImageView webview_title_right_icon;
    @BindView(R.id.webview_title_right_text)
    TextView webview_title_right_text;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webview_title_rightLin;

    /**
     * Next page to request for each tab. Load-more raises the counter before requesting, so after
     * one load-more page_show is 2. Refresh, tab switch, search and the reloading edits set the
     * counters back to 1.
     */
    private int page_store = 1;
    private int page_show = 1;
    private int page_soldOut = 1;
    /**
     * Whether the last reply for each tab reported another page, taken from isNext_page on every
     * accepted load. Each flag decides whether load-more requests a page or only shows a toast,
     * and it also enables or disables the footer.
     */
    private boolean has_next_store = true;
    private boolean has_next_show = true;
    private boolean has_next_soldOut = true;
    /**
     * Mirrors the SKU sync toggle in the price overlay. When true, changPrice sends the single
     * typed price with synFlag 1 instead of the per-SKU price list.
     */
    private boolean syncPrice = false;
    /**
     * Set when a recording starts here and cleared when it is stopped or reset; while true,
     * startProRecord refuses to start another. It lives only in this activity instance and is not
     * rebuilt from loaded data.
     */
    private boolean recording = false;
    /**
     * Read from the intent; it only decides whether the resume-login button is shown.
     */
    private boolean isliving = false;

    //sku
    private ChangePriceSkuAdap sku_adap;
    /**
     * Reassigned to the chosen product's SKU list each time an edit overlay opens. The second
     * argument of sku_adap.setList tells the shared adapter whether it is editing prices (0) or
     * stock (1).
     */
    private List<SkuDataVo> sku_list;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_assistant;
    }

    @Override
    protected void initGui() {

        webviewTitleText.setText("直播商品管理");

        webview_title_right_text.setText("更多");
        webview_title_rightLin.setVisibility(View.VISIBLE);

        sku_list = new ArrayList<>();
        sku_adap = new ChangePriceSkuAdap(sku_list);

        // One adapter instance backs both the price and the stock SKU lists. This works because
        // the open guards never let both overlays show at once.
        lvChangeProSku.setLayoutManager(new LinearLayoutManager(activity));
        lvChangeProSku.setAdapter(sku_adap);

        rvChangeQuantitySku.setLayoutManager(new LinearLayoutManager(activity));
        rvChangeQuantitySku.setAdapter(sku_adap);

        // liveId identifies the broadcast in every controller and router call in this class, and
        // this extra is its only source.
        liveId = getIntent().getStringExtra("liveId");
        // When this extra is true, the title bar's entry to the sheet is hidden.
        boolean islivingData = getIntent().getBooleanExtra("islivingData", false);
        if (islivingData) {
            webview_title_right_text.setVisibility(View.GONE);
        }
        isliving = getIntent().getBooleanExtra("isliving", false);


        controller = new LiveController();
        storeList = new ArrayList<>();
        showList = new ArrayList<>();
        soldOutList = new ArrayList<>();
        // The product adapter starts on the empty storeList and is repointed to the active tab's
        // list when getPro accepts a non-empty page.
        proRvAdap = new LiveAssistantProRvAdap(storeList, activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(proRvAdap);
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        if (isliving) {
            btnAssistantResumeLogin.setVisibility(View.VISIBLE);
        } else {
            btnAssistantResumeLogin.setVisibility(View.GONE);
        }
    }

    /**
     * The title bar's right action opens the action sheet overlay; tapping the sheet's root closes
     * it again in onClick.
     */
    @Override
    protected void topRightClick() {
        dialogAssistantSheet.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initAction() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh is ignored while a price or stock overlay is open, so the loaded
                // list and the row position stored in the confirm button's tag stay in step.
                // finishRefresh still stops the header animation.
                if (dialog_change_price.getVisibility() == View.VISIBLE || dialogChangeQuantity.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishRefresh();
                } else {
                    // Clearing the search box before getPro reads it means a refresh always
                    // reloads the unfiltered list of the active tab.
                    etSearch.setText("");
                    switch (current_status) {
                        case current_show:
                            page_show = 1;
                            getPro(page_show, false);
                            break;
                        case current_store:
                            page_store = 1;
                            getPro(page_store, false);
                            break;
                        case current_soldOut:
                            page_soldOut = 1;
                            getPro(page_soldOut, false);
                            break;
                    }
                }
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is refused while an edit overlay is open, for the same reason as
                // refresh: appending rows would not move positions, but the overlay's product must
                // stay the one the tag points to.
                if (dialog_change_price.getVisibility() == View.VISIBLE || dialogChangeQuantity.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishLoadMore();
                } else {
                    switch (current_status) {
                        case current_show:
                            // The counter is raised before the request. For example, with
                            // page_show at 1 and has_next_show true, page 2 is requested. With no
                            // next page, only a toast is shown and the footer is closed.
                            if (has_next_show) {
                                page_show += 1;
                                getPro(page_show, false);
                            } else {
                                ToastTools.showShort(activity, "没有更多了");
                                smartRefresh.finishLoadMore();
                            }
                            break;
                        case current_store:
                            if (has_next_store) {
                                page_store += 1;
                                getPro(page_store, false);
                            } else {
                                ToastTools.showShort(activity, "没有更多了");
                                smartRefresh.finishLoadMore();
                            }
                            break;
                        case current_soldOut:
                            if (has_next_soldOut) {
                                page_soldOut += 1;
                                getPro(page_soldOut, false);
                            } else {
                                ToastTools.showShort(activity, "没有更多了");
                                smartRefresh.finishLoadMore();
                            }
                            break;
                    }
                }
            }
        });

        // Row callbacks from the product adapter. position indexes whatever list the adapter
        // currently holds, so each handler reads from the list matching current_status or from the
        // one list its action applies to.
        proRvAdap.setLiveProClick(new LiveAssistantProRvAdap.LiveAssistantClick() {
            @Override
            public void goTop(int position) {
                ProLive proLive = showList.get(position);
                // Pinning always resolves the row against showList.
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
            public void changePrice(int position) {// 改价
                // Only the show and store tabs are handled; on the sold-out tab this callback does
                // nothing. A row with price_status 0 opens the price overlay for input. Any other
                // price_status submits at once through changPrice without the overlay, and
                // changPrice then sends isPublish 0.
                if (current_status == current_show) {
                    if (showList != null && showList.size() > 0) {
                        ProLive proLive = showList.get(position);
                        btnChangeProStart.setTag(position);// 按钮记录选中商品的位置信息
                        if (proLive.getPrice_status() == 0)
                            showChangePriceDialog(proLive);
                        else
                            changPrice(position);
                    }
                } else {
                    if (current_status == current_store) {
                        if (storeList != null && storeList.size() > 0) {
                            ProLive proLive = storeList.get(position);
                            btnChangeProStart.setTag(position);
                            if (proLive.getPrice_status() == 0)
                                showChangePriceDialog(proLive);
                            else
                                changPrice(position);
                        }
                    }
                }
            }

            @Override
            public void changeCanSale(int position) {//改库存
                // Unlike price changes, stock can be edited from all three tabs. The row position
                // is parked on the stock confirm button's tag for changQuantity to read.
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
                ProLive proLive = showList.get(position);
                // A teach_status of 0 requests 1, and any other value requests -1. On success
                // introPro stores the requested value on the row, so one tap on a row at 0 leaves
                // it at 1.
                if (proLive.getTeach_status() == 0)
                    introPro(position, 1);
                else
                    introPro(position, -1);
            }

            @Override
            public void startRecord(int position) {
                // Stays -1 when showList is empty or the row is null, which falls through to
                // starting a recording.
                String recordStaus = "-1";

                if (!(showList == null || showList.size() <= 0 || showList.get(position) == null)) {
                    ProLive proLive = showList.get(position);
                    // The first Recordvideo entry's status is used when present; the row's
                    // record_status is the fallback when that list, its first entry or its status
                    // is missing. startProRecord and the record handlers write both, so either
                    // source reflects changes made on this screen.
                    if (proLive.getRecordvideo() == null || proLive.getRecordvideo().size() <= 0 || proLive.getRecordvideo().get(0) == null || proLive.getRecordvideo().get(0).getStatus() == null) {
                        recordStaus = proLive.getRecord_status();
                        Log.e(TAG, position + "<<<startRecord3333: " + recordStaus);
                    } else {
                        recordStaus = proLive.getRecordvideo().get(0).getStatus();
                        Log.e(TAG, position + "<<<startRecord1111: " + recordStaus);
                    }
                }

                Log.e(TAG, position + "---录制状态---: " + recordStaus);
                // A started recording is marked 0 and a stopped one 1 by this class. Both open the
                // record overlay, whose wording showRecordDialog picks from the status. Any other
                // value, including the -1 default, starts a new recording.
                if (recordStaus.equals("0")) {
                    showRecordDialog(position, recordStaus);
                } else if (recordStaus.equals("1")) {
                    showRecordDialog(position, recordStaus);
                } else
                    startProRecord(position);
            }
        });

        // Turning sync on locks the per-SKU price inputs and shows the single price field, whose
        // value changPrice then sends with synFlag 1. Turning it off hides the field and
        // re-enables per-SKU editing.
        btnChangeProSyncSku.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                syncPrice = on;
                sku_adap.setEditEnable(!on);
                ll_change_pro_input.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // current_status starts on the show tab, so page 1 of showList loads first with the
        // progress dialog shown.
        getPro(page_show, true);
    }

    //修改价格dialog
    private void showChangePriceDialog(ProLive proLive) {
        // Opens the price overlay for one product unless either edit overlay is already visible,
        // so a second tap cannot swap the product under an open edit. has_property "1" marks a SKU
        // product: the single price input is hidden and the sync switch and SKU header are shown;
        // otherwise only the single input appears. The SKU list goes into the shared adapter in
        // price mode (0), the input is emptied and the sync toggle is switched off.
        if (proLive == null) return;
        if (dialogChangeQuantity.getVisibility() != View.GONE
                || dialog_change_price.getVisibility() != View.GONE) return;
        dialog_change_price.setVisibility(View.VISIBLE);
        // Null sort and price fall back to "0" and a null name to an empty string, so the labels
        // never show "null".
        tvChangeProSort.setText(proLive.getSort() != null ? proLive.getSort() : "0");
        tvChangeProName.setText(proLive.getName() != null ? proLive.getName() : "");
        TextViewUtil.setTwoMiss(tvChangeProName);
        ll_change_pro_input.setVisibility(proLive.getHas_property().equals("1") ? View.GONE : View.VISIBLE);
        llChangeProSyncPrice.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
        llChangeProSkuTitle.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
        tvChangeProPrice.setText(proLive.getPrice() != null ? proLive.getPrice() : "0");
        sku_list = proLive.getSku_list();
        sku_adap.setList(sku_list, 0);
        etChangeProPrice.setText("");
        btnChangeProSyncSku.setToggleOff();
    }

    /**
     * 输入修改产品库存num
     *
     * @param proLive 产品
     */
    private void showChangeQuantityDialog(ProLive proLive) {
        // Mirrors showChangePriceDialog for stock, with the same guard against a second overlay.
        // SKU products get their SKU list in stock mode (1) with the no-SKU input hidden, and the
        // total-stock label falls back to 0 when quantity is null. The overlay is made visible
        // only after its fields are filled.
        if (proLive == null) return;
        if (dialog_change_price.getVisibility() != View.GONE || dialogChangeQuantity.getVisibility() != View.GONE)
            return;

        tvChangeQuantityProSort.setText(proLive.getSort() != null ? proLive.getSort() : "0");
        tvChangeQuantityProName.setText(proLive.getName() != null ? proLive.getName() : "");
        TextViewUtil.setTwoMiss(tvChangeQuantityProName);
        tvChangeQuantityAll.setText(proLive.getQuantity() != null ? "总库存：" + proLive.getQuantity() : "总库存：" + "0");
        llChangeQuantityNoSku.setVisibility(proLive.getHas_property().equals("1") ? View.GONE : View.VISIBLE);
        llChangeQuantitySkuTitle.setVisibility(proLive.getHas_property().equals("1") ? View.VISIBLE : View.GONE);
        sku_list = proLive.getSku_list();
        sku_adap.setList(sku_list, 1);
        dialogChangeQuantity.setVisibility(View.VISIBLE);
        etChangeQuantity.setText("");
    }

    //讲解/停止
    private void introPro(int position, int teach_status) {
        // Skipped while an edit overlay is open. The requested teach_status is written onto the
        // row only after the server accepts it, and then the show list is redrawn.
        if (!(dialog_change_price.getVisibility() == View.GONE && dialogChangeQuantity.getVisibility() == View.GONE)) {
            return;
        }
        showProgressDialog();
        controller.introPro(liveId, showList.get(position).getProduct_id(), teach_status, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
                showList.get(position).setTeach_status(teach_status);
                proRvAdap.setList(showList, current_show);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    //修改价格/提交
    private void changPrice(int position) {
        // Builds the price request from the row at position in the active tab's list and from the
        // overlay's inputs. For SKU products, the adapter's edited prices are turned into a string
        // with the list's toString and sent only when sync is off. The typed price is read when
        // the product has no SKUs or sync is on, and never when price_status is 1.
        ProLive proLive;
        if (current_status == current_show) {
            proLive = showList.get(position);
        } else if (current_status == current_soldOut) {
            proLive = soldOutList.get(position);
        } else {
            proLive = storeList.get(position);
        }

        String productId = proLive.getProduct_id();
        String price = "";
        String priceJson = "";
        String synFlag = "";

        String hasProperty = proLive.getHas_property();
        if (hasProperty.equals("1")) {
            if (sku_adap != null) {
                if (sku_adap.getEditPrice() != null) {
                    List<ChangePriceSkuAdap.PricePara> prices = sku_adap.getEditPrice();
                    priceJson = prices.toString();
                    Log.e("改价>>>", prices.toString());
                }
            }
        }

        int isPublish = 1;
        // For example, a SKU product with sync on and price_status 0 sends the typed price, an
        // empty price list and synFlag 1. The same product with sync off sends an empty price, the
        // adapter's list and synFlag 0.
        if ((!hasProperty.equals("1") || syncPrice) && proLive.getPrice_status() != 1) {
            price = etChangeProPrice.getText().toString().trim();
        }

        // synFlag is set only for SKU products; products without SKUs send it empty.
        if (hasProperty.equals("1")) {
            if (!syncPrice) {
                synFlag = "0";
            } else {
                synFlag = "1";
            }
        }

        // isPublish ends as 1 for price_status 0 on the show tab, 2 for price_status 0 on any
        // other tab, and 0 whenever price_status is not 0. The initial 1 is always overwritten.
        if (proLive.getPrice_status() == 0) {
            isPublish = 2;
            if (current_status == current_show) {//上架商品
                isPublish = 1;
            }
        } else {
            isPublish = 0;
        }

        showProgressDialog();
        controller.changeProPrice(liveId, productId, price, hasProperty.equals("1") && !syncPrice ? priceJson : "",
                synFlag, isPublish, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                dialog_change_price.setVisibility(View.GONE);
                ToastTools.showToast(activity, msg);
                //还原改价数据
                sku_adap.clearPriceMap();
                page_store = 1;
                page_show = 1;
                page_soldOut = 1;
                getPro(page_show, false);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    //修改库存
    private void changQuantity(int position) {
        // Sends a stock change for the row at position in the active tab's list. SKU products send
        // the adapter's edited stock list as a string with an empty quantity; other products send
        // the typed quantity with an empty list. On success the overlay closes, stock edits are
        // cleared and the active tab reloads from page 1, with getPro closing the progress dialog.
        ProLive proLive;
        if (current_status == current_show) {
            proLive = showList.get(position);
        } else if (current_status == current_soldOut) {
            proLive = soldOutList.get(position);
        } else {
            proLive = storeList.get(position);
        }

        String productId = proLive.getProduct_id();
        String quantity = "";
        String priceJson = "";

        String hasProperty = proLive.getHas_property();
        if (hasProperty.equals("1")) {
            if (sku_adap != null) {
                if (sku_adap.getEditPrice() != null) {
                    List<ChangePriceSkuAdap.PricePara> quantitys = sku_adap.getEditQuantity();
                    priceJson = quantitys.toString();
                    Log.e("改库存>>>", quantitys.toString());
                }
            }
        }

        if (!hasProperty.equals("1")) {//非sku商品
            quantity = etChangeQuantity.getText().toString().trim();
        }

        showProgressDialog();
        controller.changeProQuantity(liveId, productId, hasProperty.equals("1") ? priceJson : "",
                hasProperty.equals("1") ? "" : quantity,
                new IService.ILiveTip() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastTools.showToast(activity, msg);
                        dialogChangeQuantity.setVisibility(View.GONE);
                        //还原库存数据
                        sku_adap.clearQuantityMap();
                        page_store = 1;
                        page_show = 1;
                        page_soldOut = 1;
                        getPro(page_show, false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideProgressDialog();
                        ToastTools.showToast(activity, msg);
                    }
                });
    }

    //置顶
    private void goTopPro(List<ProLive> list, int position) {
        // Sends the pin request for the row in the given list. It then resets every counter and
        // reloads the active tab from page 1 so the server's new order is shown; that reload, or
        // the failure branch, closes the progress dialog.
        if (list == null || list.size() <= 0) {
            return;
        }
        showProgressDialog();
        controller.biuPro(liveId, list.get(position).getProduct_id(), new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                page_store = 1;
                page_show = 1;
                page_soldOut = 1;
                getPro(1, false);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    //上架
    private void showPro(int position) {
        // Puts a store-tab row on show with flag 1. The row stays in storeList and is only marked
        // is_show "1" so the adapter can redraw it. It appears in showList only when the show tab
        // next loads.
        if (storeList == null || storeList.size() <= 0) {
            return;
        }
        showProgressDialog();
        controller.showPro(liveId, storeList.get(position).getProduct_id(), 1, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                storeList.get(position).setIs_show("1");
                proRvAdap.setList(storeList, current_store);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    //下架
    private void hidePro(int position) {
        // Takes a show-tab row off show with flag 0 through the same controller call. On success
        // it removes the row from showList directly instead of reloading, which shifts the
        // positions of the rows after it.
        if (showList == null || showList.size() <= 0) {
            return;
        }
        showProgressDialog();
        controller.showPro(liveId, showList.get(position).getProduct_id(), 0, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                showList.remove(position);
                proRvAdap.setList(showList, current_show);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    /**
     * Loads one page of the active tab, using the trimmed search text as keywords, and shows the
     * progress dialog only when first is true. The tab is captured as status when the request goes
     * out, and a reply for a tab that is no longer selected is dropped after its spinner is
     * closed. For example, a show-tab request (1) answered after switching to store (0) leaves
     * every list untouched.
     */
    private void getPro(int page, boolean first) {
        if (first) {
            showProgressDialog();
        }
        String keywords = etSearch.getText().toString().trim();
        final int status = current_status;
        controller.getAssitantProStore(liveId, keywords, current_status, page, new IService.ILiveProList() {
            @Override
            public void onSuccess(LiveProList proList) {
                hideProgressDialog();
                // The page number, not the tab, decides which spinner closes: page 1 comes from
                // refresh, a tab switch, search or a reload, and higher pages from load-more.
                if (page == 1) {
                    smartRefresh.finishRefresh();
                } else {
                    smartRefresh.finishLoadMore();
                }
                if (proList != null && status == current_status) {
                    switch (current_status) {
                        case current_show:
                            // Page 1 replaces the list and later pages append to it. The footer's
                            // load-more is turned off once isNext_page is false.
                            if (page == 1) {
                                showList.clear();
                            }
                            has_next_show = proList.isNext_page();
                            smartRefresh.setEnableLoadMore(has_next_show);
                            showList.addAll(proList.getList());
                            // An empty list is not sent to the adapter; the RecyclerView is hidden
                            // and the empty view shown instead.
                            if (showList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                proRvAdap.setList(showList, current_status);
                            }
                            break;
                        case current_store:
                            if (page == 1) {
                                storeList.clear();
                            }
                            has_next_store = proList.isNext_page();
                            smartRefresh.setEnableLoadMore(has_next_store);
                            storeList.addAll(proList.getList());
                            if (storeList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                // The show-all button is enabled only while the store tab holds at
                                // least one loaded product.
                                btnAssistantShowAll.setEnabled(false);
                                btnAssistantShowAll.setBackgroundResource(R.drawable.live_assistant_store_bg3);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                proRvAdap.setList(storeList, current_status);
                                btnAssistantShowAll.setEnabled(true);
                                btnAssistantShowAll.setBackgroundResource(R.drawable.live_assistant_store_bg2);
                            }

                            break;
                        case current_soldOut:
                            if (page == 1) {
                                soldOutList.clear();
                            }
                            has_next_soldOut = proList.isNext_page();
                            smartRefresh.setEnableLoadMore(has_next_soldOut);
                            soldOutList.addAll(proList.getList());
                            if (soldOutList.size() == 0) {
                                rv.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                proRvAdap.setList(soldOutList, current_status);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(activity, msg);
            }
        });
    }

    //一键上架所有商品
    private void showAllPro() {
        // Asks the server to put every store product on show. On success the button is disabled
        // and each product already loaded in storeList is marked is_show "1"; rows on pages not
        // yet loaded are not touched here.
        showProgressDialog();
        controller.showAllPro(liveId, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
                btnAssistantShowAll.setEnabled(false);
                btnAssistantShowAll.setBackgroundResource(R.drawable.live_assistant_store_bg3);
                for (ProLive live : storeList) {
                    live.setIs_show("1");
                }
                proRvAdap.setList(storeList, current_store);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    //直播重新登录
    private void resetLogin() {
        // Reconnects the live session for liveId. The confirmation overlay closes only on success,
        // so after a failure it stays open for another try.
        showProgressDialog();
        controller.resetLogin(liveId, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                dialogAssistantResetLogin.setVisibility(View.GONE);
                ToastTools.showShort(activity, msg);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(activity, msg);
                hideProgressDialog();
            }
        });
    }

    //发起录制
    private void startProRecord(int position) {
        // Starts recording the show-tab product at position only when no price, stock or record
        // overlay is visible, no recording started here is still running and showList has rows.
        if (!(dialog_change_price.getVisibility() != View.VISIBLE && dialogChangeQuantity.getVisibility() != View.VISIBLE
                && dialogLiveRecord.getVisibility() != View.VISIBLE))
            return;

        if (recording) {
            ToastTools.showToast(activity, "请先结束上个录播再继续操作");
            return;
        }

        if (showList == null || showList.size() <= 0) {
            return;
        }

        showProgressDialog();
        controller.startRecord(liveId, showList.get(position).getProduct_id(), new IService.ILiveStartRecord() {

            @Override
            public void onSuccess(Recordvideo recordvideo) {
                // On success the row is marked record_status 0. When the reply carries both ids,
                // the row's Recordvideo list is replaced by one entry built from them with status
                // 0, so the next startRecord tap opens the stop/reset overlay instead of starting
                // again.
                hideProgressDialog();
                recording = true;
                ProLive live = showList.get(position);
                live.setRecord_status("0");
                if (recordvideo != null && recordvideo.getRecordid() != null && recordvideo.getRecord_taskid() != null) {
                    List<Recordvideo> recordvideoList = new ArrayList<>();
                    recordvideoList.add(new Recordvideo(recordvideo.getRecordid(), recordvideo.getRecord_taskid(), "0"));
                    live.setRecordvideo(recordvideoList);
                }
                showList.set(position, live);
                proRvAdap.setList(showList, current_show);
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showToast(activity, msg);
                hideProgressDialog();
            }
        });
    }

    /**
     * Opens the record overlay unless any of the three overlays is already visible. For status 0
     * the reset button leads to resetRecord and the confirm button stops the recording. For any
     * other status the reset button confirms deletion and the confirm button only closes the
     * overlay. Both buttons carry the row position in their tags, and the handlers recheck the
     * first Recordvideo entry's status rather than the one shown.
     */
    private void showRecordDialog(int position, String record_status) {
        if (record_status == null || dialogLiveRecord.getVisibility() != View.GONE
                || dialogChangeQuantity.getVisibility() != View.GONE
                || dialog_change_price.getVisibility() != View.GONE)
            return;

        dialogLiveRecord.setVisibility(View.VISIBLE);
        tvDialogLiveRecordTitle.setText(record_status.equals("0") ? "录制回放" : "删除已录制");
        tvDialogLiveRecordCnotent.setText(record_status.equals("0") ? "录制结束后将直接推送到直播间\n确定结束录制？" : "确定删除？\n删除后将无法观看回放");

        btnLiveRecordReset.setText(record_status.equals("0") ? "重置" : "确定");
        btnLiveRecordReset.setTag(position);
        btnLiveRecordConfirm.setText(record_status.equals("0") ? "确定" : "取消");
        btnLiveRecordConfirm.setTag(position);
    }

    /**
     * 重置录制或删除视频
     */
    private void recordDialogBtn1(int position) {
        // Handles the reset button. It needs the row, its first Recordvideo entry with task id,
        // record id and status, and a product id; if any is missing it returns and the overlay
        // stays open. Status 0 calls resetRecord, and any other status calls deleteRecord.
        if (showList == null || showList.size() <= 0 || showList.get(position) == null) {
            return;
        }
        ProLive proLive = showList.get(position);
        if (proLive.getRecordvideo() == null || proLive.getRecordvideo().size() <= 0 || proLive.getRecordvideo().get(0) == null) {
            return;
        }

        List<Recordvideo> recordvideo_list = proLive.getRecordvideo();
        if (proLive.getRecordvideo().get(0).getRecord_taskid() == null
                || proLive.getRecordvideo().get(0).getRecordid() == null
                || proLive.getRecordvideo().get(0).getStatus() == null
                || proLive.getProduct_id() == null) {
            return;
        }
        String productId = proLive.getProduct_id();
        Recordvideo recordvideo = proLive.getRecordvideo().get(0);
        final String recordTaskId = recordvideo.getRecord_taskid();
        final String recordId = recordvideo.getRecordid();

        if (recordvideo.getStatus().equals("0")) {
            showProgressDialog();
            controller.resetRecord(liveId, productId, recordTaskId, recordId, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
                    dialogLiveRecord.setVisibility(View.GONE);
                    proLive.setRecord_status("-1");
                    recordvideo.setStatus("-1");
                    recordvideo.setRecord_taskid("");
                    recordvideo.setRecordid("");
                    recordvideo_list.set(0, recordvideo);
                    proLive.setRecordvideo(recordvideo_list);
                    showList.set(position, proLive);

                    proRvAdap.setList(showList, current_show);
                    recording = false;
                }

                @Override
                public void onFailure(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
                }
            });
        } else {
            showProgressDialog();
            controller.deleteRecord(liveId, productId, recordTaskId, recordId, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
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
                public void onFailure(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
                }
            });
        }
    }

    /**
     * 结束录制
     */
    private void recordDialogBtn2(int position) {
        // Handles the confirm button. With status 0 it stops the recording (no product id is
        // sent), marks the row and entry 1 so the next tap offers deletion, and clears recording.
        // With any other status the button is the cancel choice and only closes the overlay.
        // Missing data returns with the overlay still open.
        if (showList == null || showList.size() <= 0 || showList.get(position) == null) {
            return;
        }
        ProLive proLive = showList.get(position);
        if (proLive.getRecordvideo() == null || proLive.getRecordvideo().size() <= 0 || proLive.getRecordvideo().get(0) == null) {
            return;
        }
        if (proLive.getProduct_id() == null) return;
        String productId = proLive.getProduct_id();

        List<Recordvideo> recordvideo_list = proLive.getRecordvideo();
        if (proLive.getRecordvideo().get(0).getRecord_taskid() == null
                || proLive.getRecordvideo().get(0).getRecordid() == null
                || proLive.getRecordvideo().get(0).getStatus() == null) {
            return;
        }
        Recordvideo recordvideo = proLive.getRecordvideo().get(0);
        final String recordTaskId = recordvideo.getRecord_taskid();
        final String recordId = recordvideo.getRecordid();

        if (recordvideo.getStatus().equals("0")) {
            showProgressDialog();
            controller.stopRecord(liveId, recordTaskId, recordId, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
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
                public void onFailure(String msg) {
                    hideProgressDialog();
                    ToastTools.showToast(activity, msg);
                }
            });
        } else {
            dialogLiveRecord.setVisibility(View.GONE);
        }
    }

    /**
     * True while the price or stock overlay is showing. The tab buttons check it so the lists and
     * stored positions cannot change under an open edit.
     */
    private boolean editDialogShowing() {
        return dialogChangeQuantity.getVisibility() == View.VISIBLE || dialog_change_price.getVisibility() == View.VISIBLE;
    }

    /**
     * Redraws the tab header for current_status, giving the selected label size 16 and its
     * underline and the others size 14, then loads page 1 of that tab with the progress dialog.
     * Callers set current_status first. The search box is cleared even when an open edit overlay
     * makes the method return early.
     */
    private void changePageClick() {
        etSearch.setText("");
        if (dialogChangeQuantity.getVisibility() == View.VISIBLE || dialog_change_price.getVisibility() == View.VISIBLE)
            return;
        switch (current_status) {
            case current_show:
                tvAssistantProStore.setTextSize(14);
                vAssistantPro1.setVisibility(View.GONE);
                tvAssistantProShow.setTextSize(16);
                vAssistantPro2.setVisibility(View.VISIBLE);
                tvAssistantProSoldOut.setTextSize(14);
                vAssistantPro3.setVisibility(View.GONE);
                page_show = 1;
                getPro(page_show, true);

                break;
            case current_store:
                tvAssistantProStore.setTextSize(16);
                vAssistantPro1.setVisibility(View.VISIBLE);
                tvAssistantProShow.setTextSize(14);
                vAssistantPro2.setVisibility(View.GONE);
                tvAssistantProSoldOut.setTextSize(14);
                vAssistantPro3.setVisibility(View.GONE);
                page_store = 1;
                getPro(page_store, true);

                break;
            case current_soldOut:
                tvAssistantProStore.setTextSize(14);
                vAssistantPro1.setVisibility(View.GONE);
                tvAssistantProShow.setTextSize(14);
                vAssistantPro2.setVisibility(View.GONE);
                tvAssistantProSoldOut.setTextSize(16);
                vAssistantPro3.setVisibility(View.VISIBLE);
                page_soldOut = 1;
                getPro(page_soldOut, true);
                break;
        }
    }

    /**
     * Single handler for every bound click. Taps on the root of the sheet, record and reset-login
     * overlays close those overlays, while the action-sheet entries route to other screens for
     * this liveId and then close the sheet.
     */
    @OnClick({R.id.btn_assistant_add_pro, R.id.dialog_assistant_sheet, R.id.btn_assistant_live_lottery, R.id.btn_assistant_live_coupon,
            R.id.btn_assistant_live_data, R.id.btn_assistant_pro_store, R.id.btn_assistant_pro_show, R.id.btn_assistant_pro_sold_out,
            R.id.btn_assistant_show_all, R.id.btn_assistant_resume_login, R.id.btn_live_search, R.id.btn_change_pro_cancel,
            R.id.btn_change_pro_start, R.id.btn_change_quantity_cancel, R.id.btn_change_quantity_start,
            R.id.dialog_live_record, R.id.btn_live_record_confirm, R.id.btn_live_record_reset,
            R.id.dialog_assistant_reset_login, R.id.btn_reset_login
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_assistant_add_pro://添加商品
                router.goLiveAddPro(liveId, null);
                break;
            case R.id.dialog_assistant_sheet:
                dialogAssistantSheet.setVisibility(View.GONE);
                break;
            case R.id.btn_assistant_live_lottery://抽奖
                router.goLiveLottery(liveId);
                dialogAssistantSheet.setVisibility(View.GONE);
                break;
            case R.id.btn_assistant_live_coupon://优惠券
                router.goLiveCoupon(liveId);
                dialogAssistantSheet.setVisibility(View.GONE);
                break;
            case R.id.btn_assistant_live_data://数据
                router.goLiveData(liveId);
                dialogAssistantSheet.setVisibility(View.GONE);
                break;

            case R.id.btn_assistant_pro_store:
                // A tab button does nothing when its tab is already selected or an edit overlay is
                // open.
                if (current_status != current_store && !editDialogShowing()) {
                    current_status = current_store;
                    changePageClick();
                }

                break;
            case R.id.btn_assistant_pro_show:
                if (current_status != current_show && !editDialogShowing()) {
                    current_status = current_show;
                    changePageClick();
                }

                break;
            case R.id.btn_assistant_pro_sold_out:
                if (current_status != current_soldOut && !editDialogShowing()) {
                    current_status = current_soldOut;
                    changePageClick();
                }

                break;
            case R.id.btn_assistant_show_all://一键上架
                showAllPro();
                break;
            case R.id.btn_assistant_resume_login://直播重连
                dialogAssistantSheet.setVisibility(View.GONE);
                dialogAssistantResetLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_live_search:
                // Search resets every counter and loads page 1 of the active tab with the typed
                // keywords; refresh and tab switches clear the box again.
                page_store = 1;
                page_show = 1;
                page_soldOut = 1;
                getPro(1, true);
                break;
            case R.id.btn_change_pro_cancel:
                dialog_change_price.setVisibility(View.GONE);
                sku_adap.clearPriceMap();
                break;
            case R.id.btn_change_pro_start:
                // The Integer tag was set by the row callback that opened this overlay.
                changPrice((Integer) btnChangeProStart.getTag());
                break;
            case R.id.btn_change_quantity_cancel:
                dialogChangeQuantity.setVisibility(View.GONE);
                sku_adap.clearQuantityMap();
                break;
            case R.id.btn_change_quantity_start:
                changQuantity((Integer) btnChangeQuantityStart.getTag());
                break;
            case R.id.dialog_live_record:
                dialogLiveRecord.setVisibility(View.GONE);

                break;
            case R.id.btn_live_record_confirm:
                // Confirm stops a running recording or, for a finished one, only closes the
                // overlay; reset either resets the recording or deletes it, as set up in
                // showRecordDialog.
                recordDialogBtn2((Integer) btnLiveRecordConfirm.getTag());
                break;
            case R.id.btn_live_record_reset:
                recordDialogBtn1((Integer) btnLiveRecordReset.getTag());
                break;
            case R.id.btn_reset_login://直播连接重连
                resetLogin();
                break;
            case R.id.dialog_assistant_reset_login:
                dialogAssistantResetLogin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result arrives with requestCode 0 and the add-product screen's static
        // need_refresh flag is set, the flag is cleared so later results do not reload again. The
        // store tab is then selected and reloaded from page 1 with the progress dialog.
        if (requestCode == 0) {
            if (LiveAssistantAddProActivity.need_refresh) {
                LiveAssistantAddProActivity.need_refresh = false;
                current_status = current_store;
                changePageClick();
                page_show = 1;
                getPro(page_show, true);
            }
        }
    }
}
