/*
 * Callback for the channel's exit; the adapter turns it into onSDKExit(true).
 */
package com.c3733.sdk.listener;

public interface OnExitListener {
    void onExit();
}
