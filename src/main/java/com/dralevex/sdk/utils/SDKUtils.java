/*
 * Gives a fresh ChannelConfigInfo on every call, so callers never share one.
 */
package com.dralevex.sdk.utils;

import android.app.Activity;

public class SDKUtils {

	public static ChannelConfigInfo getChannelConfigInfo(Activity activity) {
		return new ChannelConfigInfo();
	}
}
