/*
 * Connects the MultiSDK channel interface to the DyApiImpl-based platform SDK. Constructing it
 * registers an activity-lifecycle adapter with MultiSDK. Every interface method passes its
 * arguments unchanged to the shared SDKAdpater singleton, which holds the login, payment and role
 * state. destoryFloatWindow does nothing.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;

public class DuoyouChannel implements IChannel {

	public DuoyouChannel(Activity activity) {
		// The adapter is registered at construction time, before init() is called, so MultiSDK can
		// forward activity events from the first call onward.
		ActivityCallbackAdapter listener = new ActivityCallbackAdapter();
		MultiSDK.getInstance().setActivityListener(listener);
	}

	@Override
	public void init(Activity activity) {
		SDKAdpater.getInstance().init(activity);
	}

	@Override
	public void login(Activity activity) {
		SDKAdpater.getInstance().login(activity);
	}

	@Override
	public void pay(OrderInfo orderInfo, Activity activity) {
		SDKAdpater.getInstance().pay(orderInfo, activity);
	}

	@Override
	public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
		SDKAdpater.getInstance().setRoleInfo(roleInfo, type, activity);
	}

	@Override
	public void logout(Activity activity) {
		SDKAdpater.getInstance().logout(activity);
	}

	@Override
	public void showFloatWindow(Activity activity) {
		SDKAdpater.getInstance().showFloatWindow(activity);
	}

	@Override
	public void hideFloatWindow(Activity activity) {
		SDKAdpater.getInstance().hideFloatWindow(activity);
	}

	@Override
	public void destoryFloatWindow(Activity activity) {


	}

	@Override
	public void switchAccount(Activity activity) {
		SDKAdpater.getInstance().switchAccount(activity);

	}

	@Override
	public void exit(Activity activity) {
		SDKAdpater.getInstance().exit(activity);
	}

	@Override
	public void fcm(IFcmCallback fcmCallback, Activity activity) {
		SDKAdpater.getInstance().fcm(fcmCallback, activity);
	}

	/**
	 * Any funcType lands in SDKAdpater.extendFunction, which shows a "not supported" toast rather
	 * than running a feature.
	 */
	@Override
	public void extendFunction(Activity activity, int funcType, Object data,
							   Object callback) {
		SDKAdpater.getInstance().extendFunction(activity, funcType, data,
				callback);

	}

}
