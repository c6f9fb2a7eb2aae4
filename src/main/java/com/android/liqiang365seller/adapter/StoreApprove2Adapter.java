/*
 * Renders certification form fields as RecyclerView rows, each with its info label and one input
 * area picked by config_type: a dropdown, a text box or an image upload. Touches on these areas go
 * to the OnItemEvent given to the constructor, while a click on the whole row goes to an optional
 * OnRecyclerViewItemClickListener, which receives the DiyListVo stored as the row's tag. Binding
 * also reads static state kept elsewhere: StoreApprove2Activity.uploadImage decides whether the
 * uploaded certificate is shown, and StoreApproveActivity.uploadFinishUrl supplies its image.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.StoreApprove2Activity;
import com.android.liqiang365seller.activity.StoreApproveActivity;
import com.android.liqiang365seller.entity.certification.DiyListVo;
import com.android.liqiang365seller.entity.certification.ValueObjVo;
import com.bumptech.glide.Glide;

import java.util.List;

public class StoreApprove2Adapter extends RecyclerView.Adapter<StoreApprove2Adapter.ViewHolder> implements View.OnClickListener {


    private static int REQUEST_CODE;
    private static final int CROP = 2;

    private Context context;
    private List<DiyListVo> diy_list;
    private OnItemEvent onItemEvent;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DiyListVo diyListVo);
    }

    public StoreApprove2Adapter(Context context, List<DiyListVo> diy_list, OnItemEvent listener) {
        this.context = context;
        this.diy_list = diy_list;
        this.onItemEvent = listener;
    }

    @Override
    public StoreApprove2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_approve2, parent, false);
        // Every holder shares the one OnItemEvent passed in here, and every row view shares this
        // adapter as its click listener.
        ViewHolder vh = new ViewHolder(v, onItemEvent);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(StoreApprove2Adapter.ViewHolder holder, int position) {

        // The tag is reset on each bind so that a recycled row reports its current item to onClick
        // rather than the one it showed before.
        holder.itemView.setTag(diy_list.get(position));

        DiyListVo diyListVo = diy_list.get(position);

        //信息名称
        holder.tv_info.setText(diyListVo.getInfo());

        // addLayout runs before the upload check below, so that check can show the image area
        // again even for rows that addLayout just hid.
        addLayout(holder.itemView, diyListVo);

        // When the flag is "1", every bound row shows the same uploaded image from uploadFinishUrl
        // and hides the upload prompt, whatever its config_type is.
        if ("1".equals(StoreApprove2Activity.uploadImage)) {
            holder.rl_image.setVisibility(View.VISIBLE);
            holder.tv_uploadImg.setVisibility(View.GONE);
            holder.iv_certificate.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(StoreApproveActivity.uploadFinishUrl)
                    .placeholder(R.drawable.customer_noresult)
                    .error(R.drawable.customer_noresult)
                    .dontAnimate()
                    .into(holder.iv_certificate);
        }
    }


    @Override
    public int getItemCount() {
        return diy_list.size();
    }

    @Override
    public void onClick(View view) {
        // Row clicks are dropped until setOnItemClickListener has been called.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (DiyListVo) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        OnItemEvent onItemEvent;

        private TextView tv_info;

        private RelativeLayout rl_view;

        private RelativeLayout rl_select;

        private RelativeLayout rl_image;

        private EditText et_input;

        private TextView tv_selectValue;

        private ImageView iv_certificate;

        private TextView tv_uploadImg;


        public ViewHolder(View view, OnItemEvent listener) {
            super(view);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            rl_select = (RelativeLayout) view.findViewById(R.id.rl_select);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            et_input = (EditText) view.findViewById(R.id.et_input);
            tv_selectValue = (TextView) view.findViewById(R.id.tv_selectValue);
            iv_certificate = (ImageView) view.findViewById(R.id.iv_certificate);
            tv_uploadImg = (TextView) view.findViewById(R.id.tv_uploadImg);

            // Only these three areas report touches; a touch on the label or the rest of the row
            // reaches the row click listener instead.
            rl_select.setOnTouchListener(this);
            rl_image.setOnTouchListener(this);
            et_input.setOnTouchListener(this);

            this.onItemEvent = listener;
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Acting only on ACTION_DOWN makes one tap fire one callback rather than one per move
            // or up event. Returning false lets the view handle the touch itself, so the EditText
            // still takes focus. Each callback gets getAdapterPosition() - 1, so the row at
            // adapter position 0 reports -1.
            if (onItemEvent != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.rl_select:
                        // 下拉选择框
                        onItemEvent.OnSelectClick(v, getAdapterPosition() - 1);
                        break;
                    case R.id.rl_image:
                        // 上传图片
                        onItemEvent.OnImageClick(v, getAdapterPosition() - 1);
                        break;
                    case R.id.et_input:
                        // 文本输入框
                        onItemEvent.OnTextClick(v, getAdapterPosition() - 1);
                        break;
                }
            }
            return false;
        }
    }



    /**
     * The views are looked up again from the row view instead of being read from the holder. A
     * config_type other than select, text or image leaves all three areas as the previous bind of
     * this recycled view left them.
     */
    private void addLayout(View view, DiyListVo diyListVo) {

        RelativeLayout rl_select = (RelativeLayout) view.findViewById(R.id.rl_select);
        TextView tv_selectValue = (TextView) view.findViewById(R.id.tv_selectValue);
        RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
        EditText et_input = (EditText) view.findViewById(R.id.et_input);

        if ("select".equals(diyListVo.getConfig_type())) {
            //下拉列表
            rl_select.setVisibility(View.VISIBLE);
            rl_image.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);

            // A select field must carry at least one value_obj entry, because the first entry's
            // txt is shown as the initial choice; the cast is needed because the list's element
            // type is not declared as ValueObjVo.
            tv_selectValue.setText(((ValueObjVo) diyListVo.getConfig().getValue_obj().get(0)).getTxt());
        } else if ("text".equals(diyListVo.getConfig_type())) {
            //输入框
            rl_select.setVisibility(View.GONE);
            rl_image.setVisibility(View.GONE);
            et_input.setVisibility(View.VISIBLE);

        } else if ("image".equals(diyListVo.getConfig_type())) {
            //上传图片
            rl_select.setVisibility(View.GONE);
            rl_image.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.GONE);
        }
    }

    /**
     * define RecyclerView Item Event
     */
    public static abstract class OnItemEvent {
        /**
         * The class is static, so an implementation can be created without an adapter instance and
         * passed to the constructor.
         */
        public abstract void OnSelectClick(View view, int position);

        public abstract void OnImageClick(View view, int position);

        public abstract void OnTextClick(View view, int position);
    }

}
