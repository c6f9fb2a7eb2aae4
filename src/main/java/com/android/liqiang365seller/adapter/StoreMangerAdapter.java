/*
 * Lists physical stores, each row with a thumbnail, name, address, a delete button and an edit
 * button. Delete asks for confirmation, then POSTs action=del with the store's pigcms_id to
 * STORE_PHYSICAL_SET; a reply with err_code "0" removes the store from the caller's list in place
 * and redraws. Edit opens PhysicalStoreEditActivity with the store attached as "physicalStore".
 * Clicks on the whole row go to an optional listener, which receives the PhysicalStoreVo set as
 * the row's tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.PhysicalStoreEditActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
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

public class StoreMangerAdapter extends RecyclerView.Adapter<StoreMangerAdapter.ViewHolder> implements View.OnClickListener {
    private final static String TAG = "StoreMangerAdapter";

    private Context context;
    private List<PhysicalStoreVo> store_physical;

    //自定义监听器，接口类型
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PhysicalStoreVo item);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public StoreMangerAdapter(Context context, List<PhysicalStoreVo> store_physical) {
        this.context = context;
        this.store_physical = store_physical;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storemanager, parent, false);
        ViewHolder vh = new ViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on each bind so that onClick on a recycled row reports the store it
        // shows now.
        holder.itemView.setTag(store_physical.get(position));

        // The value is final so that the click listeners below can capture it; they are replaced
        // on every bind, so each one acts on the store currently bound.
        final PhysicalStoreVo physicalStoreVo = store_physical.get(position);

        // Element 0 is cast to String and loaded as the thumbnail. A store with no image shows the
        // error drawable.
        Glide.with(context)
                .load(physicalStoreVo.getImages().isEmpty() ? null : (String) physicalStoreVo.getImages().get(0))
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(holder.iv_storeImg);
        holder.tv_storeName.setText(physicalStoreVo.getName());
        holder.tv_storeAddress.setText(physicalStoreVo.getAddress());

        //删除门店
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要删除该门店吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // The request is only sent here and the dialog closes at once; the outcome
                        // arrives later in the callback.
                        deletePhysicalStore(physicalStoreVo);
                        myDialog.dismiss();
                    }

                    @Override
                    public void Cancel() {
                        myDialog.dismiss();
                    }
                });

                myDialog.show();
            }
        });
        //编辑门店
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhysicalStoreEditActivity.class);
                // The store goes through the Intent, so the edit screen gets a serialized object,
                // not this list entry, and reads it under the key "physicalStore".
                intent.putExtra("physicalStore", physicalStoreVo);
                context.startActivity(intent);

            }
        });
    }

    private void deletePhysicalStore(final PhysicalStoreVo physicalStoreVo) {

        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "del");
        requestParams.addBodyParameter("pigcms_id", physicalStoreVo.getPigcms_id());

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL_SET(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.e(TAG, "删除门店Json:" + responseInfo.result);
                String jsonResult = responseInfo.result;
                JsonParser parser = new JsonParser();
                // A reply that is not a JSON object makes parsing throw here, and a reply without
                // err_code is ignored with no message shown.
                JsonObject jsonObject = parser.parse(jsonResult).getAsJsonObject();

                if (jsonObject.has("err_code")) {
                    String errCode = jsonObject.get("err_code").getAsString();
                    // err_code "0" means success. The server's err_msg is shown, then the deleted
                    // store's row leaves the list.
                    if (errCode.equals("0")) {
                        // Removal happens only inside this branch, so a success reply that lacks
                        // err_msg leaves the row on screen.
                        if (jsonObject.has("err_msg")) {
                            JsonElement dataElement = jsonObject.get("err_msg");
                            Toast.makeText(context, dataElement.getAsString(), Toast.LENGTH_SHORT).show();
                            // remove finds the entry through PhysicalStoreVo.equals. Because the
                            // captured object is the same instance taken from this list, the match
                            // also holds under identity equality.
                            store_physical.remove(physicalStoreVo);
                            // The whole list is redrawn, so rows after the removed one rebind with
                            // their new positions and tags.
                            notifyDataSetChanged();
                        }
                    } else if (jsonObject.has("err_msg")) {
                        JsonElement dataElement = jsonObject.get("err_msg");
                        Toast.makeText(context, dataElement.getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure a generic failure toast is shown and the list is left
                // unchanged.
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return store_physical.size();
    }

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The tag holds the item set by the latest onBindViewHolder for this view.
            mOnItemClickListener.onItemClick(v, (PhysicalStoreVo) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_storeImg;

        private TextView tv_storeName;
        private TextView tv_storeAddress;
        private TextView tv_delete;
        private TextView tv_edit;

        public ViewHolder(View view) {
            super(view);

            iv_storeImg = (ImageView) view.findViewById(R.id.iv_storeImg);

            tv_storeName = (TextView) view.findViewById(R.id.tv_storeName);
            tv_storeAddress = (TextView) view.findViewById(R.id.tv_storeAddress);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
