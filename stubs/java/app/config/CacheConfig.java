/*
 * Stand-in for the vendored bot-defence SDK's missing CacheConfig: whether the SDK caches what
 * it reads.
 */
package app.config;

public final class CacheConfig {

    public static boolean cacheEnabled = true;

    private CacheConfig() {
    }
}
