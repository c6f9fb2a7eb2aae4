/*
 * Wraps the beauty settings response. Here err_msg is an object, not text, and its config string
 * must be parsed as JSON by the caller.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 美颜配置（getBeautyConfig）
 */
public class BeautyConfigRootBean {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        /**
         * Null or empty when no configuration is returned, so check it before parsing.
         */
        private String config;    // 美颜配置JSON字符串

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }
    }
}
