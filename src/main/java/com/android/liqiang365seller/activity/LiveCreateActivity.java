/*
 * Builds the screen for creating a live broadcast. It loads the anchor profile, the assistant list
 * and the tag choices through LiveController, then collects a title, intro, start time, optional
 * assistant, tags, products and one image, and posts them all with addLive. initGui must run
 * before initData, because the loaders use the controller, adapters and lists that initGui
 * creates. Each choice is held in a field (selectAssistant, tagids, proList, isShowPro, imgMsg)
 * and is read only when the confirm button calls addLive. Products and photos come back through
 * onActivityResult, and a photo is first uploaded by uploadFile so that only its returned address
 * is kept.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveAssistantAddProRvAdap;
import com.android.liqiang365seller.adapter.LiveAssistantListRvAdap;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.DateType;
import com.android.liqiang365seller.entity.live.AnchorBean;
import com.android.liqiang365seller.entity.live.AssistantBean;
import com.android.liqiang365seller.entity.live.LiveAnchorInfo;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveTag;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.entity.live.ProPara;
import com.android.liqiang365seller.newhomepage.bean.UpLoadImgBean;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.android.liqiang365seller.utils.date.DatePickDialog;
import com.android.liqiang365seller.utils.date.OnSureLisener;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.views.LiveTagsWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LiveCreateActivity extends BABaseActivity {
    @BindView(R.id.btn_cl_add_assistant)
    ImageView btnClAddAssistant;
    @BindView(R.id.et_cl_live_intro)
    EditText etClLiveIntro;
    @BindView(R.id.btn_cl_show_date)
    ImageView btnClShowDate;
    @BindView(R.id.tv_cl_live_start_time)
    TextView tvClLiveStartTime;
    @BindView(R.id.btn_cl_go_added_pro)
    RelativeLayout btnClGoAddedPro;
    @BindView(R.id.btn_cl_add_pro)
    TextView btnClAddPro;
    @BindView(R.id.btn_cl_confirm)
    TextView btnClConfirm;
    @BindView(R.id.et_cl_live_title)
    EditText etClLiveTitle;
    @BindView(R.id.iv_cl_anchor_icon)
    CircularImage ivClAnchorIcon;
    @BindView(R.id.btn_cl_if_show_pro)
    LinearLayout btn_cl_if_show_pro;
    @BindView(R.id.iv_check_show_pro)
    ImageView ivCheckShowPro;

    @BindView(R.id.tv_cl_anchor_name)
    TextView tvClAnchorName;
    @BindView(R.id.tv_cl_anchor_fans)
    TextView tvClAnchorFans;
    @BindView(R.id.tv_cl_anchor_intro)
    TextView tvClAnchorIntro;
    @BindView(R.id.ll_cl_added_pro)
    LinearLayout llClAddedPro;
    @BindView(R.id.tv_cl_live_assistant_name)
    TextView tvClLiveAssistantName;
    @BindView(R.id.rv_cl_added_pro)
    RecyclerView rvClAddedPro;
    @BindView(R.id.dialog_live_assistant)
    RelativeLayout dialogLiveAssistant;
    @BindView(R.id.rv_dialog_cl_assistant)
    RecyclerView rvDialogClAssistant;
    @BindView(R.id.btn_dialog_cl_assistant_sure)
    TextView btn_dialog_cl_assistant_sure;

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.btn_cl_choose_tag)
    TextView btn_cl_choose_tag;
    @BindView(R.id.iv_addimg)
    ImageView mIvAddimg;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;


    /**
     * Assistants shown in the overlay list. setAssistantInfo replaces the whole list, and whether
     * it is empty decides if the add-assistant button opens the overlay or shows a toast.
     */
    private List<AssistantBean> assistanList;
    /**
     * Tags from the server. getTagids uses the integer keys of the tags window's selection map as
     * positions in this same list, which the window was built from.
     */
    private List<LiveTag.TagidsBean> tagidList;


    private LiveAssistantListRvAdap assistantListRvAdap;


    private LiveController controller;

    /**
     * Stays null until the assistant overlay is confirmed with a selection, and addLive sends an
     * empty assistant id while it is null.
     */
    private AssistantBean selectAssistant;

    private DatePickDialog dialogDatePick;

    private LiveAssistantAddProRvAdap proAdap;
    private ArrayList<ProLive> proList;
    /**
     * False by default, which addLive sends as "1" (products hidden in the live room). Each tap on
     * the checkbox row flips it.
     */
    private boolean isShowPro = false;

    /**
     * Stays null when the tag request fails or returns no tags, and showTagWindow then shows a
     * toast instead of the popup.
     */
    private LiveTagsWindow tagsWindow;

    /**
     * Comma-joined tag ids with a trailing comma, rebuilt by getTagids on each tag click.
     */
    private String tagids = "";
    /**
     * Address returned by the image upload. The remove button empties it, so addLive then sends an
     * empty string.
     */
    private String imgMsg = "";

    @Override
    protected void initGui() {
        // With nested scrolling off, the product list does not scroll on its own inside the page.
        rvClAddedPro.setNestedScrollingEnabled(false);
        webviewTitleText.setText("创建直播");
        dialogDatePick = new DatePickDialog(this);
        controller = new LiveController();

        assistanList = new ArrayList<>();
        // The adapter starts on an empty list, and setAssistantInfo hands it the server list
        // later.
        assistantListRvAdap = new LiveAssistantListRvAdap(assistanList, activity, 1);
        rvDialogClAssistant.setLayoutManager(new LinearLayoutManager(activity));
        rvDialogClAssistant.setAdapter(assistantListRvAdap);

        tagidList = new ArrayList<>();

        proList = new ArrayList<>();
        proAdap = new LiveAssistantAddProRvAdap(proList, activity);
        rvClAddedPro.setLayoutManager(new LinearLayoutManager(activity));
        rvClAddedPro.setAdapter(proAdap);


    }

    @Override
    protected void initData() {
        getAnchorInfo();
        getLiveTag();


    }

    private void getAnchorInfo() {
        // The progress dialog opened here is closed in both callbacks, so a failed request does
        // not leave it on screen.
        showProgressDialog();
        controller.getAnchorInfo("", "", new IService.ILiveAnchorInfo() {
            @Override
            public void onSuccess(LiveAnchorInfo bean) {
                hideProgressDialog();
                if (bean != null) {
                    if (bean.getAnchor() != null) {
                        AnchorBean anchorBean = bean.getAnchor();
                        setAnchorInfo(anchorBean);
                    }


                    // Assistants are replaced only when the server returns at least one. An empty
                    // reply leaves the list empty, and the add-assistant button keeps showing its
                    // toast.
                    if (bean.getAssistant() != null && bean.getAssistant().size() > 0) {
                        List<AssistantBean> beanList = bean.getAssistant();
                        setAssistantInfo(beanList);
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                ToastTools.showToast(activity, errorMsg);
                hideProgressDialog();
            }
        });
    }

    private void getLiveTag() {
        // Runs without a progress dialog and ignores failures. The only effect of a failure is
        // that tagsWindow stays null.
        controller.getLiveTag(new IService.ILiveTag() {

            @Override
            public void onSuccess(LiveTag bean) {
                if (bean != null && bean.getTagids() != null && bean.getTagids().size() > 0) {
                    tagidList = bean.getTagids();
                    tagsWindow = new LiveTagsWindow(activity, tagidList);

                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void setAnchorInfo(AnchorBean bean) {
        if (bean.getAvatar() != null) {
            // The image load is skipped once isDestroy reports the activity gone, since this
            // callback can arrive after the screen is left.
            if (!isDestroy(this)) {
                Glide.with(activity).load(bean.getAvatar()).
                        placeholder(R.drawable.empty_default).
                        error(R.drawable.empty_default).
                        into(ivClAnchorIcon);
            }

        }
        tvClAnchorName.setText(bean.getNickname() != null ? bean.getNickname() : "");
        // A subscribe count of 120 is shown as "120粉丝", and a null count leaves the field blank.
        tvClAnchorFans.setText(bean.getSubscribe_count() != null ? bean.getSubscribe_count() + "粉丝" : "");
        tvClAnchorIntro.setText(bean.getAnchorintro() != null ? bean.getAnchorintro() : "");

    }

    private void setAssistantInfo(List<AssistantBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            assistanList = beanList;
            assistantListRvAdap.setList(assistanList);
        }
    }

    @OnClick({R.id.iv_addimg, R.id.iv_remove, R.id.btn_cl_add_assistant, R.id.btn_cl_choose_tag, R.id.btn_cl_show_date, R.id.btn_cl_if_show_pro, R.id.btn_cl_go_added_pro, R.id.btn_cl_add_pro, R.id.btn_cl_confirm, R.id.btn_dialog_cl_assistant_sure, R.id.dialog_live_assistant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The assistant overlay opens only when the date picker is closed and at least one
            // assistant exists. Both failed cases show the same toast.
            case R.id.btn_cl_add_assistant:
                //核实一下 有没有助理列表
                if (!dialogDatePick.isShowing() && assistanList != null && assistanList.size() > 0) {
                    dialogLiveAssistant.setVisibility(View.VISIBLE);
                } else {
                    ToastTools.showShort(activity, "没有关联助理");
                }

                break;
            case R.id.btn_cl_choose_tag:
                //选择标签
                showTagWindow();
                break;

            // showDatePickDialog refuses to open while the assistant overlay is visible, which
            // mirrors the check in the add-assistant case.
            case R.id.btn_cl_show_date:
                showDatePickDialog(DateType.TYPE_YMDHM);
                break;
            case R.id.btn_cl_if_show_pro:
                setIfShowPro();
                break;
            // Does nothing until onActivityResult has stored at least one product.
            case R.id.btn_cl_go_added_pro:
                //有添加的商品时 编辑跳转 否则不能跳
                if (proList != null && proList.size() > 0) {
                    router.goLiveAddPro("", proList
                    );
                }
                break;

            // Passes null instead of proList. Whatever comes back in onActivityResult replaces
            // proList entirely rather than adding to it.
            case R.id.btn_cl_add_pro:
                //添加商品
                router.goLiveAddPro("",
                        null
                );
                break;
            // The overlay is hidden first, then the adapter's current selection becomes
            // selectAssistant. With no selection the name label is cleared and addLive sends no
            // assistant.
            case R.id.btn_dialog_cl_assistant_sure:
                dialogLiveAssistant.setVisibility(View.GONE);
                selectAssistant = assistantListRvAdap.getSelect();
                if (selectAssistant != null) {
                    Log.e("选了助理", "onViewClicked: ");
                    tvClLiveAssistantName.setText(selectAssistant.getU_nickname() != null ? selectAssistant.getU_nickname() : "");
                } else {
                    Log.e("没助理", "onViewClicked: ");
                    tvClLiveAssistantName.setText("");
                }


                break;
            // Tapping the overlay background hides it without reading the selection, so
            // selectAssistant keeps its previous value.
            case R.id.dialog_live_assistant:

                //点外边也可以关闭
                dialogLiveAssistant.setVisibility(View.GONE);
                break;


            case R.id.btn_cl_confirm:
                //设置好一起添加
                addLive();

                break;
            case R.id.iv_addimg:
                //添加图片
                addimg();
                break;
            // Restores the add placeholder and clears imgMsg, so the next addLive sends no image.
            case R.id.iv_remove:
                //删除图片
                mIvAddimg.setImageDrawable(getResources().getDrawable(R.drawable.add_product_img));
                mIvRemove.setVisibility(View.GONE);
                imgMsg = "";
                break;
        }
    }

    private void addimg() {
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onTakePhoto() {
                // 拍照
                mDialog.dismiss();
                // REQUEST_CODE must be set before startCamera, which passes it to
                // PhotoUtils.openCamera. onActivityResult treats 3 as a camera result.
                REQUEST_CODE = 3;
                startCamera();

            }

            @Override
            public void onChoosePhoto() {
                // 从相册选择
                mDialog.dismiss();
                // When read permission is missing, this tap only asks for it with request code 0
                // and does not open the gallery.
                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请授权
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                    REQUEST_CODE = 4;
                    // The pick returns with requestCode 4, and onActivityResult resolves the
                    // chosen Uri to a file path before uploading.
                    intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent1, REQUEST_CODE); // 第二个参数表示onActivityResult的请求码，请求到相册的uri，然后得到文件路径，然后上传
                }
            }

            @Override
            public void Cancel() {
                // 取消
                mDialog.dismiss();
            }

        });

        mDialog.show();
    }

    private void setIfShowPro() {
        // Only the flag and the checkbox image change here. Nothing is sent until addLive.
        if (isShowPro) {
            isShowPro = false;
            ivCheckShowPro.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);

        } else {
            isShowPro = true;
            ivCheckShowPro.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
        }

    }


    private void showDatePickDialog(DateType type) {
        //助理弹窗显示时不弹出时间选择
        if (dialogLiveAssistant.getVisibility() == View.VISIBLE) {
            return;
        }
        // Past times are disallowed and the change listener is cleared, so only confirming the
        // dialog updates the start-time label.
        dialogDatePick.setShowPast(false);
        dialogDatePick.setTitle("选择时间");
        dialogDatePick.setType(type);
        dialogDatePick.setMessageFormat("yyyy-MM-dd HH:mm");
        dialogDatePick.setOnChangeLisener(null);
        dialogDatePick.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Same pattern as the dialog's message format, so the label shows a four-digit
                // year and two-digit month, day, hour and minute. addLive sends this text as
                // typed.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String datetime = format.format(date);
                tvClLiveStartTime.setText(datetime);
            }
        });
        dialogDatePick.show();
    }

    private void showTagWindow() {
        // The item listener is set again on every open. Each click recomputes tagids from the
        // whole selection map, not from the clicked item alone.
        if (tagsWindow != null) {
            tagsWindow.showAsDropDown(btn_cl_choose_tag, 0, 0);
            tagsWindow.setItemClick(new IService.ItemClick() {
                @Override
                public void itemClick(View view, int position) {
                    // With an empty selection map getTagids is not called, so tagids and the
                    // button text keep their last values.
                    if (tagsWindow.getSelectMap() != null && tagsWindow.getSelectMap().size() > 0) {
                        getTagids(tagsWindow.getSelectMap());
                    }

                }

                @Override
                public void itemClick(View view, int groupClickPositon, int childClickPositon) {

                }
            });
        } else {
            ToastTools.showShort(activity, "没有标签可选");

        }
    }

    /**
     * With tagidList holding A (id 3) and B (id 7) and the map {0:true, 1:true}, tags becomes
     * "3,7," and titles "A,B," in the map's iteration order. Entries mapped to false are skipped.
     * If every entry is false, tagids ends empty and the button text resets to the prompt.
     */
    private void getTagids(Map<Integer, Boolean> map) {
        tagids = "";
        StringBuffer tags = new StringBuffer("");
        StringBuffer titles = new StringBuffer("");
        if (map != null && map.size() > 0) {
            Set setmap = map.entrySet();
            for (Iterator iterator = setmap.iterator(); iterator.hasNext(); ) {
                Entry mapentry = (Entry) iterator.next();
                if ((boolean) mapentry.getValue()) {
                    // Each key must be a valid index into tagidList.
                    tags.append(tagidList.get((int) mapentry.getKey()).getId());
                    tags.append(",");
                    titles.append(tagidList.get((int) mapentry.getKey()).getTagname());
                    titles.append(",");

                }
            }
            tagids = tags.toString();
            btn_cl_choose_tag.setText(titles.toString());
            if (tagids.length() == 0) {
                btn_cl_choose_tag.setText("请选择标签");
            }
        }
    }


    private void addLive() {
        // Only the title and the start time are required. Intro, products, assistant, tags and
        // image may all be empty.
        if (etClLiveTitle.getText().toString().trim().length() == 0) {
            ToastTools.showShort(activity, "直播标题不能为空");
            return;
        }
        if (tvClLiveStartTime.getText().toString().trim().length() == 0) {
            ToastTools.showShort(activity, "请选择开播时间");
            return;
        }
        //商品信息 id qty
        List<ProPara> paraList = new ArrayList<>();
        // Every stored product is sent, not just the two rows the adapter shows.
        if (proList != null && proList.size() > 0) {

            for (ProLive pro : proList) {
                paraList.add(new ProPara(pro.getProduct_id(), pro.getQuantity()));
            }
        }
        String assistantId = "";
        if (selectAssistant != null && selectAssistant.getUid() != null) {
            // A uid of 12 becomes "[12]", a one-element list in text form.
            assistantId = "[" + selectAssistant.getUid() + "]";
        }
        showProgressDialog();
        // The products are sent as ArrayList.toString text, such as "[a, b]" with each element
        // rendered by ProPara's own toString, or "[]" when none were picked.
        controller.addLive(
                //标题
                etClLiveTitle.getText().toString().trim(),
                //简介
                etClLiveIntro.getText().toString().trim(),
                //开播时间
                tvClLiveStartTime.getText().toString().trim(),
                //商品列表
                paraList.toString(),
                //助理 “[助理编号]”
                assistantId,
                //标签
                tagids,
                //0 显示商品列表    1 直播间不显示商品列表
                isShowPro ? "0" : "1",
                //图片
                imgMsg,
                new IService.ILiveDetail() {

                    @Override
                    public void onSuccess(LiveDetailBean bean) {
                        hideProgressDialog();
                        if (bean != null && bean.getMsg() != null) {
                            ToastTools.showShort(activity, bean.getMsg());
                        } else {
                            ToastTools.showShort(activity, "添加成功");
                        }
                        // The screen closes on any success reply, whether or not the server
                        // supplied a message.
                        finish();
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the screen stays open with every entry intact, so confirm can
                        // be tapped again.
                        hideProgressDialog();
                        ToastTools.showShort(activity, error);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_live;
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Product results are matched on resultCode 2 with a non-null intent, whatever the
        // requestCode. The photo branches below match on requestCode, and the camera also needs
        // RESULT_OK: 3 is the camera, 4 the
        // gallery, and CPER_CODE opens the camera again. Any exception here is printed and the
        // screen stays as it was.
        try {

            //防空
            if (data != null && resultCode == 2) {
                //添加商品
                ArrayList<ProLive> result =
                        (ArrayList<ProLive>) data.getSerializableExtra(
                                "cl_pro"
                        );
                //设置超过两个的时候 显示前两个
                if (result != null && result.size() > 0) {
                    Log.e("添加直播选中商品：", result.toString());
                    // proList keeps the full result for addLive and the edit button, while the
                    // adapter gets at most the first two. With 5 products, 2 rows are shown and 5
                    // are sent.
                    proList = result;
                    if (result.size() > 2) {
                        proAdap.setList(result.subList(0, 2), false);
                    } else {
                        proAdap.setList(result, false);
                    }
                    llClAddedPro.setVisibility(View.VISIBLE);
                }
            }


            if (requestCode == 3 && resultCode == RESULT_OK) {
                // On Android 10 and above, the Uri from openCamera is resolved to a path. Below
                // that, the File it returned is uploaded directly.
                if (isAndroidQ) {
                    if (mCameraUri != null) {
                        String filePath = PhotoUtils.getRealPathFromUri(this, mCameraUri);
                        File file = new File(filePath);
                        //上传图片
                        uploadFile(file);
                    }
                } else {
                    if (imgFile != null) {
                        //上传图片
                        uploadFile(imgFile);
                    }
                }

            } else if (requestCode == 4) {
                String filePath = PhotoUtils.getRealPathFromUri(this, data.getData());
                File file = new File(filePath);
                //上传图片
                uploadFile(file);
            } else if (requestCode == CPER_CODE) {
                // Reopens the camera when a result arrives under CPER_CODE, the code startCamera
                // hands to openCamera together with REQUEST_CODE.
                startCamera();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private Uri mCameraUri;
    /**
     * Static, so one value serves every instance of this activity. It is set to 3 or 4 before each
     * photo request.
     */
    private static int REQUEST_CODE;
    private File imgFile;
    /**
     * Fixed when the activity is created, and decides which of mCameraUri or imgFile
     * onActivityResult reads after a camera result.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private File tempFile;
    private static final int CPER_CODE = 10009;

    private void startCamera() {
        // openCamera may return a Uri, a File or something else. Only the matching field is
        // updated, and the other keeps its earlier value.
        Object result = PhotoUtils.openCamera(this, REQUEST_CODE, CPER_CODE);
        if (result instanceof Uri) {
            mCameraUri = (Uri) result;
        } else if (result instanceof File) {
            imgFile = (File) result;
        }
    }


    /**
     * 上传图片
     *
     * @param file 图片文件
     */
    private void uploadFile(final File file) {
        // 上传文件
        RequestParams params = APPRestClient.getRequestParams();
        // The image goes as a multipart part named "file" with an image/JPEG content type,
        // whatever the picked file's real format.
        params.addBodyParameter("file", file, "image/JPEG");

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The dialog shown in onStart is closed on both success and failure.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            // The err_msg field carries the uploaded image address. It is shown in
                            // the image slot and stored in imgMsg, which addLive sends. A parse
                            // failure shows a toast, and the finally block still closes the
                            // progress dialog.
                            UpLoadImgBean bean = new Gson().fromJson(responseInfo.result, UpLoadImgBean.class);
                            Glide.with(LiveCreateActivity.this).load(bean.getErr_msg() + "").into(mIvAddimg);

                            mIvRemove.setVisibility(View.VISIBLE);
                            if (bean.getErr_msg() != null) {

                                imgMsg = bean.getErr_msg();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastTools.showShort(activity, "图片上传失败");
                        } finally {
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(
                            HttpException error, String msg) {
                        // A failed upload leaves imgMsg and the image slot unchanged.
                        hideProgressDialog();
                        ToastTools.showShort(activity, "图片上传失败");
                    }
                });
    }

}
