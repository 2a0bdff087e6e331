/*
 * Stand-in for the vendored bot-defence SDK's missing support.StringCipher. The SDK reaches its
 * members only through hidden names, which are not recovered here, so it has none.
 */
package support;

public final class StringCipher {

    private StringCipher() {
    }
}
