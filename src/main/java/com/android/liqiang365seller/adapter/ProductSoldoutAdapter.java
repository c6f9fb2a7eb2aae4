/*
 * Binds a list of sold-out ProductVo records into RecyclerView rows, each showing an image, name,
 * price, sales, stock, a virtual-product tag and a batch-selection checkbox. Each row has a "more"
 * button that opens a row menu with edit, take-down, delete and share actions. One shared field
 * remembers the menu that is open, so opening a menu in another row closes the previous one.
 * Take-down and delete first ask for confirmation, then POST the product_id, and on a success
 * reply they call the listener's onXiajiaSuccess so the owner can reload. Batch mode is read from
 * static flags of two activities, and each checkbox toggle is reported through SetStatue.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.ProductEditActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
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
 * 商品管理：已经售罄的商品
 */

public class ProductSoldoutAdapter extends RecyclerView.Adapter<ProductSoldoutAdapter.MyViewHolder> implements View.OnClickListener{
    private static final String TAG = "ProductSoldoutAdapter";

    private Context context;
    private List<ProductVo> products;
    private Animation animaIn;
    /**
     * The action menu of the row whose "more" button was last used to open one; shared by all rows
     * so at most one menu is left open by those taps, and null after that menu is closed again by
     * its own button.
     */
    private LinearLayout ll = null;
    /**
     * Set through setOnItemClickListener; while it is null, row taps do nothing and successful
     * take-down or delete replies are not reported to anyone.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private View product_manager_all;//全部商品布局
    /**
     * Owner callback told after every checkbox tap, so it can recount the selected products.
     */
    private SetStatue setStatue;

    public interface SetStatue{
        void setProductSoldoutStatueFun();
    }


