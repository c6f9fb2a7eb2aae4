/*
 * Holds two strings, agent_id and content, with plain accessors that store and return them
 * unchanged, or null if never set.
 */
package com.android.liqiang365seller.entity.peerpay;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 *代付记录实体类
 */
public class PeerPayVo extends BABaseVo{

    private String agent_id;
    private String content;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
