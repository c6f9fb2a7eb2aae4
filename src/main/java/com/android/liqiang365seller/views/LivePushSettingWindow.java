/*
 * Full-screen popup of live-streaming controls that only tracks button colours and local flags and
 * forwards each choice to the IPushSetting listener supplied by the caller. The five definition
 * buttons form a single-choice group: a click paints the clicked button menu_blue and the other
 * four white, sets auto_fit and calls the matching callback. Background music and mute are toggles
 * whose flags flip on each click and are passed on as the new value. The definition entry only
 * shows or hides the panel holding the five choices. Every listener call is skipped when no
 * listener was given.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liqiang365seller.R;

/*
    直播中---- 设置
 */
public class LivePushSettingWindow extends PopupWindow {
    private static final java.lang.String TAG = "直播中---设置:";
    private Activity context;
    private View btn_push_setting_close;
    private LinearLayout ll_setting_definition;
    private TextView btn_push_auto_fit;
    private TextView btn_push_standard;
    private TextView btn_push_high;
    private TextView btn_push_super;
    private TextView btn_push_ultra;
    private LinearLayout btn_push_setting_vba;
    private ImageView iv_push_setting_vba;
    private TextView tv_push_setting_vba;
    private LinearLayout btn_push_setting_mute;
    private ImageView iv_push_setting_mute;
    private TextView tv_push_setting_mute;
    private LinearLayout btn_push_setting_definition;
    private ImageView iv_push_setting_definition;
    private TextView tv_push_setting_definition;
    // 显示背影音乐
    private boolean showVBA = true;
    // 是否静音
    private boolean ifMute = false;
    // 是否自适应码率
    private boolean auto_fit = true;
    /**
     * May be null; every handler checks it before calling, so without a listener the window only
     * changes its own colours and flags.
     */
    private IPushSetting iPushSetting;

    /**
     * Callback for the host, which applies each choice. The auto argument is true only for the
     * adaptive option, and both the adaptive button and the high-definition button arrive through
     * onHigh, told apart by that argument.
     */
    public interface IPushSetting{
        //开启、关闭 -- 背影音乐
        void showVBA(boolean b);
        //开启、关闭 - 麦克风静音
        void mute(boolean b);
        //自适应、高清
        void onHigh(boolean auto);
        //普清
        void onStandard(boolean auto);
        //超清
        void onSuper(boolean auto);
        //全高清
        void onUltra(boolean auto);
        //关闭窗口 - 执行复原操作
        void onDismiss();
    }

    /**
     * Only builds the views and the listeners. The flags start as music shown, not muted and
     * adaptive, and nothing reaches the listener until the user clicks.
     */
    public LivePushSettingWindow(Activity context,IPushSetting iPushSetting) {
        this.context = context;
        this.iPushSetting = iPushSetting;
        initView(context);
    }

    private void initView(Activity context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popuwin_live_push_setting,null);
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置外部是否可以点击
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//设置可以触摸弹出框以外的区域
        //更新popupwindow的状态
        update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置popWindow的背景
        setBackgroundDrawable(dw);

