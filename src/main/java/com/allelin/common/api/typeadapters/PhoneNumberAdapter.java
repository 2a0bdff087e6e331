/*
 * Gson type adapter that writes a phone number as its formatted string and reads one back as
 * digits only.
 */
package com.allelin.common.api.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.allelin.common.api.models.PhoneNumber;

import java.io.IOException;

public class PhoneNumberAdapter extends TypeAdapter<PhoneNumber> {
    @Override
    public void write(JsonWriter out, PhoneNumber value) throws IOException {
        // An empty formatted number is written as JSON null, the same as a null object.
        if (value == null || value.getFormatted().equals("")) {
            out.nullValue();
        } else {
            out.value(value.getFormatted());
        }
    }

    @Override
    public PhoneNumber read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Strip out any non-digit characters
        String phoneNumber = in.nextString().replaceAll("[^0-9]", "");

        // For example, "+1 (555) 010-2030" is read as "15550102030".
        return new PhoneNumber(phoneNumber);
    }
}
