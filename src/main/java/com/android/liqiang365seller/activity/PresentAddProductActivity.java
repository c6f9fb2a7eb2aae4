/*
 * Shows a paged list of products that can take part in a present and lets the user check them,
 * then returns the checked ones to the caller. products is the list the adapter draws, and each
 * item's chooseStatue string holds its state: "0" means checked and "1" means unchecked. The
 * check-all icon flips every item, and the adapter calls setStatueFun through SetStatue after
 * single-item changes. Both paths then rebuild productsSelected with selectedProduct. The confirm
 * button and Back put that list into an Intent as a Serializable extra with RESULT_OK, but only
 * when it is not empty.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PresentAddProductAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.presentproduct.PresentProductMsgVo;
import com.android.liqiang365seller.entity.presentproduct.PresentProductVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PresentAddProductActivity extends BABaseActivity implements View.OnClickListener, PresentAddProductAdapter.SetStatue {
    private static final String TAG = "PresentAddProductActivity";

    private TextView title_second_back;
    private TextView title_second_title;
    private Button btn_add;
    //商品列表
    private XRecyclerView XRecyclerView_presentProduct;
    /**
     * Built over the same products list object, so clearing or filling products and then notifying
     * is how the rows change.
     */
    private PresentAddProductAdapter presentAddProductAdapter;
    //加载数据
    private List<PresentProductVo> products;
    //全选按钮
    private ImageView iv_checkAll;
    //选中的商品
    private List<PresentProductVo> productsSelected;
    //全选状态： 0 全选 / 1 未全选
    private int checkStatus=1;
    //当前页数
    private int currentPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_present_product;
    }
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_presentProduct=(XRecyclerView) findViewById(R.id.XRecyclerView_presentProduct);
        iv_checkAll=(ImageView) findViewById(R.id.iv_checkAll);
        btn_add = (Button) findViewById(R.id.btn_add);


        //设置XRecyclerView
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_presentProduct.setLayoutManager(linearLayoutManager);
        XRecyclerView_presentProduct.setRefreshProgressStyle(22);
        XRecyclerView_presentProduct.setLaodingMoreProgressStyle(7);
        XRecyclerView_presentProduct.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_couponAddProduct));

        products = new ArrayList<PresentProductVo>();
        productsSelected = new ArrayList<PresentProductVo>();

        // The activity is passed twice: as the context and as the SetStatue callback the adapter
        // uses to report item check changes.
        presentAddProductAdapter = new PresentAddProductAdapter(this,products,this);
        XRecyclerView_presentProduct.setAdapter(presentAddProductAdapter);
        presentAddProductAdapter.setOnItemClickListener(new PresentAddProductAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PresentProductVo data) {

            }
        });

        getPresentProductList();
    }
    /**
     * Sends currentPage as "page". Each successful reply clears products before adding, so loading
     * more shows only the latest page rather than appending to it.
     */
    private void getPresentProductList(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(currentPage));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRESENT_PRODUCT(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG,"赠品参与商品Json:"+responseInfo.result);
                        ResultManager rm = new ResultManager();
                        List<PresentProductMsgVo> list = rm.resolveEntity(PresentProductMsgVo.class, responseInfo.result, "参与商品列表");
                        products.clear();
                        // An empty or missing product list still triggers a notify, so the cleared
                        // rows disappear, and it shows a "no more data" toast.
                        if (list != null&&list.get(0).getProduct_list()!=null&&list.get(0).getProduct_list().size()>0) {
                            products.addAll(list.get(0).getProduct_list());

                            presentAddProductAdapter.notifyDataSetChanged();
                        }else{
                            presentAddProductAdapter.notifyDataSetChanged();
                            ToastTools.showShort(PresentAddProductActivity.this.activity,"已无更多数据");
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_checkAll.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        //下拉刷新
        XRecyclerView_presentProduct.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // After a 1 s delay it resets to page 1 and sends the request. refreshComplete
                // runs right after the send, before the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getPresentProductList();

                        XRecyclerView_presentProduct.refreshComplete();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances the page counter that getPresentProductList reads;
                        // loadMoreComplete likewise runs before the reply.
                        currentPage +=1;
                        getPresentProductList();
                        XRecyclerView_presentProduct.loadMoreComplete();
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {//返回
            onBackPressed();
        } else if (id == R.id.iv_checkAll) {//全选
            // checkStatus 0 means all items are checked. Tapping while all are checked sets every
            // item to "1"; otherwise it sets every item to "0" and shows the checked icon.
            if(checkStatus==0){
                checkStatus=1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                for(int i=0;i<products.size();i++){
                    products.get(i).setChooseStatue("1");
                }
            }else if(checkStatus==1){
                checkStatus=0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
                for(int i=0;i<products.size();i++){
                    products.get(i).setChooseStatue("0");
                }
            }
            presentAddProductAdapter.notifyDataSetChanged();
            selectedProduct();
        } else if (id == R.id.btn_add) {//确定
            Intent intent = new Intent();
            // With nothing checked no result is set, so the caller receives a cancelled result and
            // keeps its earlier selection.
            if(productsSelected!=null&&productsSelected.size()>0){
                intent.putExtra("productsSelected", (Serializable) productsSelected);
                setResult(RESULT_OK,intent);
            }
            finish();
        }
    }

    /**
     * Rebuilds the selection from scratch by keeping only items whose status is "0", so it always
     * matches the current page's checks.
     */
    private void selectedProduct(){
        productsSelected.clear();
        for(int i=0;i<products.size();i++){
            //过滤出选中的product
            if(products.get(i).getChooseStatue().equals("0")){
                productsSelected.add(products.get(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with the checked products only when something is checked.
        if(productsSelected!=null&&productsSelected.size()>0){
            Intent intent = new Intent();
            intent.putExtra("productsSelected", (Serializable) productsSelected);
            setResult(RESULT_OK,intent);
        }
        // super.onBackPressed runs after setResult so the result is attached before the activity
        // closes.
        super.onBackPressed();
        finish();
    }

    /**
     * Runs after a single item changes. Any item with status "1" sets the icon to unchecked and
     * stops the scan, e.g. statuses 0,0,1 end with checkStatus 1. Only when all items are "0" does
     * it end checked. With no products the icon and checkStatus stay as they were.
     */
    @Override
    public void setStatueFun() {
        for(int i=0;i<products.size();i++){
            if(products.get(i).getChooseStatue().equals("1")){
                checkStatus=1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                break;
            }else{
                checkStatus=0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
            }
        }
        selectedProduct();
    }

}
