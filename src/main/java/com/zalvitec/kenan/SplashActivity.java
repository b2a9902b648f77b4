/*
 * Splash screen on a white background that opens the Sprites game activity and closes itself once
 * the base class reports the splash has stopped.
 */
package com.zalvitec.kenan;

import android.content.Intent;
import android.graphics.Color;

import com.dralevex.sdk.MultiSplashActivity;

public class SplashActivity extends MultiSplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, Sprites.class);
        startActivity(intent);//开始跳转
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;//设置背景色
    }
}
