/*
 * Reports how the channel's start ended: success, or failure with a message.
 */
package com.c3733.sdk.listener;

public interface OnInitListener {
    void initSuccess();

    void initFailure(String message);
}
