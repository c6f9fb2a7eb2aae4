/*
 * Gathers the statistics of one live into three parts. A LiveBean holds the live's title, anchor,
 * assistant, preformatted times and audience counts. A ProductsDataBean holds product and order
 * counts and the paid amount, and a list holds CouponsDataBean rows. None of the classes computes
 * anything: counts are ints, money is text, and every nested class is static, so it can be built
 * without an outer LiveData. CommentDrawBean keeps lottery entrant and winner counts in the same
 * style.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * Statistics of one finished live: the live itself with its audience counts, the product/order
 * figures and per-coupon figures.
 */
public class LiveData {
    /**
     * live and products_data are single objects that are null until set, so
     * getLive().getView_num() needs a null check on live first.
     */
    private LiveBean live;
    private ProductsDataBean products_data;
    /**
     * The getter hands back the stored list itself and nothing copies it, so sorting it in place
     * reorders this object's data too.
     */
    private List<CouponsDataBean> coupons_data;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public ProductsDataBean getProducts_data() {
        return products_data;
    }

    public void setProducts_data(ProductsDataBean products_data) {
        this.products_data = products_data;
    }

    public List<CouponsDataBean> getCoupons_data() {
        return coupons_data;
    }

    public void setCoupons_data(List<CouponsDataBean> coupons_data) {
        this.coupons_data = coupons_data;
    }

    /**
     * Times are preformatted text; the counts are whole numbers.
     */
    public static class LiveBean {
        private String id;
        private String title;
        private String nickname;
        private String avatar;
        private String assistant_nickname;
        /**
         * The three time strings are used as given; nothing here parses them or relates
         * live_time_str to the start and end times.
         */
        private String real_start_time_str;
        private String end_time_str;
        private String live_time_str;
        /**
         * The four counts are ints that read 0 until set, so a figure that was never filled in
         * cannot be told apart from a real zero.
         */
        private int view_num;
        private int comment_num;
        private int like_num;
        private int live_fans_num;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAssistant_nickname() {
            return assistant_nickname;
        }

        public void setAssistant_nickname(String assistant_nickname) {
            this.assistant_nickname = assistant_nickname;
        }

        public String getReal_start_time_str() {
            return real_start_time_str;
        }

        public void setReal_start_time_str(String real_start_time_str) {
            this.real_start_time_str = real_start_time_str;
        }

        public String getEnd_time_str() {
            return end_time_str;
        }

        public void setEnd_time_str(String end_time_str) {
            this.end_time_str = end_time_str;
        }

        public String getLive_time_str() {
            return live_time_str;
        }

        public void setLive_time_str(String live_time_str) {
            this.live_time_str = live_time_str;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getLive_fans_num() {
            return live_fans_num;
        }

        public void setLive_fans_num(int live_fans_num) {
            this.live_fans_num = live_fans_num;
        }
    }

    /**
     * Products put on sale, orders placed, orders paid and the paid amount.
     */
    public static class ProductsDataBean {
        /**
         * product_total, add_order_num and pay_order_num are whole counts. A paid share needs
         * floating division, since 3 / 12 in int arithmetic is 0 while 3 / 12.0 is 0.25. An
         * add_order_num of 0 must be checked before dividing.
         */
        private int product_total;
        private int add_order_num;
        private int pay_order_num;
        /**
         * The paid amount is kept as text, unlike the int counts above, so it needs parsing before
         * arithmetic.
         */
        private String order_pay_money;

        public int getProduct_total() {
            return product_total;
        }

        public void setProduct_total(int product_total) {
            this.product_total = product_total;
        }

        public int getAdd_order_num() {
            return add_order_num;
        }

        public void setAdd_order_num(int add_order_num) {
            this.add_order_num = add_order_num;
        }

        public int getPay_order_num() {
            return pay_order_num;
        }

        public void setPay_order_num(int pay_order_num) {
            this.pay_order_num = pay_order_num;
        }

        public String getOrder_pay_money() {
            return order_pay_money;
        }

        public void setOrder_pay_money(String order_pay_money) {
            this.order_pay_money = order_pay_money;
        }
    }

    /**
     * One coupon of the live: how many were taken and how many used.
     */
    public static class CouponsDataBean {
        private String name;
        /**
         * face_money is text while the two counts are ints starting at 0. A use rate of
         * use_coupon_num over get_coupon_num needs a zero guard: 0 / 0 in int arithmetic throws
         * ArithmeticException, and 0 / 0.0 gives NaN.
         */
        private String face_money;
        private int get_coupon_num;
        private int use_coupon_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFace_money() {
            return face_money;
        }

        public void setFace_money(String face_money) {
            this.face_money = face_money;
        }

        public int getGet_coupon_num() {
            return get_coupon_num;
        }

        public void setGet_coupon_num(int get_coupon_num) {
            this.get_coupon_num = get_coupon_num;
        }

        public int getUse_coupon_num() {
            return use_coupon_num;
        }

        public void setUse_coupon_num(int use_coupon_num) {
            this.use_coupon_num = use_coupon_num;
        }
    }

    /**
     * One comment lottery of the live: entrants and winners.
     */
    public static class CommentDrawBean {
        /**
         * draw_name is text, and the entrant and winner counts are ints starting at 0. For
         * example, 40 entrants and 5 winners give a win share of 5 / 40.0 = 0.125.
         */
        private String draw_name;
        private int add_draw_num;
        private int win_draw_num;

        public String getDraw_name() {
            return draw_name;
        }

        public void setDraw_name(String draw_name) {
            this.draw_name = draw_name;
        }

        public int getAdd_draw_num() {
            return add_draw_num;
        }

        public void setAdd_draw_num(int add_draw_num) {
            this.add_draw_num = add_draw_num;
        }

        public int getWin_draw_num() {
            return win_draw_num;
        }

        public void setWin_draw_num(int win_draw_num) {
            this.win_draw_num = win_draw_num;
        }
    }
}
