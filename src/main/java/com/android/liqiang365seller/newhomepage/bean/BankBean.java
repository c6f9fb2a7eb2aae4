/*
 * Picker option pairing a display name with an id. Both are set by the constructor but remain
 * public and mutable.
 */
package com.android.liqiang365seller.newhomepage.bean;

/**
 * 选择器选项：银行或账户类型（名称 + 编号）
 */
public class BankBean {

    public String name;
    public String id;

    public BankBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
