/*
 * Stand-in for the vendored bot-defence SDK's missing SdkCleanup: tracks whether the SDK is set
 * up, so that a shut-down SDK is prepared afresh.
 */
package app.config;

public final class SdkCleanup {

    private static boolean prepared;

    private SdkCleanup() {
    }

    public static synchronized void prepare() {
        prepared = true;
    }

    public static synchronized void shutdown() {
        prepared = false;
    }

    public static synchronized boolean isPrepared() {
        return prepared;
    }
}
