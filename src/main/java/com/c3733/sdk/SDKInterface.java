package com.c3733.sdk;

import android.app.Activity;

import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;

/**
 * The channel's core, which DexLoader loads at run time. It reports the end of init with the
 * broadcast action.init.success or action.init.failure, and a logout with action.logout.
 */
public interface SDKInterface {
    void init();

    void login(Activity activity, OnLoginListener listener);

    void logout();

    void exit(Activity activity, OnExitListener listener);

    void pay(Activity activity, PayParams params, OnPaymentListener listener);

    /**
     * Called by name for what has no method of its own; the result may be null.
     */
    Object extend(String funcName, Object... args);
}
