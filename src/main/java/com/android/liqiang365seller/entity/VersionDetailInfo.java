/*
 * Holds the reply of the version check. Every field is a String, so flags must be compared with
 * equals, and a field missing from the reply stays null. For example, a caller should test
 * "0".equals(getHas_version()), which also handles null, rather than the reverse.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * App version check reply. has_version "0" means no newer version; must_update "0" is an optional update,
 * "2" shows no dialog, any other value forces the update.
 */
public class VersionDetailInfo extends BABaseVo {
    private String has_version;
    private String version_id;
    /**
     * Read this only after has_version shows a newer version exists; on its own it says nothing
     * about availability.
     */
    private String must_update;
    private String describe;
    private String introdution;
    /**
     * The address of the new package, used when the user accepts the update.
     */
    private String download_url;

    public String getHas_version() {
        return has_version;
    }

    public void setHas_version(String has_version) {
        this.has_version = has_version;
    }

    public String getVersion_id() {
        return version_id;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public String getMust_update() {
        return must_update;
    }

    public void setMust_update(String must_update) {
        this.must_update = must_update;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIntrodution() {
        return introdution;
    }

    public void setIntrodution(String introdution) {
        this.introdution = introdution;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
