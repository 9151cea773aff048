// Stand-in for Alibaba's Baichuan trade SDK (not served): where a task runs: UI is the main thread, NORMAL a background thread.
package com.alibaba.baichuan.trade.common.executor;

public enum ExecutorType {
    UI,
    NORMAL
}
