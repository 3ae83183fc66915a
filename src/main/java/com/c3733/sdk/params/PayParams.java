/*
 * Immutable set of one payment's details handed to the core's pay; every field is set once in the
 * constructor, and only the order id has a getter.
 */
package com.c3733.sdk.params;

public class PayParams {
    private final String productId;
    /**
     * Stored as a double, so an int amount widens into it exactly.
     */
    private final double price;
    private final String productName;
    private final String productDesc;
    private final String orderId;
    private final String extra;
    private final String notifyUrl;

    public PayParams(String productId, double price, String productName, String productDesc, String orderId,
                     String extra, String notifyUrl) {
        this.productId = productId;
        this.price = price;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderId = orderId;
        this.extra = extra;
        this.notifyUrl = notifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }
}
