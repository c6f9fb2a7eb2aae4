package com.android.liqiang365seller.utils.okhttp.callback.filecallback;

/**
 * 文件下载回调（在主线程调用）：进度、下载完成的文件、失败。
 */
public abstract class MyFileRequestCallback<T> {

    /** 下载完成 */
    public abstract void OnSuccess(T file);

    /** 下载进度：总字节数、已下载字节数 */
    public abstract void onPogress(long total, long current);

    /** 下载失败：错误码、提示 */
    public abstract void OnFail(String code, String msg);
}