    /**
     * The list is kept by reference, so the caller's changes to it, followed by a notify call, are
     * what the rows show.
     */
    public ProductSoldoutAdapter(Context context, List<ProductVo> products, View product_manager_all, SetStatue setStatue) {
        this.context = context;
        this.products = products;
        this.product_manager_all = product_manager_all;
        this.setStatue = setStatue;
        // Loaded once and reused every time a row menu is opened; the application context is
        // enough for loading a resource.
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_soldout, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        // The adapter is the listener for every whole row, so onClick learns which product was
        // tapped only from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(products.get(position));
        // The listeners set below capture this product and position as of this bind; when the
        // holder is recycled and bound again, they are replaced.
        ProductVo product = (ProductVo) products.get(position);
        //图片
        Glide.with(context).load(product.getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(holder.iv_productIcon);
        //商品名称
        holder.tv_productName.setText(product.getName());
        //商品价格
        holder.tv_productPrice.setText("￥" + product.getPrice());
        //商品销量
        holder.tv_productSales.setText("销量：" + product.getSales());
        //库存
        holder.tv_productStorehouse.setText("库存：" + product.getQuantity());
        //虚拟商品判断
        try {

            // Only the exact string "90" shows the virtual tag; a null type throws on equals and
            // the catch below hides the tag instead.
            if (product.getSpecial_product_type().equals("90")) {
                holder.tv_xuni.setVisibility(View.VISIBLE);
            } else {
                holder.tv_xuni.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.tv_xuni.setVisibility(View.GONE);
        }

        //判断是批量操作还是普通操作
        if (MainYgActivity.isControlGoods) {
            // In batch mode the "more" button is hidden, so no row menu can be opened while items
            // are being selected.
            holder.adapter_product_manager_more.setVisibility(View.GONE);//商品管理：三颗点   隐藏
        } else {
            holder.adapter_product_manager_more.setVisibility(View.VISIBLE);//商品管理：三颗点   显示
        }
        //商品管理：三颗点布局，默认隐藏
        holder.adapter_product_manager_more_content.setVisibility(View.GONE);
        //商品管理：三颗点单击事件
        holder.adapter_product_manager_more.setOnClickListener(new View.OnClickListener() {
            // Toggles this row's menu and keeps ll pointing at it. Example: row A open, tap B's
            // button: A is hidden, ll becomes B's menu, B was GONE so it slides in; tap B again:
            // ll equals B so nothing else is hidden, B is visible so the else branch closes it.
            @Override
            public void onClick(View v) {
                //只隐藏其它条目已打开的布局，本条目的布局由下面切换
                if (ll != null && ll != holder.adapter_product_manager_more_content) {
                    ll.setVisibility(View.GONE);
                }
                ll = holder.adapter_product_manager_more_content;
                if (holder.adapter_product_manager_more_content.getVisibility() == View.GONE) {
                    holder.adapter_product_manager_more_content.startAnimation(animaIn);
                    holder.adapter_product_manager_more_content.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);
                    // Cleared so the next tap on any row does not try to hide a menu that is
                    // already closed.
                    ll = null;
                    holder.adapter_product_manager_more_content.setVisibility(View.GONE);
                }
            }
        });

        //处理滑动事件
        holder.adapter_product_manager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the row body closes its own menu; returning false leaves the event
                // to the normal click and scroll handling.
                if (holder.adapter_product_manager_more_content.getVisibility() == View.VISIBLE) {
                    holder.adapter_product_manager_more_content.setVisibility(View.GONE);
                }
                return false;
            }
        });
        //编辑商品
        holder.list_item_black_more_soldout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProductVo goes into the Intent as an extra, so it must be a Serializable or
                // Parcelable type for this call to compile; the "isfrom" value is passed through
                // unchanged.
                Intent intent = new Intent(context, ProductEditActivity.class);
                intent.putExtra("product", product);
                intent.putExtra("isfrom", "2");
                context.startActivity(intent);
                // The menu is closed after the activity is started so the row is back to its plain
                // state on return.
                holder.adapter_product_manager_more_content.setVisibility(View.GONE);
            }
        });
        //商品下架
        holder.list_item_black_more_soldout_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "售罄的----下架点击事件");
                holder.adapter_product_manager_more_content.setVisibility(View.GONE);
                // Each action opens its own dialog; the request is only sent from Ok, and Cancel
                // just closes the dialog.
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要下架该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // The request is asynchronous, so the dialog is dismissed at once and the
                        // result arrives later through the listener or a toast.
                        downSoldoutProduct(position, product);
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
        //商品删除
        holder.list_item_black_more_soldout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "售罄的----删除点击事件");
                holder.adapter_product_manager_more_content.setVisibility(View.GONE);
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要删除该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        deleteSoldoutProduct(position, product);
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
        //商品推广
        holder.list_item_black_more_soldout_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "售罄的----推广点击事件");
                holder.adapter_product_manager_more_content.setVisibility(View.GONE);
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要推广该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        // The dialog is dismissed before the share sheet opens so the two are not
                        // shown at the same time.
                        myDialog.dismiss();
                        // The product name becomes the title, a prefixed name becomes the text and
                        // the comment, and the wap link is used as both link and title link.
                        showShare(context, product.getName(), "商品：" + product.getName(), product.getWap_link(), product.getImage());
                    }

                    @Override
                    public void Cancel() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        });



        //判断是不是批量操作
        if ("1".equals(ProductManageActivity.batch)) {
            // "1" shows the checkbox; "0", null or any other value hides it, and "1".equals avoids
            // a NullPointerException when batch is null.
            holder.iv_check.setVisibility(View.VISIBLE);
        } else if ("0".equals(ProductManageActivity.batch)) {
            holder.iv_check.setVisibility(View.GONE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }

        //判断是不是被选中
        if (product.getChooseStatue().equals("0")) {
            // "0" draws the checked icon and "1" the default one. getChooseStatue must be non-null
            // here; any other value leaves whatever icon the recycled holder last showed.
            holder.iv_check.setImageResource(R.drawable.icon_checked);
        } else if (product.getChooseStatue().equals("1")) {
            holder.iv_check.setImageResource(R.drawable.icon_default);
        }

        //处理点击事件
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped in the model, not only on screen, so a later rebind draws
                // the same state. Example: "0" becomes "1" and the default icon is shown.
                if (product.getChooseStatue().equals("0")) {
                    product.setChooseStatue("1");
                    holder.iv_check.setImageResource(R.drawable.icon_default);
                } else if (product.getChooseStatue().equals("1")) {
                    product.setChooseStatue("0");
                    holder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                // Called after every tap, including when the status was neither "0" nor "1" and
                // nothing changed.
                setStatue.setProductSoldoutStatueFun();
            }
        });
    }

    /**
     * 售罄的全部商品：接口:商品下架
     *
     * @param position
     */
    private void downSoldoutProduct(int position, ProductVo product) {
        // The only request field is product_id. A reply counts as success only when err_code reads
        // "0" and err_msg is present; any other reply is ignored without a message.
        Logs.e("ProductSoldoutAdapter", "下架商品的店铺ID：" + product.getStore_id() + " 商品ID：" + product.getProduct_id());
        final RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("product_id", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DOWN(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e("ProductSoldoutAdapter", "商品下架JsonResult:" + responseInfo.result);
                // Gson throws if the body is not valid JSON or not a JSON object, and that
                // exception is raised inside this callback.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    // getAsString turns a numeric 0 into "0", so {"err_code":0,"err_msg":"ok"} and
                    // {"err_code":"0","err_msg":"ok"} both pass.
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            if (mOnItemClickListener != null) {
                                // The same callback serves both take-down and delete; the owner is
                                // expected to reload the list rather than remove the row here.
                                mOnItemClickListener.onXiajiaSuccess();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only transport failures show this toast; a reply with a non-zero err_code stays
                // silent.
                Toast.makeText(context, "下架失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 售罄的全部商品：接口:商品推广
     *
     * @param position
     */
    private void promotionSoldoutProduct(int position, ProductVo product) {
        Log.e(TAG, "推广售罄的商品的店铺ID：" + product.getStore_id() + " 商品ID：" + product.getProduct_id());
        final RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("product_id", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_PROMOTION(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "推广售罄的商品Json:" + responseInfo.result);
                new ResultManager<ProductPromotionVo>().resolveEntity(ProductPromotionVo.class, responseInfo.result, "推广售罄的商品");
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 售罄的全部商品：接口:商品删除
     *
     * @param position
     */
    private void deleteSoldoutProduct(int position, ProductVo product) {
        // Same request shape and success rule as the take-down call, only sent to the delete
        // endpoint, and it also ends in onXiajiaSuccess.
        Log.e(TAG, "删除售罄的商品的店铺ID：" + product.getStore_id() + " 商品ID：" + product.getProduct_id());
        final RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("product_id", product.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DELETE(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "删除售罄的商品Json:" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onXiajiaSuccess();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // As with take-down, only a failed HTTP call reaches this toast.
                Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Return the size of the dataset (invoked by the layout manager)
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The row count follows the list directly, so the list must not be null.
        return products.size();
    }

    //自定义ViewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each row's views are looked up once when the holder is created and reused on every bind.
         */
        private RelativeLayout adapter_product_manager;
        private ImageView adapter_product_manager_more;
        /**
         * The menu layout toggled by the "more" button; onClick also finds it by the same id.
         */
        private LinearLayout adapter_product_manager_more_content;
        private LinearLayout list_item_black_more_soldout_edit, list_item_black_more_soldout_down, list_item_black_more_soldout_delete;
        private LinearLayout list_item_black_more_soldout_promotion;
        private ImageView iv_productIcon;
        private TextView tv_productName;
        private TextView tv_productPrice;
        private TextView tv_productStorehouse;
        private TextView tv_productSales;
        private ImageView iv_check;
        private TextView tv_xuni;

        public MyViewHolder(View view) {
            super(view);
            adapter_product_manager = view.findViewById(R.id.adapter_product_manager);
            adapter_product_manager_more = view.findViewById(R.id.adapter_product_manager_more);
            adapter_product_manager_more_content = view.findViewById(R.id.adapter_product_manager_more_content);
            //商品编辑，下架，删除，推广
            list_item_black_more_soldout_edit = view.findViewById(R.id.list_item_black_more_soldout_edit);
            list_item_black_more_soldout_down = view.findViewById(R.id.list_item_black_more_soldout_down);
            list_item_black_more_soldout_delete = view.findViewById(R.id.list_item_black_more_soldout_delete);
            list_item_black_more_soldout_promotion = view.findViewById(R.id.list_item_black_more_soldout_promotion);

            iv_productIcon = (ImageView) view.findViewById(R.id.iv_productIcon);
            tv_productName = (TextView) view.findViewById(R.id.tv_productName);
            tv_productPrice = (TextView) view.findViewById(R.id.tv_productPrice);
            tv_productStorehouse = (TextView) view.findViewById(R.id.tv_productStorehouse);
            tv_productSales = (TextView) view.findViewById(R.id.tv_productSales);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            tv_xuni= (TextView) view.findViewById(R.id.tv_xuni);
        }
    }

    /**
     * 声明RecyclerView的Item的点击事件监听接口对象
     */

    public interface OnRecyclerViewItemClickListener {
        /**
         * Called after a successful take-down or delete so the owner can refresh.
         */
        void onXiajiaSuccess();//商品：下架或删除后进行刷新
        /**
         * Receives the tapped row view and the product stored in its tag.
         */
        void onItemClick(View view, ProductVo product);//商品item点击事件
    }

    /**
     * 给RecyclerView设置点击监听
     *
     * @param listener
     */

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // May be set after the adapter is attached; calls made before then are dropped by the null
        // checks.
        this.mOnItemClickListener = listener;
    }

    /**
     * 点击事件
     *
     * @param view
     */

    @Override
    public void onClick(View view) {
        // With no listener set, a row tap does not even close the row's open menu.
        if (mOnItemClickListener != null) {
            // findViewById searches only the tapped row's own view tree, so only that row's menu
            // can be closed here.
            View menu = view.findViewById(R.id.adapter_product_manager_more_content);
            if (menu != null) {
                // This acts on the menu inside the clicked row's own view.
                if (menu.getVisibility() == View.VISIBLE) {
                    menu.setVisibility(View.GONE);
                }
            }
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (ProductVo) view.getTag());
        }
    }




    //ShareSDK分享
    public void showShare(Context context, String title, String text, String url, String imgUrl) {
        // Builds a OneKeyShare request from the given values and shows it; the title link and the
        // content link are the same url.
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is turned on before the other settings are made.
        oks.setSilent(true);

        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        //分享网络图片
        oks.setImageUrl(imgUrl);

        // 分享链接
        oks.setUrl(url);

        // Uses the library's classic theme, with the edit page in dialog mode and SSO turned off
        // during authorization.
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题链接
        oks.setTitleUrl(url);
        // comment是我对这条分享的评论
        oks.setComment(text);
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        // venueName是分享社区名称
        oks.setVenueName("ShareSDK");
        // venueDescription是分享社区描述
        oks.setVenueDescription("This is a beautiful place!");

        // 启动分享
        oks.show(context);

    }
}
