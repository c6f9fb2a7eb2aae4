/*
 * Gives every screen shared helpers around its startup: a waiting dialog kept in one field,
 * runtime permission requests that end in permissionSuccess, timed hiding of tip views, finding
 * the shown BaseFragment, and sharing. denied, allGranted and the six-argument showShare are
 * static so fragments can reuse them without an activity instance.
 */
package com.android.liqiang365seller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.utils.Router;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

/**
 * 所有界面的基类。onCreate 依次：设置布局（getContentLayout 为 0 时不设置）、ButterKnife 绑定、
 * 标题栏左右按钮、initGui、initAction、initData。initAction/initData 可以使用 initGui 里取到的控件。
 */
public abstract class BABaseActivity extends AppCompatActivity {

    /**
     * onRequestPermissionsResult acts only on this code, so results of requests made with other
     * codes pass through untouched.
     */
    private static final int REQUEST_PERMISSION = 1001;
    /** 网络提示显示的时长 */
    private static final long NET_TIPS_DURATION = 3000;

    protected Activity activity;
    protected Router router;

    /**
     * One dialog reused across calls: WaitingDialog.show receives the old one and its return
     * replaces it.
     */
    private WaitingDialog progressDialog;
    /** 每个提示控件待执行的隐藏任务 */
    private Map<View, Runnable> netTipsHides = new HashMap<View, Runnable>();

    protected abstract int getContentLayout();

    protected abstract void initGui();

    protected abstract void initAction();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before getContentLayout runs, so subclasses can use activity and router from the
        // first hook on.
        activity = this;
        router = new Router(this);
        int layout = getContentLayout();
        if (layout != 0) {
            setContentView(layout);
        }
        // Runs even when no layout was set, in which case any required binding finds no view and
        // fails.
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so a title-bar view given a click there already has a
        // listener and is left alone by initTitleBar.
        initTitleBar();
        initGui();
        initAction();
        initData();
    }

    /**
     * 标题栏：左边返回关闭界面，右边调用 topRightClick。子类自己设置了点击的控件不会被改动。
     */
    private void initTitleBar() {
        View left = findViewById(R.id.webview_title_leftLin);
        if (left != null && !left.hasOnClickListeners()) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        View right = findViewById(R.id.webview_title_rightLin);
        if (right != null && !right.hasOnClickListeners()) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topRightClick();
                }
            });
        }
    }

    /** 标题栏右边按钮的点击，子类按需重写 */
    protected void topRightClick() {
    }

    public void showProgressDialog() {
        // A finishing or destroyed screen gets no dialog, and progressDialog keeps whatever it
        // held before.
        if (isDestroy(this)) {
            return;
        }
        progressDialog = WaitingDialog.show(progressDialog, this);
    }

    public void hideProgressDialog() {
        WaitingDialog.hide(progressDialog);
    }

    /** 界面是否已经关闭（正在关闭或已销毁） */
    protected boolean isDestroy(Activity mActivity) {
        // isDestroyed needs API level 17 or later.
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    protected String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 申请权限：全部已授权时直接调用 permissionSuccess，否则向用户申请，全部同意后再调用。
     */
    protected void requestPermission(String[] permissions) {
        // Only the missing permissions are asked for: with CAMERA granted and RECORD_AUDIO not,
        // the system dialog asks for RECORD_AUDIO alone.
        List<String> denied = denied(this, permissions);
        if (denied.isEmpty()) {
            permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), REQUEST_PERMISSION);
        }
    }

    /** requestPermission 申请的权限都已授权 */
    protected void permissionSuccess() {
    }

    /** 尚未授权的权限（界面和 fragment 的 requestPermission 共用） */
    public static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** 申请结果是否全部同意（界面和 fragment 的 onRequestPermissionsResult 共用） */
    public static boolean allGranted(int[] grantResults) {
        // Starts false for an empty array, which the system delivers when the request is
        // interrupted, so that case counts as refused; one refusal ends the loop.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other codes are left to subclasses that request with their own codes.
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (allGranted(grantResults)) {
            permissionSuccess();
        } else {
            ToastTools.showShort(this, "请在设置中开启相关权限");
        }
    }

    /** 显示网络繁忙等提示，几秒后自动隐藏 */
    protected void showNetBusyTips(final TextView tipView) {
        if (tipView == null) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        // 连续提示时重新计时
        Runnable last = netTipsHides.get(tipView);
        if (last != null) {
            tipView.removeCallbacks(last);
        }
        // E.g. calls at 0 s and 1 s: the first hide is removed, so the view stays until 4 s
        // instead of hiding at 3 s.
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                tipView.setVisibility(View.GONE);
                // Dropping the entry lets the next call start without an old runnable and releases
                // the view.
                netTipsHides.remove(tipView);
            }
        };
        netTipsHides.put(tipView, hide);
        tipView.postDelayed(hide, NET_TIPS_DURATION);
    }

    /** 当前显示着的 BaseFragment，没有时为 null */
    protected BaseFragment getCurrentShowFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        BaseFragment current = null;
        // Returns the first BaseFragment that is added, not hidden and visible; failing that, the
        // last added, non-hidden one in list order wins.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment && fragment.isAdded() && !fragment.isHidden()) {
                current = (BaseFragment) fragment;
                if (fragment.isVisible()) {
                    return current;
                }
            }
        }
        return current;
    }

    /** 分享：标题、文字、链接、图片 */
    public void showShare(Context context, String title, String text, String url, String imageUrl) {
        // The same url serves as both title link and content link.
        showShare(context, title, text, url, url, imageUrl);
    }

    /** 分享：标题、文字、标题链接、内容链接、图片（BaseFragment 也用它） */
    public static void showShare(Context context, String title, String text, String titleUrl, String url, String imageUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        // The site name comes from the app_name string resource, and the site link reuses the
        // content url.
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(context);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog before the window goes, so a screen closed mid-request leaves no
        // dialog behind.
        hideProgressDialog();
        super.onDestroy();
    }
}
