/*
 * Exercises GameSDK's shared instance from a fresh reset and a plain activity in each test,
 * recording listener callbacks in heard. Where work is queued on the main looper, such as init's
 * result broadcast, a test runs Game.idle before comparing the full list.
 */
package com.c3733.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.utils.DexLoader;
import com.zenvaza.qiren.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** GameSDK's public calls, and the branches that they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameSDKTest {
    private final List<String> heard = new ArrayList<>();
    private final OnInitListener initListener = new OnInitListener() {
        public void initSuccess() {
            heard.add("init");
        }

        public void initFailure(String message) {
            heard.add("initFailure:" + message);
        }
    };
    private Activity activity;
    private GameSDK sdk;

    /** An activity whose application's class loader finds no core. */
    public static class NoCoreActivity extends Activity {
        @Override
        public Context getApplicationContext() {
            // Only the application context's loader is swapped, so the activity runs normally
            // while a lookup through the application's class loader finds no core.
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public ClassLoader getClassLoader() {
                    return new ClassLoader(null) {
                    };
                }
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        Game.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = GameSDK.defaultSDK();
    }

    @Test
    public void aLoginAskedBeforeTheCoreIsUpRunsAfterInitSuccess() {
        sdk.init(activity, initListener);
        // login is asked before idle lets init's result arrive, yet the expected list has init
        // before login:frank, so the request waits until init succeeds.
        sdk.login(activity, new OnLoginListener() {
            public void loginSuccess(String userId, String token) {
                heard.add("login:" + userId);
            }

            public void loginError(String message) {
                heard.add("loginError:" + message);
            }
        });
        Game.idle();
        // answerLogin fills in and confirms the core's account dialog, whose success hands frank
        // to this login listener.
        Game.answerLogin("frank");
        assertEquals(Arrays.asList("init", "login:frank"), heard);
    }

    @Test
    public void initFailsWhenTheSettingsHaveNoAppId() throws Exception {
        Game.removeAppId();
        sdk.init(activity, initListener);
        Game.idle();
        assertEquals(Arrays.asList("initFailure:no app id"), heard);
    }

    @Test
    public void payBeforeInitIsRefused() {
        sdk.pay(activity, "gem", 6, "gem", "gem", "o-1", null, "http://notify", new OnPaymentListener() {
            public void paySuccess(String orderId) {
                heard.add("paid");
            }

            public void payError(String message) {
                heard.add(message);
            }
        });
        // Without init the refusal comes at once, through payError, with the SDK's own
        // not-initialized message.
        assertEquals(Arrays.asList("SDK尚未初始化完成"), heard);
    }

    @Test
    public void aCoreThatCannotLoadReportsFailureAndRemovesTheJars() throws Exception {
        Activity noCore = Robolectric.buildActivity(NoCoreActivity.class).setup().get();
        File libs = DexLoader.getLibsDir(noCore);
        // The jar files are created empty in DexLoader's libs dir. The expected result is init
        // failing with the load-failure message, and both files deleted afterward.
        libs.mkdirs();
        File coreJar = new File(libs, "core.jar");
        File updateJar = new File(libs, "update.jar");
        coreJar.createNewFile();
        updateJar.createNewFile();
        sdk.init(noCore, initListener);
        Game.idle();
        assertEquals(Arrays.asList("initFailure:动态库加载失败"), heard);
        assertFalse(coreJar.exists());
        assertFalse(updateJar.exists());
    }

    @Test
    public void logoutReachesTheLogoutNotifyListener() {
        sdk.init(activity, initListener);
        Game.idle();
        // The notify listener is added only after init has completed, and the idle after logout
        // lets the logout notice reach it.
        sdk.registerOnLogoutNotifyListener(() -> heard.add("logout"));
        sdk.logout();
        Game.idle();
        assertEquals(Arrays.asList("init", "logout"), heard);
    }
}
