/*
 * Shows the fan-group level names from the presenter as one editable row per level and sends the
 * edited names back. initGui creates and attaches the FensiLevelPresenter that initData then calls
 * for the level list. onGetFansLevelList rebuilds the rows and records whether submission is open.
 * The commit click reads every row back into a JSON list for saveLevel, and the save reply is
 * toasted and closes the screen on success. Each row's tag carries its level number from the list
 * step to the commit step.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.BaseObjectBean;
import com.android.liqiang365seller.newhomepage.bean.FensiLevelBean;
import com.android.liqiang365seller.newhomepage.contract.FensiNickContract;
import com.android.liqiang365seller.newhomepage.presenter.FensiLevelPresenter;
import com.android.liqiang365seller.utils.ToastTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 粉丝团等级名称设置
 */
public class FensiNickSettingActivity extends BaseMvpActivity<FensiLevelPresenter> implements FensiNickContract.View {

    @BindView(R.id.webview_title_text)
    TextView webview_title_text;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    @BindView(R.id.ll_fensinick)
    LinearLayout ll_fensinick;
    /**
     * True only when the last list reply had status 0; otherwise a commit click just shows a
     * toast.
     */
    private boolean isCommit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fensi_nick_setting;
    }

    @Override
    protected void initGui() {
        // The presenter must exist and be attached before initData, which calls it directly.
        mPresenter = new FensiLevelPresenter();
        mPresenter.attachView(this);
        webview_title_text.setText(R.string.msg_fensituanname);
    }

    @Override
    protected void initData() {
        mPresenter.getFansLevelList();
    }

    @Override
    protected void initAction() {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onGetFansLevelList(FensiLevelBean fensiLevelBean) {
        if (fensiLevelBean != null) {
            try {
                int status = fensiLevelBean.getStatus();
                // Status 0 labels the button 提交 and opens commit; any other value labels it 审核中
                // and keeps commit closed.
                bt_commit.setText(status == 0 ? "提交" : "审核中");
                isCommit = (status == 0);
                // Clearing first keeps a repeated reply from stacking duplicate rows.
                ll_fensinick.removeAllViews();
                List<FensiLevelBean.ListBean> list = fensiLevelBean.getList();
                // If getList returns null, the loop throws and the empty catch leaves the
                // container with no rows.
                for (FensiLevelBean.ListBean listBean : list) {
                    // Inflating with the container as parent but without attaching gives the row
                    // proper layout params; addView attaches it below.
                    View itemView = LayoutInflater.from(this).inflate(R.layout.layout_item_list_fensinick, ll_fensinick, false);
                    TextView tv_key = itemView.findViewById(R.id.tv_key);
                    // The commit step looks up this same id as an EditText, so the row layout must
                    // provide an EditText here.
                    TextView et_value = itemView.findViewById(R.id.et_value);
                    tv_key.setText("等级" + listBean.getLevel());
                    // A null level name is shown as an empty field rather than as text.
                    et_value.setText(listBean.getLevel_name() == null ? "" : listBean.getLevel_name() + "");
                    // The level value is kept as the tag so the commit step can pair it with the
                    // edited name.
                    et_value.setTag(listBean.getLevel());
                    ll_fensinick.addView(itemView);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSaveLevel(BaseObjectBean saveLevel) {
        try {
            // The message is shown whatever the code; a null reply or message throws into the
            // empty catch, so nothing shows and the screen stays open.
            ToastTools.showShort(this, saveLevel.err_msg.toString());
            // Only err_code 0 closes the screen.
            if (saveLevel.getErr_code() == 0) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.bt_commit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.bt_commit) {
            if (isCommit) {
                int childCount = ll_fensinick.getChildCount();
                // With no rows, nothing is sent.
                if (childCount > 0) {
                    try {
                        // Two rows become a two-element JSON array, each object holding that row's
                        // tag under level and its text under name; HashMap does not fix key order
                        // inside an object.
                        List<HashMap<String, Object>> postDatas = new ArrayList<>();
                        for (int i = 0; i < childCount; i++) {
                            View view1 = ll_fensinick.getChildAt(i);
                            EditText et_value = view1.findViewById(R.id.et_value);
                            String levelName = et_value.getText().toString();
                            HashMap<String, Object> itemDatas = new HashMap<>();
                            itemDatas.put("level", et_value.getTag());
                            itemDatas.put("name", levelName);
                            postDatas.add(itemDatas);
                        }
                        mPresenter.saveLevel(new Gson().toJson(postDatas));
                    } catch (Exception e) {

                    }
                }
            } else {
                ToastTools.showShort(this, "正在审核中...");
            }
        }
    }
}
