/*
 * Holds a product's spec values split into three fixed groups, one, two and three, each a list of
 * SpecBean with pid, vid and display text. No field exists for a fourth group.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 商品的三组规格值
 */
public class SpecListJavaVo extends BABaseVo {

    /**
     * Each group list is null until set, so a group that is never filled stays null; check before
     * iterating.
     */
    private List<SpecBean> one;
    private List<SpecBean> two;
    private List<SpecBean> three;

    public List<SpecBean> getOne() {
        return one;
    }

    public void setOne(List<SpecBean> one) {
        this.one = one;
    }

    public List<SpecBean> getTwo() {
        return two;
    }

    public void setTwo(List<SpecBean> two) {
        this.two = two;
    }

    public List<SpecBean> getThree() {
        return three;
    }

    public void setThree(List<SpecBean> three) {
        this.three = three;
    }

    /**
     * One spec value: the pid and vid identifiers as a pair plus its display text; the same
     * pid:vid pair form appears in SkuDataVo properties.
     */
    public static class SpecBean extends BABaseVo {

        private String pid;
        private String vid;
        private String value;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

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
