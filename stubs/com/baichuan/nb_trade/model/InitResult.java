// Stand-in for Alibaba's Baichuan trade SDK (not served): the outcome of the SDK's init.
package com.baichuan.nb_trade.model;

public class InitResult {
    public int errCode;
    public String errMsg;

    public static InitResult newFailureResult(int errCode, String errMsg) {
        InitResult result = new InitResult();
        result.errCode = errCode;
        result.errMsg = errMsg;
        return result;
    }
}
