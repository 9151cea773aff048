// Stand-in for Alibaba's Baichuan trade SDK (not served): the SDK's task executors: UI posts to the main looper, NORMAL runs on a background pool.
package com.alibaba.baichuan.trade.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ExecutorManager() {
    }

    public static Executor getTaskExecutor(ExecutorType type) {
        if (type == ExecutorType.UI) {
            return task -> new Handler(Looper.getMainLooper()).post(task);
        }
        return BACKGROUND;
    }
}
