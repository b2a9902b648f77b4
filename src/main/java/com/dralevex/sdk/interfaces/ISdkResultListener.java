/*
 * Callbacks the game implements. MultiSDK forwards only onInitSuccess, onLoginSuccess,
 * onLoginFailed, onLogoutSuccess, onPaySuccess, onPayFailed and onExitSuccess; nothing in MultiSDK
 * calls the others.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.UserInfo;

/**
 * The game's listener for SDK results, kept by MultiSDK.
 */
public interface ISdkResultListener {

	void onInitSuccess();

	void onInitFailed(String reason);

	void onLoginSuccess(UserInfo userInfo);

	void onLoginFailed(String reason);

	void onLoginCancel();

	void onLogoutSuccess();

	void onLogoutFailed(String reason);

	void onPaySuccess(String orderId, String productId, String extra);

	void onPayCancel(String extra);

	void onPayFailed(String orderId, String extra);

	void onSetRoleInfoFailed(String message);

	void onSetRoleInfoSuccess();

	void onSwitchAccountSuccess(UserInfo userInfo);

	void onSwitchAccountCancel();

	void onSwitchAccountFailed(String reason);

	void onExitFailed(String reason);

	void onExitSuccess();
}
