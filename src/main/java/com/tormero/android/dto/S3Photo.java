/*
 * Holds an upload URL and a uuid; the URL is set only at construction, while the uuid starts null
 * and has a setter so it can be filled in later.
 */
package com.tormero.android.dto;

public class S3Photo {

    private String uploadUrl = null;
    private String uuid = null;

    public S3Photo() {

    }

    public S3Photo(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
