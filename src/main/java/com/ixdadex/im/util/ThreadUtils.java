/*
 * Runs each task's doInBackground on a shared cached thread pool. Only when it returns without
 * throwing is onSuccess posted to the main looper with the result; a throw is logged and the task
 * ends with no callback at all.
 */
package com.ixdadex.im.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task's doInBackground on a worker thread, then its onSuccess on the main thread.
 */
public class ThreadUtils {
    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks run concurrently in
     * no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void execute(final ThreadUtilsTask<T> task) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = task.doInBackground();
                } catch (Throwable e) {
                    LogUtil.debug("ThreadUtils task failed: " + e);
                    return;
                }
                // The result is final, so the main-thread Runnable can capture it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        task.onSuccess(result);
                    }
                });
            }
        });
    }

    public abstract static class ThreadUtilsTask<T> {

        public abstract T doInBackground();

        public abstract void onSuccess(T result);
    }
}
