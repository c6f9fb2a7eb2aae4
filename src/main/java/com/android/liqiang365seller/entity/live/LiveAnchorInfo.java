/*
 * Groups an AnchorBean with a list of AssistantBean entries and a next_page flag; the accessors
 * just store and return the references they are given.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

public class LiveAnchorInfo {
    private AnchorBean anchor;
    private boolean next_page;
    /**
     * assistant stays null, not empty, until setAssistant is called.
     */
    private List<AssistantBean> assistant;

    public AnchorBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorBean anchor) {
        this.anchor = anchor;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<AssistantBean> getAssistant() {
        return assistant;
    }

    public void setAssistant(List<AssistantBean> assistant) {
        this.assistant = assistant;
    }
}
