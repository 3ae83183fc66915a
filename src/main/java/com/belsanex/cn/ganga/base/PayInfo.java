package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One pay request: count items of itemName at price each. callBackInfo is the game's order id,
 * callBackUrl the address that the game server is told of the payment at.
 */
public class PayInfo {
    private final String itemName;
    /**
     * price is per item, and adapters charge price times count. For example, 600 x 3 = 1800.
     */
    private final int price;
    private final int count;
    private final String callBackUrl;
    private final String callBackInfo;
    /**
     * C3733Adapter calls it with no null check, so every request must set it.
     */
    private final SFOnlinePayResultListener listener;

    public PayInfo(String itemName, int price, int count, String callBackUrl, String callBackInfo,
                   SFOnlinePayResultListener listener) {
        this.itemName = itemName;
        this.price = price;
        this.count = count;
        this.callBackUrl = callBackUrl;
        this.callBackInfo = callBackInfo;
        this.listener = listener;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public SFOnlinePayResultListener getListener() {
        return listener;
    }
}
