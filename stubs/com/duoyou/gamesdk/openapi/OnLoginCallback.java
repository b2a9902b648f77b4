/* Stand-in for the Duoyou channel SDK: login results, and the notice of a logout. */
package com.duoyou.gamesdk.openapi;

public interface OnLoginCallback {

    void onLoginSuccess(DyLoginResult dyLoginResult);

    void onLoginFailed(String code, String errorMsg);

    void onLogOut(String params);
}
