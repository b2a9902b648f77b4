/*
 * Turns the channel's login map into a UserInfo and hands it to the callback synchronously, before
 * sdkLogin returns. The callback receives an Object, so the receiver casts it back to UserInfo.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.util.Log;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;

import java.util.Map;

/**
 * Exchanges a channel's login for the SDK's user. No verification server is configured, so the
 * exchange is local: the channel's guid becomes the uid and its token the token.
 */
public class MultiSdkChannel {

	private static MultiSdkChannel instance;

	public static MultiSdkChannel getInstance() {
		if (instance == null) {
			instance = new MultiSdkChannel();
		}
		return instance;
	}

	public void sdkLogin(Map<String, String> map, Activity activity, IApiCallback callback) {
		Log.i("MultiSDK", "sdkLogin guid:" + map.get("guid"));
		UserInfo userInfo = new UserInfo();
		// For a HashMap-style map, a missing guid or token key gives a null uid or token here, and
		// doSucess is still called.
		userInfo.setUid(map.get("guid"));
		userInfo.setToken(map.get("token"));
		callback.doSucess(userInfo);
	}
}
