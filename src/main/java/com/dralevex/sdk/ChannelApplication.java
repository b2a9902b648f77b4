/*
 * Initializes the DyApiImpl game SDK with the application context when the app process starts.
 */
package com.dralevex.sdk;

import android.app.Application;

import com.duoyou.gamesdk.openapi.DyApiImpl;

public class ChannelApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DyApiImpl.getDyApi().init(this);
		
	}

}
