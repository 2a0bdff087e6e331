package sdk;

import android.util.JsonWriter;

import app.config.JsonValue;

import java.io.IOException;
import java.util.List;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * a run of readings written as one JSON array.
 */
public class HistorySnapshot implements JsonValue {

    private final List<JsonValue> readings;

    public HistorySnapshot(List<JsonValue> readings) {
        this.readings = readings;
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        writer.beginArray();
        for (JsonValue reading : readings) {
            reading.writeTo(writer);
        }
        writer.endArray();
    }
}
