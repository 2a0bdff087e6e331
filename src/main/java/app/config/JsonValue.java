package app.config;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * a value the SDK's providers report, written into a JSON document.
 */
public interface JsonValue {
    void writeTo(JsonWriter writer) throws IOException;
}
