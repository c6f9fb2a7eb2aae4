/*
 * A coupon chooser dialog: a RecyclerView of UserCouponListBean entries driven by CouponAdapter,
 * plus a "no use" row (ll_noUse) with its own check icon. The two choices are kept exclusive
 * through the shared useCoupon flag, which is "1" while the no-use icon is checked and "0" after a
 * coupon row is tapped. Cancel, no-action and OK each dismiss the dialog and then hand the current
 * selection index and that flag to the OnResultListener.
 */
package com.android.liqiang365seller.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.offline.CouponAdapter;
import com.android.liqiang365seller.entity.offline.ProductCart;
import com.android.liqiang365seller.utils.UtilsMethod;

import java.util.ArrayList;
import java.util.List;

public class OfflineCouponDialog extends Dialog implements View.OnClickListener {
    private RecyclerView rv_mm_data;
    private Button btn_cancl, btn_noaction, btn_ok;
    private ArrayList<Integer> index;
    private boolean isDebug = true;
    private List<ProductCart.UserCouponListBean> data;
    private CouponAdapter adapter;
    /**
     * Initial selection handed to the adapter in init; it defaults to -1, which makes init check
     * the no-use row.
     */
    private int selectpoint = -1;
    private ImageView iv_select;
    private LinearLayout ll_noUse;
    private LinearLayout layout_rmm_rv;
    private String useCoupon = "0";

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    private OnResultListener onResultListener;

    public OfflineCouponDialog(Context context, int themeResId, List<ProductCart.UserCouponListBean> data) {
        super(context, themeResId);
        this.data = data;
        init();
    }

    public OfflineCouponDialog(Context context, int themeResId, List<ProductCart.UserCouponListBean> data, int pointEx) {
        super(context, themeResId);
        this.data = data;
        // Assigned before init so the adapter is built with it, and a value of 0 or more leaves
        // the no-use row unchecked.
        selectpoint = pointEx;
        init();
    }

    protected OfflineCouponDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public OfflineCouponDialog(Context context) {
        super(context);
        init();
    }

    public OfflineCouponDialog(Context context, List<ProductCart.UserCouponListBean> data) {
        super(context);
        this.data = data;
        init();
    }

    /**
     * Only updates selectpoint; the adapter and icon are already set up in init, so this changes
     * the result of getSelect only when no adapter exists.
     */
    public void SetPoint(int point) {
        selectpoint = point;
    }

    private void init() {
        setContentView(R.layout.offline_dialog_coupon);
        layout_rmm_rv = (LinearLayout) findViewById(R.id.layout_rmm_rv);
        rv_mm_data = (RecyclerView) findViewById(R.id.rv_mm_data);
        btn_cancl = (Button) findViewById(R.id.bt_cancel);
        btn_noaction = (Button) findViewById(R.id.bt_noaction);
        btn_ok = (Button) findViewById(R.id.bt_ok);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        ll_noUse = (LinearLayout) findViewById(R.id.ll_noUse);
        ll_noUse.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_cancl.setOnClickListener(this);
        btn_noaction.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_mm_data.setLayoutManager(manager);
        // With at least one coupon, the list container is fixed to 150 dp, converted to pixels.
        if (data != null && data.size() >= 1) {
            layout_rmm_rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsMethod.dip2px(getContext(), 150)));
        }
        // adapter exists only when data is non-null. The ll_noUse branch dereferences it, and
        // getSelect() falls back to selectpoint without it.
        if (data != null) {
            adapter = new CouponAdapter(selectpoint, data, new CouponAdapter.OnEventClick() {
                @Override
                public void onItemClick(int position) {
                    // Picking a coupon clears the no-use state, which keeps the two choices
                    // exclusive.
                    adapter.SetSelect(position);
                    adapter.notifyDataSetChanged();
                    iv_select.setImageResource(R.drawable.icon_default);
                    useCoupon = "0";
                }
            });

            rv_mm_data.setAdapter(adapter);
        }

        if (selectpoint < 0) {
            iv_select.setImageResource(R.drawable.icon_checked);
            useCoupon = "1";
        }
    }

    private int getSelect() {
        // Without an adapter (data was null), the initial selectpoint is reported unchanged.
        return adapter == null ? selectpoint : adapter.getSelect();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_cancel:
                // The dialog is dismissed before the callback; bt_cancel and bt_noaction report
                // the same values through Cancel.
                dismiss();
                onResultListener.Cancel(getSelect(), useCoupon);
                break;
            case R.id.bt_noaction:
                dismiss();
                onResultListener.Cancel(getSelect(), useCoupon);
                break;
            case R.id.bt_ok:
                dismiss();
                onResultListener.Ok(getSelect(), useCoupon);
                break;
            case R.id.ll_noUse:
                // Acts only when a coupon was chosen; tapping the row while it is already checked
                // does nothing, so it is not a toggle.
                if ("0".equals(useCoupon)) {
                    iv_select.setImageResource(R.drawable.icon_checked);
                    useCoupon = "1";
                    // Rebuilds the list with a fresh adapter given -100 in place of a selected
                    // index, and getSelect then reads from this new adapter.
                    adapter = new CouponAdapter(-100, data, new CouponAdapter.OnEventClick() {
                        @Override
                        public void onItemClick(int position) {
                            adapter.SetSelect(position);
                            adapter.notifyDataSetChanged();
                            iv_select.setImageResource(R.drawable.icon_default);
                            useCoupon = "0";
                        }
                    });

                    rv_mm_data.setAdapter(adapter);
                }
                break;

        }


    }

    /**
     * index comes from getSelect, and useCoupon is the "0" or "1" flag kept by the dialog.
     */
    public interface OnResultListener {
        void Ok(int index, String useCoupon);

        void Cancel(int index, String useCoupon);
    }

}
