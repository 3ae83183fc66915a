/*
 * Reads the app's C3733_APPID meta-data and stores it as MetaData on GameSDK's shared instance,
 * where the core's init later looks for an app id.
 */
package com.c3733.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.entity.MetaData;

/**
 * Reads the channel's settings from the application's meta-data and hands them to GameSDK.
 */
public class SdkPreloader {
    private static final SdkPreloader instance = new SdkPreloader();

    public static SdkPreloader getInstance() {
        return instance;
    }

    public void preload(Context context) {
        Bundle bundle = null;
        try {
            bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing bundle or key still sets a MetaData, but with a null app id, so the failure
        // surfaces later at init rather than here.
        GameSDK.defaultSDK().setMetaData(new MetaData(bundle == null ? null : bundle.getString("C3733_APPID")));
    }
}
