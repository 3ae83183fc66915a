package com.belsanex.cn.ganga.helper;

/**
 * Called after the request's own pay listener has been told.
 */
public interface SFPayResultExtendListener {
    /**
     * result is "success" or "fail"; message is the order id or the reason.
     */
    void onPayResult(String result, String message);
}
