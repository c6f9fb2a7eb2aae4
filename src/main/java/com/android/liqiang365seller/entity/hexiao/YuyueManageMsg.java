/*
 * Bundles the two income totals of the reservation overview, kept as text, with the list of
 * physical stores offered as filter choices. Each store is an id and a name.
 */
package com.android.liqiang365seller.entity.hexiao;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Reservation overview: deposit and consumption income (money strings) and the physical stores
 * to filter by.
 */
public class YuyueManageMsg extends BABaseVo {
    /**
     * deposit and income are Strings, so parse them, for instance with new BigDecimal, before
     * comparing or adding. Compared as text, "9.50" sorts after "10.00".
     */
    private String deposit;
    private String income;
    private List<PhysicalListBean> physical_list;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public List<PhysicalListBean> getPhysical_list() {
        return physical_list;
    }

    public void setPhysical_list(List<PhysicalListBean> physical_list) {
        this.physical_list = physical_list;
    }

    /**
     * id stays a String, so comparing store ids needs equals, not ==.
     */
    public static class PhysicalListBean extends BABaseVo {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
