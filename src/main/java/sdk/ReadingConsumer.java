package sdk;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * takes the readings and snapshots a sensor listener hands on.
 */
public interface ReadingConsumer<T> {
    void accept(T reading);
}
