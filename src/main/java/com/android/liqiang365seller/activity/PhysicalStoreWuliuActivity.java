/*
 * Edits two pages of settings, one built from the tongcheng layout with nine decimal fields and
 * one from the dada layout with city, area and business picks, shown in a ViewPager under two tab
 * labels with a sliding cursor. initGui binds the title and pager views, then initData builds the
 * pages through initViewPager, fills them from intent extras and then from ACache, and starts the
 * POST that loads the city and business lists. The area list is fetched separately, per picked
 * city, when the area row is tapped. Each page's save button writes its values into ACache under
 * fixed keys, and onBackPressed reads those keys back and returns them with the two switch states
 * as the activity result. The ACache key names are the contract shared by saving, restoring and
 * returning, so renaming one means changing all three places.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.dada.DadaArea;
import com.android.liqiang365seller.entity.dada.DadaInfo;
import com.android.liqiang365seller.utils.ACache;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.views.SelectDadaAreaDialog;
import com.android.liqiang365seller.views.SelectDadaCityDialog;
import com.android.liqiang365seller.views.SelectDadaHangyeDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PhysicalStoreWuliuActivity extends BABaseActivity implements View.OnClickListener{

    private static final String TAG = "PhysicalStoreWuliuActivity";
    private static DecimalFormat df = new DecimalFormat("0.00");

    private ImageView title_second_back;
    private TextView title_second_title;
    private TextView wuliu_dada,wuliu_tongcheng;
    private ViewPager vp_wuliu;
    private View layout_wuliu_dada,layout_wuliu_tongcheng;
    private List<View> viewPageViews;
    private ImageView wuliu_cursor;
    private SwitchButton sb_switchTC,sb_switchDD;
    /**
     * These nine fields live on the tongcheng page and are found in initViewPager, so they stay
     * null until initData has called it; each gets a watcher there that limits it to two decimal
     * places.
     */
    private EditText et_fanwei,et_qisongfei,et_peisongfei,et_price1,et_peisong1,et_price2,et_peisong2,et_price3,et_peisong3;
    private TextView tv_save,tv_saveDada;
    /**
     * The three rows sit on the dada page and open the city, area and business pickers through
     * onClick; the matching TextViews show the picked or restored names.
     */
    private RelativeLayout rl_city,rl_quyu,rl_hangye;
    private TextView tv_city,tv_quyu,tv_hangye;

    /**
     * Lists that feed the picker dialogs. dada_cities and dada_business are set by getDadaMsg and
     * stay null until its reply brings non-empty lists; dada_areas is replaced on each successful
     * area fetch.
     */
    private List<DadaInfo.DadaCitiesBean> dada_cities;
    private List<DadaInfo.DadaBusinessBean> dada_business;
    private List<DadaArea.ErrMsgBean> dada_areas;

    /**
     * isOpenTC and isOpenDD follow the two switches through their change listeners. They decide
     * what each save button writes, and onBackPressed returns them as they stand on screen, not as
     * last cached.
     */
    boolean isOpenTC = false;
    /**
     * Values returned by onBackPressed. They are filled only from ACache, in initData and again in
     * onBackPressed, so text typed into a field but never saved is not returned.
     */
    String fanwei ="",qisongfei = "",peisongfei ="", price1 ="",peisong1 ="", price2 ="",peisong2 ="", price3="",peisong3 ="";
    boolean isOpenDD =false;
    /**
     * cityCode, areaCode and hangyeId come from intent extras or the cache and are what
     * onBackPressed returns; the name fields come only from intent extras and just fill the three
     * labels.
     */
    String cityCode ="",areaCode ="",hangyeId ="";
    String cityName = "",areaName = "",hangyeName = "";

    /**
     * Codes picked in the dialogs during this visit, starting empty. The area row checks
     * dadaCityCode, so an area can only be picked after a city has been picked here, even when a
     * city was restored from the intent or cache.
     */
    private String dadaCityCode = "";
    private String dadaAreaCode = "";
    private String dadaHangyeId = "";


    @Override
    protected void initGui() {
        // Only views in the activity layout are bound here; the views of both pages come from
        // separately inflated layouts in initViewPager.
        title_second_back = (ImageView)findViewById(R.id.title_second_back);
        title_second_title = (TextView)findViewById(R.id.title_second_title);
        wuliu_dada = (TextView)findViewById(R.id.wuliu_dada);
        wuliu_tongcheng = (TextView)findViewById(R.id.wuliu_tongcheng);
        vp_wuliu =(ViewPager)findViewById(R.id.vp_wuliu);
        wuliu_cursor = (ImageView)findViewById(R.id.wuliu_cursor);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_wuliu));
        // initViewPager must run first: it inflates both pages, finds the switches and fields the
        // restore steps below write into, and registers the switch listeners, so the restoring
        // setChecked calls pass through those listeners.
        initViewPager();
        // With the "edit" extra equal to "10000", the form is prefilled from extras whose keys
        // carry an "edit_" prefix. Bundle.getBoolean returns false for a missing key, so an absent
        // flag leaves that switch off.
        if(getIntent().getStringExtra("edit")!=null&&"10000".equals(getIntent().getStringExtra("edit"))){
            if (getIntent().getExtras().getBoolean("edit_isOpenTC")){
                sb_switchTC.setChecked(true);
                et_fanwei.setText(getIntent().getStringExtra("edit_fanwei"));
                et_qisongfei.setText(getIntent().getStringExtra("edit_qisongfei"));
                et_peisongfei.setText(getIntent().getStringExtra("edit_peisongfei"));
                et_price1.setText(getIntent().getStringExtra("edit_price1"));
                et_peisong1.setText(getIntent().getStringExtra("edit_peisong1"));
                et_price2.setText(getIntent().getStringExtra("edit_price2"));
                et_peisong2.setText(getIntent().getStringExtra("edit_peisong2"));
                et_price3.setText(getIntent().getStringExtra("edit_price3"));
                et_peisong3.setText(getIntent().getStringExtra("edit_peisong3"));
            }else{
                sb_switchTC.setChecked(false);
            }
            if (getIntent().getExtras().getBoolean("edit_isOpenDD")){
                sb_switchDD.setChecked(true);
                cityCode = getIntent().getStringExtra("edit_cityCode");
                areaCode = getIntent().getStringExtra("edit_areaCode");
                hangyeId = getIntent().getStringExtra("edit_hangyeId");
                cityName = getIntent().getStringExtra("edit_cityName");
                areaName = getIntent().getStringExtra("edit_areaName");
                hangyeName = getIntent().getStringExtra("edit_hangyeName");
                tv_city.setText(cityName);
                tv_quyu.setText(areaName);
                tv_hangye.setText(hangyeName);
            }else{
                sb_switchDD.setChecked(false);
            }
        }
        // The request is asynchronous; the cache restore below runs without waiting for it, and
        // the pickers only work once the reply has arrived.
        getDadaMsg();

        // This restore runs after the intent prefill, so a key held in both wins from the cache: a
        // cached "fanwei" of "3" replaces an "edit_fanwei" of "5" in the field. Keys absent from
        // the cache keep the prefilled text.
        ACache aCache = ACache.get(activity);
        if (aCache.getAsString("fanwei")!=null){
            fanwei = aCache.getAsString("fanwei");
            et_fanwei.setText(fanwei);
        }
        if (aCache.getAsString("qisongfei")!=null){
            qisongfei = aCache.getAsString("qisongfei");
            et_qisongfei.setText(qisongfei);
        }
        if (aCache.getAsString("peisongfei")!=null){
            peisongfei = aCache.getAsString("peisongfei");
            et_peisongfei.setText(peisongfei);
        }
        if (aCache.getAsString("price1")!=null){
            price1 = aCache.getAsString("price1");
            et_price1.setText(price1);
        }
        if (aCache.getAsString("peisong1")!=null){
            peisong1 = aCache.getAsString("peisong1");
            et_peisong1.setText(peisong1);
        }
        if (aCache.getAsString("price2")!=null){
            price2 = aCache.getAsString("price2");
            et_price2.setText(price2);
        }
        if (aCache.getAsString("peisong2")!=null){
            peisong2 = aCache.getAsString("peisong2");
            et_peisong2.setText(peisong2);
        }
        if (aCache.getAsString("price3")!=null){
            price3 = aCache.getAsString("price3");
            et_price3.setText(price3);
        }
        if (aCache.getAsString("peisong3")!=null){
            peisong3 = aCache.getAsString("peisong3");
            et_peisong3.setText(peisong3);
        }
        // The city is restored only when the cache holds "cityCode". Its code and name are then read
        // from "cityCode" and "cityName".
        if (aCache.getAsString("cityCode")!=null){
            cityCode = aCache.getAsString("cityCode");
            tv_city.setText(aCache.getAsString("cityName"));
        }
        // The area is restored only when the cache holds "areaCode". Its code and label are then
        // read from "areaCode" and "quyuName".
        if (aCache.getAsString("areaCode")!=null){
            areaCode = aCache.getAsString("areaCode");
            tv_quyu.setText(aCache.getAsString("quyuName"));
        }
        // The business pick is restored the same way, with its label read from "hangyeName".
        if (aCache.getAsString("hangyeId")!=null){
            hangyeId = aCache.getAsString("hangyeId");
            tv_hangye.setText(aCache.getAsString("hangyeName"));
        }

        // onClick stores each switch flag as the string "1" or "0"; any other stored value turns
        // the switch off, and a missing key leaves the state set above.
        if (aCache.getAsString("isOpenTC")!=null){
            if ("1".equals(aCache.getAsString("isOpenTC"))){
                sb_switchTC.setChecked(true);
            }else{
                sb_switchTC.setChecked(false);
            }
        }
        if (aCache.getAsString("isOpenDD")!=null){
            if ("1".equals(aCache.getAsString("isOpenDD"))){
                sb_switchDD.setChecked(true);
            }else{
                sb_switchDD.setChecked(false);
            }
        }

    }
    /**
     * 获取达达信息
     * */
    private void getDadaMsg() {
        // 请求参数
        RequestParams params = APPRestClient.getRequestParams();
        // Posts the base request params with no extra fields. The progress dialog opened in
        // onStart is closed in both onSuccess and onFailure.
        APPRestClient localRestClient = new APPRestClient();
        localRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST,RequestUrlConsts.STORE_PHYSICAL_DADA(),params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonResult = responseInfo.result;
                LogUtil.LogShitou("达达信息JsonResult:" + jsonResult);
                ResultManager<DadaInfo> mResultManager = new ResultManager<DadaInfo>();
                // Only the first parsed entity is read. Each list is replaced only when the
                // reply's list is non-empty, so an empty list keeps whatever was loaded before and
                // leaves the matching row showing its toast instead of a dialog.
                List<DadaInfo> mDadaInfos = mResultManager.resolveEntity(DadaInfo.class, jsonResult, "达达信息");
                if (mDadaInfos != null) {
                    if (mDadaInfos.get(0)!=null){
                        if (mDadaInfos.get(0).getDada_cities()!=null&&mDadaInfos.get(0).getDada_cities().size()>0){
                            dada_cities = mDadaInfos.get(0).getDada_cities();
                        }
                        if (mDadaInfos.get(0).getDada_business()!=null&&mDadaInfos.get(0).getDada_business().size()>0){
                            dada_business = mDadaInfos.get(0).getDada_business();
                        }
                    }
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        // The tab indexes match the page order built in initViewPager: tongcheng is page 0, dada
        // is page 1.
        wuliu_dada.setOnClickListener( new MyOnClickListener(1));
        wuliu_tongcheng.setOnClickListener( new MyOnClickListener(0));
    }

    @Override
    public void onBackPressed() {
        // Every returned value is reloaded from the cache, so the result carries the last saved
        // values rather than what is on screen; a key missing from the cache leaves its field as
        // initData set it.
        ACache aCache = ACache.get(activity);
        if (aCache.getAsString("fanwei")!=null){
            fanwei = aCache.getAsString("fanwei");
        }
        if (aCache.getAsString("qisongfei")!=null){
            qisongfei = aCache.getAsString("qisongfei");
        }
        if (aCache.getAsString("peisongfei")!=null){
            peisongfei = aCache.getAsString("peisongfei");
        }
        if (aCache.getAsString("price1")!=null){
            price1 = aCache.getAsString("price1");
        }
        if (aCache.getAsString("peisong1")!=null){
            peisong1 = aCache.getAsString("peisong1");
        }
        if (aCache.getAsString("price2")!=null){
            price2 = aCache.getAsString("price2");
        }
        if (aCache.getAsString("peisong2")!=null){
            peisong2 = aCache.getAsString("peisong2");
        }
        if (aCache.getAsString("price3")!=null){
            price3 = aCache.getAsString("price3");
        }
        if (aCache.getAsString("peisong3")!=null){
            peisong3 = aCache.getAsString("peisong3");
        }
        if (aCache.getAsString("cityCode")!=null){
            cityCode = aCache.getAsString("cityCode");
        }
        if (aCache.getAsString("areaCode")!=null){
            areaCode = aCache.getAsString("areaCode");
        }
        if (aCache.getAsString("hangyeId")!=null){
            hangyeId = aCache.getAsString("hangyeId");
        }

        // The result keys drop the "edit_" prefix used on the way in and carry codes only, no
        // names. RESULT_OK is set on every exit through this method.
        Intent intent = new Intent();
        intent.putExtra("isOpenTC", isOpenTC);
        intent.putExtra("isOpenDD", isOpenDD);
        intent.putExtra("fanwei", fanwei);
        intent.putExtra("qisongfei", qisongfei);
        intent.putExtra("peisongfei", peisongfei);
        intent.putExtra("price1", price1);
        intent.putExtra("peisong1", peisong1);
        intent.putExtra("price2", price2);
        intent.putExtra("peisong2", peisong2);
        intent.putExtra("price3", price3);
        intent.putExtra("peisong3", peisong3);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("hangyeId", hangyeId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getContentLayout() {
        // Holds the title bar, the two tab labels, the cursor image and the pager; the page
        // layouts are inflated on their own.
        return R.layout.activity_physicalstore_wuliu;
    }

    @Override
    public void onClick(View v) {
        // One cache handle serves all branches; only the two save buttons write to it.
        ACache aCache = ACache.get(activity);
        switch (v.getId()){
            case R.id.title_second_back:
                // The title back arrow goes through onBackPressed so it returns the same result as
                // the system back key.
                onBackPressed();
                break;
            case R.id.tv_save:// 同城配送
                // With the switch off only the "0" flag is written; amounts cached earlier remain
                // and are still restored into the fields and returned next time.
                if (!isOpenTC){
                    aCache.put("isOpenTC", "0");
                }else {
                    aCache.put("isOpenTC", isOpenTC);
                    aCache.put("isOpenTC", "1");
                    // The nine texts are stored exactly as typed, empty strings included; the
                    // watchers only trim decimals, so nothing is parsed or range-checked before
                    // saving.
                    aCache.put("fanwei", et_fanwei.getText().toString());
                    aCache.put("qisongfei", et_qisongfei.getText().toString());
                    aCache.put("peisongfei", et_peisongfei.getText().toString());
                    aCache.put("price1", et_price1.getText().toString());
                    aCache.put("peisong1", et_peisong1.getText().toString());
                    aCache.put("price2", et_price2.getText().toString());
                    aCache.put("peisong2", et_peisong2.getText().toString());
                    aCache.put("price3", et_price3.getText().toString());
                    aCache.put("peisong3", et_peisong3.getText().toString());
                    ToastTools.showShort(activity, "保存成功");
                    Logs.e("PhysicalStoreWuliuActivity", "fanwei--" + et_fanwei.getText().toString()+
                            ",qisongfei--"+et_qisongfei.getText().toString()+
                            ",peisongfei--"+et_peisongfei.getText().toString()+
                            ",price1--"+et_price1.getText().toString()+
                            ",peisong1--"+et_peisong1.getText().toString()+
                            ",price2--"+et_price2.getText().toString()+
                            ",peisong2--"+et_peisong2.getText().toString()+
                            ",price3--"+et_price3.getText().toString()+
                            ",peisong3--"+et_peisong3.getText().toString()
                    );
                }

                break;
            case R.id.tv_saveDada:

                if (!isOpenDD){
                    aCache.put("isOpenDD", "0");
                }else {
                    aCache.put("isOpenDD", "1");
                    // dadaCityCode, dadaAreaCode and dadaHangyeId are set only by picks in the
                    // dialogs of this screen and start as "". Saving without picking keeps the
                    // codes cached earlier, matching the restored names shown in tv_city and the others.
                    if (!"".equals(dadaCityCode)) aCache.put("cityCode", dadaCityCode);
                    if (!"".equals(dadaAreaCode)) aCache.put("areaCode", dadaAreaCode);
                    if (!"".equals(dadaHangyeId)) aCache.put("hangyeId", dadaHangyeId);
                    // The labels are always rewritten from the visible text; "quyuName" is the key
                    // initData reads back for the area label.
                    aCache.put("cityName", tv_city.getText().toString());
                    aCache.put("quyuName", tv_quyu.getText().toString());
                    aCache.put("hangyeName", tv_hangye.getText().toString());
                    ToastTools.showShort(activity, "保存成功");
                    Logs.e("PhysicalStoreWuliuActivity", "cityCode--" + dadaCityCode+
                            ",quyuCode--"+dadaAreaCode+
                            ",hangyeId--"+dadaHangyeId
                    );
                }

                break;
            case R.id.rl_city:
                // The picker needs the list loaded by getDadaMsg; before that reply, or when it
                // brought no cities, a toast is shown instead of the dialog.
                if (dada_cities!=null&&dada_cities.size()!= 0){
                    SelectDadaCityDialog dialog = new SelectDadaCityDialog(activity, R.style.MyDialog, dada_cities);
                    dialog.setOnResultListener(new SelectDadaCityDialog.OnResultListener() {
                        @Override
                        public void itemClick(int i) {
                            dialog.dismiss();
                            tv_city.setText(dada_cities.get(i).getName());
                            dadaCityCode =dada_cities.get(i).getCode();
                            Logs.e(TAG,"name--"+dada_cities.get(i).getName()+",id--,code--"+dadaCityCode);
                        }
                        @Override
                        public void close() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    ToastTools.showShort(activity, "无城市");
                }
                break;
            case R.id.rl_quyu:
                // Only a city picked during this visit counts. The area list is requested again
                // for that code on every tap, with no reuse of an earlier reply.
                if ("".equals(dadaCityCode)){
                    ToastTools.showShort(activity, "请先选择城市");
                }else{
                    getDadaArea(dadaCityCode);
                }

                break;
            case R.id.rl_hangye:
                // Same rule as the city row, using dada_business; the business pick stores the
                // entry's id rather than a code.
                if (dada_business!=null&&dada_business.size()!= 0){
                    SelectDadaHangyeDialog dialog = new SelectDadaHangyeDialog(activity, R.style.MyDialog, dada_business);
                    dialog.setOnResultListener(new SelectDadaHangyeDialog.OnResultListener() {
                        @Override
                        public void itemClick(int i) {
                            dialog.dismiss();
                            tv_hangye.setText(dada_business.get(i).getName());
                            dadaHangyeId = dada_business.get(i).getId();
                            Logs.e(TAG,"name--"+dada_business.get(i).getName()+",id--"+dadaHangyeId);
                        }
                        @Override
                        public void close() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    ToastTools.showShort(activity, "无行业");
                }
                break;
        }
    }
    /**
     * 获取达达区域
     * */
    private void getDadaArea(String code) {
        // 请求参数
        RequestParams params = APPRestClient.getRequestParams();
        // The picked city code is the only body field added to the base params.
        params.addBodyParameter("code",code);
        APPRestClient localRestClient = new APPRestClient();
        localRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL_DADA_AREA(),params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonResult = responseInfo.result;
                LogUtil.LogShitou("达达区域JsonResult:" + jsonResult);
                Gson gson = new Gson();
                // Unlike getDadaMsg, the reply is parsed straight into DadaArea with Gson. An
                // err_code of 0 marks success and err_msg then carries the area list; any other
                // code just closes the progress dialog with no message.
                DadaArea mDadaArea = gson.fromJson(jsonResult,DadaArea.class);
                if (mDadaArea != null) {
                    if (mDadaArea.getErr_code() == 0) {
                        if (mDadaArea.getErr_msg() != null&&mDadaArea.getErr_msg().size()>0) {
                            dada_areas = mDadaArea.getErr_msg();

                            // The dialog is built inside the callback, so it only appears once the
                            // reply is in; each tap on the area row leads to a fresh request and a
                            // fresh dialog.
                            SelectDadaAreaDialog dialog = new SelectDadaAreaDialog(activity, R.style.MyDialog, dada_areas);
                            dialog.setOnResultListener(new SelectDadaAreaDialog.OnResultListener() {
                                @Override
                                public void itemClick(int i) {
                                    dialog.dismiss();
                                    tv_quyu.setText(dada_areas.get(i).getName());
                                    dadaAreaCode = dada_areas.get(i).getCode();
                                    Logs.e(TAG,"name--"+dada_areas.get(i).getName()+",id--,code--"+dadaAreaCode);
                                }
                                @Override
                                public void close() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }else{
                            ToastTools.showShort(activity, "无区域");
                        }
                    }
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }


    /**
     * offset is the cursor's left margin within one tab and bmpW its width, both set by
     * InitImageView; currIndex is the page the cursor sits under, kept by MyOnPageChangeListener
     * to choose where an animation starts.
     */
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private void initViewPager() {
        // InitImageView has to run before the page-change listener is created, because that
        // listener reads offset and bmpW in its field initializers.
        InitImageView();
        // Both pages are inflated with no parent, so they only become attached when MyPagerAdapter
        // adds them to the pager.
        layout_wuliu_dada = LayoutInflater.from(this).inflate(R.layout.layout_wuliu_dada, null);
        layout_wuliu_tongcheng = LayoutInflater.from(this).inflate(R.layout.layout_wuliu_tongcheng, null);



        sb_switchTC = (SwitchButton)layout_wuliu_tongcheng.findViewById(R.id.sb_switchTC);
        et_fanwei = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_fanwei);
        et_qisongfei = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_qisongfei);
        et_peisongfei = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_peisongfei);
        et_price1 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_price1);
        et_peisong1 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_peisong1);
        et_price2 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_price2);
        et_peisong2 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_peisong2);
        et_price3 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_price3);
        et_peisong3 = (EditText)layout_wuliu_tongcheng.findViewById(R.id.et_peisong3);
        tv_save = (TextView)layout_wuliu_tongcheng.findViewById(R.id.tv_save);
        // tv_save is routed to this activity's onClick, which tells it apart from the other views
        // by id.
        tv_save.setOnClickListener(this);


        sb_switchDD = (SwitchButton)layout_wuliu_dada.findViewById(R.id.sb_switchDD);
        rl_city = (RelativeLayout) layout_wuliu_dada.findViewById(R.id.rl_city);
        tv_city = (TextView) layout_wuliu_dada.findViewById(R.id.tv_city);
        rl_quyu = (RelativeLayout) layout_wuliu_dada.findViewById(R.id.rl_quyu);
        tv_quyu = (TextView) layout_wuliu_dada.findViewById(R.id.tv_quyu);
        rl_hangye = (RelativeLayout) layout_wuliu_dada.findViewById(R.id.rl_hangye);
        tv_hangye = (TextView) layout_wuliu_dada.findViewById(R.id.tv_hangye);
        tv_saveDada = (TextView)layout_wuliu_dada.findViewById(R.id.tv_saveDada);
        rl_city.setOnClickListener(this);
        rl_quyu.setOnClickListener(this);
        rl_hangye.setOnClickListener(this);
        tv_saveDada.setOnClickListener(this);



        // These listeners only copy the state into the flags; nothing reaches the cache until the
        // page's save button is tapped.
        sb_switchTC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logs.e(TAG,"" + isChecked);
                isOpenTC =isChecked;
            }
        });
        sb_switchDD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logs.e(TAG,"" + isChecked);
                isOpenDD =isChecked;
            }
        });
        //限制输入数字小数点，输入的格式为数字+“.”+2位小数
        //限制——配送范围
        et_fanwei.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_fanwei.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Trace for "12.345": posDot is 2 and the length 6 leaves 3 digits after the dot,
                // so delete(5, 6) drops the last char, giving "12.34". That edit re-enters this
                // watcher, which now sees two decimals and stops. A leading dot clears the field,
                // and the emptied text re-enters and is skipped by this check. With no dot, posDot
                // is -1 and the integer part has no limit.
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_fanwei.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        //限制——起送费（元）
        et_qisongfei.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_qisongfei.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the range field: typing a third decimal into "8.50" gives "8.505",
                // whose extra digit is removed, leaving "8.50".
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_qisongfei.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        //限制——配送费（元）
        et_peisongfei.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_peisongfei.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_peisongfei.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_price1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_price1.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // A pasted "1.2345" is trimmed one char per pass: the first pass removes the '4'
                // to give "1.235", the re-entered pass removes the '5' to give "1.23".
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_price1.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_peisong1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_peisong1.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_peisong1.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_price2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_price2.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // Only the char right after the second decimal is removed each time, so the
                // watcher relies on re-entry to shorten longer input.
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_price2.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_peisong2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_peisong2.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_peisong2.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_price3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_price3.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_price3.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        et_peisong3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // 注意设置输入框内容为数字和小数
        et_peisong3.addTextChangedListener(new TextWatcher() {   //设置小数点后面最多输入2位小数
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // A text that starts with a dot, such as ".5", is cleared completely rather than
            // trimmed.
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (temp.startsWith(".")) {
                        et_peisong3.setText("");// 第一个字符为小数点
                        return;
                    }
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        // This order fixes the indexes used by MyOnClickListener and onPageSelected: 0 is the
        // tongcheng page, 1 is the dada page.
        viewPageViews = new ArrayList<View>();
        viewPageViews.add(layout_wuliu_tongcheng);
        viewPageViews.add(layout_wuliu_dada);

        vp_wuliu.setAdapter(new MyPagerAdapter(viewPageViews));
        // The change listener is attached only after page 0 is selected, so the cursor keeps the
        // start position from InitImageView and currIndex stays 0.
        vp_wuliu.setCurrentItem(0);
        vp_wuliu.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing true draws pages in reverse order, so the left page is drawn over the right one
        // and the page sliding in covers the one fading out beneath it.
        vp_wuliu.setPageTransformer(true, new DepthPageTransformer());
    }

    private void InitImageView() {
        // Only the width of the cursor drawable is used; the decoded bitmap serves for nothing
        // else.
        bmpW = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_cursor).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // The cursor is centred within the left half of the screen: with a width of 1080 px and a
        // 60 px cursor, offset is (540 - 60) / 2 = 240.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // The matrix moves the cursor to its start under tab 0; the page animations are
        // translations relative to this point.
        matrix.postTranslate(offset, 0);
        wuliu_cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 头标点击监听
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * The pager page this label opens when tapped.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            vp_wuliu.setCurrentItem(index);
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * one is the distance from the cursor under tab 0 to the cursor under tab 1, offset * 2 +
         * bmpW, which equals half the screen width: 240 * 2 + 60 = 540 in the InitImageView
         * example. Both values are fixed when the listener is created.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量


        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int arg0) {
            // Each animation runs from the cursor's previous tab position to the new one, both
            // measured from its start position: moving from page 1 to page 0 slides from 540 back
            // to 0.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    // The selected tab label gets one colour and the other tab the second colour,
                    // so the two labels swap colours on every page change.
                    wuliu_tongcheng.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    wuliu_dada.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    wuliu_tongcheng.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    wuliu_dada.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
            }
            // currIndex is updated only after the animation has been chosen, because its start
            // depends on the page being left.
            currIndex = arg0;
            if (animation != null) {
                // Without fillAfter the cursor would jump back to its start when the 300 ms
                // animation ends, since a TranslateAnimation does not move the view itself.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                wuliu_cursor.startAnimation(animation);
            }
        }
    }

    public class MyPagerAdapter extends PagerAdapter {
        /**
         * The list built in initViewPager; the adapter keeps that reference and serves its views
         * by position.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            // Positions in this list are the pager page indexes, so its order must match the tab
            // indexes.
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            // The view itself is returned as the page key, which is what isViewFromObject compares
            // by identity.
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page view as its key.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved; after a restore the pages come again from the same fixed
            // list.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * The scale a page reaches at position 1, a full page to the right, where its alpha has
         * also fallen to 0.
         */
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(View view, float position) {
            // Example at position 0.5: alpha is 0.5, translationX is -pageWidth / 2, which cancels
            // the half-page slide so the page stays in place, and scale is 0.75 + 0.25 * 0.5 =
            // 0.875.
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets the values the right-hand branch may have set, so a page that returns to
                // the left or centre shows at full size with no offset.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }


}
