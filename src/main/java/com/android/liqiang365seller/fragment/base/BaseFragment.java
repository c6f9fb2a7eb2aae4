/*
 * Gives main-screen tab fragments a fixed lifecycle: the host activity is captured on attach, the
 * layout is built and wired through subclass hooks, the host learns which fragment is showing on
 * start, and the waiting dialog and subclass data are released on teardown. Subclasses only fill
 * in the abstract hooks.
 */
package com.android.liqiang365seller.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.utils.WaitingDialog;

/**
 * 主界面标签页的基类。onCreateView 加载 getMianLayout 到 mainView，然后依次调用
 * initView、initAction、initData。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and null before it, so a showProgressDialog call made before attach does
     * nothing.
     */
    public Activity activity;
    protected View mainView;

    /**
     * One dialog per fragment, reused by passing it back into WaitingDialog.show.
     */
    private WaitingDialog progressDialog;

    public abstract int getMianLayout();

    public abstract void initView();

    public abstract void initAction();

    public abstract void initData();

    /** 销毁时释放数据 */
    public abstract void clear();

    /** 返回键：返回 true 表示已处理 */
    public abstract boolean onBackPressed();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself; the
        // hooks run after this so they can look up views in mainView.
        mainView = inflater.inflate(getMianLayout(), container, false);
        initView();
        initAction();
        initData();
        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 告诉承载的界面当前显示的是哪个 fragment
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    public void showProgressDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = WaitingDialog.show(progressDialog, activity);
    }

    public void hideProgressDialog() {
        WaitingDialog.hide(progressDialog);
    }

    /** 分享：标题、文字、标题链接、内容链接、图片 */
    public void showShare(Context context, String title, String text, String titleUrl, String url, String imageUrl) {
        BABaseActivity.showShare(context, title, text, titleUrl, url, imageUrl);
    }

    @Override
    public void onDestroyView() {
        // Hides the dialog as the view goes, so it does not outlive the layout.
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clear runs on destroy, after onDestroyView, so subclasses release data only when the
        // fragment itself ends.
        clear();
        super.onDestroy();
    }
}
