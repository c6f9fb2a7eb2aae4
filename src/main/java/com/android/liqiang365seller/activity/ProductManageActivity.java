/*
 * Runs a store's product screen with three paged lists (on sale, sold out, in storehouse), each a
 * page of a ViewPager with its own row list, page counter and has-more flag, filled by POST
 * requests whose JSON replies become ProductVo rows. Page changes set currentType and currIndex,
 * which decide which list a search, the dropdown or a batch action works on. Row adapters report
 * check changes through the SetStatue callbacks, which rebuild productsSelected from the current
 * tab. Batch up, down, delete and regroup requests send those ids and then reload the tab from
 * page 1. initViewPager creates the lists, so it must run before any fetch.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ProductGroupAdapter;
import com.android.liqiang365seller.adapter.ProductSellingAdapter;
import com.android.liqiang365seller.adapter.ProductSoldoutAdapter;
import com.android.liqiang365seller.adapter.ProductStorehouseAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productgroup.ProductGroupMsgVo;
import com.android.liqiang365seller.entity.productmanager.ProductManagerListMsgVo;
import com.android.liqiang365seller.entity.productmanager.ProductVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogBlackOne;
import com.android.liqiang365seller.utils.alert.AlertDialogListDrop;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for all four adapters. In every selection rule here a chooseStatue
 * of "0" marks a checked row and "1" an unchecked one, for products and for groups alike.
 */
