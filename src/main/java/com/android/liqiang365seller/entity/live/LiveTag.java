/*
 * Wraps one list of TagidsBean entries, each pairing a text id with a display name.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * The tags a live can be given.
 */
public class LiveTag {
    /**
     * The getter returns the stored list itself, which is null until set, so loop over it only
     * after a null check.
     */
    private List<TagidsBean> tagids;

    public List<TagidsBean> getTagids() {
        return tagids;
    }

    public void setTagids(List<TagidsBean> tagids) {
        this.tagids = tagids;
    }

    public static class TagidsBean {
        private String id;
        private String tagname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }
}
