package config;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * the owner of the SDK's state, told to re-evaluate it when a counted event arrives.
 */
public interface StateManager {
    void updateState();
}
