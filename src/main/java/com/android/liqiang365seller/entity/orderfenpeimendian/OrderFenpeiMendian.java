/*
 * Groups the data used to split an order's goods among physical stores: one recipient address, the
 * order's product lines, the stores to choose from and a list of store names with distances. Four
 * static nested classes give the element shapes, and each extends BABaseVo like the outer class.
 * ProductsBean mixes values from the data with two fields edited locally, unassigned and ischeck,
 * and these change as the user picks items and quantities.
 */
package com.android.liqiang365seller.entity.orderfenpeimendian;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单分配门店
 */
public class OrderFenpeiMendian extends BABaseVo {

    /**
     * There is one address per record. OrderSendGoodsMsgVo.AddressBean has the same six string
     * fields but is a distinct type, so one cannot be assigned to the other.
     */
    private AddressBean address;    // 收货地址
    private List<ProductsBean> products;
    private List<PhysicalBean> physical;    // 可分配门店
    /**
     * Entries here carry a name and a distance but no id, so any matching against the physical
     * list can only be done by name.
     */
    private List<PhysicalsDescBean> physicals_desc;    // 附近门店及距离

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<PhysicalBean> getPhysical() {
        return physical;
    }

    public void setPhysical(List<PhysicalBean> physical) {
        this.physical = physical;
    }

    public List<PhysicalsDescBean> getPhysicals_desc() {
        return physicals_desc;
    }

    public void setPhysicals_desc(List<PhysicalsDescBean> physicals_desc) {
        this.physicals_desc = physicals_desc;
    }

    /**
     * Recipient address split into province, city, area and a street line, plus name and phone;
     * all are strings and none is validated.
     */
    public static class AddressBean extends BABaseVo {

        private String name;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * A store entry made of an id string and a display name, both null until set.
     */
    public static class PhysicalBean extends BABaseVo {

        private String pigcms_id;
        private String name;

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
    }

    /**
     * Pairs a store name with its distance as text only, with no numeric form or unit kept, so
     * sorting by distance requires parsing juli first.
     */
    public static class PhysicalsDescBean extends BABaseVo {

        private String physical_name;
        private String juli;    // 距离

        public String getPhysical_name() {
            return physical_name;
        }

        public void setPhysical_name(String physical_name) {
            this.physical_name = physical_name;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }
    }

    /**
     * One order line as seen while allocating it to stores. Its counts come in mixed types: three
     * are strings and unassigned is an int.
     */
    public static class ProductsBean extends BABaseVo {

        private String pigcms_id;
        private String product_id;
        private String sku_id;
        private String name;
        private String image;
        /**
         * pro_num, quantity and assigned are strings, so comparing them with unassigned means
         * parsing them first. With pro_num "5" and assigned "2", the count not yet allocated would
         * be 3, but nothing here computes or enforces that. setUnassigned accepts any int,
         * including negatives or values above quantity.
         */
        private String pro_num;    // 购买数量
        private String quantity;    // 库存
        private String assigned;    // 已分配
        /**
         * Defaults to 0 when not set. Because this one field also holds the amount chosen for this
         * allocation, overwriting it loses the original unassigned count unless the caller saves
         * it first.
         */
        private int unassigned;    // 未分配数量，界面上改为本次分配数
        /**
         * Defaults to false, so every line starts unselected.
         */
        private boolean ischeck;    // 本地勾选状态

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getAssigned() {
            return assigned;
        }

        public void setAssigned(String assigned) {
            this.assigned = assigned;
        }

        public int getUnassigned() {
            return unassigned;
        }

        public void setUnassigned(int unassigned) {
            this.unassigned = unassigned;
        }

        /**
         * Read through ischeck() rather than a get- or is-prefixed name, so callers must use this
         * exact method name.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
