/*
 * Gives every activity lifecycle event an empty default body, so a channel subclass overrides only
 * the events it needs. MultiSDK holds the one registered instance, and Game8USDK calls it from
 * each matching activity callback.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * The lifecycle listener a channel registers with MultiSDK. Game8USDK forwards the game activity's
 * lifecycle here; a channel overrides what it needs.
 */
public class ActivityCallbackAdapter {

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