        btn_push_setting_close = view.findViewById(R.id.btn_push_setting_close);
        ll_setting_definition = view.findViewById(R.id.ll_setting_definition);
        btn_push_auto_fit = view.findViewById(R.id.btn_push_auto_fit);
        btn_push_standard = view.findViewById(R.id.btn_push_standard);
        btn_push_high = view.findViewById(R.id.btn_push_high);
        btn_push_super = view.findViewById(R.id.btn_push_super);
        btn_push_ultra = view.findViewById(R.id.btn_push_ultra);
        btn_push_setting_vba = view.findViewById(R.id.btn_push_setting_vba);
        iv_push_setting_vba = view.findViewById(R.id.iv_push_setting_vba);
        tv_push_setting_vba = view.findViewById(R.id.tv_push_setting_vba);
        btn_push_setting_mute = view.findViewById(R.id.btn_push_setting_mute);
        iv_push_setting_mute = view.findViewById(R.id.iv_push_setting_mute);
        tv_push_setting_mute = view.findViewById(R.id.tv_push_setting_mute);
        btn_push_setting_definition = view.findViewById(R.id.btn_push_setting_definition);
        iv_push_setting_definition = view.findViewById(R.id.iv_push_setting_definition);
        tv_push_setting_definition = view.findViewById(R.id.tv_push_setting_definition);
        // onDismiss is reported only from this button. Closing the popup by touching outside it,
        // which setOutsideTouchable allows, dismisses it without calling onDismiss.
        btn_push_setting_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told first, and then the window closes.
                if (iPushSetting!=null){
                    //关闭窗口 - 执行复原操作
                    iPushSetting.onDismiss();
                }
                dismiss();
            }
        });
        btn_push_auto_fit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each definition handler repaints all five buttons, so exactly one of them is
                // menu_blue after any click, whichever one was highlighted before.
                btn_push_auto_fit.setTextColor(context.getResources().getColor(R.color.menu_blue));
                btn_push_standard.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_high.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_super.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_ultra.setTextColor(context.getResources().getColor(R.color.white));
                // Adaptive is the only choice that sets auto_fit to true, and it is reported as
                // onHigh(true).
                auto_fit = true;
                if (iPushSetting!=null){
                    iPushSetting.onHigh(auto_fit);
                }
            }
        });
        btn_push_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_push_auto_fit.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_standard.setTextColor(context.getResources().getColor(R.color.menu_blue));
                btn_push_high.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_super.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_ultra.setTextColor(context.getResources().getColor(R.color.white));
                // Any fixed definition turns auto_fit off before its callback is made.
                auto_fit = false;
                if (iPushSetting!=null){
                    iPushSetting.onStandard(auto_fit);
                }
            }
        });
        btn_push_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_push_auto_fit.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_standard.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_high.setTextColor(context.getResources().getColor(R.color.menu_blue));
                btn_push_super.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_ultra.setTextColor(context.getResources().getColor(R.color.white));
                // This is the same onHigh call as the adaptive button, but with false, which is
                // how the listener tells fixed high definition apart from adaptive.
                auto_fit = false;
                if (iPushSetting!=null){
                    iPushSetting.onHigh(auto_fit);
                }
            }
        });
        btn_push_super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_push_auto_fit.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_standard.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_high.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_super.setTextColor(context.getResources().getColor(R.color.menu_blue));
                btn_push_ultra.setTextColor(context.getResources().getColor(R.color.white));
                // Reported as onSuper(false).
                auto_fit = false;
                if (iPushSetting!=null){
                    iPushSetting.onSuper(auto_fit);
                }
            }
        });
        btn_push_ultra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_push_auto_fit.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_standard.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_high.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_super.setTextColor(context.getResources().getColor(R.color.white));
                btn_push_ultra.setTextColor(context.getResources().getColor(R.color.menu_blue));
                // Reported as onUltra(false).
                auto_fit = false;
                if (iPushSetting!=null){
                    iPushSetting.onUltra(auto_fit);
                }
            }
        });
        btn_push_setting_vba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: showVBA starts true, so the first click paints the entry white, sets the
                // flag false and reports showVBA(false). A second click restores menu_blue and
                // reports true.
                if (showVBA){
                    iv_push_setting_vba.setColorFilter(context.getResources().getColor(R.color.white));
                    tv_push_setting_vba.setTextColor(context.getResources().getColor(R.color.white));
                    showVBA = false;
                }else {
                    iv_push_setting_vba.setColorFilter(context.getResources().getColor(R.color.menu_blue));
                    tv_push_setting_vba.setTextColor(context.getResources().getColor(R.color.menu_blue));
                    showVBA = true;
                }
                // The listener always receives the value after the flip, never the old one.
                if (iPushSetting!=null){
                    //开启、关闭 -- 背影音乐
                    iPushSetting.showVBA(showVBA);
                }
            }
        });
        btn_push_setting_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ifMute starts false, so the first click highlights the entry in menu_blue and
                // calls mute(true); the next click reverses both.
                if (ifMute){
                    iv_push_setting_mute.setColorFilter(context.getResources().getColor(R.color.white));
                    tv_push_setting_mute.setTextColor(context.getResources().getColor(R.color.white));
                    ifMute = false;
                }else {
                    iv_push_setting_mute.setColorFilter(context.getResources().getColor(R.color.menu_blue));
                    tv_push_setting_mute.setTextColor(context.getResources().getColor(R.color.menu_blue));
                    ifMute = true;
                }
                if (iPushSetting!=null){
                    //开启、关闭 - 麦克风静音
                    iPushSetting.mute(ifMute);
                }
            }
        });
        // Only shows or hides the row of five definition buttons and highlights this entry while
        // the row is open; no listener call is made here.
        btn_push_setting_definition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than GONE, including INVISIBLE, counts as open, so the click
                // hides the row.
                if (ll_setting_definition.getVisibility()==View.GONE){
                    ll_setting_definition.setVisibility(View.VISIBLE);
                    iv_push_setting_definition.setColorFilter(context.getResources().getColor(R.color.menu_blue));
                    tv_push_setting_definition.setTextColor(context.getResources().getColor(R.color.menu_blue));
                }else {
                    ll_setting_definition.setVisibility(View.GONE);
                    iv_push_setting_definition.setColorFilter(context.getResources().getColor(R.color.white));
                    tv_push_setting_definition.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        });
    }
}
