/*
 * Gives Gson an adapter for every Collection type. create resolves the element type, the element
 * adapter and a constructor for the concrete collection. Adapter.read fills a new collection one
 * array element at a time, and write emits null or each element in iteration order. Factories
 * registered on a Gson builder are consulted before Gson's built-in collection factory, so once
 * registered, this one decides how every Collection field is read.
 */
package com.st.publiclib.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Lists and sets from JSON arrays that do not give up on a bad reply: an element the element
 * adapter cannot read is left out, and a value that is not an array reads as null (the field then
 * keeps its default).
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Returning null tells Gson to ask its next factory, so maps and other non-collection
        // types pass through untouched.
        if (!Collection.class.isAssignableFrom(raw)) {
            return null;
        }
        // For a raw List or Set, the element type comes out as Object, so elements are read with
        // Gson's Object adapter into plain maps, lists, strings, numbers and booleans.
        Type elementType = $Gson$Types.getCollectionElementType(type.getType(), raw);
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        // ConstructorConstructor picks the concrete class to build. An interface such as List or
        // Set gets one of Gson's default implementations, while a concrete collection class is
        // built with its own constructor.
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = (TypeAdapter<T>) new Adapter(elementAdapter, (ObjectConstructor) constructor);
        return result;
    }

    static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<Collection<E>> constructor;

        Adapter(TypeAdapter<E> elementAdapter, ObjectConstructor<Collection<E>> constructor) {
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token != JsonToken.BEGIN_ARRAY) {
                in.skipValue();
                return null;
            }
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                // Reading the element as a tree first consumes it whole. When the element adapter
                // throws, the reader is already past that element and the loop goes on. For
                // example, [1,"x",3] read into a List<Integer> gives [1, 3].
                JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
                try {
                    collection.add(elementAdapter.fromJsonTree(element));
                } catch (RuntimeException e) {
                    // skipped: not readable as an element
                }
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, not as an empty array.
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
