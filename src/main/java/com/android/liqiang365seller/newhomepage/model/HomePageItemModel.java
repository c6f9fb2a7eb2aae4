/*
 * Models one row of the home-page menu for a multi-type list adapter, which calls getItemType to
 * choose the header or entry layout.
 */
package com.android.liqiang365seller.newhomepage.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页菜单的一项：itemType 0 为分组标题，1 为菜单入口。
 */
public class HomePageItemModel implements MultiItemEntity {

    public String name;
    /**
     * Set only in the constructor and has no setter, so a row cannot change type.
     */
    private int itemType;
    /** 所属分组（"0"~"3"） */
    private String group;

    public HomePageItemModel(String name, int itemType, String group) {
        this.name = name;
        this.itemType = itemType;
        this.group = group;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
