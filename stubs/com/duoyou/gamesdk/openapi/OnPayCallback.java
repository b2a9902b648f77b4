/* Stand-in for the Duoyou channel SDK: pay results. */
package com.duoyou.gamesdk.openapi;

public interface OnPayCallback {

    void onPaySuccess(DyPayResult dyPayResult);

    void onPayFailure(String code, String message);
}
