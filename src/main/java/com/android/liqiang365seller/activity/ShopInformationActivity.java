/*
 * Shows the seller's store profile and lets each part of it be edited. initData posts to the
 * store-info endpoint, fills the views from the first returned record and sets the default
 * category choice. The text rows open ModifyStoreInfoActivity with request codes 100 to 104, and
 * onActivityResult writes each returned value back to its view. The category row fetches the store
 * info again and then opens a two-level picker, and saveCategory posts the chosen ids. A new logo
 * goes from camera or gallery (CROP) to the crop step (CROP_PICTURE), then to uploadFile and
 * modifyAvatar; the camera file name is passed between steps through the "temp" preferences.
 */
package com.android.liqiang365seller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.storecreate.Categories;
import com.android.liqiang365seller.entity.storecreate.Children;
import com.android.liqiang365seller.entity.storemanager.CompanyVo;
import com.android.liqiang365seller.entity.storemanager.StoreMessageSetMsgVo;
import com.android.liqiang365seller.entity.storemanager.StoreVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerScrollViewCategory1;
import com.android.liqiang365seller.utils.PickerScrollViewCategory2;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺信息
 */
public class ShopInformationActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ShopInformationActivity";
    /**
     * Request code for both camera capture and gallery pick; onActivityResult sends the image from
     * either one on to the crop step.
     */
    private static final int CROP = 2;// 选取图片的请求码
    /**
     * Set to CROP just before each camera or gallery launch; onActivityResult matches on the
     * constants, not on this field.
     */
    private static int REQUEST_CODE;

    private TextView title_second_back;
    private TextView title_second_title;

    private RelativeLayout rl_storeLogo;    //店铺logo
    private ImageView iv_logo;              //店铺logo
    private RelativeLayout rl_storeName;    //店铺名称
    private TextView tv_storeName;          //店铺名称
    private TextView tv_companyName;        //公司名称
    private RelativeLayout rl_storeIntro;   //店铺简介
    private TextView tv_storeIntro;         //店铺简介
    private RelativeLayout rl_select;       //选择主营类目
    private TextView tv_saleCategory;       //店铺主营类目
    private TextView tv_storeAddress;       //店铺地址
    private RelativeLayout rl_linkMan;      //联系人
    private TextView tv_linkMan;            //联系人
    private RelativeLayout rl_tel;          //手机号
    private TextView tv_phoneNumber;        //手机号码
    private RelativeLayout rl_qqNumber;     //qq号
    private TextView tv_qqNumber;           //qq号码

    /**
     * Filled by getStoreInfo; onClick reads store to prefill the editor, so the store must be
     * loaded before a text row is tapped.
     */
    private CompanyVo company;
    private StoreVo store;
    private String sale_category;
    /**
     * Top-level categories, each with its own children, which feed the two pickers in
     * showCategoryDialog.
     */
    private List<Categories> categories;
    /**
     * Current picker choice. The names build the "name1:name2" text after a save, and saveCategory
     * sends the ids as child id and parent id.
     */
    private String categoryName1, categoryName2;  //主营类目
    private String categoryId1, categoryId2;

    private StoreMessageSetMsgVo storeMessageSetMsgVo;

    /**
     * Path returned by the last successful upload, with its quote characters removed.
     */
    private String uploadFinishUrl = "";//上传完成的图标url
    /**
     * Each uploaded image path is appended here in the order the uploads succeed.
     */
    private ArrayList<String> imageStrings = new ArrayList<>();
    /**
     * Request code for the crop result, handled apart from the CROP pick result.
     */
    private static final int CROP_PICTURE = 3;

    /**
     * Set when the category row is tapped, so the next successful getStoreInfo opens the picker
     * instead of only refreshing the views.
     */
    private boolean isClickCategory = false;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        rl_storeLogo = (RelativeLayout) findViewById(R.id.rl_storeLogo);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_storeName = (TextView) findViewById(R.id.tv_storeName);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_storeIntro = (TextView) findViewById(R.id.tv_storeIntro);
        tv_saleCategory = (TextView) findViewById(R.id.tv_saleCategory);
        tv_storeAddress = (TextView) findViewById(R.id.tv_storeAddress);
        tv_linkMan = (TextView) findViewById(R.id.tv_linkMan);
        tv_phoneNumber = (TextView) findViewById(R.id.tv_phoneNumber);
        tv_qqNumber = (TextView) findViewById(R.id.tv_qqNumber);

        rl_storeName = (RelativeLayout) findViewById(R.id.rl_storeName);
        rl_storeIntro = (RelativeLayout) findViewById(R.id.rl_storeIntro);
        rl_linkMan = (RelativeLayout) findViewById(R.id.rl_linkMan);
        rl_tel = (RelativeLayout) findViewById(R.id.rl_tel);
        rl_qqNumber = (RelativeLayout) findViewById(R.id.rl_qqNumber);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_information;
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_dianpuxinxi));
        // The store fetch runs after the title is set, so the views are filled only when the
        // response arrives.
        getStoreInfo();
    }

    /**
     * 查看店铺信息
     */
    private void getStoreInfo() {
        HttpUtils httpClient = new APPRestClient().getHttpClient();
        RequestParams params = APPRestClient.getRequestParams();
        // POST with only the base request parameters; the response fills every field and view
        // below.
        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER_INFO(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "店铺信息Json:" + responseInfo.result);
                // The response is parsed into a list of records, and only the first record is
                // used.
                List<StoreMessageSetMsgVo> list = new ResultManager<StoreMessageSetMsgVo>().resolveEntity(StoreMessageSetMsgVo.class, responseInfo.result, "店铺信息");
                storeMessageSetMsgVo = list.get(0);
                if (storeMessageSetMsgVo != null) {
                    company = storeMessageSetMsgVo.getCompany();
                    store = storeMessageSetMsgVo.getStore();
                    sale_category = storeMessageSetMsgVo.getSale_category();

                    // The pig drawable is shown both while the logo loads and when the load fails.
                    Glide.with(activity).load(store.getLogo()).placeholder(R.drawable.shopmanager_pig).error(R.drawable.shopmanager_pig).dontAnimate().into(iv_logo);//设置logo
                    tv_storeName.setText(store.getName());//设置店名
                    tv_storeIntro.setText(store.getIntro());//设置店铺简介
                    tv_companyName.setText(company.getName());//设置公司名称
                    tv_saleCategory.setText(sale_category);//设置主营类目
                    tv_storeAddress.setText(company.getAddress());//设置店铺地址
                    tv_linkMan.setText(store.getLinkman());//设置联系人
                    tv_phoneNumber.setText(store.getTel());//设置热线电话
                    tv_qqNumber.setText(store.getQq());//设置qq号

                    if (storeMessageSetMsgVo.getCategories() != null) {
                        categories = storeMessageSetMsgVo.getCategories();

                        // The default choice is the first top-level category and its first child.
                        // If that category has no children, both second-level values become empty
                        // strings, so saving without scrolling sends an empty sale_category_id.
                        categoryName1 = categories.get(0).getName();
                        categoryId1 = categories.get(0).getCat_id();
                        if (categories.get(0).getChildren() != null && categories.get(0).getChildren().size() > 0) {
                            categoryName2 = categories.get(0).getChildren().get(0).getName();
                            categoryId2 = categories.get(0).getChildren().get(0).getCat_id();
                        } else {
                            categoryName2 = "";
                            categoryId2 = "";
                        }
                        // The picker opens only after the categories have been refreshed, so it
                        // shows the list the server has just returned.
                        if (isClickCategory) {
                            showCategoryDialog();
                        }
                    }
                }

                // The progress dialog is hidden on success even when no record was parsed.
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
        rl_storeLogo.setOnClickListener(this);
        rl_storeName.setOnClickListener(this);
        rl_storeIntro.setOnClickListener(this);
        rl_linkMan.setOnClickListener(this);
        rl_tel.setOnClickListener(this);
        rl_qqNumber.setOnClickListener(this);
        rl_select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            this.onBackPressed();
        } else if (v.getId() == R.id.rl_select) {
            // A tap refetches the data instead of opening the picker at once; the success callback
            // opens it because of this flag.
            isClickCategory = true;
            getStoreInfo();
        } else if (v.getId() == R.id.rl_storeName) {
            // Every text row opens the same editor with a TITLE and the current value under its
            // own key. The request code (101 name, 100 intro, 102 contact, 103 phone, 104 QQ)
            // chooses the view that onActivityResult updates.
            Intent intent = new Intent(this, ModifyStoreInfoActivity.class);
            intent.putExtra("TITLE", "店铺名称");
            intent.putExtra("storename", store.getName());
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.rl_storeIntro) {
            Intent intent = new Intent(this, ModifyStoreInfoActivity.class);
            intent.putExtra("TITLE", "店铺简介");
            intent.putExtra("storeintro", store.getIntro());
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.rl_linkMan) {
            Intent intent = new Intent(this, ModifyStoreInfoActivity.class);
            intent.putExtra("TITLE", "联系人");
            intent.putExtra("storelinkman", store.getLinkman());
            startActivityForResult(intent, 102);
        } else if (v.getId() == R.id.rl_tel) {
            Intent intent = new Intent(this, ModifyStoreInfoActivity.class);
            intent.putExtra("TITLE", "手机号");
            intent.putExtra("storetel", store.getTel());
            startActivityForResult(intent, 103);
        } else if (v.getId() == R.id.rl_qqNumber) {
            Intent intent = new Intent(this, ModifyStoreInfoActivity.class);
            intent.putExtra("TITLE", "联系QQ");
            intent.putExtra("storeqq", store.getQq());
            startActivityForResult(intent, 104);
        } else if (v.getId() == R.id.rl_storeLogo) {
            // The logo row offers camera, gallery or cancel, and each choice closes the dialog
            // first.
            final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);

            mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                @Override
                public void onTakePhoto() {
                    mDialog.dismiss();
                    Intent openCameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // 将拍摄的照片保存到指定文件
                    REQUEST_CODE = CROP;
                    // The previous capture file, whose name is stored under tempName, is deleted
                    // before a new name is made and saved.
                    SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
                    ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sp.getString("tempName", ""));
                    String tempName = String.valueOf(System
                            .currentTimeMillis()) + ".jpg";
                    // commit writes the name synchronously, so the CROP branch can read it back
                    // when the camera returns.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("tempName", tempName);
                    editor.commit();
                    //通过FileProvider创建一个content类型的Uri
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), tempName)));
                    startActivityForResult(openCameraIntent, REQUEST_CODE);
                }

                @Override
                public void onChoosePhoto() {
                    mDialog.dismiss();
                    // A gallery pick returns the chosen image as the result intent's data Uri,
                    // which the CROP branch checks first.
                    Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // 开启Pictures画面Type设定为image
                    REQUEST_CODE = CROP;
                    innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                            "image/*");
                    startActivityForResult(innerIntent, REQUEST_CODE);
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    /**
     * 设置店铺经营范围
     */
    private void showCategoryDialog() {
        // The layout is inflated and set as the view, then the dialog is shown before its window
        // is widened and its content replaced.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(
                R.layout.alert_dialog_storecreate_category, null);

        dialog.setView(view);
        dialog.show();
        // 取得屏幕 宽度
        WindowManager manager = (WindowManager) activity.
                getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is made as wide as the display; the pickers are looked up afterwards, so they
        // come from the layout given to setContentView.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(R.layout.alert_dialog_storecreate_category);
        PickerScrollViewCategory1 pickerView1 = (PickerScrollViewCategory1) dialog.findViewById(R.id.pickerView1);
        final PickerScrollViewCategory2 pickerView2 = (PickerScrollViewCategory2) dialog.findViewById(R.id.pickerView2);

        TextView saveButton = (TextView) dialog.findViewById(R.id.tv_save);
        // Both pickers start at index 0, which matches the default ids set in getStoreInfo; this
        // needs at least one top-level category.
        pickerView1.setData(categories);
        pickerView2.setData(categories.get(0).getChildren());
        pickerView1.setSelected(0);
        pickerView2.setSelected(0);

        // Picking a top-level category resets the second level to its first child, or to empty
        // strings when it has none, and then swaps or hides the second picker.
        pickerView1.setOnSelectListener(new PickerScrollViewCategory1.onSelectListener() {
            @Override
            public void onSelect(Categories category) {
                categoryName1 = category.getName();
                categoryId1 = category.getCat_id();

                if (category.getChildren() != null && category.getChildren().size() > 0) {
                    categoryName2 = category.getChildren().get(0).getName();
                    categoryId2 = category.getChildren().get(0).getCat_id();
                } else {
                    categoryName2 = "";
                    categoryId2 = "";
                }

                if (category.getChildren() != null && category.getChildren().size() > 0) {
                    pickerView2.setVisibility(View.VISIBLE);
                    pickerView2.setData(category.getChildren());
                    pickerView2.setSelected(0);
                } else {
                    // A category without children leaves the second picker hidden, and the child
                    // id stays empty for the save.
                    pickerView2.setVisibility(View.INVISIBLE);
                }
            }
        });

        pickerView2.setOnSelectListener(new PickerScrollViewCategory2.onSelectListener() {
            @Override
            public void onSelect(Children child) {
                // Only the child's name and id change; the parent values stay as the first picker
                // last set them.
                categoryName2 = child.getName();
                categoryId2 = child.getCat_id();
            }
        });

        // Save closes the dialog and posts whatever ids are current, without checking them.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveCategory();
            }
        });
    }


    /**
     * 调用接口保存二级主营分类
     */
    private void saveCategory() {
        HttpUtils httpClient = new APPRestClient().getHttpClient();
        RequestParams params = APPRestClient.getRequestParams();
        // The category is saved through the same store-info endpoint as the fetch; the action
        // field chooses the operation.
        params.addBodyParameter("action", "categories");
        // Example: parent id 5 with child id 12 sends sale_category_id=12 and sale_category_fid=5,
        // and on success the row shows "Parent:Child".
        params.addBodyParameter("sale_category_id", categoryId2);
        params.addBodyParameter("sale_category_fid", categoryId1);

        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER_INFO(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存店铺主营类目信息Json:" + responseInfo.result);

                JsonParser parser = new JsonParser();
                JsonObject jo = parser.parse(responseInfo.result).getAsJsonObject();
                // err_code "0" means success. The row text is updated only when err_msg is also
                // present, and err_msg is shown as a toast in both cases.
                if (jo.has("err_code")) {
                    String errorCode = jo.get("err_code").getAsString();

                    if (errorCode.equals("0")) {
                        if (jo.has("err_msg")) {
                            JsonElement jo_err_msg = jo.get("err_msg");
                            ToastTools.showShort(activity, jo_err_msg.getAsString());
                            tv_saleCategory.setText(categoryName1 + ":" + categoryName2);
                        }
                    } else {
                        if (jo.has("err_msg")) {
                            JsonElement jo_err_msg = jo.get("err_msg");
                            ToastTools.showShort(activity, jo_err_msg.getAsString());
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled editor, picker or crop leaves the views
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            Uri uri;

            switch (requestCode) {
                case 100:
                    // Every text edit case reads the returned value from the "intro" extra,
                    // whatever key was used to send it.
                    String intro = data.getExtras().getString("intro");
                    tv_storeIntro.setText(intro);
                    break;

                case 101:
                    String storename = data.getExtras().getString("intro");
                    tv_storeName.setText(storename);
                    break;

                case 102:
                    String storelinkman = data.getExtras().getString("intro");
                    tv_linkMan.setText(storelinkman);
                    break;

                case 103:
                    String storetel = data.getExtras().getString("intro");
                    tv_phoneNumber.setText(storetel);
                    break;

                case 104:
                    String storeqq = data.getExtras().getString("intro");
                    tv_qqNumber.setText(storeqq);
                    break;

                case CROP:
                    // An intent data address is treated as a gallery pick. No data address is treated
                    // as a camera capture written to the file named in the "temp" preferences.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        Logs.e(TAG, "Data");
                    } else {
                        Logs.e(TAG, "File");
                        // No data Uri means a camera capture, so the FileProvider Uri is rebuilt
                        // from the file name saved before the camera was launched.
                        SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
                        String tempName = sp.getString("tempName", "");
                        File temp = new File(Environment
                                .getExternalStorageDirectory(), tempName); // 取得拍照文件的路径
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", temp);
                    }
                    // Both pick paths go to a 330 by 330 crop, and its result comes back under
                    // CROP_PICTURE.
                    cropImage(uri, 330, 330, CROP_PICTURE);
                    break;

                // The cropped image is first read as a file from the result Uri's path. If that
                // gives no bitmap, the "data" extra asked for by return-data is saved to
                // tempPic.PNG and that file is uploaded.
                case CROP_PICTURE:
                    bitmap = null;
                    uri = data.getData();
                    if (uri != null) {
                        // When the Uri's path decodes to a bitmap, that file itself is uploaded.
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                        if (bitmap != null) {
                            uploadFile(new File(uri.getPath()));
                        }
                    }
                    if (bitmap == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null && bundle.get("data") != null) {
                            bitmap = (Bitmap) bundle.get("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                            uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap));
                        }
                    }
                    // The local preview is set before the upload finishes; if neither source gave
                    // a bitmap, the view gets null.
                    iv_logo.setImageBitmap(bitmap);
                    break;
            }
        }
    }


    //上传图片，成功之后用返回的路径修改店铺logo
    private void uploadFile(File avatarFile) {
        //调接口上传
        HttpUtils httpClient = new APPRestClient().getHttpClient();
        RequestParams params = APPRestClient.getRequestParams();
        // The file part is always labelled image/JPEG, including the PNG-named fallback file.
        params.addBodyParameter("file", avatarFile, "image/JPEG");

        httpClient.send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Only a response whose text contains "err_code" is parsed; any other
                        // success just hides the progress dialog.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject jo = parser.parse(responseInfo.result).getAsJsonObject();

                            if (jo.has("err_code")) {
                                String errorCode = jo.get("err_code").getAsString();

                                if (errorCode.equals("0")) {
                                    if (jo.has("err_msg")) {
                                        // On success err_msg carries the uploaded path. toString
                                        // gives its JSON form with quotes, so the JSON string
                                        // "abc" becomes abc once the quotes are removed.
                                        uploadFinishUrl = jo.get("err_msg").toString().replace("\"", "");
                                        imageStrings.add(uploadFinishUrl);

                                        // The store logo changes on the server only after the
                                        // upload has succeeded, through this second request.
                                        modifyAvatar(uploadFinishUrl);//修改logo
                                    }
                                } else {
                                    // Non-zero err_code: err_msg is shown as a toast, and no logo
                                    // change is sent.
                                    ToastTools.showShort(activity, jo.get("err_msg").getAsString());
                                }
                            }
                        }

                        hideProgressDialog();
                    }
                });
    }


    /**
     * 修改店铺图标
     */
    private void modifyAvatar(final String url) {
        HttpUtils httpClient = new APPRestClient().getHttpClient();
        RequestParams params = APPRestClient.getRequestParams();
        // Uses the store-info endpoint with action "logo". The logo view is not reloaded here,
        // because onActivityResult has already shown the cropped bitmap.
        params.addBodyParameter("action", "logo");
        params.addBodyParameter("logo", url);
        httpClient.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER_INFO(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "修改店铺图标Json" + responseInfo.result);

                JsonParser parser = new JsonParser();
                JsonObject jo = parser.parse(responseInfo.result).getAsJsonObject();
                if (jo.has("err_code")) {
                    String errorCode = jo.get("err_code").getAsString();

                    // Success and failure both show err_msg as a toast when it is present; neither
                    // branch changes any view.
                    if (errorCode.equals("0")) {
                        if (jo.has("err_msg")) {
                            JsonElement jo_err_msg = jo.get("err_msg");
                            ToastTools.showShort(activity, jo_err_msg.getAsString());
                        }
                    } else {
                        if (jo.has("err_msg")) {
                            JsonElement jo_err_msg = jo.get("err_msg");
                            ToastTools.showShort(activity, jo_err_msg.getAsString());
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

    public void cropImage(Uri uri, int output_X, int output_Y, int requestCode) {
        // The system crop action is used. The read grant lets the crop activity open the
        // FileProvider content Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        // 输出图片的大小
        intent.putExtra("outputX", output_X);
        // output_X and output_Y set the crop size; the pick path passes 330 for both.
        intent.putExtra("outputY", output_Y);
        // 裁剪的图片格式
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);// 关闭人脸识别
        // return-data asks for the bitmap in the "data" extra, which the CROP_PICTURE branch uses
        // when the Uri path does not decode.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then finish() closes this activity.
        super.onBackPressed();
        finish();
    }
}
