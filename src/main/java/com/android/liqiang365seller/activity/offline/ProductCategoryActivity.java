/*
 * Lets a seller pick products for an offline cashier cart. The screen has a left list of product
 * groups and a right list of products, both filled from a paged search request. getProduct posts
 * the search and clears or appends to the shared product_list and product_group_list. Each group's
 * loaded pages are cached in map_product, so switching back to that group needs no request.
 * Selections live in selectedList, keyed by SKU id or product id; handlerCarNum changes them and
 * update recomputes the badge, the total and the adapters. Back, the title back button and the
 * checkout button all post the selection through addCart, which finishes with RESULT_OK when the
 * server reports success.
 */
package com.android.liqiang365seller.activity.offline;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.adapter.offline.CatograyAdapter;
import com.android.liqiang365seller.adapter.offline.MyProductCartAdapter;
import com.android.liqiang365seller.adapter.offline.ProductRightListAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.entity.offline.ProductSearch;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.views.MyListView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择商品
public class ProductCategoryActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = ProductCategoryActivity.class.getSimpleName();
    ImageView titleLinBack;
    TextView titleText;
    ListView lvCatogary;
    RecyclerView rvProduct;
    RelativeLayout rlBottom;
    LinearLayout llShopcar;
    ImageView ivShopcar;
    TextView tvNum;
    TextView tvTotalPrice;
    TextView tvJiesuan;
    BottomSheetLayout bottomSheetLayout;
    /**
     * Per-group page cache, created lazily by putCache. Keys are group ids, with "0" for the first
     * unfiltered load. Each value holds the products merged across loaded pages, plus the last
     * page number and the hasMore flag.
     */
    HashMap<String, ProductSearch> map_product;
    /**
     * Stays null until the first successful load sets it to "0" or a group click sets it; sent as
     * group_id whenever getProduct runs with isFirst false.
     */
    private String groupId;    //属于哪个分组的产品
    /**
     * Index into product_group_list of the last clicked group; a non-first load hands its products
     * to this entry.
     */
    private int groupPosition; //选中的group位置
    private MyProductCartAdapter productAdapter;
    private ProductRightListAdapter productRightListAdapter;
    private CatograyAdapter catograyAdapter;
    //购物车动画
    private ViewGroup anim_mask_layout;
    /**
     * Rows shown on the right. The same list instance is given to ProductRightListAdapter, so it
     * is always cleared and refilled in place, never reassigned.
     */
    private List<ProductAllMessage> product_list;
    /**
     * Groups shown on the left. Like product_list, this one instance is shared with
     * CatograyAdapter and refilled in place.
     */
    private List<ProductSearch.ProductGroupListBean> product_group_list;

    /**
     * Scratch sum used only inside update, which resets it to 0.0 after display so every call
     * starts from zero.
     */
    Double totleMoney = 0.0;
    /**
     * Assigned in initGui and used by update to show two decimals, e.g. 12.5 becomes "12.50".
     */
    private static DecimalFormat df;
    private View bottomSheet;
    private ImageView title_main_search;
    private EditText title_main_editText;
    /**
     * Group ids that have triggered a request, seeded with "0" right after the first load is
     * issued.
     */
    private List<String> groupIds = new ArrayList<>();
    // 保存最终选中的商品
    private SparseArray<ProductAllMessage> selectedList;
    /**
     * Set by the back paths, so addCart can simply close when the server answers a non-zero code
     * for an empty selection.
     */
    private boolean clickBack = false;
    //标记是第一次进来右侧还是切换左列表左侧变化了
    private boolean isOne = true;
    /**
     * One-based page number sent with each search. Reset to 1 on group switch, search or search
     * clear; restored from the cache on a cached group switch.
     */
    private int currentPage = 1;
    /**
     * Copied from the last response's has_next_page; the scroll listener requests another page
     * only while this is true.
     */
    private boolean hasMore = false;
    /**
     * "1" while a keyword search is active, which adds the name parameter, hides the group list
     * and skips caching.
     */
    private String isSearch = "0";

    @Override
    protected int getContentLayout() {
        return R.layout.offline_activity_productcategory;
    }

    @Override
    protected void initGui() {
        titleLinBack = findViewById(R.id.title_lin_back);
        titleText = findViewById(R.id.title_text);
        lvCatogary = findViewById(R.id.lv_catogary);
        rvProduct = findViewById(R.id.rv_product);
        rlBottom = findViewById(R.id.rl_bottom);
        llShopcar = findViewById(R.id.ll_shopcar);
        ivShopcar = findViewById(R.id.iv_shopcar);
        tvNum = findViewById(R.id.tv_num);
        tvTotalPrice = findViewById(R.id.tv_totalPrice);
        tvJiesuan = findViewById(R.id.tv_jiesuan);
        bottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        title_main_search = findViewById(R.id.title_main_search);
        title_main_editText = findViewById(R.id.title_main_editText);

        // The scroll listener casts the layout manager to LinearLayoutManager, so this must stay a
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) rvProduct.getItemAnimator()).setSupportsChangeAnimations(false);
        //存放选中的商品
        selectedList = new SparseArray<>();
        //格式化2位小数
        df = new DecimalFormat("0.00");
    }

    @Override
    protected void initData() {
        titleText.setText("选择商品");
        titleLinBack.setVisibility(View.VISIBLE);
        product_group_list = new ArrayList<>();
        product_list = new ArrayList<>();
        //左侧栏目
        catograyAdapter = new CatograyAdapter(activity, product_group_list);
        lvCatogary.setAdapter(catograyAdapter);
        //右侧栏目
        productRightListAdapter = new ProductRightListAdapter(activity, product_list, catograyAdapter, selectedList);
        rvProduct.setAdapter(productRightListAdapter);
        //滑动到底部自动加载
        rvProduct.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the most recent onScrolled call; it is true only when that
            // movement was downward (dy > 0).
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的itemPosition
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getItemCount();

                // 不滚动时判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                    //加载更多功能的代码
                    if (hasMore) {
                        // The page number is advanced before the request. isOne decides whether
                        // this page belongs to the unfiltered first load or to the current
                        // groupId.
                        currentPage++;
                        getProduct(isOne);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
            }
        });

        // The first call runs with isOne true, so it sends show_group=1 and page 1, which fills
        // both the group list and the products.
        getProduct(isOne);
        //初始化请求，避免和groupIds重复,groupId也不能为空
        groupIds.add("0");
    }

    /**
     * The first store for a key keeps the response object itself. Later pages append their
     * products to the stored list and overwrite its pagenum and hasMore. Example: page 1 with 10
     * products is stored; page 2 with 10 more leaves 20 cached products and pagenum 2.
     */
    public void putCache(String groupId, ProductSearch productSearch) {
        if (map_product == null) {
            map_product = new HashMap<>();
        }
        //如果没有就初始化
        if (!map_product.containsKey(groupId)) {
            map_product.put(groupId, productSearch);
        } else {
            //合并数据,其他数据还是用新的数据,且保存
            map_product.get(groupId).getProduct_list().addAll(productSearch.getProduct_list());
            //保存分页数量
            map_product.get(groupId).setPagenum(productSearch.getPagenum());
            //保存是否有下一页
            map_product.get(groupId).setHasMore(productSearch.isHasMore());
        }
    }

    /**
     * Builds the search request from the login constants, the current page and either show_group
     * or group_id; the response is applied to the shared lists in the callback.
     */
    private void getProduct(boolean isFirst) {
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_SEARCH_PRODUCT();
        HashMap<String, String> params = HttpUtils.getParams();
        params.put("uid", Constant.offlineUserUid);
        params.put("ticket", Constant.ticket);
        params.put("openid", Constant.offlineOpenid);
        params.put("physical_id", Constant.physical_id);
        // isFirst true asks for the group list together with products; false restricts the results
        // to groupId.
        if (isFirst) {
            params.put("show_group", "1");
        } else {
            params.put("group_id", groupId);
        }
        // A keyword search adds the edit text as name. The group list is hidden while search is
        // active and shown again otherwise.
        if ("1".equals(isSearch)) {
            params.put("name", title_main_editText.getText().toString());
            lvCatogary.setVisibility(View.GONE);
        } else {
            lvCatogary.setVisibility(View.VISIBLE);
        }

        params.put("page", String.valueOf(currentPage));

        // Only the ProductSearch overload applies data; the other two success overloads just hide
        // the progress dialog.
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<ProductSearch>(ProductSearch.class) {
            @Override
            public void OnSuccess(String code, String msg) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ProductSearch productSearch) {
                hideProgressDialog();
                // In both branches page 1 clears product_list before appending, while later pages
                // append. A first load replaces the whole group list and gives group 0 this page's
                // products; a group load gives them to the entry at groupPosition.
                if (isFirst) {
                    product_group_list.clear();
                    product_group_list.addAll(productSearch.getProduct_group_list());
                    //底部要显示的内容
                    if (currentPage == 1) {
                        product_list.clear();
                    }
                    product_list.addAll(productSearch.getProduct_list());
                    //更新第一个分组自己的商品
                    product_group_list.get(0).setProducts(productSearch.getProduct_list());


                } else {
                    //切换分组

                    if (currentPage == 1) {
                        //第一页时清空原先的数据
                        product_list.clear();
                    }


                    //更新显示
                    product_list.addAll(productSearch.getProduct_list());

                    //更新当前分组自己的商品
                    product_group_list.get(groupPosition).setProducts(productSearch.getProduct_list());

                }

                // hasMore and the page number are written back into the response object, so a
                // cached entry can restore them on a later group switch.
                hasMore = productSearch.isHas_next_page();
                productSearch.setHasMore(hasMore);
                productSearch.setPagenum(currentPage);
                catograyAdapter.notifyDataSetChanged();
                productRightListAdapter.notifyDataSetChanged();

                // After the first success groupId is never null, so later non-first requests
                // always send a group_id value.
                if (groupId == null) {
                    groupId = "0";
                }
                // First and search loads use key "0" and group loads use the group id. Example:
                // scrolling to page 2 while isOne is still true merges into key "0".
                String cacheKey = isFirst ? "0" : groupId;
                // Search results are never cached, so a keyword result cannot overwrite a group's
                // cached pages.
                if (!"1".equals(isSearch)) {
                    // A page-1 load drops the old entry for its key, so putCache starts fresh
                    // instead of appending onto previously cached pages.
                    if (currentPage == 1 && map_product != null) {
                        map_product.remove(cacheKey);
                    }
                    putCache(cacheKey, productSearch);
                }
            }

            @Override
            public void OnSuccess(ArrayList<ProductSearch> objs) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errCode, String message) {
                hideProgressDialog();
                // Error code "20000" opens LoginActivity and finishes this screen; the message
                // toast is still shown afterwards.
                if ("20000".equals(errCode)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastTools.showShort(activity, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_lin_back:
                clickBack = true;
                addCart(selectedList);
                break;
            case R.id.ll_shopcar:
                showBottomSheet();
                break;
            case R.id.tv_jiesuan:
                addCart(selectedList);
                break;

        }
    }

    /**
     * super is not called, so pressing back closes the screen only through the addCart callback.
     */
    @Override
    public void onBackPressed() {
        clickBack = true;
        addCart(selectedList);
    }

    /**
     * Each selected entry becomes one product_arr[i] parameter of the form "productId,skuId,num".
     * For example, product 12, SKU 7, quantity 3 gives "12,7,3". An empty selection sends no
     * product_arr entries.
     */
    public void addCart(final SparseArray<ProductAllMessage> list) {
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_ADD_CART();
        HashMap<String, String> params = HttpUtils.getParams();
        params.put("uid", Constant.offlineUserUid);
        params.put("ticket", Constant.ticket);
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        params.put("openid", Constant.offlineOpenid);
        for (int i = 0; i < list.size(); i++) {
            params.put("product_arr[" + i + "]", list.valueAt(i).getProduct_id() + "," + list.valueAt(i).getSku_id() + "," + list.valueAt(i).getNum());
        }


        // This request is handled in the raw OnSuccess(String, String) overload; the other two
        // success overloads only hide the progress dialog.
        HttpUtils.getInstance().Post(this, url, params, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(String result, String message) {
                hideProgressDialog();
                Log.e("加入购物车", "OnSuccess: " + result);
                // err_code "0" means success. If err_msg is present it is parsed as JSON, and its
                // cashier_cart_id is stored in Constant for later cart requests.
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                if (object.get("err_code").getAsString().equals("0")) {
                    if (object.has("err_msg")) {
                        // Concatenating the element with "" gives its JSON text. A JSON null, or
                        // any text containing "null", stops here with a toast and leaves the
                        // activity open.
                        String err_msg = object.get("err_msg")+"";
                        if(err_msg.contains("null")) {
                            ToastTools.showShort(activity, "返回的cashier_cart_id为空");
                            return;
                        }
                        JsonObject msg_obj = new JsonParser().parse(err_msg).getAsJsonObject();
                        Constant.cashier_cart_id = msg_obj.get("cashier_cart_id").getAsString();
                    }
                    ToastTools.showShort(activity, "添加成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (object.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //当点击返回，并且当前选中购物车为空是，直接退出
                    if (clickBack && list.size() == 0) {
                        clickBack = false;
                        finish();
                    } else {
                        if (object.has("err_msg")) {
                            ToastTools.showShort(activity, object.get("err_msg").getAsString());
                        }
                    }
                }

            }

            @Override
            public void OnSuccess(BaseVo baseResp) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> objs) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String errCode, String message) {
                hideProgressDialog();
                Log.e("加入购物车", message);
                ToastTools.showShort(activity, message);
            }
        });
    }

    @Override
    protected void initAction() {
        titleLinBack.setOnClickListener(this);
        llShopcar.setOnClickListener(this);
        tvJiesuan.setOnClickListener(this);
        //左侧分组的点击
        lvCatogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A group click resets the page and highlights the row. A cache hit then restores
                // the list, hasMore and the page; a miss sends a request.
                ProductSearch.ProductGroupListBean groupListBean = (ProductSearch.ProductGroupListBean) parent.getAdapter().getItem(position);
                //切换分组时页码也要随着重置
                currentPage = 1;
                Log.e(TAG, "position:" + position);
                //保存位置
                groupPosition = position;
                catograyAdapter.setSelection(position);
                //将groupId设置成当前点击的ID
                groupId = groupListBean.getGroup_id();


                // Example: group "5" cached with pages 1 and 2 restores both pages and sets
                // currentPage to 2, so the next scroll asks for page 3.
                if (map_product != null && map_product.containsKey(groupId)) {
                    //缓存中如果GroupId消息存在，直接拿来用
                    product_list.clear();
                    product_list.addAll(map_product.get(groupId).getProduct_list());
                    hasMore = map_product.get(groupId).isHasMore();
                    currentPage = map_product.get(groupId).getPagenum();
                    catograyAdapter.notifyDataSetChanged();
                    productRightListAdapter.notifyDataSetChanged();
                } else {
                    //首次切换的标记为置否
                    isOne = false;
                    //如果没有请求过，就加入到LIST中
                    groupIds.add(groupId);
                    getProduct(isOne);
                }


            }
        });
        // An empty box only shows a toast. Otherwise search mode starts at page 1 with isFirst
        // true, so show_group is sent alongside name and the group list is replaced.
        title_main_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                } else {
                    isSearch = "1";
                    //每次搜索都更新page
                    currentPage = 1;
                    getProduct(true);
                }
            }
        });

        //搜索事件
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(title_main_editText.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = "1";
                        currentPage = 1;
                        getProduct(true);
                    }
                }
                return true;
            }
        });
        title_main_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (title_main_editText.getText().toString().length() == 0) {
                    isSearch = "0";
                    currentPage = 1;
                    getProduct(true);
                }

            }
        });
    }


    //底部购物车
    private void showBottomSheet() {
        // A new sheet view and adapter are built on every call, so the sheet shows the current
        // selection. An open sheet closes, and an empty selection opens nothing.
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectedList.size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheet);
        }
    }

    private View createBottomSheetView() {
        // The decor view supplies layout parameters only; attachToRoot is false, so the sheet view
        // is added by showWithSheetView.
        View view = LayoutInflater.from(this).inflate(R.layout.offline_layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView listView = view.findViewById(R.id.lv_product);
        TextView clear = view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCart();
            }
        });
        // productAdapter is replaced on each sheet creation, so update notifies the adapter of the
        // latest sheet.
        productAdapter = new MyProductCartAdapter(this, productRightListAdapter, selectedList);
        listView.setAdapter(productAdapter);
        return view;
    }


    /**
     * After confirmation this empties the selection and zeroes the count of every group and the
     * quantity of every loaded product. It then shows group 0's products with group 0 selected,
     * and update(-1) resets the bar to "¥0.00" and hides the badge.
     */
    public void clearCart() {
        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
        mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
        mDialog.setTextContent("您确定要清空购物车?");
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                mDialog.dismiss();
                selectedList.clear();
                product_list.clear();
                if (product_group_list.size() > 0) {
                    for (int i = 0; i < product_group_list.size(); i++) {
                        //因为左侧商品组已经显示创建，必须全部设置成没有数据
                        product_group_list.get(i).setCount(0);
                        if (product_group_list.get(i).getProducts() != null && product_group_list.get(i).getProducts().size() > 0) {
                            for (int j = 0; j < product_group_list.get(i).getProducts().size(); j++) {
                                product_group_list.get(i).getProducts().get(j).setNum(0);
                            }
                        }
                    }
                    product_list.addAll(product_group_list.get(0).getProducts());
                    catograyAdapter.setSelection(0);
                    catograyAdapter.notifyDataSetChanged();
                    productRightListAdapter.notifyDataSetChanged();
                }
                //各个控件重置
                update(-1);
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }


    //产品的数量
    public int getSelectedItemCountById(String id) {
        // The selection key is the id parsed as an Integer, so the id must be a numeric string or
        // Integer.valueOf throws NumberFormatException.
        ProductAllMessage goods = selectedList.get(Integer.valueOf(id));
        if (goods == null) {
            return 0;
        }
        return goods.getNum();
    }


    /**
     * 更新当前选中的确认购买产品,0为减，1为加，刷新adapter
     */
    public void handlerCarNum(int type, ProductAllMessage productAllMessage, int num,
                              int position) {

        // For a decrement, an entry whose quantity is below 2 is removed and the product's num set
        // to 0; otherwise num is reduced by num and the entry stored again. Example: quantity 3
        // minus 1 gives 2. Products not in the selection are left unchanged.
        if (type == 0) {
            //判断有没有规格
            if ("1".equals(productAllMessage.getHas_property())) {
                //有规格
                ProductAllMessage good = selectedList.get(Integer.valueOf(productAllMessage.getSku_id()));
                // Products with has_property "1" are keyed by sku_id, others by product_id, so the
                // same product_id can appear once per SKU.
                if (good != null) {
                    if (good.getNum() < 2) {
                        productAllMessage.setNum(0);
                        // The spec entry is removed, like the entry without specs below.
                        selectedList.remove(Integer.valueOf(productAllMessage.getSku_id()));
                        if (selectedList.size() == 0) {
                            // ProductRightListAdapter recounts the rows only while something is selected.
                            for (int i = 0; i < product_list.size(); i++) {
                                product_list.get(i).setNum(0);
                            }
                        }
                    } else {
                        productAllMessage.setNum(productAllMessage.getNum() - num);
                        selectedList.append(Integer.valueOf(productAllMessage.getSku_id()), productAllMessage);
                    }
                }
            } else {
                //不带规格
                ProductAllMessage goods = selectedList.get(Integer.valueOf(productAllMessage.getProduct_id()));
                if (goods != null) {
                    if (goods.getNum() < 2) {
                        // 直接移除该条目
                        productAllMessage.setNum(0);
                        selectedList.remove(Integer.valueOf(productAllMessage.getProduct_id()));
                    } else {
                        productAllMessage.setNum(productAllMessage.getNum() - num);
                        selectedList.append(Integer.valueOf(productAllMessage.getProduct_id()), productAllMessage);
                    }
                }
            }


        } else if (type == 1) {
            //是否带规格
            if ("1".equals(productAllMessage.getHas_property())) {
                //带规格
                ProductAllMessage goods = selectedList.get(Integer.valueOf(productAllMessage.getSku_id()));
                // For an increment, a new entry starts at num and an existing one becomes its old
                // quantity plus num. Example: 2 plus 1 gives 3. SparseArray.append with an
                // existing key replaces that key's value.
                if (goods == null) {
                    productAllMessage.setNum(num);
                    selectedList.append(Integer.valueOf(productAllMessage.getSku_id()), productAllMessage);
                } else {

                    productAllMessage.setNum(goods.getNum() + num);
                    selectedList.append(Integer.valueOf(productAllMessage.getSku_id()), productAllMessage);
                }

            } else {
                //不带规格
                ProductAllMessage goods = selectedList.get(Integer.valueOf(productAllMessage.getProduct_id()));
                if (goods == null) {
                    // 如果还未选中，则加入选中列表
                    productAllMessage.setNum(num);
                    selectedList.append(Integer.valueOf(productAllMessage.getProduct_id()), productAllMessage);
                } else {
                    // 如果已经在选中列表中
                    productAllMessage.setNum(goods.getNum() + num);
                    selectedList.append(Integer.valueOf(productAllMessage.getProduct_id()), productAllMessage);
                }

            }


        }
        // 刷新界面
        update(position);
    }

    /**
     * 更新条目数量 与 购物车数量
     */
    private void update(int position) {

        // Sums quantities and quantity times price over the selection. Example: num 2 at "3.50"
        // plus num 1 at "10" gives badge 3 and "¥17.00". Prices go through Double.parseDouble, so
        // each must be numeric text.
        int size = selectedList.size();
        int val = 0;
        for (int i = 0; i < size; i++) {
            ProductAllMessage good = selectedList.valueAt(i);
            val = val + good.getNum();
            totleMoney += good.getNum() * Double.parseDouble((good.getPrice()));
        }
        tvTotalPrice.setText("¥" + df.format(totleMoney));
        totleMoney = 0.0;
        // The badge is hidden when nothing is selected, but its text is still updated.
        if (val < 1) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(String.valueOf(val));


        // 更新数据
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        if (productRightListAdapter != null) {
            // Refreshes the right-hand rows starting at the changed position, with the current
            // product count as the range size.
            productRightListAdapter.notifyItemRangeChanged(position, product_list.size());

        }
        if (catograyAdapter != null) {
            catograyAdapter.notifyDataSetChanged();
        }

        // The cart sheet closes itself once the last selected entry is gone.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }


    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Adds a full-screen transparent LinearLayout on top of the decor view; setAnim creates it
        // once and reuses it.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将小球加入到动画层
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        // Positions the view with margins equal to the given window coordinates and returns the
        // same view.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * 设置动画
     */
    public void setAnim(final View v, int[] start_location) {
        // Each call stops and removes the previous ball before adding the new one, so only one
        // ball is animated at a time.
        if (anim_mask_layout == null) {
            anim_mask_layout = createAnimLayout();
        } else {
            anim_mask_layout.getChildAt(0).clearAnimation();
            anim_mask_layout.removeAllViews();
        }
        anim_mask_layout.addView(v);
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];
        ivShopcar.getLocationInWindow(end_location);

        // The horizontal target is always window x 40, and the vertical target is the cart icon's
        // y. Example: start (300, 900) with the cart at y 1500 gives endX -260 and endY 600.
        int endX = 0 - start_location[0] + 40;
        int endY = end_location[1] - start_location[1];
        // X moves linearly while Y accelerates, which makes the ball travel on a curve.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);

        // AnimationSet(false) keeps each child's own interpolator, and setDuration applies 800 ms
        // to both translations.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The ball is hidden at the end, so nothing remains visible in the overlay after
                // the animation.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
