package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * One SKU property of a product (e.g. colour) with its selectable values. pid and vid together
 * form the "pid:vid" pairs found in a SKU's properties string.
 */
public class PropertyListBean extends BABaseVo {
    private String pid;
    private String name;
    private List<ValuesBean> values;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }

    /**
     * One value of the property.
     */
    public static class ValuesBean extends BABaseVo {
        private String vid;
        private String value;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
