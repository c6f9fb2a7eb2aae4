/*
 * Builds a store certification form at runtime from a field list the server returns, lets the user
 * fill it in and attach images, and posts the answers back. getInfo loads the field list into
 * diy_list, which the adapter also shows. addLayout then inflates a select, text or image widget
 * for each entry into one of ten fixed containers, so an entry's list index ties together its
 * container, its numbered widget fields and its imageStrings slot. Image slots run a chain of
 * activity results: showImageDialog opens the camera or gallery with request CROP,
 * onActivityResult passes that picture to cropImage with CROP_PICTURE, and the crop result goes to
 * uploadFile, which stores the returned URL by slot. Tapping save runs the checks in onClick and
 * then commitMsg, which sends each entry's name with the value read from its widget.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.StoreApproveAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.certification.CertificationMsgVo;
import com.android.liqiang365seller.entity.certification.DiyListVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.RegexTool;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * 店铺认证
 */
public class StoreApproveActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Log tag for the raw server replies that getInfo and commitMsg write to the error log.
     */
    private static final String TAG = "StoreApproveActivity";
    /**
     * Title-bar labels and the save label; initAction routes clicks on the back and save labels to
     * onClick.
     */
    private TextView title_second_back, title_second_title, tv_save;
    private XRecyclerView XRecyclerView_approve;
    /**
     * Adapter created in initData over the same diy_list object, so refilling that list in place
     * and notifying is enough to refresh its rows.
     */
    private StoreApproveAdapter storeApproveAdapter;
    /**
     * Field definitions from the last successful getInfo, in server order. An entry's position
     * decides which numbered container and widget field it uses, so every method below indexes
     * this list and the numbered fields with the same i.
     */
    private List<DiyListVo> diy_list;
    /**
     * Ten fixed host containers. The entry at list index i goes into rl_view(i+1): index 0 goes
     * into rl_view1 and index 9 into rl_view10. getInfo empties all ten before each rebuild.
     */
    private RelativeLayout rl_view1, rl_view2, rl_view3, rl_view4, rl_view5, rl_view6, rl_view7, rl_view8, rl_view9, rl_view10;
    /**
     * Show the option chosen for each select entry. addLayout seeds each one with the first
     * option, the option dialog overwrites it, and commitMsg sends the text as displayed.
     */
    private TextView tv_selectValue1, tv_selectValue2, tv_selectValue3, tv_selectValue4, tv_selectValue5, tv_selectValue6,
            tv_selectValue7, tv_selectValue8, tv_selectValue9, tv_selectValue10;
    /**
     * Inputs for text entries, keyed by list index like the containers; read by the save checks
     * and by commitMsg.
     */
    private EditText et_input1, et_input2, et_input3, et_input4, et_input5, et_input6, et_input7, et_input8, et_input9, et_input10;
    /**
     * One-based slot number, as a string, of the image button tapped last; for example "3" for the
     * entry at index 2. It is the only link between a tap and the later upload callback, which
     * turns it back into an imageStrings index and picks the matching views.
     */
    private String imageTxt;
    /**
     * URL from the latest successful upload, overwritten by each one; the copy kept per slot in
     * imageStrings is what gets submitted.
     */
    public static String uploadFinishUrl = "";
    /**
     * Request code for the camera or gallery launch. Both launch paths set it to CROP, so
     * onActivityResult takes the CROP branch for either source.
     */
    private static int REQUEST_CODE;
    /**
     * Result code for a freshly taken or chosen picture that still has to be cropped.
     */
    private final static int CROP = 2;
    /**
     * Result code for the output of cropImage, which is then saved to a file and uploaded.
     */
    private final static int CROP_PICTURE = 3;
    /**
     * Upload buttons for image entries; uploadFile hides a slot's button once the server accepts
     * its file.
     */
    private TextView tv_uploadImg1, tv_uploadImg2, tv_uploadImg3, tv_uploadImg4, tv_uploadImg5, tv_uploadImg6, tv_uploadImg7, tv_uploadImg8,
            tv_uploadImg9, tv_uploadImg10;
    /**
     * Preview views for image entries. Their visibility doubles as the upload flag: the save
     * checks treat GONE as no image yet, and uploadFile makes a slot VISIBLE only after a
     * successful upload.
     */
    private ImageView iv_certificate1, iv_certificate2, iv_certificate3, iv_certificate4, iv_certificate5, iv_certificate6, iv_certificate7,
            iv_certificate8, iv_certificate9, iv_certificate10;
    public static String uploadImage;
    /**
     * These are the URLs returned by uploadFile, indexed by slot: entry i holds the latest upload
     * for the form entry at list index i.
     */
    private ArrayList<String> imageStrings = new ArrayList<>();

    /**
     * Looks up the title bar, save label, list and the ten containers, then configures the list.
     * The containers found here are the only places addLayout can put widgets, which is why the
     * form is capped at ten entries.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_approve = (XRecyclerView) findViewById(R.id.XRecyclerView_approve);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_view1 = (RelativeLayout) findViewById(R.id.rl_view1);
        rl_view2 = (RelativeLayout) findViewById(R.id.rl_view2);
        rl_view3 = (RelativeLayout) findViewById(R.id.rl_view3);
        rl_view4 = (RelativeLayout) findViewById(R.id.rl_view4);
        rl_view5 = (RelativeLayout) findViewById(R.id.rl_view5);
        rl_view6 = (RelativeLayout) findViewById(R.id.rl_view6);
        rl_view7 = (RelativeLayout) findViewById(R.id.rl_view7);
        rl_view8 = (RelativeLayout) findViewById(R.id.rl_view8);
        rl_view9 = (RelativeLayout) findViewById(R.id.rl_view9);
        rl_view10 = (RelativeLayout) findViewById(R.id.rl_view10);

        // A RecyclerView lays out no rows until it has a layout manager; a vertical one gives one
        // row per field definition in diy_list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_approve.setLayoutManager(layoutManager);
        XRecyclerView_approve.setRefreshProgressStyle(22);
        XRecyclerView_approve.setLaodingMoreProgressStyle(7);
        XRecyclerView_approve.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    /**
     * Creates the adapter over the still empty diy_list and starts the first load. Because the
     * adapter keeps a reference to diy_list, later getInfo calls only change the list's contents
     * and call notifyDataSetChanged, never swap the list.
     */
    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_storeApprove));
        diy_list = new ArrayList<>();
        storeApproveAdapter = new StoreApproveAdapter(this, diy_list);
        XRecyclerView_approve.setAdapter(storeApproveAdapter);
        storeApproveAdapter.setOnItemClickListener(new StoreApproveAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, DiyListVo data) {

            }
        });
        // The first load happens here; a pull-to-refresh in initAction repeats it later.
        getInfo();
    }

    /**
     * 获取数据
     */
    private void getInfo() {
        // Fetches the form definition with a POST to STORE_APPROVE, using the shared base
        // parameters. On success the field list of the first parsed object is copied into
        // diy_list, all ten containers and imageStrings are emptied, and addLayout rebuilds the
        // widgets. The emptying matters because pull-to-refresh calls this again: without it, each
        // refresh would stack a second widget into every container and keep URLs for images whose
        // views are gone. A failed request only closes the progress dialog and leaves the current
        // form in place.
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_APPROVE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Opened before the request goes out; every branch of onSuccess and onFailure
                // closes it again.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "店铺认证Json:" + responseInfo.result);
                // Only the first element of the parsed list is read below; it carries the diy_list
                // of field definitions.
                ResultManager<CertificationMsgVo> resultManager = new ResultManager<>();
                List<CertificationMsgVo> objList = resultManager.resolveEntity(CertificationMsgVo.class, responseInfo.result, "店铺认证");
                // diy_list is cleared before the check. A reply with no fields therefore leaves an
                // empty list, and the notify in the else branch blanks the adapter's rows, while
                // the containers and imageStrings keep whatever they held.
                diy_list.clear();
                // Short-circuit order keeps each call from running on a null found by an earlier
                // test: a null result list, a null first element or a null field list all fall to
                // the else branch, as does a field list of size zero.
                if (objList != null && objList.get(0) != null && objList.get(0).getDiy_list() != null && objList.get(0).getDiy_list().size() > 0) {
                    diy_list.addAll(objList.get(0).getDiy_list());
                    storeApproveAdapter.notifyDataSetChanged();
                    // Every container is emptied, not only those the new list will use. A shorter
                    // form after a refresh therefore leaves no stale widgets in the unused
                    // containers.
                    for (RelativeLayout rl_view : new RelativeLayout[]{rl_view1, rl_view2, rl_view3, rl_view4, rl_view5, rl_view6, rl_view7, rl_view8, rl_view9, rl_view10}) {
                        rl_view.removeAllViews();
                    }
                    // The stored URLs belong to the image widgets being replaced, so they are
                    // dropped. uploadFile pads the list again as new uploads arrive.
                    imageStrings.clear();
                    // Receives the same list object that was just copied into diy_list, so the
                    // widgets and the later diy_list lookups share one index order.
                    addLayout(objList.get(0).getDiy_list());
                } else {
                    storeApproveAdapter.notifyDataSetChanged();
                    // Shows a short "no more data" toast when the reply holds no fields.
                    ToastTools.showShort(activity, "已无更多数据");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure keeps the old form and shows no message; only the dialog from onStart is
                // closed.
                hideProgressDialog();
            }
        });

    }

    /**
     * 动态添加布局
     *
     * @param diy_list
     */
    private void addLayout(List<DiyListVo> diy_list) {
        // Turns each field definition into a widget and puts it in the container for its index.
        // config_type picks the layout: select gets a tappable value with an option dialog, text
        // gets an EditText, and image gets an upload button and a preview. Only indices 0 to 9
        // have containers and widget fields; a later entry is inflated but attached nowhere, and
        // an entry whose type is none of the three gets no widget. The numbered fields assigned
        // here are what onClick and commitMsg read later, by the same index.
        for (int i = 0; i < diy_list.size(); i++) {
            if ("select".equals(diy_list.get(i).getConfig_type())) {//下拉菜单
                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied; the view takes the container's defaults when addView attaches it.
                final View viewSelect = LayoutInflater.from(activity).inflate(R.layout.view_add_approve_select, null);
                // Index 0. The nine branches after it repeat this wiring with the numbered fields
                // for their own index. value_obj must hold at least one option, because the first
                // option's txt becomes the initial value; a select field is never blank, and the
                // save checks do not look at select fields.
                if (i == 0) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue1 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    // diy_list.get(0) here and diy_list.get(i) in the other branches name the same
                    // entry, since this branch runs only when i is 0.
                    tv_selectValue1.setText(diy_list.get(0).getConfig().getValue_obj().get(0).getTxt());

                    // Option texts are collected once, when the widget is built, and captured by
                    // the click listener, so the dialog does not read diy_list again. For example,
                    // options A, B and C give the list [A, B, C], and A is shown until the user
                    // picks another.
                    final List<String> selectValues1 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(0).getConfig().getValue_obj().size(); m++) {
                        selectValues1.add(diy_list.get(0).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click builds a new dialog and a new copy of the options, so
                            // nothing from one opening carries into the next. itemClick's position
                            // indexes this copy, which keeps the options' order.
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues1);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    // Closing without a choice keeps whatever value was shown
                                    // before.
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    // The chosen text goes straight into the field; commitMsg
                                    // later sends exactly this displayed text, not an index or id.
                                    tv_selectValue1.setText(selectValues.get(position));
                                }
                            });
                            // The animation style is set on the dialog window before show, so it
                            // applies to the first appearance.
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    // Attaching to rl_view1 is what ties index 0 to the first container; getInfo's
                    // removeAllViews undoes it on the next refresh.
                    rl_view1.addView(viewSelect);
                } else if (i == 1) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue2 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue2.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues2 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues2.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues2);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue2.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view2.addView(viewSelect);
                } else if (i == 2) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue3 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue3.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues3 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues3.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues3);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue3.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view3.addView(viewSelect);
                } else if (i == 3) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue4 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue4.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues4 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues4.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues4);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue4.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view4.addView(viewSelect);
                } else if (i == 4) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue5 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue5.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues5 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues5.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues5);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue5.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view5.addView(viewSelect);
                } else if (i == 5) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue6 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue6.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues6 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues6.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues6);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue6.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view6.addView(viewSelect);
                } else if (i == 6) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue7 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue7.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues7 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues7.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues7);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue7.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view7.addView(viewSelect);
                } else if (i == 7) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue8 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue8.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues8 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues8.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues8);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue8.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view8.addView(viewSelect);
                } else if (i == 8) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue9 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue9.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues9 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues9.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues9);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue9.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view9.addView(viewSelect);
                } else if (i == 9) {
                    RelativeLayout rl_select = (RelativeLayout) viewSelect.findViewById(R.id.rl_select);
                    tv_selectValue10 = (TextView) viewSelect.findViewById(R.id.tv_selectValue);
                    tv_selectValue10.setText(diy_list.get(i).getConfig().getValue_obj().get(0).getTxt());

                    final List<String> selectValues10 = new ArrayList<>();
                    for (int m = 0; m < diy_list.get(i).getConfig().getValue_obj().size(); m++) {
                        selectValues10.add(diy_list.get(i).getConfig().getValue_obj().get(m).getTxt());
                    }

                    rl_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final List<String> selectValues = new ArrayList<>();
                            final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                            selectValues.addAll(selectValues10);
                            mDialog.setList(activity, selectValues);
                            mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                                @Override
                                public void close() {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void itemClick(int position) {
                                    mDialog.dismiss();
                                    tv_selectValue10.setText(selectValues.get(position));
                                }
                            });
                            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                            mDialog.show();
                        }
                    });
                    rl_view10.addView(viewSelect);
                }
            } else if ("text".equals(diy_list.get(i).getConfig_type())) {//输入框
                View viewText = LayoutInflater.from(activity).inflate(R.layout.view_add_approve_text, null);
                // Index 0 binds et_input1 and rl_view1; each following branch moves both numbers
                // up by one.
                if (i == 0) {
                    et_input1 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view1.addView(viewText);
                } else if (i == 1) {
                    et_input2 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view2.addView(viewText);
                } else if (i == 2) {
                    et_input3 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view3.addView(viewText);
                } else if (i == 3) {
                    et_input4 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view4.addView(viewText);
                } else if (i == 4) {
                    et_input5 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view5.addView(viewText);
                } else if (i == 5) {
                    et_input6 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view6.addView(viewText);
                } else if (i == 6) {
                    et_input7 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view7.addView(viewText);
                } else if (i == 7) {
                    et_input8 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view8.addView(viewText);
                } else if (i == 8) {
                    et_input9 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view9.addView(viewText);
                } else if (i == 9) {
                    et_input10 = (EditText) viewText.findViewById(R.id.et_input);
                    rl_view10.addView(viewText);
                }
            } else if ("image".equals(diy_list.get(i).getConfig_type())) {//上传图片
                View viewImage = LayoutInflater.from(activity).inflate(R.layout.view_add_approve_image, null);
                if (i == 0) {
                    tv_uploadImg1 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate1 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the slot before the picker opens. "1" here makes uploadFile
                            // write imageStrings index 0 and update tv_uploadImg1 and
                            // iv_certificate1; the other branches set "2" to "10" the same way.
                            imageTxt = "1";
                            showImageDialog();
                        }
                    });
                    // The preview inside this view starts in whatever visibility the layout gives
                    // it; uploadFile changes it only after a successful upload.
                    rl_view1.addView(viewImage);
                } else if (i == 1) {
                    tv_uploadImg2 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate2 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Slot "2": uploadFile will store this entry's URL at imageStrings
                            // index 1.
                            imageTxt = "2";
                            showImageDialog();
                        }
                    });
                    rl_view2.addView(viewImage);
                } else if (i == 2) {
                    tv_uploadImg3 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate3 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "3";
                            showImageDialog();
                        }
                    });
                    rl_view3.addView(viewImage);
                } else if (i == 3) {
                    tv_uploadImg4 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate4 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "4";
                            showImageDialog();
                        }
                    });
                    rl_view4.addView(viewImage);
                } else if (i == 4) {
                    tv_uploadImg5 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate5 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "5";
                            showImageDialog();
                        }
                    });
                    rl_view5.addView(viewImage);
                } else if (i == 5) {
                    tv_uploadImg6 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate6 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "6";
                            showImageDialog();
                        }
                    });
                    rl_view6.addView(viewImage);
                } else if (i == 6) {
                    tv_uploadImg7 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate7 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "7";
                            showImageDialog();
                        }
                    });
                    rl_view7.addView(viewImage);
                } else if (i == 7) {
                    tv_uploadImg8 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate8 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "8";
                            showImageDialog();
                        }
                    });
                    rl_view8.addView(viewImage);
                } else if (i == 8) {
                    tv_uploadImg9 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate9 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageTxt = "9";
                            showImageDialog();
                        }
                    });
                    rl_view9.addView(viewImage);
                } else if (i == 9) {
                    tv_uploadImg10 = (TextView) viewImage.findViewById(R.id.tv_uploadImg);
                    iv_certificate10 = (ImageView) viewImage.findViewById(R.id.iv_certificate);
                    tv_uploadImg10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The two-digit slot "10" parses to 10 and maps to imageStrings index
                            // 9, the last slot with views.
                            imageTxt = "10";
                            showImageDialog();
                        }
                    });
                    rl_view10.addView(viewImage);
                }
            }
        }
    }

    /**
     * 显示图片上传对话框
     */
    private void showImageDialog() {
        // Offers camera, gallery or cancel for the slot already recorded in imageTxt. Both sources
        // launch with request code CROP, so the picture comes back to onActivityResult, which
        // passes it to cropImage. Each choice dismisses the dialog before acting.
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onTakePhoto() {
                // The dialog is closed before the camera app starts, so this screen has no open
                // dialog when the result returns.
                mDialog.dismiss();
                //调用系统拍照功能
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Same code as the gallery path; onActivityResult tells the two sources apart only
                // by whether the result Intent is null.
                REQUEST_CODE = CROP;
                // The name of the previous camera file is kept in the private "temp" preferences,
                // so it outlives this activity instance while the camera app is in front; the
                // previous file is deleted before a new name is chosen.
                SharedPreferences sharedPreferences = getSharedPreferences("temp", MODE_PRIVATE);
                //删除临时照片
                ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                //将拍照结果保存至SD卡根目录
                String time = String.valueOf(System.currentTimeMillis());
                // The millisecond time stamp gives each photo its own name; a stamp of 1234 would
                // give 1234.jpg at the root of external storage.
                String tempName = time + ".jpg";
                //保存临时照片名字
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("tempName", tempName);
                // commit writes synchronously, so the name is stored before the camera starts;
                // onActivityResult reads it back when the camera returns without an Intent.
                editor.commit();
                // EXTRA_OUTPUT asks the camera to write the full picture to this file rather than
                // return it; Uri.fromFile gives a file: Uri for that path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName)));
                // Launches with the CROP code just assigned; the picture continues in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChoosePhoto() {
                mDialog.dismiss();
                //调用系统图库
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Gallery results come back as an Intent whose data is the picked image's Uri,
                // which onActivityResult passes straight to cropImage.
                REQUEST_CODE = CROP;
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void Cancel() {
                // Cancel only closes the dialog; imageTxt keeps the tapped slot until the next tap
                // overwrites it.
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Wires the back and save labels to onClick and sets the list's pull handlers. Refresh waits
     * one second, reruns getInfo and marks the refresh finished straight away; getInfo's own
     * progress dialog then covers the network wait. Load-more closes its indicator after one
     * second and loads nothing, because the whole form comes in one getInfo reply.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        XRecyclerView_approve.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A Handler created without a Looper argument is bound to the looper of the
                // creating thread, so the Runnable runs on that same thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getInfo();
                        // Called as soon as getInfo has sent its request, not when the reply
                        // arrives.
                        XRecyclerView_approve.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Nothing is appended; the indicator just closes.
                        XRecyclerView_approve.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Back leaves the screen. Save checks every field in list order, stops at the first failure
     * with a toast, and calls commitMsg only when all pass. A text field is checked only if its
     * first rule code is required: an empty value fails, and a second rule, when present, is
     * number, email or qq. An image field fails while its preview is GONE, that is, before a
     * successful upload for that slot. Select fields and indices above 9 are not checked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_save) {
            for (int i = 0; i < diy_list.size(); i++) {
                if ("text".equals(diy_list.get(i).getConfig_type())) {
                    if (i == 0) {
                        // Reads the first rule without a size test, so every text entry's
                        // validate_obj must hold at least one element. A field whose first rule is
                        // anything but required is skipped entirely, second rule included.
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            // Length 0 is the only empty test, so a value made of spaces passes
                            // here.
                            if (et_input1.getText().toString().length() == 0) {
                                // Shows a short "please enter" toast and leaves the method, so no
                                // later field is checked and nothing is sent.
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                // The second rule is read only after the required test passes and
                                // only if a second element exists; a code other than number, email
                                // or qq passes.
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        // matches needs the whole string to be one or more ASCII
                                        // digits: "123" passes, while "12a", "-5" and "1.5" fail.
                                        if (!et_input1.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        // The email and qq tests defer to RegexTool; the accepted
                                        // formats are defined there, not here.
                                        if (!RegexTool.isEmail(et_input1.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input1.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 1) {
                        // Index 1 repeats the index 0 checks against et_input2; each later branch
                        // moves to the next numbered input.
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input2.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input2.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input2.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input2.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 2) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input3.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input3.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input3.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input3.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 3) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input4.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input4.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input4.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input4.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 4) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input5.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input5.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input5.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input5.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 5) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input6.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input6.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input6.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input6.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 6) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input7.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input7.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input7.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input7.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 7) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input8.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input8.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input8.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input8.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 8) {
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input9.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input9.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input9.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input9.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (i == 9) {
                        // Index 9 checks et_input10, the last text input with a container.
                        if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                            if (et_input10.getText().toString().length() == 0) {
                                ToastTools.showShort(activity, "请输入");
                                return;
                            } else {
                                if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                    if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!et_input10.getText().toString().matches("[0-9]+")) {
                                            ToastTools.showShort(activity, "请输入数字");
                                            return;
                                        }
                                    } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.isEmail(et_input10.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的邮箱");
                                            return;
                                        }
                                    } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                        if (!RegexTool.regexQQNumber(et_input10.getText().toString())) {
                                            ToastTools.showShort(activity, "请输入正确的QQ");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ("image".equals(diy_list.get(i).getConfig_type())) {
                    // The preview is set VISIBLE only in uploadFile's success path, so a GONE
                    // preview means no accepted upload for this slot. Passing this check is what
                    // commitMsg relies on when it reads imageStrings at this index.
                    if (i == 0) {
                        if (iv_certificate1.getVisibility() == View.GONE) {
                            // Shows a short "choose a picture" toast and stops before commitMsg.
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 1) {
                        if (iv_certificate2.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 2) {
                        if (iv_certificate3.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 3) {
                        if (iv_certificate4.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 4) {
                        if (iv_certificate5.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 5) {
                        if (iv_certificate6.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 6) {
                        if (iv_certificate7.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 7) {
                        if (iv_certificate8.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 8) {
                        if (iv_certificate9.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    } else if (i == 9) {
                        // Index 9 checks iv_certificate10, the last preview.
                        if (iv_certificate10.getVisibility() == View.GONE) {
                            ToastTools.showShort(activity, "选择图片");
                            return;
                        }
                    }
                }
            }
            // Reached only when no check returned early; commitMsg reads the same widgets again to
            // build the request.
            commitMsg();
        }
    }

    /**
     * 校验输入（含中英数字校验）
     */
    private void validate() {
        // Checks fields in list order like the save path in onClick, with three differences. The
        // number rule calls RegexTool.isMobileNumber instead of the digit pattern; a cn_username
        // rule calls RegexTool.regexAZaz; and text fields are checked only for indices 0 to 5,
        // while image checks cover 0 to 9. It returns at the first failing field after a toast,
        // returns no result and does not call commitMsg.
        for (int i = 0; i < diy_list.size(); i++) {
            if ("text".equals(diy_list.get(i).getConfig_type())) {
                if (i == 0) {
                    // The first rule is read without a size test here too, so validate_obj must be
                    // non-empty for every text entry.
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input1.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    // The number rule here accepts whatever
                                    // RegexTool.isMobileNumber accepts, which can differ from the
                                    // plain digit pattern used on save.
                                    if (!RegexTool.isMobileNumber(et_input1.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input1.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input1.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input1.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 1) {
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input2.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isMobileNumber(et_input2.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input2.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input2.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input2.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 2) {
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input3.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isMobileNumber(et_input3.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input3.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input3.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input3.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 3) {
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input4.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isMobileNumber(et_input4.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input4.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input4.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input4.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 4) {
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input5.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isMobileNumber(et_input5.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input5.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input5.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input5.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 5) {
                    // Index 5 is the last text index handled here; text entries at 6 to 9 get no
                    // check in this method.
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input6.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        } else {
                            if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                                if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isMobileNumber(et_input6.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入数字");
                                        return;
                                    }
                                } else if ("cn_username".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexAZaz(et_input6.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入中英数字");
                                        return;
                                    }
                                } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.isEmail(et_input6.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的邮箱");
                                        return;
                                    }
                                } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                    if (!RegexTool.regexQQNumber(et_input6.getText().toString())) {
                                        ToastTools.showShort(activity, "请输入正确的QQ");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ("image".equals(diy_list.get(i).getConfig_type())) {
                // Image checks follow the same rule as on save: a GONE preview means no accepted
                // upload for that slot.
                if (i == 0) {
                    if (iv_certificate1.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 1) {
                    if (iv_certificate2.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 2) {
                    if (iv_certificate3.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 3) {
                    if (iv_certificate4.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 4) {
                    if (iv_certificate5.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 5) {
                    if (iv_certificate6.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 6) {
                    if (iv_certificate7.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 7) {
                    if (iv_certificate8.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 8) {
                    if (iv_certificate9.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                } else if (i == 9) {
                    if (iv_certificate10.getVisibility() == View.GONE) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                }
            }
        }
    }

    /**
     * 提交信息
     */
    private void commitMsg() {
        // Builds the submit request. For each entry in list order it adds a body parameter named
        // after the entry, with the value read from that index's widget: the select text, the
        // EditText content or the uploaded URL. For example, a select, a text and an image entry
        // send the shown option, the typed text and imageStrings.get(2). The request goes to
        // STORE_APPROVE_SET, and the screen closes only on err_code "0" with an err_msg, which is
        // shown first.
        RequestParams params = APPRestClient.getRequestParams();
        // A null or empty diy_list skips the loop, and the request still goes out with only the
        // base parameters.
        if (diy_list != null && diy_list.size() > 0) {
            for (int i = 0; i < diy_list.size(); i++) {
                if ("select".equals(diy_list.get(i).getConfig_type())) {
                    if (i == 0) {
                        // getName supplies the parameter key, so the server receives the keys it
                        // sent in the form definition.
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue1.getText().toString());
                    } else if (i == 1) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue2.getText().toString());
                    } else if (i == 2) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue3.getText().toString());
                    } else if (i == 3) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue4.getText().toString());
                    } else if (i == 4) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue5.getText().toString());
                    } else if (i == 5) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue6.getText().toString());
                    } else if (i == 6) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue7.getText().toString());
                    } else if (i == 7) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue8.getText().toString());
                    } else if (i == 8) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue9.getText().toString());
                    } else if (i == 9) {
                        params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue10.getText().toString());
                    }
                } else if ("text".equals(diy_list.get(i).getConfig_type())) {
                    if (i == 0) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input1.getText().toString());
                    } else if (i == 1) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input2.getText().toString());
                    } else if (i == 2) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input3.getText().toString());
                    } else if (i == 3) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input4.getText().toString());
                    } else if (i == 4) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input5.getText().toString());
                    } else if (i == 5) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input6.getText().toString());
                    } else if (i == 6) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input7.getText().toString());
                    } else if (i == 7) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input8.getText().toString());
                    } else if (i == 8) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input9.getText().toString());
                    } else if (i == 9) {
                        params.addBodyParameter(diy_list.get(i).getName(), et_input10.getText().toString());
                    }
                } else if ("image".equals(diy_list.get(i).getConfig_type())) {
                    if (i == 0) {
                        // Requires imageStrings to reach index i. uploadFile ensures this by
                        // padding the list once this slot has had an upload.
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 1) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 2) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 3) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 4) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 5) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 6) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 7) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 8) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    } else if (i == 9) {
                        params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                    }
                }
            }
        }
        APPRestClient client = new APPRestClient();
        // Same client setup as getInfo, but posting the collected answers to STORE_APPROVE_SET.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_APPROVE_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "提交店铺认证Json：" + responseInfo.result);
                // The reply is parsed as a JSON object carrying err_code. getAsString turns a
                // numeric 0 into "0", so both the string and the number count as success.
                JsonObject resultObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (resultObj.get("err_code").getAsString().equals("0")) {
                    // Any other err_code, or a success without err_msg, keeps the screen open with
                    // no message.
                    if (resultObj.has("err_msg")) {
                        JsonElement err_msgElement = resultObj.get("err_msg");
                        //更新成功,保存成功
                        ToastTools.showShort(activity, err_msgElement.getAsString());
                        // The server's message is shown before finish; a Toast stays on screen
                        // after its activity closes.
                        finish();
                    }
                }
                // Still runs after finish, so the progress dialog is closed on this path too.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed submit closes the dialog and keeps the form, so the user can tap save
                // again.
                hideProgressDialog();
            }
        });
    }

    /**
     * Second and third steps of the image chain; any result other than RESULT_OK is ignored and
     * the slot stays unchanged. CROP takes the camera or gallery picture and starts a 330 by 330
     * crop. CROP_PICTURE turns the crop result into a file and hands it to uploadFile, with
     * imageTxt still naming the slot tapped last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP:
                    Uri uri;
                    // The gallery returns the picked image in the result Intent. With EXTRA_OUTPUT
                    // set, the camera may return a null Intent, so the path is rebuilt from the
                    // name saved in preferences before launch.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("temp", MODE_PRIVATE);
                        String tempName = sharedPreferences.getString("tempName", "");
                        //从SD卡根目录读取临时照片
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                    }
                    // Requests a square 330 by 330 output and launches with CROP_PICTURE, so the
                    // result lands in the next case.
                    cropImage(uri, 330, 330, CROP_PICTURE);
                    break;
                case CROP_PICTURE:
                    Uri imgPath = data.getData();
                    // decodeFile takes a file system path, so this succeeds only when the Uri is a
                    // file: Uri pointing at a decodable image. Any other case yields null and
                    // moves to the extras branch.
                    Bitmap bitMap = imgPath != null ? BitmapFactory.decodeFile(imgPath.getPath()) : null;
                    // A bitmap decoded from a result URI is saved and uploaded; otherwise the
                    // "data" extra is used. This is the only place that calls uploadFile.
                    if (bitMap == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // A bitmap is found under "data" because cropImage sets return-data to
                            // true.
                            Bitmap bmap = (Bitmap) extras.get("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            //存入本地
                            File avatarFile = FileUtil.saveBitmap(activity, "tempPic" + ".PNG", bmap);
                            // The saved file, not the in-memory bitmap, is what gets uploaded.
                            uploadFile(avatarFile);
                        }
                    } else {
                        // Both branches save under the same name tempPic.PNG, so each new crop
                        // overwrites the previous file before it is uploaded.
                        uploadFile(FileUtil.saveBitmap(activity, "tempPic" + ".PNG", bitMap));
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadFile(File file) {
        // Sends one image file to UPLOAD_IMG as the multipart part named file. On err_code "0",
        // err_msg holds the image URL: it is stored in uploadFinishUrl and in imageStrings at the
        // slot from imageTxt, that slot's button is hidden, and its preview is shown and loaded
        // from the URL. A non-zero err_code shows err_msg as a toast. A reply without err_code, or
        // a failed request, only closes the progress dialog.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("file", file, "image/JPEG");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The substring test runs before parsing, so a plain-text reply that never
                // mentions err_code is not parsed; the has check below confirms it is a real key.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject resultObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (resultObj.has("err_code")) {
                        if (resultObj.get("err_code").getAsString().equals("0")) {
                            if (resultObj.has("err_msg")) {
                                JsonElement imgElement = resultObj.get("err_msg");
                                // toString returns the element's JSON text, so a string value
                                // keeps its surrounding double quotes; replace strips every double
                                // quote, turning "img/1.png" with its quotes into img/1.png.
                                uploadFinishUrl = imgElement.toString().replace("\"", "");
                                // A second upload for the same slot replaces that slot's entry.
                                if (imageTxt != null) {
                                    // Worked example: imageTxt "3" gives slot 2. With an empty
                                    // list the loop adds three empty strings (size 3), then set(2)
                                    // stores the URL. A later upload for "1" finds size 3 and only
                                    // overwrites index 0. The null check covers an upload before
                                    // any button was tapped.
                                    int slot = Integer.parseInt(imageTxt) - 1;
                                    while (imageStrings.size() <= slot) {
                                        imageStrings.add("");
                                    }
                                    imageStrings.set(slot, uploadFinishUrl);
                                }
                                // Chooses the views by the same one-based slot. The matching pair
                                // flips from button to preview, which also marks the slot as done
                                // for the save checks.
                                if ("1".equals(imageTxt)) {
                                    tv_uploadImg1.setVisibility(View.GONE);
                                    iv_certificate1.setVisibility(View.VISIBLE);
                                    // The preview loads the server URL, the same value commitMsg
                                    // will send for this slot, not the local file.
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate1);
                                } else if ("2".equals(imageTxt)) {
                                    tv_uploadImg2.setVisibility(View.GONE);
                                    iv_certificate2.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate2);
                                } else if ("3".equals(imageTxt)) {
                                    tv_uploadImg3.setVisibility(View.GONE);
                                    iv_certificate3.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate3);
                                } else if ("4".equals(imageTxt)) {
                                    tv_uploadImg4.setVisibility(View.GONE);
                                    iv_certificate4.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate4);
                                } else if ("5".equals(imageTxt)) {
                                    tv_uploadImg5.setVisibility(View.GONE);
                                    iv_certificate5.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate5);
                                } else if ("6".equals(imageTxt)) {
                                    tv_uploadImg6.setVisibility(View.GONE);
                                    iv_certificate6.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate6);
                                } else if ("7".equals(imageTxt)) {
                                    tv_uploadImg7.setVisibility(View.GONE);
                                    iv_certificate7.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate7);
                                } else if ("8".equals(imageTxt)) {
                                    tv_uploadImg8.setVisibility(View.GONE);
                                    iv_certificate8.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate8);
                                } else if ("9".equals(imageTxt)) {
                                    tv_uploadImg9.setVisibility(View.GONE);
                                    iv_certificate9.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate9);
                                } else if ("10".equals(imageTxt)) {
                                    tv_uploadImg10.setVisibility(View.GONE);
                                    iv_certificate10.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(uploadFinishUrl, iv_certificate10);
                                }
                                // Shows a short "upload succeeded" toast; only this success path
                                // shows it.
                                ToastTools.showShort(activity, "上传图片成功");
                            }
                        } else {
                            // Uses toString, so a string err_msg appears in the toast with its
                            // JSON quotes.
                            JsonElement errMessageStr = resultObj.get("err_msg");
                            ToastTools.showShort(activity, errMessageStr.toString());
                        }
                    }
                }
                // Closes the dialog from onStart on every success path, including replies that
                // fail the err_code tests.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed upload leaves the slot's button and preview as they were, so the save
                // check still sees it as missing.
                hideProgressDialog();
            }
        });
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // Starts the crop activity through the com.android.camera.action.CROP action for the given
        // image. It asks for an outputX by outputY crop, JPEG output, no face detection and the
        // bitmap returned in the result Intent, with the result coming back under requestCode. The
        // only call shown passes 330, 330 and CROP_PICTURE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Chooses aspect values by device: where the model string contains HUAWEI or the
        // manufacturer equals HUAWEI, 9998 and 9999 are sent; everywhere else 1 and 1 ask for a
        // square crop frame.
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // Output size in pixels, taken from the caller; 330 by 330 in the only call shown.
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        // Puts the cropped bitmap under the "data" extra, which onActivityResult falls back to
        // when decoding from the result Uri gives nothing.
        intent.putExtra("return-data", true);
        // The result goes back through onActivityResult under the given code, so the caller
        // decides which branch handles the crop.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles both the system back key and the back label in onClick; finish runs after the base
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Layout for this screen. It must contain every id looked up in initGui, including rl_view1 to
     * rl_view10, because those references are used without null checks.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_approve;
    }
}
