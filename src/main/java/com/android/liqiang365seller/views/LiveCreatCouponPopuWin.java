/*
 * Full-screen popup with a dim backdrop and a white bottom panel holding two coupon rows and a
 * cancel row. Tapping a coupon row dismisses the popup and asks the given Router to open coupon
 * creation with that row's type number and the live id. Tapping cancel or the backdrop only
 * dismisses.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liqiang365seller.utils.Router;

/**
 * 直播优惠券页底部弹窗：选择创建"关注优惠券"或"直播优惠券"，打开对应的创建页面。
 */
public class LiveCreatCouponPopuWin extends PopupWindow {
    /** 关注优惠券 */
    private static final int TYPE_SUBSCRIBE = 1;
    /** 直播优惠券 */
    private static final int TYPE_LIVE = 3;

    public LiveCreatCouponPopuWin(Activity activity, final String liveId, final Router router) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The row height is 50dp in pixels, truncated: at density 2.75 that is 137.5, giving 137.
        int itemHeight = (int) (50 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Gravity BOTTOM pushes the panel to the bottom of the full-screen root, leaving the rest
        // as dim backdrop.
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // Taps on the dim area, and on parts of the panel that are not clickable such as the gray
        // gap, fall through to this listener and close the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        panel.addView(makeItem(activity, "关注优惠券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before navigating, so the popup is already closing when the new page
                // opens.
                dismiss();
                router.goCreatCoupon(TYPE_SUBSCRIBE, liveId, null);
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        panel.addView(makeItem(activity, "直播优惠券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                router.goCreatCoupon(TYPE_LIVE, liveId, null);
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#F2F2F2"));
        panel.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        panel.addView(makeItem(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take the back key. A non-null background, even the fully
        // transparent color 0, is what PopupWindow needs to dismiss on back and outside touches.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private static TextView makeItem(Activity activity, String text, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        return tv;
    }
}
