/*
 * Holds the category tree for the product picker. It has two levels: the top list holds
 * CategoryListBean entries, and each entry holds its children in son_list. A child points back to
 * its parent through cat_fid, which equals the parent's cat_id. Both nested classes have full
 * constructors, so entries can be built in code as well as filled through setters. Unlike most
 * beans here, none of these classes extends BABaseVo.
 */
package com.android.liqiang365seller.entity;

import java.util.List;

/**
 * Two-level product categories for the live product picker. msg carries the server text
 * shown when the category list is empty.
 */
public class LiveProCatBean {
    private String msg;
    /**
     * The getter returns this field as it is, so it may be null as well as empty, and callers must
     * check both before they iterate.
     */
    private List<CategoryListBean> category_list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    /**
     * First-level category with its second-level son_list.
     */
    public static class CategoryListBean {
        private String cat_id;
        private String cat_name;
        private List<SonListBean> son_list;

        /**
         * The list reference is stored as is, not copied, so later changes the caller makes to the
         * passed list show up in this category.
         */
        public CategoryListBean(String cat_id, String cat_name, List<SonListBean> son_list) {
            this.cat_id = cat_id;
            this.cat_name = cat_name;
            this.son_list = son_list;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<SonListBean> getSon_list() {
            return son_list;
        }

        public void setSon_list(List<SonListBean> son_list) {
            this.son_list = son_list;
        }

        /**
         * Second-level category; cat_fid is the id of its first-level parent.
         */
        public static class SonListBean {
            private String cat_id;
            private String cat_fid;
            private String cat_name;

            /**
             * To keep the tree consistent, cat_fid should equal the cat_id of the CategoryListBean
             * whose son_list holds this entry.
             */
            public SonListBean(String cat_id, String cat_fid, String cat_name) {
                this.cat_id = cat_id;
                this.cat_fid = cat_fid;
                this.cat_name = cat_name;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getCat_fid() {
                return cat_fid;
            }

            public void setCat_fid(String cat_fid) {
                this.cat_fid = cat_fid;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }
        }
    }
}
