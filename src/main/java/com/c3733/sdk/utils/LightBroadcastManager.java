/*
 * Keeps one shared broadcaster whose register and send calls both use the application context that
 * init stores, so init must run first; before it, context is null and either call throws.
 */
package com.c3733.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The SDK's in-app broadcasts: they stay inside this app's package.
 */
public class LightBroadcastManager {
    private static LightBroadcastManager instance;
    private Context context;

    public static synchronized LightBroadcastManager getInstance() {
        if (instance == null)
            instance = new LightBroadcastManager();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void sendBroadcast(Intent intent) {
        // setPackage limits delivery to this app's receivers; together with the not-exported flag
        // on registration, these broadcasts neither leave the app nor arrive from outside it.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
