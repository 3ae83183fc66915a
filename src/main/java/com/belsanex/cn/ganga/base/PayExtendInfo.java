package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * A pay request for count units of unitName that also names the item's code and what remains with
 * it (the game's extra data).
 */
public class PayExtendInfo extends PayInfo {
    private final String itemCode;
    private final String remain;

    public PayExtendInfo(int price, String unitName, String itemCode, String remain, int count, String callBackUrl,
                         String callBackInfo, SFOnlinePayResultListener listener) {
        // Mind the order: unitName becomes PayInfo's itemName, and price comes second there but
        // first here.
        super(unitName, price, count, callBackUrl, callBackInfo, listener);
        this.itemCode = itemCode;
        this.remain = remain;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getRemain() {
        return remain;
    }
}
