/*
 * Manages the peer-pay ("找人代付") settings screen: a two-tab selector, an on/off switch saved to the
 * server, a list of help requests and a partly clickable info line. initData fetches the switch
 * status and the request list; the callback stores the status in a field shared with switchStatus
 * and setStatus. Tapping the switch flips that field and the switch locally and then posts it, and
 * a non-zero err_code in the reply flips both back. List rows and the bottom text open
 * ModifyPeerPayActivity with TYPE "1" (edit the tapped item) or "0" (add). onRestart reruns
 * initData, so the screen reloads when the user comes back from that editor.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PeerPayAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.peerpay.PeerPayMsgVo;
import com.android.liqiang365seller.entity.peerpay.PeerPayVo;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class GiveOrAskforActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "GiveOrAskforActivity";
    // second 顶部标题栏控件
    private TextView title_second_back, title_second_title;
    private TextView give_or_askfor_title_text;
    private TextView give_or_askfor_give, give_or_askfor_thanks;
    private ListView list_qiuzhu;
    /**
     * Changed only by the two tab handlers in onClick; it lets a tap on the tab that is already
     * selected do nothing.
     */
    private int sendOrThank = 1; // 1   发起求助选中   2 谢礼选中
    private ToggleButton give_or_askfor_swich;
    private TextView give_or_askfor_tip;
    private TextView give_or_askfor_bottom_text;
    private TextView give_or_askfor_know_more;
    private List<PeerPayVo> list;
    private PeerPayAdapter peerPayAdapter;
    /**
     * Holds "1" or "0" as sent by the server; it stays null until the first fetch succeeds, and
     * both switchStatus and setStatus read it.
     */
    private String status;
    private List<PeerPayMsgVo> peerPayMsgVos;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_give_or_askfor;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        give_or_askfor_title_text = (TextView) findViewById(R.id.give_or_askfor_title_text);
        give_or_askfor_give = (TextView) findViewById(R.id.give_or_askfor_give);
        give_or_askfor_thanks = (TextView) findViewById(R.id.give_or_askfor_thanks);
        give_or_askfor_swich = (ToggleButton) findViewById(R.id.give_or_askfor_swich);
        give_or_askfor_tip = (TextView) findViewById(R.id.give_or_askfor_tip);
        give_or_askfor_bottom_text = (TextView) findViewById(R.id.give_or_askfor_bottom_text);
        give_or_askfor_know_more = (TextView) findViewById(R.id.give_or_askfor_know_more);
        list_qiuzhu = (ListView) findViewById(R.id.list_qiuzhu);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_zhaorendaifu));
        give_or_askfor_title_text.setText(getResources().getString(R.string.title_zhaorendaifu));
        give_or_askfor_give.setText(getResources().getString(R.string.give_or_askfor_faqiqiuzhu));
        give_or_askfor_thanks.setText(getResources().getString(R.string.give_or_askfor_daifuliuyan));

        // Lets spans in this text respond to taps; getClickableSpan attaches the tap target right
        // after.
        give_or_askfor_know_more.setMovementMethod(LinkMovementMethod.getInstance());
        getClickableSpan();

        // A fresh list and adapter are made on every call, so a rerun from onRestart starts from
        // an empty list before the fetch refills it.
        list = new ArrayList<>();
        peerPayAdapter = new PeerPayAdapter(this, list);
        list_qiuzhu.setAdapter(peerPayAdapter);
        getMessage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads titles, adapter, switch and list, so changes made in ModifyPeerPayActivity show
        // on return.
        initData();
    }

    /**
     * 去网络请求找人代付数据
     */
    private void getMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient appRestClient = new APPRestClient();
        HttpUtils httpUtils = appRestClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PEERPAY(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "找人代付Json:" + responseInfo.result);
                        ResultManager<PeerPayMsgVo> manager = new ResultManager<>();
                        peerPayMsgVos = manager.resolveEntity(PeerPayMsgVo.class, responseInfo.result, "找人代付");

                        // Only the first parsed record is used; it carries both the switch status
                        // and the list of requests.
                        if (peerPayMsgVos.get(0) != null){
                            status = peerPayMsgVos.get(0).getStatus();
                            // "1" turns the switch on and "0" turns it off; any other value is
                            // still stored but leaves the switch as it is.
                            if ("1".equals(status)){
                                give_or_askfor_swich.toggleOn();
                            }else if ("0".equals(status)){
                                give_or_askfor_swich.toggleOff();
                            }

                            // The list is replaced only when the server sends at least one item;
                            // otherwise the adapter keeps the empty list initData made.
                            if (peerPayMsgVos.get(0).getList() != null && peerPayMsgVos.get(0).getList().size() > 0){
                                list.clear();
                                list.addAll(peerPayMsgVos.get(0).getList());
                                peerPayAdapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(list_qiuzhu);
                            }

                        }
                        // Hidden after the views are updated, on every successful reply.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                }
        );

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        give_or_askfor_give.setOnClickListener(this);
        give_or_askfor_thanks.setOnClickListener(this);
        give_or_askfor_swich.setOnClickListener(this);
        give_or_askfor_bottom_text.setOnClickListener(this);

        list_qiuzhu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //去编辑求助
                PeerPayVo peerPayVo = (PeerPayVo) parent.getAdapter().getItem(position);
                Intent intent = new Intent(activity, ModifyPeerPayActivity.class);
                // TYPE is sent as the string "1" here and "0" from the add button, so the editor
                // must read a String extra.
                intent.putExtra("TYPE", "1");
                intent.putExtra("peerPay", peerPayVo);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.give_or_askfor_give) {
            //发起求助
            if (sendOrThank == 2) {
                sendOrThank = 1;
                give_or_askfor_give.setBackgroundResource(R.drawable.circle_red_left);
                give_or_askfor_give.setTextColor(getResources().getColor(R.color.white));
                give_or_askfor_thanks.setBackgroundResource(R.drawable.circle_white_right);
                give_or_askfor_thanks.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                //改变提示及底部文字
                give_or_askfor_tip.setText(getResources().getString(R.string.give_or_askfor_zhiyaoniyaowoquangei));
                give_or_askfor_bottom_text.setText(getResources().getString(R.string.give_or_askfor_tianjiaqiuzhu));
            }
        } else if (v.getId() == R.id.give_or_askfor_thanks) {
            //谢礼
            if (sendOrThank == 1) {
                sendOrThank = 2;
                give_or_askfor_give.setBackgroundResource(R.drawable.circle_white_left);
                give_or_askfor_give.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                give_or_askfor_thanks.setBackgroundResource(R.drawable.circle_red_right);
                give_or_askfor_thanks.setTextColor(getResources().getColor(R.color.white));
                //改变提示及底部文字
                give_or_askfor_tip.setText(getResources().getString(R.string.give_or_askfor_xiekeguandashang));
                give_or_askfor_bottom_text.setText(getResources().getString(R.string.give_or_askfor_tianjiashoulidaxie));
            }
        } else if (v.getId() == R.id.give_or_askfor_swich) {
            //保存开关状态
            switchStatus();
            // The order matters: switchStatus flips the field first so setStatus posts the new
            // value. For example, status "1" becomes "0" and the switch goes off, then status=0 is
            // posted.
            setStatus();
        } else if (v.getId() == R.id.give_or_askfor_bottom_text) {
            //去添加求助
            Intent intent1 = new Intent(activity, ModifyPeerPayActivity.class);
            intent1.putExtra("TYPE", "0");
            startActivity(intent1);
        }
    }

    /**
     * 设置开关状态
     */
    private void setStatus() {
        RequestParams params = APPRestClient.getRequestParams();
        // Sends the status field as it is at call time, after switchStatus has flipped it.
        params.addBodyParameter("status", status);
        APPRestClient appRestClient = new APPRestClient();
        HttpUtils httpUtils = appRestClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PEERPAY_SET(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "设置Json："+responseInfo.result);
                        JsonParser parser = new JsonParser();
                        // The reply must be a JSON object; any other body makes getAsJsonObject
                        // throw inside the callback.
                        JsonObject asJsonObject = parser.parse(responseInfo.result).getAsJsonObject();
                        // A toast appears when err_msg is present. A non-zero err_code also puts
                        // the status and the switch back to their previous state.
                        if (asJsonObject.has("err_code")){
                            // getAsString makes both a numeric 0 and a string "0" match here.
                            if (asJsonObject.get("err_code").getAsString().equals("0")) {
                                if (asJsonObject.has("err_msg")){
                                    JsonElement err_msg = asJsonObject.get("err_msg");
                                    ToastTools.showShort(activity, err_msg.getAsString());
                                }
                            } else {
                                // Calling switchStatus again undoes the earlier flip, so the field
                                // and the switch return to the value the server still holds.
                                switchStatus();
                                if (asJsonObject.has("err_msg")){
                                    ToastTools.showShort(activity, asJsonObject.get("err_msg").getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A transport failure only hides the dialog; the status and the switch
                        // keep the flipped value.
                        hideProgressDialog();
                    }
                }
        );
    }

    /**
     * 将了解更多部分设置为可点击并修改其样式
     */
    private SpannableString getClickableSpan() {
        // The click target attached to the text only shows a toast.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastTools.showShort(GiveOrAskforActivity.this, "点击了解更多");
            }
        };
        // Built from the layout's current text, so that text must be at least 42 characters long
        // or setSpan throws IndexOutOfBoundsException.
        SpannableString spanableInfo = new SpannableString(give_or_askfor_know_more.getText().toString());
        // Characters 36 to 41 (end index 42 is exclusive) get both the click target and the
        // StyleForKnowMore appearance.
        spanableInfo.setSpan(new Clickable(l), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数表示开始位置，第三个参数表示结束位置
        spanableInfo.setSpan(
                new TextAppearanceSpan(activity, R.style.StyleForKnowMore),
                36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next line
        // relies on.
        give_or_askfor_know_more.setText(spanableInfo, TextView.BufferType.SPANNABLE);
        // Applied to the view's own text over the same characters so that this range is drawn with
        // no underline.
        NoUnderlineSpan uls = new NoUnderlineSpan();
        ((Spannable) give_or_askfor_know_more.getText()).setSpan(uls, 36, 42, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 了解更多下划线去除
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Always clears the underline, whatever the paint had before.
            ds.setUnderlineText(false);
        }
    }

    /** Flips status between "1" and "0" and turns the switch to match. */
    private void switchStatus() {
        // Any value other than "1" or "0", including null before the first fetch succeeds, leaves
        // both the field and the switch unchanged.
        if ("1".equals(status)){
            status = "0";
            give_or_askfor_swich.toggleOff();
        }else if ("0".equals(status)){
            status = "1";
            give_or_askfor_swich.toggleOn();
        }
    }
}
