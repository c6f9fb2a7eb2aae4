/*
 * Supplies live-stream fragments with the host activity and a Router built from it on attach, a
 * reusable waiting dialog, and a permission flow. requestPermission asks only for permissions
 * still denied, and onRequestPermissionsResult checks its own request code before calling
 * permissionSuccess or showing a toast.
 */
package com.android.liqiang365seller.fragment.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.utils.Router;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.WaitingDialog;

import java.util.List;

/**
 * 直播相关 fragment 的基类（子类自己加载布局并绑定 ButterKnife）。提供 activity、router、
 * 进度框和权限申请。
 */
public class BaseFragment2 extends Fragment {

    /**
     * Marks this class's own permission requests; results carrying any other code are passed over.
     */
    private static final int REQUEST_PERMISSION = 1002;

    protected Activity activity;
    protected Router router;

    private WaitingDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        router = new Router(activity);
    }

    public void showProgressDialog() {
        if (isDestroy(activity)) {
            return;
        }
        progressDialog = WaitingDialog.show(progressDialog, activity);
    }

    public void hideProgressDialog() {
        WaitingDialog.hide(progressDialog);
    }

    /** 界面是否已经关闭（正在关闭或已销毁） */
    protected boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * 申请权限：全部已授权时直接调用 permissionSuccess，否则向用户申请，全部同意后再调用。
     */
    protected void requestPermission(String[] permissions) {
        // Only denied permissions reach the system prompt: asking for camera and audio with camera
        // already granted sends just audio.
        List<String> denied = BABaseActivity.denied(activity, permissions);
        if (denied.isEmpty()) {
            permissionSuccess();
        } else {
            // The fragment's own requestPermissions is used, so the answer comes back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(denied.toArray(new String[denied.size()]), REQUEST_PERMISSION);
        }
    }

    /** requestPermission 申请的权限都已授权 */
    protected void permissionSuccess() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // When allGranted reports false, permissionSuccess is not called and only the toast is
        // shown.
        if (BABaseActivity.allGranted(grantResults)) {
            permissionSuccess();
        } else {
            ToastTools.showShort(activity, "请在设置中开启相关权限");
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }
}
