package com.c3733.sdk.entity;

/**
 * The channel's settings, read from the application's meta-data.
 */
public class MetaData {
    private final String appId;

    public MetaData(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
