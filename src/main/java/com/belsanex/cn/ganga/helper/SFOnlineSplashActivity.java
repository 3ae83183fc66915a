/*
 * Abstract splash screen that fills the window with a single ImageView, colours its background
 * from the subclass, and runs the subclass's onSplashStop on the main thread after a fixed delay.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows the drawable sfonlie_splash_image_0 on getBackgroundColor(), then calls onSplashStop().
 */
public abstract class SFOnlineSplashActivity extends Activity {
    /**
     * Delay in milliseconds before onSplashStop runs, so two seconds.
     */
    private static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setBackgroundColor(getBackgroundColor());
        // getIdentifier returns 0 when no drawable has that name, and then only the background
        // colour shows.
        splash.setImageResource(getResources().getIdentifier("sfonlie_splash_image_0", "drawable", getPackageName()));
        setContentView(splash);
        // The posted callback is not removed if the activity finishes earlier, so onSplashStop can
        // still run after that.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
