/*
 * Callback for a finished request; MultiSdkChannel.sdkLogin passes a UserInfo as the Object.
 */
package com.dralevex.sdk.interfaces;

public interface IApiCallback {

	void doSucess(Object data);
}
