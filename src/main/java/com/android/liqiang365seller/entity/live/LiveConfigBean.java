/*
 * Holds a live-streaming config: an open_live flag, the tx_app_key and tx_app_license_url strings,
 * and a free-form data string.
 */
package com.android.liqiang365seller.entity.live;

public class LiveConfigBean {
    private boolean open_live;
    private String tx_app_key;
    private String tx_app_license_url;

    public String getTx_app_key() {
        return tx_app_key;
    }

    public void setTx_app_key(String tx_app_key) {
        this.tx_app_key = tx_app_key;
    }

    public String getTx_app_license_url() {
        return tx_app_license_url;
    }

    public void setTx_app_license_url(String tx_app_license_url) {
        this.tx_app_license_url = tx_app_license_url;
    }

    public boolean isOpen_live() {
        return open_live;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * data is declared after its accessors; field order in a Java class does not affect them.
     */
    private String data;
}
