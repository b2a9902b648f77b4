/*
 * Holds the uid and token that MultiSdkChannel copies from the channel's guid and token, and that
 * MultiSDK keeps as the last login.
 */
package com.dralevex.sdk.beans;

/**
 * The SDK's user after a login: the channel's user id and token.
 */
public class UserInfo {

	private String uid;
	private String token;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
