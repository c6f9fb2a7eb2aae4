/*
 * Binds certification form fields to rows that show each field's info label. When
 * StoreApproveActivity.uploadImage is "1", every row also shows the image at
 * StoreApproveActivity.uploadFinishUrl. Row clicks go to an optional listener, which receives the
 * DiyListVo set as the row's tag during binding. The two private helpers build dialogs:
 * showImageDialog starts camera capture or gallery picking through the host activity with request
 * code 2, and showSelectDialog writes the chosen string into a row's tv_selectValue. The
 * constructor's context must be a StoreApproveActivity, because the photo paths cast it to one in
 * order to start activities for a result.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.StoreApproveActivity;
import com.android.liqiang365seller.entity.certification.DiyListVo;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreApproveAdapter extends RecyclerView.Adapter<StoreApproveAdapter.ViewHolder> implements View.OnClickListener {


    private static int REQUEST_CODE;
    private static final int CROP = 2;

    private Context context;
    private List<DiyListVo> diy_list;
    private OnItemEvent itemEvent;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DiyListVo diyListVo);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public StoreApproveAdapter(Context context, List<DiyListVo> diy_list) {
        this.context = context;
        this.diy_list = diy_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_approve, parent, false);
        ViewHolder vh = new ViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The tag is reset on each bind so that a recycled row reports its current item to
        // onClick.
        holder.itemView.setTag(diy_list.get(position));

        DiyListVo diyListVo = diy_list.get(position);

        //信息名称
        holder.tv_info.setText(diyListVo.getInfo());

        // Only the "1" case changes visibility, so rows keep the image and prompt visibility their
        // layout gives them unless an upload has finished.
        if ("1".equals(StoreApproveActivity.uploadImage)) {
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

    private void showImageDialog(final ViewHolder holder) {
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(context, R.style.MyDialogForBlack);

        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onTakePhoto() {
                mDialog.dismiss();
                // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Camera and gallery both launch with the same code, 2, stored in a static field
                // that every adapter instance shares.
                REQUEST_CODE = CROP;
                // The "temp" preferences keep the name of the last captured file under "tempName",
                // so each capture can delete the file the previous one left behind.
                SharedPreferences preferences = context.getSharedPreferences("temp", Context.MODE_WORLD_WRITEABLE);
                // 删掉上一个分享保存的图片
                ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), preferences.getString("tempName", ""));
                // The file name is the current time in milliseconds plus ".jpg", which keeps one
                // capture from overwriting another.
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";

                // 记录这次生成图片的名称
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("tempName", fileName);
                // commit writes synchronously, so the new name is stored before the camera app
                // starts.
                editor.commit();
                // EXTRA_OUTPUT makes the camera app write the full-size photo to this file at the
                // root of external storage, not return a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
                ((StoreApproveActivity)context).startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onChoosePhoto() {
                mDialog.dismiss();
                // 相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                REQUEST_CODE = CROP;
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((StoreApproveActivity)context).startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private void showSelectDialog(ViewHolder viewHolder, List<String> list) {
        // The dialog indexes this private copy, so a later change to the caller's list cannot
        // shift which string a tapped position maps to.
        final List<String> valueList = new ArrayList<>();
        final AlertDialogForList mDialog = new AlertDialogForList(context, R.style.MyDialogForBlack);

        valueList.addAll(list);
        mDialog.setList(context, valueList);

        mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
            @Override
            public void close() {
                mDialog.dismiss();
            }

            @Override
            public void itemClick(int position) {
                mDialog.dismiss();
                // The tapped position indexes the same valueList the dialog was given, so the
                // shown text matches the chosen entry.
                viewHolder.tv_selectValue.setText(valueList.get(position));
            }
        });

        // The animation is set on the window before show so that the dialog's entrance also uses
        // it.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 添加动画
        mDialog.show();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_info;

        private RelativeLayout rl_view;

        private RelativeLayout rl_select;

        private RelativeLayout rl_image;

        private EditText et_input;

        private TextView tv_selectValue;

        private ImageView iv_certificate;

        private TextView tv_uploadImg;

        public ViewHolder(View view) {
            super(view);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            rl_select = (RelativeLayout) view.findViewById(R.id.rl_select);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            et_input = (EditText) view.findViewById(R.id.et_input);
            tv_selectValue = (TextView) view.findViewById(R.id.tv_selectValue);
            iv_certificate = (ImageView) view.findViewById(R.id.iv_certificate);
            tv_uploadImg = (TextView) view.findViewById(R.id.tv_uploadImg);
        }
    }



    @Override
    public int getItemCount() {
        return diy_list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (DiyListVo) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Unlike the static version in the other approval adapter, this class is an inner class, so a
     * subclass needs an enclosing adapter instance.
     */
    public abstract class OnItemEvent {
        public abstract void OnSelectClick(View view, int position);

        public abstract void OnImageClick(View view, int position);

        public abstract void OnTextClick(View view, int position);
    }
}
