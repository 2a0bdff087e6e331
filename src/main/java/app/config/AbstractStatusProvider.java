package app.config;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * a provider of one status value, asked with its parameters. A provider answers through
 * createValue; the memory provider answers through queryMemory, which createValue hands on to.
 * readLocaleValue wraps a plain reading the way the providers report one.
 */
public abstract class AbstractStatusProvider {

    public JsonValue createValue(String[] params) throws Exception {
        return queryMemory(params);
    }

    public JsonValue queryMemory(String[] params) throws Exception {
        return new ErrorResult(getClass().getSimpleName() + " gives no value");
    }

    protected JsonValue readLocaleValue(String value) {
        return new JsonNamedValue(new JsonStringValue(value));
    }
}
