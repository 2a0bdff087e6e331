package guard;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers).
 * Its methods are looked up by hidden names that this project does not recover, so it has none:
 * those look-ups fail and the callers report that failure.
 */
public class AgentHandler {
}
