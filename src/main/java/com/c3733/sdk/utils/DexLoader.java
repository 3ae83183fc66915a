package com.c3733.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c3733.sdk.SDKInterface;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * Loads the channel's core from the libs dir's core.jar.
 */
public class DexLoader {
    private static final String CORE_CLASS = "com.c3733.sdk.core.SDKCore";
    private static DexLoader instance;

    /**
     * Synchronized, so two first calls can't create two loaders.
     */
    public static synchronized DexLoader getInstance() {
        if (instance == null)
            instance = new DexLoader();
        return instance;
    }

    public static File getLibsDir(Context context) {
        // getDir creates the dir if needed, and it is private to the app.
        return context.getDir("c3733_libs", Context.MODE_PRIVATE);
    }

    public DexLoader init(Activity activity) {
        return this;
    }

    /**
     * There is no update server, so no newer core is found and the one in place is kept.
     */
    public void checkSDKUpdate(Activity activity) {
        // Sent even with nothing to fetch, so that ActionReceiver goes on to load the core.
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.update.done"));
    }

    public DexLoader initCore() {
        return this;
    }

    /**
     * Returns null when the core can't be loaded.
     */
    public SDKInterface loadCoreApi(Context context) {
        try {
            File coreJar = new File(getLibsDir(context), "core.jar");
            // The app's class loader is the parent, so SDKInterface resolves to the same class on
            // both sides of the cast.
            ClassLoader loader = new DexClassLoader(coreJar.getPath(), null, null, context.getClassLoader());
            // A missing jar, a missing class or a failed cast all fall into the catch and give
            // null.
            return (SDKInterface) loader.loadClass(CORE_CLASS).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
