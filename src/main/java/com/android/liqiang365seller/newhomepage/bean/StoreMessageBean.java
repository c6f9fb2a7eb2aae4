/*
 * Holds a tree of plain mutable values. There are twelve top-level fields and seven nested static
 * classes that carry the deeper levels: StoreBean, RbacBean, DaysBean with its TodayBean and
 * YesterdayBean, AppuserBean and AnchorStoreBean. Every accessor reads or writes its own field
 * directly, with no parsing, validation, copying or derived values, so whatever fills the object
 * decides what the getters return. Fields that share a name across classes are stored separately
 * and can differ. To reach nested data, first read the parent reference, which stays null until
 * its setter runs.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one just calls super(). That compiles
 * only while BaseObjectBean offers an accessible no-argument constructor. All twelve fields here
 * are reference types, so a freshly built instance returns null from every top-level getter until
 * the matching setter runs.
 */
public class StoreMessageBean extends BaseObjectBean {

    /**
     * Root of the largest nested branch. When it is null, a chained call such as
     * getStore().getName() throws NullPointerException, so read it into a local and test it before
     * going deeper.
     */
    private StoreBean store;
    /**
     * Held as text even where the content looks numeric. Arithmetic needs an explicit parse:
     * Integer.parseInt("15") gives 15, while parseInt(null) and parseInt("") both throw
     * NumberFormatException. Guard against both before converting.
     */
    private String store_uv_today;
    /**
     * Kept as a String, so compareTo orders values as text. For example, "10" sorts before "9"
     * because '1' precedes '9'. Parse both to numbers first when numeric order matters.
     */
    private String week_orders;
    /**
     * Joining two String figures with + concatenates rather than adds: "3" + "4" yields "34", not
     * 7. Convert each value, for instance with new BigDecimal, before summing. BigDecimal keeps
     * text such as "12.50" exact, where double may not.
     */
    private String days_m_income;
    /**
     * Plain text with no trimming or normalisation. An empty string and null are different states
     * here; only null means the setter never ran or was passed null.
     */
    private String physical_name;
    /**
     * Points to a holder of fourteen int fields. Even when this reference is set, each int inside
     * starts at 0, so a 0 read through it cannot tell an explicit zero from a value that was never
     * assigned.
     */
    private RbacBean rbac;
    /**
     * AppuserBean declares its own live_user_type. The two fields are independent: setting this
     * one leaves the copy inside appuser unchanged, and the two may hold different text.
     */
    private String live_user_type;//角色类型
    /**
     * This field also has a same-named twin inside AppuserBean, which these accessors neither read
     * nor write. Code that needs one source of this value should use one of the two consistently.
     */
    private String anchor_assistant_adrole;//角色

    /**
     * Paired with store_uv_today by name only. The getters keep no relation between the two, so a
     * difference must be computed by the caller after parsing both; "120" and "100" give 20 once
     * both are parsed.
     */
    private String store_uv_yestoday;
    /**
     * Holds the today and yesterday sub-objects. Reading getDays().getToday().getIncome() needs
     * both days and today to be non-null; whichever link is missing throws NullPointerException at
     * that step.
     */
    private DaysBean days;
    /**
     * User details are held here, apart from the two top-level role strings above. Nothing copies
     * values between this holder and the outer fields.
     */
    private AppuserBean appuser;
    /**
     * Holds AnchorStoreBean entries. It stays null until set, which differs from an empty list, so
     * check for null before calling size() or iterating.
     */
    private List<AnchorStoreBean> anchor_store;

    /**
     * Returns the same StoreBean instance that was stored, not a copy. Setters called on the
     * result change this bean's data and are seen by every other holder of that instance.
     */
    public StoreBean getStore() {
        return store;
    }

    /**
     * Stores the reference as given, including null. A StoreBean passed to two StoreMessageBean
     * objects stays shared, and later edits through either one appear in both.
     */
    public void setStore(StoreBean store) {
        this.store = store;
    }

    /**
     * Returns the stored text unchanged. No default such as "0" is substituted when the field is
     * null, so display code must supply its own fallback.
     */
    public String getStore_uv_today() {
        return store_uv_today;
    }

    /**
     * Accepts any String, including null, empty or non-numeric text, without any check. A bad
     * value only shows up when some caller tries to parse it.
     */
    public void setStore_uv_today(String store_uv_today) {
        this.store_uv_today = store_uv_today;
    }

    /**
     * Returns exactly what setWeek_orders last stored. Repeated calls return the same String
     * instance, so reference comparisons between two reads of this getter succeed, while
     * comparisons with text built elsewhere need equals.
     */
    public String getWeek_orders() {
        return week_orders;
    }

    public void setWeek_orders(String week_orders) {
        this.week_orders = week_orders;
    }

    public String getDays_m_income() {
        return days_m_income;
    }

    public void setDays_m_income(String days_m_income) {
        this.days_m_income = days_m_income;
    }

    /**
     * Returns the top-level text only. StoreBean has a separate physical_count field, and nothing
     * here links the count to this name.
     */
    public String getPhysical_name() {
        return physical_name;
    }

    public void setPhysical_name(String physical_name) {
        this.physical_name = physical_name;
    }

    /**
     * Test this result for null before reading a switch. getRbac().getCoupon() throws
     * NullPointerException when rbac was never set, whereas an RbacBean that exists but was never
     * filled returns 0 from every getter.
     */
    public RbacBean getRbac() {
        return rbac;
    }

    /**
     * Replaces the whole switch holder in one step. Values held by the earlier RbacBean are not
     * merged in, so any switch left unset on the new instance reads 0 afterwards.
     */
    public void setRbac(RbacBean rbac) {
        this.rbac = rbac;
    }

    public String getLive_user_type() {
        return live_user_type;
    }

    public void setLive_user_type(String live_user_type) {
        this.live_user_type = live_user_type;
    }

    public String getAnchor_assistant_adrole() {
        return anchor_assistant_adrole;
    }

    public void setAnchor_assistant_adrole(String anchor_assistant_adrole) {
        this.anchor_assistant_adrole = anchor_assistant_adrole;
    }

    /**
     * Returns only what was last set. There is no fallback to store_uv_today or to any other field
     * when this is null.
     */
    public String getStore_uv_yestoday() {
        return store_uv_yestoday;
    }

    public void setStore_uv_yestoday(String store_uv_yestoday) {
        this.store_uv_yestoday = store_uv_yestoday;
    }

    /**
     * Returns the live DaysBean. Replacing its today or yesterday member through the result
     * changes what this bean reports as well.
     */
    public DaysBean getDays() {
        return days;
    }

    /**
     * Stores the reference without copying. Passing null here makes every later getDays() chain
     * fail at its first step until a new DaysBean is set.
     */
    public void setDays(DaysBean days) {
        this.days = days;
    }

    public AppuserBean getAppuser() {
        return appuser;
    }

    /**
     * Replaces the user holder wholesale. The top-level live_user_type and anchor_assistant_adrole
     * are untouched by this call.
     */
    public void setAppuser(AppuserBean appuser) {
        this.appuser = appuser;
    }

