/*
 * Stand-in for the vendored bot-defence SDK's missing InitResult: how the SDK's start ended.
 */
package app.config;

public final class InitResult {

    private InitResult() {
    }

    public static final class Outcome {
        public final boolean success;

        public Outcome(boolean success) {
            this.success = success;
        }
    }
}
