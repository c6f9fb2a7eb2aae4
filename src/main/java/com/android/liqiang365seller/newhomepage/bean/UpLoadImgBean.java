/*
 * Holds the one field read from an image-upload response; the getter and setter only expose it.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 图片上传返回
 */
public class UpLoadImgBean {

    private String err_msg;    // 上传后的图片地址

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
