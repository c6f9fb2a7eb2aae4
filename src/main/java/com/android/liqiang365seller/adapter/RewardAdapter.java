/*
 * Lists reward activities with name, status, valid time, and start and end times, plus two buttons
 * per row that post a disable or a delete request for that reward. Both requests go through
 * APPRestClient to the REWARD endpoint with an action and the reward's id. On a reply whose
 * err_code is "0" and that carries err_msg, the adapter toasts the message, rebinds, and asks the
 * owning RewardActivity to refresh. A tap elsewhere on a row hands the RewardVo stored as the
 * view's tag to an optional OnRecyclerViewItemClickListener.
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
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.reward.RewardVo;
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

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder>
        implements View.OnClickListener {

    private static final String TAG = "PresentAdapter";
    /**
     * Typed as RewardActivity rather than Context, so the request callbacks can call refresh on
     * it.
     */
    private RewardActivity context;
    private List<RewardVo> datas;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public RewardAdapter(RewardActivity context, List<RewardVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The adapter itself listens on every row; onClick reads the row's data from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tag is reset on every bind, so a reused row reports the reward it now shows.
        holder.itemView.setTag(datas.get(position));

        final RewardVo rewardVo = datas.get(position);

        holder.tv_rewardName.setText(rewardVo.getName());
        holder.adapter_coupon_availableTime.setText("有效时间："+rewardVo.getAvailable_time());
        holder.adapter_coupon_statusMsg.setText("状态:" + rewardVo.getStatus_msg());
        // Hides the disable button only when the status message is exactly "已结束"; any other
        // message, null included, keeps it visible.
        if ("已结束".equals(rewardVo.getStatus_msg())) {
            holder.tv_shixiao.setVisibility(View.GONE);
        } else {
            holder.tv_shixiao.setVisibility(View.VISIBLE);
        }
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Start and end times are seconds, multiplied by 1000 for Date, so "1500000000" becomes
        // 1500000000000 ms, formatted in the device's time zone. A null or non-numeric value makes
        // parseLong throw.
        String startTime = sdr.format(new Date(Long.parseLong(rewardVo.getStart_time()) * 1000));
        holder.tv_startTime.setText("起始时间:"+startTime);
        String endTime = sdr.format(new Date(Long.parseLong(rewardVo.getEnd_time()) * 1000));
        holder.tv_endTime.setText("结束时间:"+endTime);
        // Both button listeners are set again on every bind and capture the current rewardVo, so a
        // reused row acts on the reward it now shows.
        holder.tv_shixiao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                shixiao(rewardVo);
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                delete(rewardVo);
            }
        });
    }

    /**
     * 删除
     * @param rewardVo
     */
    private void delete(RewardVo rewardVo) {
        // The shared params from getRequestParams get action "del" and the reward id added to the
        // POST body.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "del");
        params.addBodyParameter("id", rewardVo.getPigcms_id());

        APPRestClient client = new APPRestClient();

        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"删除Json:"+responseInfo.result);
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The reply must be a JSON object; otherwise parse or getAsJsonObject throws
                // inside the callback.
                JsonObject root = parser.parse(responseInfo.result).getAsJsonObject();
                // A reply without err_code is ignored without any message.
                if (root.has("err_code")) {
                    JsonElement err_code = root.get("err_code");
                    if (err_code.getAsString().equals("0")) {
                        // The rebind and refresh run only when err_msg is present, so a success
                        // reply without it changes nothing on screen.
                        if (root.has("err_msg")) {
                            JsonElement err_msg = root.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                            // notifyDataSetChanged rebinds rows from datas as it stands, and datas
                            // is not changed here; any change in content depends on
                            // context.refresh.
                            notifyDataSetChanged();
                            context.refresh();
                        }
                    } else {
                        if (root.has("err_msg")) {
                            JsonElement err_msg = root.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // On transport failure a toast is shown and the list is left as it was.
            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 失效
     * @param rewardVo
     */
    private void shixiao(RewardVo rewardVo) {
        RequestParams params = APPRestClient.getRequestParams();
        // Same request and reply handling as delete, but with action "disable".
        params.addBodyParameter("action", "disable");
        params.addBodyParameter("id", rewardVo.getPigcms_id());

        APPRestClient client = new APPRestClient();

        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG,"使失效Json:"+responseInfo.result);
                JsonParser parser = new JsonParser();  //创建JSON解析器
                JsonObject root = parser.parse(responseInfo.result).getAsJsonObject();
                if (root.has("err_code")) {
                    JsonElement err_code = root.get("err_code");
                    if (err_code.getAsString().equals("0")) {
                        if (root.has("err_msg")) {
                            JsonElement err_msg = root.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                            notifyDataSetChanged();
                            context.refresh();
                        }
                    } else {
                        if (root.has("err_msg")) {
                            JsonElement err_msg = root.get("err_msg");
                            Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** Item复用优化, 避免重复调用findViewById()方法 */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_rewardName;
        private TextView adapter_coupon_availableTime;
        private TextView adapter_coupon_statusMsg;
        private TextView tv_startTime;
        private TextView tv_endTime;
        private TextView tv_shixiao;
        private TextView tv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_rewardName = (TextView)itemView.findViewById(R.id.tv_rewardName);
            adapter_coupon_availableTime = (TextView)itemView.findViewById(R.id.adapter_coupon_availableTime);
            adapter_coupon_statusMsg = (TextView)itemView.findViewById(R.id.adapter_coupon_statusMsg);
            tv_startTime = (TextView)itemView.findViewById(R.id.tv_startTime);
            tv_endTime = (TextView)itemView.findViewById(R.id.tv_endTime);
            tv_shixiao = (TextView)itemView.findViewById(R.id.tv_shixiao);
            tv_del = (TextView)itemView.findViewById(R.id.tv_del);
        }
    }


    /**
     * 设置Item点击监听
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // With no listener set, row taps do nothing; the cast holds because every bind tags the
        // row with a RewardVo.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (RewardVo) v.getTag());
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RewardVo data);
    }

}
