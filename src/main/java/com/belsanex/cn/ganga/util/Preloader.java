/*
 * Copies two meta-data strings into static fields when preload runs; the getters return null
 * before that, and also for a key that is absent.
 */
package com.belsanex.cn.ganga.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Reads this build's product code and channel id from the application's meta-data.
 */
public final class Preloader {
    private static String productCode;
    private static String channelId;

    private Preloader() {
    }

    public static void preload(Context context) {
        try {
            // GET_META_DATA is needed because without it the application info's metaData Bundle is
            // not filled in.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            productCode = metaData.getString("SF_PRODUCT_CODE");
            channelId = metaData.getString("SF_CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught; the fields then keep whatever values they
            // already held.
            Log.w("sfwarning", "preload e = " + e);
        }
    }

    public static String getProductCode() {
        return productCode;
    }

    public static String getChannelId() {
        return channelId;
    }
}
