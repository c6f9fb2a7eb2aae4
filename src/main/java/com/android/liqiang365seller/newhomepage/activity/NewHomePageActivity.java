/*
 * Shows the seller home screen: a header with the store or user picture and account text, and a
 * four-column grid of section headers and tiles that each open another screen. initData posts the
 * user type to the host URL, and the object under "err_msg" becomes a StoreMessageBean. That bean
 * fills the header and, by Constant.open_platform_applet and Constant.user_type, picks one setItem
 * builder, which appends to homePageItemModels after it is cleared and then notifies the adapter.
 * A tap is matched by the tile's name in addClickEvent. Store-related tiles may swap
 * Constant.store_id for an anchor or physical store and set isStoreIdChange, so onResume restores
 * the saved id.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.CouponActivity;
import com.android.liqiang365seller.activity.LiveManagerActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.activity.ShopManagerActivity;
import com.android.liqiang365seller.activity.WebViewActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.model.AgreementModel;
import com.android.liqiang365seller.newhomepage.adapter.NewHomePGAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.StoreMessageBean;
import com.android.liqiang365seller.newhomepage.contract.NewHomePageContract;
import com.android.liqiang365seller.newhomepage.model.HomePageItemModel;
import com.android.liqiang365seller.newhomepage.presenter.NewHomePagePersenter;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter is only created and attached in initGui, so calls such as getphysicalStore in goDDGL
 * need initGui to have run first.
 */
public class NewHomePageActivity extends BaseMvpActivity<NewHomePagePersenter> implements NewHomePageContract.View{

