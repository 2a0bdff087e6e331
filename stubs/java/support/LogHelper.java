/*
 * Stand-in for the vendored bot-defence SDK's missing support.LogHelper: writes the SDK's
 * errors and traces to the Android log.
 */
package support;

import android.util.Log;

public final class LogHelper {

    private LogHelper() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logTrace(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
