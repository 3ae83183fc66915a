/*
 * Drives SFOnlineManager's shared instance against the channel core and checks what the game and
 * the extend listener hear. Each test starts from Game.reset and usually from a started
 * GameActivity. It then reads SDKCore.lastExtend, which holds the last extend call as its name and
 * arguments, or compares callback strings gathered in heard. Pay answers follow the core's paid
 * flag, which reset turns off and a test may turn on.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.SDKCore;
import com.zenvaza.qiren.Game;
import com.zenvaza.qiren.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** SFOnlineManager's other calls, and the rules of its sign-in events. */
@RunWith(RobolectricTestRunner.class)
public class SFOnlineManagerTest {
    /**
     * Callbacks are recorded in arrival order, and the assertions compare the whole list, so an
     * extra or reordered callback fails.
     */
    private final List<String> heard = new ArrayList<>();
    private final SFOnlinePayResultListener payListener = new SFOnlinePayResultListener() {
        public void onSuccess(String result) {
            heard.add("success:" + result);
        }

        public void onFailed(String reason) {
            heard.add("failed:" + reason);
        }

        public void onOderNo(String orderNo) {
        }
    };

    /** An activity whose class loader finds no config class. */
    public static class NoConfigActivity extends Activity {
        @Override
        public ClassLoader getClassLoader() {
            // With a null parent this loader has only the bootstrap classes to offer, so any app
            // class requested through this activity's loader is not found.
            return new ClassLoader(null) {
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    @Test
    public void centerBbsGiftAndToolbarReachTheChannel() {
        GameActivity game = Game.start();
        SFOnlineManager manager = SFOnlineManager.getInstance();
        manager.showCenter(game);
        assertEquals("showCenter[]", SDKCore.lastExtend);
        manager.hideCenter(game);
        assertEquals("hideCenter[]", SDKCore.lastExtend);
        manager.openBBS(game);
        assertEquals("openBBS[]", SDKCore.lastExtend);
        manager.openGift(game);
        assertEquals("openGift[]", SDKCore.lastExtend);
        manager.showToolbar(game, "top");
        assertEquals("showToolbar[top]", SDKCore.lastExtend);
        manager.hideToolbar(game, "top");
        assertEquals("hideToolbar[top]", SDKCore.lastExtend);
    }

    @Test
    public void payByUnitAndPayWithExtendAnswerTheGameAndTheExtendListener() {
        GameActivity game = Game.start();
        SFOnlineManager manager = SFOnlineManager.getInstance();
        manager.setPayResultExtendListener(game, (result, message) -> heard.add("extend:" + result + ":" + message));
        // Paid is still off here, so this pay fails with the core's unpaid reason. The expected
        // list shows each outcome reaching the game listener first and the extend listener second.
        manager.payByUnit(game, 3, "gem", 2, "o-1", "http://notify", payListener);
        SDKCore.setPaid(true);
        manager.payWithExtend(game, 3, "gem", "gem-7", "left", 2, "o-2", "http://notify", payListener);
        assertEquals(Arrays.asList("failed:unpaid", "extend:fail:unpaid", "success:o-2", "extend:success:o-2"), heard);
    }

    @Test
    public void payWithExtendFallsBackToPayByUnitWhenNoPayExtendLoads() {
        Game.start();
        SDKCore.setPaid(true);
        Activity noConfig = Robolectric.buildActivity(NoConfigActivity.class).setup().get();
        // Paid is on and the extension can't load, so the single success:o-3 shows that the
        // payByUnit path ran and answered the game listener exactly once.
        SFOnlineManager.getInstance().payWithExtend(noConfig, 3, "gem", "gem-7", "left", 2, "o-3", "http://notify", payListener);
        assertEquals(Arrays.asList("success:o-3"), heard);
    }

    @Test
    public void initListenerHearsTheChannelStartAndExpandAsksTheChannel() throws Exception {
        GameActivity game = Game.start();
        SFOnlineManager manager = SFOnlineManager.getInstance();
        manager.init(game, (result, message) -> heard.add(result));
        assertEquals(Arrays.asList("success"), heard);
        Game.signIn(game, "dave");
        // expand passes the name on to the core's extend, which answers getUserId with the account
        // signed in just before, so dave comes back.
        assertEquals("dave", manager.expand(game, "getUserId", new HashMap()));
    }

    @Test
    public void checkStubAndInitListenerTellAFailedChannelStart() throws Exception {
        // Dropping C3733_APPID before the activity starts makes the core's init report no app id.
        // checkStub reflects that as false, and init's listener hears it as fail:no app id.
        Game.removeAppId();
        GameActivity game = Game.start();
        SFOnlineManager manager = SFOnlineManager.getInstance();
        assertFalse(manager.checkStub(game));
        manager.init(game, (result, message) -> heard.add(result + ":" + message));
        assertEquals(Arrays.asList("fail:no app id"), heard);
    }

    @Test
    public void userIsHeldBeforeTheGameHearsAndClearedOnFailureAndLogout() {
        GameActivity game = Game.start();
        SFOnlineManager manager = SFOnlineManager.getInstance();
        manager.setLoginListener(new SFOnlineLoginListener() {
            public void onLoginSuccess(SFOnlineUser user, Object customParams) {
                // Records whether UserHolder already holds this very user object when the game's
                // callback runs, which shows the user is stored before the game hears.
                heard.add("success:" + (UserHolder.getInstance().user == user));
            }

            public void onLoginFailed(String reason, Object customParams) {
                heard.add("failed:" + reason);
            }

            public void onLogout(Object customParams) {
                heard.add("logout");
            }
        });
        manager.login(game);
        Game.answerLogin("erin");
        assertEquals("erin", UserHolder.getInstance().user.getChannelUserId());
        manager.login(game);
        // An empty name makes the core report empty account name, and that failure clears the held
        // user.
        Game.answerLogin("");
        assertNull(UserHolder.getInstance().user);

        manager.login(game);
        Game.answerLogin("erin");
        // Logout is asked through GameSDK rather than the manager. idle then runs the queued
        // main-looper work, so its notice lands before the user is checked as cleared.
        GameSDK.defaultSDK().logout();
        Game.idle();
        assertNull(UserHolder.getInstance().user);
        assertEquals(Arrays.asList("success:true", "failed:empty account name", "success:true", "logout"), heard);
    }
}
