// Stand-in for Alibaba's Triver mini-app kit (not served): runs tasks on a background thread.
package com.alibaba.triver.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }
}
