/*
 * Checks the server for a newer app version, shows an update dialog, and downloads and installs
 * the APK as one RxJava chain. StartCheckVersion links three steps. getVersion posts the local
 * versionName and emits the server's VersionDetailInfo. ShowWindow builds the dialog and emits the
 * download URL when the user taps Ok. DownLoadApk emits percentages, and the observer writes them
 * into the dialog. getInstance must run first because the other steps read the application context
 * it stores, and the dialog, isDowning, isshow and percent are instance fields shared by all three
 * steps.
 */
package com.android.liqiang365seller.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.VersionDetailInfo;
import com.android.liqiang365seller.utils.alert.VersionUpdateDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.okhttp.callback.filecallback.MyFileRequestCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 版本检查与更新
 */
public class VersionCheckUtil {
    /**
     * Application context captured on the first getInstance call. It is null until then, and later
     * calls never replace it.
     */
    private static Context mcontext;
    private static VersionCheckUtil instance;
    /**
     * 只有new出来才能赋值，所以这个时候mcontext还是null
     */
    private VersionCheckUtil(){
    }
    /**
     * Lazy singleton without locking. The first caller's context decides mcontext, and later calls
     * return the same instance and ignore their argument.
     */
    public static  VersionCheckUtil getInstance(Context context){
            if(instance == null){
                instance = new VersionCheckUtil();
                mcontext = context.getApplicationContext();//Context不能随便传，会发生内存泄漏，这里只拿全局的
            }
            return instance;

    }

    /**
     * Folder the APK is saved to. DownLoadApk writes sjgl.apk here, and the install step reads the
     * same path, so the file name must match in both places.
     */
    final String fileurl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apks";

    /**
     * 获取本地版本号
     */
    public static String getAPKVersion(Context context){
        // Gives the installed versionName, or the empty string when the package lookup throws
        // NameNotFoundException. getVersion sends this value as version_id.
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 开始检测版本
     */
    public void StartCheckVersion(final Activity activity,boolean useCacheVersion){
         // When this is true, ShowWindow shows the dialog even for a version the user chose to
         // ignore. ShowWindow also sets it to true for forced updates.
         this.isshow = useCacheVersion;

         // Each flatMap waits for the step before it, so no download starts until the dialog emits
         // a URL. That URL is passed to DownLoadApk.
         getVersion()
                 .flatMap(new Function<VersionDetailInfo, ObservableSource<String>>() {
                     @Override
                     public ObservableSource<String> apply(VersionDetailInfo s) throws Exception {
                         return ShowWindow(activity,s);
                     }
                 })
                 .flatMap(new Function<String, ObservableSource<Integer>>() {
                     @Override
                     public ObservableSource<Integer> apply(String data) throws Exception {
                         return DownLoadApk(data,activity);
                     }
                 })
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<Integer>() {
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onNext(Integer percent) {
                         Logs.e("当前进度","----"+percent);

                        // This runs on the main thread because of observeOn, so the dialog can be
                        // changed directly. mDialog is set here because a URL is only emitted
                        // after ShowWindow has built the dialog.
                        mDialog.setPercent(percent);
                         // Only DownLoadApk's OnSuccess emits 100, because its progress callback
                         // holds back any value that reaches 100.
                         if(percent == 100){
                             /**
                              * 开始安装
                              */
                             mDialog.setButtonOk("下载完成");
                             String apkPath = fileurl + "/sjgl.apk";
                             // Installs only when the downloaded archive has this app's package
                             // name and the same signatures. Otherwise the file is deleted.
                             if (hasInstalledAppSignature(mcontext, apkPath)) {
                                 DownLoadNotification.getInstance(activity,apkPath,false).installApk();
                             } else {
                                 new File(apkPath).delete();
                             }
                             // The button ends with the retry label whether or not the install
                             // started.
                             mDialog.setButtonOk("重新下载");
                         }

                     }

                     @Override
                     public void onError(Throwable e) {
                         // Hides the dialog on any error, such as a request failure that
                         // getVersion reports as SocketTimeoutException. mDialog can still be null
                         // if no dialog was built.
                         if(mDialog !=null && mDialog.isShowing()){
                             mDialog.hide();
                         }
                     }

                     @Override
                     public void onComplete() {
                         if(mDialog !=null && mDialog.isShowing()){
                             mDialog.hide();
                         }
                     }
                 });

    }

