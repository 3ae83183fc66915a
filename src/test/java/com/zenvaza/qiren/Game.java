package com.zenvaza.qiren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.belsanex.cn.ganga.core.SFOnlineManager;
import com.belsanex.cn.ganga.core.UserHolder;
import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.SDKCore;
import com.zenvaza.qiren.activity.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a player and the web game do. The SDK's singletons outlive a test under
 * Robolectric, so each test starts from reset().
 */
public final class Game {
    public static void reset() throws Exception {
        // Each class must keep a static field named exactly "instance", or reset throws
        // NoSuchFieldException.
        for (Class<?> type : new Class<?>[]{SFOnlineManager.class, GameSDK.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // UserHolder is not among the cleared singletons, so its user is reset by hand.
        UserHolder.getInstance().user = null;
        // Paid is static and would otherwise carry over from the last test.
        SDKCore.setPaid(false);
    }

    /** Removes the channel's app id from the manifest's settings, so the channel's start fails. */
    public static void removeAppId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Edits the package manager's own copy, so later meta-data reads miss the key. Tests call
        // this before start or init.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.remove("C3733_APPID");
    }

    public static GameActivity start() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the channel's sign-in dialog with the account name. */
    public static void answerLogin(String account) {
        // Takes only the newest dialog, so the sign-in dialog must be the last one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        // Runs the looper after the click so that posted work and broadcasts finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps tv_login, signs in, and waits for the WebView to show the game. */
    public static WebView signIn(Activity game, String account) throws InterruptedException {
        game.findViewById(R.id.tv_login).performClick();
        answerLogin(account);
        WebView webView = game.findViewById(R.id.webview_papa);
        // Waits at most 500 × 10 ms, about 5 s. The view is returned even if still hidden, and
        // callers assert on it.
        for (int i = 0; i < 500 && webView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        return webView;
    }

    /** Calls the JavaScript interface "app" as the web game does. */
    public static void js(WebView webView, String method, String... args) throws Exception {
        // Null when the page has no "app" interface, and the next line then throws.
        Object app = shadowOf(webView).getJavascriptInterface("app");
        Class<?>[] types = new Class<?>[args.length];
        // Finds only a method that takes exactly args.length String parameters.
        java.util.Arrays.fill(types, String.class);
        Method call = app.getClass().getMethod(method, types);
        // Needed when the interface's class is not public.
        call.setAccessible(true);
        call.invoke(app, (Object[]) args);
        idle();
    }
}
