/*
 * Runs the seller's add-product form. It gathers a name, a two-level category, up to five uploaded
 * images, price, stock, weight, code, postage, sale time, shop groups, a buyer message field,
 * system properties and up to three spec dimensions, then save() posts everything to the
 * product-save endpoint. initGui looks up the views. initData restores a draft cached under keys
 * ending in "C" and starts the requests for the shop's binding flag, the weight unit and, when
 * isfrom is "1", an existing product to copy. initAction wires the listeners to onClick or to
 * inline callbacks. Sub-screens hand results back through onActivityResult by request code, or
 * through the EventBus message event. Images go from camera or gallery to crop and then to
 * uploadFile, which puts the returned URL into the list behind the grid. Most choices live in
 * mutable fields shared by these callbacks, so save() and the continue-editing branch read
 * whatever the last callback left there.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ImageGirdViewAdapter;
import com.android.liqiang365seller.adapter.ProductGroupAdapter;
import com.android.liqiang365seller.adapter.ProductSearchAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.productcategory.Cat_list;
import com.android.liqiang365seller.entity.productcategory.ProductCategoryMsgVo;
import com.android.liqiang365seller.entity.productedit.DegreeListVo;
import com.android.liqiang365seller.entity.productedit.FieldsVo;
import com.android.liqiang365seller.entity.productedit.ImagesVo;
import com.android.liqiang365seller.entity.productedit.ProductEditMsgVo;
import com.android.liqiang365seller.entity.productedit.ProductRelationListVo;
import com.android.liqiang365seller.entity.productedit.Shuxing;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.entity.productgroup.ProductGroupMsgVo;
import com.android.liqiang365seller.entity.property.Property;
import com.android.liqiang365seller.entity.property.PropertyDatas;
import com.android.liqiang365seller.entity.scanproduct.ProductMsg;
import com.android.liqiang365seller.entity.scanproduct.SearchProductVo;
import com.android.liqiang365seller.entity.EventAddMsg;
import com.android.liqiang365seller.utils.ACache;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.PickerScrollView;
import com.android.liqiang365seller.utils.PickerScrollView2;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.android.liqiang365seller.views.ProductShuxingDialog;
import com.android.liqiang365seller.webview.JumpWebView;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductAddActivity extends BABaseActivity implements View.OnClickListener, ProductGroupAdapter.SetStatue,JumpWebView {
    public String imagePaths;
    /**
     * The invoice, warranty, code and weight rows are only switched between visible and gone by
     * setVis, which hides them for a virtual product and shows them again for a normal one.
     */
    @BindView(R.id.rl_invoice)
    RelativeLayout mInvoice;
    @BindView(R.id.rl_warranty)
    RelativeLayout mWarranty;
    @BindView(R.id.rl_code)
    RelativeLayout mCode;
    @BindView(R.id.rl_weight)
    RelativeLayout mWeight;
    /**
     * Search mode sent as the type parameter of getScanSearch. onClick sets 1 before a typed
     * search, and the scan result for request 500 sets 2. The search dialog's refresh and
     * load-more handlers reuse it together with content and page.
     */
    private int index;
    public static final int FILECHOOSER_RESULTCODE = 10;
    /**
     * All request codes meet in one switch in onActivityResult, and Java rejects duplicate case
     * labels. Any new code must therefore differ from these constants and from the literal codes
     * 1, 100, 200, 300, 400 and 500 used elsewhere in this activity.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int REQ_CAMERA = 0x000b;  //照相
    private static final int REQ_CHOOSE = 0x000c;  //选择照片
    private static final int CPER_CODE = 10009;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Crop output size passed to PhotoUtils.cropImageUri by the gallery and camera request
     * branches; crop() itself asks for 330 by 330 instead.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    private static final int PHOTO_REQUEST_CUT = 13;
    private Uri imageUri;
    private TextView title_second_back;
    private EditText et_name, et_quantity, et_price, et_code, et_product_info, et_weight;
    private ToggleButton tb_batch, tb_warranty, tb_invoice, tb_assignStock;
    private ImageView iv_addImg;
    private TextView tv_category, tv_group, tv_scanCode, tv_search, tv_saoma;
    private RelativeLayout rl_category, rl_shuxing, rl_postage, rl_info, rl_soldTime, rl_addMessage, rl_group, rl_addProperty, rl_pro01, rl_pro02, rl_pro03,
            rl_codePro, rl_afterPrice;
    private LinearLayout ll_batch, ll_property;
    private TextView tv_up, tv_reAdd, tv_inWarehouse, tv_scanCodePro, tv_saveCurrentPro, tv_weight_unit;
    private EditText et_pricePro, et_quantityPro, et_codePro, et_weightPro, et_afterPrice;
    private TextView tv_shuxing, tv_postage, tv_info, tv_soldTime, tv_message, tv_pro01, tv_pro02, tv_pro03, title_second_title;
    private GridView gv_image;
    private ImageGirdViewAdapter iAdapter;
    private String product_id;
    /**
     * Read from the intent in initData. type also serves as the buyer message field type: it is
     * sent as a query parameter when copying a product, onAddMsg can overwrite it later, and
     * save() posts its current value as the field type.
     */
    private String type;
    /**
     * Only the value "1" makes initData load an existing product through getScanProductMsg to
     * prefill the form.
     */
    private String isfrom;
    private String isBixuliuyan;
    private String isDuohang;
    private String title;
    /**
     * Sent as status by save(). tv_up sets "1" and tv_inWarehouse sets "0" just before their
     * checks, and a copied product overwrites it with the server value.
     */
    private String status;
    private String check;
    private String postage;
    /**
     * categoryId1 and categoryId2 are the first- and second-level category ids, and save() posts
     * the second when it is non-empty, else the first. pid0N is the property id of spec dimension
     * N and proSkuId0N is the value id picked for it. Together they form combination keys such as
     * "5:12;7:30" for two dimensions.
     */
    private String categoryId1, categoryId2, postage_tpl_id, postageTemplateName, soldTime, info, name01, name02, name03, pid01, pid02, pid03, proSkuId01,
            proSkuId02, proSkuId03,weight_unit_str;
    /**
     * Filled by getCategory with first-level names and child names; onClick resets both to new
     * empty lists before each category request.
     */
    private List<String> categorys1, categorys2;
    private String content;
    private ArrayList<String> imageStrings = new ArrayList<>();
    private List<DegreeListVo> degree_list;
    private List<ProductRelationListVo> product_relation_list;
    private List<ImagesVo> images;
    private List<FieldsVo> fields;
    private List<SkuDataVo> sku_data;
    /**
     * productGroups backs the group dialog's adapter, productGroupMsgVos holds the latest group
     * response, and productGroupselected is rebuilt by setStatueFun from the items whose choose
     * status is "0". save(), the draft cache and the continue-editing extras all read the selected
     * list.
     */
    private List<ProductGroupMsgVo> productGroupMsgVos, productGroups, productGroupselected;
    private ProductSearchAdapter productSearchAdapter;
    private ProductGroupAdapter productGroupAdapter;
    private List<ProductCategoryMsgVo> productCategoryMsgVos;
    /**
     * System properties of the chosen category, taken from the server or from the "shuxingC" cache
     * entry. The per-value "selected" marks inside these beans are what save() turns into
     * sys_fields entries.
     */
    private List<Shuxing.ErrMsgBean> err_msg;
    private String categoryName1, categoryName2, categoryId, xgTime;
    private File imgFile;
    private String barcode;
    /**
     * Equals 1 when getBindMessage reports a bound shop. It shows the after-price row and makes
     * save() and the spec entries carry an after-subscribe price; any other value sends that price
     * empty.
     */
    private int isBind;
    private String uploadFinishUrl = "";
    /**
     * The latest search response and the bottom dialog that shows it. getScanSearch appends a
     * later page to searchProductList only while productDialog is still showing.
     */
    private ProductMsg productMsg;
    private Dialog productDialog;
    private List searchProductList;
    PropertyDatas proDatas = new PropertyDatas();
    private List<Property> properties01, properties02, properties03;
    /**
     * Property and option positions reported by the last Ok in the property dialog; they are
     * passed back in when the dialog opens again so it starts where the user left it.
     */
    int pP = 0, itemP = 0;
    /**
     * Set of combination keys, filled by the property screen (request 200) or from a copied
     * product's sku_data. While it is non-empty the plain price is no longer required, and save()
     * switches to sending skus.
     */
    private HashSet<String> propertyStrs;  //选择的属性组成不同规格的唯一标识
    /**
     * One entry per spec combination, saved through the save-current button or copied from
     * sku_data. putPropertyDatas keeps the proStrs keys unique, and save() sends one sku per entry
     * when batch mode is off.
     */
    private List<PropertyDatas> propertyDatases;
    /**
     * Flags kept as the strings "0" and "1" because save() posts them unchanged as form values.
     * The toggles in initAction and a copied product are what change them; sendOtherPostage and
     * recommendTitle hold the matching copied text.
     */
    private String assignStock = "0", warranty = "0", invoice = "0", isBatch = "0", isWholesale = "0", isFx = "0", sendOther = "0",
            sendOtherPostage = "0.00", wzSales = "0", xgNumber = "0", isRecommend = "0", recommendTitle = "";
    @BindView(R.id.tv_xianshang)
    TextView mTvXianshang;
    private View mRlCommodityProperty;
    @BindView(R.id.tv_commodity_property)
    TextView mTvCommodityProperty;
    private View mLlOnline;
    @BindView(R.id.tv_xiangxia)
    TextView mTvXiangxia;


    /**
     * When true, uploadFile writes the new URL into imgVo, the image that was tapped, instead of
     * adding a new image. Both the success and the error branch of the upload response set it back
     * to false.
     */
    private boolean isItemClick = false;  //是否点击了图片进行修改
    private ImagesVo imgVo;
    /**
     * Parallel lists for the three spec dimensions: position i of a text list, its id list and its
     * pid list describe the same value. The pick dialogs show the text list and take the id at the
     * same index, so the lists must grow and shrink together.
     */
    private List<String> proTxtList01 = new ArrayList<>();
    private List<String> proIdList01 = new ArrayList<>();
    private List<String> proTxtList02 = new ArrayList<>();
    private List<String> proIdList02 = new ArrayList<>();
    private List<String> proTxtList03 = new ArrayList<>();
    private List<String> proIdList03 = new ArrayList<>();
    private List<String> proPidList01 = new ArrayList<>();
    private List<String> proPidList02 = new ArrayList<>();
    private List<String> proPidList03 = new ArrayList<>();

    public Uri cameraUri;
    private  static final String TAG = "ProductAddActivity";
    /**
     * Folder for camera pictures under external storage; initGui creates it when the activity
     * starts.
     */
    private String PATH;
    /**
     * Current search page. Refresh sets it back to 1, and load more adds one while isHasPage, the
     * server's next-page flag from the last response, is true.
     */
    private int page = 1;
    private boolean isHasPage = false;
    /**
     * Point settings copied from an existing product. They stay "0" unless the copied product has
     * the matching switch set to "1", in which case the server values are taken.
     */
    private String checkGivePoint ="0",returnPoint ="0",givePoint ="0";


    /**
     * Returns true only when the external storage state is exactly MEDIA_MOUNTED; a read-only
     * mount or a missing card gives false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Layout the base activity inflates; the views in it are then looked up in initGui.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_add;
    }

    /**
     * Only looks up views and prepares the photo folder; content is filled by initData and
     * listeners are attached by initAction.
     */
    @Override
    protected void initGui() {
        PATH = Environment.getExternalStorageDirectory().getPath() + "/sj/temp";
        // mkdirs returns false when the folder already exists or cannot be made, and the result is
        // not checked, so a failure shows up only when a file is written there.
        new File(PATH).mkdirs();

        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);

        et_name = findViewById(R.id.et_name);

        rl_category = findViewById(R.id.rl_category);
        tv_category = findViewById(R.id.tv_category);

        rl_shuxing = findViewById(R.id.rl_shuxing);

        tv_shuxing = findViewById(R.id.tv_shuxing);

        iv_addImg = findViewById(R.id.iv_addImg);

        gv_image = findViewById(R.id.gv_image);

        tb_assignStock = findViewById(R.id.tb_assignStock);

        et_quantity = findViewById(R.id.et_quantity);

        et_weight = findViewById(R.id.et_weight);
        tv_weight_unit = findViewById(R.id.tv_weight_unit);

        et_price = findViewById(R.id.et_price);

        et_code = findViewById(R.id.et_code);

        tv_scanCode = findViewById(R.id.tv_scanCode);

        rl_postage = findViewById(R.id.rl_postage);
        tv_postage = findViewById(R.id.tv_postage);

        rl_info = findViewById(R.id.rl_info);
        tv_info = findViewById(R.id.tv_info);

        rl_soldTime = findViewById(R.id.rl_soldTime);
        tv_soldTime = findViewById(R.id.tv_soldTime);

        rl_group = findViewById(R.id.rl_group);
        tv_group = findViewById(R.id.tv_group);

        rl_addMessage = findViewById(R.id.rl_addMessage);
        tv_message = findViewById(R.id.tv_message);

        tb_warranty = findViewById(R.id.tb_warranty);

        tb_invoice = findViewById(R.id.tb_invoice);

        tv_up = findViewById(R.id.tv_up);
        tv_reAdd = findViewById(R.id.tv_reAdd);
        tv_inWarehouse = findViewById(R.id.tv_inWarehouse);

        rl_afterPrice = findViewById(R.id.rl_afterPrice);
        et_afterPrice = findViewById(R.id.et_afterPrice);

        rl_addProperty = findViewById(R.id.rl_addProperty);
        ll_property = findViewById(R.id.ll_property);
        rl_pro01 = findViewById(R.id.rl_pro01);
        rl_pro02 = findViewById(R.id.rl_pro02);
        rl_pro03 = findViewById(R.id.rl_pro03);
        tv_pro01 = findViewById(R.id.tv_pro01);
        tv_pro02 = findViewById(R.id.tv_pro02);
        tv_pro03 = findViewById(R.id.tv_pro03);

        tb_batch = findViewById(R.id.tb_batch);
        ll_batch = findViewById(R.id.ll_batch);
        rl_codePro = findViewById(R.id.rl_codePro);
        et_pricePro = findViewById(R.id.et_pricePro);
        et_quantityPro = findViewById(R.id.et_quantityPro);
        et_weightPro = findViewById(R.id.et_weightPro);
        et_codePro = findViewById(R.id.et_codePro);
        tv_scanCodePro = findViewById(R.id.tv_scanCodePro);

        tv_saveCurrentPro = findViewById(R.id.tv_saveCurrentPro);

        et_product_info = findViewById(R.id.et_product_info);
        tv_search = findViewById(R.id.tv_search);

        //扫码按钮
        tv_saoma = (TextView)findViewById(R.id.tv_saoma);

        // Kept as plain View references, since only their visibility and click listener are used.
        mRlCommodityProperty = findViewById(R.id.rl_commodity_property);
        mLlOnline = findViewById(R.id.ll_online);


    }

    /**
     * Fills the form in three stages: from a draft left in ACache by the continue-editing branch
     * of onClick, then from the intent extras, and finally by starting network requests whose
     * callbacks fill the rest.
     */
    @Override
    protected void initData() {

        // ADJUST_PAN keeps the layout size when the keyboard opens and pans the window so the
        // focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        title_second_title.setText(getResources().getString(R.string.title_addProduct));
        // Stock fields get a whole-number keyboard, while price and weight fields also allow a
        // decimal point.
        et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_quantityPro.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //限制为数字键盘
        et_pricePro.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //限制为数字键盘
        et_weight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //限制为数字键盘
        et_weightPro.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //限制为数字键盘
        // Each draft key is read and then removed, so a draft is restored only once. The keys
        // match those the continue-editing branch writes with a lifetime argument of 300. A
        // missing key leaves the field at its layout default.
        ACache cache = ACache.get(activity);
        // The adapter keeps this same list object, so later clear, addAll and add calls on images
        // reach the grid once notifyDataSetChanged runs. Assigning a new list to images would
        // detach it from the adapter.
        if ((images = (List<ImagesVo>) cache.getAsObject("imagesC")) != null) {
            iAdapter = new ImageGirdViewAdapter(this, images);
            gv_image.setAdapter(iAdapter);
            cache.remove("imagesC");
        } else {
            images = new ArrayList<>();
            iAdapter = new ImageGirdViewAdapter(this, images);
            gv_image.setAdapter(iAdapter);
        }
        if (cache.getAsString("nameC") != null) {
            et_name.setText(cache.getAsString("nameC"));
            cache.remove("nameC");
        }
        if (cache.getAsString("categorysC") != null) {
            tv_category.setText(cache.getAsString("categorysC"));
            cache.remove("categorysC");
        }
        if (cache.getAsString("categoryId1C") != null) {
            categoryId1 = cache.getAsString("categoryId1C");
            cache.remove("categoryId1C");
        }
        if (cache.getAsString("categoryId2C") != null) {
            categoryId2 = cache.getAsString("categoryId2C");
            cache.remove("categoryId2C");
        }
        if (cache.getAsString("quantityC") != null) {
            et_quantity.setText(cache.getAsString("quantityC"));
            cache.remove("quantityC");
        }
        if (cache.getAsString("weightC") != null) {
            et_weight.setText(cache.getAsString("weightC"));
            cache.remove("weightC");
        }
        if (cache.getAsString("priceC") != null) {
            et_price.setText(cache.getAsString("priceC"));
            cache.remove("priceC");
        }
        if (cache.getAsString("afterPriceC") != null) {
            et_afterPrice.setText(cache.getAsString("afterPriceC"));
            cache.remove("afterPriceC");
        }
        if (cache.getAsString("codeC") != null) {
            et_code.setText(cache.getAsString("codeC"));
            cache.remove("codeC");
        }
        if (cache.getAsString("postageTxtC") != null) {
            tv_postage.setText(cache.getAsString("postageTxtC"));
            cache.remove("postageTxtC");
        }
        if (cache.getAsString("postageC") != null) {
            postage = cache.getAsString("postageC");
            cache.remove("postageC");
        }
        if (cache.getAsString("postageTplIdC") != null) {
            postage_tpl_id = cache.getAsString("postageTplIdC");
            cache.remove("postageTplIdC");
        }
        if (cache.getAsString("soldTimeTxtC") != null) {
            tv_soldTime.setText(cache.getAsString("soldTimeTxtC"));
            cache.remove("soldTimeTxtC");
        }
        if (cache.getAsString("soldTimeC") != null) {
            soldTime = cache.getAsString("soldTimeC");
            cache.remove("soldTimeC");
        }
        if (cache.getAsString("infoTxtC") != null) {
            tv_info.setText(cache.getAsString("infoTxtC"));
            cache.remove("infoTxtC");
        }
        if (cache.getAsString("infoC") != null) {
            info = cache.getAsString("infoC");
            cache.remove("infoC");
        }
        if (cache.getAsString("groupTxtC") != null) {
            tv_group.setText(cache.getAsString("groupTxtC"));
            cache.remove("groupTxtC");
        }
        // Without a cached selection this stays null until showGroupDialog creates a new list.
        if ((productGroupselected = (List<ProductGroupMsgVo>) cache.getAsObject("ProductGroupsC")) != null) {
            cache.remove("ProductGroupsC");
        }
        // The title extra is the message field name. A non-empty one marks the message row as set,
        // and that label later decides both which message screen opens and whether save() posts
        // the field.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isfrom = getIntent().getStringExtra("isfrom");
        barcode = getIntent().getStringExtra("barcode");
        product_id = getIntent().getStringExtra("product_id");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        isDuohang = getIntent().getStringExtra("isDuohang");
        if (title != null && title.length() > 0) {
            tv_message.setText("已设置");
        }
        // Created before the requests below, because the copy callback adds to propertyDatases and
        // save() iterates it.
        propertyDatases = new ArrayList<>();
        fields = new ArrayList<>();
        sku_data = new ArrayList<>();

        // The requests run side by side and their callbacks can arrive in any order; each writes
        // different fields, so none depends on another finishing first.
        getBindMessage();
        // Registering here lets onAddMsg receive the message screens' results; onDestroy
        // unregisters.
        EventBusUtil.register(this);


        if (isfrom.equals("1")) {
            getScanProductMsg();
        }
        getweightunit();
    }

    /**
     * Fetches the shop's weight unit with a GET. On err_code 0 the err_msg text is shown in
     * brackets next to the weight field, so "kg" becomes "(kg)". Other codes leave the label
     * unchanged.
     */
    private void getweightunit() {
        Logs.e(TAG,"商品重量单位1");
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.GET, RequestUrlConsts.WEIGHT_UNIT(), params, new
                RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG,"商品重量单位"+responseInfo.result);
                        BaseVo baseVo = new Gson().fromJson(responseInfo.result,BaseVo.class);
                        if (baseVo.getErr_code()==0){
                            weight_unit_str = baseVo.getErr_msg();
                            tv_weight_unit.setText("("+weight_unit_str+")");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    // 获取商品详情
    private void getScanProductMsg() {
        // Loads an existing product to copy. product_id and barcode go in the body and type in the
        // query string. Only the first parsed entry is used.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        params.addQueryStringParameter("type", type);
        params.addBodyParameter("barcode", barcode);
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COPY_PRODUCT(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品编辑JsonResult:" + responseInfo.result);
                ResultManager manager = new ResultManager();
                List<ProductEditMsgVo> productEditMsgVos = manager.resolveEntity(ProductEditMsgVo.class, responseInfo.result, "商品编辑");
                if (productEditMsgVos != null && productEditMsgVos.get(0) != null) {

                    // Images are replaced only when the copy has at least one, so an empty list
                    // keeps whatever the draft restored.
                    if (productEditMsgVos.get(0).getImages() != null && productEditMsgVos.get(0).getImages().size() > 0) {
                        images.clear();
                        images.addAll(productEditMsgVos.get(0).getImages());
                        iAdapter.notifyDataSetChanged();
                    }
//                    商品度量列表
                    if (productEditMsgVos.get(0).getDegree_list() != null) {
                        degree_list = productEditMsgVos.get(0).getDegree_list();
                    }
//                    关联商品
                    if (productEditMsgVos.get(0).getProduct_relation_list() != null && productEditMsgVos.get(0).getProduct_relation_list().size() > 0) {
                        product_relation_list = productEditMsgVos.get(0).getProduct_relation_list();
                    }
                    // Point and option flags start at their defaults and are switched only when
                    // the copied product has them set to "1".
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getCheck_give_points())){
                        checkGivePoint = "1";
                        givePoint = productEditMsgVos.get(0).getProduct().getGive_points();
                    }
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getOpen_return_point())){
                        returnPoint = productEditMsgVos.get(0).getProduct().getReturn_point();
                    }


                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_wholesale())) {
                        isWholesale = "1";
                    }
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_fx())) {
                        isFx = "1";
                    }
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getSend_other())) {
                        sendOther = "1";
                        sendOtherPostage = productEditMsgVos.get(0).getProduct().getSend_other_postage();
                    }
                    wzSales = productEditMsgVos.get(0).getProduct().getCounterfeit_sales();

                    xgNumber = productEditMsgVos.get(0).getProduct().getBuyer_quota();
                    xgTime = productEditMsgVos.get(0).getProduct().getLimit_time();

                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_recommend())) {
                        isRecommend = "1";
                        recommendTitle = productEditMsgVos.get(0).getProduct().getRecommend_title();
                    }

                    et_name.setText(productEditMsgVos.get(0).getProduct().getName());
                    tv_category.setText(productEditMsgVos.get(0).getCategory_name());
                    categoryId1 = productEditMsgVos.get(0).getProduct().getCategory_fid();
                    categoryId2 = productEditMsgVos.get(0).getProduct().getCategory_id();
                    et_quantity.setText(productEditMsgVos.get(0).getProduct().getQuantity());
                    et_weight.setText(productEditMsgVos.get(0).getProduct().getWeight());
                    et_price.setText(productEditMsgVos.get(0).getProduct().getPrice());
                    et_code.setText(productEditMsgVos.get(0).getProduct().getCode());
                    postage = productEditMsgVos.get(0).getProduct().getPostage();
                    // The postage label shows the fixed-fee wording with the copied amount, even
                    // when a template id is copied as well.
                    tv_postage.setText("统一运费" + postage + "元");
                    postage_tpl_id = productEditMsgVos.get(0).getProduct().getPostage_template_id();
                    if (productEditMsgVos.get(0).getProduct().getInfo() != null) {
                        info = productEditMsgVos.get(0).getProduct().getInfo();
                        tv_info.setText("已添加");
                    }
                    // sold_time is in seconds. "0" or null means on sale at once; anything else is
                    // multiplied by 1000 into milliseconds for Date, so "1000" becomes 1,000,000
                    // ms. Long.parseLong throws on a non-numeric value.
                    soldTime = productEditMsgVos.get(0).getProduct().getSold_time();
                    if ("0".equals(soldTime) || soldTime == null) {
                        tv_soldTime.setText("立即开售");
                    } else {
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String nowTime = (df.format(new Date(Long.parseLong(soldTime) * 1000)));
                        tv_soldTime.setText(nowTime);
                    }
                    // Only "0" and "1" change the group label; any other value leaves the restored
                    // text.
                    if ("0".equals(productEditMsgVos.get(0).getProduct().getHas_category())) {
                        tv_group.setText("未分组");
                    } else if ("1".equals(productEditMsgVos.get(0).getProduct().getHas_category())) {
                        tv_group.setText("有分组");
                    }
                    // Each toggle is off for null or "0" and on for "1". The field keeps the
                    // server value either way, and that field, not the toggle, is what save()
                    // posts.
                    assignStock = productEditMsgVos.get(0).getProduct().getAssign_stock();
                    if ("0".equals(assignStock) || assignStock == null) {
                        tb_assignStock.toggleOff();
                    } else if ("1".equals(assignStock)) {
                        tb_assignStock.toggleOn();
                    }

                    warranty = productEditMsgVos.get(0).getProduct().getWarranty();
                    if ("0".equals(warranty) || warranty == null) {
                        tb_warranty.toggleOff();
                    } else if ("1".equals(warranty)) {
                        tb_warranty.toggleOn();
                    }

                    invoice = productEditMsgVos.get(0).getProduct().getInvoice();
                    if ("0".equals(invoice) || invoice == null) {
                        tb_invoice.toggleOff();
                    } else if ("1".equals(invoice)) {
                        tb_invoice.toggleOn();
                    }

                    // The message label doubles as the flag for a buyer message field, which both
                    // rl_addMessage and save() test.
                    if (productEditMsgVos.get(0).getFields() != null && productEditMsgVos.get(0).getFields().size() > 0) {//有留言
                        fields = productEditMsgVos.get(0).getFields();
                        tv_message.setText("已设置");
                    } else {//无留言
                        tv_message.setText("暂无留言");
                    }

                    // Each copied sku becomes a combination key in propertyStrs and an entry in
                    // propertyDatases. An empty weight is stored as "0", so that save(), which
                    // parses every weight in non-batch mode, does not fail on it.
                    if (productEditMsgVos.get(0).getSku_data() != null && productEditMsgVos.get(0).getSku_data().size() > 0) {
                        sku_data = productEditMsgVos.get(0).getSku_data();
                        propertyStrs = new HashSet<>();
                        for (int i = 0; i < sku_data.size(); i++) {
                            PropertyDatas datas = new PropertyDatas();
                            propertyStrs.add(sku_data.get(i).getProperties());
                            datas.setProStrs(sku_data.get(i).getProperties());
                            datas.setPricePro(sku_data.get(i).getPrice());
                            datas.setQuantityPro(sku_data.get(i).getQuantity());
                            datas.setWeightPro(TextUtils.isEmpty(sku_data.get(i).getWeight()) ? "0" : sku_data.get(i).getWeight());
                            datas.setCodePro(sku_data.get(i).getCode());
                            propertyDatases.add(datas);
                        }
                    }

                    // Each non-empty spec list fills the text, id and pid lists of its dimension
                    // and shows its row, with the name taken from property_list at index 0, 1 or
                    // 2. pid0N is the pid of that list's first value. An empty or missing list
                    // sets the row INVISIBLE, which the save-current checks read as an absent
                    // dimension.
                    if (productEditMsgVos.get(0).getSpec_list_java() != null && productEditMsgVos.get(0).getSpec_list_java().getOne() != null) {
                        ll_property.setVisibility(View.VISIBLE);
                        if (productEditMsgVos.get(0).getSpec_list_java().getOne() != null && productEditMsgVos.get(0).getSpec_list_java().getOne().size() > 0) {
                            rl_pro01.setVisibility(View.VISIBLE);
                            name01 = productEditMsgVos.get(0).getProperty_list().get(0).getName();
                            tv_pro01.setText(name01);
                            for (int i = 0; i < productEditMsgVos.get(0).getSpec_list_java().getOne().size(); i++) {
                                proTxtList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getValue());
                                proIdList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getVid());
                                proPidList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getPid());
                            }
                            pid01 = productEditMsgVos.get(0).getSpec_list_java().getOne().get(0).getPid();
                        } else {
                            rl_pro01.setVisibility(View.INVISIBLE);
                        }

                        if (productEditMsgVos.get(0).getSpec_list_java().getTwo() != null && productEditMsgVos.get(0).getSpec_list_java().getTwo().size() > 0) {
                            rl_pro02.setVisibility(View.VISIBLE);
                            name02 = productEditMsgVos.get(0).getProperty_list().get(1).getName();
                            tv_pro02.setText(name02);
                            for (int i = 0; i < productEditMsgVos.get(0).getSpec_list_java().getTwo().size(); i++) {
                                proTxtList02.add(productEditMsgVos.get(0).getSpec_list_java().getTwo().get(i).getValue());
                                proIdList02.add(productEditMsgVos.get(0).getSpec_list_java().getTwo().get(i).getVid());
                                proPidList02.add(productEditMsgVos.get(0).getSpec_list_java().getTwo().get(i).getPid());
                            }
                            pid02 = productEditMsgVos.get(0).getSpec_list_java().getTwo().get(0).getPid();
                        } else {
                            rl_pro02.setVisibility(View.INVISIBLE);
                        }

                        if (productEditMsgVos.get(0).getSpec_list_java().getThree() != null && productEditMsgVos.get(0).getSpec_list_java().getThree().size() > 0) {
                            rl_pro03.setVisibility(View.VISIBLE);
                            name03 = productEditMsgVos.get(0).getProperty_list().get(2).getName();
                            tv_pro03.setText(name03);
                            for (int i = 0; i < productEditMsgVos.get(0).getSpec_list_java().getThree().size(); i++) {
                                proTxtList03.add(productEditMsgVos.get(0).getSpec_list_java().getThree().get(i).getValue());
                                proIdList03.add(productEditMsgVos.get(0).getSpec_list_java().getThree().get(i).getVid());
                                proPidList03.add(productEditMsgVos.get(0).getSpec_list_java().getThree().get(i).getPid());
                            }
                            pid03 = productEditMsgVos.get(0).getSpec_list_java().getThree().get(0).getPid();
                        } else {
                            rl_pro03.setVisibility(View.INVISIBLE);
                        }

                    }
                    // status and categoryId also come from the copy; status is replaced again when
                    // tv_up or tv_inWarehouse is pressed.
                    status = productEditMsgVos.get(0).getProduct().getStatus();
                    categoryId = productEditMsgVos.get(0).getCategory_id();

                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * Asks whether the shop is bound. On err_code "0", the is_bind value inside err_msg decides
     * whether the after-price row is visible. Other responses leave isBind at 0 and the row as
     * laid out.
     */
    private void getBindMessage() {
        Logs.e(TAG,"商品重量单位2");
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_BIND(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "店铺是否绑定服务号Json:" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            // err_msg is turned back into JSON text and parsed again to read it as
                            // an object.
                            JsonObject jsonObject1 = new JsonParser().parse(String.valueOf(errMsg)).getAsJsonObject();
                            JsonElement isBindElemen = jsonObject1.get("is_bind");
                            isBind = isBindElemen.getAsInt();
                            if (isBind == 1) {
                                rl_afterPrice.setVisibility(View.VISIBLE);
                            } else {
                                rl_afterPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * Wires the clickable views to onClick and attaches inline handlers to the toggles and the
     * image grid.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_addImg.setOnClickListener(this);
        rl_category.setOnClickListener(this);
        rl_shuxing.setOnClickListener(this);
        tv_scanCode.setOnClickListener(this);
        rl_postage.setOnClickListener(this);
        rl_info.setOnClickListener(this);
        rl_soldTime.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_addMessage.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        tv_reAdd.setOnClickListener(this);
        tv_inWarehouse.setOnClickListener(this);
        rl_addProperty.setOnClickListener(this);
        rl_pro01.setOnClickListener(this);
        rl_pro02.setOnClickListener(this);
        rl_pro03.setOnClickListener(this);
        tv_scanCodePro.setOnClickListener(this);
        tv_saveCurrentPro.setOnClickListener(this);
        mRlCommodityProperty.setOnClickListener(this);
        mTvXiangxia.setOnClickListener(this);
        mTvXianshang.setOnClickListener(this);
        // Batch mode stores "1" and hides the per-combination entry block and its code row; save()
        // then gives every combination in propertyStrs the same price, stock and weight.
        tb_batch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isBatch = "1";
                    ll_batch.setVisibility(View.GONE);
                    rl_codePro.setVisibility(View.GONE);
                } else {
                    isBatch = "0";
                    ll_batch.setVisibility(View.VISIBLE);
                    rl_codePro.setVisibility(View.VISIBLE);
                }
            }
        });
        // These three toggles only mirror their state into the string fields that save() posts.
        tb_warranty.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    warranty = "1";
                } else {
                    warranty = "0";
                }
            }
        });

        tb_invoice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    invoice = "1";
                } else {
                    invoice = "0";
                }
            }
        });

        tb_assignStock.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    assignStock = "1";
                } else {
                    assignStock = "0";
                }
            }
        });

        // Tapping an existing image offers camera or gallery to replace it. imgVo and isItemClick
        // tell uploadFile to overwrite that item's URL, so the five-image limit checked for new
        // images does not apply here.
        gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imgVo = (ImagesVo) parent.getAdapter().getItem(position);
                isItemClick = true;
                final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                    @Override
                    public void onTakePhoto() {
                        mDialog.dismiss();
                        verifyIfRequestPermissionForCAMERA();
                    }

                    @Override
                    public void onChoosePhoto() {
                        mDialog.dismiss();
                        chosePic();
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

        tv_saoma.setOnClickListener(this);
        tv_search.setOnClickListener(this);

    }

    /**
     * Removes only the property cache. The draft keys stay until initData reads them or they
     * expire, and a successful save clears the whole cache.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        ACache.get(activity).remove("shuxingC");
    }

    /** The message the message screens saved; an empty title is the one they deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddMsg(EventAddMsg msg) {
        title = msg.getTitle();
        type = msg.getType();
        isBixuliuyan = msg.getIsBixuliuyan();
        isDuohang = msg.getIsDuohang();
        // The label is what save() and rl_addMessage read as the flag, so it is set here to match
        // the title just received.
        tv_message.setText(title.length() > 0 ? "已设置" : "暂无留言");
    }

    /**
     * One handler for every view registered with this listener in initAction, dispatched on the
     * view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_addImg:
                // At most five images: the add button refuses once five are in the grid.
                if (images != null && images.size() >= 5) {
                    ToastTools.showShort(activity, "最多上传5张图片");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The camera path doesn't ask for its permission, so a missing one of the two
                        // is asked for here.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 is shared with chosePic; onRequestPermissionsResult
                            // shows the choose dialog when the first requested permission was
                            // granted.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                        } else {
                            showChooseDialog();
                        }
                    } else {
                        showChooseDialog();
                    }
                }


                break;
            case R.id.rl_category:
                // Both name lists are reset before getCategory fills them again.
                categorys1 = new ArrayList<>();
                categorys2 = new ArrayList<>();
                getCategory();
                break;
            case R.id.rl_shuxing:
                // A cached property list keeps the earlier selections and opens directly;
                // otherwise the properties are fetched for the current category ids.
                err_msg = (ArrayList<Shuxing.ErrMsgBean>) ACache.get(activity).getAsObject
                        ("shuxingC");
                if (err_msg != null) {
                    showShuxingDialog(err_msg);
                } else {
                    getShuxing();
                }
                break;
            case R.id.rl_postage:
                // Postage comes back through request 1: check "1" brings a fixed fee, and check
                // "2" brings a template id and name.
                Intent intent_postage = new Intent(this, ProductPostageActivity.class);
                intent_postage.putExtra("store_id", Constant.store_id);
                startActivityForResult(intent_postage, 1);
                break;
            case R.id.rl_info:
                // The description editor is a web page opened for request 100. An existing
                // description is passed with TYPE "1" so it can be edited, and the result comes
                // back in the info extra.
                Intent intentJump = new Intent(activity,WebViewActivity.class);
                intentJump.putExtra("URL", RequestUrlConsts.ServiceBaseUrl+"/wap/goods_info.php");
                if (info != null){
                    intentJump.putExtra("TYPE","1");
                    intentJump.putExtra("INFO",info);
                }
                startActivityForResult(intentJump,100);
                break;
            case R.id.rl_soldTime:
                showSelectDateTimeDialog();
                break;
            case R.id.rl_group:
                showGroupDialog();
                break;
            case R.id.rl_addMessage:
                // A message that is already set opens the edit screen with its current values;
                // otherwise the add screen opens. Neither is started for a result; their outcome
                // arrives through onAddMsg.
                if (!"".equals(tv_message.getText().toString()) &&
                        !"暂无留言".equals(tv_message.getText().toString()) &&
                        tv_message.getText().toString() != null) {
                    Intent intent = new Intent(this, ProductMessageActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", type);
                    intent.putExtra("isBixuliuyan", isBixuliuyan);
                    intent.putExtra("isDuohang", isDuohang);
                    intent.putExtra("tag", "AddY");
                    intent.putExtra("where", "ProductAddActivity");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent intent_add = new Intent(this, ProductAddMessageActivity.class);
                    intent_add.putExtra("where", "ProductAddActivity");
                    startActivity(intent_add);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                break;

            case R.id.tv_up:
                // status is set before the checks, so a failed check still leaves "1" in place
                // until the next save button press.
                status = "1";

                if ("未设置".equals(tv_category.getText().toString()) || (categoryId1 == null && categoryId2 == null)) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("".equals(et_name.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品名称");
                    return;
                }
                // The plain price is required only while no spec combination exists; with
                // combinations, save() derives the price from them.
                if ((propertyStrs == null || propertyStrs.size() == 0) && "".equals(et_price.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品价格");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastTools.showShort(activity, "请添加商品图片");
                    return;
                }

                save();
                break;
            case R.id.tv_reAdd:
                if ("未设置".equals(tv_category.getText().toString()) || (categoryId1 == null && categoryId2 == null)) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("".equals(et_name.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品名称");
                    return;
                }

                if ((propertyStrs == null || propertyStrs.size() == 0) && "".equals(et_price.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品价格");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastTools.showShort(activity, "请添加商品图片");
                    return;
                }
                // Continue editing: the form is cached as a draft with lifetime 300 and also
                // passed as extras to the next screen, while this activity stays open. The draft
                // keys are the ones initData reads back.
                ACache cache = ACache.get(this);
                if (images.size() > 0) {
                    cache.put("imagesC", (ArrayList<ImagesVo>) images, 300);
                }
                cache.put("nameC", et_name.getText().toString(), 300);
                cache.put("categorysC", tv_category.getText().toString(), 300);
                // The first-level id is always cached, and the second-level id too when it is
                // non-empty. save() sends the second-level id when it is set.
                if (!"".equals(categoryId2) && categoryId2 != null) {
                    cache.put("categoryId2C", categoryId2, 300);
                    cache.put("categoryId1C", categoryId1, 300);
                } else {
                    cache.put("categoryId1C", categoryId1, 300);
                }
                cache.put("quantityC", et_quantity.getText().toString(), 300);
                cache.put("weightC", et_weight.getText().toString(), 300);
                cache.put("priceC", et_price.getText().toString(), 300);
                // The after price is cached only when its row is visible, which getBindMessage
                // allows only for a bound shop.
                if (rl_afterPrice.getVisibility() == View.VISIBLE) {
                    cache.put("afterPriceC", et_afterPrice.getText().toString(), 300);
                }
                cache.put("codeC", et_code.getText().toString(), 300);
                cache.put("postageTxtC", tv_postage.getText().toString(), 300);
                cache.put("postageC", postage, 300);
                cache.put("postageTplIdC", postage_tpl_id, 300);
                cache.put("soldTimeTxtC", tv_soldTime.getText().toString(), 300);
                cache.put("soldTimeC", soldTime, 300);
                cache.put("infoTxtC", tv_info.getText().toString(), 300);
                cache.put("infoC", info, 300);
                cache.put("groupTxtC", tv_group.getText().toString(), 300);
                if (productGroupselected != null && productGroupselected.size() > 0) {
                    cache.put("ProductGroupsC", (ArrayList<ProductGroupMsgVo>) productGroupselected, 300);
                }
                Logs.e(TAG,"缓存数据");
                // Every value the next screen needs travels as an extra. Lists go as Serializable,
                // and propertyStrs, a HashSet, is Serializable itself.
                Intent reEditIntent = new Intent(this, ProductEditContinueActivity.class);
                reEditIntent.putExtra("where", "0");
                reEditIntent.putExtra("store_id", Constant.store_id);
                reEditIntent.putExtra("assignStock", assignStock);
                reEditIntent.putExtra("name", et_name.getText().toString());
                reEditIntent.putExtra("price", et_price.getText().toString());
                reEditIntent.putExtra("images", (Serializable) images);
                reEditIntent.putExtra("categoryId1", categoryId1);
                reEditIntent.putExtra("categoryId2", categoryId2);
                reEditIntent.putExtra("status", status);
                reEditIntent.putExtra("quantity", et_quantity.getText().toString());
                reEditIntent.putExtra("weight", et_weight.getText().toString());
                reEditIntent.putExtra("code", et_code.getText().toString());
                reEditIntent.putExtra("postage", postage);
                reEditIntent.putExtra("postage_tpl_id", postage_tpl_id);
                reEditIntent.putExtra("soldTime", soldTime);
                reEditIntent.putExtra("info", info);
                reEditIntent.putExtra("isBind", isBind);
                reEditIntent.putExtra("afterPrice", et_afterPrice.getText().toString());
                reEditIntent.putExtra("productGroupselected", (Serializable) productGroupselected);
                reEditIntent.putExtra("message", tv_message.getText().toString());
                reEditIntent.putExtra("title", title);
                reEditIntent.putExtra("type", type);
                reEditIntent.putExtra("isDuohang", isDuohang);
                reEditIntent.putExtra("isBixuliuyan", isBixuliuyan);
                reEditIntent.putExtra("warranty", warranty);
                reEditIntent.putExtra("invoice", invoice);

                reEditIntent.putExtra("propertyStrs", propertyStrs);
                reEditIntent.putExtra("isBatch", isBatch);
                reEditIntent.putExtra("pricePro", et_pricePro.getText().toString());
                reEditIntent.putExtra("quantityPro", et_quantityPro.getText().toString());
                reEditIntent.putExtra("weightPro", et_weightPro.getText().toString());
                reEditIntent.putExtra("propertyDatases", (Serializable) propertyDatases);

                reEditIntent.putExtra("shuxingMsg", (Serializable) err_msg);
                // The online or offline choice is passed only for a virtual product.
                if(isXuniPro){
                    reEditIntent.putExtra("virtual_goods_used_type",""+xuniType);
                }
                startActivity(reEditIntent);

                break;
            case R.id.tv_inWarehouse:
                // Putting the product into the warehouse checks the product type, category, name
                // and images, but, unlike tv_up, not the price.
                status = "0";
                if ("未设置".equals(mTvCommodityProperty.getText().toString())) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("未设置".equals(tv_category.getText().toString()) || (categoryId1 == null && categoryId2 == null)) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("".equals(et_name.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品名称");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastTools.showShort(activity, "请添加商品图片");
                    return;
                }

                save();

                break;
            case R.id.tv_saveCurrentPro:
                // Which rows are VISIBLE decides how many dimensions apply: all three, the first
                // two with the third INVISIBLE, or else the first one only. A row still showing
                // its dimension name means no value has been picked for it yet.
                if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.VISIBLE) {
                    if (name01.equals(tv_pro01.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                    if (name02.equals(tv_pro02.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                    if (name03.equals(tv_pro03.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                } else if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.INVISIBLE) {
                    if (name01.equals(tv_pro01.getText().toString())) {
                        Logs.e(TAG, tv_pro01.getText().toString());
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                    if (name02.equals(tv_pro02.getText().toString())) {
                        Logs.e(TAG, tv_pro01.getText().toString());
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                } else {
                    if (name01.equals(tv_pro01.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                }

                // Price, stock and weight must be filled; the code and the after price may stay
                // empty.
                if ("".equals(et_pricePro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入价格");
                    return;
                }
                if ("".equals(et_quantityPro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入库存");
                    return;
                }
                if ("".equals(et_weightPro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入重量");
                    return;
                }
                // A fresh object per save, so entries already in propertyDatases are not changed
                // through a shared reference.
                proDatas = new PropertyDatas();
                if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.VISIBLE) {
                    // The key joins pid and picked value id per dimension with ":" and the
                    // dimensions with ";", in order 1, 2, 3. pid01 "5" with value "12" and pid02
                    // "7" with value "30" give "5:12;7:30". The pick dialogs build the same form
                    // when they look up saved values.
                    proDatas.setProStrs(pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02 + ";" + pid03 + ":" + proSkuId03);
                    proDatas.setPricePro(et_pricePro.getText().toString());
                    proDatas.setQuantityPro(et_quantityPro.getText().toString());
                    proDatas.setWeightPro(et_weightPro.getText().toString());
                    proDatas.setCodePro(et_codePro.getText().toString());
                    // The after price is stored only for a bound shop and left empty otherwise,
                    // matching what save() sends.
                    if (isBind == 1) {
                        proDatas.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        proDatas.setAfterSubscribePricePro("");
                    }
                    // Saving the same combination again replaces the earlier entry, so save()
                    // sends one entry per combination.
                    putPropertyDatas(proDatas);
                    Log.e(TAG, "333规格: " + propertyDatases.toString());
                    // emptyEditTxt only shows a confirmation dialog; the entry fields keep their
                    // values for the next combination.
                    emptyEditTxt();
                } else if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.INVISIBLE) {
                    proDatas.setProStrs(pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02);
                    proDatas.setPricePro(et_pricePro.getText().toString());
                    proDatas.setQuantityPro(et_quantityPro.getText().toString());
                    proDatas.setWeightPro(et_weightPro.getText().toString());
                    proDatas.setCodePro(et_codePro.getText().toString());
                    if (isBind == 1) {
                        proDatas.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        proDatas.setAfterSubscribePricePro("");
                    }
                    putPropertyDatas(proDatas);
                    Log.e(TAG, "222规格: " + propertyDatases.toString());
                    emptyEditTxt();
                } else {
                    proDatas.setProStrs(pid01 + ":" + proSkuId01);
                    proDatas.setPricePro(et_pricePro.getText().toString());
                    proDatas.setQuantityPro(et_quantityPro.getText().toString());
                    proDatas.setWeightPro(et_weightPro.getText().toString());
                    proDatas.setCodePro(et_codePro.getText().toString());
                    if (isBind == 1) {
                        proDatas.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        proDatas.setAfterSubscribePricePro("");
                    }
                    putPropertyDatas(proDatas);
                    Log.e(TAG, "111规格: " + propertyDatases.toString());
                    emptyEditTxt();
                }
                Log.e(TAG, "444规格: " + propertyDatases.toString());
                break;

            case R.id.rl_addProperty:

                // The property screen answers through request 200 with the combination keys, the
                // value lists and the dimension names.
                Intent propertyIntent = new Intent(this, ProductPropertyAddActivity.class);
                startActivityForResult(propertyIntent, 200);
                break;

            case R.id.rl_pro01:
                // Values from the property screen are appended to the lists and then de-duplicated
                // by id, keeping the first text seen for each id, so ids "3", "4", "3" become "3",
                // "4". The pid list is not part of this step.
                if (properties01 != null && properties01.size() > 0) {
                    for (int i = 0; i < properties01.size(); i++) {
                        proTxtList01.add(properties01.get(i).getTxt());
                        proIdList01.add(properties01.get(i).getSku_id());
                    }
                    Set<String> s = new HashSet<>();
                    List<String> newProTxtList01 = new ArrayList<>();
                    List<String> newProIdList01 = new ArrayList<>();
                    for (int i = 0; i < proIdList01.size(); i++) {
                        if (s.add(proIdList01.get(i))) {
                            newProTxtList01.add(proTxtList01.get(i));
                            newProIdList01.add(proIdList01.get(i));
                        }
                    }
                    proTxtList01 = newProTxtList01;
                    proIdList01 = newProIdList01;
                }

                // The dialog is built anew on every tap from the current text list.
                final AlertDialogForList mDialog01 = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                mDialog01.setList(activity, proTxtList01);
                mDialog01.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog01.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        mDialog01.dismiss();
                        // Picking a value clears the entry fields and reloads them from the saved
                        // entry whose key equals the one built here. For the first dimension that
                        // key is pid01, a colon and the value id, so it matches entries saved with
                        // one dimension only.
                        tv_pro01.setText(proTxtList01.get(position));
                        proSkuId01 = proIdList01.get(position);
                        et_pricePro.setText("");
                        et_quantityPro.setText("");
                        et_weightPro.setText("");
                        et_codePro.setText("");
                        if (isBind == 1) {
                            et_afterPrice.setText("");
                        }
                        for (int i = 0; i < propertyDatases.size(); i++) {
                            if ((pid01 + ":" + proSkuId01).equals(propertyDatases.get(i).getProStrs())) {
                                et_pricePro.setText(propertyDatases.get(i).getPricePro());
                                et_quantityPro.setText(propertyDatases.get(i).getQuantityPro());
                                et_weightPro.setText(propertyDatases.get(i).getWeightPro());
                                et_codePro.setText(propertyDatases.get(i).getCodePro());
                            }
                        }
                    }
                });
                mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog01.show();
                break;

            case R.id.rl_pro02:
                if (properties02 != null && properties02.size() > 0) {
                    for (int i = 0; i < properties02.size(); i++) {
                        proTxtList02.add(properties02.get(i).getTxt());
                        proIdList02.add(properties02.get(i).getSku_id());
                    }
                    Set<String> s = new HashSet<>();
                    List<String> newProTxtList02 = new ArrayList<>();
                    List<String> newProIdList02 = new ArrayList<>();
                    for (int i = 0; i < proIdList02.size(); i++) {
                        if (s.add(proIdList02.get(i))) {
                            newProTxtList02.add(proTxtList02.get(i));
                            newProIdList02.add(proIdList02.get(i));
                        }
                    }
                    proTxtList02 = newProTxtList02;
                    proIdList02 = newProIdList02;
                }
                final AlertDialogForList mDialog02 = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                mDialog02.setList(activity, proTxtList02);
                mDialog02.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog02.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        mDialog02.dismiss();
                        // Works as for the first dimension, but the lookup key covers dimensions
                        // one and two, so it finds entries saved with exactly two dimensions.
                        tv_pro02.setText(proTxtList02.get(position));
                        proSkuId02 = proIdList02.get(position);
                        et_pricePro.setText("");
                        et_quantityPro.setText("");
                        et_weightPro.setText("");
                        et_codePro.setText("");
                        if (isBind == 1) {
                            et_afterPrice.setText("");
                        }
                        for (int i = 0; i < propertyDatases.size(); i++) {
                            if ((pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02).equals(propertyDatases.get(i).getProStrs())) {
                                et_pricePro.setText(propertyDatases.get(i).getPricePro());
                                et_quantityPro.setText(propertyDatases.get(i).getQuantityPro());
                                et_weightPro.setText(propertyDatases.get(i).getWeightPro());
                                et_codePro.setText(propertyDatases.get(i).getCodePro());
                            }
                        }
                    }
                });
                mDialog02.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog02.show();
                break;

            case R.id.rl_pro03:
                if (properties03 != null && properties03.size() > 0) {
                    for (int i = 0; i < properties03.size(); i++) {
                        proTxtList03.add(properties03.get(i).getTxt());
                        proIdList03.add(properties03.get(i).getSku_id());
                    }
                    Set<String> s = new HashSet<>();
                    List<String> newProTxtList03 = new ArrayList<>();
                    List<String> newProIdList03 = new ArrayList<>();
                    for (int i = 0; i < proIdList03.size(); i++) {
                        if (s.add(proIdList03.get(i))) {
                            newProTxtList03.add(proTxtList03.get(i));
                            newProIdList03.add(proIdList03.get(i));
                        }
                    }
                    proTxtList03 = newProTxtList03;
                    proIdList03 = newProIdList03;
                }
                final AlertDialogForList mDialog03 = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                mDialog03.setList(activity, proTxtList03);
                mDialog03.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog03.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        mDialog03.dismiss();
                        // Here the lookup key covers all three dimensions.
                        tv_pro03.setText(proTxtList03.get(position));
                        proSkuId03 = proIdList03.get(position);
                        et_pricePro.setText("");
                        et_quantityPro.setText("");
                        et_weightPro.setText("");
                        et_codePro.setText("");
                        if (isBind == 1) {
                            et_afterPrice.setText("");
                        }
                        for (int i = 0; i < propertyDatases.size(); i++) {
                            if ((pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02 + ";" + pid03 + ":" + proSkuId03).equals(propertyDatases.get(i).getProStrs())) {
                                et_pricePro.setText(propertyDatases.get(i).getPricePro());
                                et_quantityPro.setText(propertyDatases.get(i).getQuantityPro());
                                et_weightPro.setText(propertyDatases.get(i).getWeightPro());
                                et_codePro.setText(propertyDatases.get(i).getCodePro());
                            }
                        }
                    }
                });
                mDialog03.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog03.show();
                break;
            case R.id.tv_scanCodePro:
                // Three scans share CaptureActivity and differ only by request code: 400 fills the
                // spec code, 500 searches products, and REQUEST_CODE_SCAN fills the product code.
                // Each reads the codedContent extra.
                startActivityForResult(new Intent(ProductAddActivity.this, CaptureActivity.class), 400);
                break;
            case R.id.tv_saoma:
                startActivityForResult(new Intent(ProductAddActivity.this, CaptureActivity.class), 500);
                break;
            case R.id.tv_search:
                // A typed name or code is searched with mode 1; content keeps the text for later
                // pages and refreshes.
                if (!"".equals(et_product_info.getText().toString()) && et_product_info.getText().toString() != null) {
                    content = et_product_info.getText().toString();
                    index = 1;
                    getScanSearch(index, et_product_info.getText().toString());
                } else {
                    ToastTools.showShort(activity, "请输入商品名称或商品编码");
                }
                break;
            case R.id.tv_scanCode:
                startActivityForResult(new Intent(ProductAddActivity.this, CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
            case R.id.rl_commodity_property://商品属性
                comPro();
                break;
            case R.id.tv_xiangxia:
                changeBt(false);
                break;
            case R.id.tv_xianshang:
                changeBt(true);
                break;
        }

    }

    /**
     * Offers the two product types in a picker and applies the choice through setVis. The choice
     * is matched by label text: the first case must equal the first label, and the second reaches
     * setVis(1) only when the msg_xunisp resource text equals the second case label.
     */
    private void comPro() {
        List<String> datas= new ArrayList<>();
        datas.add("普通商品");
        datas.add(getString(R.string.msg_xunisp));

            OptionsPickerView build = new OptionsPickerBuilder(ProductAddActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    switch (datas.get(options1)) {
                        case "普通商品":
                            setVis(0);
                            break;
                        case "虚拟商品":
                            setVis(1);
                            break;
                    }
                }
            }).build();
            build.setPicker(datas);
            build.show();

        }

    /**
     * Switches a virtual product between online use (xuniType 0) and offline use (1) and swaps the
     * highlighted and greyed styles of the two buttons.
     */
    private void changeBt(boolean online) {
        if (online) {
            xuniType = 0;
            mTvXianshang.setBackgroundResource(R.drawable.search_bg);
            mTvXianshang.setTextColor(getColor(R.color.main_color));
            mTvXiangxia.setBackgroundResource(R.drawable.search_bg_g);
            mTvXiangxia.setTextColor(getColor(R.color.line_color));
        }else {
            xuniType = 1;
            mTvXianshang.setBackgroundResource(R.drawable.search_bg_g);
            mTvXianshang.setTextColor(getColor(R.color.line_color));
            mTvXiangxia.setBackgroundResource(R.drawable.search_bg);
            mTvXiangxia.setTextColor(getColor(R.color.main_color));

        }
    }

    //虚拟商品标记
    private boolean isXuniPro = false;
    private int xuniType = 0;//0 线上  1线下
    /**
     * Shows the rows of a normal product, or hides them for a virtual one and disables the
     * assign-stock toggle. Values typed into hidden fields are not cleared, so save() still reads
     * them.
     */
    private void setVis(int i) {
        switch (i){
            //普通商品
            case 0:
                isXuniPro = false;
                mTvCommodityProperty.setText("普通商品");
                mLlOnline.setVisibility(View.GONE);
                tb_assignStock.setEnabled(true);
                mWeight.setVisibility(View.VISIBLE);
                mCode.setVisibility(View.VISIBLE);
                rl_addProperty.setVisibility(View.VISIBLE);
                rl_postage.setVisibility(View.VISIBLE);
                rl_soldTime.setVisibility(View.VISIBLE);
                rl_addMessage.setVisibility(View.VISIBLE);
                mWarranty.setVisibility(View.VISIBLE);
                mInvoice.setVisibility(View.VISIBLE);
                break;

            //虚拟商品
            case 1:
                isXuniPro = true;
                mTvCommodityProperty.setText(getString(R.string.msg_xunisp));
                mLlOnline.setVisibility(View.VISIBLE);
                tb_assignStock.setEnabled(false);
                mWeight.setVisibility(View.GONE);
                mCode.setVisibility(View.GONE);
                rl_addProperty.setVisibility(View.GONE);
                rl_postage.setVisibility(View.GONE);
                rl_soldTime.setVisibility(View.GONE);
                rl_addMessage.setVisibility(View.GONE);
                mWarranty.setVisibility(View.GONE);
                mInvoice.setVisibility(View.GONE);
                break;
        }
    }

    // 扫码搜索商品对话框
    private void ProductDialog(ProductMsg productMsg) {
        // Kept in productDialog so getScanSearch can tell whether a later page can be appended to
        // a dialog that is still open.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        productDialog = dialog;
        LinearLayout root = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.product_bottom_dialog, null);

        TextView tv_productNum = (TextView) root.findViewById(R.id.product_num);
        LinearLayout ll_noProduct = (LinearLayout) root.findViewById(R.id.no_search_product);
        final XRecyclerView finalProductlist = (XRecyclerView) root.findViewById(R.id.product_list);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度
        // The dialog spans the screen width and 70 percent of its height; a 2000-pixel screen
        // gives 1400 pixels.
        lp.height = (int) (d.getHeight() * 0.7); // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();

        tv_productNum.setText(productMsg.getCount() + "条");

        // A new list per dialog. The adapter keeps this object, and getScanSearch appends later
        // pages to it.
        searchProductList = new ArrayList<>();
        searchProductList.clear();
        searchProductList.addAll(productMsg.getProduct_list());
        Logs.e(TAG, "搜索商品" + searchProductList + "搜索商品个数" + searchProductList.size());
        if (searchProductList.size() > 0) {
            finalProductlist.setVisibility(View.VISIBLE);
            ll_noProduct.setVisibility(View.GONE);
            productSearchAdapter = new ProductSearchAdapter(this, searchProductList);
            finalProductlist.setAdapter(productSearchAdapter);
            finalProductlist.setLayoutManager(linearLayout);
            finalProductlist.setHasFixedSize(true);
            finalProductlist.setRefreshProgressStyle(22);
            finalProductlist.setLaodingMoreProgressStyle(7);
            finalProductlist.setArrowImageView(R.drawable.iconfont_downgrey);

            // Both handlers wait one second before acting. Refresh sets page to 1 and repeats the
            // search; load more asks for the next page only while isHasPage is true. Both index
            // branches make the same call.
            finalProductlist.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            page = 1;
                            if (index == 1) {
                                getScanSearch(index, content);
                            } else if (index == 2) {
                                getScanSearch(index, content);
                            }
                            finalProductlist.refreshComplete();
                        }
                    }, 1000);
                }

                @Override
                public void onLoadMore() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            finalProductlist.loadMoreComplete();
                            if (isHasPage) {
                                page = page + 1;
                                if (index == 1) {
                                    getScanSearch(index, content);
                                } else if (index == 2) {
                                    getScanSearch(index, content);
                                }
                                finalProductlist.refreshComplete();
                            }else {
                                productSearchAdapter.notifyDataSetChanged();
                                finalProductlist.loadMoreComplete();
                            }
                        }
                    }, 1000);
                }
            });
        } else {
            finalProductlist.setVisibility(View.GONE);
            ll_noProduct.setVisibility(View.VISIBLE);
        }


    }

    // 扫码搜索商品
    private void getScanSearch(int type, String content) {
        // A successful search opens a bottom dialog. Later pages are appended to the open dialog.
        RequestParams params = APPRestClient.getRequestParams();
        // name, type and page go in the form body; the log line only shows the same values written
        // as a query string.
        params.addBodyParameter("name", content);
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("page", String.valueOf(page));
        Log.e("扫码搜索接口列表", RequestUrlConsts.SCAN_SEARCH_PRODUCT() + "&name=" + content + "&type=" + type + "&page=" + page);
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.SCAN_SEARCH_PRODUCT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品属性Json:" + responseInfo.result);
                Gson gson = new Gson();
                SearchProductVo productVo = gson.fromJson(responseInfo.result, SearchProductVo.class);
                // err_code 0 shows or extends the results, 1000 shows err_msg as a toast, and any
                // other code only closes the progress dialog.
                if (productVo.getErr_code() == 0) {
                    productMsg = productVo.getErr_msg();
                    isHasPage = productMsg.getNext_page();
                    // Pages after the first are appended to the open dialog. The first page, or a
                    // page that arrives after the dialog closed, opens a new dialog.
                    if (page > 1 && productDialog != null && productDialog.isShowing() && productSearchAdapter != null) {
                        searchProductList.addAll(productMsg.getProduct_list());
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        ProductDialog(productMsg);
                    }
                } else if (productVo.getErr_code() == 1000) {
                    ToastTools.showShort(activity, productVo.getErr_msg().toString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });
    }

    /**
     * Fetches the properties of the chosen category. catid joins both ids with "-", so ids "3" and
     * "15" give "3-15", and an empty second id gives "3-".
     */
    private void getShuxing() {

        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("catid", categoryId1 + "-" + categoryId2);

        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_PROPERTY(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品属性Json:" + responseInfo.result);
                Gson gson = new Gson();
                Shuxing shuxing = gson.fromJson(responseInfo.result, Shuxing.class);
                // On err_code 0 the list is stored in err_msg and the dialog opens; other codes
                // only close the progress dialog.
                if (shuxing.getErr_code() == 0) {
                    err_msg = shuxing.getErr_msg();
                    showShuxingDialog(err_msg);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });

    }

    /**
     * Opens the property dialog over the given list at the remembered positions. On Ok the
     * selection already sits in the list's beans, so the loop only logs the selected pid-vid
     * pairs. The list is then cached under "shuxingC", so the next tap reopens it without a
     * request.
     */
    private void showShuxingDialog(final List<Shuxing.ErrMsgBean> err_msg) {
        final ProductShuxingDialog dialog = new ProductShuxingDialog(activity, R.style.MyDialog, err_msg, pP, itemP);
        dialog.setOnResultListener(new ProductShuxingDialog.OnResultListener() {
            @Override
            public void Ok(int peroPosition, int optionPosition, List<Shuxing.ErrMsgBean.PropertyValueBean> option) {
                pP = peroPosition;
                itemP = optionPosition;
                for (int i = 0; i < err_msg.size(); i++) {
                    for (int j = 0; j < err_msg.get(i).getProperty_value().size(); j++) {
                        if ("selected".equals(err_msg.get(i).getProperty_value().get(j).getSelected())) {
                            Log.e("*****", err_msg.get(i).getProperty_value().get(j).getPid() + "-" + err_msg.get(i).getProperty_value().get(j).getVid());
                        }
                    }
                }
                tv_shuxing.setText("已设置");
                dialog.dismiss();
                ACache cache = ACache.get(activity);
                if (err_msg.size() > 0) {
                    // This put has no lifetime argument; onDestroy removes the entry, and a
                    // successful save clears it with the rest of the cache.
                    cache.put("shuxingC", (ArrayList<Shuxing.ErrMsgBean>) err_msg);
                }

            }

            @Override
            public void Cancel(int peroPosition, List<Shuxing.ErrMsgBean.PropertyValueBean> options) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 添加属性后进入对话框
    private void emptyEditTxt() {
        final MyDialog myDialog = new MyDialog(activity, R.style.MyDialog);
        myDialog.setTextTitle("温馨提示");
        myDialog.setTextContent("当前商品规格保存成功");
        myDialog.setOnlyOk(true);
        myDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                myDialog.dismiss();
            }

            @Override
            public void Cancel() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Loads the shop's groups and appends them to productGroups, the list behind the open group
     * dialog's adapter; an empty answer shows a toast.
     */
    private void getGroup() {

        RequestParams params = APPRestClient.getRequestParams();

        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_ADD_GROUP(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品分组Json:" + responseInfo.result);
                ResultManager manager = new ResultManager();
                productGroupMsgVos = manager.resolveEntity(ProductGroupMsgVo.class, responseInfo.result, "商品分组");
                if (productGroupMsgVos != null && productGroupMsgVos.size() > 0) {
                    productGroups.addAll(productGroupMsgVos);
                    productGroupAdapter.notifyDataSetChanged();
                } else {
                    ToastTools.showShort(ProductAddActivity.this.activity, "暂无分组");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });

    }

    /**
     * Opens the group picker. The selection and the group list start empty each time, getGroup
     * fills the list, and the adapter reports each choice through setStatueFun.
     */
    private void showGroupDialog() {


        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_group, null);
        dialog.setView(view);


        dialog.show();

        // The window is widened to the full screen width and its content is replaced by the group
        // layout after show; the views below are looked up in that layout.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point size = new Point();

        display.getSize(size);
        int screenWidth = size.x;
        lp.width = screenWidth; //设置宽度为屏幕宽度  高度自适应
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(R.layout.alert_dialog_group);


        final XRecyclerView group_recyclerview = (XRecyclerView) dialog.findViewById(R.id.group_recyclerview);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);


        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        group_recyclerview.setLayoutManager(linearLayout);
        group_recyclerview.setRefreshProgressStyle(22);
        group_recyclerview.setLaodingMoreProgressStyle(7);
        group_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        productGroupselected = new ArrayList<>();
        productGroups = new ArrayList<>();
        productGroupAdapter = new ProductGroupAdapter(this, productGroups, this);
        group_recyclerview.setAdapter(productGroupAdapter);
        getGroup();

        // Pull-to-refresh and load-more only end their indicators after one second; they do not
        // reload the groups.
        group_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        group_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        group_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Save closes the dialog, posts the selection with saveProductGroup, and labels the row by
        // whether any group was chosen.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveProductGroup();
                if (productGroupselected.size() > 0) {
                    tv_group.setText("已设置");
                } else {
                    tv_group.setText("未分组");
                }
            }
        });

    }

    /**
     * Posts the chosen group ids joined with commas, with the trailing comma cut, so ids 4 and 9
     * give "4,9"; product_id goes empty. With no selection the request is sent without these data
     * fields.
     */
    private void saveProductGroup() {
        RequestParams params = APPRestClient.getRequestParams();
        if (productGroupselected != null && productGroupselected.size() > 0) {
            String ids = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                ids = ids + productGroupselected.get(i).getGroup_id() + ",";
            }
            params.addBodyParameter("data[0]['product_id]", "");
            params.addBodyParameter("data[0]['group_id]", ids.substring(0, ids.length() - 1));

        }

        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_EDIT_GROUP(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存商品分组Json:" + responseInfo.result);

                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            // On success the server's err_msg text is shown as a toast.
                            ToastTools.showShort(ProductAddActivity.this.activity, errMsg.getAsString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });
    }

    /**
     * Shows two linked pickers for the category. It expects a non-empty category list, which
     * getCategory checks before calling it, and both pickers start on their first entry.
     */
    private void showCategoryDialog() {

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_category, null);
        dialog.setView(view);

        dialog.show();

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        lp.width = screenWidth; //设置宽度   高度自适应
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(R.layout.alert_dialog_category);


        final PickerScrollView pickerView1 = (PickerScrollView) dialog.findViewById(R.id.pickerView1);
        final PickerScrollView2 pickerView2 = (PickerScrollView2) dialog.findViewById(R.id.pickerView2);

        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        pickerView1.setData(productCategoryMsgVos);
        pickerView2.setData(productCategoryMsgVos.get(0).getCat_list());
        Logs.e(TAG, "二级分类值" + productCategoryMsgVos.get(0).getCat_list());
        pickerView1.setSelected(0);
        pickerView2.setSelected(0);
        // Choosing a first-level category takes its first child as the second level, or empty
        // strings when it has none, and reloads the second picker with that category's children.
        pickerView1.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(ProductCategoryMsgVo productCategoryMsgVo) {

                categoryName1 = productCategoryMsgVo.getCat_name();
                categoryId1 = productCategoryMsgVo.getCat_id();

                if (productCategoryMsgVo.getCat_list() == null || productCategoryMsgVo.getCat_list().size() == 0) {
                    categoryName2 = "";
                    categoryId2 = "";
                } else {
                    // Each pass assigns child 0, so the result equals the first child whatever the
                    // list size.
                    for (int i = 0; i < productCategoryMsgVo.getCat_list().size(); i++) {
                        if (productCategoryMsgVo.getCat_list().size() != 0) {
                            categoryName2 = productCategoryMsgVo.getCat_list().get(0).getCat_name();
                            categoryId2 = productCategoryMsgVo.getCat_list().get(0).getCat_id();
                        }
                    }
                }

                // Only a null child list hides the second picker; an empty one keeps it visible
                // with no items.
                if (productCategoryMsgVo.getCat_list() != null) {
                    pickerView2.setVisibility(View.VISIBLE);
                    pickerView2.setData(productCategoryMsgVo.getCat_list());
                    pickerView2.setSelected(0);
                } else {
                    pickerView2.setVisibility(View.INVISIBLE);
                }


            }
        });
        pickerView2.setOnSelectListener(new PickerScrollView2.onSelectListener() {
            @Override
            public void onSelect(Cat_list cat_list) {
                categoryName2 = cat_list.getCat_name();
                categoryId2 = cat_list.getCat_id();
            }
        });
        // Save writes "first-second" as the label, for example "Food-Fruit", or "Food-" when there
        // is no child, and shows the property row. The ids were already set while scrolling.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_category.setText(categoryName1 + "-" + categoryName2);
                rl_shuxing.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Requests the category tree and, when it holds at least one entry, takes the first
     * first-level entry and its first child as defaults before opening the picker dialog.
     */
    private void getCategory() {

        RequestParams params = APPRestClient.getRequestParams();

        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_CATEGORY(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品分类Json:" + responseInfo.result);
                ResultManager manager = new ResultManager();
                productCategoryMsgVos = manager.resolveEntity(ProductCategoryMsgVo.class, responseInfo.result, "商品分类");
                if (productCategoryMsgVos != null && productCategoryMsgVos.size() > 0 && productCategoryMsgVos.get(0) != null) {
                    categoryName1 = productCategoryMsgVos.get(0).getCat_name();
                    categoryId1 = productCategoryMsgVos.get(0).getCat_id();

                    if (productCategoryMsgVos == null || productCategoryMsgVos.get(0) == null || productCategoryMsgVos.get
                            (0).getCat_list() == null || productCategoryMsgVos.get(0).getCat_list().size() <= 0) {
                        categoryName2 = "";
                        categoryId2 = "";
                    } else {
                        categoryName2 = productCategoryMsgVos.get(0).getCat_list().get(0).getCat_name();
                        categoryId2 = productCategoryMsgVos.get(0).getCat_list().get(0).getCat_id();
                    }

                    // categorys1 collects first-level names and categorys2 child names; an entry
                    // without children adds only its own name.
                    for (int i = 0; i < productCategoryMsgVos.size(); i++) {
                        if (productCategoryMsgVos.get(i).getCat_list() != null && productCategoryMsgVos.get(i).getCat_list().size() > 0) {
                            for (int j = i; j < productCategoryMsgVos.get(i).getCat_list().size(); j++) {
                                categorys1.add(productCategoryMsgVos.get(i).getCat_name()); //一级分类
                                categorys2.add(productCategoryMsgVos.get(i).getCat_list().get(j).getCat_name()); //一级分类中的二级分类
                            }
                        } else {//如果一级分类下没有二级分类
                            categorys1.add(productCategoryMsgVos.get(i).getCat_name()); //一级分类
                        }

                    }
                    showCategoryDialog();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });

    }

    /**
     * Builds one form post from the current fields and sends it to the product-save endpoint.
     * Optional values are added only when non-empty. Spec combinations switch the request to sku
     * mode, where price, quantity and weight are added again from the combinations.
     */
    private void save() {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("price", et_price.getText().toString());
        // Images go as images[0], images[1] and so on, in grid order.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                params.addBodyParameter("images[" + i + "]", images.get(i).getImage());
            }
        }
        // The second-level id is preferred; an empty or null one falls back to the first level.
        if (!"".equals(categoryId2) && categoryId2 != null) {
            params.addBodyParameter("category_id", categoryId2);
        } else {
            params.addBodyParameter("category_id", categoryId1);
        }
        params.addBodyParameter("status", status);
        params.addBodyParameter("assign_stock", assignStock);
        // Both tests are true for the same inputs, so quantity, weight and code are posted only
        // when their field is non-empty.
        if (!"".equals(et_quantity.getText().toString()) || et_quantity.getText().toString().length() > 0) {
            params.addBodyParameter("quantity", et_quantity.getText().toString());
        }
        if (!"".equals(et_weight.getText().toString()) || et_weight.getText().toString().length() > 0) {
            params.addBodyParameter("weight", et_weight.getText().toString());
        }
        if (!"".equals(et_code.getText().toString()) || et_code.getText().toString().length() > 0) {
            params.addBodyParameter("code", et_code.getText().toString());
        }
        // postage and postage_tpl_id are checked independently, so both are sent when both hold a
        // value.
        if (postage != null && !"".equals(postage)) {
            params.addBodyParameter("postage", postage);
        }
        if (postage_tpl_id != null && !"".equals(postage_tpl_id)) {
            params.addBodyParameter("postage_tpl_id", postage_tpl_id);
        }
        // soldTime is in seconds, as set by showSelectDateTimeDialog or by the copied product.
        if (soldTime != null && !"".equals(soldTime)) {
            params.addBodyParameter("sold_time", soldTime);
        }

        if (info != null && !"".equals(info)) {
            params.addBodyParameter("info", info);
        }
        // For a bound shop with a value entered, the field's text goes as after_subscribe_discount
        // and after_subscribe_price goes empty.
        if (isBind == 1 && !"".equals(et_afterPrice.getText().toString())) {
            params.addBodyParameter("after_subscribe_price", "");
            params.addBodyParameter("after_subscribe_discount", et_afterPrice.getText().toString());
        }
        // Group ids are joined with commas and the trailing comma dropped, so ids 4 and 9 give
        // "4,9".
        if (productGroupselected != null && productGroupselected.size() > 0) {
            String ids = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                ids = ids + productGroupselected.get(i).getGroup_id() + ",";
            }
            params.addBodyParameter("group_ids", ids.substring(0, ids.length() - 1));
        }
        if (err_msg != null && err_msg.size() > 0) {
            //sys_fields[0]sys_property_id = pid & sys_fields[0]sys_property_value_id = vid
            int k = 0;
            // k counts only selected values across all properties, so two selected values become
            // sys_fields[0] and sys_fields[1] whatever their positions in the lists.
            for (int i = 0; i < err_msg.size(); i++) {
                for (int j = 0; j < err_msg.get(i).getProperty_value().size(); j++) {
                    if ("selected".equals(err_msg.get(i).getProperty_value().get(j).getSelected())) {
                        params.addBodyParameter("sys_fields[" + k + "]sys_property_id", err_msg.get(i).getProperty_value().get(j).getPid());
                        params.addBodyParameter("sys_fields[" + k + "]sys_property_value_id", err_msg.get(i).getProperty_value().get(j).getVid());
                        k++;
                    }
                }
            }
        }
        // The buyer message field is posted when the message label is neither empty nor the
        // no-message text; its name, type, multi-row and required values come from the intent or
        // from onAddMsg.
        if (!"".equals(tv_message.getText().toString()) && !"暂无留言".equals(tv_message.getText().toString())) {
            params.addBodyParameter("$fields[0]['name']", title);
            params.addBodyParameter("$fields[0]['type']", type);
            params.addBodyParameter("$fields[0]['multi_rows']", isDuohang);
            params.addBodyParameter("$fields[0]['required']", isBixuliuyan);
        }

        //服务
        params.addBodyParameter("warranty", warranty);

        //发票
        params.addBodyParameter("invoice", invoice);

        // With spec combinations the product is posted in sku mode.
        if (propertyStrs != null && propertyStrs.size() > 0) {
            Iterator<String> iterator = propertyStrs.iterator();

            //SKU信息，按 skus[0][props_str]的方式上传，props_str为属性内容，用;分隔

            params.addBodyParameter("is_edit_sku", "1");
            // Batch mode walks propertyStrs with one iterator, so each combination key is used
            // once; HashSet order is unspecified, so the sku indexes follow no fixed order. Every
            // sku gets the same entry values and the product code field.
            if ("1".equals(isBatch)) {
                Logs.e(TAG, "批量");
                for (int i = 0; i < propertyStrs.size(); i++) {

                    if (iterator.hasNext()) {
                        String proStrs = iterator.next();
                        params.addBodyParameter("skus[" + i + "][props_str]", proStrs);
                    }
                    params.addBodyParameter("skus[" + i + "][price]", et_pricePro.getText().toString());
                    params.addBodyParameter("skus[" + i + "][quantity]", et_quantityPro.getText().toString());
                    params.addBodyParameter("skus[" + i + "][weight]", et_weightPro.getText().toString());
                    params.addBodyParameter("skus[" + i + "][code]", et_code.getText().toString());
                    if (isBind == 1) {
                        params.addBodyParameter("skus[" + i + "][after_subscribe_price]", et_afterPrice.getText().toString());
                    } else {
                        params.addBodyParameter("skus[" + i + "][after_subscribe_price]", "");
                    }

                }
                // The shared spec values are then added as the product's own price, quantity and
                // weight.
                params.addBodyParameter("price", et_pricePro.getText().toString());
                params.addBodyParameter("quantity", et_quantityPro.getText().toString());
                params.addBodyParameter("weight", et_weightPro.getText().toString());
            } else if ("0".equals(isBatch)) {
                // Non-batch mode sends one sku per saved entry and derives the product values: the
                // lowest price, the lowest weight and the summed stock. Prices "10" and "8.5" give
                // 8.5, and stocks "3" and "4" give 7.0, posted as "7.0" because the sum is a
                // float.
                Logs.e(TAG, "不批量size:" + propertyDatases.size());
                List<String> priceProductPro = new ArrayList<>(); //存放商品价格
                List<String> qtyProductPro = new ArrayList<>(); //存放库存
                List<String> weightProductPro = new ArrayList<>(); //存放重量
                float qty = 0;
                for (int i = 0; i < propertyDatases.size(); i++) {
                    priceProductPro.add(propertyDatases.get(i).getPricePro());
                    weightProductPro.add(propertyDatases.get(i).getWeightPro());
                    qtyProductPro.add(propertyDatases.get(i).getQuantityPro());
                    // Float.parseFloat throws on an empty or non-numeric stock; entries made by
                    // the save-current button have a non-empty stock, since that button checks it.
                    qty = qty + Float.parseFloat(propertyDatases.get(i).getQuantityPro());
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
                double minPrice = ArrayListMin(priceProductPro);
                double minWeight = ArrayListMin(weightProductPro);
                params.addBodyParameter("price", minPrice + "");
                params.addBodyParameter("weight", minWeight + "");
                params.addBodyParameter("quantity", qty + "");
            }
        }



        // A virtual product adds its type fields, including the online or offline choice made in
        // changeBt.
        if(isXuniPro){
            params.addBodyParameter("virtual_goods_type","0");
            params.addBodyParameter("virtual_goods_used_type",""+xuniType);//0 是线上 1 是线下
            params.addBodyParameter("special_product_type","90");
        }


        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_SAVE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存商品Json:" + responseInfo.result);

                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    // On err_code "0" with err_msg, the whole ACache is cleared, which drops the
                    // draft and the property cache, and the screen closes. Any other code shows
                    // err_msg.
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            ToastTools.showShort(ProductAddActivity.this.activity, "添加成功");
                            ACache.get(ProductAddActivity.this.activity).clear();
                            finish();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }

                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement errMsg = jsonObject.get("err_msg");
                            ToastTools.showShort(ProductAddActivity.this.activity, errMsg.getAsString());
                        }
                    }
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });

    }

    /**
     * Replaces the entry whose proStrs equals the new one, or appends when none does, so each
     * combination key appears once.
     */
    private void putPropertyDatas(PropertyDatas datas) {
        for (int i = 0; i < propertyDatases.size(); i++) {
            if (datas.getProStrs().equals(propertyDatases.get(i).getProStrs())) {
                propertyDatases.set(i, datas);
                return;
            }
        }
        propertyDatases.add(datas);
    }

    /**
     * 求ArrayList中的最小值
     */
    public double ArrayListMin(List<String> numbers) {
        double min = 0;
        int size = numbers.size();
        if (size < 1) return min;//如果ArrayList的长度==0,则返回min=0;
        else {
            min = Double.parseDouble(numbers.get(0));
        }             //遍历 ArrayList,求最小值
        for (int i = 0; i < size; i++) {
            double temp = Double.parseDouble(numbers.get(i));
            if (min > temp) {

                min = temp;
            }
        }
        return min;
    }

    /**
     * Picks the sale start time. The label is built from the date and the zero-padded hour and
     * minute, so hour 9 and minute 5 give "09:05". That label is then parsed back to set soldTime,
     * and seconds are not kept.
     */
    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dlg = new SelectDateAndTimeDialog(this);
        dlg.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
            @Override
            public boolean onCancel() {
                return false;
            }

            @Override
            public boolean onSure(int year, int month, int day, long time, int hour, int minute, int second) {
                SimpleDateFormat yearFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");

                final String strHour = String.format("%02d", hour);
                final String strMinute = String.format("%02d", minute);

                tv_soldTime.setText(yearFormat.format(time) + " " + strHour + ":" + strMinute);


                SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date d2 = dateformat2.parse(tv_soldTime.getText().toString());
                    // Date.getTime() gives milliseconds since the epoch. It is divided by 1000 so
                    // soldTime holds seconds, as the server's sold_time does.
                    soldTime = String.valueOf(d2.getTime() / 1000);
                } catch (ParseException e) {
                    // A failed parse leaves soldTime at its previous value while the label already
                    // shows the new time.
                    e.printStackTrace();
                }

                return false;
            }

        });

        // The dialog opens at the current local date and time.
        Calendar cal = Calendar.getInstance();
        dlg.show(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE), 1);
    }

    /**
     * Called by ProductGroupAdapter through SetStatue. It rebuilds the selection from scratch with
     * each group whose choose status is "0".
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
     * The two-argument jump of JumpWebView does nothing here.
     */
    @Override
    public void jump(String title, String url) {

    }

    /**
     * Opens the common web view with the title, the URL and the two removal flags as extras.
     */
    @Override
    public void jump(String title, String url, Boolean NEED_REMOVE_TITLE, Boolean NEED_REMOVE_TAIL) {
        Intent intent_webview = new Intent(activity, WebViewCommonActivity.class);
        intent_webview.putExtra("NEED_REMOVE_TITLE", NEED_REMOVE_TITLE);
        intent_webview.putExtra("NEED_REMOVE_TAIL", NEED_REMOVE_TAIL);
        intent_webview.putExtra("URL", url);
        intent_webview.putExtra("TITLE", title);
        startActivity(intent_webview);
    }



    /**
     * Only RESULT_OK results are handled. Cases 1, 100 and 200 read data without a null check, so
     * those screens must return an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    if (data != null) {
                        String codeScan = data.getStringExtra("codedContent");
                        Bitmap bitmapScan = data.getParcelableExtra("codedBitmap");
                        et_code.setText(codeScan);
                    }
                    break;
                // check "1" means a fixed fee and "2" a template; any other value changes nothing.
                case 1:
                    check = data.getStringExtra("check");
                    if ("1".equals(check)) {
                        postage = data.getStringExtra("postage");
                        tv_postage.setText("统一运费" + postage + "元");
                    } else if ("2".equals(check)) {
                        postage_tpl_id = data.getStringExtra("postage_tpl_id");
                        postageTemplateName = data.getStringExtra("postageTemplateName");
                        tv_postage.setText(postageTemplateName);
                    }
                    break;
                case 100:
                    info = data.getStringExtra("info");
                    tv_info.setText("已添加");
                    break;
                // New combination keys, value lists, pids and names replace the old ones, while
                // propertyDatases keeps its entries. Each dimension row is shown with its name
                // when one came back and set INVISIBLE otherwise, and an empty key set hides the
                // whole spec block.
                case 200:
                    propertyStrs = (HashSet<String>) data.getSerializableExtra("propertyStrs");
                    properties01 = (List<Property>) data.getSerializableExtra("properties01");
                    properties02 = (List<Property>) data.getSerializableExtra("properties02");
                    properties03 = (List<Property>) data.getSerializableExtra("properties03");

                    pid01 = data.getStringExtra("pid01");
                    pid02 = data.getStringExtra("pid02");
                    pid03 = data.getStringExtra("pid03");

                    name01 = data.getStringExtra("name01");
                    name02 = data.getStringExtra("name02");
                    name03 = data.getStringExtra("name03");

                    if (propertyStrs != null && propertyStrs.size() > 0) {
                        Log.e(TAG, "200规格: " + propertyStrs.toString());
                        ll_property.setVisibility(View.VISIBLE);
                        if (name01 != null && name01.length() > 0) {
                            rl_pro01.setVisibility(View.VISIBLE);
                            tv_pro01.setText(name01);
                        } else {
                            rl_pro01.setVisibility(View.INVISIBLE);
                        }
                        if (name02 != null && name02.length() > 0) {
                            rl_pro02.setVisibility(View.VISIBLE);
                            tv_pro02.setText(name02);
                        } else {
                            rl_pro02.setVisibility(View.INVISIBLE);
                        }
                        if (name03 != null && name03.length() > 0) {
                            rl_pro03.setVisibility(View.VISIBLE);
                            tv_pro03.setText(name03);
                        } else {
                            rl_pro03.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        ll_property.setVisibility(View.GONE);
                    }
                    break;
                case 300:
                    String code = data.getStringExtra("Code");
                    if (code != null && !"".equals(code)) {
                        et_code.setText(code);
                    } else {
                        ToastTools.showShort(activity, "无扫描结果，请自己输入");
                    }
                    break;
                case 400:
                    if (data != null) {
                        String codeScanPro = data.getStringExtra("codedContent");
                        Bitmap bitmapScanPro = data.getParcelableExtra("codedBitmap");
                        et_codePro.setText(codeScanPro);
                    }
                    break;
                case 500:
                    if (data != null) {
                        content = data.getStringExtra("codedContent");
                        Logs.e(TAG, "扫码code" + "500" + content);
                        Bitmap bitmap = data.getParcelableExtra("codedBitmap");
                        index = 2;
                        getScanSearch(index, content);
                    }
                    break;
                // startCamera stored either a Uri (on Android Q and later) or a File for the
                // photo, and the matching one is cropped.
                case REQ_CAMERA:
                    if (isAndroidQ) {
                        if (mCameraUri != null) {
                            crop(mCameraUri);
                        }
                    } else {
                        crop(Uri.fromFile(imgFile));
                    }
                    break;
                case REQ_CHOOSE:
                    // A pick whose file can't be found has been told already: nothing to crop.
                    Uri picked = afterChosePic2(data);
                    if (picked != null) {
                        crop(picked);
                    }
                    break;
                // crop() writes its output to cropImgPath, and the file is uploaded only if it
                // exists.
                case PHOTO_REQUEST_CUT:
                    File file2 = new File(cropImgPath);
                    if (file2.exists()) {
                        uploadFile(file2);
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri2 = Uri.parse(PhotoUtils.getPath(this,
                                data.getData()));
                        PhotoUtils.cropImageUri(this,
                                Build.VERSION.SDK_INT >=
                                        Build.VERSION_CODES.N ? FileProvider
                                        .getUriForFile(this, "com.pigcms" +
                                                ".wsc.fileprovider", new File(newUri2.getPath())) :
                                        newUri2, cropImageUri, 1, 1,
                                OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastTools.showShort(this,
                                "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1,
                            OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST://裁切图片结果
                    if (data != null) {
                        try {
                            File file = new File(Environment
                                    .getExternalStorageDirectory().getPath() +
                                    "/small.jpg");
                            if (!file.exists()) {
                                return;
                            }
                            uploadFile(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Posts the image as the multipart field "file" with a JPEG type. On err_code "0" the err_msg
     * value, with its JSON quotes removed, is the image URL. It replaces the tapped image or
     * becomes a new one, and the grid is refreshed. Any other code shows err_msg and resets
     * isItemClick.
     */
    private void uploadFile(File file) {
        showProgressDialog();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("file", file, "image/JPEG");
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        if (jsonObject.get("err_code").getAsString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                JsonElement errMsg = jsonObject.get("err_msg");
                                // toString of a JSON string includes its surrounding quotes, which
                                // replace removes; a quote inside the value would be removed too.
                                uploadFinishUrl = errMsg.toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);
                                if (isItemClick) {
                                    imgVo.setImage(uploadFinishUrl);
                                } else {
                                    ImagesVo imagesVo = new ImagesVo();
                                    imagesVo.setImage(uploadFinishUrl);
                                    images.add(imagesVo);
                                }
                                iAdapter.notifyDataSetChanged();
                                isItemClick = false;
                                ToastTools.showShort(ProductAddActivity.this.activity, "上传图片成功");
                            }
                        } else {
                            isItemClick = false;
                            ToastTools.showShort(ProductAddActivity.this.activity, jsonObject.get("err_msg").getAsString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

        });
    }

    /**
     * Fixed files under external storage. cropImgPath receives each crop and is overwritten the
     * next time.
     */
    private Uri mCameraUri;
    private String cropImgPath = Environment.getExternalStorageDirectory().getPath() + "/crop.png";
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri cropImageUri;

    /**
     * Starts the camera straight away, with no permission check of its own.
     */
    private void verifyIfRequestPermissionForCAMERA() {
        startCamera();
    }


    /**
     * Shows the take-photo or choose-photo sheet; the add button, a tap on a grid image and a
     * granted permission all lead here.
     */
    private void showChooseDialog() {
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onTakePhoto() {
                mDialog.dismiss();
                verifyIfRequestPermissionForCAMERA();
            }

            @Override
            public void onChoosePhoto() {
                mDialog.dismiss();
                chosePic();
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Evaluated once, when the activity object is created.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * PhotoUtils.openCamera returns where the photo will be written: a Uri, kept in mCameraUri, or
     * a File, kept in imgFile. onActivityResult picks between them by isAndroidQ.
     */
    private void startCamera() {
        imageUri = null;
        Object imagePath = PhotoUtils.openCamera(this, REQ_CAMERA, CPER_CODE);
        if (imagePath instanceof Uri) {
            mCameraUri = (Uri) imagePath;
        } else if (imagePath instanceof File) {
            imgFile = (File) imagePath;
        }
    }

    private void openCarcme() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置图片保存到sd的指定路径
        imagePaths = PATH + File.separator + System.currentTimeMillis() + ".jpg";  //图片地址
        File carmeFile = new File(imagePaths);
        //不存在创建 存在删除
        if (!carmeFile.exists()) {
            carmeFile.getParentFile().mkdirs();
        } else if (carmeFile.exists()) {
            carmeFile.delete();
        }
        cameraUri = Uri.fromFile(carmeFile);  //将路径转化为uri
        captureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(captureIntent, REQ_CAMERA);
    }

    /**
     * Opens the gallery picker for REQ_CHOOSE; on Android M and later it first asks for storage
     * permission if that is missing. setAction replaces ACTION_GET_CONTENT, so the intent uses
     * ACTION_PICK. After a grant the user sees the choose dialog again.
     */
    private void chosePic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            } else {
                Intent choiceIntent = new Intent(Intent.ACTION_GET_CONTENT);
                choiceIntent.setAction(Intent.ACTION_PICK);
                choiceIntent.setType("image/*");
                startActivityForResult(choiceIntent, REQ_CHOOSE);
            }
        } else {
            Intent choiceIntent = new Intent(Intent.ACTION_GET_CONTENT);
            choiceIntent.setAction(Intent.ACTION_PICK);
            choiceIntent.setType("image/*");
            startActivityForResult(choiceIntent, REQ_CHOOSE);
        }
    }
    /**
     * Request code 2 comes from both the add button and chosePic. A grant of the first requested
     * permission reopens the choose dialog; anything else shows a denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChooseDialog();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Sends the image to the system crop action with read and write grants. It asks for a square
     * 330 by 330 JPEG written to cropImgPath rather than returned as data, and the result arrives
     * as PHOTO_REQUEST_CUT.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // For the device maker matched here, the aspect extras get the values below instead of 1
        // and 1.
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {
            //华为设备单独设置裁剪比例
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
//下面两个属性设置裁剪框宽高相等
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 330);
        intent.putExtra("outputY", 330);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImgPath)));
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Turns the picked content Uri into a file Uri. The MediaStore DATA column gives the path, or
     * the Uri's own path when the query returns no cursor. An empty path shows a toast and returns
     * null.
     */
    private Uri afterChosePic2(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(
                selectedImage, filePathColumn, null, null, null);
        String picturePath = null;
        if (cursor == null) {
            picturePath = selectedImage.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (TextUtils.isEmpty(picturePath)) {
            Toast.makeText(this, "您选择的图片不存在！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return Uri.fromFile(new File(picturePath));
    }



}
