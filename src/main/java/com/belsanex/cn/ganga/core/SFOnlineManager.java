/*
 * Singleton front end that a game calls for init, login, pay, exit and other channel actions,
 * passing each call to implementations it finds at run time by reflection. A config class named in
 * EncodedStrings gives class names through static methods. The adapter factory, pay extender, init
 * listener, expander and pay-result expander are each loaded from those names on first use and
 * kept in fields for later calls. Most public entry points hand a ManagerRunnable to the
 * activity's UI thread, which then asks the cached factory for the part it needs. The manager also
 * registers itself as the adapter's user listener, keeps the current user in UserHolder and passes
 * login events on to the game's listener.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExpand;
import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.base.IPayExtend;
import com.belsanex.cn.ganga.base.IPayResultExpand;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.LoginInfo;
import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;
import com.belsanex.cn.ganga.util.EncodedStrings;
import com.belsanex.cn.ganga.util.Preloader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class SFOnlineManager implements SFOnlineLoginListener {
    /**
     * Created on first use by getInstance; the synchronized getter makes sure only one instance is
     * ever created.
     */
    private static SFOnlineManager instance;
    /**
     * Set to true by getAdapterFactory when the configured adapter name matches the default
     * adapter name, ignoring case. While it is true, startSdk and startSdkQuick do nothing. It is
     * only set while the factory is first loaded, so it must be read after some call has loaded
     * the factory.
     */
    private boolean isDefaultSdk = false;

    /**
     * Kept after the first successful load in getAdapterFactory; if loading fails it stays null
     * and the load is tried again on the next call.
     */
    private IAdapterFactory adapterFactory;
    /**
     * The game's own listener; the login callbacks below pass events on to it only when it is not
     * null.
     */
    private SFOnlineLoginListener loginListener;

    /**
     * Like adapterFactory, each of these is loaded once from the config class on first use and
     * reused afterwards; a failed load leaves it null so the next call tries again.
     */
    private IExpand expander;
    private IInitListener initListener;
    private IPayExtend payExtend;

    private IPayResultExpand payResultExpand;

    Handler handler = null;
    /**
     * Tag used by every Log.w call in this class.
     */
    String TAG = "sfwarning";

    public static synchronized SFOnlineManager getInstance() {
        if (instance == null) {
            instance = new SFOnlineManager();
        }
        return instance;
    }


    /**
     * Goes through getAdapterFactory, so the first call also loads the factory and may set
     * isDefaultSdk; if the load fails the factory is null and this line throws
     * NullPointerException.
     */
    public IActivityStub getActivityStub(Context activity) {
        return getAdapterFactory(activity).activityStub();
    }

    /**
     * On the UI thread, steps run in a fixed order: Preloader.preload with the application
     * context, the stub's onCreate, registering this manager as user listener, then startSdk. The
     * stub call loads the adapter factory, so isDefaultSdk is already set when startSdk reads it.
     */
    public final void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            public final void run() {
                Preloader.preload(activity.getApplicationContext());
                getActivityStub(activity).onCreate(activity);

                getAdapterFactory(activity).userManager().setUserListener(activity, SFOnlineManager.this);

                startSdk(activity);

                Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_INIT_DONE));
            }
        });
    }

    /**
     * Unless the default adapter is in use, loads the SDK class named in EncodedStrings and calls
     * its static start method with the activity as the Context, then requires the asset that
     * hasAsset looks for. A missing asset ends the process with System.exit(0). Any exception from
     * loading or calling, including a missing class or method, is caught and only logged, and the
     * asset check is then skipped.
     */
    protected final void startSdk(Activity activity) {

        try {
            if (!this.isDefaultSdk) {
                Class sdkClass = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.SDK_CLASS));
                if (sdkClass != null) {
                    Method startMethod = sdkClass.getMethod(IUtils.bytesToString(EncodedStrings.SDK_START_METHOD), Context.class);
                    if (startMethod != null) {
                        // Static method, so the receiver is null; the method must take exactly one
                        // Context parameter.
                        startMethod.invoke(null, activity);
                        Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_SDK_STARTED));
                    } else {
                        Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_START_METHOD_MISSING));
                    }

                } else {
                    Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_SDK_CLASS_MISSING));
                    System.exit(0);
                }
                // Reached only when the start call returned without throwing.
                if (!hasAsset(activity)) {
                    Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_ASSET_MISSING));
                    System.exit(0);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_SDK_START_ERROR) + " e = " + e.toString());
        }
    }

    /**
     * Lists the asset folder named in EncodedStrings and returns true as soon as an entry equals
     * the expected file name, ignoring case. An IOException is logged and the result stays false.
     */
    private boolean hasAsset(Activity activity) {
        boolean result = false;
        try {
            String[] files = activity.getAssets().list(IUtils.bytesToString(EncodedStrings.ASSET_DIR));
            String innerFileName = IUtils.bytesToString(EncodedStrings.ASSET_FILE);
            for (int i = 0; i < files.length; i++) {
                if (files[i].equalsIgnoreCase(innerFileName)) {
                    result = true;
                    break;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.ASSET_FILE) + " e =" + e.toString());
        }
        return result;
    }

    /**
     * Same lookup as startSdk but calls the quick-start method and does no asset check;
     * InitWithListenerRunnable is the caller here. Exceptions are logged with the method name as
     * the message.
     */
    protected final void startSdkQuick(Activity activity) {

        try {
            if (!this.isDefaultSdk) {
                Class sdkClass = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.SDK_CLASS));
                if (sdkClass != null) {
                    Method startMethod = sdkClass.getMethod(IUtils.bytesToString(EncodedStrings.SDK_QUICK_START_METHOD),
                            Context.class);
                    if (startMethod != null) {
                        startMethod.invoke(null, activity);
                    } else {
                        Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_QUICK_START_METHOD_MISSING));
                    }

                } else {
                    Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_SDK_CLASS_MISSING));
                    System.exit(0);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.SDK_QUICK_START_METHOD) + " e =" + e.toString());
        }
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and queues it
     * otherwise, so the adapter is always reached on the UI thread whatever thread the game calls
     * from.
     */
    public final void login(Activity activity) {
        activity.runOnUiThread(new LoginRunnable(this, activity));
    }

    public final void showCenter(Activity activity) {
        activity.runOnUiThread(new ShowCenterRunnable(this, activity));
    }

    public final void hideCenter(Activity activity) {
        activity.runOnUiThread(new HideCenterRunnable(this, activity));
    }

    public final void openBBS(Activity activity) {
        activity.runOnUiThread(new OpenBbsRunnable(this, activity));
    }

    public final void openGift(Activity activity) {
        activity.runOnUiThread(new OpenGiftRunnable(this, activity));
    }

    /**
     * listener must not be null when the adapter gives no exiter, because ExitRunnable then calls
     * it directly.
     */
    public final void exit(Activity activity, SFOnlineExitListener listener) {
        activity.runOnUiThread(new ExitRunnable(this, activity, listener));
    }

    /**
     * getExiter and getCharger ask the cached factory on each call and keep nothing of their own.
     */
    private IExiter getExiter(Context activity) {
        return getAdapterFactory(activity).exiter();
    }

    private ICharger getCharger(Context activity) {
        return getAdapterFactory(activity).charger();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. PayInfo receives
     * callBackUrl before callBackInfo, the reverse of this method's parameter order.
     */
    public final void pay(Context activity, String itemName, int price, int count,
                          String callBackInfo, String callBackUrl, SFOnlinePayResultListener payResultListener) {
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_TAG) + " itemName = " + itemName + " price = " + price + " count = " + count);
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_TAG) + " callBackInfo = " + callBackInfo + " callBackUrl = " + callBackUrl);
        // The result listener travels inside PayInfo to the charger; the manager keeps no
        // reference to it.
        PayInfo payInfo = new PayInfo(itemName, price, count, callBackUrl, callBackInfo, payResultListener);
        ((Activity) activity).runOnUiThread(new PayRunnable(this, activity, payInfo));
    }

    /**
     * Same path as pay but posts PayByUnitRunnable. Here price comes before unitName,
     * and the context must again be an Activity.
     */
    public final void payByUnit(Context activity, int price, String unitName, int count,
                                String callBackInfo, String callBackUrl, SFOnlinePayResultListener payResultListener) {
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_BY_UNIT_TAG) + " price =" + price + " unitName = " + unitName + " count = " + count);
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_BY_UNIT_TAG) + " callBackInfo = " + callBackInfo + " callBackUrl = " + callBackUrl);
        // unitName fills the slot that itemName fills in pay, so the charger gets a PayInfo of the
        // same shape.
        PayInfo payInfo = new PayInfo(unitName, price, count, callBackUrl, callBackInfo, payResultListener);
        ((Activity) activity).runOnUiThread(new PayByUnitRunnable(this, activity, payInfo));
    }

    /**
     * Returns the cached factory, or on first use asks the config class's static method for an
     * adapter class name, makes an instance with the no-argument constructor and caches it. If the
     * name matches the default adapter name, isDefaultSdk is set before the instance is made, so
     * it stays true even if making the instance fails. Any failure prints the stack trace and
     * returns null, and the next call tries again.
     */
    private IAdapterFactory getAdapterFactory(Context activity) {
        IAdapterFactory iAdapterFactory = null;
        if (this.adapterFactory != null) {
            iAdapterFactory = this.adapterFactory;
        } else {
            try {
                Class configClass = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.CONFIG_CLASS));
                Method method = configClass.getMethod(IUtils.bytesToString(EncodedStrings.ADAPTER_FACTORY_METHOD));
                String adapterClassName = (String) method.invoke(null);

                // A null name from the config method throws NullPointerException here, which the
                // catch below takes.
                if (adapterClassName.equalsIgnoreCase(IUtils.bytesToString(EncodedStrings.DEFAULT_ADAPTER))) {
                    this.isDefaultSdk = true;
                }

                Class adapterClass = activity.getClassLoader().loadClass(adapterClassName);
                this.adapterFactory = (IAdapterFactory) adapterClass.newInstance();
                iAdapterFactory = this.adapterFactory;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return iAdapterFactory;
    }

    /**
     * param is passed unchanged to the extend object's showToolbar, and in the same way to
     * hideToolbar below.
     */
    public final void showToolbar(final Activity act, final Object param) {
        act.runOnUiThread(new ShowToolbarRunnable(this, act, param));
    }

    public final void hideToolbar(final Activity act, final Object param) {
        act.runOnUiThread(new HideToolbarRunnable(this, act, param));
    }


    /**
     * Replaces any earlier listener; null is accepted, and the login callbacks then only log.
     */
    public final void setLoginListener(SFOnlineLoginListener lis) {
        this.loginListener = lis;
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.SET_LOGIN_LISTENER_TAG) + " lis = " + (lis == null ? "null" : lis));
    }


    @Override
    public final void onLogout(Object param) {
        // The shared user is cleared before the game is told, so the game's listener already sees
        // no current user.
        UserHolder.getInstance().user = null;
        if (this.loginListener != null) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGOUT_TAG));
            this.loginListener.onLogout(param);
        } else {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGOUT_TAG) + IUtils.bytesToString(EncodedStrings.MSG_NO_LISTENER));
        }
    }


    @Override
    public final void onLoginSuccess(SFOnlineUser user, Object param) {
        // Stores the user first, then tells the game, then passes product code, channel id and
        // channel user id to a new LoginInfoHandler. The handler step runs whether or not a
        // listener is set. user must not be null, because its getters are called after the
        // listener has run.
        UserHolder.getInstance().user = user;
        if (this.loginListener != null) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGIN_SUCCESS_TAG));
            this.loginListener.onLoginSuccess(user, param);
        } else {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGIN_SUCCESS_TAG) + IUtils.bytesToString(EncodedStrings.MSG_NO_LISTENER));
        }

        LoginInfoHandler loginInfoHandler = new LoginInfoHandler();
        LoginInfo loginInfo = new LoginInfo(user.getProductCode(), user.getChannelId(), user.getChannelUserId());
        loginInfoHandler.handle(loginInfo);
    }


    @Override
    public final void onLoginFailed(String errCode, Object param) {
        // Clears the stored user as onLogout does; errCode is passed on unchanged.
        UserHolder.getInstance().user = null;
        if (this.loginListener != null) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGIN_FAILED_TAG));
            this.loginListener.onLoginFailed(errCode, param);
        } else {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.LOGIN_FAILED_TAG) + IUtils.bytesToString(EncodedStrings.MSG_NO_LISTENER));
        }
    }

    public final void setRoleData(Context context, String roleId, String roleName, String
            roleLevel, String serverId, String serverName) {
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.SET_ROLE_DATA_TAG) + " roleId = " + roleId + " roleName = " + roleName + " roleLevel = " + roleLevel + " zoneId = " + serverId + " zoneName = " + serverName);
        // The role fields go straight to the adapter's extend object; serverId and serverName are
        // logged under zone labels.
        getAdapterFactory(context).extend().setRoleData(context, roleId, roleName, roleLevel, serverId, serverName);
    }

    public final void setData(Context activity, String key, Object value) {
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.SET_DATA_TAG) + " key = " + key + " value = " + value);
        // key and value go unchanged to the extend object; nothing is stored here.
        getAdapterFactory(activity).extend().setData(activity, key, value);
    }

    /**
     * Calls, by reflection, a public no-argument method named in EncodedStrings on the activity
     * stub and returns its Boolean result. If the method is missing or the call fails, the result
     * stays true. Only the four reflection exceptions are caught, so a null or non-Boolean return
     * value goes on to the caller.
     */
    public final boolean checkStub(Activity act) {
        boolean result = true;
        IActivityStub stub = getActivityStub(act);
        Class clazz = stub.getClass();
        try {
            Method method = clazz.getMethod(IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD));
            result = (Boolean) method.invoke(stub);
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD)+" r = "+result);
        } catch (IllegalAccessException ex) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD)+" e = "+ex.toString());
        } catch (IllegalArgumentException ex) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD)+" e = "+ex.toString());
        } catch (InvocationTargetException ex) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD)+" e = "+ex.toString());
        } catch (NoSuchMethodException ex) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.STUB_CHECK_METHOD)+" e = "+ex.toString());
        }
        return result;
    }

    /**
     * Falls back to payByUnit when no pay-extend implementation can be loaded, and itemCode and
     * remain are then dropped. The context must be an Activity on either path.
     */
    public final void payWithExtend(Context activity, int price, String unitName, String itemCode,
                                    String remain, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener payResultListener) {
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_WITH_EXTEND_TAG) + " price =" + price + " unitName = " + unitName + " itemCode = " + itemCode + " remain = " + remain + " count = " + count);
        Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_WITH_EXTEND_TAG) + " callBackInfo = " + callBackInfo + " callBackUrl = " + callBackUrl);
        // getPayExtend caches what it loads, so the later call from PayExtendRunnable reuses that
        // instance.
        if (getPayExtend(activity) == null) {
            payByUnit(activity, price, unitName, count, callBackInfo, callBackUrl, payResultListener);
        } else {
            PayExtendInfo extendInfo = new PayExtendInfo(price, unitName, itemCode, remain, count, callBackUrl, callBackInfo, payResultListener);
            ((Activity) activity).runOnUiThread(new PayExtendRunnable(this, activity, extendInfo));
        }
    }

    /**
     * Same lazy load as getAdapterFactory but with the pay-extend config method; on failure it
     * logs and returns null, and later calls try the load again.
     */
    private IPayExtend getPayExtend(Context activity) {
        IPayExtend iPayExtend = null;
        if (this.payExtend != null) {
            iPayExtend =this.payExtend;
        } else {
            try {
                Class configClass = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.CONFIG_CLASS));
                Method method = configClass.getMethod(IUtils.bytesToString(EncodedStrings.PAY_EXTEND_METHOD));
                String strExtend = (String) method.invoke(null);
                Class adapterClass = activity.getClassLoader().loadClass(strExtend);
                this.payExtend = (IPayExtend) adapterClass.newInstance();
                iPayExtend =this.payExtend;
            } catch (Exception e) {
                Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_PAY_EXTEND_MISSING));
            }
        }
        return iPayExtend;
    }

    /**
     * Any exception from the extender is logged without details; this method does not call the pay
     * result listener.
     */
    protected final void payExtend(Context activity, PayExtendInfo payExtendInfo) {
        try {
            getPayExtend(activity).payExtend(activity, payExtendInfo);
        } catch (Exception e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.MSG_PAY_EXTEND_ERROR));
        }
    }

    /**
     * Posts InitWithListenerRunnable, which registers the listener and then quick-starts the SDK.
     * Unlike init(Activity), this path does not call Preloader, the stub's onCreate or
     * setUserListener.
     */
    public final void init(final Activity act, final SFOnlineInitListener sfOnlineInitListener) {
        act.runOnUiThread(new InitWithListenerRunnable(this, act, sfOnlineInitListener));
    }

    /**
     * Lazy load like getPayExtend, using the init-listener config method.
     */
    private IInitListener getInitListener(Context context) {
        IInitListener iInitListener = null;
        if (this.initListener != null) {
            iInitListener = this.initListener;
        } else {
            try {
                Class clazz = context.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.CONFIG_CLASS));
                Method method = clazz.getMethod(IUtils.bytesToString(EncodedStrings.INIT_LISTENER_METHOD));
                String className = (String) method.invoke(null);
                clazz = context.getClassLoader().loadClass(className);
                this.initListener = (IInitListener) clazz.newInstance();
                iInitListener = this.initListener;
            } catch (Exception e) {
                Log.w(TAG, IUtils.bytesToString(EncodedStrings.INIT_LISTENER_METHOD)+" not found");
            }
        }
        return iInitListener;
    }

    /**
     * Returns true only when an init listener was found and took the game's listener without
     * throwing.
     */
    protected final boolean setInitListener(Context context, SFOnlineInitListener sfOnlineInitListener) {
        boolean flag = false;
        try {
            if (getInitListener(context) != null) {
                // This second getInitListener call returns the cached instance, so the class is
                // loaded only once.
                getInitListener(context).setInitListener(context, sfOnlineInitListener);
                flag = true;
            }
        } catch (Exception e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.INIT_LISTENER_METHOD)+" not support");
        }
        return flag;
    }

    /**
     * Passes a named call and its argument map to an IExpand loaded on first use, and returns its
     * answer, or null when no expander can be loaded. Exceptions from the expander are caught and
     * logged on the first call, which runs inside the try; once it is cached, later calls are
     * outside the try and pass exceptions to the caller.
     */
    public final String expand(Context activity, String method, Map arguments) {
        String result = null;
        if (this.expander != null) {
            result = this.expander.expand(activity, method, arguments);
        } else {
            try {
                Class clazz = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.CONFIG_CLASS));
                Method configMethod = clazz.getMethod(IUtils.bytesToString(EncodedStrings.EXPAND_METHOD));
                String className = (String) configMethod.invoke(null);
                clazz = activity.getClassLoader().loadClass(className);
                this.expander = (IExpand) clazz.newInstance();
                if (this.expander != null) {
                    result = this.expander.expand(activity, method, arguments);
                }
            } catch (Exception e) {
                Log.w(TAG, IUtils.bytesToString(EncodedStrings.EXPAND_METHOD)+" not found");
            }
        }
        return result;
    }

    /**
     * Gives the game's listener to a pay-result expander loaded on first use from the config
     * class; if none can be loaded, the listener is dropped after a log line.
     */
    public final void setPayResultExtendListener(Context activity, SFPayResultExtendListener payResultExtendListener) {
        if (this.payResultExpand != null) {
            this.payResultExpand.setPayResultExtendListener(activity, payResultExtendListener);
            return;
        }
        try {
            Class clazz = activity.getClassLoader().loadClass(IUtils.bytesToString(EncodedStrings.CONFIG_CLASS));
            Method method = clazz.getMethod(IUtils.bytesToString(EncodedStrings.PAY_RESULT_EXPAND_METHOD));
            String className = (String) method.invoke(null);
            clazz = activity.getClassLoader().loadClass(className);
            this.payResultExpand = (IPayResultExpand) clazz.newInstance();
            if (this.payResultExpand != null) {
                this.payResultExpand.setPayResultExtendListener(activity, payResultExtendListener);
            }
        } catch (Exception e) {
            Log.w(TAG, IUtils.bytesToString(EncodedStrings.PAY_RESULT_EXPAND_METHOD)+" not found");
        }
    }

    /**
     * What each runnable that this manager posts holds: the manager, whose getters reach the
     * adapter, and the activity that it runs for.
     */
    abstract static class ManagerRunnable implements Runnable {
        final SFOnlineManager manager;
        final Activity activity;

        ManagerRunnable(SFOnlineManager manager, Context activity) {
            this.manager = manager;
            // Given a Context that is not an Activity, this cast throws ClassCastException on the
            // caller's thread while the runnable is being built.
            this.activity = (Activity) activity;
        }
    }

    static final class LoginRunnable extends ManagerRunnable {
        LoginRunnable(SFOnlineManager manager, Activity activity) {
            super(manager, activity);
        }

        public void run() {
            // The factory is looked up when the runnable runs, not when it is posted; if it cannot
            // be loaded, run throws NullPointerException on the UI thread.
            manager.getAdapterFactory(activity).userManager().login(activity);
        }
    }

    static final class ShowCenterRunnable extends ManagerRunnable {
        ShowCenterRunnable(SFOnlineManager manager, Activity activity) {
            super(manager, activity);
        }

        public void run() {
            // Like the other extend-based runnables, this one calls into the object that the
            // factory's extend() returns each time it runs.
            manager.getAdapterFactory(activity).extend().showCenter(activity);
        }
    }

    static final class HideCenterRunnable extends ManagerRunnable {
        HideCenterRunnable(SFOnlineManager manager, Activity activity) {
            super(manager, activity);
        }

        public void run() {
            manager.getAdapterFactory(activity).extend().hideCenter(activity);
        }
    }

    static final class OpenBbsRunnable extends ManagerRunnable {
        OpenBbsRunnable(SFOnlineManager manager, Activity activity) {
            super(manager, activity);
        }

        public void run() {
            manager.getAdapterFactory(activity).extend().openBBS(activity);
        }
    }

    static final class OpenGiftRunnable extends ManagerRunnable {
        OpenGiftRunnable(SFOnlineManager manager, Activity activity) {
            super(manager, activity);
        }

        public void run() {
            manager.getAdapterFactory(activity).extend().openGift(activity);
        }
    }

    static final class ShowToolbarRunnable extends ManagerRunnable {
        private final Object param;

        ShowToolbarRunnable(SFOnlineManager manager, Activity activity, Object param) {
            super(manager, activity);
            this.param = param;
        }

        public void run() {
            manager.getAdapterFactory(activity).extend().showToolbar(activity, param);
        }
    }

    static final class HideToolbarRunnable extends ManagerRunnable {
        private final Object param;

        HideToolbarRunnable(SFOnlineManager manager, Activity activity, Object param) {
            super(manager, activity);
            this.param = param;
        }

        public void run() {
            manager.getAdapterFactory(activity).extend().hideToolbar(activity, param);
        }
    }

    /**
     * With no exiter, the game is told that it has to ask the player itself.
     */
    static final class ExitRunnable extends ManagerRunnable {
        private final SFOnlineExitListener listener;

        ExitRunnable(SFOnlineManager manager, Activity activity, SFOnlineExitListener listener) {
            super(manager, activity);
            this.listener = listener;
        }

        public void run() {
            IExiter exiter = manager.getExiter(activity);
            if (exiter == null) {
                listener.onNoExiterProvide();
            } else {
                exiter.exit(activity, listener);
            }
        }
    }

    static class PayRunnable extends ManagerRunnable {
        private final PayInfo payInfo;

        PayRunnable(SFOnlineManager manager, Context activity, PayInfo payInfo) {
            super(manager, activity);
            this.payInfo = payInfo;
        }

        public void run() {
            manager.getCharger(activity).charge(activity, payInfo);
        }
    }

    /**
     * Adds nothing: run is inherited, so payByUnit reaches the same charger.charge call as pay.
     */
    static final class PayByUnitRunnable extends PayRunnable {
        PayByUnitRunnable(SFOnlineManager manager, Context activity, PayInfo payInfo) {
            super(manager, activity, payInfo);
        }
    }

    static final class PayExtendRunnable extends ManagerRunnable {
        private final PayExtendInfo payExtendInfo;

        PayExtendRunnable(SFOnlineManager manager, Context activity, PayExtendInfo payExtendInfo) {
            super(manager, activity);
            this.payExtendInfo = payExtendInfo;
        }

        public void run() {
            // Goes through payExtend so that extender exceptions are logged instead of thrown on
            // the UI thread.
            manager.payExtend(activity, payExtendInfo);
        }
    }

    static final class InitWithListenerRunnable extends ManagerRunnable {
        private final SFOnlineInitListener listener;

        InitWithListenerRunnable(SFOnlineManager manager, Activity activity, SFOnlineInitListener listener) {
            super(manager, activity);
            this.listener = listener;
        }

        public void run() {
            // The listener is registered before the quick start runs. startSdkQuick reads
            // isDefaultSdk, which stays false unless an earlier call has loaded the adapter
            // factory.
            manager.setInitListener(activity, listener);
            manager.startSdkQuick(activity);
        }
    }
}
