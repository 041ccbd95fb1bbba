/*
 * Runs each Task's doInBackground on a shared cached thread pool and posts the outcome to the main
 * thread. Success goes to onSuccess with the result, and anything thrown, Errors included, goes to
 * onFail.
 */
package com.pelnozo.proo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a pool of IO threads and hands their results to the main thread.
 */
public final class ThreadUtils {

    /**
     * A cached pool makes new threads as needed and reuses idle ones, so a task never waits for
     * another task to finish.
     */
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static <T> void executeByIo(final Task<T> task) {
        IO_POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception thrown by onSuccess happens later on the main thread and is not
                    // caught by this block.
                    final T result = task.doInBackground();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Throwable t) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(t);
                        }
                    });
                }
            }
        });
    }

    /**
     * doInBackground runs on a pool thread, while onSuccess and onFail run on the main thread.
     */
    public abstract static class Task<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
