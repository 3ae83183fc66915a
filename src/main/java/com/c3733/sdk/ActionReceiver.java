/*
 * Reacts to four broadcast actions from the SDK. A finished update marks GameSDK initialized and
 * loads its core; init success tells the init listener and runs any login queued before init; init
 * failure passes the broadcast's message on; logout tells the logout listener. Any other action is
 * ignored.
 */
package com.c3733.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the SDK's own broadcasts into GameSDK's next steps and its listeners' calls.
 */
public class ActionReceiver extends BroadcastReceiver {
    private final GameSDK sdk;

    public ActionReceiver(GameSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action.update.done".equals(action)) {
            sdk.initialized = true;
            sdk.loadCore();
        } else if ("action.init.success".equals(action)) {
            if (sdk.initListener != null)
                sdk.initListener.initSuccess();
            // The flag is cleared before login is called, so a repeated success broadcast does not
            // start the queued login a second time.
            if (sdk.loginPending) {
                sdk.loginPending = false;
                sdk.login((Activity) sdk.activityContext, sdk.loginListener);
            }
        } else if ("action.init.failure".equals(action)) {
            if (sdk.initListener != null)
                sdk.initListener.initFailure(intent.getStringExtra("message"));
        } else if ("action.logout".equals(action)) {
            if (sdk.logoutListener != null)
                sdk.logoutListener.onLogout();
        }
    }
}
