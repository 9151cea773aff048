// Stand-in for Alibaba's Baichuan trade SDK (not served): the SDK's init state: 0 not started, 1 initializing, 2 initialized, 3 failed.
package com.baichuan.nb_trade.model;

public class InitState {
    public volatile int state;

    public void setState(int state) {
        this.state = state;
    }

    public boolean isInitialing() {
        return state == 1;
    }

    public boolean isInitialized() {
        return state == 2;
    }
}
