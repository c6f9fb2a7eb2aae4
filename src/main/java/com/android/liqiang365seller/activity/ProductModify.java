/*
 * Lets a seller view one product's store stock and submit an increase or decrease of it. The
 * product passed in the intent drives getSkuMsg, which posts its product_id, parses the reply's
 * err_msg into productQuantity, and then either shows a single stock figure or builds up to three
 * grids of property values. Clicking grid cells records the value index chosen for each property,
 * joins the matching pid:vid pairs into a key, and looks that key up in sku_list to set sku_id,
 * sku_quantity, the shown stock and the label. The add and reduce buttons pick the change type.
 * The modify button checks the entered amount against the current stock before sureModify posts
 * the change and opens ProductManageActivity.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productmanager.ProductVo;
import com.android.liqiang365seller.entity.productquantity.ProductQuantity;
import com.android.liqiang365seller.entity.productquantity.Property_list;
import com.android.liqiang365seller.entity.productquantity.Sku_list;
import com.android.liqiang365seller.entity.productquantity.Values;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.RegexTool;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/******
 * &#064;description:商品库存修改 *
 ******/

public class ProductModify extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ProductModify";
    private TextView title_second_back;
    private TextView title_second_title;
    private ImageView iv_productIcon;
    private TextView tv_productName;
    private TextView tv_productPrice;
    private TextView tv_productallstore;
    private TextView tv_add;
    private TextView tv_reduce;
    private EditText et_num;
    private TextView tv_modify;
    private LinearLayout line_sku;
    private TextView line_sku_type;
    /**
     * Product read from the intent extra "product". Its product_id goes into both requests and its
     * store_id into the change request, so it must be set before getSkuMsg runs.
     */
    private ProductVo product;
    private TextView tv_sku_type;
    /**
     * The three panels hold one property each (name plus grid). The tv_sku_type button shows as
     * many of them as the product has properties and hides all three on collapse.
     */
    private LinearLayout alert_dialog_shopping_type_01;
    private TextView alert_dialog_shopping_type_01_name;
    private GridView alert_dialog_shopping_type_01_grid;
    private LinearLayout alert_dialog_shopping_type_02;
    private TextView alert_dialog_shopping_type_02_name;
    private GridView alert_dialog_shopping_type_02_grid;
    private LinearLayout alert_dialog_shopping_type_03;    private CharSequence temp;
    private TextView alert_dialog_shopping_type_03_name;
    private GridView alert_dialog_shopping_type_03_grid;
    /**
     * Parsed err_msg of the stock query. It stays null until that request succeeds with err_code
     * 0, which is why the modify button checks it before reading any stock.
     */
    private ProductQuantity productQuantity;
    private TypeDetailsAdapter01 typeDetailsAdapter01;
    private TypeDetailsAdapter02 typeDetailsAdapter02;
    private TypeDetailsAdapter03 typeDetailsAdapter03;
    /**
     * Lookup keys compared with each sku_list entry's properties string. choostr is one pid:vid
     * pair, choostr1 two pairs joined by ";", and choostr2 three pairs. For example, pid 1 value 5
     * and pid 2 value 7 give "1:5;2:7".
     */
    String choostr = "";
    String choostr1 = "";
    String choostr2 = "";

    /**
     * Set only from a matched sku_list entry, or from the first entry for a single-property
     * product, and sent as sku_id by sureModify. It keeps its last value until another entry
     * matches.
     */
    private String sku_id;//属性吗
    private String num;
    /**
     * After either button is tapped exactly one of these is true. The default is an increase, so
     * sureModify sends plus unless reduce was tapped.
     */
    private Boolean isadd_flag = true;
    private Boolean isReduce_flag = false;
    private Boolean sku_flag = false;//初始是收起状态
    /**
     * clickPosition0X holds grid X's property index (0, 1 or 2) once that grid is clicked, and -1
     * before. clickposition0X0X holds the value index picked in that grid. It defaults to 0, so
     * keys and labels use the first value of any grid not yet clicked.
     */
    private int clickPosition01 = -1;
    private int clickposition0101;
    private int clickPosition02 = -1;
    private int clickposition0202;
    private int clickPosition03 = -1;
    private int clickposition0303;
    /**
     * Stock of the selected SKU as text, taken from sku_list. onClick checks a decrease against it
     * only when the product has no top-level quantity.
     */
    private String sku_quantity;


    /**
     * Binds every view field. initData and initAction dereference these views, so this has to run
     * before both of them.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        iv_productIcon = (ImageView) findViewById(R.id.iv_productIcon);
        tv_productName = (TextView) findViewById(R.id.tv_productName);
        tv_productPrice = (TextView) findViewById(R.id.tv_productPrice);
        tv_productallstore = (TextView) findViewById(R.id.tv_productallstore);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_reduce = (TextView) findViewById(R.id.tv_reduce);
        et_num = (EditText) findViewById(R.id.et_num);
        tv_modify = (TextView) findViewById(R.id.tv_modify);
        line_sku = (LinearLayout) findViewById(R.id.line_sku);
        line_sku_type = (TextView) findViewById(R.id.line_sku_type);
        tv_sku_type = (TextView) findViewById(R.id.tv_sku_type);
        alert_dialog_shopping_type_01 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_01);
        alert_dialog_shopping_type_01_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_01_name);
        alert_dialog_shopping_type_01_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_01_grid);
        alert_dialog_shopping_type_02 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_02);
        alert_dialog_shopping_type_02_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_02_name);
        alert_dialog_shopping_type_02_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_02_grid);
        alert_dialog_shopping_type_03 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_03);
        alert_dialog_shopping_type_03_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_03_name);
        alert_dialog_shopping_type_03_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_03_grid);
    }


    /**
     * Sets the title, reads the product from the intent and starts the stock query at once.
     * getSkuMsg reads product.getProduct_id(), so the extra must be a ProductVo.
     */
    @Override
    protected void initData() {
        title_second_title.setText("修改门店库存");
        product = (ProductVo) getIntent().getSerializableExtra("product");
       getSkuMsg();
    }


    /**
     * Routes the five buttons to onClick and installs one item listener per property grid. Each
     * listener stores the clicked value index, rebuilds the key for its depth, rescans sku_list
     * and moves its adapter's highlight.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_sku_type.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        //设置单规格一级分类的选中监听
        alert_dialog_shopping_type_01_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A click here only changes indexes. The SKU is then found by comparing every
                // sku_list entry's properties string with the keys built below.
                if (productQuantity.getProperty_list().size() > 0) {
                    clickPosition01 = 0;
                    clickposition0101 = position;
                    Logs.e(TAG,"JJJ"+position);

                    // One-part key from the first property's pid and the clicked value's vid. For
                    // example, pid 3 and vid 9 give "3:9".
                    choostr = productQuantity.getProperty_list().get(0).getPid() + ":"
                            + productQuantity.getProperty_list().get(0).getValues().get(clickposition0101).getVid();

                     // For two or more properties the second pair uses clickposition0202. That
                     // index is 0 until the second grid is clicked, so the first value of the
                     // second property is assumed.
                     if(productQuantity.getProperty_list().size() > 1){
                         choostr1= productQuantity.getProperty_list().get(clickPosition01).getPid() + ":"
                                 + productQuantity.getProperty_list().get(clickPosition01).getValues().get(clickposition0101).getVid()+";"
                                 +productQuantity.getProperty_list().get(1).getPid()+":"
                                 + productQuantity.getProperty_list().get(1).getValues().get(clickposition0202).getVid();
                     }
                     // With three properties the three-part key is rebuilt as well, with
                     // clickposition0303 at 0 if the third grid has not been clicked.
                     if(productQuantity.getProperty_list().size() > 2){
                         choostr2 = threePartKey();
                     }
                    // Each entry is tested against the one-, two- and three-part keys in that
                    // order. The loop does not stop at a match, so a later matching entry
                    // overwrites sku_quantity, sku_id, the stock text and the label.
                    for (int s = 0; s < productQuantity.getSku_list().size(); s++) {
                        if (productQuantity.getSku_list().get(s).getProperties().equals(choostr)) {
                            sku_quantity = productQuantity.getSku_list().get(s).getQuantity();
                            sku_id = productQuantity.getSku_list().get(s).getSku_id();
                            tv_productallstore.setText("门店库存："+sku_quantity);
                            // The label shows only the first property's chosen value text, since
                            // the one-part key matched.
                            line_sku_type.setText(productQuantity.getProperty_list().get(clickPosition01).getValues().get(clickposition0101).getValue());
                        }else if(productQuantity.getSku_list().get(s).getProperties().equals(choostr1)) {
                            sku_quantity = productQuantity.getSku_list().get(s).getQuantity();
                            sku_id = productQuantity.getSku_list().get(s).getSku_id();
                            tv_productallstore.setText("门店库存："+sku_quantity);
                            line_sku_type.setText(productQuantity.getProperty_list().get(clickPosition01).getValues().get(clickposition0101).getValue()+"、"
                                    + productQuantity.getProperty_list().get(1).getValues().get(clickposition0202).getValue());


                        } else  if(productQuantity.getSku_list().get(s).getProperties().equals(choostr2)){
                            sku_quantity = productQuantity.getSku_list().get(s).getQuantity();
                            sku_id = productQuantity.getSku_list().get(s).getSku_id();
                            tv_productallstore.setText("门店库存："+sku_quantity);
                            line_sku_type.setText(threePartLabel());
                        }
                    }
                } else {
                    // With no properties the key is cleared. No entry can match it, so sku_id and
                    // sku_quantity keep their previous values.
                    choostr = "";
                }
                // setSelect stores the clicked position and notifyDataSetChanged redraws the grid,
                // so the clicked value gets the blue highlight and the rest turn gray.
                typeDetailsAdapter01.setSelect(position);
                typeDetailsAdapter01.notifyDataSetChanged();
                Logs.e(TAG, "多规格第一类" + choostr + "clickPosition01::" + clickPosition01 + "clickposition0101" + clickposition0101+"sku_id"+sku_id
                        +"多规格第二类"+choostr1 +"多规格第三类"+choostr2
                       );

            }
        });
        //设置单规格二级分类的选中监听
        alert_dialog_shopping_type_02_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs only when at least two properties exist, because clickPosition02 indexes
                // the second property.
                if (1 < productQuantity.getProperty_list().size()) {
                    clickPosition02 = 1;
                    // Set to 0 because it is still -1 when the first grid has not been clicked,
                    // and get(-1) would throw. clickposition0101 then falls back to the first
                    // value, matching the default label.
                    clickPosition01 = 0;
                    clickposition0202 = position;
                       // This reads clickPosition01 as a property index, which always refers to
                       // the first property.
                       choostr1= productQuantity.getProperty_list().get(clickPosition01).getPid() + ":"
                            + productQuantity.getProperty_list().get(clickPosition01).getValues().get(clickposition0101).getVid()+";"
                            +productQuantity.getProperty_list().get(clickPosition02).getPid()+":"
                               + productQuantity.getProperty_list().get(clickPosition02).getValues().get(clickposition0202).getVid();
                    // For three-property products the three-part key is refreshed with the new
                    // second-grid choice, so a later match uses all three current indexes.
                    if (productQuantity.getProperty_list().size() > 2) {
                        choostr2 = threePartKey();
                    }
                    // Same scan as in the first grid, but only against the two- and three-part
                    // keys. The last matching entry wins because the loop runs to the end.
                    for (int w = 0; w < productQuantity.getSku_list().size(); w++) {
                        if (productQuantity.getSku_list().get(w).getProperties().equals(choostr1)) {
                            sku_quantity = productQuantity.getSku_list().get(w).getQuantity();
                            sku_id = productQuantity.getSku_list().get(w).getSku_id();
                            tv_productallstore.setText("门店库存："+sku_quantity);
                            // The label joins the first and second chosen values with "、", e.g.
                            // "红、XL" for value texts 红 and XL.
                            line_sku_type.setText(productQuantity.getProperty_list().get(clickPosition01).getValues().get(clickposition0101).getValue()+"、"
                                    + productQuantity.getProperty_list().get(clickPosition02).getValues().get(clickposition0202).getValue());
                        } else if (productQuantity.getSku_list().get(w).getProperties().equals(choostr2)) {
                            sku_quantity = productQuantity.getSku_list().get(w).getQuantity();
                            sku_id = productQuantity.getSku_list().get(w).getSku_id();
                            tv_productallstore.setText("门店库存："+sku_quantity);
                            line_sku_type.setText(threePartLabel());
                        }
                    }
                }
                typeDetailsAdapter02.setSelect(position);
                typeDetailsAdapter02.notifyDataSetChanged();
                Logs.e(TAG, "多规格第二类" + choostr1 + "clickPosition02" + clickPosition02 + "clickposition0202:::" + clickposition0202+"sku_id"+sku_id);

            }
        });
        //设置单规格三级分类的选中监听
        alert_dialog_shopping_type_03_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The third grid gets an adapter only for three-property products, so the indexes
                // 1 and 2 read by threePartKey exist whenever it can be clicked.
                if (productQuantity.getProperty_list().size() > 0) {
                    clickPosition03 = 2;
                    clickposition0303 = position;
                    // The key combines the stored first and second indexes (0 if those grids were
                    // never clicked) with the position just clicked.
                    choostr2 = threePartKey();
                    if (productQuantity.getSku_list().size() > 0) {
                        // Every entry of sku_list is compared against the three-part key.
                        for (int t = 0; t < productQuantity.getSku_list().size(); t++) {
                            if (productQuantity.getSku_list().get(t).getProperties().equals(choostr2)) {
                                sku_quantity = productQuantity.getSku_list().get(t).getQuantity();
                                sku_id = productQuantity.getSku_list().get(t).getSku_id();
                                tv_productallstore.setText("门店库存："+sku_quantity);
                                line_sku_type.setText(threePartLabel());
                            }
                        }
                    }
                }
                // Only the third adapter's highlight moves; the other grids keep their own
                // selected cells.
                typeDetailsAdapter03.setSelect(position);
                typeDetailsAdapter03.notifyDataSetChanged();
                Logs.e(TAG, "多规格第三类" + choostr2 + "clickPosition03" + clickPosition03 + "clickposition0303:::" + clickposition0303+"sku_id"+sku_id);

            }


        });

    }

    /**
     * Builds the three-part sku key from the value index chosen in each grid, in property order.
     * For example, pids 1, 2, 3 with vids 5, 7, 9 give "1:5;2:7;3:9". It needs three properties
     * and each stored index within its value list.
     */
    private String threePartKey() {
        return productQuantity.getProperty_list().get(0).getPid() + ":"
                + productQuantity.getProperty_list().get(0).getValues().get(clickposition0101).getVid() + ";"
                + productQuantity.getProperty_list().get(1).getPid() + ":"
                + productQuantity.getProperty_list().get(1).getValues().get(clickposition0202).getVid() + ";"
                + productQuantity.getProperty_list().get(2).getPid() + ":"
                + productQuantity.getProperty_list().get(2).getValues().get(clickposition0303).getVid();
    }

    /**
     * Joins the three chosen values' display text with "、" for line_sku_type, in the same property
     * and index order as threePartKey, so the label always describes the key being matched.
     */
    private String threePartLabel() {
        return productQuantity.getProperty_list().get(0).getValues().get(clickposition0101).getValue() + "、"
                + productQuantity.getProperty_list().get(1).getValues().get(clickposition0202).getValue() + "、"
                + productQuantity.getProperty_list().get(2).getValues().get(clickposition0303).getValue();
    }

    /**
     * Posts the product_id to the stock query and fills the screen from the reply. A progress
     * dialog is shown from onStart until the reply has been handled or the request fails.
     */
    private void getSkuMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product.getProduct_id());
        Log.e(TAG, "店铺id" + product.getStore_id() + "商品id" + product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.PRODUCT_EDIT_PHYSICAL_MSG(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou("商品库存:" + responseInfo.result);
                        Gson gson = new Gson();
                        // The body is parsed only if its text contains err_code. Otherwise nothing
                        // is filled, productQuantity stays null and only the dialog is hidden.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser jparser1 = new JsonParser();
                            JsonObject job1 = jparser1.parse(responseInfo.result).getAsJsonObject();//to get entire json object
                            // toString gives the element's JSON text, so this matches an unquoted
                            // numeric 0. Any other code leaves the screen unfilled.
                            if (job1.has("err_code") && job1.get("err_code").toString().equals("0")) {
                                if (job1.has("err_msg")) {
                                    try {
                                        // Gson maps the err_msg object onto ProductQuantity. A
                                        // mismatch throws JsonSyntaxException, which the catch
                                        // below only logs, leaving the views as they were.
                                        productQuantity = gson.fromJson(job1.get("err_msg"), ProductQuantity.class);
                                        tv_productPrice.setText(productQuantity.getPrice());//价格

                                        tv_productName.setText(productQuantity.getName());//名称
                                        // Glide loads the product image into iv_productIcon,
                                        // showing customer_noresult while loading and when the
                                        // load fails.
                                        Glide.with(activity)
                                                .load(productQuantity.getImage())
                                                .placeholder(R.drawable.customer_noresult)
                                                .error(R.drawable.customer_noresult)
                                                .crossFade()
                                                .dontAnimate()
                                                .into(iv_productIcon);

                                        // err_msg is read again as a raw object, so the presence
                                        // of the quantity key, not its value, decides which layout
                                        // is used.
                                        JsonParser json2 = new JsonParser();
                                        JsonObject job2 = json2.parse(job1.get("err_msg").toString()).getAsJsonObject();//to get entire json object
                                        // A top-level quantity means a product without properties.
                                        // The SKU section is hidden and that quantity is the stock
                                        // shown and checked on modify.
                                        if (job2.has("quantity")) {
                                            line_sku.setVisibility(View.GONE);
                                            tv_productallstore.setText(
                                                    "本店库存:" + productQuantity.getQuantity());// 非多规格
                                        } else {
                                            // Otherwise the first sku_list entry's stock is shown
                                            // and grids are built for one, two or three
                                            // properties. Any other count gets no grids.
                                            line_sku.setVisibility(View.VISIBLE);
                                            tv_productallstore.setText(
                                                   "本店库存:"+productQuantity.getSku_list().get(0).getQuantity());//有规格 多规格
                                            //单规格
                                            if (productQuantity.getProperty_list().size() == 1) {
                                                // Single-property products preselect the first SKU
                                                // and the first value, matching each adapter's
                                                // default highlighted cell 0. This lets modify work
                                                // without touching the grid.
                                                sku_quantity = productQuantity.getSku_list().get(0).getQuantity();
                                                sku_id = productQuantity.getSku_list().get(0).getSku_id();
                                                line_sku_type.setText(productQuantity.getProperty_list().get(0).getValues().get(0).getValue());//单规格
                                                alert_dialog_shopping_type_01_name.setText(productQuantity.getProperty_list().get(0).getName());//规格属性名称
                                                alert_dialog_shopping_type_01_grid.setVisibility(View.VISIBLE);//单规格
                                                // The adapter holds the first property's value list,
                                                // so a grid position indexes straight into
                                                // getValues() in the click listener.
                                                typeDetailsAdapter01 = new TypeDetailsAdapter01(productQuantity.getProperty_list().get(0).getValues());
                                                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);
                                            } else if (productQuantity.getProperty_list().size() == 2) {

                                                // Two- and three-property products show the first
                                                // value of each property as the label. sku_id and
                                                // sku_quantity stay unset until a grid cell is
                                                // clicked.
                                                line_sku_type.setText(productQuantity.getProperty_list().get(0).getValues().get(0).getValue()
                                                        + "、" + productQuantity.getProperty_list().get(1).getValues().get(0).getValue());//多规格
                                                alert_dialog_shopping_type_01_grid.setVisibility(View.VISIBLE);//一级规格
                                                alert_dialog_shopping_type_01_name.setText(productQuantity.getProperty_list().get(0).getName());//类名
                                                typeDetailsAdapter01 = new TypeDetailsAdapter01(productQuantity.getProperty_list().get(0).getValues());
                                                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);


                                                //二级grid
                                                alert_dialog_shopping_type_02_grid.setVisibility(View.VISIBLE);//二级规格
                                                alert_dialog_shopping_type_02_name.setText(productQuantity.getProperty_list().get(1).getName());//类名
                                                // Each grid gets its own adapter over one property's
                                                // values, so the second listener's position indexes
                                                // property 1's list.
                                                typeDetailsAdapter02 = new TypeDetailsAdapter02(productQuantity.getProperty_list().get(1).getValues());
                                                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);


                                            } else if (productQuantity.getProperty_list().size() == 3) {
                                                // Three-property labels join three first values,
                                                // e.g. "红、XL、棉" for value texts 红, XL and 棉.
                                                line_sku_type.setText(productQuantity.getProperty_list().get(0).getValues().get(0).getValue()
                                                        + "、" + productQuantity.getProperty_list().get(1).getValues().get(0).getValue()
                                                        + "、" + productQuantity.getProperty_list().get(2).getValues().get(0).getValue());//多规格

                                                alert_dialog_shopping_type_01_grid.setVisibility(View.VISIBLE);//一级规格
                                                alert_dialog_shopping_type_01_name.setText(productQuantity.getProperty_list().get(0).getName());//类名
                                                typeDetailsAdapter01 = new TypeDetailsAdapter01(productQuantity.getProperty_list().get(0).getValues());
                                                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);

                                                //二级grid
                                                alert_dialog_shopping_type_02_grid.setVisibility(View.VISIBLE);//二级规格
                                                alert_dialog_shopping_type_02_name.setText(productQuantity.getProperty_list().get(1).getName());//类名
                                                typeDetailsAdapter02 = new TypeDetailsAdapter02(productQuantity.getProperty_list().get(1).getValues());
                                                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);


                                                //三级grid
                                                alert_dialog_shopping_type_03_grid.setVisibility(View.VISIBLE);//三级规格
                                                alert_dialog_shopping_type_03_name.setText(productQuantity.getProperty_list().get(2).getName());//类名
                                                typeDetailsAdapter03 = new TypeDetailsAdapter03(productQuantity.getProperty_list().get(2).getValues());
                                                alert_dialog_shopping_type_03_grid.setAdapter(typeDetailsAdapter03);


                                            }
                                        }
                                    } catch (JsonSyntaxException e) {
                                        Logs.e(TAG,"JsonSyntaxException-->返回失败");
                                    }
                                }
                            }
                        }
                        // Closes the dialog opened in onStart once the reply has been handled.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On a network failure only the message is logged. The screen keeps its
                        // unfilled fields and productQuantity stays null.
                        LogUtil.LogShitou("商品库存111:" + msg);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Posts the stock change for the selected SKU. It sends the product and store ids, the shared
     * Constant.physical_id, sku_id, the change type taken from isadd_flag, and the trimmed amount
     * typed in et_num.
     */
    private void sureModify() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id",product.getProduct_id());
        params.addBodyParameter("store_id", product.getStore_id());
        params.addBodyParameter("physical_id",Constant.physical_id);
        params.addBodyParameter("sku_id",sku_id);
        Logs.e(TAG,"变更类型"+isadd_flag);
        // plus or decrease is chosen from isadd_flag alone; isReduce_flag is used only by
        // onClick's stock check.
        if(isadd_flag){
            params.addBodyParameter("change_type","plus");
        } else {
            params.addBodyParameter("change_type","decrease");
        }
        params.addBodyParameter("quantity",et_num.getText().toString().trim());
        Logs.e(TAG,""+"库存修改参数product.getProduct_id()"+product.getProduct_id() +"product.getStore_id()"+product.getStore_id() +"Constant.physical_id::"
                +Constant.physical_id
                +"sku_id"+sku_id
                +"quantity"+et_num.getText().toString().trim());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.CHANGE_QUANTITY_SAVE(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.LogShitou("修改库存:" + responseInfo.result);
                        JsonParser parser = new JsonParser();
                        JsonObject job2 = parser.parse(responseInfo.result).getAsJsonObject();
                        // getAsString accepts err_code as a number or a string, so 0 and "0" both
                        // count as success here.
                        if(job2.has("err_code")){
                            if(job2.get("err_code").getAsString().equals("0")){
                                if(job2.has("err_msg")){
                                    // On success the server's message is shown,
                                    // ProductManageActivity is started with a slide transition,
                                    // and this screen finishes.
                                    ToastTools.showShort(activity,job2.get("err_msg").getAsString());
                                    startActivity(new Intent(ProductModify.this,
                                            ProductManageActivity.class));
                                    overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                                    finish();
                                }
                            } else  {
                                if(job2.has("err_msg")){
                                    ToastTools.showShort(activity,job2.get("err_msg").getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                        // A network failure closes the dialog without any message.
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the back, add, reduce, modify and SKU-toggle buttons by view id.
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Add and reduce exclude each other. The chosen one gets the blue circle and the
                // other the green one, which is how the current change type is shown.
                isadd_flag = true;
                isReduce_flag = false;
                tv_add.setBackgroundResource(R.drawable.circle_blue_bg);
                tv_reduce.setBackgroundResource(R.drawable.circle_green_bg);
                break;
            case R.id.tv_reduce:
                isadd_flag = false;
                isReduce_flag = true;
                tv_add.setBackgroundResource(R.drawable.circle_green_bg);
                tv_reduce.setBackgroundResource(R.drawable.circle_blue_bg);
                break;
            case R.id.tv_modify:
                // Nothing is sent until the stock query has filled productQuantity. A tap before
                // that, or after a failed query, does nothing.
                if (productQuantity == null) {
                    break;
                }
                Logs.e(TAG,"数量"+et_num.getText().toString().trim()+"isReduce_flag::::"+isReduce_flag+"isadd:::"+isadd_flag+"多库存"+sku_quantity+"单库存"+productQuantity.getQuantity());
                //添加非空判断
                if(et_num.getText().toString().trim().equals("") ||et_num.getText().toString().trim() == null){
                    ToastTools.showShort(activity,"变更数量不能为空");
                    break;
                } else  {
                    // The text must pass RegexTool.isNum before Integer.valueOf parses it below. A
                    // rejected value only shows a toast.
                    if(!RegexTool.isNum(et_num.getText().toString().trim())){
                        ToastTools.showShort(activity,"变更数量仅限正整数");
                        break;
                    } else  {
                        //非多规格
                        if(productQuantity.getQuantity() !=null){
                            if(isReduce_flag){
                                // A decrease larger than the stock is refused. With stock 10, an
                                // amount of 12 shows the toast and 10 goes through. Increases are
                                // never capped.
                                if(Integer.valueOf(et_num.getText().toString().trim()).intValue()>   Integer.valueOf(productQuantity.getQuantity()).intValue()){
                                    ToastTools.showShort(activity,"减少的数量不得大于当前门店的商品库存数量");
                                    break;
                                }
                            }
                            sureModify();
                        }else if (sku_quantity !=null){
                            if(isReduce_flag){
                                if(Integer.valueOf(et_num.getText().toString().trim()).intValue()>   Integer.valueOf(sku_quantity).intValue()){
                                    ToastTools.showShort(activity,"减少的数量不得大于当前门店的商品库存数量");
                                    break;
                                }
                            }
                            sureModify();
                        }

                    }
                }

                break;
            case R.id.tv_sku_type:

                // Toggles the panels. Expanding shows as many property panels as the product has
                // properties and relabels the button 收起. Collapsing hides all three and restores
                // 修改.
                if (sku_flag) {
                    tv_sku_type.setText("修改");
                    sku_flag = false;
                    alert_dialog_shopping_type_01.setVisibility(View.GONE);
                    alert_dialog_shopping_type_02.setVisibility(View.GONE);
                    alert_dialog_shopping_type_03.setVisibility(View.GONE);
                } else {
                    tv_sku_type.setText("收起");
                    sku_flag = true;
                    if (1 == productQuantity.getProperty_list().size()) {
                        alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                        alert_dialog_shopping_type_02.setVisibility(View.GONE);
                        alert_dialog_shopping_type_03.setVisibility(View.GONE);
                    }
                    if (2 == productQuantity.getProperty_list().size()) {
                        alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                        alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                        alert_dialog_shopping_type_03.setVisibility(View.GONE);
                    }
                    if (3 == productQuantity.getProperty_list().size()) {
                        alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                        alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                        alert_dialog_shopping_type_03.setVisibility(View.VISIBLE);
                    }


                }
                break;
        }
    }

    /**
     * Layout resource that holds every view bound in initGui.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_modify;
    }

        //单规格第一类的适配器
    public class TypeDetailsAdapter01 extends BaseAdapter {
        /**
         * Values of the first property, one grid cell per entry. The click listener indexes the
         * same list by the clicked position.
         */
        private List<Values> listStr;

        public TypeDetailsAdapter01(List<Values> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and the passed convertView is not reused, so
            // each cell's colours come entirely from location.
            ViewHolder viewholder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            viewholder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(viewholder);
            // location starts at 0, so the first value is highlighted before any click. This
            // matches the default label and the clickposition fields.
            if (location == position) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_blue_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.medium));
            }
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            return convertView;
        }

        //当前选中的位置
        private int location;

        /**
         * Called by the first grid's item listener before notifyDataSetChanged; only the stored
         * index changes here.
         */
        private void setSelect(int position) {
            location = position;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }
    //多规格的适配器 second list
    public class TypeDetailsAdapter02 extends BaseAdapter {
        /**
         * Values of the second property, drawn the same way as the first adapter. It is set only
         * for two- and three-property products.
         */
        private List<Values> listStr;

        public TypeDetailsAdapter02(List<Values> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            viewholder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(viewholder);
            // The highlight follows setSelect from the second grid's listener, and value 0 is
            // highlighted until then.
            if (location == position) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_blue_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.medium));
            }
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            return convertView;
        }

        //当前选中的位置
        private int location;

        private void setSelect(int position) {
            location = position;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }
    //多规格的适配器 third list
    public class TypeDetailsAdapter03 extends BaseAdapter {
        /**
         * Values of the third property. This adapter exists only for three-property products.
         */
        private List<Values> listStr;

        public TypeDetailsAdapter03(List<Values> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return listStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.offline_dialog_sku_item_typedetail, null);
            viewholder.alert_type_details_adapter_name = (TextView) convertView.findViewById(R.id.alert_type_details_adapter_name);
            convertView.setTag(viewholder);
            // Blue with white text marks the selected value, gray with medium text the others.
            if (location == position) {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_blue_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewholder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.offline_circle_gray_bg);
                viewholder.alert_type_details_adapter_name.setTextColor(getResources().getColor(R.color.medium));
            }
            viewholder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            return convertView;
        }

        //当前选中的位置
        private int location;

        /**
         * Set from the third grid's listener, which stores the same index in clickposition0303 for
         * the key.
         */
        private void setSelect(int position) {
            location = position;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }
}