public class ProductManageActivity extends BABaseActivity implements View.OnClickListener, ProductSellingAdapter.SetStatue
        , ProductSoldoutAdapter.SetStatue, ProductStorehouseAdapter.SetStatue, ProductGroupAdapter.SetStatue {

    private static final String TAG = "ProductManageActivity";

    /**
     * Groups ticked in the group dialog, rebuilt by setStatueFun from the "0" rows of
     * productGroups and read by saveProductGroup to build the group id string.
     */
    private List<ProductGroupMsgVo> productGroupselected;

    /**
     * Storehouse row whose action panel was last opened through onEdit. onBuViewClick and the
     * confirm dialog in showTipDialog act on this row, and both do nothing while it is still null.
     */
    private ProductVo data;


    //标题
    private View product_manager_all;

    /**
     * Title bar views. title_second_right_01 carries the "更多" text that opens the batch menu, and
     * the edit text supplies the search keyword sent by all three fetch methods.
     */
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView title_addTxt;
    private LinearLayout title_second_right_01;
    private LinearLayout title_second_right_02;
    private ImageView title_second_right_01_img;
    private ImageView title_main_search;
    private EditText title_main_editText;//搜索编辑框

    /**
     * Tab headers for the three pages. Their text colour is switched in onPageSelected;
     * product_manager_04 opens the "最新商品 / 列表中隐藏" dropdown and its text view shows the current
     * choice.
     */
    private TextView product_manager_selling;
    private TextView product_manager_soldout;
    private TextView product_manager_storehouse;
    private LinearLayout product_manager_04;
    private TextView product_manager_04_text;

    private ImageView product_manager_cursor;// 动画图片

    //ViewPage滑动
    private ViewPager product_manager_myViewPage;//PageView实现滑动

    // 填充ViewPager的页面
    private List<View> viewPageListViews;

    // 刷新列表
    private XRecyclerView product_selling_recyclerview;
    /**
     * Lists found inside the page layouts inflated in initViewPager, not in the activity layout.
     * Their VISIBLE or INVISIBLE state records the dropdown choice per tab, and getOtherData reads
     * it back.
     */
    private XRecyclerView product_soldout_recyclerview;
    private XRecyclerView product_storehouse_recyclerview;
    /**
     * Each adapter gets the shared overlay product_manager_all and this activity as its SetStatue
     * callback, so check changes in any row reach the matching set...StatueFun method.
     */
    private ProductSellingAdapter sellingAdapter;
    private ProductSoldoutAdapter soldoutAdapter;
    private ProductStorehouseAdapter storehouseAdapter;
    private ProductGroupAdapter productGroupAdapter;

    /**
     * Page counters start at 1. Refresh, search and every post-action reload set them back to 1,
     * load-more adds 1, and a failed request takes 1 off again, though never below 1.
     */
    private int currentPageSelling = 1;
    /**
     * Taken from the launching intent when it has a "store_id" extra, else from Constant.store_id.
     * It is only passed on to ProductAddActivity here.
     */
    private String store_id;
    private int currentPageSoldout = 1;
    private int currentPageStorehouse = 1;

    /**
     * Parse result of the most recent list reply. All three fetch methods write this same field,
     * so after overlapping requests it holds whichever reply was handled last.
     */
    private List<ProductManagerListMsgVo> productManagerListMsgVos;
    private ProductManagerListMsgVo productManagerListMsgVo;
    /**
     * Groups parsed from the getGroup reply and then copied into productGroups.
     */
    private List<ProductGroupMsgVo> productGroupMsgVos;

    /**
     * Backing list of the group dialog's adapter. showGroupDialog replaces it with a new empty
     * list each time it opens, so earlier group ticks are not kept.
     */
    private List<ProductGroupMsgVo> productGroups;

    /**
     * Rows of the on-sale tab. Page 1 replies replace its content, later pages append, and the
     * adapter holds this same list object.
     */
    private List<ProductVo> products;
    /**
     * Checked rows of one tab only. Each selected...Product method clears it before refilling it,
     * so moving to another tab or pressing check-all swaps in that tab's checked rows.
     */
    private List<ProductVo> productsSelected;
    // 分页判断条件
    private boolean sellingHasmore = false;

    private ProductVo productVo;

    /**
     * Rows of the sold-out tab and whether the server reported another page after the last one
     * loaded.
     */
    private List<ProductVo> productsSoldout;
    private boolean soldoutHasmore = false;
    /**
     * Rows of the storehouse tab and its next-page flag, used like the on-sale pair.
     */
    private List<ProductVo> productsStorehouse;
    private boolean storehouseHasmore = false;
    /**
     * "1" while a keyword search is active. It becomes "0" only when the edit text is emptied. The
     * initial null behaves like "0", because every check is "1".equals(isSearch).
     */
    private String isSearch;
    /**
     * Tab as 1 on sale, 2 sold out, 3 storehouse, which is the page index plus one. Search, the
     * dropdown, the overlay touch handler and batch mode use it to pick a list.
     */
    private int currentType = 1;//当前搜索列表type

    /**
     * Title bars and the bottom bars. Batch mode hides product_manager_title and ll_addProduct and
     * shows rl_title and rl_batch; cancel reverses all four.
     */
    private RelativeLayout product_manager_title;
    private RelativeLayout rl_title;
    private TextView tv_cancel;
    private LinearLayout ll_addProduct;
    private RelativeLayout rl_batch;
    private ImageView iv_checkAll;
    private LinearLayout ll_down;
    private LinearLayout ll_editGroup;

    /**
     * State of the check-all icon. 1 shows the default icon and means the next press checks every
     * row; 0 shows the checked icon and means the next press unchecks every row.
     */
    private int checkStatus = 1;//1默认，0选中，全选
    private LinearLayout ll_up;
    private LinearLayout ll_delete;
    private TextView tv_addProduct;
    /**
     * Batch flag, "1" after the batch menu entry and "0" after cancel. Being static, it keeps its
     * value after this activity is gone and until it is next assigned.
     */
    public static String batch;
    /**
     * Empty-list view shared by all three tabs. Whichever fetch finishes last decides whether it
     * shows.
     */
    private RelativeLayout rl_noMessage;
    /**
     * Set to the selected page in onPageSelected and reset to 0 in onActivityResult.
     */
    private int currentIndex = 0;
    /**
     * Left margin that centres the cursor bitmap inside one third of the screen width, computed in
     * InitImageView.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Page that was selected before the current change. onPageSelected uses it as the start point
     * of the cursor animation, and the batch actions use it to choose which tab to reload.
     */
    private int currIndex = 0;// 当前页卡编号
    /**
     * Width in pixels of the cursor bitmap. Together with offset it gives the distance between tab
     * positions in MyOnPageChangeListener.
     */
    private int bmpW;
    /**
     * Page roots inflated in initViewPager. The same three views are handed to MyPagerAdapter and
     * are added to or removed from the pager as pages come and go.
     */
    private View layout_product_selling;
    private View layout_product_soldout;
    private View layout_product_storehouse;

    @Override
    protected int getContentLayout() {

        return R.layout.activity_product_manager;

    }

    @Override
    protected void initGui() {

        // Overlay that the adapters receive. While it is visible, any touch on it hides it again
        // (see initAction).
        product_manager_all = findViewById(R.id.product_manager_all);

        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        title_second_right_02 = (LinearLayout) findViewById(R.id.title_second_right_02);
        title_second_right_01_img = (ImageView) findViewById(R.id.title_second_right_01_img);
        title_addTxt = (TextView) findViewById(R.id.title_addTxt);
        title_main_search = (ImageView) findViewById(R.id.title_main_search);//搜索
        title_main_editText = (EditText) findViewById(R.id.title_main_editText);

        product_manager_selling = (TextView) findViewById(R.id.product_manager_selling);
        product_manager_soldout = (TextView) findViewById(R.id.product_manager_soldout);
        product_manager_storehouse = (TextView) findViewById(R.id.product_manager_storehouse);
        product_manager_04 = (LinearLayout) findViewById(R.id.product_manager_04);
        product_manager_04_text = (TextView) findViewById(R.id.product_manager_04_text);

        product_manager_cursor = (ImageView) findViewById(R.id.product_manager_cursor_four);// 动画图片

        //ViewPage滑动
        product_manager_myViewPage = (ViewPager) findViewById(R.id.product_manager_myViewPage);
        product_manager_title = (RelativeLayout) findViewById(R.id.product_manager_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ll_addProduct = (LinearLayout) findViewById(R.id.ll_addProduct);
        tv_addProduct = (TextView) findViewById(R.id.tv_addProduct);
        rl_batch = (RelativeLayout) findViewById(R.id.rl_batch);
        iv_checkAll = (ImageView) findViewById(R.id.iv_checkAll);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);
        ll_up = (LinearLayout) findViewById(R.id.ll_up);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        ll_editGroup = (LinearLayout) findViewById(R.id.ll_editGroup);

        rl_noMessage = (RelativeLayout) findViewById(R.id.rl_noMessage);

        // Runs last in initGui because it sets visibility on the ButterKnife-bound panel buttons
        // declared below.
        initBtList();

    }


    /**
     * Action panel for one storehouse row. onEdit shows it, and any button handled in
     * onBuViewClick hides it again once data is set.
     */
    @BindView(R.id.cl_item)
    ConstraintLayout mItem;

    @BindView(R.id.tv_shangjia)
    TextView mItemShangjia;
    @BindView(R.id.tv_delete)
    TextView mItemDelete;
    @BindView(R.id.tv_edit)
    TextView mItemEdit;
    @BindView(R.id.tv_fxjj)
    TextView mItemFxjj;

    /**
     * Dividers paired with the panel buttons: view1 with edit, view2 with shangjia, view3 with
     * delete, and view4 with fxjj. Each one is shown or hidden together with its button.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;


    /**
     * Applies three permission flags from Constant. A flag equal to "1" shows its button and
     * divider, and any other value hides both. The fxjj pair is not handled here; the storehouse
     * reply decides it.
     */
    private void initBtList() {

        if (Constant.edit_content.equals("1")) {
            view1.setVisibility(View.VISIBLE);
            mItemEdit.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            mItemEdit.setVisibility(View.GONE);
        }

        if (Constant.goods_soldout.equals("1")) {
            view2.setVisibility(View.VISIBLE);
            mItemShangjia.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
            mItemShangjia.setVisibility(View.GONE);
        }

        if (Constant.goods_del.equals("1")) {
            view3.setVisibility(View.VISIBLE);
            mItemDelete.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
            mItemDelete.setVisibility(View.GONE);
        }

    }


    /**
     * Sets up the title bar, resolves store_id and builds the pager, then loads the on-sale tab.
     * onActivityResult calls it again, which rebuilds every list and adapter from scratch.
     */
    @Override
    protected void initData() {


        //顶部标题和右侧“更多”字样
        title_second_title.setText(getResources().getString(R.string.title_shangpinguanli));
        title_second_right_01.setVisibility(View.VISIBLE);
        title_second_right_02.setVisibility(View.INVISIBLE);
        title_second_right_01_img.setVisibility(View.GONE);
        // Visibility of this "更多" link is settled by the branches below. A merchant login always
        // shows it. Otherwise isControlGoods hides it, the add bar and the padding view. In the
        // remaining case it shows only when neither goods_del nor goods_soldout is "0"; for
        // example goods_del "1" with goods_soldout "0" hides it.
        title_addTxt.setText("更多");

        if(Constant.isShanghuLogin){
            title_addTxt.setVisibility(View.VISIBLE);
        }else{

            if(MainYgActivity.isControlGoods){
                title_addTxt.setVisibility(View.GONE);
                ll_addProduct.setVisibility(View.GONE);
                findViewById(R.id.view_padding).setVisibility(View.GONE);

            }else{

                if (Constant.goods_del.equals("0") || Constant.goods_soldout.equals("0")) {
                    title_addTxt.setVisibility(View.GONE);
                } else {
                    title_addTxt.setVisibility(View.VISIBLE);
                }

            }
        }

        store_id = (getIntent().getStringExtra("store_id") == null ? Constant.store_id : getIntent().getStringExtra("store_id"));

        // Must come before the fetch below, because the fetch reads products and the adapters
        // created here.
        initViewPager();

        // false keeps the empty-list guard, so the request goes out here only while products is
        // still empty.
        getProductMangerSellingData(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Always reloads the selling tab on return to this screen, whatever tab is showing. It
        // restarts from page 1.
        currentPageSelling = 1;
        // true skips the empty-list guard in the fetch method, so the request goes out even when
        // rows are already shown.
        getProductMangerSellingData(true);

    }

    /**
     * 获取其他的数据
     * type 1、出售中 2、售罄 3、仓库中
     */
    private void getOtherData(int type) {
        // Each of the three tab cases does four things. It syncs the dropdown label and
        // AlertDialogListDrop.listCurrPosition with that tab's list visibility, where INVISIBLE
        // means hidden mode and position 1. It shows ll_up only on the storehouse tab and ll_down
        // on the others. It then calls the tab's fetch with false, so only a still-empty list is
        // loaded. Example: arriving at tab 3 with its list visible gives position 0, "最新商品", the
        // up button, and a request only if productsStorehouse is empty.
        if (type == 1) {
            Log.e(TAG, "这是tab" + type + "页面");
            if (product_selling_recyclerview.getVisibility() == View.INVISIBLE) {
                AlertDialogListDrop.listCurrPosition = 1;
                product_manager_04_text.setText("列表中隐藏");
            } else {
                AlertDialogListDrop.listCurrPosition = 0;
                product_manager_04_text.setText("最新商品");
            }
            ll_up.setVisibility(View.GONE);
            ll_down.setVisibility(View.VISIBLE);
            getProductMangerSellingData(false);
        } else if (type == 2) {
            Log.e(TAG, "这是tab" + type + "页面");
            if (product_soldout_recyclerview.getVisibility() == View.INVISIBLE) {
                AlertDialogListDrop.listCurrPosition = 1;
                product_manager_04_text.setText("列表中隐藏");
            } else {
                AlertDialogListDrop.listCurrPosition = 0;
                product_manager_04_text.setText("最新商品");
            }
            ll_up.setVisibility(View.GONE);
            ll_down.setVisibility(View.VISIBLE);
            getProductManagerSoldoutData(false);
        } else if (type == 3) {
            Log.e(TAG, "这是tab" + type + "页面");
            if (product_storehouse_recyclerview.getVisibility() == View.INVISIBLE) {
                AlertDialogListDrop.listCurrPosition = 1;
                product_manager_04_text.setText("列表中隐藏");
            } else {
                AlertDialogListDrop.listCurrPosition = 0;
                product_manager_04_text.setText("最新商品");
            }
            ll_up.setVisibility(View.VISIBLE);
            ll_down.setVisibility(View.GONE);
            getProductMangerStorehouseData(false);
        } else {
            // Any other type falls back to the on-sale list's state and loads nothing.
            if (product_selling_recyclerview.getVisibility() == View.INVISIBLE) {
                AlertDialogListDrop.listCurrPosition = 1;
                product_manager_04_text.setText("列表中隐藏");
            } else {
                AlertDialogListDrop.listCurrPosition = 0;
                product_manager_04_text.setText("最新商品");
            }
            ll_up.setVisibility(View.GONE);
            ll_down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取出售中的商品列表数据
     */
    private void getProductMangerSellingData(final boolean isOperate) {
        // Requests a page when the list is empty or the caller forces it with isOperate. The page
        // number comes from currentPageSelling, so callers set that counter before calling.
        if (products.size() == 0 || isOperate) {
            RequestParams params = APPRestClient.getRequestParams();
            // The keyword is sent only while isSearch is "1", so refreshes and page loads during a
            // search stay filtered by the current edit text.
            if ("1".equals(isSearch)) {
                params.addBodyParameter("keyword", title_main_editText.getText().toString());
            }
            params.addBodyParameter("page", String.valueOf(currentPageSelling));
            params.addBodyParameter("physical_id", Constant.physical_id);
            Log.e("出售中的商品列表", RequestUrlConsts.PRODUCT_MANAGER_LIST() + "&page=1&physical_id=" + Constant.physical_id
                    + "&store_id=" + Constant.store_id);

            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_MANAGER_LIST(),
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Log.e(TAG, "出售中ListJsonRresult:" + responseInfo.result);

                            ResultManager resultManager = new ResultManager();
                            productManagerListMsgVos = resultManager.resolveEntity(ProductManagerListMsgVo.class, responseInfo.result, "出售中商品列表");
                            // Empty case: a null parse result, a null first element, or no
                            // products. A null result is tested before get(0) is called on it.
                            if (productManagerListMsgVos == null || productManagerListMsgVos.get(0) == null || productManagerListMsgVos.get(0).getProducts() == null || productManagerListMsgVos.get(0).getProducts().size() <= 0) {
                                // On page 1 an empty reply empties the list. While searching it
                                // shows a toast instead of the empty view. On a later page the
                                // rows already shown stay and the empty view is hidden;
                                // sellingHasmore keeps its previous value in this branch.
                                if (currentPageSelling == 1)
                                    products.clear();
                                if (currentPageSelling == 1) {
                                    if ("1".equals(isSearch)) {
                                        rl_noMessage.setVisibility(View.GONE);
                                        ToastTools.showShort(activity, "无此商品");
                                    } else {
                                        rl_noMessage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rl_noMessage.setVisibility(View.GONE);
                                }
                            } else {
                                rl_noMessage.setVisibility(View.GONE);
                                productManagerListMsgVo = productManagerListMsgVos.get(0);
                                productVo = productManagerListMsgVo.getProducts().get(0);

                                // Page 1 replaces the list and later pages append. Example: page 1
                                // with 10 rows, then page 2 with 4 rows, leaves 14 rows.
                                if (currentPageSelling == 1)
                                    products.clear();

                                for (int i = 0; i < productManagerListMsgVo.getProducts().size(); i++) {
                                    products.add(productManagerListMsgVo.getProducts().get(i));
                                }

                                // Load-more reads this flag to decide whether to ask for the next
                                // page.
                                sellingHasmore = productManagerListMsgVos.get(0).isNext_page() ? true : false;

                            }

                            sellingAdapter.notifyDataSetChanged();

                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // Takes back the page step made by load-more, so the next load-more
                            // asks for the same page again. Example: page 3 fails, the counter
                            // returns to 2, and the next attempt asks for 3. Page 1 is never
                            // lowered.
                            if (currentPageSelling > 1) {
                                currentPageSelling -= 1;
                            }
                            hideProgressDialog();
                        }
                    });
        } else {
            // No request was needed, so any empty view left over from another tab is hidden.
            rl_noMessage.setVisibility(View.GONE);
        }

    }

    /**
     * 获取售罄的商品列表数据
     */
    private void getProductManagerSoldoutData(final boolean isOperate) {

        // Same guard as the on-sale fetch. This request carries only the keyword and page
        // parameters.
        if (productsSoldout.size() == 0 || isOperate) {
            RequestParams params = APPRestClient.getRequestParams();
            if ("1".equals(isSearch)) {
                params.addBodyParameter("keyword", title_main_editText.getText().toString());
            }
            params.addBodyParameter("page", String.valueOf(currentPageSoldout));

            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_MANAGER_SOLDOUT_LIST(), params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e(TAG, "售罄的列表JsonRresult:" + responseInfo.result);
                    // The reply is checked before it is parsed into rows. A body without the text
                    // "err_code" is shown in a toast as it is. A parsed err_code other than "0"
                    // shows err_msg, or the whole body when err_msg is absent. Only err_code "0"
                    // reaches the row handling, which mirrors the on-sale fetch.
                    if (responseInfo.result.contains("err_code")) {
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        JsonElement err_code = object.get("err_code");
                        if (err_code.getAsString().equals("0")) {
                            ResultManager resultManager = new ResultManager();
                            productManagerListMsgVos = resultManager.resolveEntity(ProductManagerListMsgVo.class, responseInfo.result, "售罄的商品列表");
                            if (productsSoldout == null || productManagerListMsgVos == null || productManagerListMsgVos.get(0) == null || productManagerListMsgVos.get(0).getProducts() == null || productManagerListMsgVos.get(0).getProducts().size() <= 0) {
                                if (currentPageSoldout == 1)
                                    productsSoldout.clear();
                                if (currentPageSoldout == 1) {
                                    if ("1".equals(isSearch)) {
                                        rl_noMessage.setVisibility(View.GONE);
                                        ToastTools.showShort(activity, "无此商品");
                                    } else {
                                        rl_noMessage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rl_noMessage.setVisibility(View.GONE);
                                }
                            } else {
                                rl_noMessage.setVisibility(View.GONE);
                                productManagerListMsgVo = productManagerListMsgVos.get(0);
                                if (currentPageSoldout == 1)
                                    productsSoldout.clear();

                                for (int i = 0; i < productManagerListMsgVo.getProducts().size(); i++) {
                                    productsSoldout.add(productManagerListMsgVo.getProducts().get(i));
                                }

                                soldoutHasmore = productManagerListMsgVos.get(0).isNext_page() ? true : false;

                            }

                            soldoutAdapter.notifyDataSetChanged();

                        } else {
                            if (object.has("err_msg")) {
                                JsonElement err_msg = object.get("err_msg");
                                ToastTools.showShort(activity, err_msg.getAsString());
                            } else {
                                ToastTools.showShort(activity, responseInfo.result);
                            }
                        }
                    } else {
                        ToastTools.showShort(activity, responseInfo.result);
                    }
                    // Runs on every success path, including the error toasts, so the progress
                    // dialog always closes after a reply.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // Same page rollback as the on-sale fetch, so a failed load-more can be
                    // retried for the same page.
                    if (currentPageSoldout > 1) {
                        currentPageSoldout -= 1;
                    }
                    hideProgressDialog();
                }
            });
        } else {
            rl_noMessage.setVisibility(View.GONE);
        }


    }

    /**
     * 获取仓库中的商品列表数据
     */
    private void getProductMangerStorehouseData(final boolean isOperate) {

        // Same guard and parameters as the sold-out fetch. The reply goes straight to
        // ResultManager without any err_code check.
        if (productsStorehouse.size() == 0 || isOperate) {
            RequestParams params = APPRestClient.getRequestParams();
            if ("1".equals(isSearch)) {
                params.addBodyParameter("keyword", title_main_editText.getText().toString());
            }
            params.addBodyParameter("page", String.valueOf(currentPageStorehouse));
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_MANAGER_STOREHOUSE_LIST(), params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e(TAG, "仓库中列表JsonRresult:" + responseInfo.result);

                    ResultManager resultManager = new ResultManager();
                    productManagerListMsgVos = resultManager.resolveEntity(ProductManagerListMsgVo.class, responseInfo.result, "仓库中商品列表");
                    if (productsStorehouse == null || productManagerListMsgVos == null || productManagerListMsgVos.get(0) == null
                            || productManagerListMsgVos.get(0).getProducts() == null || productManagerListMsgVos.get(0).getProducts().size() <= 0) {
                        if (currentPageStorehouse == 1)
                            productsStorehouse.clear();
                        if (currentPageStorehouse == 1) {
                            if ("1".equals(isSearch)) {
                                rl_noMessage.setVisibility(View.GONE);
                                ToastTools.showShort(activity, "无此商品");
                            } else {
                                rl_noMessage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rl_noMessage.setVisibility(View.GONE);
                        }
                    } else {
                        rl_noMessage.setVisibility(View.GONE);
                        productManagerListMsgVo = productManagerListMsgVos.get(0);

                        if (currentPageStorehouse == 1)
                            productsStorehouse.clear();

                        for (int i = 0; i < productManagerListMsgVo.getProducts().size(); i++) {
                            productsStorehouse.add(productManagerListMsgVo.getProducts().get(i));
                        }

                        storehouseHasmore = productManagerListMsgVos.get(0).isNext_page() ? true : false;

                        // show_fx_setting "1" shows the fxjj button and divider in the storehouse
                        // action panel. Any other value or null hides them. This is only evaluated
                        // when the page has rows, so an empty reply leaves them as they were.
                        if(productManagerListMsgVo.getShow_fx_setting() != null && productManagerListMsgVo.getShow_fx_setting().equals("1")){

                            mItemFxjj.setVisibility(View.VISIBLE);
                            view4.setVisibility(View.VISIBLE);

                        }else{

                            mItemFxjj.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);

                        }

                    }

                    storehouseAdapter.notifyDataSetChanged();

                    hideProgressDialog();

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // Same rollback rule as the other two fetches.
                    if (currentPageStorehouse > 1) {
                        currentPageStorehouse -= 1;
                    }
                    hideProgressDialog();
                }
            });
        } else {
            rl_noMessage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initAction() {
        title_main_search.setOnClickListener(this);
        // Tab headers pass the page index, 0 to 2. The listener turns it into currentType 1 to 3.
        product_manager_selling.setOnClickListener(new MyOnClickListener(0));
        product_manager_soldout.setOnClickListener(new MyOnClickListener(1));
        product_manager_storehouse.setOnClickListener(new MyOnClickListener(2));
        title_second_right_01.setOnClickListener(this);
        title_second_back.setOnClickListener(this);
        product_manager_04.setOnClickListener(this);
        tv_addProduct.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_checkAll.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        ll_up.setOnClickListener(this);
        ll_delete.setOnClickListener(this);

        ll_editGroup.setOnClickListener(this);
        // Any touch on the visible overlay hides it and redraws the current tab's adapter.
        // Returning true consumes the touch, so it does not also reach the views beneath the
        // overlay.
        product_manager_all.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (product_manager_all.getVisibility() == View.VISIBLE) {
                    product_manager_all.setVisibility(View.GONE);
                    if (currentType == 1) {
                        Log.e(TAG, "***" + currentType);
                        sellingAdapter.notifyDataSetChanged();
                    } else if (currentType == 2) {
                        Log.e(TAG, "***" + currentType);
                        soldoutAdapter.notifyDataSetChanged();

                    } else if (currentType == 3) {
                        Log.e(TAG, "***" + currentType);
                        storehouseAdapter.notifyDataSetChanged();

                    }
                }
                return true;
            }
        });
        // The search key runs the same path as the search icon: an empty box only shows a toast;
        // otherwise search mode starts and the current tab reloads from page 1. Returning true
        // marks every editor action as handled, not just search.
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(title_main_editText.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = "1";
                        if(currentType == 1){
                            currentPageSelling = 1;
                            getProductMangerSellingData(true);
                        }else if(currentType == 2){
                            currentPageSoldout = 1;
                            getProductManagerSoldoutData(true);
                        }else if(currentType == 3){
                            currentPageStorehouse = 1;
                            getProductMangerStorehouseData(true);
                        }
                    }

                }
                return true;
            }
        });
        // 输入框清空时取消搜索状态
        title_main_editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (title_main_editText.getText().toString().length() == 0) {
                    isSearch = "0";
                }

            }
        });
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
            //搜索
        } else if (v.getId() == R.id.title_main_search) {
            if ("".equals(title_main_editText.getText().toString())) {
                ToastTools.showShort(activity, "请输入搜索内容");
            } else {
                isSearch = "1";
                if (currentType == 1) {
                    currentPageSelling = 1;
                    getProductMangerSellingData(true);
                } else if (currentType == 2) {
                    currentPageSoldout = 1;
                    getProductManagerSoldoutData(true);
                } else if (currentType == 3) {
                    currentPageStorehouse = 1;
                    getProductMangerStorehouseData(true);
                }
            }
            //标题批量管理
        } else if (v.getId() == R.id.title_second_right_01) {
            // Menu with group and batch entries. The group entry only shows a toast.
            final AlertDialogBlackOne mDialog = new AlertDialogBlackOne(activity, R.style.MyDialogForBlack);
            mDialog.setStatus2(false, "批量管理");
            mDialog.setOnResultListener(new AlertDialogBlackOne.OnResultListener() {
                @Override
                public void onGroupManage() {
                    mDialog.dismiss();
                    ToastTools.showShort(activity, "分组管理");
                }

                @Override
                public void onBatchManage() {
                    mDialog.dismiss();
                    // Entering batch mode swaps the title and bottom bars and picks up (storehouse
                    // tab) or down (other tabs). All three adapters are notified so their rows
                    // redraw while batch is "1".
                    batch = "1";
                    product_manager_title.setVisibility(View.GONE);
                    rl_title.setVisibility(View.VISIBLE);
                    ll_addProduct.setVisibility(View.GONE);
                    rl_batch.setVisibility(View.VISIBLE);
                    if (currentType == 3) {
                        ll_up.setVisibility(View.VISIBLE);
                        ll_down.setVisibility(View.GONE);
                    } else {
                        ll_up.setVisibility(View.GONE);
                        ll_down.setVisibility(View.VISIBLE);
                    }
                    sellingAdapter.notifyDataSetChanged();
                    soldoutAdapter.notifyDataSetChanged();
                    storehouseAdapter.notifyDataSetChanged();

                }

                @Override
                public void close() {
                    mDialog.dismiss();

                }
            });
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();
        } else if (v.getId() == R.id.tv_cancel) {
            // Leaving batch mode restores the bars. Row chooseStatue values and productsSelected
            // are not reset here.
            batch = "0";
            product_manager_title.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.GONE);
            ll_addProduct.setVisibility(View.VISIBLE);
            rl_batch.setVisibility(View.GONE);
            sellingAdapter.notifyDataSetChanged();
            soldoutAdapter.notifyDataSetChanged();
            storehouseAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.iv_checkAll) {
            // Toggles every row in all three lists, not just the current tab. Pressing with
            // checkStatus 1 sets each row to "0" (checked); pressing with 0 sets each to "1".
            // selectedOfCurrentTab then keeps only the current tab's rows. Example: 10 on-sale
            // rows and 4 storehouse rows, pressed on the storehouse tab, checks all 14 but puts 4
            // in productsSelected.
            if (checkStatus == 0) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChooseStatue("1");
                }
                for (int i = 0; i < productsSoldout.size(); i++) {
                    productsSoldout.get(i).setChooseStatue("1");
                }
                for (int i = 0; i < productsStorehouse.size(); i++) {
                    productsStorehouse.get(i).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChooseStatue("0");
                }
                for (int i = 0; i < productsSoldout.size(); i++) {
                    productsSoldout.get(i).setChooseStatue("0");
                }
                for (int i = 0; i < productsStorehouse.size(); i++) {
                    productsStorehouse.get(i).setChooseStatue("0");
                }
            }


            sellingAdapter.notifyDataSetChanged();
            soldoutAdapter.notifyDataSetChanged();
            storehouseAdapter.notifyDataSetChanged();
            selectedOfCurrentTab();
            //切换（最新商品、列表中隐藏）
        } else if (v.getId() == R.id.product_manager_04) {
            // Entries carry a leading "*". substring(1) strips it before the text becomes the
            // label.
            final List<String> currMoreList = new ArrayList<String>();
            final AlertDialogListDrop mDialog = new AlertDialogListDrop(activity, R.style.MyDialogForBlack);
            currMoreList.add("*最新商品");
            currMoreList.add("*列表中隐藏");
            mDialog.setList(ProductManageActivity.this, currMoreList);
            mDialog.setOnResultListener(new AlertDialogListDrop.OnResultListener() {
                @Override
                public void close() {
                    mDialog.dismiss();

                }

                @Override
                public void itemClick(int index) {
                    mDialog.dismiss();
                    AlertDialogListDrop.listCurrPosition = index;
                    product_manager_04_text.setText(currMoreList.get(index).substring(1));
                    // Index 0 shows the current tab's list; index 1 makes it INVISIBLE, which
                    // keeps its layout space. getOtherData reads this visibility back when the tab
                    // is selected again.
                    if (index == 0) {
                        if (currentType == 1) {
                            product_selling_recyclerview.setVisibility(View.VISIBLE);
                        } else if (currentType == 2) {
                            product_soldout_recyclerview.setVisibility(View.VISIBLE);
                        } else if (currentType == 3) {
                            product_storehouse_recyclerview.setVisibility(View.VISIBLE);
                        }


                    } else if (index == 1) {
                        if (currentType == 1) {
                            product_selling_recyclerview.setVisibility(View.INVISIBLE);
                        } else if (currentType == 2) {
                            product_soldout_recyclerview.setVisibility(View.INVISIBLE);
                        } else if (currentType == 3) {
                            product_storehouse_recyclerview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();
            //下架
        } else if (v.getId() == R.id.ll_down) {
            // Each batch action refuses an empty selection with a toast. Otherwise it sends the
            // ids from productsSelected.
            if (productsSelected.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            } else {
                downProducts();

            }
            //上架
        } else if (v.getId() == R.id.ll_up) {

            if (productsSelected.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            } else {
                upProducts();

            }
            //删除
        } else if (v.getId() == R.id.ll_delete) {
            if (productsSelected.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            } else {
                deleteProducts();

            }
            //编辑分组
        } else if (v.getId() == R.id.ll_editGroup) {
            if (productsSelected.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            } else {
                showGroupDialog();

            }
        } else if (v.getId() == R.id.tv_addProduct) {
            //添加商品
            Intent intent = new Intent(this, ProductAddActivity.class);
            intent.putExtra("store_id", store_id);
            intent.putExtra("isfrom", "2");
            // Request code 1 is the one onActivityResult handles, rebuilding the screen when the
            // add screen returns RESULT_OK.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a full-width dialog listing store groups, whose ticks land in productGroupselected
     * through setStatueFun. Save closes it and posts the ticked groups for every selected product.
     */
    private void showGroupDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.alert_dialog_group, null);
        dialog.setView(view);
        dialog.show();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // Width is set from the display size after show(). The layout is then installed with
        // setContentView, so the findViewById calls below find views in that layout.
        p.width = size.x; // 宽度为屏幕宽度
        dialog.getWindow().setAttributes(p); // 设置生效
        dialog.getWindow().setContentView(R.layout.alert_dialog_group);
        final XRecyclerView group_recyclerview = (XRecyclerView) dialog.findViewById(R.id.group_recyclerview);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        group_recyclerview.setLayoutManager(layoutManager);
        group_recyclerview.setRefreshProgressStyle(22);
        group_recyclerview.setLaodingMoreProgressStyle(7);
        group_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // New lists on every open, so each dialog starts with no groups ticked and reloads them
        // through getGroup.
        productGroupselected = new ArrayList<>();
        productGroups = new ArrayList<>();
        productGroupAdapter = new ProductGroupAdapter(this, productGroups, this);
        group_recyclerview.setAdapter(productGroupAdapter);
        getGroup();

        // 刷新设置
        group_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        group_recyclerview.refreshComplete();

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        group_recyclerview.loadMoreComplete();

                    }
                }, 1000);

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveProductGroup();
            }
        });

    }


    /**
     * Every selected product gets the same comma-joined group ids. Example: groups 5 and 9 build
     * "5,9,", and dropping the last character sends "5,9". With no group ticked the request still
     * goes out, carrying only the base parameters.
     */
    private void saveProductGroup() {
        RequestParams params = APPRestClient.getRequestParams();
        if (productGroupselected != null && productGroupselected.size() > 0) {
            String group_id = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                group_id = group_id + productGroupselected.get(i).getGroup_id() + ",";
            }
            // Both branches yield the same keys for a single product, data[0]['product_id] and
            // data[0]['group_id], written exactly as in the strings.
            if (productsSelected.size() == 1) {
                params.addBodyParameter("data[0]['product_id]", productsSelected.get(0).getProduct_id());
                params.addBodyParameter("data[0]['group_id]", group_id.substring(0, group_id.length() - 1));
            } else {
                for (int i = 0; i < productsSelected.size(); i++) {
                    params.addBodyParameter("data[" + i + "]['product_id]", productsSelected.get(i).getProduct_id());
                    params.addBodyParameter("data[" + i + "]['group_id]", group_id.substring(0, group_id.length() - 1));
                }
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_EDIT_GROUP(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, "保存商品分组Json:" + responseInfo.result);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        // Only err_code "0" with an err_msg produces a toast. No list is reloaded
                        // after saving groups.
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement err_msg = object.get("err_msg");
                                    ToastTools.showShort(activity, err_msg.getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });


    }

    /**
     * GET request for the store's groups. An empty or unparsable reply shows "暂无分组"; otherwise the
     * groups are appended to the dialog's list.
     */
    private void getGroup() {
        RequestParams params = APPRestClient.getRequestParams();

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_ADD_GROUP(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou("商品分组Json:" + responseInfo.result);
                        ResultManager resultManager = new ResultManager();
                        productGroupMsgVos = resultManager.resolveEntity(ProductGroupMsgVo.class, responseInfo.result, "商品分组");

                        if (productGroupMsgVos == null || productGroupMsgVos.size() <= 0) {
                            ToastTools.showShort(activity, "暂无分组");
                        } else {

                            productGroups.addAll(productGroupMsgVos);
                            productGroupAdapter.notifyDataSetChanged();
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the add-product request. Indices go back to the first tab, and initData rebuilds
        // the pager, lists and adapters, which drops any loaded rows and selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            currentType = 1;
            currIndex = 0;
            currentIndex = 0;
            initData();
        }
    }

    /**
     * One product is sent as "product_id"; several are sent as "product_id[i]". Example: three
     * selected rows send product_id[0], product_id[1] and product_id[2].
     */
    private void deleteProducts() {
        RequestParams params = APPRestClient.getRequestParams();
        if (productsSelected.size() == 1) {
            params.addBodyParameter("product_id", productsSelected.get(0).getProduct_id());
        } else {
            for (int i = 0; i < productsSelected.size(); i++) {
                params.addBodyParameter("product_id[" + i + "]", productsSelected.get(i).getProduct_id());
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DELETE(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "商品删除JsonResult:" + responseInfo.result);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            // The follow-up runs only for err_code "0" with an err_msg present.
                            // Delete is the only batch action that also clears productsSelected.
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement err_msg = object.get("err_msg");
                                    productsSelected.clear();
                                    sellingAdapter.notifyDataSetChanged();
                                    soldoutAdapter.notifyDataSetChanged();
                                    storehouseAdapter.notifyDataSetChanged();
                                    Toast.makeText(activity, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                                    // currIndex (0 to 2) picks the tab to reload from page 1.
                                    // refreshComplete runs right after the request starts, without
                                    // waiting for the reply.
                                    switch (currIndex) {
                                        case 0:
                                            currentPageSelling = 1;
                                            getProductMangerSellingData(true);
                                            product_selling_recyclerview.refreshComplete();
                                            break;
                                        case 1:
                                            currentPageSoldout = 1;
                                            getProductManagerSoldoutData(true);
                                            product_soldout_recyclerview.refreshComplete();
                                            break;
                                        case 2:
                                            currentPageStorehouse = 1;
                                            getProductMangerStorehouseData(true);
                                            product_storehouse_recyclerview.refreshComplete();
                                            break;

                                    }

                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });


    }

    /**
     * Sends the same id layout as deleteProducts to the up endpoint. On success the selection is
     * kept.
     */
    private void upProducts() {
        RequestParams params = APPRestClient.getRequestParams();
        if (productsSelected.size() == 1) {
            params.addBodyParameter("product_id", productsSelected.get(0).getProduct_id());
        } else {
            for (int i = 0; i < productsSelected.size(); i++) {
                params.addBodyParameter("product_id[" + i + "]", productsSelected.get(i).getProduct_id());
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_UP(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "商品上架JsonResult:" + responseInfo.result);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement err_msg = object.get("err_msg");
                                    sellingAdapter.notifyDataSetChanged();
                                    soldoutAdapter.notifyDataSetChanged();
                                    storehouseAdapter.notifyDataSetChanged();
                                    Toast.makeText(activity, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                                    // Reload rule matches deleteProducts: the tab at currIndex
                                    // restarts at page 1.
                                    switch (currIndex) {
                                        case 0:
                                            currentPageSelling = 1;
                                            getProductMangerSellingData(true);
                                            product_selling_recyclerview.refreshComplete();
                                            break;
                                        case 1:
                                            currentPageSoldout = 1;
                                            getProductManagerSoldoutData(true);
                                            product_soldout_recyclerview.refreshComplete();
                                            break;
                                        case 2:
                                            currentPageStorehouse = 1;
                                            getProductMangerStorehouseData(true);
                                            product_storehouse_recyclerview.refreshComplete();
                                            break;

                                    }
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });


    }

    /**
     * Sends the same id layout to the down endpoint. Unlike the other two actions, the toast here
     * comes after the reload request is started.
     */
    private void downProducts() {

        RequestParams params = APPRestClient.getRequestParams();
        if (productsSelected.size() == 1) {
            params.addBodyParameter("product_id", productsSelected.get(0).getProduct_id());
        } else {
            for (int i = 0; i < productsSelected.size(); i++) {
                params.addBodyParameter("product_id[" + i + "]", productsSelected.get(i).getProduct_id());
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DOWN(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "商品下架JsonResult:" + responseInfo.result);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement err_msg = object.get("err_msg");
                                    sellingAdapter.notifyDataSetChanged();
                                    soldoutAdapter.notifyDataSetChanged();
                                    storehouseAdapter.notifyDataSetChanged();
                                    switch (currIndex) {
                                        case 0:
                                            currentPageSelling = 1;
                                            getProductMangerSellingData(true);
                                            product_selling_recyclerview.refreshComplete();
                                            break;
                                        case 1:
                                            currentPageSoldout = 1;
                                            getProductManagerSoldoutData(true);
                                            product_soldout_recyclerview.refreshComplete();
                                            break;
                                        case 2:
                                            currentPageStorehouse = 1;
                                            getProductMangerStorehouseData(true);
                                            product_storehouse_recyclerview.refreshComplete();
                                            break;

                                    }
                                    Toast.makeText(activity, err_msg.getAsString(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 初始化滑动
     */

    private void initViewPager() {

        // Runs first so offset and bmpW are set before MyOnPageChangeListener, created below,
        // reads them in its field initialisers.
        InitImageView();

        layout_product_selling = LayoutInflater.from(ProductManageActivity.this).inflate(R.layout.layout_product_selling, null);
        layout_product_soldout = LayoutInflater.from(ProductManageActivity.this).inflate(R.layout.layout_product_soldout, null);
        layout_product_storehouse = LayoutInflater.from(ProductManageActivity.this).inflate(R.layout.layout_product_storehouse, null);

        product_selling_recyclerview = (XRecyclerView) layout_product_selling.findViewById(R.id.product_selling_recyclerview);
        product_soldout_recyclerview = (XRecyclerView) layout_product_soldout.findViewById(R.id.product_soldout_recyclerview);
        product_storehouse_recyclerview = (XRecyclerView) layout_product_storehouse.findViewById(R.id.product_storehouse_recyclerview);

        // 出售中刷新设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_selling_recyclerview.setLayoutManager(layoutManager);
        product_selling_recyclerview.setHasFixedSize(true);
        product_selling_recyclerview.setRefreshProgressStyle(22);
        product_selling_recyclerview.setLaodingMoreProgressStyle(7);
        product_selling_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Created here rather than at declaration, so every call to initViewPager, including the
        // one from onActivityResult, starts with empty lists.
        products = new ArrayList<>();
        productsSelected = new ArrayList<>();
        sellingAdapter = new ProductSellingAdapter(this, products, product_manager_all, this);
        product_selling_recyclerview.setAdapter(sellingAdapter);
        sellingAdapter.setOnItemClickListener(new ProductSellingAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductVo data) {

                Log.e(TAG, "data:" + data);

            }

            // Adapter reports a finished single-row status change; the tab reloads from page 1.
            @Override
            public void onXiajiaSuccess() {
                currentPageSelling = 1;
                getProductMangerSellingData(true);
            }
        });
        product_selling_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // After a one-second delay the tab restarts at page 1. refreshComplete ends the
                // pull indicator without waiting for the reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageSelling = 1;
                        getProductMangerSellingData(true);
                        product_selling_recyclerview.refreshComplete();

                    }
                }, 1000);  //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        product_selling_recyclerview.loadMoreComplete();
                        // With more pages, the counter goes up and that page is requested.
                        // Example: after page 2 with next_page true, page 3 is asked for, and a
                        // failure sets the counter back to 2. Without more pages, the list is only
                        // redrawn.
                        if (sellingHasmore) {
                            currentPageSelling += 1;
                            getProductMangerSellingData(true);
                            product_selling_recyclerview.refreshComplete();
                        } else {
                            sellingAdapter.notifyDataSetChanged();
                            product_selling_recyclerview.loadMoreComplete();
                        }


                    }
                }, 1000);
            }
        });


        // 售罄刷新设置
        LinearLayoutManager soldoutManager = new LinearLayoutManager(this);
        soldoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_soldout_recyclerview.setLayoutManager(soldoutManager);
        product_soldout_recyclerview.setRefreshProgressStyle(22);
        product_soldout_recyclerview.setLaodingMoreProgressStyle(7);
        product_soldout_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Sold-out setup mirrors the on-sale one; only the flags, list and fetch method differ.
        productsSoldout = new ArrayList<>();
        soldoutAdapter = new ProductSoldoutAdapter(this, productsSoldout, product_manager_all, this);
        product_soldout_recyclerview.setAdapter(soldoutAdapter);
        soldoutAdapter.setOnItemClickListener(new ProductSoldoutAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onXiajiaSuccess() {
                currentPageSoldout = 1;
                getProductManagerSoldoutData(true);
            }

            @Override
            public void onItemClick(View view, ProductVo data) {

            }
        });
        product_soldout_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageSoldout = 1;
                        getProductManagerSoldoutData(true);
                        product_soldout_recyclerview.refreshComplete();

                    }
                }, 1000);  //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        product_soldout_recyclerview.loadMoreComplete();
                        if (soldoutHasmore) {
                            currentPageSoldout += 1;
                            getProductManagerSoldoutData(true);
                            product_soldout_recyclerview.refreshComplete();
                        } else {
                            soldoutAdapter.notifyDataSetChanged();
                            product_soldout_recyclerview.loadMoreComplete();
                        }


                    }
                }, 1000);
            }
        });


        // 仓库中刷新设置
        LinearLayoutManager storehouseManager = new LinearLayoutManager(this);
        storehouseManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_storehouse_recyclerview.setLayoutManager(storehouseManager);
        product_storehouse_recyclerview.setRefreshProgressStyle(22);
        product_storehouse_recyclerview.setLaodingMoreProgressStyle(7);
        product_storehouse_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Storehouse setup adds onEdit, which opens the row action panel for the tapped row.
        productsStorehouse = new ArrayList<>();
        storehouseAdapter = new ProductStorehouseAdapter(this, productsStorehouse, product_manager_all , this);
        product_storehouse_recyclerview.setAdapter(storehouseAdapter);
        storehouseAdapter.setOnItemClickListener(new ProductStorehouseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductVo data) {

            }

            @Override
            public void onEdit(ProductVo data) {
                mItem.setVisibility(View.VISIBLE);
                // Remembers the row for onBuViewClick and showTipDialog.
                ProductManageActivity.this.data = data;
            }

            @Override
            public void onXiajiaSuccess() {
                currentPageStorehouse = 1;
                getProductMangerStorehouseData(true);
            }
        });
        product_storehouse_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageStorehouse = 1;
                        getProductMangerStorehouseData(true);
                        product_storehouse_recyclerview.refreshComplete();

                    }
                }, 1000);  //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        product_storehouse_recyclerview.loadMoreComplete();
                        if (storehouseHasmore) {
                            currentPageStorehouse += 1;
                            getProductMangerStorehouseData(true);
                            product_storehouse_recyclerview.refreshComplete();
                        } else {
                            storehouseAdapter.notifyDataSetChanged();
                            product_storehouse_recyclerview.loadMoreComplete();
                        }


                    }
                }, 1000);
            }
        });


        //初始化ViewPage和数据
        viewPageListViews = new ArrayList<>();
        // Page order fixes the mapping used throughout: page 0 on sale, 1 sold out, 2 storehouse,
        // matching currentType 1, 2, 3.
        viewPageListViews.add(layout_product_selling);
        viewPageListViews.add(layout_product_soldout);
        viewPageListViews.add(layout_product_storehouse);

        product_manager_myViewPage.setAdapter(new MyPagerAdapter(viewPageListViews));// 设置填充ViewPager页面的适配器
        // Set before the listener is attached, so this first selection does not run
        // onPageSelected.
        product_manager_myViewPage.setCurrentItem(0);// 设置第一个页面为当前页面
        product_manager_myViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        product_manager_myViewPage.setPageTransformer(true, new DepthPageTransformer());//设置动画

    }

    /**
     * ButterKnife handler for the storehouse action panel. Without a chosen row it returns before
     * hiding the panel. tv_status and tv_bd have no case, so they only hide the panel. Delete,
     * shangjia and share go through a confirm dialog first.
     */
    @OnClick({R.id.tv_delete, R.id.tv_fxjj, R.id.tv_share, R.id.tv_shangjia, R.id.tv_status, R.id.tv_bd, R.id.tv_edit})
    public void onBuViewClick(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_delete://删除
                Logs.e(TAG, "仓库中----删除点击事件");
                showTipDialog(1, "您确定要删除该商品吗?");
                break;
            case R.id.tv_edit://编辑
                Intent intent = new Intent(this, ProductEditActivity.class);
                intent.putExtra("product", data);
                intent.putExtra("isfrom", "2");
                startActivity(intent);
                break;
            case R.id.tv_fxjj://分销价格
                // Opens the ARouter route with the row's product_id and uid as string extras.
                ARouter.getInstance().build("/app/activity_fxjj").withString("product_id",data.getProduct_id()).withString("uid",data.getUid()).navigation();
                break;
            case R.id.tv_shangjia://上架
                Logs.d(TAG, "仓库中----上架点击事件");
                showTipDialog(0, "您确定要上架该商品吗?");
                break;
            case R.id.tv_share://推广
                Logs.e(TAG, "仓库中----推广点击事件");
                showTipDialog(2, "您确定要推广该商品吗?");
                break;
        }
        mItem.setVisibility(View.GONE);
    }

    /**
     * @param tag 编辑类型
     */
    public void showTipDialog(final int tag, String tip) {
        final MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTextTitle("温馨提示");
        myDialog.setTextContent(tip + "");
        myDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Cancel() {
                myDialog.dismiss();
            }

            @Override
            public void Ok() {
                switch (tag) {
                    case 0:
                        upStorehouseProduct(data);

                        break;
                    case 1:
                        deleteStorehouseProduct(data);

                        break;
                    case 2:
                        // Shared as the on-sale row's 推广 shares.
                        showShare(activity, data.getName(), "商品：" + data.getName() + "\n" + data.getWap_link(), data.getWap_link(), data.getImage());
                        break;
                }
                myDialog.dismiss();
            }

        });
        myDialog.show();
    }

    /**
     * 获取状态改变后返回的值
     */
    @Override
    public void setStatueFun() {
        productGroupselected.clear();
        for (int i = 0; i < productGroups.size(); i++) {
            if (productGroups.get(i).getChooseStatue().equals("0")) {
                productGroupselected.add(productGroups.get(i));
            }
        }
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        // The cursor starts centred in the first third of the screen. Example: screen width 1080
        // and bitmap width 60 give offset (360 - 60) / 2 = 150. Integer division drops remainders,
        // so width 1081 gives the same result.
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        product_manager_cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 头标点击监听 3
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page index 0 to 2 for this header. onClick also sets currentType directly, because
         * onPageSelected does not run when the page is already current.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            product_manager_myViewPage.setCurrentItem(index);
            if (index == 0) {
                currentType = 1;
            } else if (index == 1) {
                currentType = 2;
            } else if (index == 2) {
                currentType = 3;
            }

        }
    }

    /**
     * 获取出售中商品数据后返回的值
     */
    @Override
    public void setProductSellingStatueFun() {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getChooseStatue().equals("1")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);

                break;
            } else {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);

            }
        }
        selectedProduct();

    }

    /**
     * 获取售罄中商品数据后返回的值
     */
    @Override
    public void setProductSoldoutStatueFun() {
        for (int i = 0; i < productsSoldout.size(); i++) {
            if (productsSoldout.get(i).getChooseStatue().equals("1")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);

                break;
            } else {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);

            }
        }
        selectedSoldoutProduct();

    }

    /**
     * 获取仓库中商品数据后返回的值
     */
    @Override
    public void setProductStorehouseStatueFun() {
        for (int i = 0; i < productsStorehouse.size(); i++) {
            if (productsStorehouse.get(i).getChooseStatue().equals("1")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);

                break;
            } else {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);

            }
        }
        selectedStorehouseProduct();
    }

    /**
     * 出售中已经选中的商品
     */
    private void selectedProduct() {
        productsSelected.clear();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getChooseStatue().equals("0")) {
                productsSelected.add(products.get(i));
            }
        }
    }

    /**
     * 售罄中已经选中的商品
     */
    private void selectedSoldoutProduct() {
        productsSelected.clear();
        for (int i = 0; i < productsSoldout.size(); i++) {
            if (productsSoldout.get(i).getChooseStatue().equals("0")) {
                productsSelected.add(productsSoldout.get(i));
            }
        }
    }

    /**
     * 仓库中已经选中的商品
     */
    private void selectedStorehouseProduct() {
        productsSelected.clear();
        for (int i = 0; i < productsStorehouse.size(); i++) {
            if (productsStorehouse.get(i).getChooseStatue().equals("0")) {
                productsSelected.add(productsStorehouse.get(i));
            }
        }
    }

    /**
     * ViewPage页面改变监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between two tab positions. Example: offset 150 and bitmap width 60 give one =
         * 360, one third of a 1080-pixel screen, and two = 720.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        // 页面状态改变时
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        // 手指划动到ViewPage时
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // 某一页面被选中时
        @Override
        public void onPageSelected(int arg0) {
            // Stays null when the page does not change, so the cursor is only animated on a real
            // move.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    currentIndex = 0;
                    product_manager_selling.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.main_bottom_text_down));
                    product_manager_soldout.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    product_manager_storehouse.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    currentIndex = 1;
                    product_manager_selling.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    product_manager_soldout.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.main_bottom_text_down));
                    product_manager_storehouse.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2:
                    currentIndex = 2;
                    product_manager_selling.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    product_manager_soldout.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.product_manager_toptext_up));
                    product_manager_storehouse.setTextColor(ProductManageActivity.this.getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
            }
            // Must run before currIndex is updated. getOtherData loads the tab if its list is
            // empty, and the selection is rebuilt from that tab's rows.
            currentType = arg0 + 1;
            getOtherData(currentType);
            selectedOfCurrentTab();

            // Updated only after the animation start was read from the old value.
            currIndex = arg0;
            if (animation != null) {
                // fillAfter keeps the cursor at the end point, since the animation does not move
                // the view itself.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                product_manager_cursor.startAnimation(animation);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 删除仓库中的商品
     */
    private void deleteStorehouseProduct(ProductVo product) {
        Logs.e(TAG, "删除仓库中商品的店铺ID：" + product.getStore_id() + " 商品ID：" + product.getProduct_id());
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DELETE(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.d(TAG, "删除仓库中商品Json:" + responseInfo.result);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    currentPageStorehouse = 1;
                                    getProductMangerStorehouseData(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });


    }

    /**
     * 上架仓库中的商品
     */
    private void upStorehouseProduct(ProductVo product) {
        Logs.e(TAG, "上架商品的店铺ID：" + product.getStore_id() + " 商品ID：" + product.getProduct_id());
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_UP(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "商品上架JsonResult:" + responseInfo.result);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement err_code = object.get("err_code");
                            if (err_code.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    currentPageStorehouse = 1;
                                    getProductMangerStorehouseData(true);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });


    }


    /**
     * Serves the three fixed page views. Each view is its own page key, so isViewFromObject
     * compares by identity. Removing and re-adding the same view objects keeps their scroll
     * position and adapters.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so the pager saves no adapter state.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Pages at or left of centre move normally. A page coming in from the right stays in place,
     * fades in and grows. Example: at position 0.5 the alpha is 0.5, the shift of minus half a
     * width cancels the slide, and the scale is 0.75 + 0.25 × 0.5 = 0.875.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale, reached by a page at position 1.
         */
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }


    /** Rebuilds the selection from the current tab's list; types 1 and any other value use the selling list. */
    private void selectedOfCurrentTab() {
        if (currentType == 2) {
            selectedSoldoutProduct();
        } else if (currentType == 3) {
            selectedStorehouseProduct();
        } else {
            selectedProduct();
        }
    }
}
