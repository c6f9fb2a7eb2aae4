/*
 * Holds one live-session record behind the same err_code/err_msg envelope shape as BaseObjectBean,
 * but as its own class, with err_msg typed to the nested ErrMsgBean instead of a type parameter.
 * Every field of ErrMsgBean is a String with a plain getter and setter, so nothing here parses,
 * checks or converts a value.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * Declares err_code and err_msg itself rather than extending BaseObjectBean, so code written
 * against BaseObjectBean cannot take this type.
 */
public class DrpLiveBean {

    private int err_code;
    /**
     * Private here, unlike the public err_msg in BaseObjectBean, so it is reached only through
     * getErr_msg and setErr_msg.
     */
    private ErrMsgBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String id;
        private String title;
        /**
         * start_time, end_time and real_start_time are plain Strings; their format depends on
         * whoever fills them, and nothing here checks or orders them.
         */
        private String start_time;
        private String end_time;
        private String used_domain;
        private String store_id;
        /**
         * initial_like, like_multiple, initial_view and view_multiple are Strings too, so any
         * arithmetic on them must parse first and handle null or non-numeric text.
         */
        private String initial_like;
        private String like_multiple;
        private String initial_view;
        private String view_multiple;
        private String real_start_time;
        /**
         * anchor_id is a String here, the same type as the anchor_id parameter of
         * FxjjContract.getFXProductInfo.
         */
        private String anchor_id;
        private String live_time_str;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getUsed_domain() {
            return used_domain;
        }

        public void setUsed_domain(String used_domain) {
            this.used_domain = used_domain;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getInitial_like() {
            return initial_like;
        }

        public void setInitial_like(String initial_like) {
            this.initial_like = initial_like;
        }

        public String getLike_multiple() {
            return like_multiple;
        }

        public void setLike_multiple(String like_multiple) {
            this.like_multiple = like_multiple;
        }

        public String getInitial_view() {
            return initial_view;
        }

        public void setInitial_view(String initial_view) {
            this.initial_view = initial_view;
        }

        public String getView_multiple() {
            return view_multiple;
        }

        public void setView_multiple(String view_multiple) {
            this.view_multiple = view_multiple;
        }

        public String getReal_start_time() {
            return real_start_time;
        }

        public void setReal_start_time(String real_start_time) {
            this.real_start_time = real_start_time;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getLive_time_str() {
            return live_time_str;
        }

        public void setLive_time_str(String live_time_str) {
            this.live_time_str = live_time_str;
        }
    }
}
