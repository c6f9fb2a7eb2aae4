/*
 * Shows an anchor's profile page and lets the anchor change the avatar, cover image, nickname and
 * intro. On view creation, init fetches the profile through LiveController and fills the labels.
 * Image changes pass through a camera and storage permission request, then permissionSuccess opens
 * the chooser, the picker result arrives as an EventBus IntentResult that is forwarded to
 * PhotoUploadUtil, and its upload callback calls modifyInfo. Text changes pass through
 * LiveHostModifyMsgWindow and then modifyInfo. The field changePicTag is shared state: onClick
 * sets it before each flow starts, and every later callback reads it to decide which view and
 * which server field to update.
 */
package com.android.liqiang365seller.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.IntentResult;
import com.android.liqiang365seller.entity.live.AnchorBean;
import com.android.liqiang365seller.fragment.base.BaseFragment2;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.PhotoUploadUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.android.liqiang365seller.views.LiveHostModifyMsgWindow;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播个人中心，较为简洁
 */
public class HostCenterFragment extends BaseFragment2 {


    @BindView(R.id.tv_center_live_times)
    TextView tvCenterLiveTimes;

    @BindView(R.id.tv_center_fans_count)
    TextView tvCenterFansCount;

    @BindView(R.id.iv_host_icon_small)
    CircularImage ivHostIconSmall;

    /**
     * Full-size preview overlay; showBigImg fills it and shows it, and a click on it hides it
     * again.
     */
    @BindView(R.id.iv_host_icon_big)
    ImageView iv_host_icon_big;

    @BindView(R.id.btn_host_change_icon)
    ImageView btnHostChangeIcon;

    @BindView(R.id.tv_host_nickname)
    TextView tvHostNickname;

    @BindView(R.id.btn_host_change_name)
    ImageView btnHostChangeName;

    @BindView(R.id.tv_host_user_count)
    TextView tvHostUserCount;

    @BindView(R.id.tv_host_user_intro)
    TextView tvHostUserIntro;

    @BindView(R.id.btn_host_change_intro)
    ImageView btnHostChangeIntro;

    @BindView(R.id.btn_host_change_bg)
    ImageView btnHostChangeBg;

    @BindView(R.id.btn_host_go_assistant)
    LinearLayout btnHostGoAssistant;

    @BindView(R.id.iv_host_cover_bg_small)
    ImageView ivHostCoverBgSmall;

    /**
     * This row is shown only when the profile's open_group is "1", and a click on it navigates to
     * a routed page.
     */
    @BindView(R.id.ll_fensi)
    LinearLayout ll_fensi;

    /**
     * This coin row is shown only when the profile's open_reward is "1".
     */
    @BindView(R.id.ll_center_fans_coin)
    LinearLayout ll_center_fans_coin;

    @BindView(R.id.tv_center_fans_coin)
    TextView tv_center_fans_coin;
    @BindView(R.id.tv_center_fans_coin_name)
    TextView tv_center_fans_coin_name;


    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls unbind on it, which sets every
     * bound view field to null, so callbacks that arrive after that find null views.
     */
    private Unbinder bind;

    /**
     * It is created in init and also used by permissionSuccess and onActivityResult, so both of
     * those assume init has already run.
     */
    private PhotoUploadUtil photoUploadUtil;
    /**
     * One window is reused for both nickname and intro editing: showModifyDialog retitles it each
     * time, and modifyInfo dismisses it on success.
     */
    private LiveHostModifyMsgWindow popuwindow;

