/*
 * Sets up process-wide services when the app starts: image loading, the map SDK, screen size, the
 * WeChat API, the face renderer, crash reporting, routing and, on POS builds, the card-terminal
 * connection. It keeps static references to the application so other code can reach a Context.
 * Live-streaming licence and IM setup do not run at startup; they wait until an EventBus String
 * event "tencent_Key" reaches onMessageEvent. Because of that, registering with EventBus in
 * onCreate must happen before anything posts that event. The matching teardown in onTerminate
 * unregisters and stops the terminal connection.
 */
package com.android.liqiang365seller.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.EventAddMsg;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.lkl.LKLMidUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.baidu.mapapi.SDKInitializer;
import com.faceunity.FURenderer;
import com.faceunity.utils.FileUtils;
import com.faceunity.utils.ThreadHelper;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.TIMLogListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";
    protected static MyApplication mApp;
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static MyApplication getInstance() {
        return mApp;
    }

    /**
     * Returns without doing anything for a null or empty id. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static void initTencentIM(Context appContext, String appId) {
        Log.e(TAG, "初始化腾讯IM>>>: "+appId );
        if (appId == null || TextUtils.isEmpty(appId)){
            return;
        }

        TIMSdkConfig config = new TIMSdkConfig(Integer.parseInt(appId))
                .setLogListener(new TIMLogListener() {
                    @Override
                    public void log(int level, String tag, String msg) {
                        Log.e(tag,msg);

                    }
                });
        // The IM SDK is only initialised in the main process. There it uses log printing at level
        // 3, written under the external storage directory.
        if (SessionWrapper.isMainProcess(appContext)){

            config = new TIMSdkConfig(Integer.parseInt(appId))
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
            TIMManager.getInstance().init(appContext, config);

        }

    }
    private void init() {

        initImageLoaderConfig();
        SDKInitializer.initialize(this);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Stores the default display's size in static Constant fields so other code can read
        // screen dimensions without a Context.
        Constant.screenWidth = wm.getDefaultDisplay().getWidth();
        Constant.screenHeight = wm.getDefaultDisplay().getHeight();


    }

    private void initImageLoaderConfig() {
        DisplayImageOptions.Builder imageBuilder = new DisplayImageOptions.Builder();
        imageBuilder.resetViewBeforeLoading(false);
        imageBuilder.cacheInMemory(true);
        imageBuilder.cacheOnDisk(true);
        imageBuilder.considerExifParams(true);
        // Decodes images scaled down by a power of two (1/2, 1/4 and so on) toward the target view
        // size, which saves memory over exact scaling.
        imageBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        imageBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);

        ImageLoaderConfiguration.Builder configurationBuilder = new ImageLoaderConfiguration.Builder(this);
        // 2 * 1024 * 1024 = 2,097,152 bytes of memory cache. The disk cache below is 50 MB and at
        // most 100 files, named by MD5 hash.
        configurationBuilder.memoryCacheSize(2 * 1024 * 1024);
        configurationBuilder.diskCacheSize(50 * 1024 * 1024);
        configurationBuilder.diskCacheFileCount(100);
        configurationBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        configurationBuilder.imageDownloader(new BaseImageDownloader(this));
        configurationBuilder.defaultDisplayImageOptions(imageBuilder.build());
        ImageLoader.getInstance().init(configurationBuilder.build());
    }

    /**
     * Static list shared across the app; nothing in this class adds to it or reads it.
     */
    public static List<EventAddMsg> AddMsgEventList = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();

        // Both statics are set first, because the background task below reads sContext and
        // getInstance callers need mApp.
        sContext = this;
        mApp=this;

        FURenderer.initFURenderer(this);
        // Copies the face templates from assets on a worker thread, so onCreate does not wait on
        // file I/O.
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.copyAssetsChangeFaceTemplate(sContext);
            }
        });


        init();
        // Creates the WeChat API with a null app id and keeps it in Constant for other screens.
        Constant.msgApi = WXAPIFactory.createWXAPI(mApp, null);

        // 设置不含检测项的 VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        if (Constant.isPosClient){
            LKLMidUtil.getInstance().StartConn(getApplicationContext());
        }
        // Registers this object so onMessageEvent receives String events on the main thread.
        EventBusUtil.register(this);
        initBugly();

        // ARouter's log and debug switches must be turned on before ARouter.init to take effect.
        if (Constant.isdebug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msgContent) {
        // Reads the licence URL, key and IM app id from Constant when the event arrives, so these
        // must be filled in before "tencent_Key" is posted.
        if (msgContent.equals("tencent_Key")){
            Log.e("直播配置实例化",Constant.tencent_LicenceUrl);
            TXLiveBase.getInstance().setLicence(this, Constant.tencent_LicenceUrl, Constant.tencent_Key);
            initTencentIM(this, Constant.IMAppID);
        }

    }
    @Override
    public void onTerminate() {
        Log.e(TAG, "onTerminate");
        super.onTerminate();
        // 程序终止的时候执行
        EventBusUtil.unregister(this);
        if (Constant.isPosClient){
            LKLMidUtil.getInstance().StopConn(getApplicationContext());
        }
    }

    // 获取版本名称。
    public String getVersionName() {
        String versionName = "";

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            // Returns "" when the version name is missing or empty. If the package lookup throws,
            // the exception is logged and the initial "" is returned.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    private void initBugly() {
        /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID
         * 参数3：是否开启调试模式 */
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

    }

}
