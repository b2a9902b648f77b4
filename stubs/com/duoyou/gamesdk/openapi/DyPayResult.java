/* Stand-in for the Duoyou channel SDK: the answer to a paid order. */
package com.duoyou.gamesdk.openapi;

public class DyPayResult {

    private final String orderNum;

    DyPayResult(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
