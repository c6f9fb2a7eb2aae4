/*
 * Shows a full-screen popup with a product's retail price and up to three tiers of cost price plus
 * profit, and lets the user edit the profits and save them. setInit supplies the controller and
 * callback. setProfit fills the rows, decides which profit fields are editable and tags the
 * confirm button. Text watchers recompute the later tiers' cost prices as profits are typed. The
 * switch flips set_self_profit and zeroes the other tiers. Confirm passes the three profit strings
 * and the flag to the controller; setProfit with a non-null message must run before confirm is
 * clicked, since saveProfit unboxes the button's tag.
 */
package com.android.liqiang365seller.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveProfitMsg;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.List;

public class LiveProSetPricePopupWindow extends PopupWindow {
    private TextView tv_setprice_platform;
    /**
     * Holds the last non-null message given to setProfit. The switch listener reads it to find the
     * user's own tier, and saveProfit reads it to get the product id.
     */
    private LiveProfitMsg liveProfitMsgg;
    //////控件一
    private RelativeLayout rv_1, rv_2, rv_3;
    private TextView tv_level_price1, tv_level_price2,tv_level_price3;
    private TextView tv_level_name1, tv_level_name2, tv_level_name3;
    private EditText et_level_profit1, et_level_profit2, et_level_profit3;
    private TextView btn_setprice_cancel, btn_setprice_sure;
    private LinearLayout ll_set_self_switch;
    private SwitchButton btn_switch_set_self;
    private Activity context; // 定义上下文
    /**
     * Mirrors the switch state as 0 or 1, and is sent unchanged as the last-but-one argument of
     * controller.saveProfit.
     */
    private int set_self_profit = 0;
    private LiveController controller;
    /**
     * Stays null until setInit runs; the confirm handler passes whatever value it holds at click
     * time.
     */
    private IService.ILiveTip2 iLiveTip;
    /**
     * Formats computed cost prices with exactly two decimals, e.g. 105.5 becomes "105.50" and 108
     * becomes "108.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public LiveProSetPricePopupWindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popuwin_live_pro_set_price, null);
        // 设置View
        setContentView(view);
        ButterKnife.bind(view);

        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 设置可点击
        setOutsideTouchable(true);
        // 刷新状态
        update();
        // 背景只有为透明，点击空白处，才会消失，因为点击的是窗体外的background
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // These views sit directly in the popup layout, so they are looked up from the inflated
        // root.
        tv_setprice_platform = (TextView) view.findViewById(R.id.tv_setprice_platform); // 零售价
        ll_set_self_switch = (LinearLayout) view.findViewById(R.id.ll_set_self_switch); // 二级设置佣金
        btn_switch_set_self = (SwitchButton) view.findViewById(R.id.btn_switch_set_self); // 设置开关
        btn_setprice_cancel = (TextView) view.findViewById(R.id.btn_setprice_cancel); // 取消
        btn_setprice_sure = (TextView) view.findViewById(R.id.btn_setprice_sure); // 确定
        btn_setprice_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(); // 取消
            }
        });
        btn_setprice_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving may not close the popup; saveProfit only dismisses when the button is
                // tagged false.
                saveProfit(iLiveTip); // 确定
            }
        });

        // 设置价格和设置利润框
        rv_1 = (RelativeLayout) view.findViewById(R.id.rv_1);
        rv_2 = (RelativeLayout) view.findViewById(R.id.rv_2);
        rv_3 = (RelativeLayout) view.findViewById(R.id.rv_3);
        // All three rows reuse the same child ids, so each lookup is scoped to its own row
        // container to get distinct views.
        tv_level_price1 = (TextView) rv_1.findViewById(R.id.tv_level_price);
        tv_level_price2 = (TextView) rv_2.findViewById(R.id.tv_level_price);
        tv_level_price3 = (TextView) rv_3.findViewById(R.id.tv_level_price);
        tv_level_name1 = (TextView) rv_1.findViewById(R.id.tv_level_name);
        tv_level_name2 = (TextView) rv_2.findViewById(R.id.tv_level_name);
        tv_level_name3 = (TextView) rv_3.findViewById(R.id.tv_level_name);
        et_level_profit1 = (EditText) rv_1.findViewById(R.id.et_level_profit);
        et_level_profit2 = (EditText) rv_2.findViewById(R.id.et_level_profit);
        et_level_profit3 = (EditText) rv_3.findViewById(R.id.et_level_profit);
        // When the switch changes, this finds the loaded tier flagged is_self at level 3 and sets
        // every other tier's profit to "0". Those fields are locked while the switch is on and
        // unlocked when it is off. Each setText fires the profit watchers, so the cost prices
        // shown below are recomputed from the zeros.
        btn_switch_set_self.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                set_self_profit = isChecked ? 1 : 0; // 二级设置佣金（0关、1开）
                // Nothing happens before setProfit has stored a message with a list; lists of size
                // 1 or above 3 are also ignored.
                if (liveProfitMsgg!=null && liveProfitMsgg.getProfit_list()!=null){
                    int count = liveProfitMsgg.getProfit_list().size();
                    if (count == 3) {
                        LiveProfitMsg.ProfitListBean profitListBean1 = liveProfitMsgg.getProfit_list().get(0);
                        LiveProfitMsg.ProfitListBean profitListBean2 = liveProfitMsgg.getProfit_list().get(1);
                        LiveProfitMsg.ProfitListBean profitListBean3 = liveProfitMsgg.getProfit_list().get(2);
                        // The branches are checked in list order, so only the first self tier at
                        // level 3 decides which fields get zeroed.
                        if (profitListBean1.getIs_self()==1 && profitListBean1.getLevel()==3){
                            et_level_profit2.setEnabled(!btn_switch_set_self.isChecked()); // 二级
                            et_level_profit2.setText("0");
                            et_level_profit3.setEnabled(!btn_switch_set_self.isChecked()); // 三级
                            et_level_profit3.setText("0");
                        }else if (profitListBean2.getIs_self()==1 && profitListBean2.getLevel()==3){
                            et_level_profit1.setEnabled(!isChecked);
                            et_level_profit1.setText("0");
                            et_level_profit3.setEnabled(!isChecked);
                            et_level_profit3.setText("0");
                        }else if (profitListBean3.getIs_self()==1 && profitListBean3.getLevel()==3){
                            et_level_profit1.setEnabled(!isChecked);
                            et_level_profit1.setText("0");
                            et_level_profit2.setEnabled(!isChecked);
                            et_level_profit2.setText("0");
                        }
                    }else if (count == 2){
                        LiveProfitMsg.ProfitListBean profitListBean1 = liveProfitMsgg.getProfit_list().get(0);
                        LiveProfitMsg.ProfitListBean profitListBean2 = liveProfitMsgg.getProfit_list().get(1);
                        if (profitListBean1.getIs_self()==1 && profitListBean1.getLevel()==3){
                            et_level_profit2.setEnabled(!isChecked);
                            et_level_profit2.setText("0");
                        }else if (profitListBean2.getIs_self()==1 && profitListBean2.getLevel()==3){
                            et_level_profit1.setEnabled(!isChecked);
                            et_level_profit1.setText("0");
                        }
                    }
                }
            }
        });
        // The watchers are attached after all fields are bound, since each one reads sibling
        // views.
        initEdit(); // 价格计算
    }

    // 保存利润
    private void saveProfit(IService.ILiveTip2 iLiveTip2) {
        // The tag is true unless setProfit found a non-partner self tier in rows 2 or 3 without
        // lower permission. In that case confirm only closes the popup.
        if ((boolean) btn_setprice_sure.getTag()){
            // With no message or no product id the click does nothing and the popup stays open.
            if (liveProfitMsgg != null && liveProfitMsgg.getProduct_id() != null) {
                String product_id = liveProfitMsgg.getProduct_id(); // 商品id
                String third_profit = et_level_profit3.getText().toString().trim(); // 三级
                String second_profit = et_level_profit2.getText().toString().trim(); // 二级
                String first_profit = et_level_profit1.getText().toString().trim(); // 一级
                // Profits are passed third tier first, then second, then first; each is the
                // trimmed text, which may be empty.
                controller.saveProfit(product_id, third_profit, second_profit, first_profit, set_self_profit, iLiveTip2);
            }
        }else {
            dismiss(); // 取消
        }
    }

    // 动态修改设置的利润，重新计算服务商价格
    private void initEdit() {
        // Editing the first profit sets the second cost price to the first cost price plus this
        // profit. It also sets the third cost price when the second profit is non-empty. For
        // example, price "100.0" and profit "5" give "105.00", and a second profit of "3" then
        // gives "108.00".
        et_level_profit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                if (s.startsWith(".")) { // 避免出现这样的数据.12345678
                    return;
                }
                // An empty field leaves both downstream prices as they were.
                if (s.length() > 0) {
                    double d1 = Double.valueOf(tv_level_price1.getText().toString()); // 零售价/一级成本价
                    Log.e("et_level_profit1","一级成本价d1："+d1);
                    double d2 = Double.valueOf(s); // 一级利润
                    Log.e("et_level_profit1","一级利润d2："+d2);
                    double e1 = (d1 + d2);
                    // The second cost price is a TextView with no watcher, so the third price is
                    // not updated by a cascade. It has to be recomputed here from e1 directly.
                    tv_level_price2.setText(df.format(e1)); // 一级成本价+一级利润=二级成本价
                    Log.e("et_level_profit1","二级成本价e1："+e1);

                    String f_orginal= et_level_profit2.getText().toString().trim(); // 二级利润
                    if (f_orginal.length()>0){
                        double f2 = Double.valueOf(f_orginal); // 二级利润
                        Log.e("et_level_profit2","二级利润e2："+f2);
                        double f1 =e1+ f2; // 二级成本价+二级利润=三级成本价
                        tv_level_price3.setText(df.format(f1));
                        Log.e("et_level_profit3","三级成本价f1："+f1);
                    }
                }
            }
        });
        // Editing the second profit sets the third cost price to the second cost price plus this
        // profit. For example, "105.00" plus "3" gives "108.00"; the first tier is not touched.
        et_level_profit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                if (s.startsWith(".")) { // 避免出现这样的数据.12345678
                    return;
                }
                if (s.length() > 0) { // 二级利润
                    // The guard skips the update when the second cost price has never been filled,
                    // which avoids parsing an empty string.
                    if (tv_level_price2.getText().toString().trim().length()>0){ // 二级成本价x1
                        double x = Double.valueOf(tv_level_price2.getText().toString().trim());
                        Log.e("afterTextChanged","二级成本价x1："+x);
                        double b = Double.valueOf(s); // 二级利润x2
                        Log.e("afterTextChanged","二级利润x2："+b);
                        double c = x+b; // 二级成本价x1+二级利润x2 三级成本价y
                        tv_level_price3.setText(df.format(c));
                        Log.e("afterTextChanged","三级成本价y："+c);
                    }
                }
            }
        });
    }

    // 初始配置
    public void setInit(LiveController controller,IService.ILiveTip2 iLiveTip2) {
        // This must be called before confirm is used, since saveProfit calls controller without a
        // null check.
        this.controller = controller;
        this.iLiveTip = iLiveTip2;
    }

    // 设置商品金额数据
    public void setProfit(LiveProfitMsg liveProfitMsg) {
        // A null message is ignored, so the views and the confirm tag keep their previous state.
        if (liveProfitMsg!=null) {
            // The tag and drawable are reset on every call, so a false tag from an earlier message
            // does not carry over; case 3 below may set it back to false.
            btn_setprice_sure.setTag(true); // 确定
            btn_setprice_sure.setBackground(context.getDrawable(R.drawable.circle_bg_live_tag13));
            this.liveProfitMsgg = liveProfitMsg;
            tv_setprice_platform.setText("零售价：" + liveProfitMsg.getPrice());

            if (liveProfitMsg.getProfit_list() != null && liveProfitMsg.getProfit_list().size() > 0) {
                int lower_profit = liveProfitMsg.getLower_set_self_profit(); // 直级是否允许设置二级商家自己佣金 0不允许 1允许
                int user_level = liveProfitMsg.getUser_level(); // 1 普通用户，2 服务商，3 城市合伙人
                // The self-setting switch row is shown only for user_level 3.
                ll_set_self_switch.setVisibility(user_level == 3 ? View.VISIBLE : View.GONE);
                // liveProfitMsgg is already assigned above, so any listener callback from this
                // call sees the new list. The profit texts set below then replace any zeros it
                // wrote.
                btn_switch_set_self.setChecked(lower_profit==1);

                List<LiveProfitMsg.ProfitListBean> profit_list = liveProfitMsg.getProfit_list();
                // The list size decides how many tier rows are filled: 1, 2 or 3. Larger sizes
                // hide all rows.
                switch (profit_list.size()) {
                    case 1:
                        rv_1.setVisibility(View.VISIBLE);
                        rv_2.setVisibility(View.GONE);
                        rv_3.setVisibility(View.GONE);
                        LiveProfitMsg.ProfitListBean profitListBean1 = profit_list.get(0);
                        tv_level_name1.setText(profitListBean1.getLevel_name());
                        // The price is set before the profit because setting the profit fires the
                        // first watcher, which parses this price text.
                        tv_level_price1.setText(liveProfitMsg.getPlatform_price() + ""); // 零售价和成本价
                        et_level_profit1.setText(profitListBean1.getProfit() + "");
                        et_level_profit1.setEnabled(true);
                        break;
                    case 2:
                        rv_3.setVisibility(View.GONE);
                        LiveProfitMsg.ProfitListBean profitListBean21 = profit_list.get(0);
                        LiveProfitMsg.ProfitListBean profitListBean22 = profit_list.get(1);
                        tv_level_name1.setText(profitListBean21.getLevel_name());
                        //服务商成本价=零售价+一级利润
                        double t1 = liveProfitMsg.getPlatform_price() + profitListBean21.getProfit();
                        tv_level_price1.setText(liveProfitMsg.getPlatform_price() + ""); // 零售价和成本价
                        et_level_profit1.setText(profitListBean21.getProfit() + "");

                        tv_level_name2.setText(profitListBean22.getLevel_name());
                        tv_level_price2.setText(t1 + ""); // 服务商设置会员/二级成本价
                        et_level_profit2.setText(profitListBean22.getProfit() + "");

                        // 判断文本可编辑
                        if (profitListBean21.getIs_self() == 1) {
                            // A level-3 self tier shows both rows; the other row is editable only
                            // while the switch is off.
                            if (profitListBean21.getLevel() == 3) { // 城市合伙人
                                et_level_profit1.setEnabled(true);
                                et_level_profit2.setEnabled(!btn_switch_set_self.isChecked());
                                rv_1.setVisibility(View.VISIBLE);
                                rv_2.setVisibility(View.VISIBLE);
                            }else {
                                // For a non-partner self tier only its own row is shown. It is
                                // editable unless lower_profit is 1, and the other field is
                                // locked.
                                et_level_profit1.setEnabled(lower_profit != 1); // 允许下级设置二级佣金，则该金额不可编辑
                                et_level_profit2.setEnabled(false);
                                rv_1.setVisibility(View.VISIBLE);
                                rv_2.setVisibility(View.GONE);
                            }
                        } else if (profitListBean22.getIs_self() == 1) {
                            if (profitListBean22.getLevel() == 3) { // 城市合伙人
                                et_level_profit1.setEnabled(!btn_switch_set_self.isChecked());
                                et_level_profit2.setEnabled(true);
                                rv_1.setVisibility(View.VISIBLE);
                                rv_2.setVisibility(View.VISIBLE);
                            }else {
                                et_level_profit1.setEnabled(false);
                                et_level_profit2.setEnabled(lower_profit != 1);
                                rv_1.setVisibility(View.GONE);
                                rv_2.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 3:
                        // The number of visible rows follows user_level: 3 shows all three, 2
                        // shows the last two, and anything else shows only the third.
                        if (user_level == 3) { // 判断是城市合伙人，显示三个设置佣金栏
                            rv_1.setVisibility(View.VISIBLE);
                            rv_2.setVisibility(View.VISIBLE);
                            rv_3.setVisibility(View.VISIBLE);
                        } else if (user_level == 2) { // 判断服务商，显示二个设置佣金栏
                            rv_1.setVisibility(View.GONE);
                            rv_2.setVisibility(View.VISIBLE);
                            rv_3.setVisibility(View.VISIBLE);
                        } else { // 普通用户，显示一个设置佣金栏
                            rv_1.setVisibility(View.GONE);
                            rv_2.setVisibility(View.GONE);
                            rv_3.setVisibility(View.VISIBLE);
                        }
                        LiveProfitMsg.ProfitListBean profitListBean31 = profit_list.get(0);
                        LiveProfitMsg.ProfitListBean profitListBean32 = profit_list.get(1);
                        LiveProfitMsg.ProfitListBean profitListBean33 = profit_list.get(2);
                        tv_level_name1.setText(profitListBean31.getLevel_name());
                        tv_level_price1.setText(liveProfitMsg.getPlatform_price() + ""); // 零售价和成本价
                        // Setting this text fires the first watcher with the old second profit;
                        // the two price texts set below overwrite what it computed.
                        et_level_profit1.setText(profitListBean31.getProfit() + "");
                        //服务商成本价=零售价+一级利润
                        double t3 = liveProfitMsg.getPlatform_price() + profitListBean31.getProfit();
                        tv_level_name2.setText(profitListBean32.getLevel_name());
                        tv_level_price2.setText(df.format(t3)); // 服务商设置会员/二级成本价
                        et_level_profit2.setText(profitListBean32.getProfit() + "");

                        //三级成本价=零售价+一级利润+二级利润
                        double t4 = liveProfitMsg.getPlatform_price() + profitListBean31.getProfit() + profitListBean32.getProfit();
                        tv_level_name3.setText(profitListBean33.getLevel_name());
                        tv_level_price3.setText(df.format(t4)); //  合伙人设置会员/三级成本价
                        et_level_profit3.setText(profitListBean33.getProfit() + "");

                        // 判断文本可编辑
                        if (profitListBean31.getIs_self() == 1) {
                            // 判断当前用户
                            if (profitListBean31.getLevel()== 3){ // 城市合伙人
                                et_level_profit1.setEnabled(true);
                                et_level_profit2.setEnabled(!btn_switch_set_self.isChecked());
                                et_level_profit3.setEnabled(!btn_switch_set_self.isChecked());
                            }else { // 服务商 或 全国合伙人(默认显示）
                                et_level_profit1.setEnabled(lower_profit == 1); // 允许下级设置二级佣金，则该金额可编辑
                                et_level_profit2.setEnabled(false);
                                et_level_profit3.setEnabled(false);
                            }
                        } else if (profitListBean32.getIs_self() == 1) {
                            if (profitListBean32.getLevel()== 3){ // 城市合伙人
                                et_level_profit1.setEnabled(!btn_switch_set_self.isChecked());
                                et_level_profit2.setEnabled(true);
                                et_level_profit3.setEnabled(!btn_switch_set_self.isChecked());
                            }else { // 服务商 或 全国合伙人(默认显示）
                                et_level_profit1.setEnabled(false);
                                et_level_profit2.setEnabled(lower_profit == 1);
                                et_level_profit3.setEnabled(false);
                                // Without lower permission this tier has nothing editable, so
                                // confirm gets the alternate drawable and a false tag, and
                                // clicking it just dismisses.
                                if (lower_profit != 1){
                                    btn_setprice_sure.setBackground(context.getDrawable(R.drawable.circle_bg_live_tag12));
                                    btn_setprice_sure.setTag(false);
                                }
                            }
                        } else if (profitListBean33.getIs_self() == 1) {
                            if (profitListBean33.getLevel()== 3){ // 城市合伙人
                                et_level_profit1.setEnabled(!btn_switch_set_self.isChecked());
                                et_level_profit2.setEnabled(!btn_switch_set_self.isChecked());
                                et_level_profit3.setEnabled(true);
                            }else { // 服务商 或 全国合伙人(默认显示）
                                et_level_profit1.setEnabled(false);
                                et_level_profit2.setEnabled(false);
                                et_level_profit3.setEnabled(lower_profit == 1);
                                if (lower_profit != 1){
                                    btn_setprice_sure.setBackground(context.getDrawable(R.drawable.circle_bg_live_tag12));
                                    btn_setprice_sure.setTag(false);
                                }
                            }
                        }
                        break;
                    // More than three tiers is not laid out, so every row is hidden.
                    default:
                        rv_1.setVisibility(View.GONE);
                        rv_2.setVisibility(View.GONE);
                        rv_3.setVisibility(View.GONE);
                        break;
                }
            } else { // 这里就是屏蔽了没有添加价格分佣的，所以直播商品默认价格即可
                // Without a profit list there is nothing to split, so the switch row and all tier
                // rows are hidden; confirm keeps its true tag.
                ll_set_self_switch.setVisibility(View.GONE);
                rv_1.setVisibility(View.GONE);
                rv_2.setVisibility(View.GONE);
                rv_3.setVisibility(View.GONE);
            }
        }
    }
}
