/*
 * Shows the platform splash on a white background. When it stops, the splash opens GameActivity
 * and finishes itself, so Back does not return to it.
 */
package com.zenvaza.qiren.activity;

import android.content.Intent;
import android.graphics.Color;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

/**
 * 欢迎页
 */
public class MySplashActivity extends SFOnlineSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
