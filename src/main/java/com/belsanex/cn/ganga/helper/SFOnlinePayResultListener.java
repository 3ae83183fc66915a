/*
 * Callbacks for one payment: success with a result, failure with a reason, or an order number.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onSuccess(String result);

    void onFailed(String reason);

    void onOderNo(String orderNo);
}
