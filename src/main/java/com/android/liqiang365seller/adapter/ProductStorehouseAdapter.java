/*
 * Binds each warehouse product to a card showing its image, name, price, sales and stock, plus a
 * collapsible action panel whose edit, list-for-sale and delete entries are shown or hidden by
 * permission flags in Constant. Row taps and the more button go to the host through
 * OnRecyclerViewItemClickListener, and checkbox toggles in batch mode go through SetStatue.
 * Listing and deleting first ask for confirmation in a MyDialog, then POST the product_id; a reply
 * with err_code "0" and an err_msg calls onXiajiaSuccess so the host can react. The product list
 * is a static field, so every instance, and any class reading it, shares the list passed to the
 * latest constructor.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.ProductEditActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productmanager.ProductVo;
import com.android.liqiang365seller.entity.productpromotion.ProductPromotionVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 商品仓库RecyclerView的适配器
 */
public class ProductStorehouseAdapter extends RecyclerView.Adapter<ProductStorehouseAdapter.MyViewHolder> implements View.OnClickListener {

    private static final String TAG = "ProductStorehouseAdapter";
    private LinearLayout ll;
    private ConstraintLayout mItem;
    /**
     * 当前上下文
     */
    private Context context;
    /**
     * 商品仓库商品列表
     */
    public static List<ProductVo> products;
    /**
     * 商品仓库底层布局
     */
    private View product_manager_all;
    /**
     * 最近绑定的ViewHolder
     */
    private MyViewHolder viewHolder;
    /**
    * 设置状态改变
     */
    private SetStatue setStatue;
    private Animation animaIn;

