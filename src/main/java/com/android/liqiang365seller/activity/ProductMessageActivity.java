/*
 * Shows one product message field that arrives as intent extras, and sends the user to
 * ProductAddMessageActivity either to add a new message or to edit the shown one. The title, type,
 * isBixuliuyan, isDuohang, where and tag strings are read once in initData, and every click
 * handler works from them. Saving posts an EventAddMsg built from four of those strings on the
 * default EventBus. It then closes this screen and ProductAddMessageActivity by class through
 * AppManager.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.AppManager;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.EventAddMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:商品留言
 */
public class ProductMessageActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "ProductMessageActivity";
    private TextView title_second_back, title_second_title;
    private LinearLayout title_second_right_01;
    private RelativeLayout rl_liuyanEdit;
    private TextView tv_title, tv_save;
    /**
     * All six are raw intent extras, so a missing extra leaves its field null. That null is then
     * passed on unchanged to the next screen or into EventAddMsg.
     */
    private String title, type, isBixuliuyan, isDuohang, where, tag;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_message;
    }

    @Override
    protected void initGui() {
        // Registers this screen with AppManager, whose finishActivity calls in onClick and
        // onDestroy close screens by class.
        AppManager.getAppManager().addActivity(this);
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        rl_liuyanEdit = (RelativeLayout) findViewById(R.id.rl_liuyanEdit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_addMessage));
        title_second_right_01.setVisibility(View.VISIBLE);

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        isDuohang = getIntent().getStringExtra("isDuohang");
        where = getIntent().getStringExtra("where");
        tag = getIntent().getStringExtra("tag");

        Log.e(TAG, "title:" + title);
        Log.e(TAG, "type:" + type);
        Log.e(TAG, "isBixuliuyan:" + isBixuliuyan);
        Log.e(TAG, "isDuohang:" + isDuohang);
        Log.e(TAG, "where:" + where);

        tv_title.setText(title);

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);
        rl_liuyanEdit.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.title_second_right_01) {//新增留言界面
            Intent intent = new Intent(this, ProductAddMessageActivity.class);
            // A new message gets the tag and the form to save it to. The edit path below also
            // forwards every current field and marks itself as the "where" source.
            intent.putExtra("tag", tag);
            intent.putExtra("where", where);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_liuyanEdit) {//编辑留言界面
            Intent intent = new Intent(this, ProductAddMessageActivity.class);
            // The edit path does not pass the incoming where on; it replaces it with this class's
            // name.
            intent.putExtra("where", "ProductMessageActivity");
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            intent.putExtra("isBixuliuyan", isBixuliuyan);
            intent.putExtra("isDuohang", isDuohang);
            intent.putExtra("tag", tag);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_save) {
            // Only the two named source forms are handled. Any other where value, including null
            // or "ProductMessageActivity", makes save do nothing and leaves the screen open.
            if("ProductAddActivity".equals(where)){
                // The event carries title, type, isBixuliuyan and isDuohang but not tag or where.
                EventBus.getDefault().post(new EventAddMsg(title, type, isBixuliuyan, isDuohang));
                // Both screens of the add/edit chain are closed by class, and finish() then ends
                // this instance itself.
                AppManager.getAppManager().finishActivity(ProductMessageActivity.class);
                AppManager.getAppManager().finishActivity(ProductAddMessageActivity.class);
                finish();
            }else if("ProductEditActivity".equals(where)){
                EventBus.getDefault().post(new EventAddMsg(title, type, isBixuliuyan, isDuohang));
                AppManager.getAppManager().finishActivity(ProductMessageActivity.class);
                AppManager.getAppManager().finishActivity(ProductAddMessageActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(ProductMessageActivity.class);
    }
}