    /**
     * Reads the signatures of both the APK archive and the installed package. It requires the same
     * package name, a non-empty signature array in the archive, and arrays equal element by
     * element in order. A missing or unreadable file gives a null archive and returns false.
     */
    private static boolean hasInstalledAppSignature(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts the local version with fixed request_user_type and type values. Only the single-object
     * success callback emits, with the parsed object. The string and list callbacks only log.
     * throttleFirst drops any further item within one second of one that was emitted.
     */
    public Observable<VersionDetailInfo> getVersion(){
    return Observable
            .create(new ObservableOnSubscribe<VersionDetailInfo>() {
        @Override
        public void subscribe(final ObservableEmitter<VersionDetailInfo> e) throws Exception {

            String url = RequestUrlConsts.VERSION_UPDATE();

             // mcontext must already be set by getInstance, or this lookup fails.
             String localversion = getAPKVersion(mcontext);
            HashMap<String,String> map = new HashMap<>();
            map.put("request_user_type","2");
            map.put("version_id",localversion);
            map.put("type","2");
            HttpUtils.getInstance().Post(url, map, false, new XuRequestCallback<VersionDetailInfo>(VersionDetailInfo.class) {
                @Override
                public void OnSuccess(String data,String code) {
                    Logs.e("-OnSuccess-","---");

                }

                @Override
                public void OnSuccess(VersionDetailInfo object) {
                    Logs.e("--object","");
                    e.onNext(object);
                }

                @Override
                public void OnSuccess(ArrayList<VersionDetailInfo> list) {
                    Logs.e("--list","");

                }

                @Override
                public void onFailure(String code, String message) {

                   // The server's code and message are dropped. Downstream sees only a timeout
                   // exception, and the observer's onError hides the dialog.
                   e.onError( new SocketTimeoutException());
                }
            });

        }
    }).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io());

}

    /**
     * 显示对话框，然后接收传送点击事件
     * 然后开始下载更新
     * @param data
     * @return
     */

