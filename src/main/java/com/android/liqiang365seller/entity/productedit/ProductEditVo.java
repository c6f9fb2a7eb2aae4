/*
 * Carries the product details loaded when a product is edited or copied, as 31 string fields
 * behind plain getters and setters. Every value stays text, including prices, counts and yes/no
 * flags, so callers parse numbers and compare flag strings themselves. The class ties no fields
 * together: changing one never updates a related one, such as category_id and category_fid, so
 * callers must keep such pairs consistent.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 编辑/复制商品时的商品信息
 */
public class ProductEditVo extends BABaseVo {

    private String name;
    /**
     * Money kept as text, so no rounding happens here; the caller decides how to parse it and must
     * handle a null or empty value first.
     */
    private String price;
    /**
     * Stock count as text; this class does not derive it from any SkuDataVo entries.
     */
    private String quantity;
    private String code;
    /**
     * Weight as text; no unit or range is fixed here.
     */
    private String weight;
    /**
     * Status code kept as text; no allowed values are checked.
     */
    private String status;
    private String category_id;
    /**
     * Stored independently of category_id; setting one leaves the other as it was, so both must be
     * set together to stay consistent.
     */
    private String category_fid;
    /**
     * Flag held as text, compared by string value rather than as a boolean.
     */
    private String has_category;
    /**
     * Free text of any length; nothing trims or escapes it.
     */
    private String info;
    private String postage;
    /**
     * Kept beside postage; neither setter clears the other, so both may hold values at once and
     * the caller chooses which applies.
     */
    private String postage_template_id;
    /**
     * Limit kept as text; no range is checked, so 0, empty or negative values pass through
     * unchanged.
     */
    private String buyer_quota;
    /**
     * sold_time and limit_time are plain strings; no time format is parsed or validated.
     */
    private String sold_time;
    private String limit_time;
    private String warranty;
    private String invoice;
    /**
     * Paired with recommend_title, which is kept even when this flag is off.
     */
    private String is_recommend;
    private String recommend_title;
    /**
     * is_wholesale and is_fx are string flags; compare them with equals, since == tests identity
     * of String objects.
     */
    private String is_wholesale;
    private String is_fx;
    private String send_other;
    /**
     * Paired with send_other and set independently of it.
     */
    private String send_other_postage;
    private String give_points;
    /**
     * Switch stored apart from give_points; the class never checks that points are present when
     * this flag is on.
     */
    private String check_give_points;
    private String return_point;
    /**
     * Same split as give_points: a value field plus a separate switch field, each set on its own.
     */
    private String open_return_point;
    /**
     * A count kept as text, not a number.
     */
    private String counterfeit_sales;
    /**
     * Text with no checks on its value.
     */
    private String assign_stock;
    /**
     * Also present on ProductVo; both classes hold it as a string.
     */
    private String special_product_type;
    /**
     * Text code with no allowed set enforced here.
     */
    private String virtual_goods_used_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_fid() {
        return category_fid;
    }

    public void setCategory_fid(String category_fid) {
        this.category_fid = category_fid;
    }

    public String getHas_category() {
        return has_category;
    }

    public void setHas_category(String has_category) {
        this.has_category = has_category;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPostage_template_id() {
        return postage_template_id;
    }

    public void setPostage_template_id(String postage_template_id) {
        this.postage_template_id = postage_template_id;
    }

    public String getBuyer_quota() {
        return buyer_quota;
    }

    public void setBuyer_quota(String buyer_quota) {
        this.buyer_quota = buyer_quota;
    }

    public String getSold_time() {
        return sold_time;
    }

    public void setSold_time(String sold_time) {
        this.sold_time = sold_time;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getIs_wholesale() {
        return is_wholesale;
    }

    public void setIs_wholesale(String is_wholesale) {
        this.is_wholesale = is_wholesale;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    public String getSend_other() {
        return send_other;
    }

    public void setSend_other(String send_other) {
        this.send_other = send_other;
    }

    public String getSend_other_postage() {
        return send_other_postage;
    }

    public void setSend_other_postage(String send_other_postage) {
        this.send_other_postage = send_other_postage;
    }

    public String getGive_points() {
        return give_points;
    }

    public void setGive_points(String give_points) {
        this.give_points = give_points;
    }

    public String getCheck_give_points() {
        return check_give_points;
    }

    public void setCheck_give_points(String check_give_points) {
        this.check_give_points = check_give_points;
    }

    public String getReturn_point() {
        return return_point;
    }

    public void setReturn_point(String return_point) {
        this.return_point = return_point;
    }

    public String getOpen_return_point() {
        return open_return_point;
    }

    public void setOpen_return_point(String open_return_point) {
        this.open_return_point = open_return_point;
    }

    public String getCounterfeit_sales() {
        return counterfeit_sales;
    }

    public void setCounterfeit_sales(String counterfeit_sales) {
        this.counterfeit_sales = counterfeit_sales;
    }

    public String getAssign_stock() {
        return assign_stock;
    }

    public void setAssign_stock(String assign_stock) {
        this.assign_stock = assign_stock;
    }

    public String getSpecial_product_type() {
        return special_product_type;
    }

    public void setSpecial_product_type(String special_product_type) {
        this.special_product_type = special_product_type;
    }

    public String getVirtual_goods_used_type() {
        return virtual_goods_used_type;
    }

    public void setVirtual_goods_used_type(String virtual_goods_used_type) {
        this.virtual_goods_used_type = virtual_goods_used_type;
    }
}
