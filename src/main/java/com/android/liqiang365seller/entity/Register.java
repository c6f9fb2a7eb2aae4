/*
 * Registration-info response built on BABaseVo. It holds an SMS flag as a string and a list of
 * user types, each carrying an id, a name, default and delete flags and a dateline, all stored as
 * strings.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class Register extends BABaseVo {
    /**
     * stat : 1
     * y : 1
     * info : 成功获取用户注册角色等信息!
     * is_used_sms : 1
     */

    private String is_used_sms;

    /**
     * Returns the flag as text, such as "1" in the sample, so callers compare strings rather than
     * numbers.
     */
    public String getIs_used_sms() {
        return is_used_sms;
    }

    public void setIs_used_sms(String is_used_sms) {
        this.is_used_sms = is_used_sms;
    }

    /**
     * Null until set, so callers should check before iterating.
     */
    private List<UserTypeListBean> user_type_list;

    public List<UserTypeListBean> getUser_type_list() {
        return user_type_list;
    }

    public void setUser_type_list(List<UserTypeListBean> user_type_list) {
        this.user_type_list = user_type_list;
    }

    /**
     * Static nested class, so entries can be created without a Register; it also extends BABaseVo.
     */
    public static class UserTypeListBean extends BABaseVo{
        /**
         * pigcms_id : 22
         * is_default : 0
         * is_delete : 0
         * dateline : 0
         */

        private String pigcms_id;
        private String name;
        /**
         * Flags such as is_default and is_delete come as strings like "0", not as booleans.
         */
        private String is_default;
        private String is_delete;
        private String dateline;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
