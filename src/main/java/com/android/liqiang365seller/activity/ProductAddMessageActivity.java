/*
 * Lets a seller fill in one product message field: a title, a format picked in a dialog, and two
 * yes/no switches for required and multi-line. initData fills the screen from intent extras and
 * turns format codes such as "text" into shown labels. The toggles keep isBixuliuyan and isDuohang
 * as "1"/"0" strings. Saving turns the shown label back into a code and starts
 * ProductMessageActivity with the values plus "where". Delete, when tag is "AddY" or "EditY",
 * posts an EventAddMsg with empty title and type and "0" flags, then closes both screens.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.AppManager;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.EventAddMsg;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerScrollViewLiuyan;
import com.android.liqiang365seller.utils.ToastTools;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品留言新增
 */

public class ProductAddMessageActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;
    private TextView title_second_title;

    private EditText et_title;//留言标题
    private RelativeLayout rl_type;
    private TextView tv_type;//留言类型
    private TextView tv_save;//保存
    private TextView tv_delete;//删除
    private RelativeLayout rl_duohang;//多行
    private TextView tv_duohangTxt;//多行提示
    private ToggleButton tb_liuyan;
    private ToggleButton tb_duohang;

    /**
     * Entry point name from the intent; it decides whether delete is visible and is passed on
     * unchanged when saving.
     */
    private String where;//用于区分入口
    private String title;
    /**
     * Holds an intent code such as "text" at first, then a shown label once the dialog runs; save
     * reads tv_type, not this field.
     */
    private String type;
    /**
     * Only "AddY" or "EditY" make the delete button do anything.
     */
    private String tag;
    /**
     * Kept as "1"/"0" strings because they are sent back as intent extras in the same form.
     */
    private String isBixuliuyan;//是否必须 1-是，0-否
    private String isDuohang;//是否多行 1-是，0-否

    private final static String TAG = "ProductAddMessageActivity";

    /**
     * Registering with AppManager lets other screens close this one by class through
     * finishActivity.
     */
    @Override
    protected void initGui() {
        // 把activity添加到AppManager中
        AppManager.getAppManager().addActivity(ProductAddMessageActivity.this);
        //导航
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        et_title = findViewById(R.id.et_title);
        rl_type = findViewById(R.id.rl_type);
        tv_type = findViewById(R.id.tv_type);
        rl_duohang = findViewById(R.id.rl_duohang);
        tb_liuyan = findViewById(R.id.tb_liuyan);//是否必须
        tv_duohangTxt = findViewById(R.id.tv_duohangTxt);
        tb_duohang = findViewById(R.id.tb_duohang);//是否多行
        tv_save = findViewById(R.id.tv_save);
        tv_delete = findViewById(R.id.tv_delete);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_addMessage));
        // Any of these extras may be null when the caller did not send them; each is checked
        // below.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        isBixuliuyan = getIntent().getStringExtra("isBixuliuyan");
        isDuohang = getIntent().getStringExtra("isDuohang");

        Logs.e(TAG, "title:" + title);
        Logs.e(TAG, "type:" + type);
        Logs.e(TAG, "isBixuliuyan:" + isBixuliuyan);
        Logs.e(TAG, "isDuohang:" + isDuohang);

        // An empty or missing title leaves the field as laid out.
        if (title != null && title.length() > 0) { //留言标题
            et_title.setText(title);
        }

        // Only "text" also shows the multi-line row and its hint; an unknown code leaves tv_type
        // as laid out.
        if (type != null) { //留言类型
            if ("text".equals(type)) {
                tv_type.setText("文本格式");
                rl_duohang.setVisibility(View.VISIBLE);
                tv_duohangTxt.setVisibility(View.VISIBLE);
            } else if ("number".equals(type)) {
                tv_type.setText("数字格式");
            } else if ("email".equals(type)) {
                tv_type.setText("邮件格式");
            } else if ("date".equals(type)) {
                tv_type.setText("日期");
            } else if ("time".equals(type)) {
                tv_type.setText("时间");
            } else if ("id_no".equals(type)) {
                tv_type.setText("身份证号码");
            }
        } else {
            // This is a label, not a code, and tv_type is left untouched, so save still depends on
            // what tv_type shows.
            type = "文本格式";
        }

        // A value other than "0" or "1" leaves the switch as laid out and the string as given.
        if (isBixuliuyan != null) { //根据字符串的值.0-否,1-是
            if ("0".equals(isBixuliuyan)) {
                tb_liuyan.toggleOff();
            } else if ("1".equals(isBixuliuyan)) {
                tb_liuyan.toggleOn();
            }
        } else {
            // Defaulting to "0" means save always sends a flag, even if the switch was never
            // touched.
            isBixuliuyan = "0";
        }

        if (isDuohang != null) { //根据字符串的值.0-否,1-是

            if ("0".equals(isDuohang)) {
                tb_duohang.toggleOff();
            } else if ("1".equals(isDuohang)) {
                tb_duohang.toggleOn();
            }
        } else {
            isDuohang = "0";
        }

        //从编辑页面或者新增页面传过来的数据
        tag = getIntent().getStringExtra("tag");
        where = getIntent().getStringExtra("where");

        //控制删除按钮显隐
        if ("ProductMessageActivity".equals(where)) {
            // Only an entry from ProductMessageActivity shows delete; any other "where" keeps the
            // layout's visibility.
            tv_delete.setVisibility(View.VISIBLE);
        } else if ("ProductAddActivity".equals(where)) {
            tv_delete.setVisibility(View.GONE);
        } else if ("ProductEditActivity".equals(where)) {
            tv_delete.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_type.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        //是否必须留言
        tb_liuyan.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isBixuliuyan = "1";
                } else {
                    isBixuliuyan = "0";
                }
            }
        });
        //是否是多行
        tb_duohang.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isDuohang = "1";
                } else {
                    isDuohang = "0";
                }
            }
        });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_add_message;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {//返回
            onBackPressed();
        } else if (view.getId() == R.id.rl_type) {//留言类型
            showTypeDialog();
        } else if (view.getId() == R.id.tv_save) {//保存
            // The title is checked first, so an empty title is reported even when no format is
            // chosen either.
            if (et_title.getText().toString().length() == 0) {
                ToastTools.showShort(ProductAddMessageActivity.this, "请输入留言标题");
                return;
            } else if ("".equals(tv_type.getText().toString())
                    || "未设置".equals(tv_type.getText().toString())
                    || tv_type.getText().toString() == null) {
                ToastTools.showShort(ProductAddMessageActivity.this, "请选择留言格式");
                return;
            }

            Intent intent = new Intent(ProductAddMessageActivity.this, ProductMessageActivity.class);
            intent.putExtra("title", et_title.getText().toString());
            // Reverse of the mapping in initData, e.g. "数字格式" becomes "number"; a label not listed
            // here sends no "type" extra.
            if ("文本格式".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "text");
            } else if ("数字格式".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "number");
            } else if ("邮件格式".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "email");
            } else if ("日期".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "date");
            } else if ("时间".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "time");
            } else if ("身份证号码".equals(tv_type.getText().toString())) {
                intent.putExtra("type", "id_no");
            }

            intent.putExtra("isBixuliuyan", isBixuliuyan);
            // isDuohang is sent even when a non-text format hides the multi-line row, with
            // whatever value it last had.
            intent.putExtra("isDuohang", isDuohang);
            intent.putExtra("where", where);
            // This screen is not finished here; delete later closes it through AppManager.
            startActivity(intent);
        } else if (view.getId() == R.id.tv_delete) {// 删除
            // The empty title and type with "0","0" flags tell EventAddMsg subscribers the message
            // was removed; both screens are then closed.
            if ("AddY".equals(tag)) {//已新增留言,再次删除清空传值
                EventBus.getDefault().post(new EventAddMsg("", "", "0", "0"));
                AppManager.getAppManager().finishActivity(ProductMessageActivity.class);
                AppManager.getAppManager().finishActivity(ProductAddMessageActivity.class);
                ProductAddMessageActivity.this.finish();
            } else if ("EditY".equals(tag)) {//已编辑留言,再次删除清空传值
                EventBus.getDefault().post(new EventAddMsg("", "", "0", "0"));
                AppManager.getAppManager().finishActivity(ProductMessageActivity.class);
                AppManager.getAppManager().finishActivity(ProductAddMessageActivity.class);
                ProductAddMessageActivity.this.finish();
            }
        }
    }

    /**
     * 留言类型
     */
    private void showTypeDialog() {
        // Width can only be applied to the window after show(), so the sizing comes after it.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_liuyan, null);
        dialog.setView(view);
        dialog.show();
        //对话框宽度铺满屏幕
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // width 设置宽度
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        // Inflates the layout again over the view set with setView. The picker and button must therefore
        // be found through the dialog after this call, not through the earlier view.
        dialog.getWindow().setContentView(R.layout.alert_dialog_liuyan);
        PickerScrollViewLiuyan liuyan = (PickerScrollViewLiuyan) dialog.findViewById(R.id.pickerView);
        TextView tv_save = dialog.findViewById(R.id.tv_save);
        // List order is the picker order; index 0 is the text label, so setSelected(0) and type =
        // list.get(0) agree.
        List<String> list = new ArrayList<>();
        list.add("文本格式");
        list.add("数字格式");
        list.add("邮件格式");
        list.add("日期");
        list.add("时间");
        list.add("身份证号码");
        liuyan.setData(list);
        liuyan.setSelected(0);
        // Opening the dialog resets type to the text label, so confirming without scrolling picks
        // text format.
        type = list.get(0);
        // type starts at the label the picker shows and then changes through onSelect. Confirming
        // writes whatever type holds at that moment into tv_type.
        liuyan.setOnSelectListener(new PickerScrollViewLiuyan.onSelectListener() {

            @Override
            public void onSelect(String num) {
                type = num;
            }
        });


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Any format but text hides the multi-line row; isDuohang is not changed here.
                tv_type.setText(type);
                if ("文本格式".equals(type)) {
                    rl_duohang.setVisibility(View.VISIBLE);
                    tv_duohangTxt.setVisibility(View.VISIBLE);
                }else{
                    rl_duohang.setVisibility(View.GONE);
                    tv_duohangTxt.setVisibility(View.GONE);
                }
            }
        });
        return;
    }

    /**
     * Also reached from the back label in onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProductAddMessageActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks AppManager to finish any tracked instance of this class when it is destroyed.
        AppManager.getAppManager().finishActivity(ProductAddMessageActivity.class);
    }
}
