package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * One form field of the store-approval form. name is the POST key, info the label,
 * config_type one of "text", "select", "image"; config holds the options and validation rules.
 */
public class DiyListVo extends BABaseVo {
    private String name;
    private String info;
    private String config_type;
    private ConfigVo config;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public ConfigVo getConfig() {
        return config;
    }

    public void setConfig(ConfigVo config) {
        this.config = config;
    }
}
