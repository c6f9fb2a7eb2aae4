/*
 * Routes every tab change through bottomSelect, whether it comes from a click, a JUMP_MAIN
 * broadcast relayed through mHandler, an activity result or the exit path of the back key.
 * bottomSelect calls changeFragment to swap the container and then repaints the four icons and
 * labels. The selected store arrives as the "shop" extra, either at start or from a result with
 * code 2. It is copied into one Bundle handed to all four fragments and into the shared
 * Constant.store_id. The broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, and the LoadUrlService connection is released through unBind, guarded by
 * serviceBound.
 */
package com.android.liqiang365seller.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.BRDConstant;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.fragment.CustomerFragment;
import com.android.liqiang365seller.fragment.MarketingFragment;
import com.android.liqiang365seller.fragment.MoreFragment;
import com.android.liqiang365seller.fragment.ShopFragment;
import com.android.liqiang365seller.fragment.base.BackHandledInterface;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.fragment.base.FragmentListener;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.LoadUrlService;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with four bottom tabs. Each tab shows one fragment from fragmentList in R.id.mContains, and
 * the selected index lives in the shared static Constant.currBigPosition.
 */
public class MainActivity extends BABaseActivity implements View.OnClickListener, FragmentListener, BackHandledInterface {

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so code outside this activity can read whether it is between onResume and onPause;
     * it is set true in onResume and false in onPause.
     */
    public static boolean isForeground = false;
    private static final String TAG = "MainActivity";
    private LinearLayout activity_main_bottom_01;
    private LinearLayout activity_main_bottom_03;
    private LinearLayout activity_main_bottom_04;
    private LinearLayout activity_main_bottom_02;
    private ImageView add_img;
    private ImageView activity_main_bottom_01_image;
    private ImageView activity_main_bottom_02_image;
    private ImageView activity_main_bottom_03_image;
    private ImageView activity_main_bottom_04_image;
    private TextView activity_main_bottom_01_text;
    private TextView activity_main_bottom_02_text;
    private TextView activity_main_bottom_03_text;
    private TextView activity_main_bottom_04_text;
    private ShopFragment shopFragment;
    private CustomerFragment customerFragment;
    private MarketingFragment marketingFragment;
    private MoreFragment moreFragment;
    private List<BaseFragment> fragmentList;
    /**
     * Assigned in setSelectedFragment from getCurrentShowFragment.
     */
    private BaseFragment mBackHandedFragment;
    private StoresVo storesVo;
    /**
     * Becomes true only inside onServiceConnected and is reset by unBind, so it tracks a live
     * connection, not a bind request.
     */
    private boolean serviceBound = false;
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 makes the
     * first press always fall outside the two-second window.
     */
    private long firstTime = 0;
    /**
     * Created on the thread that builds the activity, so tab switches requested by the receiver
     * run through this handler's message queue; message 0 selects tab 0 and message 1 selects tab
     * 1, and any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bottomSelect(0);
                    break;
                case 1:
                    bottomSelect(1);
                    break;
            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the two actions added in registerBoradcastReceiver are expected here, and each
            // maps to one handler message rather than calling bottomSelect directly.
            if (action.equals(BRDConstant.JUMP_MAIN))
                mHandler.sendEmptyMessage(0);
            else if (action.equals(BRDConstant.JUMP_MAIN_CUSTOMER))
                mHandler.sendEmptyMessage(1);
        }
    };
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only succeeds for the binder LoadUrlService returns from onBind, which
            // means the service must run in this process.
            LoadUrlService.MyBinder binder = (LoadUrlService.MyBinder) service;
            LoadUrlService loadUrlService = binder.getService();
            // The reload task is started as soon as the connection comes up, before serviceBound
            // is set.
            loadUrlService.startReloadTask();
            serviceBound = true;
        }
    };


    @Override
    protected int getContentLayout() {
        // The layout must provide every id looked up in initGui, plus the R.id.mContains container
        // that changeFragment and initData place fragments into.
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate so that a JUMP_MAIN broadcast can switch tabs for
        // the activity's whole life; onDestroy unregisters it.
        registerBoradcastReceiver();
    }

    @Override
    protected void initGui() {
        // The view fields stay null until this runs, and initAction and bottomSelect dereference
        // them without checks.
        activity_main_bottom_01 = (LinearLayout) findViewById(R.id.activity_main_bottom_01);
        activity_main_bottom_03 = (LinearLayout) findViewById(R.id.activity_main_bottom_03);
        activity_main_bottom_04 = (LinearLayout) findViewById(R.id.activity_main_bottom_04);
        activity_main_bottom_02 = (LinearLayout) findViewById(R.id.activity_main_bottom_02);
        activity_main_bottom_01_image = (ImageView) findViewById(R.id.activity_main_bottom_01_image);
        activity_main_bottom_02_image = (ImageView) findViewById(R.id.activity_main_bottom_02_image);
        activity_main_bottom_03_image = (ImageView) findViewById(R.id.activity_main_bottom_03_image);
        activity_main_bottom_04_image = (ImageView) findViewById(R.id.activity_main_bottom_04_image);
        activity_main_bottom_01_text = (TextView) findViewById(R.id.activity_main_bottom_01_text);
        activity_main_bottom_02_text = (TextView) findViewById(R.id.activity_main_bottom_02_text);
        activity_main_bottom_03_text = (TextView) findViewById(R.id.activity_main_bottom_03_text);
        activity_main_bottom_04_text = (TextView) findViewById(R.id.activity_main_bottom_04_text);
        add_img = (ImageView) findViewById(R.id.add_img);
    }

    @Override
    protected void initAction() {
        activity_main_bottom_01.setOnClickListener(this);
        activity_main_bottom_02.setOnClickListener(this);
        activity_main_bottom_03.setOnClickListener(this);
        activity_main_bottom_04.setOnClickListener(this);
        add_img.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // When the Intent has no "shop" extra, storesVo stays null and Constant.store_id keeps
        // whatever value it already held.
        storesVo = (StoresVo) getIntent().getSerializableExtra("shop");
        if (storesVo != null) {
            Constant.store_id = storesVo.getStore_id();
        }
        // Screen width and height in pixels are published through Constant for other code to read.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constant.screenWidth = dm.widthPixels;
        Constant.screenHeight = dm.heightPixels;
        shopFragment = new ShopFragment();
        customerFragment = new CustomerFragment();
        marketingFragment = new MarketingFragment();
        moreFragment = new MoreFragment();
        // List order fixes the indices changeFragment uses: 0 shop, 1 marketing, 2 customer, 3
        // more.
        fragmentList = new ArrayList<BaseFragment>();
        fragmentList.add(shopFragment);
        fragmentList.add(marketingFragment);
        fragmentList.add(customerFragment);
        fragmentList.add(moreFragment);
        // One Bundle instance is shared by all four fragments, so they all receive the same store
        // object, which may be null.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("shop", storesVo);
        shopFragment.setArguments(mBundle);
        moreFragment.setArguments(mBundle);
        customerFragment.setArguments(mBundle);
        marketingFragment.setArguments(mBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        // The first fragment is shown directly rather than through bottomSelect, so the tab icons
        // are not updated here.
        mTransaction.replace(R.id.mContains,
                shopFragment);
        mTransaction.commit();
        // Must match the fragment just shown, because changeFragment compares against it to skip a
        // reselect and uses it as the index to hide.
        Constant.currBigPosition = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 carries a newly chosen store, and data must be non-null here or
        // getSerializableExtra throws. If tab 0 is already selected, the bottomSelect(0) call
        // below does not replace the fragment; it only repaints the tab bar.
        if (resultCode == 2) {
            storesVo = (StoresVo) data.getSerializableExtra("shop");
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("shop", storesVo);
            shopFragment.setArguments(mBundle);
            moreFragment.setArguments(mBundle);
            customerFragment.setArguments(mBundle);
            marketingFragment.setArguments(mBundle);
            if (storesVo != null) {
                Constant.store_id = storesVo.getStore_id();
            }
            this.bottomSelect(0);
        } else if (resultCode == 3) {
            this.bottomSelect(0);
            startActivity(new Intent(MainActivity.this, SplashActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_img:
                // The store id of storesVo, or Constant.store_id when it is missing, is passed on
                // to ProductAddActivity.
                Intent intent = new Intent(activity, ProductAddActivity.class);
                if (storesVo != null) {
                    intent.putExtra("store_id", storesVo.getStore_id());
                } else {
                    intent.putExtra("store_id", Constant.store_id);
                }
                // The value "2" is passed as the "isfrom" extra each time ProductAddActivity is
                // opened from here.
                intent.putExtra("isfrom", "2");
                startActivity(intent);
                break;
            case R.id.activity_main_bottom_01:
                this.bottomSelect(0);
                break;
            case R.id.activity_main_bottom_02:
                this.bottomSelect(1);
                break;
            case R.id.activity_main_bottom_03:
                this.bottomSelect(2);
                break;
            case R.id.activity_main_bottom_04:
                this.bottomSelect(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void bottomSelect(int currBigPosition) {
        switch (currBigPosition) {
            case 0:
                this.changeFragment(Constant.currBigPosition, 0);
                activity_main_bottom_01_image
                        .setImageResource(R.drawable.bottom_shop_d);
                activity_main_bottom_02_image
                        .setImageResource(R.drawable.bottom_customer_u);
                activity_main_bottom_03_image
                        .setImageResource(R.drawable.bottom_marketing_u);
                activity_main_bottom_04_image
                        .setImageResource(R.drawable.bottom_more_u);
                activity_main_bottom_01_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                activity_main_bottom_02_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_03_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_04_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                Constant.currBigPosition = 0;
                break;
            case 1:
                this.changeFragment(Constant.currBigPosition, 1);
                activity_main_bottom_01_image
                        .setImageResource(R.drawable.bottom_shop_u);
                activity_main_bottom_02_image
                        .setImageResource(R.drawable.bottom_customer_d);
                activity_main_bottom_03_image
                        .setImageResource(R.drawable.bottom_marketing_u);
                activity_main_bottom_04_image
                        .setImageResource(R.drawable.bottom_more_u);
                activity_main_bottom_01_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_02_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                activity_main_bottom_03_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_04_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                Constant.currBigPosition = 1;
                break;
            case 2:
                this.changeFragment(Constant.currBigPosition, 2);
                activity_main_bottom_01_image
                        .setImageResource(R.drawable.bottom_shop_u);
                activity_main_bottom_02_image
                        .setImageResource(R.drawable.bottom_customer_u);
                activity_main_bottom_03_image
                        .setImageResource(R.drawable.bottom_marketing_d);
                activity_main_bottom_04_image
                        .setImageResource(R.drawable.bottom_more_u);
                activity_main_bottom_01_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_02_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_03_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                activity_main_bottom_04_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                Constant.currBigPosition = 2;
                break;
            case 3:
                this.changeFragment(Constant.currBigPosition, 3);
                activity_main_bottom_01_image
                        .setImageResource(R.drawable.bottom_shop_u);
                activity_main_bottom_02_image
                        .setImageResource(R.drawable.bottom_customer_u);
                activity_main_bottom_03_image
                        .setImageResource(R.drawable.bottom_marketing_u);
                activity_main_bottom_04_image
                        .setImageResource(R.drawable.bottom_more_d);
                activity_main_bottom_01_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_02_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_03_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_up));
                activity_main_bottom_04_text
                        .setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                Constant.currBigPosition = 3;
                break;
            default:
                break;
        }
    }

    public void changeFragment(int laPos, int currBigPosition) {
        // Selecting the tab already shown returns without a transaction, so the fragment is not
        // recreated or animated again.
        if (Constant.currBigPosition != currBigPosition) {
            Constant.currBigPosition = currBigPosition;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction mTransaction = fragmentManager
                    .beginTransaction();
            // slide direction follows whether the new tab lies right or left of the old one
            if (laPos < currBigPosition)
                mTransaction.setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left);
            else
                mTransaction.setCustomAnimations(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            // The old fragment is hidden before the replace in the same transaction, so both steps
            // animate together once commit runs.
            mTransaction.hide(fragmentList.get(laPos));
            mTransaction.replace(R.id.mContains,
                    fragmentList.get(currBigPosition));
            mTransaction.commit();
        }
    }

    @Override
    public void fragmentOnclick(int currSmallPosition) {
    }

    @Override
    public void fragmentOnclick(String params) {
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.mBackHandedFragment = getCurrentShowFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, a press at 10,000 ms stores firstTime and shows the toast; a press at
        // 11,500 ms gives a difference of 1,500, which is under 2,000, so the app exits.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // a second back press within two seconds exits the app
            if ((secondTime - firstTime) < 2 * 1000) {
                // The exit order is: reset to tab 0, release the service, finish, then
                // System.exit(0) ends the whole process.
                this.bottomSelect(0);
                unBind();
                this.finish();
                System.exit(0);
            } else {
                ToastTools.showShort(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // Returning true in both branches consumes BACK, so the default handling that would
            // close the activity never runs; only other keys reach super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void registerBoradcastReceiver() {
        // Logs a message, then listens for the two jump actions that mReceiver converts into
        // handler messages.
        Logs.e(TAG, "注册广播");
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.JUMP_MAIN);
        myIntentFilter.addAction(BRDConstant.JUMP_MAIN_CUSTOMER);
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private void bindService() {
        Logs.e(TAG, "绑定服务");
        Intent intent = new Intent(this, LoadUrlService.class);
        // BIND_AUTO_CREATE starts LoadUrlService if it is not already running; serviceBound turns
        // true only once conn.onServiceConnected fires.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private void unBind() {
        // serviceBound is true only after onServiceConnected, so this unbinds at most once even though
        // both onKeyDown and onDestroy call it.
        if (serviceBound) {
            unbindService(conn);
            serviceBound = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registerReceiver call in onCreate; calling it without that
        // earlier registration would throw IllegalArgumentException.
        unregisterReceiver(mBroadcastReceiver);
        unBind();
    }
}
