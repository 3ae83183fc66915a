/*
 * Runs MySplashActivity and GameActivity and checks what a player sees and what reaches the
 * channel core. Each test starts from Game.reset. Sign-in goes through the core's account dialog,
 * and calls from the web game go through the WebView's app interface by way of Game.js. Results
 * are read from views, SDKCore.lastExtend, the paid flag and the latest toast or dialog.
 */
package com.zenvaza.qiren.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.belsanex.cn.ganga.core.SFOnlineManager;
import com.belsanex.cn.ganga.core.UserHolder;
import com.c3733.sdk.core.SDKCore;
import com.zenvaza.qiren.Game;
import com.zenvaza.qiren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash and the game screen, as a player and the web game use them. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    @Test
    public void splashShowsItsImageThenOpensTheGame() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        ImageView image = (ImageView) ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) image.getBackground()).getColor());
        assertNotNull(image.getDrawable());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Nothing has started yet at this point. Running the main looper two seconds ahead fires
        // the splash's delayed hand-off to GameActivity, after which the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameStartsTheChannelAndShowsTheSignIn() {
        GameActivity game = Game.start();
        assertEquals(View.VISIBLE, game.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.webview_papa).getVisibility());
        // checkStub is true here because the manifest's app id lets the core's init succeed; after
        // removeAppId the same call gives false.
        assertTrue(SFOnlineManager.getInstance().checkStub(game));
    }

    @Test
    public void signInLoadsTheLoginCheckUrlAndAnEmptyNameIsRefused() throws Exception {
        GameActivity game = Game.start();
        game.findViewById(R.id.tv_login).performClick();
        // An empty name is refused by the core, so the sign-in panel stays up.
        Game.answerLogin("");
        assertEquals(View.VISIBLE, game.findViewById(R.id.rl_login).getVisibility());

        WebView webView = Game.signIn(game, "alice 1");
        assertEquals(View.GONE, game.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        String token = UserHolder.getInstance().user.getToken();
        // The expected url carries the account form-encoded, with alice 1 becoming alice+1, plus
        // the session token the core issued at sign-in.
        String loginCheck = "https://login.game-server.example/client?app=qiren_h5&sdk=c3733&uin=alice+1&sess=" + token;
        assertEquals(loginCheck, shadowOf(webView).getLastLoadedUrl());

        // Only the game's own site opens under the page's app interface; other sites go to the browser.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // An outside url leaves the WebView on the login check url. Instead it starts an activity
        // whose data is that url.
        client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/pay");
        assertEquals(loginCheck, shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/pay", shadowOf(game).getNextStartedActivity().getDataString());
        // A url on the game's own host loads in the WebView itself.
        client.shouldOverrideUrlLoading(webView, "https://login.game-server.example/game");
        assertEquals("https://login.game-server.example/game", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void payFromTheWebGameToastsTheChannelsAnswer() throws Exception {
        WebView webView = Game.signIn(Game.start(), "bob");
        // Amount, order number and subject travel as strings inside one JSON argument to the
        // interface's pay method.
        String order = "{\"total_fee\":\"6\",\"game_orderno\":\"o-1\",\"subject\":\"gem\"}";
        Game.js(webView, "pay", order);
        // With paid off the core answers unpaid, which the game shows as its failure toast; after
        // paid is turned on, the same order gives the success toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        SDKCore.setPaid(true);
        Game.js(webView, "pay", order);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsFromTheWebGameReachTheChannel() throws Exception {
        WebView webView = Game.signIn(Game.start(), "carol");
        Game.js(webView, "setRoleData", "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"9\",\"zoneId\":\"z2\",\"zoneName\":\"East\"}");
        assertEquals("setRoleData[r1, Hero, 9, z2, East]", SDKCore.lastExtend);
        Game.js(webView, "setData", "createRole", "{\"a\":1}");
        // The data type reaches the channel lower-cased, createRole as createrole, and the JSON is
        // passed on unchanged.
        assertEquals("setData[createrole, {\"a\":1}]", SDKCore.lastExtend);
        Game.js(webView, "setData", "unknown", "{}");
        // An unknown type sends nothing, so lastExtend still holds the previous call.
        assertEquals("setData[createrole, {\"a\":1}]", SDKCore.lastExtend);
    }

    @Test
    public void backFinishesThroughTheChannelOnceItIsUp() {
        GameActivity game = Game.start();
        // With the channel up, back goes through the core's exit, which calls onExit at once, and
        // the activity finishes.
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backAsksThePlayerWhileTheChannelIsNotUp() throws Exception {
        Game.removeAppId();
        GameActivity game = Game.start();
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining with the negative button keeps the game open; a second back, accepted with the
        // positive button, finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // Each lifecycle step is forwarded as an extend call named after the callback with no
        // arguments, so lastExtend shows the most recent step.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        controller.pause();
        assertEquals("onPause[]", SDKCore.lastExtend);
        controller.stop();
        assertEquals("onStop[]", SDKCore.lastExtend);
        controller.restart();
        assertEquals("onRestart[]", SDKCore.lastExtend);
        controller.start().resume();
        assertEquals("onResume[]", SDKCore.lastExtend);
        controller.pause().stop().destroy();
        assertEquals("onDestroy[]", SDKCore.lastExtend);
    }
}
