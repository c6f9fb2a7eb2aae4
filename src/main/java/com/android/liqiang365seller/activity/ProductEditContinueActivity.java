/*
 * Second step of a product edit form: it receives everything the earlier step collected as Intent
 * extras, shows the remaining settings (give and return points, member degree discounts, the pifa,
 * fenxiao, songtaren and tuijianyu toggles, limits, related products) and posts one combined form
 * to PRODUCT_SAVE. initGui binds the views, initData reads the extras and prefills them
 * (optionally fetching the degree list with getDegree), and initAction wires the listeners.
 * initData and initAction dereference the views, so initGui has to run before them. The toggle
 * listeners, the date picker and onActivityResult write the fields that save later reads, so save
 * always sends the latest on-screen state.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.MemberDiscountListAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.DateType;
import com.android.liqiang365seller.entity.productedit.DegreeListVo;
import com.android.liqiang365seller.entity.productedit.FieldsVo;
import com.android.liqiang365seller.entity.productedit.ImagesVo;
import com.android.liqiang365seller.entity.productedit.ProductDegree;
import com.android.liqiang365seller.entity.productedit.ProductRelationListVo;
import com.android.liqiang365seller.entity.productedit.Shuxing;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.entity.productgroup.ProductGroupMsgVo;
import com.android.liqiang365seller.entity.property.PropertyDatas;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.date.DatePickDialog;
import com.android.liqiang365seller.utils.date.OnSureLisener;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zcw.togglebutton.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * One onClick serves the back label, the limit-time row, the related-product row and the save
 * label, dispatching by view id.
 */
