/*
 * Carries one return request as a mutable bean: its id, a status code with matching text, type
 * text, reason, content, phone, application time and a list of image addresses. Every value stays
 * a String as supplied, so callers parse or compare it themselves.
 */
package com.android.liqiang365seller.entity.returndetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 退货单信息
 */
public class ReturnData extends BABaseVo {

    private String id;    // 退货单ID
    /**
     * Status is text, so the pending check must use equals rather than ==, and a null status
     * matches no code.
     */
    private String status;    // "1"待处理
    private String status_txt;
    private String type_txt;
    private String reason;
    private String content;
    private String phone;
    /**
     * Kept unparsed; convert it to a number before any date formatting.
     */
    private String dateline;    // 申请时间戳
    /**
     * The setter stores the given list reference, so later changes to that list show through
     * getImages.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
