/*
 * Receives a payment outcome: the order id, or an error message.
 */
package com.c3733.sdk.listener;

public interface OnPaymentListener {
    void paySuccess(String orderId);

    void payError(String message);
}