public class ProductEditContinueActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ProductEditContinueActivity";

    //标题
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_save;

    //积分赠送
    private String checkGivePoint;
    /**
     * Whatever the Intent supplies here is overwritten in save, which derives "1" or "0" from the
     * number typed in et_givePoint.
     */
    private String givePoint;
    private EditText et_givePoint;

    //可抵消积分
    private EditText et_returnPoint;
    private String returnPoint;

    //等级优惠区域设置
    private List<DegreeListVo> degree_list;
    private ListView lv_memberDiscount;
    private MemberDiscountListAdapter adapter;
    private TextView tv_tpMember;
    private EditText et_tpDiscount;
    private TextView tv_ypMember;
    private EditText et_ypDiscount;
    private TextView tv_vipMember;
    private EditText et_vipDiscount;
    private TextView tv_ptMember;
    private EditText et_ptDiscount;
    private TextView tv_jpMember;
    private EditText et_jpDiscount;

    //是否支持批发
    private ToggleButton tb_pifa;
    /**
     * Holds "1" or "0". initData replaces this default with the Intent value, the tb_pifa listener
     * keeps it in step with the switch, and save sends it as is_wholesale.
     */
    private String isWholesale = "0";
    //是否支持分销
    private ToggleButton tb_fenxiao;
    /**
     * Same "1"/"0" scheme as isWholesale, driven by tb_fenxiao and sent as is_fx.
     */
    private String isFx = "0";
    //是否送他人
    private ToggleButton tb_songtaren;
    /**
     * "1"/"0" flag from tb_songtaren. It also decides whether rl_sendOtherPostage is visible.
     */
    private String sendOther = "0";
    //邮费
    private RelativeLayout rl_sendOtherPostage;
    /**
     * Only used to prefill et_sendOtherPostage. save reads the edit text, not this field.
     */
    private String sendOtherPostage;
    private EditText et_sendOtherPostage;

    //虚拟销量
    private EditText et_wzSale;
    private String wzSales;

    //限购数量
    private EditText et_xg;
    private String xgNumber;

    //限购时间
    private RelativeLayout rl_xgTime;
    private TextView tv_xgTime;
    /**
     * Only prefills tv_xgTime. save sends the label text, which the date picker overwrites as
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String xgTime;

    //是否推荐
    private ToggleButton tb_tuijianyu;
    /**
     * "1"/"0" flag from tb_tuijianyu. It also shows or hides rl_tuijianyu.
     */
    private String isRecommend = "0";

    //推荐标题
    private RelativeLayout rl_tuijianyu;
    private EditText et_tuijianyu;
    private String recommendTitle;

    //关联商品
    private RelativeLayout rl_isAllProduct;
    private TextView tv_relationProduct;
    /**
     * Relations passed in by the caller. They are copied into productsSelected, and that list is
     * what save and onActivityResult work with.
     */
    private List<ProductRelationListVo> product_relation_list;
    /**
     * Starts empty, so save skips relation_product_id until initData or onActivityResult fills it.
     * onActivityResult may set it to null, which save also tolerates.
     */
    private List<RewardProductVo> productsSelected = new ArrayList<>();

    //最终保存数据收集
    private String where;
    private String assignStock;
    private String store_id;
    private String product_id;
    private String name;
    private String price;
    private List<ImagesVo> images;
    private String categoryId1;
    private String categoryId2;
    private String status;
    private String quantity;
    private String weight;
    private String code;
    private String postage;
    private String postage_tpl_id;
    private String soldTime;
    private String info;
    /**
     * save adds after_subscribe_price, at product level and per sku, only when this is 1.
     */
    private int isBind;     //0表示非绑定  1表示绑定
    private String afterPrice;  //绑定价格
    private List<ProductGroupMsgVo> productGroupselected;
    private List<FieldsVo> fields;
    private String message;
    private String title;
    private String type;
    private String isDuohang;
    private String isBixuliuyan;
    private String warranty;
    private String invoice;
    private List<SkuDataVo> sku_data;
    /**
     * Property combinations used to build skus only when sku_data is empty and isBatch is "1".
     */
    private HashSet<String> propertyStrs;
    /**
     * "1" gives every property string the same pricePro/quantityPro/weightPro. "0" takes per-row
     * values from propertyDatases. Any other value sends no skus at all when sku_data is empty.
     */
    private String isBatch;
    private String pricePro, quantityPro, weightPro;
    private List<PropertyDatas> propertyDatases;
    /**
     * Read from the "shuxingMsg" extra. Each entry holds property values carrying a selected flag,
     * and save posts only the selected ones as sys_fields.
     */
    private List<Shuxing.ErrMsgBean> err_msg;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_edit_continue;
    }

    /**
     * Only looks up views. It must run before initData and initAction, which dereference every one
     * of these fields.
     */
    @Override
    protected void initGui() {
        //标题
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        //积分赠送
        et_givePoint = (EditText) findViewById(R.id.et_givePoint);
        //可抵消积分
        et_returnPoint = (EditText) findViewById(R.id.et_returnPoint);
        //等级优惠区域设置
        lv_memberDiscount = (ListView) findViewById(R.id.lv_memberDiscount);
        tv_tpMember = (TextView) findViewById(R.id.tv_tpMember);
        et_tpDiscount = (EditText) findViewById(R.id.et_tpDiscount);
        tv_ypMember = (TextView) findViewById(R.id.tv_ypMember);
        et_ypDiscount = (EditText) findViewById(R.id.et_ypDiscount);
        tv_vipMember = (TextView) findViewById(R.id.tv_vipMember);
        et_vipDiscount = (EditText) findViewById(R.id.et_vipDiscount);
        tv_ptMember = (TextView) findViewById(R.id.tv_ptMember);
        et_ptDiscount = (EditText) findViewById(R.id.et_ptDiscount);
        tv_jpMember = (TextView) findViewById(R.id.tv_jpMember);
        et_jpDiscount = (EditText) findViewById(R.id.et_jpDiscount);
        //是否支持批发
        tb_pifa = (ToggleButton) findViewById(R.id.tb_pifa);
        tb_fenxiao = (ToggleButton) findViewById(R.id.tb_fenxiao);
        tb_songtaren = (ToggleButton) findViewById(R.id.tb_songtaren);
        rl_sendOtherPostage = (RelativeLayout) findViewById(R.id.rl_sendOtherPostage);
        et_sendOtherPostage = (EditText) findViewById(R.id.et_sendOtherPostage);
        //虚拟销量
        et_wzSale = (EditText) findViewById(R.id.et_wzSale);
        //限售数量
        et_xg = (EditText) findViewById(R.id.et_xg);
        //限售时间
        rl_xgTime = (RelativeLayout) findViewById(R.id.rl_xgTime);
        tv_xgTime = (TextView) findViewById(R.id.tv_xgTime);
        //是否推荐
        tb_tuijianyu = (ToggleButton) findViewById(R.id.tb_tuijianyu);
        rl_tuijianyu = (RelativeLayout) findViewById(R.id.rl_tuijianyu);
        et_tuijianyu = (EditText) findViewById(R.id.et_tuijianyu);
        //关联商品
        rl_isAllProduct = (RelativeLayout) findViewById(R.id.rl_isAllProduct);
        tv_relationProduct = (TextView) findViewById(R.id.tv_relationProduct);

        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_editProductContinue));

        // The casts are unchecked, so the caller must put Serializable lists of these element
        // types under exactly these keys. A missing key yields null, and each use below checks for
        // that.
        degree_list = (List<DegreeListVo>) getIntent().getSerializableExtra("degree_list");
        product_relation_list = (List<ProductRelationListVo>) getIntent().getSerializableExtra("product_relation_list");
        checkGivePoint = getIntent().getStringExtra("checkGivePoint");
        givePoint = getIntent().getStringExtra("givePoint");
        returnPoint = getIntent().getStringExtra("returnPoint");
        isWholesale = getIntent().getStringExtra("isWholesale");
        isFx = getIntent().getStringExtra("isFx");
        sendOther = getIntent().getStringExtra("sendOther");
        sendOtherPostage = getIntent().getStringExtra("sendOtherPostage");
        wzSales = getIntent().getStringExtra("wzSales");
        xgNumber = getIntent().getStringExtra("xgNumber");
        xgTime = getIntent().getStringExtra("xgTime");
        isRecommend = getIntent().getStringExtra("isRecommend");
        recommendTitle = getIntent().getStringExtra("recommendTitle");

        // When the caller already has degree rows, they are shown without a network call. The
        // height helper is called after the adapter is set, so it works on the bound rows.
        if (degree_list != null && degree_list.size() > 0) {
            adapter = new MemberDiscountListAdapter(this, degree_list);
            lv_memberDiscount.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ListviewHelper.getTotalHeightofListView(lv_memberDiscount);
        }

        // Clearing first keeps a repeated initData from duplicating entries. addAll compiles only
        // because ProductRelationListVo is a subtype of RewardProductVo. The label says "已设置"
        // rather than a count, unlike onActivityResult.
        if (product_relation_list != null && product_relation_list.size() > 0) {
            productsSelected.clear();
            productsSelected.addAll(product_relation_list);
            tv_relationProduct.setText("已设置");
        }

        // Null checks leave the layout's default text in place when the extra is absent.
        if (givePoint != null) {
            et_givePoint.setText(givePoint);
        }
        if (returnPoint != null) {
            et_returnPoint.setText(returnPoint);
        }
        // Only the exact string "1" switches on. null, "0" or anything else switches off.
        if ("1".equals(isWholesale)) {
            tb_pifa.toggleOn();
        } else {
            tb_pifa.toggleOff();
        }
        if ("1".equals(isFx)) {
            tb_fenxiao.toggleOn();
        } else {
            tb_fenxiao.toggleOff();
        }
        // The postage row is visible only while songtaren is on. The passed postage text is filled
        // in only in that case.
        if ("1".equals(sendOther)) {
            tb_songtaren.toggleOn();
            rl_sendOtherPostage.setVisibility(View.VISIBLE);
            et_sendOtherPostage.setText(sendOtherPostage);
        } else {
            tb_songtaren.toggleOff();
            rl_sendOtherPostage.setVisibility(View.GONE);
        }
        if (wzSales != null) {
            et_wzSale.setText(wzSales);
        }
        if (xgNumber != null) {
            et_xg.setText(xgNumber);
        }
        if (xgTime != null) {
            tv_xgTime.setText(xgTime);
        }
        // Mirrors the songtaren block: the title row and its prefilled text appear only when
        // isRecommend is "1".
        if ("1".equals(isRecommend)) {
            tb_tuijianyu.toggleOn();
            rl_tuijianyu.setVisibility(View.VISIBLE);
            et_tuijianyu.setText(recommendTitle);
        } else {
            tb_tuijianyu.toggleOff();
            rl_tuijianyu.setVisibility(View.GONE);
        }

        where = getIntent().getStringExtra("where");
        assignStock = getIntent().getStringExtra("assignStock");
        store_id = getIntent().getStringExtra("store_id");
        product_id = getIntent().getStringExtra("product_id");
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        images = (List<ImagesVo>) getIntent().getSerializableExtra("images");
        categoryId1 = getIntent().getStringExtra("categoryId1");
        categoryId2 = getIntent().getStringExtra("categoryId2");
        status = getIntent().getStringExtra("status");
        quantity = getIntent().getStringExtra("quantity");
        weight = getIntent().getStringExtra("weight");
        code = getIntent().getStringExtra("code");
        postage = getIntent().getStringExtra("postage");
        postage_tpl_id = getIntent().getStringExtra("postage_tpl_id");
        soldTime = getIntent().getStringExtra("soldTime");
        info = getIntent().getStringExtra("info");
        // Bundle.getInt returns 0 for a missing key, so an absent extra means not bound.
        // getExtras() itself must be non-null here.
        isBind = getIntent().getExtras().getInt("isBind");
        afterPrice = getIntent().getStringExtra("afterPrice");
        productGroupselected = (List<ProductGroupMsgVo>) getIntent().getSerializableExtra("productGroupselected");
        fields = (List<FieldsVo>) getIntent().getSerializableExtra("fields");
        message = getIntent().getStringExtra("message");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isDuohang = getIntent().getStringExtra("isDuohang");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        warranty = getIntent().getStringExtra("warranty");
        invoice = getIntent().getStringExtra("invoice");
        sku_data = (List<SkuDataVo>) getIntent().getSerializableExtra("sku_data");
        propertyStrs = (HashSet<String>) getIntent().getSerializableExtra("propertyStrs");
        isBatch = getIntent().getStringExtra("isBatch");
        pricePro = getIntent().getStringExtra("pricePro");
        quantityPro = getIntent().getStringExtra("quantityPro");
        weightPro = getIntent().getStringExtra("weightPro");
        propertyDatases = (List<PropertyDatas>) getIntent().getSerializableExtra("propertyDatases");
        err_msg = (List<Shuxing.ErrMsgBean>) getIntent().getSerializableExtra("shuxingMsg");
        //获取等级优惠
        if ("0".equals(where)) {
            getDegree();
        }
    }

    /**
     * GETs PRODUCT_DEGREE with the shared request params. With err_code 0 and a non-empty list, it
     * rebuilds the adapter over the new degree_list, so save posts those rows. An empty list only
     * shows a toast. A non-zero err_code changes nothing and shows nothing. The progress dialog
     * opened in onStart is closed in both onSuccess and onFailure.
     */
    private void getDegree() {
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_DEGREE(),
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Logs.d(TAG, "等级优惠Jsonresult:" + arg0.result);
                        // Gson maps the whole response onto ProductDegree. err_msg carries the
                        // list of DegreeListVo when err_code is 0.
                        ProductDegree productDegree = new Gson().fromJson(arg0.result, ProductDegree.class);
                        if (productDegree.getErr_code() == 0) {
                            if (productDegree.getErr_msg() != null && productDegree.getErr_msg().size() > 0) {
                                degree_list = productDegree.getErr_msg();
                                // degree_list is reassigned before the adapter is built, keeping
                                // the adapter and save on the same list. activity is the context
                                // field from BABaseActivity.
                                adapter = new MemberDiscountListAdapter(activity, degree_list);
                                lv_memberDiscount.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(lv_memberDiscount);
                            } else {
                                ToastTools.showShort(activity, "无区域");
                            }
                        }
                        hideProgressDialog();

                    }
                });
    }

    /**
     * Attaches click handlers, restricts numeric inputs, trims postage decimals, and maps each
     * toggle to its "1"/"0" field.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_isAllProduct.setOnClickListener(this);
        rl_xgTime.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // A plain number class with no sign or decimal flag gives a digits-only keyboard, which is
        // what save's Integer.valueOf parse expects.
        et_givePoint.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The two constants are distinct bits, so adding them equals OR-ing them: a number
        // keyboard that also accepts a decimal point.
        et_sendOtherPostage.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_sendOtherPostage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the point. For "12.345", posDot is 2 and 6 - 2 -
                // 1 = 3 > 2, so delete(5, 6) leaves "12.34". Editing the Editable calls
                // afterTextChanged again, so a longer paste is trimmed one digit per pass until
                // two decimals remain.
                if (!"".equals(s.toString())) {
                    String a = s.toString();
                    int posDot = a.indexOf(".");
                    // A leading point clears the field. The resulting "" re-enters this watcher
                    // and stops at the empty-string check.
                    if (a.startsWith(".")) {
                        et_sendOtherPostage.setText("");
                        return;
                    }
                    // -1 (no point) needs no trimming, and 0 was handled above.
                    if (posDot <= 0) return;
                    if (a.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    //是否支持批发
        tb_pifa.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean arg0) {
                if (arg0) {
                    isWholesale = "1";
                } else {
                    isWholesale = "0";
                }
            }
        });
    //是否支持分销
        tb_fenxiao.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean arg0) {
                if (arg0) {
                    isFx = "1";
                } else {
                    isFx = "0";
                }
            }
        });
    //是否送他人
        tb_songtaren.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            // Hiding the row does not clear et_sendOtherPostage, so save still posts whatever text
            // it holds even when sendOther is "0".
            @Override
            public void onToggle(boolean arg0) {
                if (arg0) {
                    sendOther = "1";
                    rl_sendOtherPostage.setVisibility(View.VISIBLE);
                } else {
                    sendOther = "0";
                    rl_sendOtherPostage.setVisibility(View.GONE);
                }
            }
        });
    //是否推荐
        tb_tuijianyu.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            // As with songtaren, hiding the title row leaves et_tuijianyu's text, which save sends
            // as recommend_title regardless.
            @Override
            public void onToggle(boolean arg0) {
                if (arg0) {
                    isRecommend = "1";
                    rl_tuijianyu.setVisibility(View.VISIBLE);
                } else {
                    isRecommend = "0";
                    rl_tuijianyu.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_xgTime) {
            //限购时间
            showDatePickDialog(DateType.TYPE_YMDHM);
        } else if (v.getId() == R.id.rl_isAllProduct) {
            // Request code 2 is the value onActivityResult checks to read the returned
            // productsSelected.
            Intent intent = new Intent(ProductEditContinueActivity.this, RewardAddProductActivity.class);
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.tv_save) {
            save();
        }
    }

    /**
     * Builds one multipart form from this page's controls, the earlier step's extras, the skus and
     * the virtual-goods extras, then POSTs it to PRODUCT_SAVE. Nothing is posted if building
     * throws first, for example on a non-numeric row quantity.
     */
    private void save() {
        RequestParams params = APPRestClient.getRequestParams();

        // Derives check_give_points from the typed amount. "" gives "0", "5" gives "1", and "0"
        // gives "0".
        if ("".equals(et_givePoint.getText().toString())) {
            checkGivePoint = "0";
        } else {
            if (Integer.valueOf(et_givePoint.getText().toString()) > 0) {
                checkGivePoint = "1";
            } else {
                checkGivePoint = "0";
            }
        }
        params.addBodyParameter("check_give_points", checkGivePoint);
        params.addBodyParameter("give_points", et_givePoint.getText().toString());
        params.addBodyParameter("return_point", et_returnPoint.getText().toString());
        params.addBodyParameter("is_wholesale", isWholesale);
        params.addBodyParameter("is_fx", isFx);
        params.addBodyParameter("send_other", sendOther);
        params.addBodyParameter("send_other_postage", et_sendOtherPostage.getText().toString());
        params.addBodyParameter("counterfeit_sales", et_wzSale.getText().toString());
        params.addBodyParameter("buyer_quota", et_xg.getText().toString());
        params.addBodyParameter("limit_time", tv_xgTime.getText().toString());
        params.addBodyParameter("is_recommend", isRecommend);
        params.addBodyParameter("recommend_title", et_tuijianyu.getText().toString());
        params.addBodyParameter("send_other_postage", et_sendOtherPostage.getText().toString());
        params.addBodyParameter("send_other_postage", et_sendOtherPostage.getText().toString());
        //等级价格
        if (degree_list != null && degree_list.size() > 0) {
            for (int i = 0; i < degree_list.size(); i++) {
                params.addBodyParameter("product_degree_discount_id[" + i + "]", degree_list.get(i).getPigcms_id());
                params.addBodyParameter("product_degree_discount_name[" + i + "]", degree_list.get(i).getName());
                params.addBodyParameter("product_degree_discount[" + i + "]", degree_list.get(i).getDiscount());
            }
        }
    //关联商品id
        if (productsSelected != null && productsSelected.size() > 0) {
            // Ids are joined with trailing commas and the last one is cut off. For ids 12 and 34,
            // "12,34," becomes "12,34". The size check guarantees the string is non-empty before
            // substring.
            String allProductStr = "";
            for (int i = 0; i < productsSelected.size(); i++) {
                allProductStr = allProductStr + productsSelected.get(i).getProduct_id() + ",";
            }
            params.addBodyParameter("relation_product_id", allProductStr.substring(0, allProductStr.length() - 1));
        }
    //商品id
        params.addBodyParameter("product_id", product_id);
    //商品名称
        params.addBodyParameter("name", name);
    //商品价格
        params.addBodyParameter("price", price);
    //图片数组
        if (images != null && images.size() > 0) {
            // Sends each image's getImage() value under images[i], keeping list order.
            for (int i = 0; i < images.size(); i++) {
                params.addBodyParameter("images[" + i + "]", images.get(i).getImage());
            }
        }
    //分类id
        if ("".equals(categoryId2) || categoryId2 == null || "0".equals(categoryId2)) {
            params.addBodyParameter("category_id", categoryId1);
        } else {
            params.addBodyParameter("category_id", categoryId2);
        }
    //商品状态: the one it was given (the add form gives none: into the warehouse)
        params.addBodyParameter("status", status == null ? "0" : status);
    //是否分配库存
        params.addBodyParameter("assign_stock", assignStock);
    //商品数量
        if (!"".equals(quantity) || quantity.length() > 0) {
            params.addBodyParameter("quantity", quantity);
        }
    //商品重量
        if (!"".equals(weight) || weight.length() > 0) {
            params.addBodyParameter("weight", weight);
        }
    //商品编码
        if (!"".equals(code) || code.length() > 0) {
            params.addBodyParameter("code", code);
        }
    //运费
        if (null != postage && !"".equals(postage)) {
            params.addBodyParameter("postage", postage);
        }
    //运费模板Id
        if (null != postage_tpl_id && !"".equals(postage_tpl_id)) {
            params.addBodyParameter("postage_tpl_id", postage_tpl_id);
        }
    //上架时间
        if (null != soldTime && !"".equals(soldTime)) {
            params.addBodyParameter("sold_time", soldTime);
        }
    //详情
        if (null != info && !"".equals(info)) {
            params.addBodyParameter("info", info);
        }
        // afterPrice goes out at product level only for bound products. Unbound ones omit the key
        // here.
        if (isBind == 1 && !"".equals(afterPrice)) {
            params.addBodyParameter("after_subscribe_price", afterPrice);
        }
    //商品分组
        if (productGroupselected != null && productGroupselected.size() > 0) {
            // Same comma join as the relation ids: groups 3 and 7 give group_ids "3,7".
            String groupIds = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                groupIds = groupIds + productGroupselected.get(i).getGroup_id() + ",";
            }
            params.addBodyParameter("group_ids", groupIds.substring(0, groupIds.length() - 1));
        }
    //商品属性固定字段
        if (err_msg != null && err_msg.size() > 0) {
            // k counts only selected values across all groups, so indices stay contiguous. One
            // pick in the first group and two in the second give sys_fields[0] through
            // sys_fields[2].
            int k = 0;
            for (int i = 0; i < err_msg.size(); i++) {
                for (int j = 0; j < err_msg.get(i).getProperty_value().size(); j++) {
                    if (err_msg.get(i).getProperty_value().get(j).isSelected()) {
                        params.addBodyParameter("sys_fields[" + k + "]sys_property_id", err_msg.get(i).getProperty_value().get(j).getPid());
                        params.addBodyParameter("sys_fields[" + k + "]sys_property_value_id", err_msg.get(i).getProperty_value().get(j).getVid());
                        k++;
                    }
                }
            }
        }
    //自定义字段
        if (fields != null && fields.size() > 0) {
            for (int i = 0; i < fields.size(); i++) {
                params.addBodyParameter("$fields[" + i + "]['name']", fields.get(i).getField_name());
                params.addBodyParameter("$fields[" + i + "]['type']", fields.get(i).getField_type());
                params.addBodyParameter("$fields[" + i + "]['multi_rows']", fields.get(i).getMulti_rows());
                params.addBodyParameter("$fields[" + i + "]['required']", fields.get(i).getRequired());
            }
        } else {
            if (null != message && !"".equals(message) && !"暂无留言".equals(message)) {
                params.addBodyParameter("$fields[0]['name']", title);
                params.addBodyParameter("$fields[0]['type']", type);
                params.addBodyParameter("$fields[0]['multi_rows']", isDuohang);
                params.addBodyParameter("$fields[0]['required']", isBixuliuyan);
            }
        }
    //三包服务
        params.addBodyParameter("warranty", warranty);
    //商品开发票
        params.addBodyParameter("invoice", invoice);
    //sku数据
        if (sku_data != null && sku_data.size() > 0) {
            for (int i = 0; i < sku_data.size(); i++) {
                params.addBodyParameter("skus[" + i + "][props_str]", sku_data.get(i).getProperties());
                params.addBodyParameter("skus[" + i + "][price]", sku_data.get(i).getPrice());
                params.addBodyParameter("skus[" + i + "][quantity]", sku_data.get(i).getQuantity());
                params.addBodyParameter("skus[" + i + "][weight]", sku_data.get(i).getWeight());
                params.addBodyParameter("skus[" + i + "][code]", sku_data.get(i).getCode());
                // after_subscribe_price is sent per sku only for bound products. This branch omits
                // the key otherwise, while the branches below send "".
                if (isBind == 1) {
                    params.addBodyParameter("skus[" + i + "][after_subscribe_price]", sku_data.get(i).getAfter_subscribe_price());
                }
            }
        } else {
            if (propertyStrs != null && propertyStrs.size() > 0) {
                if ("1".equals(isBatch)) {
                    // one sku index per property string
                    int i = 0;
                    for (String pr : propertyStrs) {
                        params.addBodyParameter("skus[" + i + "][props_str]", pr);
                        params.addBodyParameter("skus[" + i + "][price]", pricePro);
                        params.addBodyParameter("skus[" + i + "][quantity]", quantityPro);
                        params.addBodyParameter("skus[" + i + "][weight]", weightPro);
                        params.addBodyParameter("skus[" + i + "][code]", code);
                        if (isBind == 1) {
                            params.addBodyParameter("skus[" + i + "][after_subscribe_price]", afterPrice);
                        } else {
                            params.addBodyParameter("skus[" + i + "][after_subscribe_price]", "");
                        }
                        i++;
                    }
                    // These entries are added after the product-level price, quantity and weight
                    // sent earlier, carrying the shared batch values.
                    params.addBodyParameter("price", pricePro);
                    params.addBodyParameter("quantity", quantityPro);
                    params.addBodyParameter("weight", weightPro);
                } else if ("0".equals(isBatch)) {
                    // Per-row skus: each row of propertyDatases becomes skus[i]. Its prices and
                    // weights are collected, and the quantities are summed as floats.
                    float quantitys = 0;
                    List<String> prices = new ArrayList<>();
                    List<String> weights = new ArrayList<>();
                    // This local list shadows the quantity field inside this branch only.
                    List quantity = new ArrayList<>();
                    for (int i = 0; i < propertyDatases.size(); i++) {
                        prices.add(propertyDatases.get(i).getPricePro());
                        weights.add(propertyDatases.get(i).getWeightPro());
                        quantity.add(propertyDatases.get(i).getQuantityPro());
                        // Rows with quantities "3" and "4" give 7.0, sent as "7.0". A quantity
                        // that is not a number makes Float.parseFloat throw NumberFormatException,
                        // ending save before the request is sent.
                        quantitys += Float.parseFloat(propertyDatases.get(i).getQuantityPro());
                        params.addBodyParameter("skus[" + i + "][props_str]", propertyDatases.get(i).getProStrs());
                        params.addBodyParameter("skus[" + i + "][price]", propertyDatases.get(i).getPricePro());
                        params.addBodyParameter("skus[" + i + "][quantity]", propertyDatases.get(i).getQuantityPro());
                        params.addBodyParameter("skus[" + i + "][weight]", propertyDatases.get(i).getWeightPro());
                        params.addBodyParameter("skus[" + i + "][code]", propertyDatases.get(i).getCodePro());
                        if (isBind == 1) {
                            params.addBodyParameter("skus[" + i + "][after_subscribe_price]", propertyDatases.get(i).getAfterSubscribePricePro());
                        } else {
                            params.addBodyParameter("skus[" + i + "][after_subscribe_price]", "");
                        }
                    }
                    // Product-level price and weight are the values
                    // ProductEditActivity.ArrayListMin returns over the rows' strings, sent in
                    // double's string form.
                    double minPrice = ProductEditActivity.ArrayListMin(prices);
                    double minWeight = ProductEditActivity.ArrayListMin(weights);
                    params.addBodyParameter("price", minPrice + "");
                    params.addBodyParameter("weight", minWeight + "");
                    params.addBodyParameter("quantity", quantitys + "");
                }
            }
        }
    //特殊处理虚拟商品----使用方式信息
        String use_type = getIntent().getStringExtra("virtual_goods_used_type");
        if (use_type != null) {
            params.addBodyParameter("virtual_goods_type", "0");
            params.addBodyParameter("virtual_goods_used_type", use_type);
            params.addBodyParameter("special_product_type", "90");
        }

        APPRestClient client = new APPRestClient();
        // POSTs the assembled form. The progress dialog opens in onStart and is closed on failure
        // and after success handling.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_SAVE(),
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Logs.e(TAG, "保存商品Json:" + arg0.result);
                        JsonParser parser = new JsonParser();
                        // Success requires err_code to be "0" and err_msg to be present. Only then
                        // is a toast shown and ProductManageActivity opened with a slide
                        // animation. Other responses close the dialog without any message, and
                        // this activity is not finished in either case.
                        JsonObject jsonObject = parser.parse(arg0.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement err_code = jsonObject.get("err_code");
                            if (err_code.getAsString().equals("0") && jsonObject.has("err_msg")) {
                                jsonObject.get("err_msg");
                                ToastTools.showShort(activity,"保存成功");
                                startActivity(new Intent(ProductEditContinueActivity.this, ProductManageActivity.class));
                                ProductEditContinueActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            }
                        }
                        hideProgressDialog();
                    }
                });
    }

    //    时间选择器
    private void showDatePickDialog(DateType type) {
        // The dialog's message format leaves out seconds, but onSure writes the chosen date with a
        // seconds pattern. That label text is exactly what save sends as limit_time.
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(type);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateStr = format.format(date);
                tv_xgTime.setText(dateStr);
            }
        });
        dialog.show();
    }

    //    接收回调界面的数据
/**
 * requestCode-------------startActivityForResult对应编号
 * resultCode--------------返回结果码
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles only request code 2 with RESULT_OK. The returned list replaces productsSelected
    // outright, so a null or empty result clears the relations save would send, while the label
    // keeps its old text.
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2 && resultCode == RESULT_OK) {
        productsSelected = (List<RewardProductVo>) data.getExtras().getSerializable("productsSelected");
        if (productsSelected != null && productsSelected.size() > 0) {
            // Shows the count, e.g. three chosen products give "3件".
            tv_relationProduct.setText(productsSelected.size() + "件");
            String productIds = "";
            for (int i = 0; i < productsSelected.size(); i++) {
                productIds = productIds + productsSelected.get(i).getProduct_id() + ",";
            }
            // Logs the ids joined the same way save will send them as relation_product_id.
            Logs.e(TAG, "*********************" + productIds.substring(0, productIds.length() - 1));
        }
    }
}

@Override
public void onBackPressed() {
    super.onBackPressed();
    finish();
}
}
