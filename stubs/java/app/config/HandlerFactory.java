/*
 * Stand-in for the vendored bot-defence SDK's missing HandlerFactory: the handler of the SDK's
 * own worker thread, which does its disk work off the main thread.
 */
package app.config;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerFactory {

    private static Handler handler;

    private HandlerFactory() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("sdk-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
