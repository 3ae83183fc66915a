/*
 * Static-only facade; the private constructor blocks instances. onCreate passes the Activity to
 * the manager's init, while the other lifecycle calls ask the manager for the activity stub and
 * call it directly.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.core.SFOnlineManager;

/**
 * The game's entry to the SDK layer: each call goes to the process-wide SFOnlineManager, and the
 * lifecycle calls to the channel adapter's activity stub.
 */
public final class SFOnlineHelper {
    private SFOnlineHelper() {
    }

    public static void onCreate(Activity activity) {
        SFOnlineManager.getInstance().init(activity);
    }

    public static void onPause(Activity activity) {
        SFOnlineManager.getInstance().getActivityStub(activity).onPause(activity);
    }

    public static void onRestart(Activity activity) {
        SFOnlineManager.getInstance().getActivityStub(activity).onRestart(activity);
    }

    public static void onResume(Activity activity) {
        SFOnlineManager.getInstance().getActivityStub(activity).onResume(activity);
    }

    public static void onStop(Activity activity) {
        SFOnlineManager.getInstance().getActivityStub(activity).onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        SFOnlineManager.getInstance().getActivityStub(activity).onDestroy(activity);
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        // The activity is not passed on; only the listener reaches the manager.
        SFOnlineManager.getInstance().setLoginListener(listener);
    }

    public static void login(Activity activity, Object customParams) {
        // customParams is dropped, because the manager's login takes only the Activity.
        SFOnlineManager.getInstance().login(activity);
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        SFOnlineManager.getInstance().exit(activity, listener);
    }

    public static void pay(Context context, int price, String itemName, int count, String callBackInfo,
                           String callBackUrl, SFOnlinePayResultListener payResultListener) {
        // The manager takes itemName before price, the reverse of this method's order, so the two
        // swap places here; callBackInfo still comes before callBackUrl.
        SFOnlineManager.getInstance().pay(context, itemName, price, count, callBackInfo, callBackUrl, payResultListener);
    }

    public static void setData(Context context, String key, Object value) {
        SFOnlineManager.getInstance().setData(context, key, value);
    }

    public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
                                   String zoneId, String zoneName) {
        SFOnlineManager.getInstance().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
    }
}
