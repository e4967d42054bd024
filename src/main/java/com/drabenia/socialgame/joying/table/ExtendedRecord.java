/*
 * Mutable record with the seven file fields of BaseRecord plus three more: status, ratio and
 * priority. It has a full-argument constructor, an empty constructor, and a plain getter and
 * setter for each field. It holds data only; nothing here checks ranges or links the fields
 * together.
 */
package com.drabenia.socialgame.joying.table;

public class ExtendedRecord {
    /**
     * Boxed, so it can be null, unlike every other numeric field here.
     */
    private Long recordId;
    private long createTime;
    private String name;
    private String url;
    private String path;
    private String md5;
    private long size;
    private int status;
    private double ratio;
    private int priority;


    /**
     * The three trailing arguments are int, double and int. Because status and priority have the
     * same type, swapping them still compiles and goes unnoticed, so keep the argument order.
     */
    public ExtendedRecord(Long recordId, long createTime, String name, String url, String path, String md5, long size, int status, double ratio, int priority) {
        this.recordId = recordId;
        this.createTime = createTime;
        this.name = name;
        this.url = url;
        this.path = path;
        this.md5 = md5;
        this.size = size;
        this.status = status;
        this.ratio = ratio;
        this.priority = priority;
    }


    /**
     * Leaves recordId and all string fields null, sets createTime, size, status and priority to 0,
     * and sets ratio to 0.0.
     */
    public ExtendedRecord() {
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