    VersionUpdateDialog mDialog;
    /**
     * Builds the dialog on the main thread and turns the user's choice into a stream. Ok emits the
     * download URL, and Cancel completes the stream.
     */
    private Observable<String> ShowWindow(final Activity activity, final VersionDetailInfo data){

      return
        Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) throws Exception {

                    // When must_update is "2" or has_version is "0", the stream completes with no
                    // dialog, so no download follows.
                    if("2".equals(data.getMust_update()) || "0".equals(data.getHas_version())){
                        e.onComplete();
                        return;
                    }
                    mDialog = new VersionUpdateDialog(activity, com.android.liqiang365seller.R.style.MyDialog);
                    mDialog.setTextTitle("温馨提示");
                    mDialog.setVersionCode(data.getVersion_id());
                    mDialog.setDesccontent(data.getDescribe());
                    //介绍为空的话，不添加。
                    Logs.e("VersionCheckUtil", "版本更新描述：" + data.getIntrodution());
                    // The introduction is added as content only when it is non-empty after
                    // getNotNullStr.
                    if (!(StringTools.getNotNullStr(data.getIntrodution()).length() == 0)) {
                        mDialog.addTextContent(data.getIntrodution());
                    }
                    // Back presses and outside touches cannot close the dialog, so only its
                    // buttons end it.
                    mDialog.setCancelable(false);
                    //可以取消，0为可以取消  hasversion：0为无版本更新，1为有版本更新
                    if ("0".equals(data.getMust_update())) {
                        // A must_update of "0" gives an optional update with both buttons. Any
                        // other value shows only Ok and sets isshow, so the ignored-version check
                        // below cannot hide the dialog.
                        mDialog.setOnlyOk(false);
                    } else {
                        mDialog.setOnlyOk(true);
                        //参数校验结束已设置强制性更新。
                        isshow = true;
                    }
                    mDialog.setOnResultListener(new VersionUpdateDialog.OnResultListener() {
                        @Override
                        public void Ok() {
                            // Repeated taps emit only one URL while a download runs. isDowning is
                            // reset when a download succeeds or fails.
                            if (!isDowning) {
                                // For an optional update the dialog closes on Ok. For a forced
                                // update it stays open, and the observer's onNext writes the
                                // progress into it.
                                if ("0".equals(data.getMust_update())) {
                                    mDialog.dismiss();
                                } else {
                                    mDialog.setButtonOk("下载中..");

                                }
                                e.onNext(data.getDownload_url());
                                isDowning = true;
                            }
                        }

                        @Override
                        public void Cancel(boolean check) {
                            if (check) {
                                // When the box is checked, this version id is saved as ignored.
                                // Later checks skip the dialog for that id unless isshow is true.
                                SharedPreferenceUtil.setInfoToShared("version", data.getVersion_id());
                            }
                            mDialog.dismiss();
                            e.onComplete();
                        }
                    });
                    Logs.e("有无忽略版本存在", SharedPreferenceUtil.getInfoFromShared("version", ""));
                    // The dialog is shown when isshow is true or when the saved ignored id differs
                    // from this one. Example: saved "3.1", server "3.1" and isshow false keep it
                    // hidden, and this stream then emits nothing.
                    if (isshow || !(SharedPreferenceUtil.getInfoFromShared("version", "").equals(data.getVersion_id()))) {
                        mDialog.show();
                    }

                }
            }).subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Exception {
                  // Sets percent back to 0 each time ShowWindow is subscribed.
                  percent =0;
              }

          });
    }


    long percent = 0,lastper=0;
    /**
     * True from the Ok tap until the download succeeds or fails. It stops repeated taps from
     * starting a second download.
     */
    private boolean isDowning = false;

    /**
     * 判断是否强制性更新
     */
    private boolean isshow =false ;

    /**
     * 下载APK并发送当前下载进度
     * @param url
     */
    private Observable<Integer> DownLoadApk(final String url, final Activity activity){

     // A failed download offers it again and completes this stream. Progress and 100 are emitted
     // only while the activity is not finishing. debounce passes a value only after
     // 200 ms of quiet, and completion flushes the pending value, so 100 still arrives.
     return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                // Saves the file as sjgl.apk under fileurl. Both the success path and the failure
                // path clear isDowning and complete the emitter.
                HttpUtils.getInstance().downLoadFile(url, fileurl, "sjgl.apk",new MyFileRequestCallback<File>() {
                    @Override
                    public void OnSuccess(File successobj) {
                        Logs.e("OnSuccess", "" + successobj.getAbsolutePath());
                        isDowning = false;
                        percent = 1;
                        // If the activity is finishing, 100 is not emitted and the observer never
                        // installs, but the stream still completes.
                        if (activity != null && !activity.isFinishing()) {
                            e.onNext(100);
                            DownLoadNotification.getInstance(activity,fileurl+"/sjgl.apk",false).Show(100);
                        }

                        e.onComplete();
                    }

                    @Override
                    public void onPogress(long total, long current) {
                        BigDecimal bts = BigDecimal.valueOf(total);
                        BigDecimal btc = BigDecimal.valueOf(current);
                        // Keeps the ratio to two significant digits. Example: 3,456,789 of
                        // 10,000,000 gives 0.35, so a is 35. 9,960 of 10,000 rounds to 1.0, so a
                        // is 100 and is held back.
                        BigDecimal pect = btc.divide(bts, new MathContext(2));
                        Log.e("onPogress", pect + "");
                        if (activity != null && !activity.isFinishing()) {
                            int a = (int) (pect.floatValue() * 100);
                            // Holding back values that round to 100 leaves OnSuccess as the only
                            // source of 100, and 100 is what triggers the install.
                            if (a < 100) {
                                e.onNext(a);
                                DownLoadNotification.getInstance(activity,fileurl+"/sjgl.apk",false).Show((int) (pect.floatValue() * 100));
                            }
                        }
                    }

                    @Override
                    public void OnFail(String code, String message) {
                        Logs.e(code, message);
                        // The dialog offers the download again, and this stream ends.
                        isDowning = false;
                        // mDialog is set here because a download only starts after a tap on its Ok
                        // button.
                        mDialog.setButtonOk("重新下载");
                        e.onComplete();
                    }
                });
            }
        }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io());
    }

}