    @BindView(R.id.tv_tittle_home)
    TextView mTvTittle;
    @BindView(R.id.tv_switch_home)
    TextView mTvSwitch;
    @BindView(R.id.cimg_icon_home)
    CircularImage mCimgIcon;
    @BindView(R.id.tv_username_home)
    TextView mTvUserName;
    @BindView(R.id.tv_userid_home)
    TextView mTvUserId;
    @BindView(R.id.rcv_home)
    RecyclerView rcv_home;
    @BindView(R.id.tv_personal_rule)
    TextView tv_personal_rule;
    @BindView(R.id.tv_personal_rule2)
    TextView tv_personal_rule2;
    /**
     * Backs both the adapter and the span lookup, which reads it by adapter position, so both must
     * see the same entries in the same order.
     */
    private ArrayList<HomePageItemModel> homePageItemModels = new ArrayList<>();
    private NewHomePGAdapter newHomePGAdapter;
    /**
     * Set by goDDGL just before the physical store request and read in onGetphysicalStore to
     * choose the destination; it stays -1 until a store tile is tapped.
     */
    private int itemType = -1;//0订单管理，1订单核销，2零售收银
    /**
     * Kept for later taps (个人中心, 联系我们 and toQQ), which each check it for null because it stays
     * null until the home data has loaded once.
     */
    private StoreMessageBean storeMessageBean;
    /**
     * Stays null until the agreement request succeeds and parses; ruleOpen does nothing while it
     * is null.
     */
    private AgreementModel agreementModel;
    /**
     * Only the first entry is used, by setAnchorStoreId, to replace Constant.store_id.
     */
    private List<StoreMessageBean.AnchorStoreBean> anchor_store;
    /**
     * True while Constant.store_id differs from the value saved under PRE_STOREID; onResume clears
     * it and restores the saved id.
     */
    private boolean isStoreIdChange;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first back
     * press always shows the toast.
     */
    private long firstTime;
    private static final String PRE_STOREID = "pre_storeid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_home_page;
    }

    @Override
    protected void initGui() {
        mPresenter = new NewHomePagePersenter();
        mPresenter.attachView(this);
        // Constant.canSwitchStore is read only here, so the switch link keeps the visibility set
        // at startup.
        if (Constant.canSwitchStore){
            mTvSwitch.setVisibility(View.VISIBLE);
        }else {
            mTvSwitch.setVisibility(View.GONE);
        }
        initRcv();
    }

    /**
     * 初始化RecycleView
     */
    private void initRcv() {
        // Four columns: a section header fills a whole row, and tiles take one column each, so up
        // to four tiles share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With setItemYG and all rbac flags at 1, positions 0 and 4 are headers (span 4),
                // 1 to 3 fill one row, and 5 to 8 fill the next row of four.
                HomePageItemModel homePageItemModel = homePageItemModels.get(position);
                if (homePageItemModel.getItemType()== 0) {
                    return 4;
                } else {
                    return 1;
                }
            }

        });
        rcv_home.setLayoutManager(gridLayoutManager);
        newHomePGAdapter = new NewHomePGAdapter(homePageItemModels);
        rcv_home.setAdapter (newHomePGAdapter);
        newHomePGAdapter.addChildClickViewIds(R.id.tv_name_item_home);
        // A tap on the tile body and one on its name label both go to addClickEvent with the same
        // position.
        newHomePGAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addClickEvent(position);
            }
        });
        // The tile's name takes its own taps (addChildClickViewIds above), so they open the tile too.
        newHomePGAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addClickEvent(position);
            }
        });
    }

    @Override
    protected void initAction() {
        // The agreement list is fetched here and only read when the user taps one of the two rule
        // links.
        initAgreement();
    }

    @Override
    protected void initData() {
        // The home data request; its success path ends in onGetStoreSelect, which builds the
        // header and the grid.
        getHostMsg();
    }

    private void initUserInfo(StoreMessageBean storeMessageBean) {
        try {
            // Nothing in the header or the grid is built while open_platform_applet is null, and
            // the grid stays empty.
            if (Constant.open_platform_applet!=null){
                // The store uid is copied to Constant.uid and to shared preferences only when both
                // the store and its uid are present.
                if (storeMessageBean.getStore()!=null&&storeMessageBean.getStore().getUid()!=null){
                    Constant.uid = storeMessageBean.getStore().getUid();
                    SharedPreferenceUtil.setInfoToShared("uid",Constant.uid);
                }
                // User type "2" with the applet flag "1" shows the app name as the title; every
                // other case reads the store name, and an exception there jumps to the catch
                // before the grid is built.
                if (Constant.user_type.equals("2") && Constant.open_platform_applet.equals("1")){
                    mTvTittle.setText(getResString(R.string.app_name));
                }else {
                    mTvTittle.setText(storeMessageBean.getStore().getName());
                }
                StoreMessageBean.StoreBean store = storeMessageBean.getStore();
                StoreMessageBean.AppuserBean appuser = storeMessageBean.getAppuser();
                anchor_store = storeMessageBean.getAnchor_store();
                // Type "0" shows the store logo and every other listed type shows the app user's
                // avatar. Types "2" and "3" also fill the second text line, and an unknown type
                // leaves the picture and texts unchanged.
                switch (Constant.user_type) {
                    case "0"://商家
                        glide(store.getLogo());
                        mTvUserName.setText("账号: " + appuser.getPhone());
                        break;
                    case "1"://员工
                        glide(appuser.getAvatar());
                        mTvUserName.setText("账号: " + appuser.getPhone());
                        break;
                    case "2"://主播
                        glide(appuser.getAvatar());
                        mTvUserName.setText(appuser.getNickname() + "");
                        mTvUserId.setText(appuser.getAnchor_idprefix() + ": " + appuser.getIdcode());
                        break;
                    case "3"://助理
                        glide(appuser.getAvatar());
                        mTvUserName.setText(appuser.getNickname() + "");
                        mTvUserId.setText("账户: " + appuser.getPhone());
                        break;
                }
                // Applet flag "1" builds the grid through initPT and initItem. Any other value
                // uses initNormal, whose type "2" and "3" builders read rbac permissions.
                if (Constant.open_platform_applet.equals("1")) {
                    initPT(storeMessageBean);
                } else {
                    initNormal(storeMessageBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 非普通活动管理
     */
    private void initNormal(StoreMessageBean storeMessageBean) {
        // On an exception the entries added so far are notified and a data error toast is shown.
        try {
            homePageItemModels.clear();
            // Types "0" and "1" share the same builders as initItem, and types "2" and "3" use the
            // Normal variants that read rbac as well.
            switch (Constant.user_type) {
                case "0"://商家
                    setItemSJ(storeMessageBean.getRbac());
                    break;
                case "1"://员工
                    setItemYG(storeMessageBean.getRbac());
                    break;
                case "2"://主播
                    setItemZBNormal(storeMessageBean.getRbac());
                    break;
                case "3"://助理
                    setItemZLNormal(storeMessageBean.getRbac(),storeMessageBean.getAppuser());
                    break;
            }
        } catch (Exception e) {
            newHomePGAdapter.notifyDataSetChanged();
            ToastTools.showShort(this, "数据异常!");
            e.printStackTrace();
        }
    }

    /**
     * 普通活动管理
     */
    private void initPT(StoreMessageBean storeMessageBean) {
        // A null bean leaves the grid unchanged, and an exception from initItem shows the data
        // error toast.
        if (storeMessageBean != null) {
            try {
                initItem(storeMessageBean);
            } catch (Exception e) {
                ToastTools.showShort(this, "数据异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化Item(活动管理)
     *
     * @param storeMessageBean
     */
    private void initItem(StoreMessageBean storeMessageBean) {
        // Differs from initNormal only for types "2" and "3", whose builders read the app user
        // record instead of rbac.
        homePageItemModels.clear();
        switch (Constant.user_type) {
            case "0"://商家
                setItemSJ(storeMessageBean.getRbac());
                break;
            case "1"://员工
                setItemYG(storeMessageBean.getRbac());
                break;
            case "2"://主播
                setItemZB(storeMessageBean.getAppuser());
                break;
            case "3"://助理
                setItemZL(storeMessageBean.getAppuser());
                break;
        }
    }


    /**
     * 协议
     */
    private void initAgreement() {
        // The agreement request sends Constant.StoreId. A failure or a parse error leaves
        // agreementModel unchanged.
        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id",Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.GET_AGREEMENT, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> httpRespIns) {
                        try {
                            Gson gson =new Gson();
                            agreementModel = gson.fromJson(httpRespIns.result, AgreementModel.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }

    /**
     * 点击跳转
     *
     * @param pos
     */
    private void addClickEvent(int pos){
        // Tiles are matched by their display name, so a name changed in a builder must be changed
        // here too. Names that match no case, such as the header rows, do nothing.
        HomePageItemModel itemModel = homePageItemModels.get(pos);
        if (null != itemModel){
            switch (itemModel.getName()) {
                case "店铺管理":
                    startActivity(new Intent(activity, ShopManagerActivity.class));
                    break;
                case "商品管理":
                    // The anchor store swap runs before the extra is read, so the product screen
                    // receives the anchor store id when there is one.
                    setAnchorStoreId();
                    Intent intent = new Intent(activity, ProductManageActivity.class);
                    intent.putExtra("store_id", Constant.store_id);
                    startActivity(intent);
                    break;
                case "订单管理":
                    goDDGL(0);
                    break;
                case "零售收银":
                    goDDGL(2);
                    break;
                case "订单核销":
                    goDDGL(1);
                    break;
                case "优惠券"://促销管理
                    startActivity(new Intent(activity, CouponActivity.class));
                    break;
                case "满减券":
                    startActivity(new Intent(activity, RewardActivity.class));
                    break;
                case "赠品":
                    startActivity(new Intent(activity, PresentActivity.class));
                    break;
                case "个人中心":
                    // The user center opens only once home data exists; a null store name is
                    // passed as an empty string, while the store itself must be non-null.
                    if (storeMessageBean == null)return;
                    ARouter.getInstance()
                            .build("/app/activity_usercenter")
                            .withString("sto_name",storeMessageBean.getStore().getName()==null ? "":storeMessageBean.getStore().getName())
                            .navigation();
                    break;
                case "店铺收益":
                    setAnchorStoreId();
                    // Uses the anchor store id like 商品管理; it is restored in onResume after this
                    // screen returns.
                    ARouter.getInstance()
                            .build("/app/activity_storeearnings")
                            .navigation();
                    break;
                case "历史直播":
                    ARouter.getInstance()
                            .build("/app/activity_livehistory")
                            .navigation();
                    break;
                case "预告开播":
                    startActivity(new Intent(activity, LiveManagerActivity.class));
                    break;
                case "关联主播":
                    ARouter.getInstance()
                            .build("/app/activity_associatedanchor")
                            .navigation();
                    break;
                case "评论抽奖":
                    ARouter.getInstance()
                            .build("/app/drawdetail_activity")
                            .navigation();
                    break;
                case "直播间订单":
                    ARouter.getInstance()
                            .build("/app/activity_liveroomdd")
                            .navigation();
                    break;
                case "主播货架":
                    router.goAnchorPro();
                    break;
                case "直播商品库":
                    router.goPlatPro();
                    break;
                case "直播助手":
                    router.goAssistantList();
                    break;
                case "主播中心":
                    ARouter.getInstance()
                            .build("/app/activity_liveusercenter")
                            .navigation();
                    break;
                case "创建直播":
                    router.goCreateLive();
                    break;
                case "添加商品":
                    setAnchorStoreId();
                    Intent intent1 = new Intent(activity, ProductAddActivity.class);
                    intent1.putExtra("store_id",Constant.store_id);
                    intent1.putExtra("isfrom","2");
                    startActivity(intent1);
                    break;
                case "店铺订单":
                    goDDGL(0);
                    break;
                case "直播管理":
                    startActivity(new Intent(activity, LiveManagerActivity.class));
                    break;
                case "意见反馈":
                    toQQ();
                    break;
                case "联系我们":
                    if (storeMessageBean!=null&&storeMessageBean.getStore()!=null&&!TextUtils.isEmpty(storeMessageBean.getStore().getService_tel())) {
                        // ACTION_DIAL only fills the number into the dialer, and it runs only when
                        // the store has a non-empty service phone.
                        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + storeMessageBean.getStore().getService_tel())));
                    }
                    break;
            }
        }

    }

    /**
     * 打开邮我界面
     */
    private void toMail() {
        PackageManager packageManager = getPackageManager();
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("bomigou://main/selectTab?position=2"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent1, 0);
        if (!list.isEmpty()) {
            startActivity(intent1);
        }
    }

    /**
     * 打开QQ
     */
    private void toQQ() {
        // Builds a chat link from the store's service QQ number. If no app handles the link,
        // startActivity throws, and the catch shows the install prompt; an empty number does
        // nothing.
        try {
            if (storeMessageBean!=null&&storeMessageBean.getStore()!=null&&!TextUtils.isEmpty(storeMessageBean.getStore().getService_qq())) {
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + storeMessageBean.getStore().getService_qq();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastTools.showLong(this, "您还没有安装QQ，请先安装软件");
        }
    }

    /**
     * 切换存储主播
     */
    private void setAnchorStoreId() {
        // The current store id is saved before it may be swapped for the first anchor store;
        // onResume puts the saved value back. For example, with store_id "A" and a first anchor
        // store "B", the next screen opens under "B", and on return the id is "A" again. The id is
        // saved even when there is no anchor store, but not while a restore is still pending, and
        // the flag is only set when it was replaced.
        if (!isStoreIdChange) {
            SharedPreferenceUtil.setInfoToShared(PRE_STOREID, Constant.store_id);
        }
        if (anchor_store != null && anchor_store.size() > 0) {
            Constant.store_id = anchor_store.get(0).getStore_id();
            isStoreIdChange = true;
        }
    }

    /**
     * 门店入口(订单管理,零售收银,订单核销)
     *
     * @param i//0订单管理，1订单核销，2零售收银
     */
    private void goDDGL(int i) {
        // The store id is swapped first so the physical store request and the screens it opens use
        // it. itemType tells onGetphysicalStore which screen to open: 0, 1 or 2.
        setAnchorStoreId();
        this.itemType = i;
        // The answer comes back through onGetphysicalStore.
        mPresenter.getphysicalStore(Constant.user_type);
    }

    /**
     * 助理(非普通)
     */
    private void setItemZLNormal(StoreMessageBean.RbacBean rbac ,StoreMessageBean.AppuserBean appuser) {
        // The header is added when rbac is null or any of the three permission flags is 1, so a
        // null rbac gives the header with no tiles under it.
        if (rbac == null ||rbac.getGoods()==1||rbac.getOrder()==1||rbac.getReservation()==1){
            homePageItemModels.add(new HomePageItemModel("管理", 0, "3"));
        }
        if (rbac!=null&&rbac.getGoods()==1) {
            homePageItemModels.add(new HomePageItemModel("商品管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getOrder()==1){
            homePageItemModels.add(new HomePageItemModel("订单管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getReservation()==1){
            homePageItemModels.add(new HomePageItemModel("订单核销", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("直播", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("关联主播", 1,  "3"));
        if (appuser != null) {
            // 直播管理 needs both an app user record and rbac with tencent_live set to 1.
            if (rbac != null && rbac.getTencent_live() == 1) {
                homePageItemModels.add(new HomePageItemModel("直播管理", 1,  "3"));
            }
        }
        homePageItemModels.add(new HomePageItemModel("历史直播", 1,  "3"));
        // A null role value counts as not "1", so the two product entries are simply left out.
        if (appuser != null && "1".equals(appuser.getAnchor_assistant_adrole())) {
            homePageItemModels.add(new HomePageItemModel("直播商品库", 1, "3"));
            homePageItemModels.add(new HomePageItemModel("主播货架", 1,  "3"));
        }
        // The whole 更多 section, feedback and contact included, depends on shouyintai. Example:
        // rbac with only goods = 1 and a role other than "1" gives five entries: 管理, 商品管理, 直播,
        // 关联主播 and 历史直播.
        if (rbac!=null&&rbac.getShouyintai()==1) {
            homePageItemModels.add(new HomePageItemModel("更多", 0, "3"));
            homePageItemModels.add(new HomePageItemModel("零售收银", 1, "3"));
            homePageItemModels.add(new HomePageItemModel("意见反馈", 1, "3"));
            homePageItemModels.add(new HomePageItemModel("联系我们", 1,  "3"));
        }
        newHomePGAdapter.notifyDataSetChanged();
    }

    /**
     * 主播(非普通)
     */
    private void setItemZBNormal(StoreMessageBean.RbacBean rbac) {
        // The 管理 header is always added here, even when rbac grants none of the three tiles under
        // it.
        homePageItemModels.add(new HomePageItemModel("管理", 0, "3"));
        if (rbac!=null&&rbac.getGoods()==1) {
            homePageItemModels.add(new HomePageItemModel("商品管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getOrder()==1){
            homePageItemModels.add(new HomePageItemModel("订单管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getReservation()==1){
            homePageItemModels.add(new HomePageItemModel("订单核销", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("直播", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("创建直播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("预告开播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("历史直播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("直播间订单", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("商品", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("主播货架", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("直播商品库", 1,  "3"));

        homePageItemModels.add(new HomePageItemModel("更多", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("直播助手", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("主播中心", 1,  "3"));
        // Retail checkout is the only entry outside the 管理 section that depends on rbac.
        if (rbac!=null&&rbac.getShouyintai()==1) {
            homePageItemModels.add(new HomePageItemModel("零售收银", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("评论抽奖", 1,  "3"));

        //所有
        homePageItemModels.add(new HomePageItemModel("意见反馈", 1, "3"));
        homePageItemModels.add(new HomePageItemModel("联系我们", 1,  "3"));
        newHomePGAdapter.notifyDataSetChanged();
    }

    /**
     * 普通助理
     */
    private void setItemZL(StoreMessageBean.AppuserBean appuser) {
        // Reads no rbac: 直播管理 is always shown here, unlike in setItemZLNormal, and only the two
        // product tiles depend on the assistant role.
        homePageItemModels.add(new HomePageItemModel("直播", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("关联主播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("直播管理", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("历史直播", 1,  "3"));
        if (appuser != null && "1".equals(appuser.getAnchor_assistant_adrole())) {
            homePageItemModels.add(new HomePageItemModel("直播商品库", 1,  "3"));
            homePageItemModels.add(new HomePageItemModel("主播货架", 1,  "3"));
        }
        newHomePGAdapter.notifyDataSetChanged();
    }

    /**
     * 普通主播(item)
     */
    private void setItemZB(StoreMessageBean.AppuserBean appuser) {
        homePageItemModels.add(new HomePageItemModel("直播", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("创建直播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("预告开播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("历史直播", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("直播间订单", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("商品", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("主播货架", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("直播商品库", 1,  "3"));

        // The shop entries need Have_anchor_store to be "1".
        if (appuser != null && "1".equals(appuser.getHave_anchor_store())) {
            homePageItemModels.add(new HomePageItemModel("添加商品", 1,  "3"));
            homePageItemModels.add(new HomePageItemModel("商品管理", 1,  "3"));
            homePageItemModels.add(new HomePageItemModel("店铺订单", 1,  "3"));
            homePageItemModels.add(new HomePageItemModel("订单核销", 1,  "3"));
        }
        homePageItemModels.add(new HomePageItemModel("更多", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("直播助手", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("主播中心", 1,  "3"));
        // The same check gates 店铺收益 in the later section. Example: with Have_anchor_store "1" the
        // grid has 18 entries, otherwise 13.
        if (appuser != null && "1".equals(appuser.getHave_anchor_store())) {
            homePageItemModels.add(new HomePageItemModel("店铺收益", 1,  "3"));
        }

        //所有
        homePageItemModels.add(new HomePageItemModel("意见反馈", 1, "3"));
        homePageItemModels.add(new HomePageItemModel("联系我们", 1,  "3"));
        newHomePGAdapter.notifyDataSetChanged();
    }

    /**
     * 员工Item
     */
    private void setItemYG(StoreMessageBean.RbacBean rbac) {
        // The header is always added, and each tile under it needs its own rbac flag, with null
        // rbac adding none of them.
        homePageItemModels.add(new HomePageItemModel("管理", 0, "3"));
        if (rbac!=null&&rbac.getGoods()==1) {
            homePageItemModels.add(new HomePageItemModel("商品管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getOrder()==1){
            homePageItemModels.add(new HomePageItemModel("订单管理", 1, "3"));
        }
        if (rbac!=null&&rbac.getReservation()==1){
            homePageItemModels.add(new HomePageItemModel("订单核销", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("更多", 0, "2"));
        if (rbac!=null&&rbac.getShouyintai()==1) {
            homePageItemModels.add(new HomePageItemModel("零售收银", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("个人中心", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("意见反馈", 1, "3"));
        homePageItemModels.add(new HomePageItemModel("联系我们", 1,  "3"));
        newHomePGAdapter.notifyDataSetChanged();
    }

    /**
     * 商家Item
     */
    private void setItemSJ(StoreMessageBean.RbacBean rbac) {
        // Example with null rbac: 管理, 店铺管理, 更多, 个人中心, 店铺收益, 意见反馈 and 联系我们, seven entries laid out
        // in four grid rows.
        homePageItemModels.add(new HomePageItemModel("管理", 0, "0"));
        if (rbac!=null&&rbac.getGoods()==1) {
            homePageItemModels.add(new HomePageItemModel("商品管理", 1, "1"));
        }
        if (rbac!=null&&rbac.getOrder()==1){
            homePageItemModels.add(new HomePageItemModel("订单管理", 1, "1"));
        }
        homePageItemModels.add(new HomePageItemModel("店铺管理", 1,  "1"));
        if (rbac!=null&&rbac.getReservation()==1){
            homePageItemModels.add(new HomePageItemModel("订单核销", 1, "1"));
        }
        // The 营销管理 header is added only when at least one of its three tiles will follow.
        if (rbac!=null&&(rbac.getCoupon()==1||rbac.getReward()==1||rbac.getPresent()==1)) {
            homePageItemModels.add(new HomePageItemModel("营销管理", 0, "2"));
        }
        if (rbac!=null&&rbac.getCoupon()==1){
            homePageItemModels.add(new HomePageItemModel("优惠券", 1, "3"));
        }
        if (rbac!=null&&rbac.getReward()==1){
            homePageItemModels.add(new HomePageItemModel("满减券", 1, "3"));
        }
        if (rbac!=null&&rbac.getPresent()==1){
            homePageItemModels.add(new HomePageItemModel("赠品", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("更多", 0, "3"));
        homePageItemModels.add(new HomePageItemModel("个人中心", 1,  "3"));
        if (rbac!=null&&rbac.getShouyintai()==1) {
            homePageItemModels.add(new HomePageItemModel("零售收银", 1, "3"));
        }
        homePageItemModels.add(new HomePageItemModel("店铺收益", 1,  "3"));
        homePageItemModels.add(new HomePageItemModel("意见反馈", 1, "3"));
        homePageItemModels.add(new HomePageItemModel("联系我们", 1,  "3"));
        newHomePGAdapter.notifyDataSetChanged();

    }
    @Override
    public void showLoading() {
        // Called by the presenter around its requests and shows the progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onGetStoreSelect(StoreMessageBean storeMessageBean) {
        // The bean is cached before the grid is built, so later tile taps read the same data that
        // built it.
        this.storeMessageBean = storeMessageBean;
        initUserInfo(storeMessageBean);
    }

    @Override
    public void onGetphysicalStore(PhysicalStoreManagerMsgVo physicalStoreManagerMsgVo) {
        // Nothing opens when the response or its store list is null or empty. The store id swapped
        // in goDDGL then stays until onResume restores it.
        if (physicalStoreManagerMsgVo!=null&&physicalStoreManagerMsgVo.getStore_physical()!=null){
            // More than one physical store opens the selection screen with TYPE taken from
            // itemType; itemType -1 adds no TYPE extra.
            if (physicalStoreManagerMsgVo.getStore_physical().size()>1){
                Intent intent = new Intent(activity, PhysicalStoreSelectActivity.class);
                if (itemType ==0){
                    intent.putExtra("PhysicalStoreSelectActivity.TYPE",0);
                }
                if (itemType ==1){
                    intent.putExtra("PhysicalStoreSelectActivity.TYPE",1);
                }
                if (itemType ==2){
                    intent.putExtra("PhysicalStoreSelectActivity.TYPE",2);
                }
                startActivityForResult(intent,3000);
                isStoreIdChange = true;
            }else if (physicalStoreManagerMsgVo.getStore_physical().size()==1){
                // Example: saved store_id "A" and a single physical store with store_id "C": the
                // chosen screen opens under "C", and on return onResume puts "A" back.
                Constant.store_id = ((PhysicalStoreVo) physicalStoreManagerMsgVo.getStore_physical().get(0)).getStore_id();//商户id
                Constant.physical_id = ((PhysicalStoreVo) physicalStoreManagerMsgVo.getStore_physical().get(0)).getPigcms_id();//门店id
                if (itemType ==0){
                    //门店订单
                    startActivityForResult(new Intent(activity, OrderManageActivity.class),1000);
                }
                if (itemType ==1){
                    ARouter.getInstance()
                            .build("/app/activity_ddhx")
                            .navigation();
                }
                if (itemType ==2){
                    //线下门店
                    Intent intent = new Intent(activity, OfflineMainActivity.class);
                    intent.putExtra("name","门店");
                    startActivityForResult(intent,4000);
                }
                // Both branches set the flag so onResume restores the id saved by setAnchorStoreId
                // in goDDGL.
                isStoreIdChange = true;
            }
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions the presenter binds with this converter are disposed when the activity
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 设置图片
     *
     * @param url
     */
    private void glide(String url) {
        // The same drawable is shown while loading and when the load fails.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.shopmanager_pig)
                .error(R.drawable.shopmanager_pig)
                .dontAnimate()
                .into(mCimgIcon);
    }

    @OnClick({R.id.tv_personal_rule,R.id.tv_personal_rule2,R.id.tv_switch_home,R.id.tv_tuichu_home})
    public void onViewClick(View view){
        switch (view.getId()) {
            // Logout and switching store both leave this screen after starting the next one.
            case R.id.tv_tuichu_home:
                router.goLogin();
                finish();
                break;
            case R.id.tv_switch_home:
                router.goShopList();
                finish();
                break;
            case R.id.tv_personal_rule:
                ruleOpen(1);
                break;
            case R.id.tv_personal_rule2:
                ruleOpen(2);
                break;
        }
    }

    /**
     * 打开协议界面
     */
    private void ruleOpen(int num) {
        // Link 1 opens the first agreement entry and link 2 the second. Any exception is caught
        // and nothing opens, for example link 2 when the list holds only one entry.
        try {
            if (agreementModel != null) {
                List<AgreementModel.ErrMsgBean> list = agreementModel.getErr_msg();
                if (list != null && list.size() > 0) {
                    if (num == 1){
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(0).getContent());
                        intent.putExtra("TITLE", list.get(0).getName());
                        startActivity(intent);
                    }else if (num == 2){
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(1).getContent());
                        intent.putExtra("TITLE", list.get(1).getName());
                        startActivity(intent);
                    }
                }
            }
        }catch (Exception e){}
    }
    @Override
    public void onResume() {
        super.onResume();
        // The saved id is restored only once per swap, since the flag is cleared here; a missing
        // saved value gives an empty string.
        if (isStoreIdChange) {
            isStoreIdChange = false;
            Constant.store_id = SharedPreferenceUtil.getInfoFromShared(PRE_STOREID, "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms sets firstTime; a press at 11500 ms is 1500 ms later
            // and exits, while one at 12500 ms shows the toast again and resets the timer.
            if (currentTime - firstTime < 2000) {
                finish();
                System.exit(0);
            } else {
                ToastTools.showShort(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // The back key is always consumed here, so the activity's default back handling never
            // runs; other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取首页数据
     */
    private void getHostMsg() {
        // Starts from the shared base parameters and adds the user type.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type",Constant.user_type);
        // The logged URL with type and store_id is built only for the log line; the request itself
        // posts params.
        Log.e("NewHomePageActivity", RequestUrlConsts.HOST_URL()+"&type="+Constant.user_type+"&store_id="+Constant.store_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.HOST_URL(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The dialog shown here is hidden in the success path's finally block or
                        // in onFailure.
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> httpRespIns) {
                        try {
                            Log.e("NewHomePageActivity", httpRespIns.result);
                            String result = httpRespIns.result;
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            // The payload is the object under the response's "err_msg" key. If
                            // that key is missing or not an object, a data error toast is shown,
                            // and finally still hides the dialog.
                            JsonObject obj = parser.parse(result).getAsJsonObject().get("err_msg").getAsJsonObject();  //创建JsonObject对象
                            Gson gson =new Gson();
                            StoreMessageBean model = gson.fromJson(obj, StoreMessageBean.class);
                            // Goes through onGetStoreSelect, so the bean is cached before the
                            // header and grid are built.
                            onGetStoreSelect(model);
                        }catch (Exception e){
                            ToastTools.showShort(NewHomePageActivity.this, "数据异常!");
                            e.printStackTrace();
                        }finally {
                            hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }
}
