/*
 * Stand-in for the Duoyou channel SDK (a sign-in and billing service that no registry serves).
 * Sign-in: a player "signs in on the channel's screen" through signIn(userId, token, isCert);
 * login() then answers with that account, or fails when none is signed in. Billing answers unpaid
 * unless a test's own call to setPaid(true) says otherwise. Every call is logged under tag "DyApi".
 */
package com.duoyou.gamesdk.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class DyApiImpl {

    private static final String TAG = "DyApi";
    private static DyApiImpl dyApi;

    private DyLoginResult account;
    private OnLoginCallback loginCallback;
    private boolean paid;
    private int orderCount;

    public static DyApiImpl getDyApi() {
        if (dyApi == null) {
            dyApi = new DyApiImpl();
        }
        return dyApi;
    }

    public void init(Context context) {
        Log.i(TAG, "init " + context.getClass().getName());
    }

    /** The player signs in on the channel's screen; the next login() answers with this account. */
    public void signIn(String userId, String token, int isCert) {
        Log.i(TAG, "signIn userId=" + userId + " isCert=" + isCert);
        account = new DyLoginResult(userId, token, isCert);
    }

    /** Billing: false (the default) answers every pay as unpaid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void login(Activity activity, OnLoginCallback callback) {
        Log.i(TAG, "login");
        loginCallback = callback;
        if (account == null) {
            callback.onLoginFailed("-1", "no account signed in");
        } else {
            callback.onLoginSuccess(account);
        }
    }

    public void loginOut() {
        Log.i(TAG, "loginOut");
        account = null;
        if (loginCallback != null) {
            loginCallback.onLogOut("");
        }
    }

    public void pay(Activity activity, DyPayInfo payInfo, OnPayCallback callback) {
        Log.i(TAG, "pay " + payInfo.values);
        if (paid) {
            callback.onPaySuccess(new DyPayResult("DY" + System.currentTimeMillis() + (++orderCount)));
        } else {
            callback.onPayFailure("-1", "not paid");
        }
    }

    public void uploadRoleInfo(Activity activity, DyRoleInfo roleInfo) {
        Log.i(TAG, "uploadRoleInfo " + roleInfo.values);
    }

    public void exist(Activity activity, final OnExitCallback callback) {
        Log.i(TAG, "exist");
        new AlertDialog.Builder(activity).setMessage("退出游戏?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCallback(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCallback(false);
                    }
                }).show();
    }
}