    /**
     * Hands back the stored list itself, so add, remove or clear on the result mutates this bean's
     * data. Take a local copy with new ArrayList<>(list) when changes must stay local.
     */
    public List<AnchorStoreBean> getAnchor_store() {
        return anchor_store;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getAnchor_store. Null is accepted and returns the field to its unset
     * state.
     */
    public void setAnchor_store(List<AnchorStoreBean> anchor_store) {
        this.anchor_store = anchor_store;
    }

    /**
     * Static nested holder, so it can be built on its own with new StoreMessageBean.AppuserBean()
     * without any outer instance. It has ten String fields and no logic beyond the accessors.
     */
    public static class AppuserBean {

        /**
         * Identifier held as text. Comparing two of them with == tests object identity rather than
         * content, so use equals, with a value known to be non-null on the left to avoid
         * NullPointerException.
         */
        private String uid;
        private String nickname;
        /**
         * Stored and returned exactly as given. The accessors apply no formatting, trimming or
         * masking.
         */
        private String phone;
        private String avatar;
        /**
         * idcode and idcodeold are separate fields: setting one never updates the other. Any
         * relation between them is kept by whatever code fills them.
         */
        private String idcode;
        private String idcodeold;
        /**
         * Twin of the outer StoreMessageBean field of the same name. The two are independent
         * values, and each setter writes only its own.
         */
        private String live_user_type;
        private String anchor_idprefix;
        private String anchor_assistant_adrole;
        /**
         * A String, not a boolean, and not derived from the outer anchor_store list. A null or
         * empty list and this text can disagree, because nothing here links them.
         */
        private String have_anchor_store;

        /**
         * Returns null until setUid runs. Callers that build keys or compare ids from it need a
         * null check first.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the text as stored. No checking or resolution of its content happens in the
         * accessor.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIdcode() {
            return idcode;
        }

        public void setIdcode(String idcode) {
            this.idcode = idcode;
        }

        public String getIdcodeold() {
            return idcodeold;
        }

        public void setIdcodeold(String idcodeold) {
            this.idcodeold = idcodeold;
        }

        public String getLive_user_type() {
            return live_user_type;
        }

        public void setLive_user_type(String live_user_type) {
            this.live_user_type = live_user_type;
        }

        /**
         * Returns anchor_idprefix unchanged. If this value is joined into a longer string with +,
         * a null here becomes the four letters "null" under Java's string concatenation rules.
         */
        public String getAnchor_idprefix() {
            return anchor_idprefix;
        }

        public void setAnchor_idprefix(String anchor_idprefix) {
            this.anchor_idprefix = anchor_idprefix;
        }

        public String getAnchor_assistant_adrole() {
            return anchor_assistant_adrole;
        }

        public void setAnchor_assistant_adrole(String anchor_assistant_adrole) {
            this.anchor_assistant_adrole = anchor_assistant_adrole;
        }

        /**
         * Holds text, so a condition needs explicit parsing. Boolean.parseBoolean, for instance,
         * returns false for anything other than "true" ignoring case, so match the comparison to
         * the exact values the field carries.
         */
        public String getHave_anchor_store() {
            return have_anchor_store;
        }

        public void setHave_anchor_store(String have_anchor_store) {
            this.have_anchor_store = have_anchor_store;
        }
    }

    /**
     * Groups the two day holders. TodayBean and YesterdayBean share no supertype or interface, so
     * code that formats both must handle each class separately or copy the common three values
     * out.
     */
    public static class DaysBean {
        /**
         * Null until setToday runs, independently of yesterday. One side may be present while the
         * other is null, so check each on its own.
         */
        private TodayBean today;
        private YesterdayBean yesterday;

        public TodayBean getToday() {
            return today;
        }

        /**
         * Stores the given TodayBean by reference. Later setters called on that same object change
         * what getToday returns here.
         */
        public void setToday(TodayBean today) {
            this.today = today;
        }

        public YesterdayBean getYesterday() {
            return yesterday;
        }

        /**
         * Accepts null, which leaves today in place. The two members can be set in either order.
         */
        public void setYesterday(YesterdayBean yesterday) {
            this.yesterday = yesterday;
        }

        /**
         * Three String totals and no postage field, unlike YesterdayBean. Code that reads postage
         * for both days finds nothing to read on this side.
         */
        public static class TodayBean {

            /**
             * Text figure. To add order_amount across days, parse each one: new
             * BigDecimal("10.5").add(new BigDecimal("2")) yields 12.5, whereas "10.5" + "2" gives
             * "10.52".
             */
            private String order_amount;
            private String income;
            /**
             * Kept separate from income. No accessor subtracts or combines the two, so any net
             * figure has to come from the caller.
             */
            private String return_amount;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            /**
             * Returns the today income string only. StoreBean.getIncome and
             * YesterdayBean.getIncome are separate fields, and none of the three is computed from
             * another.
             */
            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getReturn_amount() {
                return return_amount;
            }

            public void setReturn_amount(String return_amount) {
                this.return_amount = return_amount;
            }
        }

        /**
         * Same three fields as TodayBean plus postage_money. Because the two classes are unrelated
         * types, a YesterdayBean cannot be passed where a TodayBean is expected, even though their
         * shared getters match.
         */
        public static class YesterdayBean {

            private String order_amount;
            private String income;
            private String return_amount;
            /**
             * Present only on the yesterday side. It stays null until setPostage_money runs.
             */
            private String postage_money;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            /**
             * Returns the stored text with no sign handling. A caller treating it as a deduction
             * must apply the subtraction itself after parsing.
             */
            public String getReturn_amount() {
                return return_amount;
            }

            public void setReturn_amount(String return_amount) {
                this.return_amount = return_amount;
            }

            public String getPostage_money() {
                return postage_money;
            }

            public void setPostage_money(String postage_money) {
                this.postage_money = postage_money;
            }
        }
    }

    /**
     * One entry of the outer anchor_store list. It inherits equals and hashCode from Object, so
     * two entries with the same store_id stay distinct in a HashSet and in List.contains, which
     * compare by identity here.
     */
    public static class AnchorStoreBean {

        /**
         * uid and store_id are text identifiers held side by side. Nothing ties them to the outer
         * appuser or store fields.
         */
        private String uid;
        /**
         * The list keeps no index or map by this value. To find an entry by store id, loop over
         * the list and compare with equals.
         */
        private String store_id;
        private String name;
        private String logo;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns the raw text. Matching it against getStore().getStore_id() works with equals
         * only when both sides are non-null and formatted alike, since no trimming happens on
         * either side.
         */
        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored text as given. No checking or resolution happens in the accessor.
         */
        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Fourteen int fields, each with a plain getter and setter. As primitives they can never be
     * null, which means an unset switch and an explicit 0 read the same.
     */
    public static class RbacBean {

        /**
         * Defaults to 0 until setCoupon runs. The setter accepts any int, including negatives and
         * values above 1, with no range check.
         */
        private int coupon;
        private int reward;
        private int present;
        /**
         * An ordinary int field, with the same default-0 rule as its neighbours. It has no link to
         * the order-related String fields elsewhere in this file.
         */
        private int order;
        private int goods;
        private int reservation;
        private int shouyintai;
        private int data_statistics;
        private int edit_content;
        private int edit_physical_quantity;
        private int goods_soldout;
        private int goods_del;
        private int tencent_live;
        private int virtual_order;

        /**
         * Returns the primitive directly, so no unboxing can fail here. A caller that needs three
         * states (unset, off, on) cannot get them from this class alone.
         */
        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getPresent() {
            return present;
        }

        public void setPresent(int present) {
            this.present = present;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getGoods() {
            return goods;
        }

        public void setGoods(int goods) {
            this.goods = goods;
        }

        /**
         * Reads only the switch. StoreBean holds reservation_deposit and reservation_income as
         * separate Strings, and nothing here ties them to this int.
         */
        public int getReservation() {
            return reservation;
        }

        public void setReservation(int reservation) {
            this.reservation = reservation;
        }

        public int getShouyintai() {
            return shouyintai;
        }

        public void setShouyintai(int shouyintai) {
            this.shouyintai = shouyintai;
        }

        /**
         * Same default-0 behaviour as every switch in this class. A condition such as
         * getData_statistics() == 1 is false both when the value was set to 0 and when it was
         * never set.
         */
        public int getData_statistics() {
            return data_statistics;
        }

        public void setData_statistics(int data_statistics) {
            this.data_statistics = data_statistics;
        }

        public int getEdit_content() {
            return edit_content;
        }

        public void setEdit_content(int edit_content) {
            this.edit_content = edit_content;
        }

        public int getEdit_physical_quantity() {
            return edit_physical_quantity;
        }

        public void setEdit_physical_quantity(int edit_physical_quantity) {
            this.edit_physical_quantity = edit_physical_quantity;
        }

        public int getGoods_soldout() {
            return goods_soldout;
        }

        public void setGoods_soldout(int goods_soldout) {
            this.goods_soldout = goods_soldout;
        }

        public int getGoods_del() {
            return goods_del;
        }

        public void setGoods_del(int goods_del) {
            this.goods_del = goods_del;
        }

        public int getTencent_live() {
            return tencent_live;
        }

        public void setTencent_live(int tencent_live) {
            this.tencent_live = tencent_live;
        }

        /**
         * Last of the fourteen switches. Each switch is a field plus a matching getter and setter
         * and nothing more, so adding one means adding all three in the same pattern.
         */
        public int getVirtual_order() {
            return virtual_order;
        }

        public void setVirtual_order(int virtual_order) {
            this.virtual_order = virtual_order;
        }
    }

    /**
     * Large flat holder in which most fields are Strings and eight are typed Object. No method
     * derives, checks or combines values: each getter returns its own field and each setter
     * overwrites it.
     */
    public static class StoreBean {

        /**
         * Text id. StoreBean inherits equals from Object, so two instances with the same store_id
         * are unequal under equals and are kept apart in hash-based collections.
         */
        private String store_id;
        private String uid;
        private String name;
        /**
         * Kept as text, and there is no increment helper. To raise it, parse "2", add 1, then call
         * setEdit_name_count(String.valueOf(3)).
         */
        private String edit_name_count;
        private String logo;
        private String qcode;
        private String openid;
        private String qcode_starttime;
        private String sale_category_fid;
        private String sale_category_id;
        private String industry_category;
        private String linkman;
        private String legal_person;
        private String tel;
        private String intro;
        private String approve;
        private String status;
        private String public_display;
        /**
         * Text, not a date type. Any date arithmetic needs parsing in a format the caller knows,
         * and an unset field comes back as null.
         */
        private String date_added;
        private String service_tel;
        private String service_qq;
        private String service_weixin;
        private String has_physical_store;
        private String bind_weixin;
        private String weixin_name;
        private String weixin_original_id;
        private String weixin_id;
        private String qq;
        private String open_weixin;
        private String agent_type;
        private String buyer_selffetch;
        private String buyer_selffetch_name;
        private String pay_agent;
        private String offline_payment;
        private String open_logistics;
        private String open_friend;
        private String open_autoassign;
        private String open_local_logistics;
        private String warn_sp_quantity;
        private String open_nav;
        private String nav_style_id;
        private String use_nav_pages;
        private String open_ad;
        private String has_ad;
        private String ad_position;
        private String use_ad_pages;
        private String date_edited;
        /**
         * Like the fields around it this is a String. None of these getters converts, rounds or
         * totals anything, so every calculation is left to the caller after parsing.
         */
        private String sales;
        private String income;
        /**
         * balance and unbalance are separate Strings. No accessor adds them or checks one against
         * the other.
         */
        private String balance;
        private String unbalance;
        private String margin_balance;
        private String point_total;
        private String point_balance;
        /**
         * The point2money fields are five independent Strings. No total is recomputed from its
         * parts when one part changes, so setting one leaves the others as they were.
         */
        private String point2money;
        private String point2money_total;
        private String point2money_service_fee;
        private String point2money_balance;
        private String point2money_withdrawal;
        private String point2user;
        private String cash_point;
        private String margin_total;
        private String orders;
        private String store_pay_income;
        private String withdrawal_amount;
        private String withdrawal_type;
        private String bank_id;
        /**
         * Stored and returned exactly as passed in. The accessors apply no masking, trimming or
         * format check.
         */
        private String bank_card;
        private String bank_card_user;
        private String opening_bank;
        private String last_edit_time;
        private String physical_count;
        private String drp_supplier_id;
        private String root_supplier_id;
        private String drp_level;
        private String drp_approve_show;
        private String collect;
        private String wxpay;
        private String weixin_partner_pay;
        private String open_drp_approve;
        private String drp_approve;
        private String is_delete;
        private String drp_profit;
        private String drp_profit_withdrawal;
        private String dividends;
        private String open_service;
        private String attention_num;
        private String source_site_url;
        private String payment_url;
        private String notify_url;
        private String oauth_url;
        /**
         * token and secret are plain String fields that are returned exactly as set. The accessors
         * apply no hiding or transformation to either one.
         */
        private String token;
        private String secret;
        private String open_drp_guidance;
        private String open_drp_limit;
        private String drp_limit_buy;
        private String drp_limit_buy_source;
        private String drp_limit_share;
        private String drp_limit_condition;
        /**
         * Typed Object, so it may hold a value of any type. Cast only after an instanceof check,
         * since a direct cast to the wrong type throws ClassCastException.
         */
        private Object pigcmsToken;
        private String template_cat_id;
        private String template_id;
        private String tag_id;
        private String open_drp_setting_price;
        private String unified_price_setting;
        private String open_drp_diy_store;
        private String drp_diy_store;
        private String open_drp_subscribe;
        private String open_drp_subscribe_auto;
        private String drp_subscribe_tpl;
        private String reg_drp_subscribe_tpl;
        private String is_show_drp_tel;
        private String is_fanshare_drp;
        private String degree_exchange_type;
        private String drp_subscribe_img;
        private String reg_drp_subscribe_img;
        private String update_drp_store_info;
        private String is_official_shop;
        private String setting_fans_forever;
        private String is_required_to_audit;
        private String is_required_margin;
        private String bond;
        private String margin_amount;
        private String margin_minimum;
        private String pause_for_sale;
        private String setting_canal_qrcode;
        private String canal_qrcode_img;
        private String canal_qrcode_tpl;
        private String drp_team_id;
        private String is_point_mall;
        private String open_drp_team;
        private String open_store_whole;
        private String drp_deduct_point_month;
        private String drp_deduct_point_sales;
        private String drp_deduct_point;
        private String last_time_statistics;
        private String last_recharge_notice_date;
        /**
         * Kept as text like the other counts here. Comparing or incrementing it needs a parse
         * first, and parsing null throws NumberFormatException.
         */
        private String recharge_notice_count;
        private String open_drp_degree;
        private String drp_degree_id;
        private String platform_credit_points;
        private String is_show_float_menu;
        private String is_show_recharge_button;
        /**
         * These three numbered fields are held separately rather than in a list. Code that handles
         * all three must call each getter by name, as there is no indexed accessor.
         */
        private String last_fh_sendtime_1;
        private String last_fh_sendtime_2;
        private String last_fh_sendtime_3;
        private String is_available;
        /**
         * expiration and expiration_end are two unrelated Strings to these accessors. Nothing
         * compares them or checks that one comes before the other.
         */
        private String expiration;
        private String expiration_end;
        private String package_extension_month;
        private String margin_withdrawal;
        private String drp_withdrawal_min;
        private String sales_ratio;
        private String order_notice_open;
        private String order_notice_time;
        private String drp_channel;
        private String postage_show;
        private String sales_show;
        private String quantity_show;
        private String collect_show;
        private String credit_show;
        private String delivery_info_show;
        private String assess_point;
        private String assess_level;
        private String jpush_open;
        private String reservation_deposit;
        private String reservation_income;
        private String deficit;
        private String cash;
        private String cash_given;
        private String room_id;
        private String service_time;
        private String cash_open;
        private String specification_show;
        private String enter_show;
        private String contact_show;
        private String substore_show;
        private String other_show;
        private String aptitude_show;
        private String point_add_count;
        private String point_back_count;
        private String stock_assigned_init;
        private String real_wholesale_area;
        private String init_code;
        private String extract_total;
        private String recovery_total;
        private String drp_buy_status;
        private String drp_recharge_status;
        private String drp_limit_recharge;
        private String applet_recommend;
        private String applet_recommond_page;
        /**
         * Another Object-typed field. Its getter returns whatever was set, and callers must check
         * the runtime type before use.
         */
        private Object ads;
        private String package_id;
        private Object cashier_auth;
        private String mid;
        /**
         * Typed Object, unlike the numeric-looking String fields. String.valueOf(getPrice())
         * renders null as the text "null", so test for null before formatting.
         */
        private Object price;
        /**
         * Text value. Converting it with Double.parseDouble can lose exactness, since 0.1 has no
         * exact binary form, while new BigDecimal keeps the digits as written.
         */
        private String transactions_rate;
        private Object package_name;
        private String order_paid_expire;
        private Object drp_appoint_link;
        private String drp_appoint_product;
        private String bind_time;
        private String platform_invite_unbalance;
        private String platform_invite_balance;
        private String platform_price_percent;
        private String open_order_pay_notice;
        private String open_shop_browse_notice;
        private String open_shop_buy_notice;
        private String is_qualified;
        private String open_recall;
        private String recall_day;
        private String open_member_alias;
        private String member_alias;
        private String open_fans_alias;
        private String fans_alias;
        private String open_drp_pulverize;
        private String open_drp_reflect_product;
        private String drp_reflect_product;
        private String member_type;
        private String open_gift_package;
        private String promotion_num;
        private String open_platform_applet;
        private String is_show_copyright;
        private String open_many_draw;
        private String anchor_team_type;
        /**
         * A String here, while StoreMessageBean declares anchor_store as a List<AnchorStoreBean>.
         * The two share only the name, and neither is ever read from the other.
         */
        private String anchor_store;
        private String auto_update_product;
        private String sell_price_percent;
        private String fromKsite;
        private String is_loss;
        private String is_remind;
        private String is_self_store;
        private String is_audit_goods;
        private String country_area_id;
        private String country_area_name;
        private String show_goods;
        private String url;
        /**
         * store_pic and contract are both typed Object. Their accessors sit earlier in the class,
         * after getMargin_withdrawal, which has no effect on behaviour.
         */
        private Object store_pic;
        private Object contract;

        /**
         * Returns the text id unchanged. When comparing it with AnchorStoreBean.getStore_id(), use
         * equals on a non-null value.
         */
        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEdit_name_count() {
            return edit_name_count;
        }

        public void setEdit_name_count(String edit_name_count) {
            this.edit_name_count = edit_name_count;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getQcode() {
            return qcode;
        }

        public void setQcode(String qcode) {
            this.qcode = qcode;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getQcode_starttime() {
            return qcode_starttime;
        }

        public void setQcode_starttime(String qcode_starttime) {
            this.qcode_starttime = qcode_starttime;
        }

        public String getSale_category_fid() {
            return sale_category_fid;
        }

        public void setSale_category_fid(String sale_category_fid) {
            this.sale_category_fid = sale_category_fid;
        }

        public String getSale_category_id() {
            return sale_category_id;
        }

        public void setSale_category_id(String sale_category_id) {
            this.sale_category_id = sale_category_id;
        }

        public String getIndustry_category() {
            return industry_category;
        }

        public void setIndustry_category(String industry_category) {
            this.industry_category = industry_category;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(String legal_person) {
            this.legal_person = legal_person;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getApprove() {
            return approve;
        }

        public void setApprove(String approve) {
            this.approve = approve;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPublic_display() {
            return public_display;
        }

        public void setPublic_display(String public_display) {
            this.public_display = public_display;
        }

        public String getDate_added() {
            return date_added;
        }

        public void setDate_added(String date_added) {
            this.date_added = date_added;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        public String getService_qq() {
            return service_qq;
        }

        public void setService_qq(String service_qq) {
            this.service_qq = service_qq;
        }

        public String getService_weixin() {
            return service_weixin;
        }

        public void setService_weixin(String service_weixin) {
            this.service_weixin = service_weixin;
        }

        public String getHas_physical_store() {
            return has_physical_store;
        }

        public void setHas_physical_store(String has_physical_store) {
            this.has_physical_store = has_physical_store;
        }

        public String getBind_weixin() {
            return bind_weixin;
        }

        public void setBind_weixin(String bind_weixin) {
            this.bind_weixin = bind_weixin;
        }

        public String getWeixin_name() {
            return weixin_name;
        }

        public void setWeixin_name(String weixin_name) {
            this.weixin_name = weixin_name;
        }

        public String getWeixin_original_id() {
            return weixin_original_id;
        }

        public void setWeixin_original_id(String weixin_original_id) {
            this.weixin_original_id = weixin_original_id;
        }

        public String getWeixin_id() {
            return weixin_id;
        }

        public void setWeixin_id(String weixin_id) {
            this.weixin_id = weixin_id;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getOpen_weixin() {
            return open_weixin;
        }

        public void setOpen_weixin(String open_weixin) {
            this.open_weixin = open_weixin;
        }

        public String getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(String agent_type) {
            this.agent_type = agent_type;
        }

        public String getBuyer_selffetch() {
            return buyer_selffetch;
        }

        public void setBuyer_selffetch(String buyer_selffetch) {
            this.buyer_selffetch = buyer_selffetch;
        }

        public String getBuyer_selffetch_name() {
            return buyer_selffetch_name;
        }

        public void setBuyer_selffetch_name(String buyer_selffetch_name) {
            this.buyer_selffetch_name = buyer_selffetch_name;
        }

        public String getPay_agent() {
            return pay_agent;
        }

        public void setPay_agent(String pay_agent) {
            this.pay_agent = pay_agent;
        }

        public String getOffline_payment() {
            return offline_payment;
        }

        public void setOffline_payment(String offline_payment) {
            this.offline_payment = offline_payment;
        }

        public String getOpen_logistics() {
            return open_logistics;
        }

        public void setOpen_logistics(String open_logistics) {
            this.open_logistics = open_logistics;
        }

        public String getOpen_friend() {
            return open_friend;
        }

        public void setOpen_friend(String open_friend) {
            this.open_friend = open_friend;
        }

        public String getOpen_autoassign() {
            return open_autoassign;
        }

        public void setOpen_autoassign(String open_autoassign) {
            this.open_autoassign = open_autoassign;
        }

        public String getOpen_local_logistics() {
            return open_local_logistics;
        }

        public void setOpen_local_logistics(String open_local_logistics) {
            this.open_local_logistics = open_local_logistics;
        }

        public String getWarn_sp_quantity() {
            return warn_sp_quantity;
        }

        public void setWarn_sp_quantity(String warn_sp_quantity) {
            this.warn_sp_quantity = warn_sp_quantity;
        }

        public String getOpen_nav() {
            return open_nav;
        }

        public void setOpen_nav(String open_nav) {
            this.open_nav = open_nav;
        }

        public String getNav_style_id() {
            return nav_style_id;
        }

        public void setNav_style_id(String nav_style_id) {
            this.nav_style_id = nav_style_id;
        }

        public String getUse_nav_pages() {
            return use_nav_pages;
        }

        public void setUse_nav_pages(String use_nav_pages) {
            this.use_nav_pages = use_nav_pages;
        }

        public String getOpen_ad() {
            return open_ad;
        }

        public void setOpen_ad(String open_ad) {
            this.open_ad = open_ad;
        }

        public String getHas_ad() {
            return has_ad;
        }

        public void setHas_ad(String has_ad) {
            this.has_ad = has_ad;
        }

        public String getAd_position() {
            return ad_position;
        }

        public void setAd_position(String ad_position) {
            this.ad_position = ad_position;
        }

        public String getUse_ad_pages() {
            return use_ad_pages;
        }

        public void setUse_ad_pages(String use_ad_pages) {
            this.use_ad_pages = use_ad_pages;
        }

        public String getDate_edited() {
            return date_edited;
        }

        public void setDate_edited(String date_edited) {
            this.date_edited = date_edited;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        /**
         * StoreBean's income is separate from the income fields of TodayBean and YesterdayBean.
         * None of the three is computed from another.
         */
        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getUnbalance() {
            return unbalance;
        }

        public void setUnbalance(String unbalance) {
            this.unbalance = unbalance;
        }

        public String getMargin_balance() {
            return margin_balance;
        }

        public void setMargin_balance(String margin_balance) {
            this.margin_balance = margin_balance;
        }

        public String getPoint_total() {
            return point_total;
        }

        public void setPoint_total(String point_total) {
            this.point_total = point_total;
        }

        public String getPoint_balance() {
            return point_balance;
        }

        public void setPoint_balance(String point_balance) {
            this.point_balance = point_balance;
        }

        public String getPoint2money() {
            return point2money;
        }

        public void setPoint2money(String point2money) {
            this.point2money = point2money;
        }

        public String getPoint2money_total() {
            return point2money_total;
        }

        public void setPoint2money_total(String point2money_total) {
            this.point2money_total = point2money_total;
        }

        public String getPoint2money_service_fee() {
            return point2money_service_fee;
        }

        public void setPoint2money_service_fee(String point2money_service_fee) {
            this.point2money_service_fee = point2money_service_fee;
        }

        public String getPoint2money_balance() {
            return point2money_balance;
        }

        public void setPoint2money_balance(String point2money_balance) {
            this.point2money_balance = point2money_balance;
        }

        public String getPoint2money_withdrawal() {
            return point2money_withdrawal;
        }

        public void setPoint2money_withdrawal(String point2money_withdrawal) {
            this.point2money_withdrawal = point2money_withdrawal;
        }

        public String getPoint2user() {
            return point2user;
        }

        public void setPoint2user(String point2user) {
            this.point2user = point2user;
        }

        public String getCash_point() {
            return cash_point;
        }

        public void setCash_point(String cash_point) {
            this.cash_point = cash_point;
        }

        public String getMargin_total() {
            return margin_total;
        }

        public void setMargin_total(String margin_total) {
            this.margin_total = margin_total;
        }

        /**
         * Returns the stored String with no relation to the top-level week_orders or to RbacBean's
         * int order. The three are unrelated fields that happen to share wording.
         */
        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public String getStore_pay_income() {
            return store_pay_income;
        }

        public void setStore_pay_income(String store_pay_income) {
            this.store_pay_income = store_pay_income;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getWithdrawal_type() {
            return withdrawal_type;
        }

        public void setWithdrawal_type(String withdrawal_type) {
            this.withdrawal_type = withdrawal_type;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_card_user() {
            return bank_card_user;
        }

        public void setBank_card_user(String bank_card_user) {
            this.bank_card_user = bank_card_user;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public void setOpening_bank(String opening_bank) {
            this.opening_bank = opening_bank;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public void setLast_edit_time(String last_edit_time) {
            this.last_edit_time = last_edit_time;
        }

        /**
         * A text count, not tied to the outer physical_name. Parse it before any comparison,
         * because compareTo would place "10" before "9".
         */
        public String getPhysical_count() {
            return physical_count;
        }

        public void setPhysical_count(String physical_count) {
            this.physical_count = physical_count;
        }

        public String getDrp_supplier_id() {
            return drp_supplier_id;
        }

        public void setDrp_supplier_id(String drp_supplier_id) {
            this.drp_supplier_id = drp_supplier_id;
        }

        public String getRoot_supplier_id() {
            return root_supplier_id;
        }

        public void setRoot_supplier_id(String root_supplier_id) {
            this.root_supplier_id = root_supplier_id;
        }

        public String getDrp_level() {
            return drp_level;
        }

        public void setDrp_level(String drp_level) {
            this.drp_level = drp_level;
        }

        public String getDrp_approve_show() {
            return drp_approve_show;
        }

        public void setDrp_approve_show(String drp_approve_show) {
            this.drp_approve_show = drp_approve_show;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getWxpay() {
            return wxpay;
        }

        public void setWxpay(String wxpay) {
            this.wxpay = wxpay;
        }

        public String getWeixin_partner_pay() {
            return weixin_partner_pay;
        }

        public void setWeixin_partner_pay(String weixin_partner_pay) {
            this.weixin_partner_pay = weixin_partner_pay;
        }

        public String getOpen_drp_approve() {
            return open_drp_approve;
        }

        public void setOpen_drp_approve(String open_drp_approve) {
            this.open_drp_approve = open_drp_approve;
        }

        public String getDrp_approve() {
            return drp_approve;
        }

        public void setDrp_approve(String drp_approve) {
            this.drp_approve = drp_approve;
        }

        /**
         * Returns the flag as text. Testing it with == compares references, so two equal strings
         * built separately can compare false; use equals with a non-null value on the left.
         */
        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getDrp_profit() {
            return drp_profit;
        }

        public void setDrp_profit(String drp_profit) {
            this.drp_profit = drp_profit;
        }

        public String getDrp_profit_withdrawal() {
            return drp_profit_withdrawal;
        }

        public void setDrp_profit_withdrawal(String drp_profit_withdrawal) {
            this.drp_profit_withdrawal = drp_profit_withdrawal;
        }

        public String getDividends() {
            return dividends;
        }

        public void setDividends(String dividends) {
            this.dividends = dividends;
        }

        public String getOpen_service() {
            return open_service;
        }

        public void setOpen_service(String open_service) {
            this.open_service = open_service;
        }

        public String getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(String attention_num) {
            this.attention_num = attention_num;
        }

        public String getSource_site_url() {
            return source_site_url;
        }

        public void setSource_site_url(String source_site_url) {
            this.source_site_url = source_site_url;
        }

        public String getPayment_url() {
            return payment_url;
        }

        public void setPayment_url(String payment_url) {
            this.payment_url = payment_url;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getOauth_url() {
            return oauth_url;
        }

        public void setOauth_url(String oauth_url) {
            this.oauth_url = oauth_url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getOpen_drp_guidance() {
            return open_drp_guidance;
        }

        public void setOpen_drp_guidance(String open_drp_guidance) {
            this.open_drp_guidance = open_drp_guidance;
        }

        public String getOpen_drp_limit() {
            return open_drp_limit;
        }

        public void setOpen_drp_limit(String open_drp_limit) {
            this.open_drp_limit = open_drp_limit;
        }

        public String getDrp_limit_buy() {
            return drp_limit_buy;
        }

        public void setDrp_limit_buy(String drp_limit_buy) {
            this.drp_limit_buy = drp_limit_buy;
        }

        public String getDrp_limit_buy_source() {
            return drp_limit_buy_source;
        }

        public void setDrp_limit_buy_source(String drp_limit_buy_source) {
            this.drp_limit_buy_source = drp_limit_buy_source;
        }

        public String getDrp_limit_share() {
            return drp_limit_share;
        }

        public void setDrp_limit_share(String drp_limit_share) {
            this.drp_limit_share = drp_limit_share;
        }

        public String getDrp_limit_condition() {
            return drp_limit_condition;
        }

        public void setDrp_limit_condition(String drp_limit_condition) {
            this.drp_limit_condition = drp_limit_condition;
        }

        public Object getPigcmsToken() {
            return pigcmsToken;
        }

        public void setPigcmsToken(Object pigcmsToken) {
            this.pigcmsToken = pigcmsToken;
        }

        public String getTemplate_cat_id() {
            return template_cat_id;
        }

        public void setTemplate_cat_id(String template_cat_id) {
            this.template_cat_id = template_cat_id;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getOpen_drp_setting_price() {
            return open_drp_setting_price;
        }

        public void setOpen_drp_setting_price(String open_drp_setting_price) {
            this.open_drp_setting_price = open_drp_setting_price;
        }

        public String getUnified_price_setting() {
            return unified_price_setting;
        }

        public void setUnified_price_setting(String unified_price_setting) {
            this.unified_price_setting = unified_price_setting;
        }

        public String getOpen_drp_diy_store() {
            return open_drp_diy_store;
        }

        public void setOpen_drp_diy_store(String open_drp_diy_store) {
            this.open_drp_diy_store = open_drp_diy_store;
        }

        public String getDrp_diy_store() {
            return drp_diy_store;
        }

        public void setDrp_diy_store(String drp_diy_store) {
            this.drp_diy_store = drp_diy_store;
        }

        public String getOpen_drp_subscribe() {
            return open_drp_subscribe;
        }

        public void setOpen_drp_subscribe(String open_drp_subscribe) {
            this.open_drp_subscribe = open_drp_subscribe;
        }

        public String getOpen_drp_subscribe_auto() {
            return open_drp_subscribe_auto;
        }

        public void setOpen_drp_subscribe_auto(String open_drp_subscribe_auto) {
            this.open_drp_subscribe_auto = open_drp_subscribe_auto;
        }

        public String getDrp_subscribe_tpl() {
            return drp_subscribe_tpl;
        }

        public void setDrp_subscribe_tpl(String drp_subscribe_tpl) {
            this.drp_subscribe_tpl = drp_subscribe_tpl;
        }

        public String getReg_drp_subscribe_tpl() {
            return reg_drp_subscribe_tpl;
        }

        public void setReg_drp_subscribe_tpl(String reg_drp_subscribe_tpl) {
            this.reg_drp_subscribe_tpl = reg_drp_subscribe_tpl;
        }

        public String getIs_show_drp_tel() {
            return is_show_drp_tel;
        }

        public void setIs_show_drp_tel(String is_show_drp_tel) {
            this.is_show_drp_tel = is_show_drp_tel;
        }

        public String getIs_fanshare_drp() {
            return is_fanshare_drp;
        }

        public void setIs_fanshare_drp(String is_fanshare_drp) {
            this.is_fanshare_drp = is_fanshare_drp;
        }

        public String getDegree_exchange_type() {
            return degree_exchange_type;
        }

        public void setDegree_exchange_type(String degree_exchange_type) {
            this.degree_exchange_type = degree_exchange_type;
        }

        public String getDrp_subscribe_img() {
            return drp_subscribe_img;
        }

        public void setDrp_subscribe_img(String drp_subscribe_img) {
            this.drp_subscribe_img = drp_subscribe_img;
        }

        public String getReg_drp_subscribe_img() {
            return reg_drp_subscribe_img;
        }

        public void setReg_drp_subscribe_img(String reg_drp_subscribe_img) {
            this.reg_drp_subscribe_img = reg_drp_subscribe_img;
        }

        public String getUpdate_drp_store_info() {
            return update_drp_store_info;
        }

        public void setUpdate_drp_store_info(String update_drp_store_info) {
            this.update_drp_store_info = update_drp_store_info;
        }

        public String getIs_official_shop() {
            return is_official_shop;
        }

        public void setIs_official_shop(String is_official_shop) {
            this.is_official_shop = is_official_shop;
        }

        public String getSetting_fans_forever() {
            return setting_fans_forever;
        }

        public void setSetting_fans_forever(String setting_fans_forever) {
            this.setting_fans_forever = setting_fans_forever;
        }

        public String getIs_required_to_audit() {
            return is_required_to_audit;
        }

        public void setIs_required_to_audit(String is_required_to_audit) {
            this.is_required_to_audit = is_required_to_audit;
        }

        public String getIs_required_margin() {
            return is_required_margin;
        }

        public void setIs_required_margin(String is_required_margin) {
            this.is_required_margin = is_required_margin;
        }

        public String getBond() {
            return bond;
        }

        public void setBond(String bond) {
            this.bond = bond;
        }

        public String getMargin_amount() {
            return margin_amount;
        }

        public void setMargin_amount(String margin_amount) {
            this.margin_amount = margin_amount;
        }

        public String getMargin_minimum() {
            return margin_minimum;
        }

        public void setMargin_minimum(String margin_minimum) {
            this.margin_minimum = margin_minimum;
        }

        public String getPause_for_sale() {
            return pause_for_sale;
        }

        public void setPause_for_sale(String pause_for_sale) {
            this.pause_for_sale = pause_for_sale;
        }

        public String getSetting_canal_qrcode() {
            return setting_canal_qrcode;
        }

        public void setSetting_canal_qrcode(String setting_canal_qrcode) {
            this.setting_canal_qrcode = setting_canal_qrcode;
        }

        public String getCanal_qrcode_img() {
            return canal_qrcode_img;
        }

        public void setCanal_qrcode_img(String canal_qrcode_img) {
            this.canal_qrcode_img = canal_qrcode_img;
        }

        public String getCanal_qrcode_tpl() {
            return canal_qrcode_tpl;
        }

        public void setCanal_qrcode_tpl(String canal_qrcode_tpl) {
            this.canal_qrcode_tpl = canal_qrcode_tpl;
        }

        public String getDrp_team_id() {
            return drp_team_id;
        }

        public void setDrp_team_id(String drp_team_id) {
            this.drp_team_id = drp_team_id;
        }

        public String getIs_point_mall() {
            return is_point_mall;
        }

        public void setIs_point_mall(String is_point_mall) {
            this.is_point_mall = is_point_mall;
        }

        public String getOpen_drp_team() {
            return open_drp_team;
        }

        public void setOpen_drp_team(String open_drp_team) {
            this.open_drp_team = open_drp_team;
        }

        public String getOpen_store_whole() {
            return open_store_whole;
        }

        public void setOpen_store_whole(String open_store_whole) {
            this.open_store_whole = open_store_whole;
        }

        public String getDrp_deduct_point_month() {
            return drp_deduct_point_month;
        }

        public void setDrp_deduct_point_month(String drp_deduct_point_month) {
            this.drp_deduct_point_month = drp_deduct_point_month;
        }

        public String getDrp_deduct_point_sales() {
            return drp_deduct_point_sales;
        }

        public void setDrp_deduct_point_sales(String drp_deduct_point_sales) {
            this.drp_deduct_point_sales = drp_deduct_point_sales;
        }

        public String getDrp_deduct_point() {
            return drp_deduct_point;
        }

        public void setDrp_deduct_point(String drp_deduct_point) {
            this.drp_deduct_point = drp_deduct_point;
        }

        public String getLast_time_statistics() {
            return last_time_statistics;
        }

        public void setLast_time_statistics(String last_time_statistics) {
            this.last_time_statistics = last_time_statistics;
        }

        public String getLast_recharge_notice_date() {
            return last_recharge_notice_date;
        }

        public void setLast_recharge_notice_date(String last_recharge_notice_date) {
            this.last_recharge_notice_date = last_recharge_notice_date;
        }

        public String getRecharge_notice_count() {
            return recharge_notice_count;
        }

        public void setRecharge_notice_count(String recharge_notice_count) {
            this.recharge_notice_count = recharge_notice_count;
        }

        public String getOpen_drp_degree() {
            return open_drp_degree;
        }

        public void setOpen_drp_degree(String open_drp_degree) {
            this.open_drp_degree = open_drp_degree;
        }

        public String getDrp_degree_id() {
            return drp_degree_id;
        }

        public void setDrp_degree_id(String drp_degree_id) {
            this.drp_degree_id = drp_degree_id;
        }

        public String getPlatform_credit_points() {
            return platform_credit_points;
        }

        public void setPlatform_credit_points(String platform_credit_points) {
            this.platform_credit_points = platform_credit_points;
        }

        public String getIs_show_float_menu() {
            return is_show_float_menu;
        }

        public void setIs_show_float_menu(String is_show_float_menu) {
            this.is_show_float_menu = is_show_float_menu;
        }

        public String getIs_show_recharge_button() {
            return is_show_recharge_button;
        }

        public void setIs_show_recharge_button(String is_show_recharge_button) {
            this.is_show_recharge_button = is_show_recharge_button;
        }

        public String getLast_fh_sendtime_1() {
            return last_fh_sendtime_1;
        }

        public void setLast_fh_sendtime_1(String last_fh_sendtime_1) {
            this.last_fh_sendtime_1 = last_fh_sendtime_1;
        }

        public String getLast_fh_sendtime_2() {
            return last_fh_sendtime_2;
        }

        public void setLast_fh_sendtime_2(String last_fh_sendtime_2) {
            this.last_fh_sendtime_2 = last_fh_sendtime_2;
        }

        public String getLast_fh_sendtime_3() {
            return last_fh_sendtime_3;
        }

        public void setLast_fh_sendtime_3(String last_fh_sendtime_3) {
            this.last_fh_sendtime_3 = last_fh_sendtime_3;
        }

        public String getIs_available() {
            return is_available;
        }

        public void setIs_available(String is_available) {
            this.is_available = is_available;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getExpiration_end() {
            return expiration_end;
        }

        public void setExpiration_end(String expiration_end) {
            this.expiration_end = expiration_end;
        }

        public String getPackage_extension_month() {
            return package_extension_month;
        }

        public void setPackage_extension_month(String package_extension_month) {
            this.package_extension_month = package_extension_month;
        }

        public String getMargin_withdrawal() {
            return margin_withdrawal;
        }

        public void setMargin_withdrawal(String margin_withdrawal) {
            this.margin_withdrawal = margin_withdrawal;
        }

        /**
         * Returns the Object exactly as stored. If it holds a collection or map, the caller shares
         * that same instance with this bean.
         */
        public Object getStore_pic() {
            return store_pic;
        }

        public void setStore_pic(Object store_pic) {
            this.store_pic = store_pic;
        }

        public Object getContract() {
            return contract;
        }

        public void setContract(Object contract) {
            this.contract = contract;
        }

        public String getDrp_withdrawal_min() {
            return drp_withdrawal_min;
        }

        public void setDrp_withdrawal_min(String drp_withdrawal_min) {
            this.drp_withdrawal_min = drp_withdrawal_min;
        }

        public String getSales_ratio() {
            return sales_ratio;
        }

        public void setSales_ratio(String sales_ratio) {
            this.sales_ratio = sales_ratio;
        }

        public String getOrder_notice_open() {
            return order_notice_open;
        }

        public void setOrder_notice_open(String order_notice_open) {
            this.order_notice_open = order_notice_open;
        }

        public String getOrder_notice_time() {
            return order_notice_time;
        }

        public void setOrder_notice_time(String order_notice_time) {
            this.order_notice_time = order_notice_time;
        }

        public String getDrp_channel() {
            return drp_channel;
        }

        public void setDrp_channel(String drp_channel) {
            this.drp_channel = drp_channel;
        }

        public String getPostage_show() {
            return postage_show;
        }

        public void setPostage_show(String postage_show) {
            this.postage_show = postage_show;
        }

        public String getSales_show() {
            return sales_show;
        }

        public void setSales_show(String sales_show) {
            this.sales_show = sales_show;
        }

        public String getQuantity_show() {
            return quantity_show;
        }

        public void setQuantity_show(String quantity_show) {
            this.quantity_show = quantity_show;
        }

        public String getCollect_show() {
            return collect_show;
        }

        public void setCollect_show(String collect_show) {
            this.collect_show = collect_show;
        }

        public String getCredit_show() {
            return credit_show;
        }

        public void setCredit_show(String credit_show) {
            this.credit_show = credit_show;
        }

        public String getDelivery_info_show() {
            return delivery_info_show;
        }

        public void setDelivery_info_show(String delivery_info_show) {
            this.delivery_info_show = delivery_info_show;
        }

        public String getAssess_point() {
            return assess_point;
        }

        public void setAssess_point(String assess_point) {
            this.assess_point = assess_point;
        }

        public String getAssess_level() {
            return assess_level;
        }

        public void setAssess_level(String assess_level) {
            this.assess_level = assess_level;
        }

        public String getJpush_open() {
            return jpush_open;
        }

        public void setJpush_open(String jpush_open) {
            this.jpush_open = jpush_open;
        }

        public String getReservation_deposit() {
            return reservation_deposit;
        }

        public void setReservation_deposit(String reservation_deposit) {
            this.reservation_deposit = reservation_deposit;
        }

        public String getReservation_income() {
            return reservation_income;
        }

        public void setReservation_income(String reservation_income) {
            this.reservation_income = reservation_income;
        }

        public String getDeficit() {
            return deficit;
        }

        public void setDeficit(String deficit) {
            this.deficit = deficit;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getCash_given() {
            return cash_given;
        }

        public void setCash_given(String cash_given) {
            this.cash_given = cash_given;
        }

        /**
         * Text id with no link to any other field here. It reads null until setRoom_id runs.
         */
        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public String getCash_open() {
            return cash_open;
        }

        public void setCash_open(String cash_open) {
            this.cash_open = cash_open;
        }

        public String getSpecification_show() {
            return specification_show;
        }

        public void setSpecification_show(String specification_show) {
            this.specification_show = specification_show;
        }

        public String getEnter_show() {
            return enter_show;
        }

        public void setEnter_show(String enter_show) {
            this.enter_show = enter_show;
        }

        public String getContact_show() {
            return contact_show;
        }

        public void setContact_show(String contact_show) {
            this.contact_show = contact_show;
        }

        public String getSubstore_show() {
            return substore_show;
        }

        public void setSubstore_show(String substore_show) {
            this.substore_show = substore_show;
        }

        public String getOther_show() {
            return other_show;
        }

        public void setOther_show(String other_show) {
            this.other_show = other_show;
        }

        public String getAptitude_show() {
            return aptitude_show;
        }

        public void setAptitude_show(String aptitude_show) {
            this.aptitude_show = aptitude_show;
        }

        public String getPoint_add_count() {
            return point_add_count;
        }

        public void setPoint_add_count(String point_add_count) {
            this.point_add_count = point_add_count;
        }

        public String getPoint_back_count() {
            return point_back_count;
        }

        public void setPoint_back_count(String point_back_count) {
            this.point_back_count = point_back_count;
        }

        public String getStock_assigned_init() {
            return stock_assigned_init;
        }

        public void setStock_assigned_init(String stock_assigned_init) {
            this.stock_assigned_init = stock_assigned_init;
        }

        public String getReal_wholesale_area() {
            return real_wholesale_area;
        }

        public void setReal_wholesale_area(String real_wholesale_area) {
            this.real_wholesale_area = real_wholesale_area;
        }

        /**
         * Returned unchanged. Callers that need a non-empty value must check for both null and ""
         * themselves, since the setter accepts either.
         */
        public String getInit_code() {
            return init_code;
        }

        public void setInit_code(String init_code) {
            this.init_code = init_code;
        }

        public String getExtract_total() {
            return extract_total;
        }

        public void setExtract_total(String extract_total) {
            this.extract_total = extract_total;
        }

        public String getRecovery_total() {
            return recovery_total;
        }

        public void setRecovery_total(String recovery_total) {
            this.recovery_total = recovery_total;
        }

        public String getDrp_buy_status() {
            return drp_buy_status;
        }

        public void setDrp_buy_status(String drp_buy_status) {
            this.drp_buy_status = drp_buy_status;
        }

        public String getDrp_recharge_status() {
            return drp_recharge_status;
        }

        public void setDrp_recharge_status(String drp_recharge_status) {
            this.drp_recharge_status = drp_recharge_status;
        }

        public String getDrp_limit_recharge() {
            return drp_limit_recharge;
        }

        public void setDrp_limit_recharge(String drp_limit_recharge) {
            this.drp_limit_recharge = drp_limit_recharge;
        }

        public String getApplet_recommend() {
            return applet_recommend;
        }

        public void setApplet_recommend(String applet_recommend) {
            this.applet_recommend = applet_recommend;
        }

        public String getApplet_recommond_page() {
            return applet_recommond_page;
        }

        public void setApplet_recommond_page(String applet_recommond_page) {
            this.applet_recommond_page = applet_recommond_page;
        }

        /**
         * The result is typed Object. If it should be a List, iterate only after checking
         * instanceof List, because casting any other type to List throws.
         */
        public Object getAds() {
            return ads;
        }

        public void setAds(Object ads) {
            this.ads = ads;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public Object getCashier_auth() {
            return cashier_auth;
        }

        public void setCashier_auth(Object cashier_auth) {
            this.cashier_auth = cashier_auth;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public String getTransactions_rate() {
            return transactions_rate;
        }

        public void setTransactions_rate(String transactions_rate) {
            this.transactions_rate = transactions_rate;
        }

        public Object getPackage_name() {
            return package_name;
        }

        public void setPackage_name(Object package_name) {
            this.package_name = package_name;
        }

        public String getOrder_paid_expire() {
            return order_paid_expire;
        }

        public void setOrder_paid_expire(String order_paid_expire) {
            this.order_paid_expire = order_paid_expire;
        }

        public Object getDrp_appoint_link() {
            return drp_appoint_link;
        }

        public void setDrp_appoint_link(Object drp_appoint_link) {
            this.drp_appoint_link = drp_appoint_link;
        }

        public String getDrp_appoint_product() {
            return drp_appoint_product;
        }

        public void setDrp_appoint_product(String drp_appoint_product) {
            this.drp_appoint_product = drp_appoint_product;
        }

        public String getBind_time() {
            return bind_time;
        }

        public void setBind_time(String bind_time) {
            this.bind_time = bind_time;
        }

        public String getPlatform_invite_unbalance() {
            return platform_invite_unbalance;
        }

        public void setPlatform_invite_unbalance(String platform_invite_unbalance) {
            this.platform_invite_unbalance = platform_invite_unbalance;
        }

        public String getPlatform_invite_balance() {
            return platform_invite_balance;
        }

        public void setPlatform_invite_balance(String platform_invite_balance) {
            this.platform_invite_balance = platform_invite_balance;
        }

        public String getPlatform_price_percent() {
            return platform_price_percent;
        }

        public void setPlatform_price_percent(String platform_price_percent) {
            this.platform_price_percent = platform_price_percent;
        }

        public String getOpen_order_pay_notice() {
            return open_order_pay_notice;
        }

        public void setOpen_order_pay_notice(String open_order_pay_notice) {
            this.open_order_pay_notice = open_order_pay_notice;
        }

        public String getOpen_shop_browse_notice() {
            return open_shop_browse_notice;
        }

        public void setOpen_shop_browse_notice(String open_shop_browse_notice) {
            this.open_shop_browse_notice = open_shop_browse_notice;
        }

        public String getOpen_shop_buy_notice() {
            return open_shop_buy_notice;
        }

        public void setOpen_shop_buy_notice(String open_shop_buy_notice) {
            this.open_shop_buy_notice = open_shop_buy_notice;
        }

        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }

        public String getOpen_recall() {
            return open_recall;
        }

        public void setOpen_recall(String open_recall) {
            this.open_recall = open_recall;
        }

        public String getRecall_day() {
            return recall_day;
        }

        public void setRecall_day(String recall_day) {
            this.recall_day = recall_day;
        }

        public String getOpen_member_alias() {
            return open_member_alias;
        }

        public void setOpen_member_alias(String open_member_alias) {
            this.open_member_alias = open_member_alias;
        }

        public String getMember_alias() {
            return member_alias;
        }

        public void setMember_alias(String member_alias) {
            this.member_alias = member_alias;
        }

        public String getOpen_fans_alias() {
            return open_fans_alias;
        }

        public void setOpen_fans_alias(String open_fans_alias) {
            this.open_fans_alias = open_fans_alias;
        }

        public String getFans_alias() {
            return fans_alias;
        }

        public void setFans_alias(String fans_alias) {
            this.fans_alias = fans_alias;
        }

        public String getOpen_drp_pulverize() {
            return open_drp_pulverize;
        }

        public void setOpen_drp_pulverize(String open_drp_pulverize) {
            this.open_drp_pulverize = open_drp_pulverize;
        }

        public String getOpen_drp_reflect_product() {
            return open_drp_reflect_product;
        }

        public void setOpen_drp_reflect_product(String open_drp_reflect_product) {
            this.open_drp_reflect_product = open_drp_reflect_product;
        }

        public String getDrp_reflect_product() {
            return drp_reflect_product;
        }

        public void setDrp_reflect_product(String drp_reflect_product) {
            this.drp_reflect_product = drp_reflect_product;
        }

        /**
         * Text, not an enum. Unknown or misspelled values pass through the setter untouched, so
         * any switch on it needs a default branch.
         */
        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getOpen_gift_package() {
            return open_gift_package;
        }

        public void setOpen_gift_package(String open_gift_package) {
            this.open_gift_package = open_gift_package;
        }

        public String getPromotion_num() {
            return promotion_num;
        }

        public void setPromotion_num(String promotion_num) {
            this.promotion_num = promotion_num;
        }

        public String getOpen_platform_applet() {
            return open_platform_applet;
        }

        public void setOpen_platform_applet(String open_platform_applet) {
            this.open_platform_applet = open_platform_applet;
        }

        public String getIs_show_copyright() {
            return is_show_copyright;
        }

        public void setIs_show_copyright(String is_show_copyright) {
            this.is_show_copyright = is_show_copyright;
        }

        public String getOpen_many_draw() {
            return open_many_draw;
        }

        public void setOpen_many_draw(String open_many_draw) {
            this.open_many_draw = open_many_draw;
        }

        public String getAnchor_team_type() {
            return anchor_team_type;
        }

        public void setAnchor_team_type(String anchor_team_type) {
            this.anchor_team_type = anchor_team_type;
        }

        /**
         * Returns StoreBean's String field, not the outer list. StoreMessageBean.getAnchor_store()
         * and getStore().getAnchor_store() have different return types and unrelated contents.
         */
        public String getAnchor_store() {
            return anchor_store;
        }

        public void setAnchor_store(String anchor_store) {
            this.anchor_store = anchor_store;
        }

        public String getAuto_update_product() {
            return auto_update_product;
        }

        public void setAuto_update_product(String auto_update_product) {
            this.auto_update_product = auto_update_product;
        }

        public String getSell_price_percent() {
            return sell_price_percent;
        }

        public void setSell_price_percent(String sell_price_percent) {
            this.sell_price_percent = sell_price_percent;
        }

        public String getFromKsite() {
            return fromKsite;
        }

        public void setFromKsite(String fromKsite) {
            this.fromKsite = fromKsite;
        }

        /**
         * Another text flag. The same equals rule as the other String flags applies when testing
         * it.
         */
        public String getIs_loss() {
            return is_loss;
        }

        public void setIs_loss(String is_loss) {
            this.is_loss = is_loss;
        }

        public String getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(String is_remind) {
            this.is_remind = is_remind;
        }

        public String getIs_self_store() {
            return is_self_store;
        }

        public void setIs_self_store(String is_self_store) {
            this.is_self_store = is_self_store;
        }

        public String getIs_audit_goods() {
            return is_audit_goods;
        }

        public void setIs_audit_goods(String is_audit_goods) {
            this.is_audit_goods = is_audit_goods;
        }

        public String getCountry_area_id() {
            return country_area_id;
        }

        public void setCountry_area_id(String country_area_id) {
            this.country_area_id = country_area_id;
        }

        public String getCountry_area_name() {
            return country_area_name;
        }

        public void setCountry_area_name(String country_area_name) {
            this.country_area_name = country_area_name;
        }

        public String getShow_goods() {
            return show_goods;
        }

        public void setShow_goods(String show_goods) {
            this.show_goods = show_goods;
        }

        /**
         * Returns the text exactly as stored. No encoding or validation takes place in the
         * accessor.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Last accessor of StoreBean. Like every setter in this file, it overwrites its field
         * without checks and accepts null.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
