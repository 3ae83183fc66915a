/*
 * Lazy singleton front for a game SDK whose real work is done by a dynamically loaded core
 * (SDKInterface). init stores the contexts and listener, registers a local receiver for update,
 * init and logout actions, and may start an update check. loadCore later obtains the core through
 * DexLoader and calls its init. Until core is set, login is only recorded, pay reports an error,
 * exit kills the process and extend returns null. Once core is set, each call is forwarded to it,
 * and an exception becomes a listener failure.
 */
package com.c3733.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.c3733.sdk.entity.MetaData;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.utils.DexLoader;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.c3733.sdk.utils.SdkPreloader;
import com.c3733.sdk.utils.SdkUpdateHelper;

import java.io.File;

public class GameSDK {
    private static GameSDK instance = null;
    private MetaData metaData;
    boolean loginPending;
    private Context appContext;
    Context activityContext;
    /**
     * Holds a reference to this SDK and is registered with LightBroadcastManager in init, so
     * broadcasts for the four actions reach it.
     */
    private BroadcastReceiver receiver = new ActionReceiver(this);
    boolean initialized = false;
    /**
     * Null until loadCore succeeds, and most public methods branch on it. Like initialized,
     * loginPending and loginListener, it is package-private, so other classes in this package can
     * read and change it.
     */
    SDKInterface core = null;
    OnLoginListener loginListener;

    private GameSDK() {
    }

    /**
     * When DexLoader returns no core, both cached jars in the libs directory are deleted so a
     * later load cannot reuse them, prepare runs and the stored init listener is told of failure.
     * When core.init throws, the listener is told of failure but core stays set, so later calls
     * still go to it.
     */
    final void loadCore() {
        this.core = DexLoader.getInstance().initCore().loadCoreApi(appContext);
        if (core == null) {
            File updateJar = new File(DexLoader.getLibsDir(appContext) + File.separator + "update.jar");
            File coreJar = new File(DexLoader.getLibsDir(appContext) + File.separator + "core.jar");
            if (updateJar.exists()) {
                updateJar.delete();
            }
            if (coreJar.exists()) {
                coreJar.delete();
            }
            SdkUpdateHelper.prepare(appContext);
            if (initListener != null)
                initListener.initFailure("动态库加载失败");
        } else {
            try {
                this.core.init();
            } catch (Exception e) {
                e.printStackTrace();
                if (initListener != null)
                    initListener.initFailure("动态库加载失败");
            }
        }
    }

    OnInitListener initListener;

    /**
     * While initialized is false, each call stores the contexts and listener, clears loginPending
     * and core, and registers the receiver. On a repeat call after initialization, the new
     * listener gets success when core exists. Otherwise loadCore runs again and reports to the
     * listener kept from the earlier call.
     */
    public void init(Activity activity, OnInitListener listener) {
        if (initialized) {
            if (core != null) {
                if (listener != null)
                    listener.initSuccess();
            } else {
                loadCore();
            }
        } else {
            this.activityContext = activity;
            this.appContext = activity.getApplicationContext();
            initListener = listener;
            loginPending = false;
            core = null;

            SdkPreloader.getInstance().preload(appContext);
            LightBroadcastManager.getInstance().init(activity);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.update.done");
            filter.addAction("action.init.success");
            filter.addAction("action.init.failure");
            filter.addAction("action.logout");
            LightBroadcastManager.getInstance().registerReceiver(receiver, filter);

            SdkUpdateHelper.prepare(activity);
            if (SdkUpdateHelper.needsUpdate(activity)) {
                DexLoader.getInstance().init(activity).checkSDKUpdate(activity);
            }
        }
    }

    /**
     * With no core, the request is only recorded in loginPending and loginListener and nothing is
     * shown. Once core is set, the call goes straight to core.login, and a throw there becomes
     * loginError.
     */
    public void login(Activity activity, OnLoginListener listener) {
        if (activityContext == null || activityContext != activity)
            this.activityContext = activity;
        if (core == null) {
            loginPending = true;
            this.loginListener = listener;
        } else {
            try {
                this.core.login(activity, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null)
                    listener.loginError("动态库加载失败");
            }
        }

    }

    /**
     * When core is still null, the call throws, a stack trace is printed and no listener is told.
     */
    public void logout() {
        try {
            this.core.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a usable core, onExit runs before the process is killed. The same happens when
     * core.exit throws.
     */
    public void exit(Activity activity, OnExitListener listener) {
        if (core == null) {
            if (listener != null)
                listener.onExit();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            try {
                this.core.exit(activity, listener);
            } catch (Exception e) {
                if (listener != null)
                    listener.onExit();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        // A null core with no listener falls into the else branch, where the thrown exception is
        // caught and nothing is reported.
        if (core == null && listener != null) {
            listener.payError("SDK尚未初始化完成");
        } else {
            try {
                this.core.pay(activity, params, listener);
            } catch (Exception e) {
                if (listener != null)
                    listener.payError("动态库加载失败");
            }
        }
    }

    public void pay(Activity activity, String productId, double price, String productName, String productDesc, String orderId, String extra, String notifyUrl, OnPaymentListener listener) {
        PayParams params = new PayParams(productId, price, productName, productDesc, orderId, extra, notifyUrl);
        pay(activity, params, listener);
    }

    public static synchronized GameSDK defaultSDK() {
        if (instance == null)
            instance = new GameSDK();
        return instance;
    }

    public Context getContext() {
        return this.appContext;
    }

    public Context getActivityContext() {
        return this.activityContext;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return this.metaData;
    }

    OnLogoutNotifyListener logoutListener;

    public void registerOnLogoutNotifyListener(OnLogoutNotifyListener listener) {
        logoutListener = listener;
    }

    /**
     * Returns null both when core is missing and when core.extend throws, so a null result cannot
     * be told apart from a real null.
     */
    public Object extend(String funcName, Object... args) {
        Object o = null;
        if (core != null)
            try {
                o = core.extend(funcName, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return o;
    }

}
