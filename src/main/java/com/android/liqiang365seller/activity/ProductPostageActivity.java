/*
 * Lets the seller choose between a flat postage typed into a number field and a postage template
 * fetched from the server. The choice goes back to the caller as an activity result. The check
 * field holds the mode: "1" for flat and "2" for template. Tapping the template row sends a
 * request, rebuilds postageTemplateNameList from the reply and opens AlertDialogPostageTemplate
 * when that list has entries. Picking an item there switches to template mode, and save reads
 * check to decide which extras go into the RESULT_OK intent.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productpostagetemplate.ProductPostageTemplateMsgVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogPostageTemplate;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:选择运费
 */
public class ProductPostageActivity extends BABaseActivity implements View.OnClickListener{

    private static final String TAG = "ProductPostageActivity";
    private TextView title_second_back, title_second_title;
    private RelativeLayout rl_tongyiPostage;
    private EditText et_postage;
    private RelativeLayout rl_postageTemplate;
    private TextView tv_postageTemplate,tv_save;
    /**
     * check starts as "1", so saving without touching either row returns the flat postage and
     * needs the number field filled. postageTemplateName and postageTemplateId stay null until a
     * dialog item is picked.
     */
    private String store_id,check="1",postageTemplateName, postageTemplateId;
    private ImageView iv_check1,iv_check2;
    /**
     * The names are added index by index from productPostageTemplateMsgVos. Dialog position i
     * therefore maps to template element i, and itemClick relies on that.
     */
    private List<String> postageTemplateNameList;
    private List<ProductPostageTemplateMsgVo> productPostageTemplateMsgVos;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_postage;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_tongyiPostage = (RelativeLayout) findViewById(R.id.rl_tongyiPostage);
        et_postage = (EditText) findViewById(R.id.et_postage);
        rl_postageTemplate = (RelativeLayout) findViewById(R.id.rl_postageTemplate);
        tv_postageTemplate = (TextView) findViewById(R.id.tv_postageTemplate);
        iv_check1 = (ImageView) findViewById(R.id.iv_check1);
        iv_check2 = (ImageView) findViewById(R.id.iv_check2);
        tv_save = (TextView) findViewById(R.id.tv_save);

    }
    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_postage));
        store_id = getIntent().getStringExtra("store_id");
        postageTemplateNameList = new ArrayList<>();
        //设置获得焦点后，弹出默认是英文键盘，设置成"InputType.TYPE_CLASS_NUMBER"才是数字键盘
        et_postage.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_tongyiPostage.setOnClickListener(this);
        rl_postageTemplate.setOnClickListener(this);
        tv_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }else if (v.getId() == R.id.rl_tongyiPostage) {//统一运费
            // Going back to flat mode restores the number keyboard that template mode turned off.
            // The last picked template name and id are kept but are not returned while check is
            // "1".
            check = "1";
            iv_check2.setBackgroundResource(R.drawable.icon_default);
            iv_check1.setBackgroundResource(R.drawable.icon_checked);
            //设置获得焦点后，弹出默认是英文键盘，设置成"InputType.TYPE_CLASS_NUMBER"才是数字键盘
            et_postage.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if (v.getId() == R.id.rl_postageTemplate) {//运费模板
            // Each tap sends a fresh request, and the dialog opens only from its reply.
            getPostageTemplate();
        }else if (v.getId() == R.id.tv_save) {
            Intent intent =new Intent();
            if("1".equals(check)){
                // Empty text blocks the save with a toast and leaves the screen open. Any other
                // text is returned as typed; for example "12" comes back as postage "12".
                if("".equals(et_postage.getText().toString())){
                    ToastTools.showShort(activity,"请输入运费");
                    return;
                }
                intent.putExtra("check","1");
                intent.putExtra("postage", et_postage.getText().toString());
            }else if("2".equals(check)){
                // The typed postage was cleared when the template was picked, so only the template
                // id and name go back.
                intent.putExtra("check", "2");
                intent.putExtra("postage_tpl_id", postageTemplateId);
                intent.putExtra("postageTemplateName", postageTemplateName);
            }

            // Both modes return RESULT_OK, so the caller tells them apart by the check extra.
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * 获取运费模板
     */
    private void getPostageTemplate() {
        // The request carries only the base parameters from APPRestClient.
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        HttpUtils http = client.getHttpClient();
        http.send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.PRODUCT_ADD_POSTAGE(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, "运费模板Json:" + responseInfo.result);
                        ResultManager resultManager = new ResultManager<ProductPostageTemplateMsgVo>();
                        // A null result is handled below like an empty list: no names are added,
                        // so the no-template toast shows instead of the dialog.
                        productPostageTemplateMsgVos = resultManager.resolveEntity(ProductPostageTemplateMsgVo.class, responseInfo.result, "运费模板");

                        // Every reply replaces the names, so the dialog never offers a template
                        // that the list in hand doesn't hold.
                        postageTemplateNameList.clear();
                        if (productPostageTemplateMsgVos != null) {
                            if (productPostageTemplateMsgVos.size() > 0){
                                for(int i=0;i<productPostageTemplateMsgVos.size();i++){
                                    postageTemplateNameList.add(productPostageTemplateMsgVos.get(i).getTpl_name());
                                }
                            }
                        }
                        // With at least one name the picker opens; otherwise a toast says there
                        // are no templates.
                        if(postageTemplateNameList.size()>0){
                            showDialog();
                        }else {
                            ToastTools.showShort(activity,"暂无模板");
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure only the progress dialog is hidden. The mode, the selection
                        // and the last names list stay as they were, since clearing happens only
                        // on success.
                        hideProgressDialog();
                    }
                }
        );
    }

    /**
     * 显示选择框
     */
    private void showDialog() {
        final AlertDialogPostageTemplate mDialog = new AlertDialogPostageTemplate(activity, R.style.MyDialogForBlack);
        // The dialog gets the shared names list as built, so its positions line up with
        // productPostageTemplateMsgVos.
        mDialog.setList(this, postageTemplateNameList);
        mDialog.setOnResultListener(new AlertDialogPostageTemplate.OnResultListener() {
            @Override
            public void close() {
                // Closing without a pick leaves check and any earlier selection untouched.
                mDialog.dismiss();
            }

            @Override
            public void itemClick(int position) {
                mDialog.dismiss();
                // Picking an item is the only way into template mode. It stores the chosen id and
                // name for save, marks the second option, then empties and locks the postage
                // field. For example, position 1 of a two-template reply stores element 1's tpl_id
                // and tpl_name.
                check = "2";
                postageTemplateName = productPostageTemplateMsgVos.get(position).getTpl_name();
                postageTemplateId = productPostageTemplateMsgVos.get(position).getTpl_id();
                tv_postageTemplate.setText(postageTemplateNameList.get(position));
                iv_check2.setBackgroundResource(R.drawable.icon_checked);
                iv_check1.setBackgroundResource(R.drawable.icon_default);
                et_postage.setText("");
                //设置不能编辑
                et_postage.setInputType(InputType.TYPE_NULL);
            }
        });
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
