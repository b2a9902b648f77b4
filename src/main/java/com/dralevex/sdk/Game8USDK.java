/*
 * Gives the game a single facade over the channel. onCreate builds the channel for the activity.
 * Every later account, pay, role, float-window, exit and anti-addiction call then goes to that
 * channel unchanged, except pay, which first stamps a fresh order id. Lifecycle callbacks bypass
 * the channel object and go to the ActivityCallbackAdapter held by MultiSDK; listener and
 * exit-dialog queries also go straight to MultiSDK. onCreate must run before any channel call, and
 * a channel must register its adapter with MultiSDK before the first lifecycle call.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.interfaces.ISdkResultListener;

import java.util.UUID;

/**
 * What the game calls. Each call is forwarded to the build's channel, and the activity lifecycle
 * to the ActivityCallbackAdapter that the channel registered with MultiSDK.
 */
public class Game8USDK {

	private static Game8USDK instance;

	/**
	 * Null until onCreate runs, and every channel method dereferences it without a check, so
	 * calling one earlier throws NullPointerException.
	 */
	private IChannel channel;

	/**
	 * Created on the first call and then returned for the life of the process, so the game and
	 * every test share one instance.
	 */
	public static Game8USDK getInstance() {
		if (instance == null) {
			instance = new Game8USDK();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		// Every onCreate builds a new DuoyouChannel bound to the given activity and replaces the
		// previous one, so a recreated activity gets a fresh channel.
		channel = new DuoyouChannel(activity);
	}

	public void init(String appId, Activity activity) {
		channel.init(activity);
	}

	public void setSDKListener(ISdkResultListener listener) {
		MultiSDK.getInstance().setSDKListener(listener);
	}

	public boolean isSupportExitDialog() {
		return MultiSDK.getInstance().isSupportExitDialog();
	}

	public void login(Activity activity) {
		channel.login(activity);
	}

	public void logout(Activity activity) {
		channel.logout(activity);
	}

	/**
	 * Gives the order a new SDK order id before the channel sees it.
	 */
	public void pay(OrderInfo orderInfo, Activity activity) {
		// UUID.toString gives 36 characters with four hyphens; removing them leaves 32 hex digits.
		// Each call overwrites any orderId the game set, so two pays of the same OrderInfo get
		// different ids.
		orderInfo.setOrderId(UUID.randomUUID().toString().replace("-", ""));
		channel.pay(orderInfo, activity);
	}

	public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
		channel.setRoleInfo(roleInfo, type, activity);
	}

	public void showFloatWindow(Activity activity) {
		channel.showFloatWindow(activity);
	}

	public void hideFloatWindow(Activity activity) {
		channel.hideFloatWindow(activity);
	}

	public void destoryFloatWindow(Activity activity) {
		channel.destoryFloatWindow(activity);
	}

	public void switchAccount(Activity activity) {
		channel.switchAccount(activity);
	}

	public void exit(Activity activity) {
		channel.exit(activity);
	}

	public void fcm(IFcmCallback fcmCallback, Activity activity) {
		channel.fcm(fcmCallback, activity);
	}

	public void extendFunction(Activity activity, int funcType, Object data, Object callback) {
		channel.extendFunction(activity, funcType, data, callback);
	}

	public void onStart(Activity activity) {
		// getActivityListener returns null until a channel calls setActivityListener, and this
		// line dereferences the result, so a lifecycle call before registration throws.
		MultiSDK.getInstance().getActivityListener().onStart(activity);
	}

	public void onResume(Activity activity) {
		MultiSDK.getInstance().getActivityListener().onResume(activity);
	}

	public void onRestart(Activity activity) {
		MultiSDK.getInstance().getActivityListener().onRestart(activity);
	}

	public void onPause(Activity activity) {
		MultiSDK.getInstance().getActivityListener().onPause(activity);
	}

	public void onStop(Activity activity) {
		MultiSDK.getInstance().getActivityListener().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		MultiSDK.getInstance().getActivityListener().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		MultiSDK.getInstance().getActivityListener().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		MultiSDK.getInstance().getActivityListener().onActivityResult(activity, requestCode, resultCode, data);
	}
}
