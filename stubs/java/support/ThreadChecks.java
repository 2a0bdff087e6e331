/*
 * Stand-in for the vendored bot-defence SDK's missing support.ThreadChecks: guards the SDK's
 * disk work against the main thread.
 */
package support;

import android.os.Looper;

public final class ThreadChecks {

    private ThreadChecks() {
    }

    public static void assertNotOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not be called on the main thread");
        }
    }
}
