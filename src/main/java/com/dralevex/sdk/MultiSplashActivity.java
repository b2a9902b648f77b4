/*
 * Base splash screen. A subclass supplies the colour and decides in onSplashStop what follows; in
 * AppStartTest that is starting Sprites and finishing.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Shows a full-screen view in getBackgroundColor(), then calls onSplashStop() after a short delay.
 */
public abstract class MultiSplashActivity extends Activity {

	private static final long SPLASH_DELAY_MS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		// The no-argument Handler binds to the looper of the calling thread, here the main thread,
		// so onSplashStop runs on the UI thread 1500 ms later. AppStartTest idles 3 s to get past
		// it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_DELAY_MS);
	}

	public abstract void onSplashStop();

	public abstract int getBackgroundColor();
}
