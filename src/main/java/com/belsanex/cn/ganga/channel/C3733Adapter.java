/*
 * Implements every base interface on top of the GameSDK singleton, and also serves as its login
 * and logout listener. The start result travels from GameSDK.init through reportInit into static
 * fields and the init listener, so a listener registered later still receives it. Sign-in events
 * come back through loginSuccess, loginError and onLogout, which pass them to the static
 * userListener, so setUserListener must run before a login result or logout arrives. Payments from
 * charge and payExtend meet in pay, which tells the request's own listener first and then the
 * optional shared pay-result listener.
 */
package com.belsanex.cn.ganga.channel;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExpand;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.base.IPayExtend;
import com.belsanex.cn.ganga.base.IPayResultExpand;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;
import com.belsanex.cn.ganga.util.Preloader;
import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;

import java.util.Map;

/**
 * Drives the channel SDK GameSDK for SFOnlineManager. The manager makes one instance for each
 * part that it looks up by name, so what they share is static. What the channel has no call of
 * its own for goes through GameSDK.extend under the part's name.
 */
public class C3733Adapter implements IAdapterFactory, IActivityStub, IUserManager, IExtend, ICharger, IExiter,
        IExpand, IInitListener, IPayExtend, IPayResultExpand, OnLoginListener, OnLogoutNotifyListener {
    /**
     * Holds "success" or "fail" from the last start, or null while GameSDK has not answered since
     * the last onCreate; initMessage holds the failure message that goes with it.
     */
    private static String initResult;
    private static String initMessage;
    /**
     * Static so that the instance receiving GameSDK's callbacks sees a listener registered through
     * another instance; it must be set before any login or logout callback arrives, because those
     * callbacks call it directly.
     */
    private static SFOnlineLoginListener userListener;
    private static SFOnlineInitListener initListener;
    /**
     * Optional; pay results are copied to it only when it is set.
     */
    private static SFPayResultExtendListener payResultExtendListener;

    /**
     * Each factory method returns this object, because one class serves every part.
     */
    @Override
    public IActivityStub activityStub() {
        return this;
    }

    @Override
    public IUserManager userManager() {
        return this;
    }

    @Override
    public IExiter exiter() {
        return this;
    }

    @Override
    public ICharger charger() {
        return this;
    }

    @Override
    public IExtend extend() {
        return this;
    }

    @Override
    public void onCreate(Activity activity) {
        // The old result is cleared first, so isChannelReady and setInitListener do not report an
        // earlier start while this one is still pending; GameSDK answers through the anonymous
        // listener, which feeds reportInit.
        initResult = null;
        GameSDK.defaultSDK().init(activity, new OnInitListener() {
            @Override
            public void initSuccess() {
                reportInit("success", null);
            }

            @Override
            public void initFailure(String message) {
                reportInit("fail", message);
            }
        });
    }

    /**
     * Whether the channel is up: its start reported success.
     */
    public boolean isChannelReady() {
        // Only "success" counts: null (no answer yet) and "fail" both give false.
        return "success".equals(initResult);
    }

    /**
     * Stores the outcome before notifying; if no listener is set yet, setInitListener replays the
     * stored values later.
     */
    private static void reportInit(String result, String message) {
        initResult = result;
        initMessage = message;
        if (initListener != null) {
            initListener.onResponse(result, message);
        }
    }

    @Override
    public void setInitListener(Context context, SFOnlineInitListener listener) {
        // Only the latest listener is kept, and a result that has already arrived is replayed at
        // once. For example, if init succeeds first, this call immediately receives ("success",
        // null), so the order of onCreate and this call does not matter.
        initListener = listener;
        if (initResult != null) {
            listener.onResponse(initResult, initMessage);
        }
    }

    @Override
    public void onPause(Activity activity) {
        // GameSDK has no lifecycle methods, so each lifecycle event is forwarded by name through
        // extend with no arguments.
        GameSDK.defaultSDK().extend("onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        GameSDK.defaultSDK().extend("onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        GameSDK.defaultSDK().extend("onResume");
    }

    @Override
    public void onStop(Activity activity) {
        GameSDK.defaultSDK().extend("onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        GameSDK.defaultSDK().extend("onDestroy");
    }

    @Override
    public void setUserListener(Activity activity, SFOnlineLoginListener listener) {
        // This also registers the object for logout notices, so a later channel logout reaches the
        // listener set here; calling again replaces the listener.
        userListener = listener;
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(this);
    }

    @Override
    public void login(Activity activity) {
        // Passes this object as the login listener, so the outcome arrives in loginSuccess or
        // loginError.
        GameSDK.defaultSDK().login(activity, this);
    }

    @Override
    public void loginSuccess(String userId, String token) {
        // The product code and channel id come from Preloader, so they are null if preload has not
        // run or the meta-data keys are missing; the channel supplies the user id and token.
        userListener.onLoginSuccess(new SFOnlineUser(Preloader.getProductCode(), Preloader.getChannelId(), userId, token), null);
    }

    @Override
    public void loginError(String message) {
        userListener.onLoginFailed(message, null);
    }

    @Override
    public void onLogout() {
        // A channel logout carries no extra parameters, so null is passed.
        userListener.onLogout(null);
    }

    @Override
    public void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
        // Arguments go to extend in the interface's order: role id, role name, role level, zone
        // id, zone name.
        GameSDK.defaultSDK().extend("setRoleData", roleId, roleName, roleLevel, zoneId, zoneName);
    }

    @Override
    public void setData(Context context, String key, Object value) {
        GameSDK.defaultSDK().extend("setData", key, value);
    }

    @Override
    public void showCenter(Activity activity) {
        GameSDK.defaultSDK().extend("showCenter");
    }

    @Override
    public void hideCenter(Activity activity) {
        GameSDK.defaultSDK().extend("hideCenter");
    }

    @Override
    public void openBBS(Activity activity) {
        GameSDK.defaultSDK().extend("openBBS");
    }

    @Override
    public void openGift(Activity activity) {
        GameSDK.defaultSDK().extend("openGift");
    }

    @Override
    public void showToolbar(Activity activity, Object param) {
        GameSDK.defaultSDK().extend("showToolbar", param);
    }

    @Override
    public void hideToolbar(Activity activity, Object param) {
        GameSDK.defaultSDK().extend("hideToolbar", param);
    }

    @Override
    public String expand(Context context, String method, Map arguments) {
        // The whole map is passed to extend as a single argument.
        Object result = GameSDK.defaultSDK().extend(method, arguments);
        // A null result stays null instead of becoming the text "null".
        return result == null ? null : result.toString();
    }

    /**
     * Without the channel up there is no exit screen, and the game asks the player itself.
     */
    @Override
    public void exit(Activity activity, final SFOnlineExitListener listener) {
        // This reads the stored start result rather than asking GameSDK, so the game gets
        // onNoExiterProvide both before init answers and after a failed start.
        if (!isChannelReady()) {
            listener.onNoExiterProvide();
        } else {
            GameSDK.defaultSDK().exit(activity, new OnExitListener() {
                @Override
                public void onExit() {
                    // The channel's exit callback is always reported as true, since OnExitListener
                    // offers no cancel case.
                    listener.onSDKExit(true);
                }
            });
        }
    }

    /**
     * The channel is asked for price x count, with callBackInfo as the order id.
     */
    @Override
    public void charge(Activity activity, PayInfo payInfo) {
        // The item name is used as both the product id and the product name, and the extra is
        // null. For example, price 600 with count 2 gives an amount of 1200; the product is int
        // arithmetic, so it wraps past Integer.MAX_VALUE.
        pay(activity, payInfo.getItemName(), payInfo.getItemName(), payInfo.getPrice() * payInfo.getCount(),
                payInfo.getCallBackInfo(), null, payInfo.getCallBackUrl(), payInfo.getListener());
    }

    @Override
    public void payExtend(Context context, PayExtendInfo info) {
        // Unlike charge, the item code becomes the product id and remain is sent as the extra; the
        // Context must be an Activity, or the cast throws ClassCastException.
        pay((Activity) context, info.getItemCode(), info.getItemName(), info.getPrice() * info.getCount(),
                info.getCallBackInfo(), info.getRemain(), info.getCallBackUrl(), info.getListener());
    }

    private void pay(Activity activity, String productId, String productName, int amount, String orderId, String extra,
                     String notifyUrl, final SFOnlinePayResultListener listener) {
        // On success, both listeners receive the channel's order id; on failure, they receive its
        // message, and the shared listener also gets "success" or "fail".
        GameSDK.defaultSDK().pay(activity, productId, amount, productName, productName, orderId, extra, notifyUrl,
                new OnPaymentListener() {
                    @Override
                    public void paySuccess(String orderId) {
                        listener.onSuccess(orderId);
                        if (payResultExtendListener != null) {
                            payResultExtendListener.onPayResult("success", orderId);
                        }
                    }

                    @Override
                    public void payError(String message) {
                        listener.onFailed(message);
                        if (payResultExtendListener != null) {
                            payResultExtendListener.onPayResult("fail", message);
                        }
                    }
                });
    }

    @Override
    public void setPayResultExtendListener(Context context, SFPayResultExtendListener listener) {
        payResultExtendListener = listener;
    }
}