    /**
     * Stores the host callbacks and the list; the list goes into the static products field,
     * replacing whatever list an earlier instance had set there.
     */
    public ProductStorehouseAdapter(Context context, List<ProductVo> products, View product_manager_all, SetStatue setStatue) {
        this.context = context;
        ProductStorehouseAdapter.products = products;
        this.product_manager_all = product_manager_all;
        this.setStatue = setStatue;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    /**
     * ViewHolder持有的子项类 与普通的Adapter一样
     */
    public  static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_productIcon, adapter_product_manager_more, iv_check;
        private RelativeLayout adapter_product_manager;
        private TextView tv_productName, tv_productPrice, tv_productSales, tv_productStorehouse, tv_xuni;
        private LinearLayout list_item_black_more_storehouse_edit, list_item_black_more_storehouse_up, list_item_black_more_storehouse_delete, list_item_black_more_storehouse_promotion, adapter_product_manager_more_content;

        /**
         * Looks up each child once per inflated row so later binds can reuse them;
         * adapter_product_manager_more_content is the action panel that the bind, touch and click
         * handlers collapse.
         */
        public MyViewHolder(View itemView){
            super(itemView);

            adapter_product_manager = (RelativeLayout) itemView.findViewById(R.id.adapter_product_manager);
            adapter_product_manager_more = (ImageView) itemView.findViewById(R.id.adapter_product_manager_more);
            adapter_product_manager_more_content = (LinearLayout) itemView.findViewById(R.id.adapter_product_manager_more_content);
            list_item_black_more_storehouse_edit = (LinearLayout) itemView.findViewById(R.id.list_item_black_more_storehouse_edit);

            list_item_black_more_storehouse_up = (LinearLayout) itemView.findViewById(R.id.list_item_black_more_storehouse_up);
            list_item_black_more_storehouse_delete = (LinearLayout) itemView.findViewById(R.id.list_item_black_more_storehouse_delete);

            list_item_black_more_storehouse_promotion = (LinearLayout) itemView.findViewById(R.id.list_item_black_more_storehouse_promotion);

            iv_productIcon = (ImageView) itemView.findViewById(R.id.iv_productIcon);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_productPrice = (TextView) itemView.findViewById(R.id.tv_productPrice);
            tv_productStorehouse = (TextView) itemView.findViewById(R.id.tv_productStorehouse);
            tv_productSales = (TextView) itemView.findViewById(R.id.tv_productSales);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            tv_xuni = (TextView) itemView.findViewById(R.id.tv_xuni);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving it to the RecyclerView to add the view.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_storehouse, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        //注意下面这个代码是实现点击监听的一行代码
        //如果涉及到item子项里面还有其它的点击事件的话需要做其它处理（在外面定义ViewHolder的时候），不然可能只会执行一个事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // Remembers this holder as the one bound last; onClick later collapses only this holder's
        // panel, which is the row bound last and not necessarily the row that was tapped.
        this.viewHolder = viewHolder;

        //建议用itemView.setTag()这个方法
        viewHolder.itemView.setTag(products.get(position));
        // This same ProductVo is also the row tag, and every listener below captures it, so each
        // handler acts on the product bound at this moment.
        final ProductVo productVo = products.get(position);

        // Glide shows customer_noresult both while loading and when the image fails to load;
        // dontAnimate skips the crossfade, so a recycled row swaps its image at once.
        Glide.with(context).load(productVo.getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(viewHolder.iv_productIcon);
        viewHolder.tv_productName.setText(productVo.getName());
        viewHolder.tv_productPrice.setText("￥" + productVo.getPrice());
        viewHolder.tv_productSales.setText("销量：" + productVo.getSales());
        viewHolder.tv_productStorehouse.setText("库存：" + productVo.getQuantity());
        try {
            // A special_product_type of "90" shows the tv_xuni label and any other value hides it;
            // a null type makes equals throw, and the catch hides the label in that case too.
            if(productVo.getSpecial_product_type().equals("90")){
                viewHolder.tv_xuni.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_xuni.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.tv_xuni.setVisibility(View.GONE);
        }

        // When MainYgActivity.isControlGoods is true the more button is hidden, so onEdit can't be
        // reached from this row.
        if(MainYgActivity.isControlGoods){
            viewHolder.adapter_product_manager_more.setVisibility(View.GONE);
        }else{
            viewHolder.adapter_product_manager_more.setVisibility(View.VISIBLE);
        }
        //默认隐藏更多功能区
        viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);

        //更多按钮
        viewHolder.adapter_product_manager_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the host's onEdit without a null check, so setOnItemClickListener must
                // have been called before this button can be tapped.
                mOnItemClickListener.onEdit(productVo);
            }
        });
        viewHolder.adapter_product_manager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断LinearLayout是否显示
                if (viewHolder.adapter_product_manager_more_content.getVisibility() == View.VISIBLE) {
                    viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                }
                // Returning false leaves the touch unconsumed, so the row still receives its
                // normal click after an open panel is collapsed.
                return false;
            }
        });
        //编辑商品
        viewHolder.list_item_black_more_storehouse_edit.setVisibility(Constant.edit_content.equals("1") ? View.VISIBLE : View.GONE);
        viewHolder.list_item_black_more_storehouse_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProductVo is passed as the "product" extra, so it must be Serializable or
                // Parcelable for putExtra to accept it; the panel is collapsed after the activity
                // is started.
                Intent intent = new Intent(context, ProductEditActivity.class);
                intent.putExtra("product", productVo);
                intent.putExtra("isfrom", "2");
                context.startActivity(intent);
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
            }
        });

        //上架仓库中的商品
        viewHolder.list_item_black_more_storehouse_up.setVisibility(Constant.goods_soldout.equals("1") ? View.VISIBLE : View.GONE);
        viewHolder.list_item_black_more_storehouse_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.d(TAG, "仓库中----上架点击事件");
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);

                // The panel is collapsed before asking; only Ok sends the request, and both
                // buttons dismiss the dialog.
                MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要上架该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // upStorehouseProduct returns at once; the result arrives later in its
                        // HTTP callback.
                        ProductStorehouseAdapter.this.upStorehouseProduct(position, productVo);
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
        //删除仓库中的商品
        viewHolder.list_item_black_more_storehouse_delete.setVisibility(Constant.goods_del.equals("1") ? View.VISIBLE : View.GONE);
        viewHolder.list_item_black_more_storehouse_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.e(TAG, "仓库中----删除点击事件");
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);

                // Same confirmation flow as listing; only Ok calls deleteStorehouseProduct.
                MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要删除该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        ProductStorehouseAdapter.this.deleteStorehouseProduct(position, productVo);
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

        //推广仓库中的商品
        viewHolder.list_item_black_more_storehouse_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.e(TAG, "仓库中----推广点击事件");
                // Unlike edit, list and delete, this entry has no permission flag here and stays
                // visible.
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);

                MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要推广该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // Confirming makes no server call; it opens the share sheet with the
                        // product name as title, "商品：" plus the name as text, and the product's
                        // wap link and image.
                        myDialog.dismiss();
                        //分享商品
                        ProductStorehouseAdapter.this.showShare(context, productVo.getName(),"商品："+productVo.getName(),productVo.getWap_link(), productVo.getImage());
                    }

                    @Override
                    public void Cancel() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        });

        //批量操作时显示选择框
        if ("1".equals(ProductManageActivity.batch)) {
            // A batch value of "1" shows the checkbox; "0", null or anything else hides it, and
            // calling equals on the literal keeps a null batch from throwing.
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        } else if ("0".equals(ProductManageActivity.batch)) {
            viewHolder.iv_check.setVisibility(View.GONE);
        } else {
            viewHolder.iv_check.setVisibility(View.GONE);
        }
        // chooseStatue "0" shows the checked icon and "1" the default icon; any other value leaves
        // whatever icon the recycled view last had, and a null value throws here.
        if (productVo.getChooseStatue().equals("0"))
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        else if (productVo.getChooseStatue().equals("1"))
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle writes "0" or "1" into the ProductVo itself, so the choice survives
                // scrolling and rebinding, and the icon is updated to match.
                if (productVo.getChooseStatue().equals("0")) {
                    productVo.setChooseStatue("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                } else if (productVo.getChooseStatue().equals("1")) {
                    productVo.setChooseStatue("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Notifies the host after every toggle so it can read the new states from the
                // shared products list.
                setStatue.setProductStorehouseStatueFun();
            }
        });
    }


    /**
     * 推广仓库中的商品
     *
     * @param position 商品位置
     * @param productVo 推广商品的ProductVo对象
     */
    private void promotionStorehouseProduct(final int position, final ProductVo productVo) {
        Logs.e(TAG, "推广仓库中商品的店铺ID：" + productVo.getStore_id() + " 商品ID：" + productVo.getProduct_id());

        // POSTs only product_id to PRODUCT_PROMOTION and hands the raw reply to
        // ResultManager.resolveEntity as a ProductPromotionVo.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productVo.getProduct_id());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_PROMOTION(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.d(TAG, "推广仓库中商品Json:" + responseInfo.result);
                ResultManager<ProductPromotionVo> resultManager = new ResultManager<>();
                resultManager.resolveEntity(ProductPromotionVo.class, responseInfo.result, "推广仓库中商品");
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 删除仓库中的商品
     *
     * @param position 商品位置
     * @param productVo 删除商品的ProductVo对象
     */
    private void deleteStorehouseProduct(final int position, final ProductVo productVo) {
        Logs.e(TAG, "删除仓库中商品的店铺ID：" + productVo.getStore_id() + " 商品ID：" + productVo.getProduct_id());

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productVo.getProduct_id());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DELETE(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.d(TAG, "删除仓库中商品Json:" + responseInfo.result);
                // The reply must be a JSON object or getAsJsonObject throws. Success needs
                // err_code to read as "0" and an err_msg key: {"err_code":0,"err_msg":"ok"} calls
                // onXiajiaSuccess (getAsString turns the number 0 into "0"), while err_code 1 or a
                // missing err_msg does nothing.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onXiajiaSuccess();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure the user sees a short toast and the list is left unchanged.
                Logs.e(TAG, "删除仓库中商品失败:" + s);
                Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上架仓库中的商品
     *
     * @param position 商品位置
     * @param productVo 上架商品的ProductVo对象
     */
    private void upStorehouseProduct(final int position, final ProductVo productVo) {
        Logs.e(TAG, "上架商品的店铺ID：" + productVo.getStore_id() + " 商品ID：" + productVo.getProduct_id());

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productVo.getProduct_id());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_UP(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品上架JsonResult:" + responseInfo.result);
                // Same success test and the same onXiajiaSuccess callback as delete, so the
                // callback alone doesn't tell the host which action finished.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onXiajiaSuccess();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Logs.e(TAG, "商品上架失败:" + s);
                Toast.makeText(context, "上架失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so a list set by another adapter instance changes this count as
        // well.
        return products.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            if (this.viewHolder != null && this.viewHolder.adapter_product_manager_more_content.getVisibility() == View.VISIBLE) {
                this.viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
            }
            mOnItemClickListener.onItemClick(view, (ProductVo) view.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * 点击的回调
         *
         * @param view 被点击的item
         * @param data 对应的商品
         */
        void onItemClick(View view, ProductVo data);
        /**
         * 上架或删除商品成功的回调
         */
        void onXiajiaSuccess();
        /**
         * 更多
         */
        void onEdit(ProductVo data);
    }

    /**
     * Set through setOnItemClickListener; the delete and list callbacks and onClick check it for
     * null, the more button does not.
     */
    private ProductStorehouseAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(ProductStorehouseAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Called after each checkbox toggle in batch mode.
     */
    public interface SetStatue { //商品仓库
        void setProductStorehouseStatueFun();
    }

    public void showShare(Context context, String shareTitle, String shareContent, String shareWapLink, String shareImageUrl) {
        OnekeyShare oks = new OnekeyShare();
        // The wap link is used both as the content URL and as titleUrl, the share text also serves
        // as the comment, and the site name comes from app_name.
        oks.setSilent(true);
        // title标题
        oks.setTitle(shareTitle);
        // text是分享文本
        oks.setText(shareContent);
        // imageUrl是图片的网络地址
        oks.setImageUrl(shareImageUrl);
        // 点击分享内容的跳转链接
        oks.setUrl(shareWapLink);
        //主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);

        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();

        //titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareWapLink);
        //comment 我对这条分享的评论
        oks.setComment(shareContent);
        //site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        //siteUrl 是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        //venueName是分享此内容的场地名称
        oks.setVenueName("ShareSDK");
        //venueDescription 是分享此内容的场地描述
        oks.setVenueDescription("This is a beautiful place!");
        // 显示分享页面
        oks.show(context);
    }
}
