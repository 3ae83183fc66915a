/*
 * Immutable record of one sign-in, holding the product code, the channel id and the channel's user
 * id, all set once in the constructor and read through getters; LoginInfoHandler logs it.
 */
package com.belsanex.cn.ganga.base;

public class LoginInfo {
    private final String productCode;
    private final String channelId;
    private final String channelUserId;

    public LoginInfo(String productCode, String channelId, String channelUserId) {
        this.productCode = productCode;
        this.channelId = channelId;
        this.channelUserId = channelUserId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }
}
