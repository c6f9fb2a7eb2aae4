/*
 * Hosts a live-management screen: a title bar whose text and right-hand action depend on
 * Constant.user_type, and a ViewPager showing a LivePreviewFragment through FragPagerAdap. initGui
 * shows the right-hand action only when the user type is "2". initData sets the title and builds
 * the pager, and initAction sets the offscreen limit. The right-hand text opens the create-live
 * screen via the router. Activity results are forwarded as IntentResult events through
 * EventBusUtil.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.FragPagerAdap;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.IntentResult;
import com.android.liqiang365seller.fragment.LivePreviewFragment;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveManagerActivity extends BABaseActivity {

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_text)
    TextView webview_title_right_text;
    @BindView(R.id.webview_title_right_icon)
    ImageView webview_title_right_icon;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webview_title_rightLin;
    @BindView(R.id.live_title_tab)
    TabLayout liveTitleTab;
    @BindView(R.id.vp_live_main)
    ViewPager vpLiveMain;

    private FragPagerAdap pagerAdap;
    private List<Fragment> pages;
    private List<String> tabTitles;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_manager;
    }

    @Override
    protected void initGui() {
        // Binds the annotated fields to the layout before they are used below.
        ButterKnife.bind(this);
        try {
            // equals on Constant.user_type throws if it is null, and the catch shows a short toast
            // instead of crashing.
            if(Constant.user_type.equals("2")){
                webview_title_rightLin.setVisibility(View.VISIBLE);
                webview_title_right_text.setText("创建直播");
            }
        } catch (Exception e) {
            ToastTools.showShort(this,"请重新登录APP");
        }
    }

    @Override
    protected void initData() {
        // Comparing from the literal side keeps a null user type from throwing; it falls through
        // to the other title.
        if("2".equals(Constant.user_type)){
            webviewTitleText.setText("预告开播");
        }else {
            webviewTitleText.setText("直播管理");
        }
        tabTitles=new ArrayList<>();
        pages=new ArrayList<>();

        //创建Fragment页面
        LivePreviewFragment fragmentMine=new LivePreviewFragment();
        pages.add(fragmentMine);
        if(Constant.user_type!=null) {
            Constant.user_type.equals("2");
        }

        // The adapter receives the pages and tabTitles lists built above.
        pagerAdap=new FragPagerAdap(getSupportFragmentManager(),pages,tabTitles);
        vpLiveMain.setAdapter(pagerAdap);
    }

    @Override
    protected void initAction() {
        // A limit of 3 is above the number of pages added, so every page stays created while off
        // screen.
        vpLiveMain.setOffscreenPageLimit(3);//预加载 所有的fragment
    }

    @OnClick({R.id.webview_title_leftLin, R.id.webview_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webview_title_leftLin:
                finish();
                break;
            case R.id.webview_title_right_text:
                router.goCreateLive();
                break;
        }
    }

    @Override
    protected void topRightClick() {
        super.topRightClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the superclass handles the result, every result is posted as an event carrying the
        // request code, result code and data.
        EventBusUtil.sendEvent(new IntentResult(requestCode, resultCode, data));
        Log.e("上传图片回调111", "onActivityResult: " );
    }
}
