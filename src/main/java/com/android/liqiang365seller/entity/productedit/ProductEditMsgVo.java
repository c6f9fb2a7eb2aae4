/*
 * Bundles one product's ProductEditVo with category_id and category_name as Strings, several lists
 * (images, fields, sku_data, properties, relations, degrees, product properties and GroupModel
 * groups), a SpecListJavaVo and an open_platform_point String. The class only stores and returns
 * these references and builds, copies or checks none of them. Every field is null until its setter
 * runs, so callers must null-check a list before iterating it. Its degree_list has the same
 * DegreeListVo element type as ProductDegree's err_msg, so a list taken from one can be stored in
 * the other.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.GroupModel;
import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class ProductEditMsgVo extends BABaseVo {

    /**
     * product is a single ProductEditVo, not a list; the other data for the product sits in the
     * separate fields below.
     */
    private ProductEditVo product;
    /**
     * category_id and category_name are separate Strings with no link between them, so setting one
     * leaves the other as it was.
     */
    private String category_id;
    private String category_name;
    private List<ImagesVo> images;
    private List<FieldsVo> fields;
    private List<SkuDataVo> sku_data;
    private List<PropertyListVo> property_list;
    private List<ProductRelationListVo> product_relation_list;
    private List<DegreeListVo> degree_list;
    /**
     * open_platform_point is kept as text, so any arithmetic on it needs parsing first.
     */
    private String open_platform_point;
    private List<ProductPropertyListVo> product_property_list;
    private SpecListJavaVo spec_list_java;
    private List<GroupModel> group_groups;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the same holds for every list getter here.
     */
    public List<GroupModel> getGroup_groups() {
        return group_groups;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also change
     * what the getter returns.
     */
    public void setGroup_groups(List<GroupModel> group_groups) {
        this.group_groups = group_groups;
    }

    public SpecListJavaVo getSpec_list_java() {
        return spec_list_java;
    }

    public void setSpec_list_java(SpecListJavaVo spec_list_java) {
        this.spec_list_java = spec_list_java;
    }

    public List<ProductPropertyListVo> getProduct_property_list() {
        return product_property_list;
    }

    public void setProduct_property_list(List<ProductPropertyListVo> product_property_list) {
        this.product_property_list = product_property_list;
    }

    public String getOpen_platform_point() {
        return open_platform_point;
    }

    public void setOpen_platform_point(String open_platform_point) {
        this.open_platform_point = open_platform_point;
    }

    public ProductEditVo getProduct() {
        return product;
    }

    public void setProduct(ProductEditVo product) {
        this.product = product;
    }

    public List<DegreeListVo> getDegree_list() {
        return degree_list;
    }

    public void setDegree_list(List<DegreeListVo> degree_list) {
        this.degree_list = degree_list;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public List<ImagesVo> getImages() {
        return images;
    }

    public void setImages(List<ImagesVo> images) {
        this.images = images;
    }

    public List<FieldsVo> getFields() {
        return fields;
    }

    public void setFields(List<FieldsVo> fields) {
        this.fields = fields;
    }

    public List<SkuDataVo> getSku_data() {
        return sku_data;
    }

    public void setSku_data(List<SkuDataVo> sku_data) {
        this.sku_data = sku_data;
    }

    public List<PropertyListVo> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<PropertyListVo> property_list) {
        this.property_list = property_list;
    }

    public List<ProductRelationListVo> getProduct_relation_list() {
        return product_relation_list;
    }

    public void setProduct_relation_list(List<ProductRelationListVo> product_relation_list) {
        this.product_relation_list = product_relation_list;
    }
}
