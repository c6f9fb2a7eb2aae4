/*
 * Shows the statistics of one live session. initGui reads the session id from the intent extra
 * "liveId" and creates the controller and the adapter lists. initData uses that id to fetch a
 * LiveData through LiveController. On success it fills the header, the interaction counters, the
 * product and order totals and, when present, the coupon list. onViewClicked reads the live field
 * set by setUp and Constant.user_type to decide whether the product and order rows open other
 * screens.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveDataCouponRvAdap;
import com.android.liqiang365seller.adapter.LiveRvDataAdap;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveData;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.entity.live.LiveRvData;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LiveDataActivity extends BABaseActivity {
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.tv_lived_time)
    TextView tvLivedTime;
    @BindView(R.id.tv_live_long)
    TextView tv_live_long;
    @BindView(R.id.tv_lived_title)
    TextView tvLivedTitle;
    @BindView(R.id.tv_lived_nickname)
    TextView tvLivedNickname;
    @BindView(R.id.iv_lived_icon)
    CircularImage ivLivedIcon;
    @BindView(R.id.tv_live_audience_num)
    TextView tv_live_audience_num;
    @BindView(R.id.tv_live_comment_num)
    TextView tv_live_comment_num;
    @BindView(R.id.tv_fensi_num)
    TextView tv_fensi_num;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_live_shangjia)
    TextView tv_live_shangjia;
    @BindView(R.id.tv_live_xiadan_num)
    TextView tv_live_xiadan_num;
    @BindView(R.id.tv_pay_count)
    TextView tv_pay_count;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_lived_zhushou)
    TextView tv_lived_zhushou;
    @BindView(R.id.tv_title_sjsp)
    TextView tv_title_sjsp;
    @BindView(R.id.tv_title_xdsl)
    TextView tv_title_xdsl;
    @BindView(R.id.tv_title_zfdd)
    TextView tv_title_zfdd;
    @BindView(R.id.tv_title_zfje)
    TextView tv_title_zfje;
    @BindView(R.id.cl_draw)
    ConstraintLayout cl_draw;
    @BindView(R.id.ll_draw)
    LinearLayout ll_draw;


    private LiveController controller;
    public static LiveDetailBean liveDetail;

    private LiveRvDataAdap hudong_adap;//互动数据adapter

    private List<LiveRvData> hudong_list;//互动数据 list

    private LiveRvDataAdap tuijian_adap;//推荐商品adapter

    private List<LiveRvData> tuijian_list;//推荐商品 list
    private LiveDataCouponRvAdap coupon_Adap;//优惠券adapter

    private List<LiveData.CouponsDataBean> coupon_list;//优惠券 list
    /**
     * May be null when the intent lacks the extra; initData then sends no request and the screen
     * keeps its layout defaults.
     */
    private String liveId;

    /**
     * Set only by setUp; stays null until data arrives, and the order rows in onViewClicked do
     * nothing while it is null.
     */
    private LiveData.LiveBean live;//直播 数据

    @Override
    protected void initGui() {
        // Must run before the next line, which writes to a field filled by this binding.
        ButterKnife.bind(this);
        webviewTitleText.setText("直播数据");
        liveId = getIntent().getStringExtra("liveId");
        controller = new LiveController();
        hudong_list = new ArrayList<>();
        // Each adapter is given the list created just before it, so later changes to that same
        // list instance reach the adapter.
        hudong_adap = new LiveRvDataAdap(hudong_list);
        tuijian_list = new ArrayList<>();
        tuijian_adap = new LiveRvDataAdap(tuijian_list);
        coupon_list = new ArrayList<>();
        coupon_Adap = new LiveDataCouponRvAdap(coupon_list);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected void initData() {
        if (liveId != null) {
            // The dialog is hidden in both callbacks, so it closes whether the request succeeds or
            // fails.
            showProgressDialog();
            controller.getLiveData(liveId, new IService.ILiveData() {
                @Override
                public void onSuccess(LiveData liveData) {
                    // Hidden before the null check, so a null payload also closes the dialog and
                    // leaves the screen unchanged.
                    hideProgressDialog();
                    if (liveData != null) {
                        setUp(liveData);
                        setHudong(liveData);
                        setTuijian(liveData);
                        // Coupons are applied only for a non-empty list; an empty or null list
                        // leaves the coupon adapter with its initial empty list.
                        if (liveData.getCoupons_data() != null && liveData.getCoupons_data().size() > 0) {
                            setYouhuiquan(liveData.getCoupons_data());
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgressDialog();
                    ToastTools.showShort(activity, error);
                }
            });
        }

    }

    /**
     * For each draw entry, inflates one row and fills its name, entrant count and winner count; a
     * null or empty list hides the draw section instead.
     */
    private void setDraw(List<LiveData.CommentDrawBean> drawBeans) {
        if (drawBeans != null && drawBeans.size() != 0) {
            cl_draw.setVisibility(View.VISIBLE);
            for (LiveData.CommentDrawBean commentDrawBean : drawBeans) {

                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_item_draw, ll_draw, false);
                TextView tv_draw_name = inflate.findViewById(R.id.tv_draw_name);
                TextView tv_man = inflate.findViewById(R.id.tv_man);
                TextView tv_luck_man = inflate.findViewById(R.id.tv_luck_man);
                TextView tv_draw_code = inflate.findViewById(R.id.tv_draw_code);
                // The "" + form turns any value into text; a null getter result shows as "null".
                tv_draw_name.setText("" + commentDrawBean.getDraw_name());
                tv_man.setText("" + commentDrawBean.getAdd_draw_num());
                tv_luck_man.setText("" + commentDrawBean.getWin_draw_num());
            }
        } else {
            cl_draw.setVisibility(View.GONE);
        }

    }

    private void setUp(LiveData item) {
        // Kept in a field for onViewClicked; when absent, nothing in the header is changed.
        live = item.getLive();
        if (live == null) {
            return;
        }
        tvLivedTitle.setText("直播标题: " + live.getTitle());
        // A null or empty assistant nickname hides the assistant line, but the text below is set
        // either way.
        if (live.getAssistant_nickname() == null || live.getAssistant_nickname().equals("")) {
            tv_lived_zhushou.setVisibility(View.GONE);
        }
        tv_lived_zhushou.setText("助手: " + live.getAssistant_nickname());
        Glide.with(activity).load(live.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivLivedIcon);
        tvLivedNickname.setText(live.getNickname());
        // Start and end times pass through toDBC and are shown on two lines, with "~" ending the
        // first line.
        tvLivedTime.setText(toDBC(live.getReal_start_time_str()) + "~\n" + toDBC(live.getEnd_time_str()));
        tv_live_long.setText(live.getLive_time_str());
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toDBC(String input) {
        // Input must be non-null, because toCharArray throws NullPointerException on null. Each
        // fullwidth char is mapped in place: 12288, the ideographic space, becomes 32; chars
        // strictly between 65280 and 65375 are shifted down by 65248, so fullwidth ':' (65306)
        // becomes 58, ASCII ':'.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                // Skips the range test, since the space has already been converted.
                continue;
            }
            // Bounds are exclusive, so the mapped range is 65281..65374, which gives ASCII
            // 33..126; all other chars are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private void setHudong(LiveData hudong) {
        // An exception here is printed and swallowed, so counters set before the failure keep
        // their new text.
        try {
            if (hudong != null && hudong.getLive() != null) {
                LiveData.LiveBean live = hudong.getLive();
                tv_live_audience_num.setText("" + live.getView_num());
                tv_live_comment_num.setText("" + live.getComment_num());
                tv_dianzan.setText("" + live.getLike_num());
                tv_fensi_num.setText("" + live.getLive_fans_num());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setTuijian(LiveData data) {
        try {
            if (data != null && data.getProducts_data() != null) {
                // The condition reduces to a null user_type or "3"; for these users the header
                // icons are removed, matching the rows that onViewClicked will not open.
                if (Constant.user_type == null || Constant.user_type != null && Constant.user_type.equals("3")) {
                    tv_title_sjsp.setCompoundDrawables(null, null, null, null);
                    tv_title_xdsl.setCompoundDrawables(null, null, null, null);
                    tv_title_zfdd.setCompoundDrawables(null, null, null, null);
                    tv_title_zfje.setCompoundDrawables(null, null, null, null);
                }
                LiveData.ProductsDataBean products_data = data.getProducts_data();
                tv_live_shangjia.setText("" + products_data.getProduct_total());
                tv_live_xiadan_num.setText("" + products_data.getAdd_order_num());
                tv_pay_count.setText("" + products_data.getPay_order_num());
                tv_amount.setText("" + products_data.getOrder_pay_money());
            }
        } catch (Exception e) {

        }
    }

    private void setYouhuiquan(List<LiveData.CouponsDataBean> data) {
        // Clears the list the adapter currently holds before any new data is applied.
        coupon_list.clear();
        if (data != null && data.size() > 0) {
            // With non-empty data, coupon_list is re-pointed to the caller's list, so the last
            // setList passes that same list again; with empty data the adapter gets the cleared
            // list.
            coupon_list = data;
            coupon_Adap.setList(data);
        }
        coupon_Adap.setList(coupon_list);
    }

    /**
     * The title's left area closes the screen. The product and order rows open detail screens,
     * except for user type "3" or an unset user type.
     */
    @OnClick({R.id.ll_tv_live_xiadan_num, R.id.ll_tv_pay_count, R.id.ll_tv_live_shangjia, R.id.ll_tv_amount, R.id.webview_title_leftLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webview_title_leftLin:
                finish();
                return;
            case R.id.ll_tv_live_shangjia:
                // An unset user type is treated like "3", as in setTuijian.
                if (Constant.user_type == null || Constant.user_type.equals("3")) {
                    return;
                }
                // Opens the assistant screen for this session, with flags telling it that the
                // session is not live and that it was opened from the data screen.
                Intent intent = new Intent(activity, LiveAssistantActivity.class);
                intent.putExtra("liveId", liveId);
                intent.putExtra("isliving", false);
                intent.putExtra("islivingData", true);
                activity.startActivity(intent);
                break;
            case R.id.ll_tv_live_xiadan_num:
            case R.id.ll_tv_pay_count:
            case R.id.ll_tv_amount:
                // Order rows need the session loaded by setUp and a user_type that is set and not
                // "3"; they route by path with the session id and title.
                if (live != null && Constant.user_type != null && !Constant.user_type.equals("3")) {
                    ARouter.getInstance().build("/app/activity_liveroomdd").withString("live_id", live.getId()).withString("live_name", live.getTitle()).navigation();
                }
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_live_data;
    }
}
