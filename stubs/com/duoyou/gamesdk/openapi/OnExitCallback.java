/* Stand-in for the Duoyou channel SDK: the player's answer on the exit panel. */
package com.duoyou.gamesdk.openapi;

public interface OnExitCallback {

    void onExitCallback(boolean isClickExit);
}
