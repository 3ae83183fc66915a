/*
 * Receives a login outcome: the user id and token, or an error message.
 */
package com.c3733.sdk.listener;

public interface OnLoginListener {
    void loginSuccess(String userId, String token);

    void loginError(String message);
}
