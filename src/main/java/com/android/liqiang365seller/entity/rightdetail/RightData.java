/*
 * Holds the detail of one rights-protection case: type and status text, the buyer's nickname and
 * phone, a statement, the platform's reply, the completion time and a list of image addresses. All
 * fields are plain strings or a string list with no validation, each exposed by a getter and
 * setter pair.
 */
package com.android.liqiang365seller.entity.rightdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 维权详情
 */
public class RightData extends BABaseVo {

    private String type_txt;
    private String status_txt;
    private String nickname;
    private String phone;
    private String content;
    /**
     * Kept apart from content, which holds the buyer's text; this one holds the platform's reply,
     * and either may be null if never set.
     */
    private String platform_content;
    /**
     * An unparsed time value, null until set.
     */
    private String complete_dateline;
    private List<String> images;

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlatform_content() {
        return platform_content;
    }

    public void setPlatform_content(String platform_content) {
        this.platform_content = platform_content;
    }

    public String getComplete_dateline() {
        return complete_dateline;
    }

    public void setComplete_dateline(String complete_dateline) {
        this.complete_dateline = complete_dateline;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
