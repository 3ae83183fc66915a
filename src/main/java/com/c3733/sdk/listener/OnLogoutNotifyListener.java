/*
 * Told when the channel signs the user out, in response to its logout broadcast.
 */
package com.c3733.sdk.listener;

public interface OnLogoutNotifyListener {
    void onLogout();
}
