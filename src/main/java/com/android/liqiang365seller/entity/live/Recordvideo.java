/*
 * Describes one recorded video with record and task ids, a file source and id, a product id, size,
 * vatime, status and a recordTemplateId, all as Strings with plain accessors.
 */
package com.android.liqiang365seller.entity.live;

public class Recordvideo {
    private String recordid;
    private String record_taskid;
    private String filesrc;
    private String fileid;
    private String product_id;
    /**
     * vsize and vatime are Strings, so their units and format come from whoever sets them, and
     * they must be parsed for numeric use.
     */
    private String vsize;
    private String vatime;
    private String status;
    /**
     * recordTemplateId is camelCase while the other fields are lowercase or use underscores, so
     * any code that maps keys by field name must use this exact spelling.
     */
    private String recordTemplateId;

    /**
     * The constructor fills only recordid, record_taskid and status; the other six fields stay
     * null until their setters are called, and there is no no-argument constructor.
     */
    public Recordvideo(String recordid, String record_taskid, String status) {
        this.recordid = recordid;
        this.record_taskid = record_taskid;
        this.status = status;
    }

    public String getRecordTemplateId() {
        return recordTemplateId;
    }

    public void setRecordTemplateId(String recordTemplateId) {
        this.recordTemplateId = recordTemplateId;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getRecord_taskid() {
        return record_taskid;
    }

    public void setRecord_taskid(String record_taskid) {
        this.record_taskid = record_taskid;
    }

    public String getFilesrc() {
        return filesrc;
    }

    public void setFilesrc(String filesrc) {
        this.filesrc = filesrc;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getVsize() {
        return vsize;
    }

    public void setVsize(String vsize) {
        this.vsize = vsize;
    }

    public String getVatime() {
        return vatime;
    }

    public void setVatime(String vatime) {
        this.vatime = vatime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
