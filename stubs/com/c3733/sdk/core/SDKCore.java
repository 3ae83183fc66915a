/*
 * Stand-in for the channel's core (its sign-in and billing service), which the channel ships as
 * core.jar and DexLoader loads by this class name. It is on the test and start class path only.
 * Sign-in takes an account name from a plain dialog; billing answers unpaid unless a test's own
 * call switches it to paid.
 */
package com.c3733.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.SDKInterface;
import com.c3733.sdk.entity.MetaData;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.utils.LightBroadcastManager;

import java.util.Arrays;
import java.util.UUID;

public class SDKCore implements SDKInterface {
    private static boolean paid;
    /** The last extend call, as its name followed by its arguments. */
    public static String lastExtend;
    private String account;

    public static void setPaid(boolean paid) {
        SDKCore.paid = paid;
    }

    @Override
    public void init() {
        MetaData metaData = GameSDK.defaultSDK().getMetaData();
        Intent intent = new Intent("action.init.success");
        if (metaData == null || TextUtils.isEmpty(metaData.getAppId())) {
            intent = new Intent("action.init.failure").putExtra("message", "no app id");
        }
        LightBroadcastManager.getInstance().sendBroadcast(intent);
    }

    @Override
    public void login(Activity activity, final OnLoginListener listener) {
        final EditText name = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("account").setView(name)
                .setPositiveButton("login", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String typed = name.getText().toString().trim();
                        if (typed.isEmpty()) {
                            listener.loginError("empty account name");
                        } else {
                            account = typed;
                            listener.loginSuccess(account, UUID.randomUUID().toString());
                        }
                    }
                }).show();
    }

    @Override
    public void logout() {
        account = null;
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.logout"));
    }

    @Override
    public void exit(Activity activity, OnExitListener listener) {
        listener.onExit();
    }

    @Override
    public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        if (paid) {
            listener.paySuccess(params.getOrderId());
        } else {
            listener.payError("unpaid");
        }
    }

    /**
     * Knows one name, getUserId, the signed-in account.
     */
    @Override
    public Object extend(String funcName, Object... args) {
        lastExtend = funcName + Arrays.toString(args);
        return "getUserId".equals(funcName) ? account : null;
    }
}
