/*
 * Lifecycle callbacks that a channel adapter receives with the game's Activity; SFOnlineHelper
 * forwards pause, restart, resume, stop and destroy here.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

public interface IActivityStub {
    /**
     * Starts the channel.
     */
    void onCreate(Activity activity);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
