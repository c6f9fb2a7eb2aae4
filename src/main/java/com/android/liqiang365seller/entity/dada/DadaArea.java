package com.android.liqiang365seller.entity.dada;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Dada delivery areas of a city. Parsed from the whole reply: err_code 0 means err_msg holds
 * the area list.
 */
public class DadaArea extends BABaseVo {
    private int err_code;
    private List<ErrMsgBean> err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<ErrMsgBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<ErrMsgBean> err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * One area: its code and name.
     */
    public static class ErrMsgBean extends BABaseVo {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
