package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Login reply of the till: the ticket later calls carry.
 */
public class Ticket extends BABaseVo {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
