/*
 * Declares, with no implementation, a contract for handing off work. Five void methods take a
 * Runnable. Four submit methods return a Future for a Runnable or a Callable. Four scheduling
 * methods take delay or period values with a TimeUnit and return a ScheduledFuture.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.scheduling;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface TaskScheduler {
    void execute(Runnable task);
    void executeDeferred(Runnable task);
    void executeLast(Runnable task);
    void executeNow(Runnable task);
    void executeOnce(Runnable task);

    Future<?> submit(Runnable task);
    Future<?> submitTask(Runnable task);
    Future<?> submitAsync(Runnable task);
    <T> Future<T> submitCallable(Callable<T> task);

    ScheduledFuture<?> scheduleDelayed(Runnable task, long startTime, TimeUnit timeUnit);
    ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit timeUnit);
    ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit timeUnit);
    <V> ScheduledFuture<V> schedule(Callable<V> task, long timeOut, TimeUnit timeUnit);
}
