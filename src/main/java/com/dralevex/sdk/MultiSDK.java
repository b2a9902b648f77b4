/*
 * Holds the state that the channel and the game share for the whole process. The channel registers
 * its activity listener and its exit-dialog support here. It reports results through the on…
 * methods, which pass them to the game's ISdkResultListener. onLoginSuccess also records the user,
 * so getUserInfo can answer later.
 */
package com.dralevex.sdk;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.ISdkResultListener;

/**
 * Process-wide hub: keeps the game's listener, the channel's activity listener, the exit-dialog
 * flag and the user of the last login, and passes each channel event to the game's listener.
 */
public class MultiSDK {

	private static MultiSDK instance;

	/**
	 * Must be set before the channel reports anything, because every on… method calls it without a
	 * null check.
	 */
	private ISdkResultListener sdkListener;
	private ActivityCallbackAdapter activityListener;
	/**
	 * False until the channel calls setIsSupportExitDialog; Game8USDK reads it for the game.
	 */
	private boolean isSupportExitDialog;
	private UserInfo userInfo;

	public static MultiSDK getInstance() {
		if (instance == null) {
			instance = new MultiSDK();
		}
		return instance;
	}

	public void setSDKListener(ISdkResultListener listener) {
		sdkListener = listener;
	}

	public ActivityCallbackAdapter getActivityListener() {
		return activityListener;
	}

	public void setActivityListener(ActivityCallbackAdapter listener) {
		activityListener = listener;
	}

	public boolean isSupportExitDialog() {
		return isSupportExitDialog;
	}

	public void setIsSupportExitDialog(boolean support) {
		isSupportExitDialog = support;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void onInitSuccess() {
		sdkListener.onInitSuccess();
	}

	public void onLoginSuccess(UserInfo userInfo) {
		// Stored before the listener runs, so a listener that calls getUserInfo inside
		// onLoginSuccess already sees this user. It is null until the first login, and
		// onLogoutSuccess leaves it in place.
		this.userInfo = userInfo;
		sdkListener.onLoginSuccess(userInfo);
	}

	public void onLoginFailed(String reason) {
		sdkListener.onLoginFailed(reason);
	}

	public void onLogoutSuccess() {
		sdkListener.onLogoutSuccess();
	}

	public void onPaySuccess(String orderId, String productId, String extra) {
		sdkListener.onPaySuccess(orderId, productId, extra);
	}

	public void onPayFailed(String orderId, String extra) {
		sdkListener.onPayFailed(orderId, extra);
	}

	public void onExitSuccess() {
		sdkListener.onExitSuccess();
	}
}
