/*
 * Holds product results as two separate ProLive lists, list and product_list, along with next_page
 * and exit_top flags, a total kept as a String and an int anchor_team_type.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

public class LiveProList {
    /**
     * The two lists are independent fields; setting one leaves the other unchanged and possibly
     * null.
     */
    private List<ProLive> list;
    private boolean next_page;
    private boolean exit_top;
    private List<ProLive> product_list;
    /**
     * total is a String, so it must be parsed before any numeric use.
     */
    private String total;
    private int anchor_team_type;

    public int getAnchor_team_type() {
        return anchor_team_type;
    }

    public void setAnchor_team_type(int anchor_team_type) {
        this.anchor_team_type = anchor_team_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ProLive> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProLive> product_list) {
        this.product_list = product_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public boolean isExit_top() {
        return exit_top;
    }

    public void setExit_top(boolean exit_top) {
        this.exit_top = exit_top;
    }

    public List<ProLive> getList() {
        return list;
    }

    public void setList(List<ProLive> list) {
        this.list = list;
    }
}
