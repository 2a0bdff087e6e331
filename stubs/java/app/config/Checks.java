/*
 * Stand-in for the vendored bot-defence SDK's missing Checks: argument checks.
 */
package app.config;

public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
