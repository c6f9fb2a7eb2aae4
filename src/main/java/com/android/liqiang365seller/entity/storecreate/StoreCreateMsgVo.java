/*
 * Holds the data for a store-creation screen as plain fields with matching get and set pairs and
 * no logic between them: a company flag, a readme title and body, a count, a category list and a
 * mobile-check value.
 */
package com.android.liqiang365seller.entity.storecreate;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class StoreCreateMsgVo extends BABaseVo {

    /**
     * Primitive boolean, so it reads false until setHas_company is called.
     */
    private boolean has_company;
    private String readme_title;
    private String readme_content;
    /**
     * Kept as a String, so any arithmetic needs a parse first, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String diy_attestation_count;
    private List<Categories> categories;
    private String is_check_mobile;

    public String getIs_check_mobile() {
        return is_check_mobile;
    }

    public void setIs_check_mobile(String is_check_mobile) {
        this.is_check_mobile = is_check_mobile;
    }

    public boolean isHas_company() {
        return has_company;
    }

    public void setHas_company(boolean has_company) {
        this.has_company = has_company;
    }

    public String getReadme_title() {
        return readme_title;
    }

    public void setReadme_title(String readme_title) {
        this.readme_title = readme_title;
    }

    public String getReadme_content() {
        return readme_content;
    }

    public void setReadme_content(String readme_content) {
        this.readme_content = readme_content;
    }

    public String getDiy_attestation_count() {
        return diy_attestation_count;
    }

    public void setDiy_attestation_count(String diy_attestation_count) {
        this.diy_attestation_count = diy_attestation_count;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getCategories.
     */
    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

}