    private LiveController controller;
    /**
     * Callbacks read the value that is current when they run, not the value it had when the
     * request was sent.
     */
    private int changePicTag = 1;//1是修改用户头像，2是修改背景图片，3是修改昵称，4是修改个人简介
    /**
     * Latest avatar URL, taken from the profile load or from a successful upload; showBigImg
     * previews it when changePicTag is 1.
     */
    private String user_icon_url = "";
    /**
     * Latest cover URL, filled the same way; showBigImg previews it for any tag other than 1.
     */
    private String cover_bg_url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_host_center, container, false);
        // Binding must come before init, because init's callbacks write into the bound views.
        // EventBus registration must come before any image pick, so that the IntentResult reaches
        // this fragment.
        bind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        init();
        return view;
    }

    private void init() {
        // The controller must exist before getHostMsg, which uses it at once.
        controller = new LiveController();
        photoUploadUtil = new PhotoUploadUtil(getActivity());
        popuwindow = new LiveHostModifyMsgWindow(getActivity());
        //获取主播信息
        getHostMsg();
        // onStart shows the progress dialog for image changes, because modifyInfo shows the dialog
        // itself only for text edits.
        photoUploadUtil.setiUploadPic(new PhotoUploadUtil.IUploadPic() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(getActivity(), msg);
            }

            @Override
            public void onSuccess(String url) {
                // Tag 1 means the avatar; any other tag is treated as the cover image.
                if (changePicTag == 1) {
                    // The small image is updated and the URL stored before the server confirms, so
                    // the new image stays visible even if modifyInfo later fails.
                    user_icon_url = url;
                    //加载小头像
                    Glide.with(activity).load(url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(ivHostIconSmall);
                    //修改头像的网络请求
                    modifyInfo("avatar", url);
                } else {
                    cover_bg_url = url;
                    Glide.with(activity).load(url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(ivHostCoverBgSmall);
                    //修改背景图
                    modifyInfo("cover_img", url);
                }
            }
        });
    }

    /**
     * Sends one profile field to the server. type names the server field ("avatar", "cover_img",
     * "nickname" or "anchorintro"), and value is its new content.
     */
    private void modifyInfo(String type, final String value) {
        // Only text edits (tags 3 and 4) show the dialog here; for images the upload's onStart has
        // already shown it. Either way this request's callback hides it.
        if (changePicTag > 2)
            showProgressDialog();
        controller.modifyAnchorInfo(type, value, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
                // showModifyDialog stored the pending nickname as the label's tag. It is copied
                // into the label only now that the server has accepted it, and a missing tag
                // blanks the label. The null checks cover views that unbind has already cleared.
                if (changePicTag == 3 && tvHostNickname != null) {
                    if (tvHostNickname.getTag() != null) {
                        tvHostNickname.setText((String) tvHostNickname.getTag());
                    } else
                        tvHostNickname.setText("");
                } else if (tvHostUserIntro != null) {
                    // In every other case the intro label takes its pending tag if one was set;
                    // with no tag, its text is left as it was.
                    if (tvHostUserIntro.getTag() != null) {
                        tvHostUserIntro.setText((String) tvHostUserIntro.getTag());
                    }
                }
                // The window is dismissed only on success, so after a failure it stays open for
                // another try.
                popuwindow.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Loads the profile once per view creation and fills every label. The progress dialog shown
     * here is hidden on every exit path.
     */
    private void getHostMsg() {
        showProgressDialog();
        controller.getHostInfo(new IService.ILiveAnchor() {
            @Override
            public void onSuccess(AnchorBean bean) {
                if (bean != null) {
                    // Any Exception while filling the views, such as a NullPointerException from
                    // views cleared by unbind, is ignored, so the dialog is still hidden below.
                    // Other Throwables hide the dialog and are rethrown.
                    try {
                        Glide.with(activity).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(ivHostIconSmall);
                        Glide.with(activity).load(bean.getCover_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(ivHostCoverBgSmall);
                        // Missing values get defaults: the live count becomes "0", the fan count
                        // empty text, and the phone and intro the placeholder "无".
                        tvCenterLiveTimes.setText(bean.getLive_num() != null ? bean.getLive_num() : "0");
                        tvCenterFansCount.setText(bean.getSubscribe_count() != null ? bean.getSubscribe_count() : "");
                        tvHostNickname.setText(bean.getNickname() != null ? bean.getNickname() : "");
                        tvHostUserCount.setText(bean.getPhone() != null ? bean.getPhone() : "无");
                        tvHostUserIntro.setText(bean.getAnchorintro() != null ? bean.getAnchorintro() : "无");
                        // These URLs are stored so that showBigImg can preview the full images
                        // without another request.
                        user_icon_url = bean.getAvatar();
                        cover_bg_url = bean.getCover_img();
                        if (bean.getOpen_group()!=null){
                            // Only the exact string "1" shows the row; for example "0", "true" or
                            // null all hide it.
                            ll_fensi.setVisibility(bean.getOpen_group().equals("1")?View.VISIBLE:View.GONE);
                        }else {
                            ll_fensi.setVisibility(View.GONE);
                        }
                        if (bean.getOpen_reward() != null) {
                            ll_center_fans_coin.setVisibility(bean.getOpen_reward().equals("1") ? View.VISIBLE : View.GONE);
                        }else {
                            ll_center_fans_coin.setVisibility(View.GONE);
                        }
                        // Appending "" turns whatever coin_num and coin_name return into display
                        // text.
                        tv_center_fans_coin.setText(bean.getCoin_num()+"");
                        tv_center_fans_coin_name.setText(bean.getCoin_name()+"");
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        hideProgressDialog();
                        throw e;
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * changePicTag picks the source: 1 shows user_icon_url, and any other value shows
     * cover_bg_url. The overlay stays visible until it is clicked.
     */
    private void showBigImg() {
        if (changePicTag == 1)
            Glide.with(activity).load(user_icon_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(iv_host_icon_big);
        else {
            Glide.with(activity).load(cover_bg_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(iv_host_icon_big);
        }
        iv_host_icon_big.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the shared edit window in nickname mode for tag 3 and in intro mode otherwise,
     * prefilled with the label's current text.
     */
    private void showModifyDialog() {
        //修改昵称或简介的弹窗
        popuwindow.showAtLocation(btnHostChangeName, Gravity.CENTER, 0, 0);
        if (changePicTag == 3) {
            popuwindow.setMsg("修改昵称", tvHostNickname.getText().toString());
        } else {
            popuwindow.setMsg("主播简介", tvHostUserIntro.getText().toString());
        }
        // The save listener is replaced on every open, so only the handler for the latest mode is
        // active.
        popuwindow.setiSaveMsg(new LiveHostModifyMsgWindow.ISaveMsg() {
            @Override
            public void saveMsg(String msg) {
                if (changePicTag == 3) {
                    // An empty nickname is refused with a toast and nothing is sent; the intro
                    // accepts empty text.
                    if (msg.length() > 0) {
                        //保存修改的昵称，等待服务器返回信息，更新后覆盖
                        tvHostNickname.setTag(msg);
                        modifyInfo("nickname", msg);
                    } else {
                        ToastTools.showShort(activity, "请输入昵称");
                    }
                } else {
                    //保存修改的简介，等待服务器返回信息，更新后覆盖
                    tvHostUserIntro.setTag(msg);
                    // The label is not updated here; modifyInfo copies the tag into it only on
                    // success.
                    modifyInfo("anchorintro", msg);
                }
            }
        });
    }


    /**
     * One handler serves all bound clicks. The plat and host pro buttons have no view fields and
     * are bound for clicks only.
     */
    @OnClick({R.id.btn_host_change_icon, R.id.btn_host_change_intro, R.id.iv_host_icon_small, R.id.btn_host_change_name,
            R.id.tv_host_nickname, R.id.tv_host_user_intro, R.id.btn_host_change_bg, R.id.ll_fensi,
            R.id.iv_host_cover_bg_small, R.id.iv_host_icon_big, R.id.btn_host_go_assistant, R.id.btn_host_go_plat_pro, R.id.btn_host_go_host_pro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_host_change_icon:
                changePicTag = 1;
                // Camera and storage permissions are requested before the picker. The tag set just
                // above decides later which image the upload replaces.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.btn_host_change_name:
            case R.id.tv_host_nickname:
                changePicTag = 3;
                showModifyDialog();
                break;
            case R.id.btn_host_change_intro:
            case R.id.tv_host_user_intro:
                changePicTag = 4;
                showModifyDialog();
                break;
            case R.id.btn_host_change_bg:
                changePicTag = 2;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.btn_host_go_assistant:
                // router is inherited. These three entries only navigate away and leave
                // changePicTag unchanged.
                router.goAssistantList();
                break;
            case R.id.btn_host_go_host_pro:
                router.goAnchorPro();
                break;
            case R.id.btn_host_go_plat_pro:
                router.goPlatPro();
                break;
            case R.id.iv_host_icon_big:
                iv_host_icon_big.setVisibility(View.GONE);
                break;
            case R.id.iv_host_cover_bg_small:
                // The tag is set first because showBigImg reads it to pick the image.
                changePicTag = 2;
                showBigImg();
                break;
            case R.id.iv_host_icon_small:
                changePicTag = 1;
                showBigImg();
                break;
            case R.id.ll_fensi:
                // Navigates by ARouter path rather than through router.
                ARouter.getInstance().build("/app/fensinicksetting_activity").navigation();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null and throws IllegalStateException if called twice.
        // Unregistering stops IntentResult events from reaching a fragment that has no views.
        bind.unbind();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // The photo source chooser is opened only from here.
        photoUploadUtil.showChooseDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult(IntentResult event) {
        Log.e("上传图片回调2222", "onActivityResult: ");
        photoUploadUtil.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

}
