package app.config;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * the value a provider reports when it cannot give one; it carries the reason.
 */
public class ErrorResult implements JsonValue {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("error").value(message);
        writer.endObject();
    }
}
