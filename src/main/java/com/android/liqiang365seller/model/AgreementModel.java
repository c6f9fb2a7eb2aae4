/*
 * Binds the agreement response as a list of ErrMsgBean entries, each a name with its content; the
 * nested class is static, so it is built without an outer instance.
 */
package com.android.liqiang365seller.model;

import java.util.List;

/**
 * 用户协议/隐私政策接口返回（GET_AGREEMENT），err_msg 为协议列表
 */
public class AgreementModel {

    private List<ErrMsgBean> err_msg;    // 协议列表

    /**
     * Null until set, so check it before reading entries.
     */
    public List<ErrMsgBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<ErrMsgBean> err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String name;    // 协议名称
        private String content;    // 协议内容(链接或正文)

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
