/*
 * Mutable record with the same seven fields as ArchivedRecord: identifier, creation time, name,
 * URL, local path, md5 digest and size. It has a full-argument constructor, an empty constructor,
 * and a plain getter and setter for each field. It holds data only and runs no checks.
 */
package com.drabenia.socialgame.joying.table;

public class BaseRecord {
    /**
     * Boxed, so this identifier can be null while the primitive fields cannot.
     */
    private Long recordId;
    private long createTime;
    private String name;
    private String url;
    private String path;
    private String md5;
    private long size;

    /**
     * Stores each argument as given, with no checks; null strings and negative numbers are kept
     * unchanged.
     */
    public BaseRecord(Long recordId, long createTime, String name, String url, String path, String md5, long size) {
        this.recordId = recordId;
        this.createTime = createTime;
        this.name = name;
        this.url = url;
        this.path = path;
        this.md5 = md5;
        this.size = size;
    }


    /**
     * Leaves recordId and all string fields null, and sets createTime and size to 0.
     */
    public BaseRecord() {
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
}
