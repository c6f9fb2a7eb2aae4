/*
 * Shows a list of products for sale as RecyclerView rows: image, name, price, sales and total
 * stock, plus a per-row "more" menu and a batch-selection check mark. The edit and stock-modify
 * menu items open activities. Take-down and delete post the product id to the server through
 * APPRestClient and report back through OnRecyclerViewItemClickListener.onXiajiaSuccess. Promote
 * opens a share sheet. Which menu items appear depends on static flags in Constant, MainYgActivity
 * and ProductManageActivity that are read on every bind. Rows share state through the static
 * product list, the single open-menu reference ll and the last-bound holder, and row clicks do
 * nothing until setOnItemClickListener is called.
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
import com.android.liqiang365seller.activity.ProductModify;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productmanager.ProductVo;
import com.android.liqiang365seller.entity.productpromotion.ProductPromotionVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.alert.MyDialog;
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
 * The adapter is itself the click listener for every row's root view, attached in
 * onCreateViewHolder; the clicked row's ProductVo is read back from the view tag set during
 * binding.
 */
public class ProductSellingAdapter extends RecyclerView.Adapter<ProductSellingAdapter.MyViewHolder> implements View.OnClickListener {
    private static final String TAG = "ProductSellingAdapter";
    private Context context;
    /**
     * Host callback invoked after every tap on a row's check mark, so the host can react to the
     * changed selection.
     */
    private SetStatue setStatue;
    /**
     * The more-menu panel currently open in any row, or null when none is open; sharing it across
     * rows is what lets opening one row's menu close another's.
     */
    private LinearLayout ll = null;
    /**
     * Loaded once in the constructor and reused each time a menu panel is opened.
     */
    private Animation animaIn;
    /**
     * Overwritten on every bind, so it refers to whichever row was bound last, not necessarily the
     * row that onClick is handling.
     */
    private MyViewHolder viewHolder;
    /**
     * Host-supplied view; the code only checks it for null when a menu opens, and then only logs.
     */
    private View product_manager_all;
    /**
     * Static, so each constructor call replaces the list seen by every adapter instance; binding,
     * getItemCount and the row tags all read from it.
     */
    public static List<ProductVo> products;
    /**
     * Null until setOnItemClickListener is called; while null, row clicks and server success
     * responses have no effect.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Stores the caller's list reference, so the caller can change that list and notify the
     * adapter without building a new one.
     */
    public ProductSellingAdapter(Context context, List<ProductVo> products, View view, SetStatue setStatue) {
        this.context = context;
        this.products = products;
        this.product_manager_all = view;
        this.setStatue = setStatue;
        // Uses the application context to load the slide-in animation for the menu panel.
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_selling, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Every inflated row routes root clicks to this adapter's onClick.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        this.viewHolder = viewHolder;
        // onClick reads this tag to know which product the tapped row shows.
        viewHolder.itemView.setTag(products.get(position));
        final ProductVo productVo = products.get(position);
        // The same drawable is used as placeholder and error image, and dontAnimate stops Glide
        // from cross-fading into a recycled row.
        Glide.with(context).load(productVo.getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(viewHolder.iv_productIcon);
        viewHolder.tv_productName.setText(productVo.getName());
        viewHolder.tv_productPrice.setText("￥" + productVo.getPrice());
        viewHolder.tv_productSales.setText("销量：" + productVo.getSales());
        viewHolder.tv_productallstore.setText("总库存：" + productVo.getQuantity());
        // A null special product type makes equals throw, and the catch then hides the label; for
        // example "90" shows tv_xuni, while null or any other value hides it.
        try {
            if (productVo.getSpecial_product_type().equals("90")) {
                viewHolder.tv_xuni.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_xuni.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.tv_xuni.setVisibility(View.GONE);
        }

        Logs.e(TAG, "门店id" + Constant.physical_id);
        // Runs only when isShanghuLogin is false; otherwise the store-stock label and the menu
        // button are not touched here.
        if (!Constant.isShanghuLogin) {
            viewHolder.tv_productStorehouse.setVisibility(View.VISIBLE);
            // A null physical quantity is shown as 0.
            viewHolder.tv_productStorehouse.setText(productVo.getPhysical_quantity() != null ? "门店库存：" + productVo.getPhysical_quantity() : "门店库存：0");
            // When isControlGoods is set, the whole menu button is hidden and the per-item flags
            // below are not consulted.
            if (MainYgActivity.isControlGoods) {
                viewHolder.adapter_product_manager_more.setVisibility(View.GONE);
            } else {
                viewHolder.adapter_product_manager_more.setVisibility(View.VISIBLE);
                Logs.e(TAG, "删除" + Constant.goods_del + ":::" + Constant.goods_soldout + "::" + Constant.edit_content + "::" + Constant.edit_physical_quantity);
                // Each menu item shows only when its Constant flag equals "1" exactly. For
                // example, goods_del "1" and goods_soldout "0" show delete and hide take-down. The
                // flags must be non-null, since equals is called on them.
                if (Constant.goods_del.equals("1")) {
                    viewHolder.list_item_black_more_selling_delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.list_item_black_more_selling_delete.setVisibility(View.GONE);
                }
                if (Constant.goods_soldout.equals("1")) {
                    viewHolder.list_item_black_more_selling_down.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.list_item_black_more_selling_down.setVisibility(View.GONE);
                }
                if (Constant.edit_content.equals("1")) {
                    viewHolder.list_item_black_more_selling_edit.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.list_item_black_more_selling_edit.setVisibility(View.GONE);
                }
                if (Constant.edit_physical_quantity.equals("1")) {
                    viewHolder.list_item_black_more_selling_modify.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.list_item_black_more_selling_modify.setVisibility(View.GONE);
                }
            }
        }
        // Collapsing on every bind keeps a recycled row from showing an open menu for a different
        // product.
        viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
        viewHolder.adapter_product_manager_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever panel is open in any row before this row's panel becomes the
                // tracked one.
                if (ll != null) {
                    ll.setVisibility(View.GONE);
                }
                ll = viewHolder.adapter_product_manager_more_content;
                // Toggles the panel: if it is hidden, it slides in and stays tracked in ll; if it
                // is shown, it is hidden and ll is cleared.
                if (viewHolder.adapter_product_manager_more_content.getVisibility() == View.GONE) {
                    viewHolder.adapter_product_manager_more_content.startAnimation(animaIn);
                    viewHolder.adapter_product_manager_more_content.setVisibility(View.VISIBLE);
                    if (product_manager_all != null) {
                        Log.e(TAG, "最上层view如果显示就会导致更多布局中的点击事件无效，这里不显示");
                    }
                } else {
                    ll.setVisibility(View.GONE);
                    ll = null;
                    viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                }
            }
        });
        // Touching the row body collapses its open menu; returning false leaves the event to
        // continue to the row's normal click handling.
        viewHolder.adapter_product_manager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (viewHolder.adapter_product_manager_more_content.getVisibility() == View.VISIBLE) {
                    viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Opens ProductEditActivity with the product and isfrom "2", then collapses the menu; the
        // product extra requires ProductVo to be Serializable or Parcelable.
        viewHolder.list_item_black_more_selling_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductEditActivity.class);
                intent.putExtra("product", productVo);
                intent.putExtra("isfrom", "2");
                context.startActivity(intent);
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
            }
        });
        viewHolder.list_item_black_more_selling_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ProductModify with the same product extra.
                Intent intent = new Intent(context, ProductModify.class);
                intent.putExtra("product", productVo);
                context.startActivity(intent);
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
            }
        });
        // Asks for confirmation before taking the product down; Ok starts the asynchronous request
        // and dismisses the dialog without waiting for the response.
        viewHolder.list_item_black_more_selling_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要下架该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        downSellingProduct(position, productVo);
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
        // Same confirm flow as take-down, but passes store and product ids to
        // deleteSellingProduct, which sends only the product id and logs the store id.
        viewHolder.list_item_black_more_selling_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要删除该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        deleteSellingProduct(position, productVo.getStore_id(), productVo.getProduct_id());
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
        // After confirmation, opens the share sheet with the product name as title, the name plus
        // wap link as text, and the link and image; no server request is made here.
        viewHolder.list_item_black_more_selling_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
                final MyDialog myDialog = new MyDialog(context, R.style.MyDialog);
                myDialog.setTextTitle("温馨提示");
                myDialog.setTextContent("您确定要推广该商品吗？");
                myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        myDialog.dismiss();
                        showShare(context, productVo.getName(), "商品：" + productVo.getName() + "\n" + productVo.getWap_link(), productVo.getWap_link(), productVo.getImage());
                    }

                    @Override
                    public void Cancel() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        });
        // The check mark shows only when batch is "1"; "0", null or any other value hides it.
        if ("1".equals(ProductManageActivity.batch)) {
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        } else if ("0".equals(ProductManageActivity.batch)) {
            viewHolder.iv_check.setVisibility(View.GONE);
        } else {
            viewHolder.iv_check.setVisibility(View.GONE);
        }

        // A choose status of "0" shows the checked icon and "1" the default icon; any other value
        // leaves the icon from the last bind. A null status makes equals throw.
        if(productVo.getChooseStatue().equals("0")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        }else if(productVo.getChooseStatue().equals("1")){
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        }
        // The flip is stored on the ProductVo itself, so selection survives recycling; for example
        // "0" becomes "1" with the default icon, and the host is notified after every tap.
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(productVo.getChooseStatue().equals("0")){
                    productVo.setChooseStatue("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                }else if(productVo.getChooseStatue().equals("1")){
                    productVo.setChooseStatue("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                }
                setStatue.setProductSellingStatueFun();
            }
        });
    }

    /**
     * Posts the product id to the take-down endpoint. Only a response with err_code "0" that also
     * contains err_msg triggers onXiajiaSuccess; any other response shows nothing, and a network
     * failure shows a toast.
     */
    private void downSellingProduct(int position, ProductVo productVo) {
        Logs.e(TAG, "下架商品的店铺ID：" + productVo.getStore_id() + " 商品ID：" + productVo.getProduct_id());
        // Starts from APPRestClient's base parameters and adds only the product id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productVo.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DOWN(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品下架JsonResult:" + responseInfo.result);
                // The whole response body must be a JSON object; Gson throws on anything else.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            if (mOnItemClickListener != null )
                                mOnItemClickListener.onXiajiaSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP failure only informs the user; the list is left unchanged.
                Toast.makeText(context, "下架失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void promotionSellingProduct(int position, ProductVo productVo) {
        Log.e(TAG, "推广出售中商品的店铺ID：" + productVo.getStore_id() + " 商品ID：" + productVo.getProduct_id());
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", productVo.getProduct_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_PROMOTION(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "推广出售中商品Json:" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("1001")) {
                    if (jsonObject.has("err_msg")) {
                        JsonElement err_msg = jsonObject.get("err_msg");
                        Toast.makeText(context, err_msg.getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ResultManager<ProductPromotionVo> manager = new ResultManager<>();
                    manager.resolveEntity(ProductPromotionVo.class, responseInfo.result, "推广出售中商品");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context, "推广失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the product id to the delete endpoint. Any response that contains err_code, whatever
     * its value, triggers the same onXiajiaSuccess callback that take-down uses, so the host
     * handles both the same way.
     */
    private void deleteSellingProduct(final int position, final String store_id, String product_id) {
        Log.e(TAG, "删除出售中商品的店铺ID：" + store_id + " 商品ID：" + product_id);
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_DELETE(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d(TAG, "删除出售中商品Json:" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {

                    if (mOnItemClickListener != null )
                        mOnItemClickListener.onXiajiaSuccess();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Does nothing without a listener. Otherwise it collapses the menu of the last-bound holder,
     * if that menu is open, and passes the tapped row's tagged product to onItemClick.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            if (viewHolder != null && viewHolder.adapter_product_manager_more_content.getVisibility() == View.VISIBLE)
                viewHolder.adapter_product_manager_more_content.setVisibility(View.GONE);
            mOnItemClickListener.onItemClick(v, (ProductVo) v.getTag());
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_productIcon;
        private TextView tv_productName;
        private TextView tv_productStorehouse;
        private TextView tv_productPrice;
        private TextView tv_productSales;
        private TextView tv_productallstore;
        private TextView tv_xuni;
        private RelativeLayout adapter_product_manager;
        private LinearLayout adapter_product_manager_more_content;
        private ImageView adapter_product_manager_more;
        private LinearLayout list_item_black_more_selling_edit;
        private LinearLayout list_item_black_more_selling_modify;
        private LinearLayout list_item_black_more_selling_down;
        private LinearLayout list_item_black_more_selling_delete;
        private LinearLayout list_item_black_more_selling_promotion;
        private ImageView iv_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.adapter_product_manager = itemView.findViewById(R.id.adapter_product_manager);
            this.adapter_product_manager_more = itemView.findViewById(R.id.adapter_product_manager_more);
            this.adapter_product_manager_more_content = itemView.findViewById(R.id.adapter_product_manager_more_content);
            this.list_item_black_more_selling_edit = itemView.findViewById(R.id.list_item_black_more_selling_edit);
            this.list_item_black_more_selling_down = itemView.findViewById(R.id.list_item_black_more_selling_down);
            this.list_item_black_more_selling_delete = itemView.findViewById(R.id.list_item_black_more_selling_delete);
            this.list_item_black_more_selling_promotion = itemView.findViewById(R.id.list_item_black_more_selling_promotion);
            this.list_item_black_more_selling_modify = itemView.findViewById(R.id.list_item_black_more_selling_modify);

            iv_productIcon = (ImageView) itemView.findViewById(R.id.iv_productIcon);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_productPrice = (TextView) itemView.findViewById(R.id.tv_productPrice);
            tv_productStorehouse = (TextView) itemView.findViewById(R.id.tv_productStorehouse);
            tv_productSales = (TextView) itemView.findViewById(R.id.tv_productSales);
            tv_productallstore = (TextView) itemView.findViewById(R.id.tv_productallstore);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            tv_xuni = (TextView) itemView.findViewById(R.id.tv_xuni);
        }
    }

    /**
     * Host callbacks: onItemClick for taps on a row's body, and onXiajiaSuccess after a take-down
     * or delete response is accepted.
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * item点击事件
         *
         * @param view
         * @param productVo
         */
        void onItemClick(View view, ProductVo productVo);
        /**
         * Called from the network callbacks for both take-down and delete, not only take-down.
         */
        void onXiajiaSuccess();
    }

    /**
     * Must be called before row taps or server responses can reach the host; passing null turns
     * both off again.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the host to react each time a row's selection state is toggled.
     */
    public interface SetStatue{
        void setProductSellingStatueFun();
    }

    /**
     * Builds a one-key share sheet in dialog mode with the classic theme. The given url serves as
     * both the link and the title link, the text doubles as the comment, and the site name comes
     * from the app_name resource.
     */
    public void showShare(Context context, String title, String text, String url, String imageUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // The title link reuses the same url, so tapping the shared title opens the product page.
        oks.setTitleUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(text);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // venueName是分享社区名称，仅在Foursquare使用
        oks.setVenueName("ShareSDK");
        // venueDescription是分享社区描述，仅在Foursquare使用
        oks.setVenueDescription("This is a beautiful place!");
        // 启动分享
        oks.show(context);
    }
}
