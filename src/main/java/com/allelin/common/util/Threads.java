/*
 * Chains a new uncaught exception handler in front of a thread's existing one, so the new handler
 * runs first and the previous one still runs afterwards.
 */
package com.allelin.common.util;

public class Threads
{
    public static void enqueueUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler uncaughtExceptionHandler)
    {
        Thread.UncaughtExceptionHandler combindHandler;

        // Without an explicitly set handler this returns the thread's group, so null appears
        // mainly for a terminated thread.
        Thread.UncaughtExceptionHandler defaultHandler = thread.getUncaughtExceptionHandler();
        combindHandler = (thread1, ex) -> {
            uncaughtExceptionHandler.uncaughtException(thread1, ex);

            if (defaultHandler != null)
            {
                defaultHandler.uncaughtException(thread1, ex);
            }
        };

        thread.setUncaughtExceptionHandler(combindHandler);
    }
}
