/*
 * Holds a list of product system attributes, each with a name and selectable values, where each
 * value can report whether it is selected. The outer class wraps them under err_code and err_msg,
 * so the attribute list lives in err_msg. The nested classes are static, so they can be created
 * without an enclosing instance.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 商品系统属性
 */
public class Shuxing extends BABaseVo {

    /**
     * Primitive int, so it reads 0 until set.
     */
    private int err_code;
    /**
     * Each element is an ErrMsgBean carrying an attribute name and its values.
     */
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
     * One attribute: a name and its list of possible values.
     */
    public static class ErrMsgBean extends BABaseVo {

        private String name;
        /**
         * Null until set; an empty list means the attribute offers no values.
         */
        private List<PropertyValueBean> property_value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PropertyValueBean> getProperty_value() {
            return property_value;
        }

        public void setProperty_value(List<PropertyValueBean> property_value) {
            this.property_value = property_value;
        }

        /**
         * One value of an attribute, with pid and vid identifiers, display text and a selection
         * marker.
         */
        public static class PropertyValueBean extends BABaseVo {

            private String pid;
            private String vid;
            private String value;
            /**
             * Only the exact, case-sensitive string "selected" counts as selected; anything else,
             * null included, reads as unselected.
             */
            private String selected;    // "selected"为选中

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

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            /** 是否选中（selected 为 "selected"） */
            public boolean isSelected() {
                // Calls equals on the literal, so a null selected yields false instead of
                // throwing; "Selected" also yields false because the match is case-sensitive.
                return "selected".equals(selected);
            }
        }
    }
}
