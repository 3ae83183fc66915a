package com.c3733.sdk.utils;

import android.content.Context;

/**
 * Keeps the libs dir, where the core and its updates are kept, ready.
 */
public class SdkUpdateHelper {
    public static void prepare(Context context) {
        // The result of mkdirs is ignored; a failure shows only as needsUpdate returning false.
        DexLoader.getLibsDir(context).mkdirs();
    }

    /**
     * A check for a newer core is due whenever the libs dir can take one.
     */
    public static boolean needsUpdate(Context context) {
        // True on every call once the dir exists.
        return DexLoader.getLibsDir(context).isDirectory();
    }
}
