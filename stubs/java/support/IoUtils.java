/*
 * Stand-in for the vendored bot-defence SDK's missing support.IoUtils: closes streams, ignoring
 * failures.
 */
package support;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do for a stream that won't close
        }
    }
}
