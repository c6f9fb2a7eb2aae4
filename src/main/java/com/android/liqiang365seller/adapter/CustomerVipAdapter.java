/*
 * Shows store members in a RecyclerView and lets the seller open a detail popup or a points-change
 * popup for each row. onBindViewHolder fills in the avatar, nickname, points and level, tags the
 * row view with its CustomerVipVo, and wires two buttons. The detail button calls getDetail, which
 * POSTs the uid and, on a usable reply, passes nine userinfo fields to showDetailDialog. The
 * points button opens showPointSetDialog, whose save button hands the uid, delta and reason to
 * changePoint. A tap on the row itself reaches the adapter's own onClick, which reads the member
 * back from the view's tag and forwards it to the listener set with setOnItemClickListener.
 */
package com.android.liqiang365seller.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.customervip.CustomerVipVo;
import com.android.liqiang365seller.entity.customervipdetail.CustomerVipDetailMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 会员列表适配器
 */

public class CustomerVipAdapter extends RecyclerView.Adapter<CustomerVipAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is held, not copied, so both sides see the same rows; getItemCount and
     * binding read it live each time.
     */
    private List<CustomerVipVo> list;
    /**
     * Used for Glide loads, toasts, the window service lookup and both AlertDialog builders, so it
     * must be able to host a dialog window.
     */
    private Context context;

    /**
     * Stays null until setOnItemClickListener is called; row taps do nothing while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CustomerVipAdapter(Context mContext, List<CustomerVipVo> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while passing the parent
        // still lets the layout's root params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customervip, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Every row view shares this adapter as its click listener, so onClick cannot use the
        // holder; it finds the tapped member through the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Caches the six row views found once per inflation, so binding a recycled row does no layout
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_customerVipImg;
        private TextView tv_customerVipNickname;
        private TextView tv_customerVipPoint;
        private TextView tv_customerVipDegree;
        private TextView tv_customerVipPointSet;
        private TextView tv_customerVipDetail;

        public ViewHolder(View view) {
            super(view);
            iv_customerVipImg = (ImageView) view.findViewById(R.id.iv_customerVipImg);
            tv_customerVipNickname = (TextView) view.findViewById(R.id.tv_customerVipNickname);
            tv_customerVipPoint = (TextView) view.findViewById(R.id.tv_customerVipPoint);
            tv_customerVipDegree = (TextView) view.findViewById(R.id.tv_customerVipDegree);
            tv_customerVipPointSet = (TextView) view.findViewById(R.id.tv_customerVipPointSet);
            tv_customerVipDetail = (TextView) view.findViewById(R.id.tv_customerVipDetail);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled row view reports the member it currently
        // shows, not the one it showed before.
        holder.itemView.setTag(list.get(position));
        final CustomerVipVo customerVipVo = list.get(position);

        // The same drawable stands in while loading and when the avatar load fails; dontAnimate
        // turns off Glide's transition for this load.
        Glide.with(context).load(customerVipVo.getAvatar())
                .placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult)
                .dontAnimate().into(holder.iv_customerVipImg);
        // Java string concatenation turns a null nickname, point or level name into the word
        // "null" after the label.
        holder.tv_customerVipNickname.setText("昵称:" + customerVipVo.getNickname());
        holder.tv_customerVipPoint.setText("积分:" + customerVipVo.getPoint());
        holder.tv_customerVipDegree.setText("等级:" + customerVipVo.getDegree_name());
        // Fresh listeners replace the old ones on each bind, so they capture this position's
        // member rather than one a recycled view showed earlier.
        holder.tv_customerVipPointSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointSetDialog(customerVipVo);
            }
        });
        holder.tv_customerVipDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetail(customerVipVo);
            }
        });
    }

    /**
     * 获得会员详情信息
     * @param customerVipVo
     */
    private void getDetail(CustomerVipVo customerVipVo) {
        // Starts from the shared request params and adds only the member uid; the reply arrives
        // later in the callback, not as a return value.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("uid", customerVipVo.getUid());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.CUSTOMER_VIP_DETAIL(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e("CustomerVipAdapter", "会员详情Json：" + responseInfo.result);
                        ResultManager<CustomerVipDetailMsgVo> manager = new ResultManager<>();
                        // resolveEntity turns the reply into a list, using the label for its own
                        // messages; only the first element is read here.
                        List<CustomerVipDetailMsgVo> list = manager.resolveEntity(CustomerVipDetailMsgVo.class,responseInfo.result,"会员详情");
                        // A null list, first element or userinfo skips the dialog without any
                        // message to the user.
                        if(list != null
                                && list.get(0) != null
                                && list.get(0).getUserinfo() != null){
                            String nickname = list.get(0).getUserinfo().getNickname();
                            String uid = list.get(0).getUserinfo().getUid();
                            String reg_time = list.get(0).getUserinfo().getReg_time();
                            String point = list.get(0).getUserinfo().getPoint();
                            String phone = list.get(0).getUserinfo().getPhone();
                            String order_pay_acount = list.get(0).getUserinfo().getOrder_pay_acount();
                            String order_complete = list.get(0).getUserinfo().getOrder_complete();
                            String order_unsend = list.get(0).getUserinfo().getOrder_unsend();
                            String order_send = list.get(0).getUserinfo().getOrder_send();
                            // Arguments map by position onto showDetailDialog's parameters, for
                            // example uid becomes id, reg_time becomes time and order_pay_acount
                            // becomes account, so reordering either side mislabels the popup.
                            showDetailDialog(nickname,
                                    uid,
                                    reg_time,
                                    point,
                                    phone,
                                    order_pay_acount,
                                    order_complete,
                                    order_unsend,
                                    order_send);
                        }
                    }

                    // A network failure shows a toast and no dialog.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastTools.showShort(context, "网络请求失败");
                    }
                });
    }

    /**
     * 会员详情弹框
     * @param nickname
     * @param id
     * @param time
     * @param point
     * @param phone
     * @param account
     * @param completeNum
     * @param unSend
     * @param send
     */
    private void showDetailDialog(String nickname,
                                  String id,
                                  String time,
                                  String point,
                                  String phone,
                                  String account,
                                  String completeNum,
                                  String unSend,
                                  String send) {
        // show() comes before the sizing and content calls so the dialog's window exists when its
        // attributes and content are changed.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dl_view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_vipdetail, null);
        dialog.setView(dl_view);
        dialog.show();
        // 获取屏幕分辨率
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point size = new Point();
        // getSize fills size with the display size in pixels, for example x = 1080 on a 1080×1920
        // screen, which becomes the popup width below.
        display.getSize(size);

        lp.width = size.x; // 宽度设置为屏幕
        dialog.getWindow().setAttributes(lp);

        // setContentView swaps in a fresh inflation of the same layout, so the lookups below
        // search this new content, not dl_view.
        dialog.getWindow().setContentView(R.layout.alert_dialog_vipdetail);
        TextView tv_nickName = (TextView) dialog.findViewById(R.id.tv_nickName);
        TextView tv_id = (TextView) dialog.findViewById(R.id.tv_id);
        TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        TextView tv_point = (TextView) dialog.findViewById(R.id.tv_point);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        TextView tv_account = (TextView) dialog.findViewById(R.id.tv_account);
        TextView tv_completeNum = (TextView) dialog.findViewById(R.id.tv_completeNum);
        TextView tv_unsend = (TextView) dialog.findViewById(R.id.tv_unsend);
        TextView tv_send = (TextView) dialog.findViewById(R.id.tv_send);

        // Values are shown exactly as the server sent them, with no formatting of times, amounts
        // or counts.
        tv_nickName.setText("会员:" + nickname);
        tv_id.setText("ID:" + id);
        tv_time.setText("成为会员时间:" + time);
        tv_point.setText("店铺积分:" + point);
        tv_phone.setText("联系电话:" + phone);
        tv_account.setText("累计消费金额:" + account);
        tv_completeNum.setText("交易完成订单数:" + completeNum);
        tv_unsend.setText("未发货订单数:" + unSend);
        tv_send.setText("已发货订单数:" + send);

        // Looked up by the tv_colse id as spelled in the layout; tapping it dismisses the popup.
        TextView tv_colse = (TextView) dialog.findViewById(R.id.tv_colse);
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 会员改积分弹框
     * @param customerVipVo
     */
    private void showPointSetDialog(final CustomerVipVo customerVipVo) {
        // Set up the same way as the detail popup: shown first, widened to the screen width, then
        // given the points layout as content.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dl_view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_changepoint, null);
        dialog.setView(dl_view);
        dialog.show();
        // 获取屏幕分辨率
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);

        lp.width = size.x; // 宽度设置为屏幕
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setContentView(R.layout.alert_dialog_changepoint);
        LinearLayout ll_minus = (LinearLayout) dialog.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) dialog.findViewById(R.id.ll_add);
        final EditText et_changePoint = (EditText) dialog.findViewById(R.id.et_changePoint);
        final EditText et_reason = (EditText) dialog.findViewById(R.id.et_reason);
        TextView tv_oldPoint = (TextView) dialog.findViewById(R.id.tv_oldPoint);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_oldPoint.setText("当前拥有积分:"+customerVipVo.getPoint());
        // The field holds a signed change, not a new total; the minus and plus views step it by
        // one, for example 0 to -1 to -2.
        et_changePoint.setText("0");
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not an integer, including an empty field or a lone minus sign,
                // counts as 0 here, so pressing minus on "abc" gives -1.
                int i = parsePoint(et_changePoint.getText().toString());
                i --;
                et_changePoint.setText(String.valueOf(i));
                // Puts the cursor at the end of the replaced text so further typing appends.
                et_changePoint.setSelection(et_changePoint.getText().toString().length());
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = parsePoint(et_changePoint.getText().toString());
                i ++;
                et_changePoint.setText(String.valueOf(i));
                et_changePoint.setSelection(et_changePoint.getText().toString().length());
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is sent unparsed; only an empty point or reason is refused, so a
                // change of 0 is accepted.
                String point = et_changePoint.getText().toString();
                String reason = et_reason.getText().toString();
                if ("".equals(point)) {
                    ToastTools.showShort(context, "请操作积分");
                } else if ("".equals(reason)) {
                    ToastTools.showShort(context, "请输入理由");
                } else {
                    // The dialog closes as soon as the request starts, so the outcome is reported
                    // only by toasts from changePoint's callback.
                    changePoint(customerVipVo.getUid(),point,reason);
                    dialog.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 网络请求：更改积分
     * @param uid
     * @param point
     * @param reason
     */
    private void changePoint(String uid,String point,String reason) {
        // Sends uid, change_jf holding the signed delta text as typed, and desc holding the
        // reason.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("change_jf", point);
        params.addBodyParameter("desc", reason);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.CUSTOMER_VIP_CHANGE_POINT(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e("CustomerVipAdapter", "保存改积分Json：" + responseInfo.result);
                        JsonParser parser = new JsonParser();
                        // Gson throws if the reply is not valid JSON or is not an object, and
                        // nothing in this callback catches it.
                        JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                        // A toast shows err_msg whenever err_code and err_msg are present. Any
                        // other reply shows nothing.
                        if (object.has("err_code")) {
                            if (object.get("err_code").getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement element = object.get("err_msg");
                                    ToastTools.showShort(context, element.getAsString());
                                }
                            } else if (object.has("err_msg")) {
                                ToastTools.showShort(context, object.get("err_msg").getAsString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastTools.showShort(context, "积分修改失败");
                    }
                });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects, for example "", "5a" or a number outside
     * the int range such as "99999999999".
     */
    private int parsePoint(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Row taps are dropped while no listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (CustomerVipVo) v.getTag());
        }
    }

    /**
     * item点击接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and the member bound to it at the moment of the tap.
         */
        void onItemClick(View view, CustomerVipVo data);
    }

    /**
     * 暴露接口
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Replaces any earlier listener; passing null turns row taps off again.
        this.mOnItemClickListener = listener;
    }
}
