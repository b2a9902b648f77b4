/* Stand-in for the Duoyou channel SDK: the account that a login answers with. */
package com.duoyou.gamesdk.openapi;

public class DyLoginResult {

    private final String userId;
    private final String token;
    private final int isCert;

    DyLoginResult(String userId, String token, int isCert) {
        this.userId = userId;
        this.token = token;
        this.isCert = isCert;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsCert() {
        return isCert;
    }
}
