package com.allelin.common.api.typeadapters;

import com.allelin.cart.optionals.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads and writes an {@link Optional} as its value: JSON null is an empty Optional, and an empty
 * Optional is written as null.
 */
public class OptionalTypeAdapter<E> extends TypeAdapter<Optional<E>> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != Optional.class) {
                return null;
            }
            Type valueType = type.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) type.getType()).getActualTypeArguments()[0]
                    : Object.class;
            TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(valueType));
            return (TypeAdapter<T>) new OptionalTypeAdapter(valueAdapter);
        }
    };

    private final TypeAdapter<E> valueAdapter;

    public OptionalTypeAdapter(TypeAdapter<E> valueAdapter) {
        this.valueAdapter = valueAdapter;
    }

    @Override
    public void write(JsonWriter out, Optional<E> value) throws IOException {
        if (value == null || !value.isPresent()) {
            out.nullValue();
        } else {
            valueAdapter.write(out, value.get());
        }
    }

    @Override
    public Optional<E> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return Optional.nill();
        }
        return Optional.create(valueAdapter.read(in));
    }
}
