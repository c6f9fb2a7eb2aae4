/*
 * Lists gifts for a PresentActivity and lets each row disable or delete its gift on the server.
 * onBindViewHolder fills in the name, availability, status and start and end times. It hides the
 * disable button when the status text is "已结束" and wires the two buttons to shixiao and delete.
 * Both methods send a POST to RequestUrlConsts.PRESENT() with an action and the gift's pigcms_id,
 * then parse the JSON reply and show its err_msg as a toast. When err_code is "0" they also call
 * notifyDataSetChanged and the activity's refresh. Row clicks go through the adapter's own onClick
 * to the optional item listener.
 */
package com.android.liqiang365seller.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.present.PresentVo;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 赠品适配器
 */
public class PresentAdapter extends RecyclerView.Adapter<PresentAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "PresentAdapter";
    /**
     * Typed as PresentActivity rather than a plain Context because the request callbacks call its
     * refresh() after a successful reply.
     */
    private PresentActivity context;
    private List<PresentVo> datas;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public PresentAdapter(PresentActivity context, List<PresentVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_present,parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(datas.get(position));

        final PresentVo presentVo = datas.get(position);
        holder.tv_rewardName.setText(presentVo.getName());
        holder.adapter_coupon_availableTime.setText("有效时间："+presentVo.getAvailable_time());
        holder.adapter_coupon_statusMsg.setText("状态:"+presentVo.getStatus_msg());
        // The status is compared as exact text, so any other status, including null, keeps the
        // disable button visible.
        if("已结束".equals(presentVo.getStatus_msg())){
            holder.tv_shixiao.setVisibility(View.GONE);
        }else{
            holder.tv_shixiao.setVisibility(View.VISIBLE);
        }
        // A new formatter is built for each bind, and it uses the device's default time zone and
        // locale.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The server times are seconds since the epoch, so they are multiplied by 1000 to give the
        // milliseconds Date expects; "60" becomes 60000 ms. A null or non-numeric value makes
        // Long.parseLong throw during binding.
        String startTime = format1.format(new Date(Long.parseLong(presentVo.getStart_time())*1000));
        holder.tv_startTime.setText("起始时间:"+startTime);
        String endTime = format1.format(new Date(Long.parseLong(presentVo.getEnd_time())*1000));
        holder.tv_endTime.setText("结束时间:"+endTime);

        // Both button listeners are set on each bind so they capture the gift this recycled holder
        // shows now.
        holder.tv_shixiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shixiao(presentVo);
            }
        });

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(presentVo);
            }
        });
    }

    /**
     * Sends action "del" with the gift's pigcms_id. The local list is not changed here, so the row
     * goes away only if the activity's refresh reloads the data.
     */
    private void delete(final PresentVo presentVo){
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "del");
        requestParams.addBodyParameter("id", presentVo.getPigcms_id());

        final APPRestClient restClient = new APPRestClient();

        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.d(TAG, "删除Json:" + result);

                JsonParser jsonParser = new JsonParser();
                // The reply must be a JSON object; any other text makes parsing throw inside the
                // callback.
                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();
                if (jsonObject.has("err_code")){
                    // err_code is read as a string, so both 0 and "0" in the JSON compare equal to
                    // "0".
                    String err_code = jsonObject.get("err_code").getAsString();
                    if (err_code.equals("0")){
                        // The success toast, notifyDataSetChanged and refresh all sit inside this
                        // check, so a successful reply without err_msg changes nothing on screen.
                        if (jsonObject.has("err_msg")){
                            JsonElement err_msg = jsonObject.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                            notifyDataSetChanged();
                            context.refresh();
                        }
                    }else {
                        // On a non-zero code the message is shown and the list is left as it is. A
                        // reply without err_code is ignored with no message.
                        if (jsonObject.has("err_msg")){
                            JsonElement err_msg = jsonObject.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP failures show a fixed toast and leave the list untouched.
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same request and reply handling as delete but sends action "disable". On success it
     * likewise relies on the activity's refresh to update the row.
     */
    private void shixiao(final PresentVo presentVo){
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "disable");
        requestParams.addBodyParameter("id", presentVo.getPigcms_id());

        final APPRestClient restClient = new APPRestClient();

        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.d(TAG, "使失效Json:" + result);

                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();
                if (jsonObject.has("err_code")){
                    String err_code = jsonObject.get("err_code").getAsString();
                    // As in delete, the list is refreshed only when the code is "0" and err_msg is
                    // present.
                    if (err_code.equals("0")){
                        if (jsonObject.has("err_msg")){
                            JsonElement err_msg = jsonObject.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                            notifyDataSetChanged();
                            context.refresh();
                        }
                    }else {
                        if (jsonObject.has("err_msg")){
                            JsonElement err_msg = jsonObject.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request leaves the gift as it was and shows only the fixed message.
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (PresentVo) v.getTag());
        }
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_rewardName;
        private TextView adapter_coupon_availableTime;
        private TextView adapter_coupon_statusMsg;
        private TextView tv_startTime;
        private TextView tv_endTime;
        private TextView tv_shixiao;
        private TextView tv_del;

        public ViewHolder(View view) {
            super(view);
            tv_rewardName = view.findViewById(R.id.tv_rewardName);
            adapter_coupon_availableTime = view.findViewById(R.id.adapter_coupon_availableTime);
            adapter_coupon_statusMsg = view.findViewById(R.id.adapter_coupon_statusMsg);
            tv_startTime = view.findViewById(R.id.tv_startTime);
            tv_endTime = view.findViewById(R.id.tv_endTime);
            tv_shixiao = view.findViewById(R.id.tv_shixiao);
            tv_del = view.findViewById(R.id.tv_del);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, PresentVo presentVo);
    }
}
