/* Stand-in for the Duoyou channel SDK: the answer to a paid order. */
package com.duoyou.gamesdk.openapi;

public class DyPayResult {

    private final String orderNum;
    private final String payType;

    DyPayResult(String orderNum, String payType) {
        this.orderNum = orderNum;
        this.payType = payType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayType() {
        return payType;
    }
}
