/*
 * Loads an existing product from the server into an edit form, lets the seller change its fields,
 * images, category, attributes and per-spec SKU rows, and posts the whole form back. initData
 * starts two GET requests, and their callbacks fill the shop bind flag and the form fields. After
 * that, click handlers open dialogs or child screens whose results come back through
 * onActivityResult, onRequestPermissionsResult or an EventBus event. Form state lives in fields
 * shared by all these handlers, and save and the hand-off to ProductEditContinueActivity read them
 * directly. Images are uploaded one at a time after cropping, and the URLs the server returns are
 * kept in images.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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

import com.android.liqiang365seller.AppManager;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ImageGirdViewAdapter;
import com.android.liqiang365seller.adapter.ProductGroupAdapter;
import com.android.liqiang365seller.application.MyApplication;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.EventAddMsg;
import com.android.liqiang365seller.entity.GroupModel;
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
import com.android.liqiang365seller.entity.productmanager.ProductVo;
import com.android.liqiang365seller.entity.property.Property;
import com.android.liqiang365seller.entity.property.PropertyDatas;
import com.android.liqiang365seller.utils.ACache;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.FileUtil;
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
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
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

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductEditActivity extends BABaseActivity implements View.OnClickListener, ProductGroupAdapter.SetStatue {

    private static final String TAG = "ProductEditActivity";
    public static final int FILECHOOSER_RESULTCODE = 10;
    private EditText et_afterPrice, et_name, et_quantity, et_weight, et_code, et_price, et_pricePro, et_quantityPro, et_weightPro, et_codePro;
    TextView tv_save;
    private TextView tv_saveEdit;
    private RelativeLayout rl_category, rl_shuxing, rl_postage, rl_info, rl_soldTime, rl_group, rl_addMessage, rl_addProperty,
            rl_afterPrice, rl_pro01, rl_pro02, rl_pro03, rl_codePro;
    private TextView tv_category, tv_shuxing, tv_scanCode, tv_postage, tv_info, tv_soldTime, tv_group, tv_message,
            tv_pro01, tv_pro02, tv_pro03, tv_scanCodePro, tv_saveCurrentPro, tv_reModity;
    private GridView gv_image;
    private ImageGirdViewAdapter iAdapter;
    private List<ImagesVo> images;
    private ImagesVo imgVo;
    private ImageView iv_addImg;
    private LinearLayout ll_property;
    private List<Property> properties01, properties02, properties03;
    /**
     * pP and itemP hold the position and item position last confirmed in the ProductShuxingDialog;
     * showShuxingDialog passes them back into each new dialog it builds.
     */
    int pP = 0, itemP = 0;
    private ProductGroupAdapter productGroupAdapter;
    private AlertDialog grounpDialog;
    /**
     * Set on the first call of showGroupDialog, so the group dialog's width, list, adapter and
     * listeners are set up once and later calls only show the existing dialog again.
     */
    boolean isLoadCompleted = false;
    /**
     * Groups the product already belongs to, taken from the load response; it labels tv_group and
     * is handed to ProductGroupAdapter when the group dialog is first built.
     */
    private List<GroupModel> group_groups;
    private TextView title_second_back, title_second_title;
    private List<ProductCategoryMsgVo> productCategoryMsgVos;
    private ToggleButton tb_warranty, tb_invoice, tb_batch, tb_assignStock;
    private List<FieldsVo> fields;
    private List<SkuDataVo> sku_data;
    private String assignStock = "0";//商品是否分配库存 1是 0否
    private String warranty;//是否保修 1是 0否
    private String invoice;//是否开发票 1是 0否
    /**
     * Stays null until tb_batch is toggled; save treats only the value "1" as batch mode.
     */
    private String isBatch;//是否批量设置 1是 0否
    private ProductVo product;
    /**
     * Result of getGroup; while it is still null, the one-time setup in showGroupDialog requests
     * the groups.
     */
    private List<ProductGroupMsgVo> productGroupMsgVos;
    /**
     * Backing list of ProductGroupAdapter; getGroup appends the fetched groups to it, and
     * setStatueFun reads each entry's choose status from it.
     */
    private List<ProductGroupMsgVo> productGroups;
    XRecyclerView group_recyclerview;
    @BindView(R.id.tv_commodity_property)
    TextView tv_commodity_property;
    @BindView(R.id.ll_online)
    LinearLayout ll_online;
    //线上按钮
    @BindView(R.id.tv_xianshang)
    TextView tv_xianshang;
    //线下按钮
    @BindView(R.id.tv_xiangxia)
    TextView tv_xiangxia;
    private int xuniType;

    private String categoryName1, categoryId1, categoryName2, categoryId2, info, soldTime, postage, postage_tpl_id;
    private String status, categoryId;
    private boolean isXuniPro = false;
    /**
     * Rebuilt by setStatueFun from productGroups; save and saveProductGroup join the group ids of
     * these entries with commas. It is created in showGroupDialog, so it stays null if the group
     * dialog was never opened.
     */
    List<ProductGroupMsgVo> productGroupselected;
    /**
     * Set from is_bind in getBindMessage and stays 0 when that request fails or returns a non-zero
     * err_code; only the value 1 turns on the after-subscribe price handling in the spec pickers
     * and in save.
     */
    private int isBind;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_Weight;
    @BindView(R.id.rl_code)
    RelativeLayout rl_card;
    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;
    @BindView(R.id.rl_warranty)
    RelativeLayout rl_warranty;
    /**
     * Spec combination keys returned by ProductPropertyAddActivity under request 200; save posts
     * them only when propertyDatases has no rows.
     */
    private HashSet<String> propertyStrs;
    /**
     * Attribute list from getEditShuxing or from the "shuxingC" cache; save posts every value
     * whose selected flag is "selected" as a sys_fields pair.
     */
    private List<Shuxing.ErrMsgBean> err_msg;
    /**
     * One row per saved spec combination, keyed by a props string such as "10:3;11:7" (property
     * id, colon, value id, joined by semicolons). It is filled from the loaded sku_data and by
     * saveAttr, and cleared when request 200 returns new combinations.
     */
    private List<PropertyDatas> propertyDatases;
    /**
     * Output file of crop(); the PHOTO_REQUEST_CUT result uploads it when it exists.
     */
    private File cropImgPath = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png");
    /**
     * Camera output file for the path started from a grid item tap; autoObtainCameraPermission
     * turns it into imageUri.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Target of PhotoUtils.cropImageUri for both camera and gallery images on the grid-tap path;
     * the CODE_RESULT_REQUEST result uploads it.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri cropImageUri;
    private String isBixuliuyan, isDuohang, title, type;
    /**
     * True when picking began from tapping an existing grid image, so uploadFile overwrites
     * imgVo's URL instead of appending a new image. Every upload response that carries err_code
     * resets it to false.
     */
    private boolean isItemClick = false;
    /**
     * pid01 to pid03 are the property ids used as prefixes in props strings. name01 to name03 are
     * the property names shown in tv_pro01 to tv_pro03 before a value is picked, and
     * tv_saveCurrentPro compares the labels against them to detect an unpicked property.
     */
    private String pid01 = "", name01 = "", pid02 = "", name02 = "", pid03 = "", name03 = "";
    /**
     * Parallel lists per property slot: display text, value id and property id share an index, so
     * picking row i in a slot's dialog reads the id at index i.
     */
    private List<String> proTxtList01 = new ArrayList<String>(), proIdList01 = new ArrayList<String>(), proTxtList02 = new ArrayList<String>(), proIdList02 = new ArrayList<String>(),
            proTxtList03 = new ArrayList<String>(), proIdList03 = new ArrayList<String>(), proPidList01 = new ArrayList<String>(),
            proPidList02 = new ArrayList<String>(), proPidList03 = new ArrayList<String>();
    /**
     * Value id currently picked in each property slot; the props keys are built from these, and a
     * slot that was never picked contributes the text "null".
     */
    private String proSkuId01, proSkuId02, proSkuId03;
    public Uri cameraUri;
    private String uploadFinishUrl = "";
    private ArrayList<String> imageStrings = new ArrayList<String>();
    private String check, postageTemplateName;
    /**
     * Each flag defaults to "0" and is overwritten from the load response only when the product
     * has the matching setting; the values are forwarded as they are to
     * ProductEditContinueActivity.
     */
    private String checkGivePoint = "0", givePoint = "0", returnPoint = "0", isWholesale = "0", isFx = "0", sendOther = "0", sendOtherPostage = "0.00", wzSales = "0", xgNumber = "0", xgTime;
    private String isRecommend = "0", recommendTitle = "";
    private List<DegreeListVo> degree_list;
    private List<ProductRelationListVo> product_relation_list;

    /**
     * 求arraylist中最小的数
     */
    public static double ArrayListMin(List<String> smallarraylist) {
        // Parses each string as a double and returns the smallest; an empty list gives 0.0. For
        // ["12.5","8","9.9"] the minimum starts at 12.5, drops to 8 and stays there, so the result
        // is 8.0. A null or non-numeric entry throws from parseDouble, and the catch passes that
        // exception on to the caller unchanged.
        try {
            double min = 0.0;
            int length = smallarraylist.size();
            if (length >= 1) {
                min = Double.parseDouble(smallarraylist.get(0));
                for (int i = 0; i < length; i++) {
                    double temp = Double.parseDouble(smallarraylist.get(i));
                    if (min > temp)
                        min = temp;
                }
            }
            return min;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * True only for the MEDIA_MOUNTED state, so storage that is mounted read-only or missing
     * counts as unavailable, and the camera and gallery paths show a toast instead.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_edit;
    }

    @Override
    protected void initGui() {
        // PATH must be set here because openCarcme builds its timestamped photo path under it; the
        // camera flow therefore relies on initGui having run first.
        PATH = Environment.getExternalStorageDirectory().getPath() + "/sj/temp";
        File fileRoot = new File(PATH);
        fileRoot.mkdirs();
        // Registers with AppManager; onDestroy asks the same manager to finish this activity
        // class.
        AppManager.getAppManager().addActivity(this);
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        iv_addImg = (ImageView) findViewById(R.id.iv_addImg);
        gv_image = (GridView) findViewById(R.id.gv_image);
        et_name = (EditText) findViewById(R.id.et_name);
        rl_category = (RelativeLayout) findViewById(R.id.rl_category);
        tv_category = (TextView) findViewById(R.id.tv_category);
        rl_shuxing = (RelativeLayout) findViewById(R.id.rl_shuxing);
        tv_shuxing = (TextView) findViewById(R.id.tv_shuxing);
        tb_assignStock = (ToggleButton) findViewById(R.id.tb_assignStock);
        et_quantity = (EditText) findViewById(R.id.et_quantity);
        et_weight = (EditText) findViewById(R.id.et_weight);
        et_price = (EditText) findViewById(R.id.et_price);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_scanCode = (TextView) findViewById(R.id.tv_scanCode);
        rl_postage = (RelativeLayout) findViewById(R.id.rl_postage);
        tv_postage = (TextView) findViewById(R.id.tv_postage);
        rl_info = (RelativeLayout) findViewById(R.id.rl_info);
        tv_info = (TextView) findViewById(R.id.tv_info);
        rl_soldTime = (RelativeLayout) findViewById(R.id.rl_soldTime);
        tv_soldTime = (TextView) findViewById(R.id.tv_soldTime);
        rl_group = (RelativeLayout) findViewById(R.id.rl_group);
        tv_group = (TextView) findViewById(R.id.tv_group);
        rl_addMessage = (RelativeLayout) findViewById(R.id.rl_addMessage);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tb_warranty = (ToggleButton) findViewById(R.id.tb_warranty);
        tb_invoice = (ToggleButton) findViewById(R.id.tb_invoice);
        tv_saveEdit = (TextView) findViewById(R.id.tv_saveEdit);
        tv_reModity = (TextView) findViewById(R.id.tv_reModity);
        rl_afterPrice = (RelativeLayout) findViewById(R.id.rl_afterPrice);
        et_afterPrice = (EditText) findViewById(R.id.et_afterPrice);
        rl_addProperty = (RelativeLayout) findViewById(R.id.rl_addProperty);
        ll_property = (LinearLayout) findViewById(R.id.ll_property);
        rl_pro01 = (RelativeLayout) findViewById(R.id.rl_pro01);
        rl_pro02 = (RelativeLayout) findViewById(R.id.rl_pro02);
        rl_pro03 = (RelativeLayout) findViewById(R.id.rl_pro03);
        tv_pro01 = (TextView) findViewById(R.id.tv_pro01);
        tv_pro02 = (TextView) findViewById(R.id.tv_pro02);
        tv_pro03 = (TextView) findViewById(R.id.tv_pro03);
        tb_batch = (ToggleButton) findViewById(R.id.tb_batch);
        ll_batch = (LinearLayout) findViewById(R.id.ll_batch);
        rl_codePro = (RelativeLayout) findViewById(R.id.rl_codePro);
        et_pricePro = (EditText) findViewById(R.id.et_pricePro);
        et_quantityPro = (EditText) findViewById(R.id.et_quantityPro);
        et_weightPro = (EditText) findViewById(R.id.et_weightPro);
        et_codePro = (EditText) findViewById(R.id.et_codePro);
        tv_scanCodePro = (TextView) findViewById(R.id.tv_scanCodePro);
        tv_saveCurrentPro = (TextView) findViewById(R.id.tv_saveCurrentPro);
    }

    private LinearLayout ll_batch;

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_editProduct));
        et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_quantityPro.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_pricePro.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_weight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_weightPro.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // getProductMessage reads product's id straight away, so the caller must put a ProductVo
        // under "product" or loading fails.
        product = (ProductVo) getIntent().getSerializableExtra("product");
        // The image list and its adapter are created before the load request, because the load
        // callback replaces the list's contents and notifies iAdapter.
        images = new ArrayList<ImagesVo>();
        iAdapter = new ImageGirdViewAdapter(ProductEditActivity.this, images);
        gv_image.setAdapter(iAdapter);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        isDuohang = getIntent().getStringExtra("isDuohang");
        // A message title passed in by the caller marks the message row as set before the server
        // data arrives; the load callback later overwrites this label from the loaded fields.
        if (title != null && title.length() > 0) {
            tv_message.setText("已设置");
        }
        fields = new ArrayList<FieldsVo>();
        // Both requests run at the same time, and each shows and hides the progress dialog on its
        // own; isBind and the form fields are filled only when the responses arrive.
        getBindMessage();
        getProductMessage();
        // Registration lets onAddMsg receive EventAddMsg from the message screens; onDestroy
        // unregisters.
        EventBusUtil.register(this);

        // This second pass reads the same extras again; fields is replaced by a fresh empty list,
        // which the load callback replaces again when the product has message fields.
        title_second_title.setText(getResources().getString(R.string.title_editProduct));
        product = (ProductVo) getIntent().getSerializableExtra("product");

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        isDuohang = getIntent().getStringExtra("isDuohang");

        if (title != null && title.length() > 0) {
            tv_message.setText("已设置");
        }
        fields = new ArrayList<FieldsVo>();
        // The load callback appends the loaded SKU rows to propertyDatases, so the list has to
        // exist by the time that callback runs; sku_data gets an empty default for when the
        // product has no SKUs.
        propertyDatases = new ArrayList<>();
        sku_data = new ArrayList<>();
    }

    private void getBindMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        // A GET with only the shared request parameters; the callback reads is_bind from inside
        // err_msg.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_BIND(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                Log.e(TAG, "店铺是否绑定服务号Json:" + responseInfo.result + "");
                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse((String) responseInfo.result).getAsJsonObject();
                if (json.has("err_code") && json.get("err_code").getAsString().equals("0")) {
                    if (json.has("err_msg")) {
                        JsonElement err_msg = json.get("err_msg");
                        JsonParser p = new JsonParser();
                        // err_msg is written back to JSON text and parsed again to get an object,
                        // and is_bind is then read as an int. When err_code is not "0", isBind
                        // keeps its earlier value.
                        JsonObject obj = p.parse(String.valueOf(err_msg)).getAsJsonObject();
                        JsonElement bind = obj.get("is_bind");
                        isBind = bind.getAsInt();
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

    private void getProductMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("id", product.getProduct_id());
        // Requests the product by product_id; on success the first returned entry is copied into
        // the form, the local state and the spec pickers.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_EDIT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                ResultManager rm = new ResultManager();
                List<ProductEditMsgVo> productEditMsgVos = rm.resolveEntity(ProductEditMsgVo.class, (String) responseInfo.result, "商品编辑");
                // Only the first entry of the response is used; a null result leaves the form
                // empty and only hides the progress dialog.
                if (productEditMsgVos != null && productEditMsgVos.get(0) != null) {
                    try {
                        // A special product type of "90" sets isXuniPro. A used type of "0" gives
                        // setVis(1, true) and xuniType 0, and any other value gives setVis(1,
                        // false) and xuniType 1. Any exception on the way, such as a missing
                        // product or type, leaves isXuniPro false.
                        String specialProductType = productEditMsgVos.get(0).getProduct().getSpecial_product_type();
                        if (specialProductType.equals("90")) {
                            isXuniPro = true;
                            String xuniType = productEditMsgVos.get(0).getProduct().getVirtual_goods_used_type();
                            if (xuniType.equals("0")) {
                                setVis(1, true);
                                ProductEditActivity.this.xuniType = 0;
                            } else {
                                setVis(1, false);
                                ProductEditActivity.this.xuniType = 1;
                            }
                        } else {
                            isXuniPro = false;
                        }
                    } catch (Exception e) {
                        isXuniPro = false;
                    }
                    // Images are replaced only when the response has at least one image; otherwise
                    // the grid keeps what it had.
                    if (productEditMsgVos.get(0).getImages() != null && productEditMsgVos.get(0).getImages().size() > 0) {
                        images.clear();
                        images.addAll(productEditMsgVos.get(0).getImages());
                        iAdapter.notifyDataSetChanged();
                    }
                    //degree_list
                    if (productEditMsgVos.get(0).getDegree_list() != null) {
                        degree_list = productEditMsgVos.get(0).getDegree_list();
                    }
                    //商品关联
                    if (productEditMsgVos.get(0).getProduct_relation_list() != null && productEditMsgVos.get(0).getProduct_relation_list().size() > 0) {
                        product_relation_list = productEditMsgVos.get(0).getProduct_relation_list();
                    }
                    //消费赠送积分
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getCheck_give_points())) {
                        checkGivePoint = "1";
                        givePoint = productEditMsgVos.get(0).getProduct().getGive_points();
                    }
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getOpen_return_point())) {
                        returnPoint = productEditMsgVos.get(0).getProduct().getReturn_point();
                    }
                    //是否批发
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_wholesale())) {
                        isWholesale = "1";
                    }
                    //分组信息
                    group_groups = productEditMsgVos.get(0).getGroup_groups();
                    if (group_groups != null && group_groups.size() > 0) {
                        tv_group.setText("有分组");
                    } else {
                        tv_group.setText("未分组");
                    }
                    //是否分销
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_fx())) {
                        isFx = "1";
                    }
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getSend_other())) {
                        sendOther = "1";
                        sendOtherPostage = productEditMsgVos.get(0).getProduct().getSend_other_postage();
                    }
                    //伪造销量
                    wzSales = productEditMsgVos.get(0).getProduct().getCounterfeit_sales();
                    //限购数量
                    xgNumber = productEditMsgVos.get(0).getProduct().getBuyer_quota();
                    //限购时间
                    xgTime = productEditMsgVos.get(0).getProduct().getLimit_time();
                    //是否资讯推荐
                    if ("1".equals(productEditMsgVos.get(0).getProduct().getIs_recommend())) {
                        isRecommend = "1";
                        recommendTitle = productEditMsgVos.get(0).getProduct().getRecommend_title();
                    }
                    et_name.setText(productEditMsgVos.get(0).getProduct().getName());//名字
                    tv_category.setText(productEditMsgVos.get(0).getCategory_name());//分类
                    // The parent and child category ids are kept apart; save posts categoryId2
                    // unless it is "", null or "0", and then falls back to categoryId1.
                    categoryId1 = productEditMsgVos.get(0).getProduct().getCategory_fid();
                    categoryId2 = productEditMsgVos.get(0).getProduct().getCategory_id();
                    et_quantity.setText(productEditMsgVos.get(0).getProduct().getQuantity());//库存
                    et_weight.setText(productEditMsgVos.get(0).getProduct().getWeight());//重量
                    et_price.setText(productEditMsgVos.get(0).getProduct().getPrice());//价格
                    et_code.setText(productEditMsgVos.get(0).getProduct().getCode());//条码
                    // The label always shows the unified postage amount, even when a postage
                    // template id is also loaded.
                    postage = productEditMsgVos.get(0).getProduct().getPostage();//运费
                    tv_postage.setText("统一运费" + postage + "元");
                    postage_tpl_id = productEditMsgVos.get(0).getProduct().getPostage_template_id();//运费模板id
                    if (productEditMsgVos.get(0).getProduct().getInfo() != null) {
                        info = productEditMsgVos.get(0).getProduct().getInfo();
                        if (!TextUtils.isEmpty(info)) {
                            tv_info.setText("已添加");
                        } else {
                            tv_info.setText("未添加");
                        }
                    }
                    soldTime = productEditMsgVos.get(0).getProduct().getSold_time();//上架时间
                    // "0" means selling starts right away; any other value is read as seconds
                    // since the epoch and multiplied by 1000 for Date, so 86400 becomes 86400000
                    // ms, formatted in the device's time zone. A non-numeric value throws from
                    // parseLong.
                    if ("0".equals(soldTime)) {
                        tv_soldTime.setText("立即开售");
                    } else {
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(soldTime) * 1000L));
                        tv_soldTime.setText(date);
                    }
                    // Only "0" and "1" move the toggle; any other value leaves the toggle as it
                    // is, while the field keeps the raw value and save posts it.
                    assignStock = productEditMsgVos.get(0).getProduct().getAssign_stock();//商品是否分配库存
                    if ("0".equals(assignStock)) {
                        tb_assignStock.toggleOff();
                    } else if ("1".equals(assignStock)) {
                        tb_assignStock.toggleOn();
                    }
                    warranty = productEditMsgVos.get(0).getProduct().getWarranty();//是否保修
                    if ("0".equals(warranty)) {
                        tb_warranty.toggleOff();
                    } else if ("1".equals(warranty)) {
                        tb_warranty.toggleOn();
                    }
                    invoice = productEditMsgVos.get(0).getProduct().getInvoice();//是否开发票
                    if ("0".equals(invoice)) {
                        tb_invoice.toggleOff();
                    } else if ("1".equals(invoice)) {
                        tb_invoice.toggleOn();
                    }
                    // The label "暂无留言" set here is the text save compares against when deciding
                    // whether to post messages collected by onAddMsg.
                    if (productEditMsgVos.get(0).getFields() != null && productEditMsgVos.get(0).getFields().size() > 0) {
                        fields = productEditMsgVos.get(0).getFields();
                        tv_message.setText("已设置");
                    } else {
                        tv_message.setText("暂无留言");
                    }
                    // Each loaded SKU becomes a PropertyDatas row that keeps its sku_id, so save
                    // sends the id back with it. Its props string has the same "pid:vid;pid:vid"
                    // form the spec pickers build, so picking values can find and prefill it.
                    if (productEditMsgVos.get(0).getSku_data() != null && productEditMsgVos.get(0).getSku_data().size() > 0) {
                        sku_data = productEditMsgVos.get(0).getSku_data();
                        for (int i = 0; i < sku_data.size(); i++) {
                            PropertyDatas pds = new PropertyDatas();
                            pds.setSku_id(sku_data.get(i).getSku_id());
                            pds.setProStrs(sku_data.get(i).getProperties());
                            pds.setPricePro(sku_data.get(i).getPrice());
                            pds.setQuantityPro(sku_data.get(i).getQuantity());
                            pds.setWeightPro(sku_data.get(i).getWeight());
                            pds.setCodePro(sku_data.get(i).getCode());
                            propertyDatases.add(pds);
                        }
                    }
                    // The three spec lists fill slots 1 to 3, and each slot's name is read from
                    // property_list at index 0, 1 or 2. property_list must therefore hold as many
                    // entries as there are non-empty spec lists, or get throws.
                    if (productEditMsgVos.get(0).getSpec_list_java() != null) {
                        if (productEditMsgVos.get(0).getSpec_list_java() != null && productEditMsgVos.get(0).getSpec_list_java().getOne() != null) {
                            ll_property.setVisibility(View.VISIBLE);
                            if (productEditMsgVos.get(0).getSpec_list_java().getOne() != null && productEditMsgVos.get(0).getSpec_list_java().getOne().size() > 0) {
                                rl_pro01.setVisibility(View.VISIBLE);
                                name01 = productEditMsgVos.get(0).getProperty_list().get(0).getName();
                                Log.e(TAG, "商品规格1" + name01);
                                tv_pro01.setText(name01);
                                // Text, value id and property id go into the slot's three lists at
                                // the same index, and the slot's pid comes from its first value.
                                for (int i = 0; i < productEditMsgVos.get(0).getSpec_list_java().getOne().size(); i++) {
                                    proTxtList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getValue());
                                    proIdList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getVid());
                                    proPidList01.add(productEditMsgVos.get(0).getSpec_list_java().getOne().get(i).getPid());
                                }
                                pid01 = productEditMsgVos.get(0).getSpec_list_java().getOne().get(0).getPid();
                            } else {
                                // INVISIBLE rather than GONE matters: tv_saveCurrentPro finds the
                                // number of active properties from these visibility states.
                                rl_pro01.setVisibility(View.INVISIBLE);
                            }
                            if (productEditMsgVos.get(0).getSpec_list_java().getTwo() != null && productEditMsgVos.get(0).getSpec_list_java().getTwo().size() > 0) {
                                rl_pro02.setVisibility(View.VISIBLE);
                                name02 = productEditMsgVos.get(0).getProperty_list().get(1).getName();
                                Log.e(TAG, "商品规格2" + name02);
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
                    }
                    // status is posted back unchanged by save and forwarded by tv_reModity.
                    status = productEditMsgVos.get(0).getProduct().getStatus();
                    categoryId = productEditMsgVos.get(0).getCategory_id();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_scanCode.setOnClickListener(this);
        iv_addImg.setOnClickListener(this);
        rl_category.setOnClickListener(this);
        rl_shuxing.setOnClickListener(this);
        rl_postage.setOnClickListener(this);
        rl_info.setOnClickListener(this);
        rl_soldTime.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_addMessage.setOnClickListener(this);
        tv_saveEdit.setOnClickListener(this);
        tv_reModity.setOnClickListener(this);
        rl_addProperty.setOnClickListener(this);
        rl_pro01.setOnClickListener(this);
        rl_pro02.setOnClickListener(this);
        rl_pro03.setOnClickListener(this);
        tv_scanCodePro.setOnClickListener(this);
        tv_saveCurrentPro.setOnClickListener(this);
        // When batch is on, the per-spec input rows are hidden; in that mode save posts the same
        // price, quantity and weight for every combination in propertyStrs.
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
        // The three toggles keep their string flags "1" or "0" in step with the switch, and save
        // posts those strings.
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
        // Tapping an existing image remembers its ImagesVo and sets isItemClick, so the upload
        // overwrites that item's URL. This path asks for permission through
        // autoObtainCameraPermission and autoObtainStoragePermission and ends in
        // CODE_RESULT_REQUEST. The add button goes through showChooseDialog, REQ_CAMERA or
        // REQ_CHOOSE, crop and PHOTO_REQUEST_CUT instead.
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
                        autoObtainCameraPermission();
                    }

                    @Override
                    public void onChoosePhoto() {
                        mDialog.dismiss();
                        autoObtainStoragePermission();
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AddMsgEventList is application-wide; entries saved in ProductMessageActivity show up
        // here when the seller returns. onDestroy clears it so the entries do not carry over to
        // another product.
        if (MyApplication.AddMsgEventList.size() != 0) {
            tv_message.setText("已设置");
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the "shuxingC" cache entry and clearing the message list keep the next edit
        // screen from picking up this product's attribute choices and message fields.
        super.onDestroy();
        AppManager.getAppManager().finishActivity(ProductEditActivity.class);
        ACache aCache = ACache.get(activity);
        MyApplication.AddMsgEventList.clear();
        aCache.remove("shuxingC");
        EventBusUtil.unregister(this);
    }

    /** The message the message screens saved is kept for the save; an empty title is the one they deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddMsg(EventAddMsg msg) {
        // getTitle must be non-null. Each non-empty title is appended, so repeated events build up
        // in arrival order, while an empty title clears every entry rather than removing one.
        if (msg.getTitle().length() > 0) {
            MyApplication.AddMsgEventList.add(msg);
        } else {
            MyApplication.AddMsgEventList.clear();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_addImg:
                // The grid holds at most five images; a sixth tap only shows a toast.
                if (images.size() >= 5) {
                    ToastTools.showShort(activity, "最多上传5张图片");
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Permission is requested when camera or storage is missing (the gallery path
                    // doesn't ask for its own); with both granted, the chooser opens directly. The
                    // result returns under CROP, which reopens the chooser when the first
                    // permission is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CROP);
                    } else {
                        showChooseDialog();
                    }
                } else {
                    showChooseDialog();
                }
                break;
            case R.id.rl_addProperty://添加属性
                // Request 200 returns the spec combinations, the values for each of the three
                // properties, and their ids and names.
                intent = new Intent(this, ProductPropertyAddActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_pro01:
                // Values from the property add screen are appended and then the text list is
                // reduced to its first occurrences, each keeping the id at that index. For example
                // texts ["Red","Blue"] with ids ["1","2"], plus Red 5 and Green 6, become
                // ["Red","Blue","Green"] with ids ["1","2","6"].
                if (properties01 != null && properties01.size() > 0) {
                    for (int i = 0; i < properties01.size(); i++) {
                        proTxtList01.add(properties01.get(i).getTxt());
                        proIdList01.add(properties01.get(i).getSku_id());
                    }
                    // properties01 is not cleared after merging, so every opening appends the same
                    // values again, and this pass drops those repeats.
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    List<String> newList2 = new ArrayList<String>();
                    for (int i = 0; i < proTxtList01.size(); i++) {
                        if (set.add(proTxtList01.get(i))) {
                            newList.add(proTxtList01.get(i));
                            newList2.add(proIdList01.get(i));
                        }
                    }
                    proTxtList01 = newList;
                    proIdList01 = newList2;
                }
                final AlertDialogForList mDialog01 = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                Log.e(TAG, "商品信息规格1" + proTxtList01);
                mDialog01.setList(activity, proTxtList01);
                mDialog01.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog01.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        // Picking a value clears the per-spec inputs and refills them from a saved
                        // row whose key is just "pid01:value". With two or three active properties
                        // the saved keys contain ";", so this first slot prefills nothing in that
                        // case.
                        mDialog01.dismiss();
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
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    List<String> newList2 = new ArrayList<String>();
                    for (int i = 0; i < proTxtList02.size(); i++) {
                        if (set.add(proTxtList02.get(i))) {
                            newList.add(proTxtList02.get(i));
                            newList2.add(proIdList02.get(i));
                        }
                    }
                    proTxtList02 = newList;
                    proIdList02 = newList2;
                }
                final AlertDialogForList mDialog02 = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                Log.e(TAG, "商品信息规格2" + proTxtList02);
                mDialog02.setList(activity, proTxtList02);
                mDialog02.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog02.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        // The lookup key joins the picks of slots 1 and 2, so a row is found only
                        // after slot 1 has been picked; if it hasn't, proSkuId01 adds the text
                        // "null" and nothing matches.
                        mDialog02.dismiss();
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
                    Set<String> set = new HashSet<String>();
                    List<String> newList = new ArrayList<String>();
                    List<String> newList2 = new ArrayList<String>();
                    for (int i = 0; i < proTxtList03.size(); i++) {
                        if (set.add(proTxtList03.get(i))) {
                            newList.add(proTxtList03.get(i));
                            newList2.add(proIdList03.get(i));
                        }
                    }
                    proTxtList03 = newList;
                    proIdList03 = newList2;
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
                        // Same prefill as the other slots, with a key made from the picks of all
                        // three slots.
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
                // Request 400 puts the scanned text into the per-spec code field; the main code
                // scan uses request 0 and fills et_code.
                startActivityForResult(new Intent(this, CaptureActivity.class), 400);
                break;
            case R.id.tv_saveCurrentPro:
                // A visible slot whose label still equals its property name has no value picked.
                // Only the patterns slot 1, slots 1 and 2, and slots 1 to 3 are checked, and any
                // other visibility pattern passes this check and then saves nothing below.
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
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                    if (name02.equals(tv_pro02.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                } else if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.INVISIBLE && rl_pro03.getVisibility() == View.INVISIBLE) {
                    if (name01.equals(tv_pro01.getText().toString())) {
                        ToastTools.showShort(activity, "请选择商品规格");
                        return;
                    }
                }
                // Price and quantity are required for a spec row; weight and code may be left
                // empty.
                if ("".equals(et_pricePro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入价格");
                    return;
                }
                if ("".equals(et_quantityPro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入库存");
                    return;
                }
                PropertyDatas pds = new PropertyDatas();
                // The key is built from the current picks: pid01 "10" with value "3", pid02 "11"
                // with value "7" and pid03 "12" with value "9" gives "10:3;11:7;12:9". The
                // after-subscribe price is stored only for a bound shop.
                if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.VISIBLE) {
                    pds.setProStrs(pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02 + ";" + pid03 + ":" + proSkuId03);
                    pds.setPricePro(et_pricePro.getText().toString());
                    pds.setQuantityPro(et_quantityPro.getText().toString());
                    pds.setWeightPro(et_weightPro.getText().toString());
                    pds.setCodePro(et_codePro.getText().toString());
                    if (isBind == 1) {
                        pds.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        pds.setAfterSubscribePricePro("");
                    }
                    saveAttr(pds);
                    // After saveAttr, this pass keeps the first of any rows that PropertyDatas'
                    // equals and hashCode treat as the same, preserving list order.
                    Set<PropertyDatas> propertyDatasSet = new HashSet<PropertyDatas>();
                    List<PropertyDatas> newPropertyDatasList = new ArrayList<PropertyDatas>();
                    for (PropertyDatas cd : propertyDatases) {
                        if (propertyDatasSet.add(cd)) {
                            newPropertyDatasList.add(cd);
                        }
                    }
                    propertyDatases = newPropertyDatasList;
                    Log.e(TAG, "propertyDatases3:" + propertyDatases);
                    // emptyEditTxt only shows a confirmation dialog; the inputs keep their values
                    // for the next row.
                    emptyEditTxt();
                } else if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.VISIBLE && rl_pro03.getVisibility() == View.INVISIBLE) {
                    // Two active slots: the key has two "pid:value" parts, for example
                    // "10:3;11:7".
                    pds.setProStrs(pid01 + ":" + proSkuId01 + ";" + pid02 + ":" + proSkuId02);
                    pds.setPricePro(et_pricePro.getText().toString());
                    Log.e(TAG, "et_pricePro.getText().toString():" + et_pricePro.getText().toString());
                    pds.setQuantityPro(et_quantityPro.getText().toString());
                    pds.setWeightPro(et_weightPro.getText().toString());
                    pds.setCodePro(et_codePro.getText().toString());
                    if (isBind == 1) {
                        pds.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        pds.setAfterSubscribePricePro("");
                    }
                    saveAttr(pds);
                    Set<PropertyDatas> propertyDatasSet = new HashSet<PropertyDatas>();
                    List<PropertyDatas> newPropertyDatasList = new ArrayList<PropertyDatas>();
                    for (PropertyDatas cd : propertyDatases) {
                        if (propertyDatasSet.add(cd)) {
                            newPropertyDatasList.add(cd);
                        }
                    }
                    propertyDatases = newPropertyDatasList;
                    Log.e(TAG, "propertyDatases2:" + propertyDatases);
                    emptyEditTxt();
                } else if (rl_pro01.getVisibility() == View.VISIBLE && rl_pro02.getVisibility() == View.INVISIBLE && rl_pro03.getVisibility() == View.INVISIBLE) {
                    // One active slot: the key is a single part such as "10:3", the same form the
                    // slot 1 picker looks up.
                    pds.setProStrs(pid01 + ":" + proSkuId01);
                    pds.setPricePro(et_pricePro.getText().toString());
                    pds.setQuantityPro(et_quantityPro.getText().toString());
                    pds.setWeightPro(et_weightPro.getText().toString());
                    pds.setCodePro(et_codePro.getText().toString());
                    if (isBind == 1) {
                        pds.setAfterSubscribePricePro(et_afterPrice.getText().toString());
                    } else {
                        pds.setAfterSubscribePricePro("");
                    }
                    saveAttr(pds);
                    Set<PropertyDatas> propertyDatasSet = new HashSet<PropertyDatas>();
                    List<PropertyDatas> newPropertyDatasList = new ArrayList<PropertyDatas>();
                    for (PropertyDatas cd : propertyDatases) {
                        if (propertyDatasSet.add(cd)) {
                            newPropertyDatasList.add(cd);
                        }
                    }
                    propertyDatases = newPropertyDatasList;
                    Log.e(TAG, "propertyDatases1:" + propertyDatases.get(0).getPricePro());
                    emptyEditTxt();
                }
                break;
            case R.id.rl_category:
                getCategory();
                break;
            case R.id.rl_shuxing:
                // Attribute choices cached under "shuxingC" by an earlier confirm are reused
                // without a request; only an empty or missing cache entry triggers getEditShuxing.
                ACache aCache = ACache.get(activity);
                err_msg = (List<Shuxing.ErrMsgBean>) aCache.getAsObject("shuxingC");
                if (err_msg != null && err_msg.size() != 0) {
                    showShuxingDialog(err_msg);
                } else {
                    getEditShuxing();
                }
                break;
            case R.id.tv_scanCode:
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                break;
            case R.id.rl_postage:
                // Request 1 returns check "1" with a unified postage amount or "2" with a template
                // id and name.
                intent = new Intent(this, ProductPostageActivity.class);
                intent.putExtra("store_id", product.getStore_id());
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_info:
                Log.e(TAG, "info:" + info);
                // The detail page is opened for this product id; an existing info text is passed
                // along with TYPE "1", and request 100 brings back the edited info.
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("URL", RequestUrlConsts.ServiceBaseUrl + "/wap/goods_info.php?product_id=" + product.getProduct_id());
                if (info != null) {
                    intent.putExtra("TYPE", "1");
                    intent.putExtra("INFO", info);
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_soldTime:
                showSelectDateTimeDialog();
                break;
            case R.id.rl_group:
                showGroupDialog();
                break;
            case R.id.rl_addMessage:
                intent = new Intent(this, ProductMessageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                intent.putExtra("isBixuliuyan", isBixuliuyan);
                intent.putExtra("isDuohang", isDuohang);
                // Message fields are edited in ProductMessageActivity, whose EventAddMsg onAddMsg
                // records in AddMsgEventList. There is no result callback; onResume updates the
                // label when the seller returns.
                intent.putExtra("tag", "EditY");
                intent.putExtra("where", "ProductEditActivity");
                startActivity(intent);
                break;
            case R.id.tv_reModity:
                // The category check passes as long as either id is set, so a product loaded with
                // category ids can be continued without reopening the category picker.
                if ("未设置".equals(tv_category.getText().toString()) || (categoryId1 == null && categoryId2 == null)) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("".equals(et_name.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品名称");
                    return;
                }
                if ("".equals(et_price.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品价格");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastTools.showShort(activity, "请添加商品图片");
                    return;
                }
                // The whole form state is handed over as extras and the next screen is started
                // without a result; it is that screen that goes on with the product, and this
                // screen stays open underneath.
                intent = new Intent(this, ProductEditContinueActivity.class);
                intent.putExtra("degree_list", (Serializable) degree_list);
                intent.putExtra("isfromEdit", true);
                intent.putExtra("product_relation_list", (Serializable) product_relation_list);
                intent.putExtra("checkGivePoint", checkGivePoint);
                intent.putExtra("givePoint", givePoint);
                intent.putExtra("returnPoint", returnPoint);
                intent.putExtra("isWholesale", isWholesale);
                intent.putExtra("isFx", isFx);
                intent.putExtra("sendOther", sendOther);
                intent.putExtra("sendOtherPostage", sendOtherPostage);
                intent.putExtra("wzSales", wzSales);
                intent.putExtra("xgNumber", xgNumber);
                intent.putExtra("xgTime", xgTime);
                intent.putExtra("isRecommend", isRecommend);
                intent.putExtra("recommendTitle", recommendTitle);
                intent.putExtra("where", "1");
                intent.putExtra("store_id", product.getStore_id());
                intent.putExtra("product_id", product.getProduct_id());
                intent.putExtra("name", et_name.getText().toString());
                intent.putExtra("price", et_price.getText().toString());
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("categoryId1", categoryId1);
                intent.putExtra("categoryId2", categoryId2);
                intent.putExtra("status", status);
                intent.putExtra("quantity", et_quantity.getText().toString());
                intent.putExtra("weight", et_weight.getText().toString());
                intent.putExtra("code", et_code.getText().toString());
                intent.putExtra("postage", postage);
                intent.putExtra("postage_tpl_id", postage_tpl_id);
                intent.putExtra("soldTime", soldTime);
                intent.putExtra("info", info);
                intent.putExtra("isBind", isBind);
                intent.putExtra("afterPrice", et_afterPrice.getText().toString());
                intent.putExtra("productGroupselected", (Serializable) productGroupselected);
                intent.putExtra("fields", (Serializable) fields);
                intent.putExtra("message", tv_message.getText().toString());
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                intent.putExtra("isDuohang", isDuohang);
                intent.putExtra("isBixuliuyan", isBixuliuyan);
                intent.putExtra("warranty", warranty);
                intent.putExtra("invoice", invoice);
                intent.putExtra("sku_data", (Serializable) sku_data);
                intent.putExtra("propertyStrs", propertyStrs);
                intent.putExtra("isBatch", isBatch);
                intent.putExtra("pricePro", et_pricePro.getText().toString());
                intent.putExtra("quantityPro", et_quantityPro.getText().toString());
                intent.putExtra("weightPro", et_weightPro.getText().toString());
                intent.putExtra("propertyDatases", (Serializable) propertyDatases);
                intent.putExtra("shuxingMsg", (Serializable) err_msg);
                // The used type is forwarded only for isXuniPro products, as "0" or "1" from
                // xuniType.
                if (isXuniPro) {
                    intent.putExtra("virtual_goods_used_type", "" + xuniType);
                }
                startActivity(intent);
                break;
            case R.id.tv_saveEdit:
                // The same four checks as tv_reModity guard the direct save.
                if ("未设置".equals(tv_category.getText().toString()) || (categoryId1 == null && categoryId2 == null)) {
                    ToastTools.showShort(activity, "请选择分类");
                    return;
                }
                if ("".equals(et_name.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品名称");
                    return;
                }
                if ("".equals(et_price.getText().toString())) {
                    ToastTools.showShort(activity, "请输入商品价格");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastTools.showShort(activity, "请添加商品图片");
                    return;
                }
                save();
                break;
            default:
                break;
        }
    }

    private void showChooseDialog() {
        // The camera choice goes through verifyIfRequestPermissionForCAMERA to openCarcme
        // (REQ_CAMERA) and the gallery choice to chosePic (REQ_CHOOSE). Both results are cropped
        // by crop() and uploaded from the PHOTO_REQUEST_CUT result.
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
     * 保存属性
     */
    private void saveAttr(PropertyDatas pds) {

        // Keeps at most one row per property key. The new row replaces any row with the same key,
        // keeping its SKU id, and goes to the end of the list.
        if (propertyDatases == null) {
            propertyDatases = new ArrayList<>();
        }

        if (propertyDatases != null && propertyDatases.size() != 0) {
            // The loop runs backwards so that remove(i) does not shift rows it has yet to visit.
            // Rows [A, B, A2] where A2 has A's key, plus a new row with the same key: A2 is
            // removed first and its sku_id copied, then A is removed and its sku_id copied over
            // that, leaving [B, new] with A's sku_id. Every stored row must have a non-null props
            // string.
            for (int i = propertyDatases.size() - 1; i >= 0; i--) {
                if (propertyDatases.get(i).getProStrs().equals(pds.getProStrs())) {
                    pds.setSku_id(propertyDatases.get(i).getSku_id());
                    propertyDatases.remove(i);
                }
            }
        }
        propertyDatases.add(pds);
    }

    private void emptyEditTxt() {
        // Shows an OK-only notice; both buttons just dismiss it, and no field is cleared.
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
     * 商品编辑获取属性
     */
    private void getEditShuxing() {
        RequestParams params = APPRestClient.getRequestParams();
        // Only an exactly empty categoryId2 falls back to categoryId1, so a null child id is sent
        // as it is; pid carries the product id.
        if ("".equals(categoryId2)) {
            params.addQueryStringParameter("catid", categoryId1);
        } else {
            params.addQueryStringParameter("catid", categoryId2);
        }
        params.addQueryStringParameter("pid", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_MODIFY_PROPERTY(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    LogUtil.LogShitou("商品编辑属性Json:" + responseInfo.result + "");
                    Gson gson = new Gson();
                    Shuxing shuxing = gson.fromJson((String) responseInfo.result, Shuxing.class);
                    // An err_code of 0 with a non-empty list opens the dialog, an empty list or a
                    // parse exception shows a toast, and a non-zero err_code shows nothing; the
                    // progress dialog is hidden in every case.
                    if (shuxing.getErr_code() == 0) {
                        err_msg = shuxing.getErr_msg();
                        if (err_msg == null || err_msg.size() == 0) {
                            ToastTools.showShort(activity, "暂无相关属性！");
                        } else {
                            showShuxingDialog(err_msg);
                        }
                    }
                } catch (Exception e) {
                    ToastTools.showShort(activity, "暂无相关属性！");
                } finally {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    private void showShuxingDialog(final List<Shuxing.ErrMsgBean> err_msg) {
        // The parameter err_msg hides the field of the same name, but both callers pass the
        // field's current list. save reads the selected flags from that same list, so choices made
        // in the dialog reach the request only through it.
        final ProductShuxingDialog dialog = new ProductShuxingDialog(activity, R.style.MyDialog, err_msg, pP, itemP);
        dialog.setOnResultListener(new ProductShuxingDialog.OnResultListener() {

            @Override
            public void Ok(int position, int itemPosition, List<Shuxing.ErrMsgBean.PropertyValueBean> property_value) {
                // The confirmed positions are stored so the next dialog is built with them.
                pP = position;
                itemP = itemPosition;

                Logs.e(TAG, "选择的位置：" + position + ",itemPosition：" + itemPosition);

                for (int j = 0; j < err_msg.size(); j++) {
                    for (int k = 0; k < err_msg.get(j).getProperty_value().size(); k++) {
                        if ("selected".equals(err_msg.get(j).getProperty_value().get(k).getSelected())) {
                            Log.e("*****", err_msg.get(j).getProperty_value().get(k).getPid() + "-" + err_msg.get(j).getProperty_value().get(k).getVid());
                        }
                    }
                }

                tv_shuxing.setText("已设置");
                dialog.dismiss();
                ACache aCache = ACache.get(activity);
                // The list is cached under "shuxingC" so that reopening the attribute row skips
                // the network; onDestroy removes the entry.
                if (err_msg.size() > 0) {
                    aCache.put("shuxingC", (ArrayList) err_msg);
                }
            }

            @Override
            public void Cancel(int position, List<Shuxing.ErrMsgBean.PropertyValueBean> property_value) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showGroupDialog() {
        // The dialog is built once and reused, so the group list and its selections stay between
        // openings.
        if (grounpDialog == null) {
            grounpDialog = new AlertDialog.Builder(activity).create();
            grounpDialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_group, null));
        }
        if (productGroupselected == null) {
            productGroupselected = new ArrayList<ProductGroupMsgVo>();
        }
        if (productGroups == null) {
            productGroups = new ArrayList<ProductGroupMsgVo>();
        }
        // The dialog must already be showing before the one-time block below, which reads the
        // window's attributes and looks its views up through the dialog.
        if (!grounpDialog.isShowing()) {
            grounpDialog.show();
        }
        if (!isLoadCompleted) {
            isLoadCompleted = true;
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = grounpDialog.getWindow().getAttributes();
            // The dialog is widened to the full display width by setting the window's layout
            // width.
            lp.width = display.getWidth(); // 设置宽度
            grounpDialog.getWindow().setAttributes(lp);
            grounpDialog.getWindow().setContentView(R.layout.alert_dialog_group);
            group_recyclerview = (XRecyclerView) grounpDialog.findViewById(R.id.group_recyclerview);
            tv_save = (TextView) grounpDialog.findViewById(R.id.tv_save);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            group_recyclerview.setLayoutManager(linearLayoutManager);
            group_recyclerview.setRefreshProgressStyle(22);
            group_recyclerview.setLaodingMoreProgressStyle(7);
            group_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
            // The adapter reports selection changes back through this activity's SetStatue
            // callback, and setStatueFun then reads the choose status of each group.
            productGroupAdapter = new ProductGroupAdapter(this, productGroups, this);
            productGroupAdapter.setGroup_groups(group_groups);
            group_recyclerview.setAdapter(productGroupAdapter);
            // Groups are fetched only here, inside the one-time block, so getGroup's append to
            // productGroups runs at most once.
            if (productGroupMsgVos == null) {
                getGroup();
            }
            group_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh and load-more only end their spinners after 1000 ms; no data
                    // is reloaded.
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
            // Saving dismisses the dialog and posts the chosen groups straight away with a
            // separate request, apart from the main save.
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grounpDialog.dismiss();
                    saveProductGroup();
                }
            });
        }
    }

    /**
     * 保存商品加入分组
     */
    private void saveProductGroup() {
        // setStatueFun is called first so the selection matches the adapter's current choose
        // states. Ids 3 and 8 are joined as "3,8," and the substring drops the trailing comma,
        // giving "3,8". With nothing selected no request is made.
        setStatueFun();
        RequestParams params = APPRestClient.getRequestParams();
        if (productGroupselected != null && productGroupselected.size() > 0) {
            String group_ids = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                group_ids += productGroupselected.get(i).getGroup_id() + ",";
            }
            params.addBodyParameter("data[0][product_id]", product.getProduct_id());
            params.addBodyParameter("data[0][group_id]", group_ids.substring(0, group_ids.length() - 1));
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_EDIT_GROUP(), params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    Log.e(TAG, "保存商品分组Json:" + responseInfo.result + "");
                    JsonParser parser = new JsonParser();
                    JsonObject json = parser.parse((String) responseInfo.result).getAsJsonObject();
                    // On success the server's err_msg text is shown as a toast; a non-zero
                    // err_code shows nothing.
                    if (json.has("err_code") && json.get("err_code").getAsString().equals("0")) {
                        if (json.has("err_msg")) {
                            JsonElement err_msg = json.get("err_msg");
                            ToastTools.showShort(activity, err_msg.getAsString());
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
    }

    private void getGroup() {
        RequestParams params = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_ADD_GROUP(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                LogUtil.LogShitou("商品分组Json:" + responseInfo.result + "");
                ResultManager rm = new ResultManager();
                productGroupMsgVos = rm.resolveEntity(ProductGroupMsgVo.class, (String) responseInfo.result, "商品分组");
                if (productGroupMsgVos != null && productGroupMsgVos.size() > 0) {
                    // Groups are appended to the adapter's list, and an empty or null result shows
                    // "暂无分组" instead.
                    productGroups.addAll(productGroupMsgVos);
                    productGroupAdapter.notifyDataSetChanged();
                } else {
                    ToastTools.showShort(activity, "暂无分组");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    private void getCategory() {
        RequestParams params = APPRestClient.getRequestParams();
        // Fetches the category tree; a non-zero err_code shows the server message and stops. A
        // JSONException is only logged, and parsing then carries on through ResultManager.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_CATEGORY(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                LogUtil.LogShitou("商品分类Json:" + responseInfo.result + "");
                try {
                    JSONObject object = new JSONObject((String) responseInfo.result);
                    int errCode = object.optInt("err_code");
                    if (errCode != 0) {
                        String errMsg = object.optString("err_msg");
                        Toast.makeText(ProductEditActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResultManager rm = new ResultManager();
                productCategoryMsgVos = rm.resolveEntity(ProductCategoryMsgVo.class, (String) responseInfo.result, "商品分类");
                if (productCategoryMsgVos == null) {
                    hideProgressDialog();
                    return;
                }
                // The selection defaults to the first category and its first child, or "" when it
                // has none, so confirming without scrolling saves those. These fields change as
                // soon as the list loads, before the seller confirms, and only tv_category waits
                // for the save tap.
                categoryName1 = productCategoryMsgVos.get(0).getCat_name();
                categoryId1 = productCategoryMsgVos.get(0).getCat_id();
                if (productCategoryMsgVos.get(0).getCat_list() != null && productCategoryMsgVos.get(0).getCat_list().size() > 0) {
                    categoryName2 = productCategoryMsgVos.get(0).getCat_list().get(0).getCat_name();
                    categoryId2 = productCategoryMsgVos.get(0).getCat_list().get(0).getCat_id();
                } else {
                    categoryName2 = "";
                    categoryId2 = "";
                }
                showCategoryDialog();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    private void showCategoryDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_category, null));
        dialog.show();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(R.layout.alert_dialog_category);
        PickerScrollView pickerView1 = (PickerScrollView) dialog.findViewById(R.id.pickerView1);
        final PickerScrollView2 pickerView2 = (PickerScrollView2) dialog.findViewById(R.id.pickerView2);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        pickerView1.setData(productCategoryMsgVos);
        // The child picker starts with the first parent's children, which matches the default ids
        // set above.
        pickerView2.setData(productCategoryMsgVos.get(0).getCat_list());
        pickerView1.setSelected(0);
        pickerView2.setSelected(0);
        pickerView1.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(ProductCategoryMsgVo pickers) {
                // Scrolling the parent updates the ids at once and resets the child to its first
                // entry; the ids stay "" when the parent has no children.
                categoryName1 = pickers.getCat_name();
                categoryId1 = pickers.getCat_id();
                if (pickers.getCat_list() == null || pickers.getCat_list().size() == 0) {
                    categoryName2 = "";
                    categoryId2 = "";
                } else {
                    categoryName2 = pickers.getCat_list().get(0).getCat_name();
                    categoryId2 = pickers.getCat_list().get(0).getCat_id();
                }
                // The child picker is hidden only for a null child list; an empty list keeps it
                // visible while the child id is "".
                if (pickers.getCat_list() != null) {
                    pickerView2.setVisibility(View.VISIBLE);
                    pickerView2.setData(pickers.getCat_list());
                    pickerView2.setSelected(0);
                } else {
                    pickerView2.setVisibility(View.INVISIBLE);
                }
            }
        });
        pickerView2.setOnSelectListener(new PickerScrollView2.onSelectListener() {
            @Override
            public void onSelect(Cat_list pickers) {
                categoryName2 = pickers.getCat_name();
                categoryId2 = pickers.getCat_id();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The label becomes "parent-child" from the names, so a parent with no children
                // shows a trailing "-".
                tv_category.setText(categoryName1 + "-" + categoryName2);
                Log.e(TAG, "id1:" + categoryId1 + "id2:" + categoryId2);
            }
        });
    }

    /**
     * 保存数据
     */
    private void save() {
        // Builds one multipart POST from the form and the local state; is_edit_sku is always "1",
        // and indexed keys such as "images[0]" send list entries.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product.getProduct_id());
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("price", et_price.getText().toString());
        params.addBodyParameter("is_edit_sku", "1");
        // Image URLs are sent in grid order, indexed from 0.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                params.addBodyParameter("images[" + i + "]", images.get(i).getImage());
            }
        }
        // The child category is preferred; categoryId1 "5" with categoryId2 "0" sends "5".
        if ("".equals(categoryId2) || categoryId2 == null || "0".equals(categoryId2)) {
            params.addBodyParameter("category_id", categoryId1);
        } else {
            params.addBodyParameter("category_id", categoryId2);
        }
        params.addBodyParameter("status", status);
        params.addBodyParameter("assign_stock", assignStock);
        // Each of quantity, weight and code is sent only when its field has text, so an empty
        // field leaves that value out of the request.
        if (!"".equals(et_quantity.getText().toString()) || et_quantity.getText().toString().length() > 0) {
            params.addBodyParameter("quantity", et_quantity.getText().toString());
        }
        if (!"".equals(et_weight.getText().toString()) || et_weight.getText().toString().length() > 0) {
            params.addBodyParameter("weight", et_weight.getText().toString());
        }
        if (!"".equals(et_code.getText().toString()) || et_code.getText().toString().length() > 0) {
            params.addBodyParameter("code", et_code.getText().toString());
        }
        if (postage != null && !"".equals(postage)) {
            params.addBodyParameter("postage", postage);
        }
        if (postage_tpl_id != null && !"".equals(postage_tpl_id)) {
            params.addBodyParameter("postage_tpl_id", postage_tpl_id);
        }
        if (soldTime != null || !"".equals(soldTime)) {
            params.addBodyParameter("sold_time", soldTime);
        }
        if (info != null || !"".equals(info)) {
            params.addBodyParameter("info", info);
        }
        // For a bound shop with a non-empty value, the field's text goes in
        // after_subscribe_discount and after_subscribe_price is sent blank.
        if (isBind == 1 && !"".equals(et_afterPrice.getText().toString())) {
            params.addBodyParameter("after_subscribe_price", "");
            params.addBodyParameter("after_subscribe_discount", et_afterPrice.getText().toString());
        }
        if (productGroupselected != null && productGroupselected.size() > 0) {
            String group_ids = "";
            for (int i = 0; i < productGroupselected.size(); i++) {
                group_ids += productGroupselected.get(i).getGroup_id() + ",";
            }
            params.addBodyParameter("group_ids", group_ids.substring(0, group_ids.length() - 1));
        }
        // With attribute A selected at value 1 and attribute B at value 0, the pairs go out as
        // sys_fields[0] for A and sys_fields[1] for B.
        if (err_msg != null && err_msg.size() > 0) {
            int n = 0;
            for (int j = 0; j < err_msg.size(); j++) {
                for (int k = 0; k < err_msg.get(j).getProperty_value().size(); k++) {
                    if ("selected".equals(err_msg.get(j).getProperty_value().get(k).getSelected())) {
                        Log.e("*****", err_msg.get(j).getProperty_value().get(k).getPid() + "-" + err_msg.get(j).getProperty_value().get(k).getVid());
                        // The sys_fields index is a running count across all properties.
                        params.addBodyParameter("sys_fields[" + n + "]sys_property_id", err_msg.get(j).getProperty_value().get(k).getPid());
                        params.addBodyParameter("sys_fields[" + n + "]sys_property_value_id", err_msg.get(j).getProperty_value().get(k).getVid());
                        n++;
                    }
                }
            }
        }
        // Message fields from the load response take priority; only when that list is empty are
        // the entries collected through onAddMsg posted, indexed in arrival order.
        if (fields != null && fields.size() > 0) {
            for (int i = 0; i < fields.size(); i++) {
                params.addBodyParameter("$fields[" + i + "]['name']", fields.get(i).getField_name());
                params.addBodyParameter("$fields[" + i + "]['type']", fields.get(i).getField_type());
                params.addBodyParameter("$fields[" + i + "]['multi_rows']", fields.get(i).getMulti_rows());
                params.addBodyParameter("$fields[" + i + "]['required']", fields.get(i).getRequired());
            }
        } else if (!"".equals(tv_message.getText().toString()) || !"暂无留言".equals(tv_message.getText().toString())) {
            int msgSize = MyApplication.AddMsgEventList.size();
            if (msgSize > 0) {
                for (int i = 0; i < msgSize; i++) {
                    EventAddMsg addMsgEvent = MyApplication.AddMsgEventList.get(i);
                    params.addBodyParameter("$fields[" + i + "]['name']", addMsgEvent.getTitle());
                    params.addBodyParameter("$fields[" + i + "]['type']", addMsgEvent.getType());
                    params.addBodyParameter("$fields[" + i + "]['multi_rows']", addMsgEvent.getIsDuohang());
                    params.addBodyParameter("$fields[" + i + "]['required']", addMsgEvent.getIsBixuliuyan());
                }
            }
        }
        // The flags are posted as held: the loaded value or the last toggle position.
        params.addBodyParameter("warranty", warranty);
        params.addBodyParameter("invoice", invoice);
        //多规格
        if (propertyDatases != null && propertyDatases.size() > 0) {
            for (int j = 0; j < propertyDatases.size(); j++) {
                Log.e(TAG, "商品多规格propertyDatases: " + propertyDatases.get(j).toString());
                Log.e(TAG, ".proSkuId01: " + proSkuId01);
                // A row loaded from the server carries its SKU's id; a row added here has none.
                params.addBodyParameter("skus[" + j + "][sku_id]", propertyDatases.get(j).getSku_id());
                Log.e(TAG, ".getProStrs(): " + propertyDatases.get(j).getProStrs());
                // Each row posts its props key, price, quantity, weight, code and after-subscribe
                // price under the same index j.
                params.addBodyParameter("skus[" + j + "][props_str]", propertyDatases.get(j).getProStrs());
                Log.e(TAG, ".getPricePro(): " + propertyDatases.get(j).getPricePro());
                params.addBodyParameter("skus[" + j + "][price]", propertyDatases.get(j).getPricePro());
                Log.e(TAG, ".getQuantityPro(): " + propertyDatases.get(j).getQuantityPro());
                params.addBodyParameter("skus[" + j + "][quantity]", propertyDatases.get(j).getQuantityPro());
                Log.e(TAG, ".getWeightPro(): " + propertyDatases.get(j).getWeightPro());
                params.addBodyParameter("skus[" + j + "][weight]", propertyDatases.get(j).getWeightPro());
                Log.e(TAG, ".getCodePro(): " + propertyDatases.get(j).getCodePro());
                params.addBodyParameter("skus[" + j + "][code]", propertyDatases.get(j).getCodePro());
                Log.e(TAG, ".getAfterSubscribePricePro(): " + propertyDatases.get(j).getAfterSubscribePricePro());
                params.addBodyParameter("skus[" + j + "][after_subscribe_price]", propertyDatases.get(j).getAfterSubscribePricePro());
            }
        } else if (propertyStrs != null && propertyStrs.size() > 0) {
            Log.e(TAG, "propertyStrs: " + propertyStrs.toString());
            // With three combinations and a per-spec price of 9.9, skus[0] to skus[2] each get
            // price 9.9, and the top-level price, quantity and weight are posted again with the
            // per-spec values.
            if ("1".equals(isBatch)) {
                // 每个规格组合占一个下标
                int j = 0;
                for (String s : propertyStrs) {
                    params.addBodyParameter("skus[" + j + "][props_str]", s);
                    params.addBodyParameter("skus[" + j + "][price]", et_pricePro.getText().toString());
                    params.addBodyParameter("skus[" + j + "][quantity]", et_quantityPro.getText().toString());
                    params.addBodyParameter("skus[" + j + "][weight]", et_weightPro.getText().toString());
                    params.addBodyParameter("skus[" + j + "][code]", et_code.getText().toString());
                    if (isBind == 1) {
                        params.addBodyParameter("skus[" + j + "][after_subscribe_price]", et_afterPrice.getText().toString());
                    } else {
                        params.addBodyParameter("skus[" + j + "][after_subscribe_price]", "");
                    }
                    j++;
                }
                params.addBodyParameter("price", et_pricePro.getText().toString());
                params.addBodyParameter("quantity", et_quantityPro.getText().toString());
                params.addBodyParameter("weight", et_weightPro.getText().toString());
            } else {
                List<String> priceList = new ArrayList<>();
                List<String> weightList = new ArrayList<>();
                List<String> storeList = new ArrayList<>();
                float storeSum = 0;
                for (int k = 0; k < propertyDatases.size(); k++) {
                    priceList.add(propertyDatases.get(k).getPricePro());
                    weightList.add(propertyDatases.get(k).getWeightPro());
                    storeList.add(propertyDatases.get(k).getQuantityPro());
                    storeSum += Float.parseFloat(propertyDatases.get(k).getQuantityPro());
                    params.addBodyParameter("skus[" + k + "][props_str]", propertyDatases.get(k).getProStrs());
                    params.addBodyParameter("skus[" + k + "][price]", propertyDatases.get(k).getPricePro());
                    params.addBodyParameter("skus[" + k + "][quantity]", propertyDatases.get(k).getQuantityPro());
                    params.addBodyParameter("skus[" + k + "][weight]", propertyDatases.get(k).getWeightPro());
                    params.addBodyParameter("skus[" + k + "][code]", propertyDatases.get(k).getCodePro());
                    if (isBind == 1) {
                        params.addBodyParameter("skus[" + k + "][after_subscribe_price]", propertyDatases.get(k).getAfterSubscribePricePro());
                    } else {
                        params.addBodyParameter("skus[" + k + "][after_subscribe_price]", "");
                    }
                }
                if (!priceList.isEmpty()) {
                    double price = ArrayListMin(priceList);
                    double weight = ArrayListMin(weightList);
                    params.addBodyParameter("price", (price + ""));
                    params.addBodyParameter("weight", (weight + ""));
                    params.addBodyParameter("quantity", (storeSum + ""));
                }
            }
        }
        Logs.e(TAG, "保存参数--------" + product.getStore_id() + "------status" + status);
        // Products loaded as isXuniPro are saved with special_product_type "90",
        // virtual_goods_type "0" and their xuniType as the used type.
        if (isXuniPro) {
            params.addBodyParameter("virtual_goods_type", "0");
            params.addBodyParameter("virtual_goods_used_type", "" + xuniType);
            params.addBodyParameter("special_product_type", "90");
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_SAVE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                Log.e(TAG, "保存商品Json:" + responseInfo.result + "");
                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse((String) responseInfo.result).getAsJsonObject();
                // Only err_code "0" together with an err_msg closes the screen with a success
                // toast; any other response leaves the form open with no message.
                if (json.has("err_code") && json.get("err_code").getAsString().equals("0")) {
                    if (json.has("err_msg")) {
                        ToastTools.showShort(activity, "编辑成功");
                        finish();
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
     * 权限获取(6.0以上的拍照权限)
     */
    private void autoObtainCameraPermission() {
        // Both camera and storage read permission are needed. The camera writes to fileUri through
        // a file Uri, or on Android N and above through a FileProvider content Uri, and returns
        // under CODE_CAMERA_REQUEST.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            // sd卡是否可用
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上
                    imageUri = FileProvider.getUriForFile(this, "com.pigcms.wsc.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastTools.showShort(this, "设备没有SD卡！");
            }
        } else {
            // The request uses CAMERA_PERMISSIONS_REQUEST_CODE, which onRequestPermissionsResult
            // passes to super, so after granting the seller has to tap again to open the camera.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastTools.showShort(this, "您已经拒绝过一次");
            }
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 权限获取(6.0以上的文件读写权限)
     */
    private void autoObtainStoragePermission() {
        // When permission is missing it is only requested, under STORAGE_PERMISSIONS_REQUEST_CODE,
        // which is also passed to super; the gallery opens on the next tap once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled camera, crop or picker leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            String scanResult = null;
            Bitmap scanBitmap = null;
            switch (requestCode) {
                case 0:
                    // Request 0 is the main barcode scan; the decoded text fills et_code, and the
                    // bitmap extra is read but not used further.
                    if (data != null) {
                        scanResult = data.getStringExtra(DECODED_CONTENT_KEY);
                        scanBitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                        et_code.setText(scanResult);
                    }
                    break;
                case 200://属性添加
                    // data must be non-null here. New combinations clear the saved spec rows, so
                    // rows keyed to the old properties are not posted, and each slot is shown only
                    // if it came back with a name.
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
                        propertyDatases.clear();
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
                        // With no combinations returned the whole property section is hidden,
                        // while any saved rows stay in propertyDatases.
                        ll_property.setVisibility(View.GONE);
                    }
                    break;
                case 300:
                    // A missing or empty "Code" extra asks the seller to type the code by hand.
                    String code = data.getStringExtra("Code");
                    if (code == null || "".equals(code)) {
                        ToastTools.showShort(activity, "无扫描结果，请自己输入");
                    } else {
                        et_code.setText(code);
                    }
                    break;
                case 400:
                    if (data != null) {
                        scanResult = data.getStringExtra(DECODED_CONTENT_KEY);
                        scanBitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                        et_codePro.setText(scanResult);
                    }
                    break;
                case 100:
                    // The edited detail text comes back as "info", and save posts it.
                    info = data.getStringExtra("info");
                    tv_info.setText("已添加");
                    break;
                case PHOTO_REQUEST_CUT://返回裁剪好的图片
                    // Uploads the file that crop() wrote; if the crop app wrote nothing, nothing
                    // is uploaded.
                    File f = new File(cropImgPath.getAbsolutePath());
                    if (f.exists()) {
                        uploadFile(f);
                    }
                    break;
                case ProductEditActivity.CODE_CAMERA_REQUEST://返回相机拍摄的图片
                    // The camera photo at imageUri, set in autoObtainCameraPermission, is cropped
                    // 1:1 to OUTPUT_X by OUTPUT_Y into fileCropUri, and the result returns under
                    // CODE_RESULT_REQUEST.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case ProductEditActivity.CODE_GALLERY_REQUEST://处理从相册中找到的图片
                    if (hasSdcard()) {

                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked image is turned into a file path by PhotoUtils.getPath, then
                        // wrapped in a FileProvider content Uri on Android N and above before
                        // cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上
                            newUri = FileProvider.getUriForFile(this, "com.pigcms.wsc.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastTools.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case ProductEditActivity.CODE_RESULT_REQUEST:
                    if (data != null) {
                        try {
                            // Uploads the crop output file; nothing is uploaded if that file is
                            // missing.
                            File f2 = new File(fileCropUri.getAbsolutePath());
                            if (!f2.exists()) {
                                return;
                            }
                            uploadFile(f2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // imagePaths is the timestamped file openCarcme handed to the camera.
                case REQ_CAMERA:
                    // 从相机返回的数据
                    if (resultCode == RESULT_OK) {
                        //裁剪图片
                        crop(Uri.fromFile(new File(imagePaths)));
                    }
                    break;
                case REQ_CHOOSE:
                    // 从相册返回的数据
                    if (resultCode == RESULT_OK) {
                        // afterChosePic2 returns null (and says so) when it cannot resolve a path:
                        // nothing to crop then.
                        Uri uri = afterChosePic2(data);
                        if (uri != null) {
                            crop(uri);
                        }
                    }
                    break;
                case 1:
                    // "1" keeps a unified postage amount and "2" a template; the other value is
                    // left as it was, and save posts both when they are non-empty. Any other check
                    // value changes nothing.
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
                case 2:
                    // Uses the returned data Uri, or rebuilds a file from the "tempName"
                    // preference when no data came back; a content Uri is resolved to a file path,
                    // then cropped to 330 by 330 under CROP_PICTURE.
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        String name = getSharedPreferences("temp", Context.MODE_WORLD_WRITEABLE).getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name));
                    }
                    String filePath;
                    if (uri.toString().contains("content://")) {
                        filePath = FileUtil.getRealPathFromURI(uri);
                        cropImage(Uri.fromFile(new File(filePath)), 330, 330, CROP_PICTURE);
                    } else {
                        cropImage(uri, 330, 330, CROP_PICTURE);
                    }
                    break;
            }
        }
    }

    private void uploadFile(File f) {
        showProgressDialog();
        RequestParams params = APPRestClient.getRequestParams();
        // The file is sent as the multipart part "file" with type image/JPEG.
        params.addBodyParameter("file", f, "image/JPEG");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                // Only a body containing "err_code" is parsed; any other body just hides the
                // progress dialog.
                if (((String) responseInfo.result).contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject json = parser.parse((String) responseInfo.result).getAsJsonObject();
                    if (json.has("err_code")) {
                        if (json.get("err_code").getAsString().equals("0")) {
                            if (json.has("err_msg")) {
                                // The URL is the err_msg element's JSON text with its quotes
                                // stripped, so "\"a/b.jpg\"" becomes a/b.jpg; it is also appended
                                // to imageStrings.
                                uploadFinishUrl = json.get("err_msg").toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);

                                ImagesVo imagesVo = new ImagesVo();

                                // After a grid tap the tapped item's URL is replaced in place;
                                // otherwise a new ImagesVo is appended.
                                if (isItemClick) {
                                    imgVo.setImage(uploadFinishUrl);
                                } else {
                                    imagesVo.setImage(uploadFinishUrl);
                                    images.add(imagesVo);
                                }
                                iAdapter.notifyDataSetChanged();
                                ToastTools.showShort(activity, "上传图片成功");
                                isItemClick = false;
                            }
                        } else {
                            isItemClick = false;
                            // A non-zero err_code shows the server's message and drops the
                            // grid-tap replace mode.
                            ToastTools.showShort(activity, json.get("err_msg").getAsString());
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

    // 剪裁图片
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // Opens the system crop activity with return-data true, so the cropped image comes back in
        // the result extras rather than in a file. The aspect extras depend on the device model
        // and manufacturer check.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为特殊处理
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    private void showSelectDateTimeDialog() {
        SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(ProductEditActivity.this);
        dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
            @Override
            public boolean onSure(int year, int month, int dayOfMonth,
                                  long milliseconds, int hourOfDay, int minute, int second) {
                // The label is built from the picked day plus hour and minute, then parsed back to
                // seconds, so the picker's seconds are dropped: 14:05:59 is saved as 14:05:00. A
                // parse failure keeps the previous soldTime.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = String.format("%02d:%02d", hourOfDay, minute);
                tv_soldTime.setText(dateFormat.format(milliseconds) + " " + time);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date;
                try {
                    date = sdf.parse(tv_soldTime.getText().toString());
                    soldTime = String.valueOf(date.getTime() / 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        // The picker opens on the current date and time.
        Calendar calendar = Calendar.getInstance();
        dialog.show(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), 1);
    }

    @Override
    public void setStatueFun() {
        // A group counts as chosen when its choose status is "0". productGroupselected must
        // already exist, and showGroupDialog creates it before the adapter can call back here.
        productGroupselected.clear();
        for (int i = 0; i < productGroups.size(); i++) {
            if (productGroups.get(i).getChooseStatue().equals("0"))
                productGroupselected.add(productGroups.get(i));
        }
    }

    /**
     * Set by openCarcme and read when REQ_CAMERA returns, to find the photo to crop.
     */
    public String imagePaths;
    private static final int REQ_CAMERA = 11;
    private static final int REQ_CHOOSE = 12;
    private static final int PHOTO_REQUEST_CUT = 13;
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * Camera output Uri from autoObtainCameraPermission, used again as the crop source when
     * CODE_CAMERA_REQUEST returns.
     */
    private Uri imageUri;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Used as a permission request code by both the add-image button and
     * verifyIfRequestPermissionForCAMERA; when the first permission is granted, the choose dialog
     * reopens.
     */
    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private String PATH;

    private void verifyIfRequestPermissionForCAMERA() {
        // Below Android M the camera opens at once; otherwise a missing camera permission is
        // requested under CROP, and a grant reopens the choose dialog rather than the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CROP);
            } else {
                openCarcme();
            }
        } else {
            openCarcme();
        }
    }

    private void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path uses the current time in milliseconds, so each photo gets a new file under
        // PATH; the parent directory is created when the file does not exist yet.
        imagePaths = PATH + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(imagePaths);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
        // The camera writes to this file Uri, and REQ_CAMERA then crops the same file through
        // imagePaths.
        cameraUri = Uri.fromFile(file);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQ_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case CROP:
                // Only the first grant result is checked, which is CAMERA for both requests made
                // under CROP; every other request code goes to super.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChooseDialog();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void crop(Uri uri) {
        // 裁剪图片意图
        if (cropImgPath.exists()) {
            cropImgPath.delete();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为特殊处理
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 330);
        intent.putExtra("outputY", 330);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // return-data false together with EXTRA_OUTPUT makes the crop write a 330 by 330 JPEG to
        // cropImgPath instead of returning a bitmap.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImgPath.getAbsolutePath())));
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    // 选择图片
    private void chosePic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // setAction replaces the GET_CONTENT action given to the constructor, so the gallery is
        // opened with ACTION_PICK.
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CHOOSE);
    }

    /**
     * 获取从相册图片路径
     *
     * @param data 相册返回的参数
     */

    private Uri afterChosePic2(Intent data) {

        Uri mPath;

        mPath = data.getData();
        String[] pro = {MediaStore.Images.Media.DATA};

        // The DATA column of the picked Uri gives its file path; when the query returns no cursor,
        // the Uri's own path is used.
        Cursor cursor = getContentResolver().query(mPath, pro, null, null, null);
        String path = null;
        if (cursor == null) {
            path = mPath.getPath();
        } else {

            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(pro[0]);
            path = cursor.getString(columnIndex);
        }
        // An empty path shows a toast and returns null, so REQ_CHOOSE skips cropping; the cursor
        // is closed on both exits.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "您选择的图片不存在！", Toast.LENGTH_SHORT).show();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return Uri.fromFile(new File(path));

    }

    private void setVis(int num, boolean b) {
        // Case 0 shows every row of a normal product. Case 1, used for isXuniPro products, hides
        // the weight, code, property, postage, sold-time, message, invoice and warranty rows,
        // locks the stock toggle and shows the online and offline pair.
        switch (num) {
            case 0:
                tv_commodity_property.setText("普通商品");
                ll_online.setVisibility(View.GONE);
                tb_assignStock.setEnabled(true);
                rl_Weight.setVisibility(View.VISIBLE);
                rl_card.setVisibility(View.VISIBLE);
                rl_addProperty.setVisibility(View.VISIBLE);
                rl_postage.setVisibility(View.VISIBLE);
                rl_soldTime.setVisibility(View.VISIBLE);
                rl_addMessage.setVisibility(View.VISIBLE);
                rl_invoice.setVisibility(View.VISIBLE);
                rl_warranty.setVisibility(View.VISIBLE);
                break;
            case 1:
                changeBt(b);
                tv_commodity_property.setText(getString(R.string.msg_xunisp));
                ll_online.setVisibility(View.VISIBLE);
                tb_assignStock.setEnabled(false);
                rl_Weight.setVisibility(View.GONE);
                rl_card.setVisibility(View.GONE);
                rl_addProperty.setVisibility(View.GONE);
                rl_postage.setVisibility(View.GONE);
                rl_soldTime.setVisibility(View.GONE);
                rl_addMessage.setVisibility(View.GONE);
                rl_invoice.setVisibility(View.GONE);
                rl_warranty.setVisibility(View.GONE);
                break;
        }
    }

    private void changeBt(boolean b) {
        // true highlights tv_xianshang and greys tv_xiangxia; false does the opposite.
        if (b) {
            tv_xianshang.setBackgroundResource(R.drawable.search_bg);
            tv_xianshang.setTextColor(getColor(R.color.main_color));
            tv_xiangxia.setBackgroundResource(R.drawable.search_bg_g);
            tv_xiangxia.setTextColor(getColor(R.color.line_color));
        } else {
            tv_xianshang.setBackgroundResource(R.drawable.search_bg_g);
            tv_xianshang.setTextColor(getColor(R.color.line_color));
            tv_xiangxia.setBackgroundResource(R.drawable.search_bg);
            tv_xiangxia.setTextColor(getColor(R.color.main_color));
        }
    }
}
