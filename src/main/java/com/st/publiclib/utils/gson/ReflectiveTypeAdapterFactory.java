/*
 * create decides which classes count as beans. boundFields then collects every serializable
 * instance field up the class chain into a name-keyed map, which one Adapter uses both for reading
 * and for writing. Adapter.read builds the object with the constructor Gson would use and hands
 * each named value to its BoundField. The BoundField reads the value as a tree and sets the field
 * only when its adapter succeeds. For BaseResponse, the adapter is wrapped by errorAware, which
 * checks FLAG before any field is read. The field map is built once, when the adapter is created.
 */
package com.st.publiclib.utils.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.st.publiclib.bean.mvp.BaseResponse;
import com.st.publiclib.bean.response.common.BaseRstBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the app's beans field by field, by declared field name (through the naming
 * strategy). Unlike Gson's own reflective adapter it does not give up on a bad reply: unknown names
 * are skipped, and a value of the wrong JSON type leaves the field at its default. Library types
 * (java.*, android.*, kotlin.*), primitives, enums, arrays, collections, maps and JSON trees are
 * left to the other adapters.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingStrategy;
    private final Excluder excluder;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingStrategy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // A class excluded in either direction gets no adapter here at all, even one skipped only
        // for serialization, and falls to the next factory.
        if (!isBean(raw) || excluder.excludeClass(raw, true) || excluder.excludeClass(raw, false)) {
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        Adapter<T> adapter = new Adapter<>(constructor, boundFields(gson, type, raw));
        // The comparison is on the raw class, so only BaseResponse itself is wrapped; a subclass
        // of BaseResponse gets the plain adapter without the FLAG check.
        return raw == BaseResponse.class ? errorAware(gson, adapter) : adapter;
    }

    /**
     * An error reply (FLAG false) carries a BaseRstBean (code and message) in RST whatever the
     * call's result type, so that BasePresenter can hand both to the view.
     */
    @SuppressWarnings("unchecked")
    private static <T> TypeAdapter<T> errorAware(Gson gson, TypeAdapter<T> adapter) {
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                // The reply is read into a tree once so that FLAG can be inspected first. The same
                // tree then feeds either the normal adapter or the error path, so the stream is
                // never read twice.
                JsonElement tree = TypeAdapters.JSON_ELEMENT.read(in);
                JsonElement flag = tree.isJsonObject() ? tree.getAsJsonObject().get("FLAG") : null;
                // The normal path is taken when FLAG is missing, when it is an object, array or
                // JSON null, or when the top level is not an object. A primitive FLAG goes through
                // JsonPrimitive.getAsBoolean, so false or the string "false" selects the error
                // path.
                if (flag == null || !flag.isJsonPrimitive() || flag.getAsBoolean()) {
                    return adapter.fromJsonTree(tree);
                }
                BaseResponse<Object> reply = new BaseResponse<>();
                // Only RST is filled in; every other field of the reply keeps the value a new
                // BaseResponse starts with. When RST is absent, Gson.fromJson given a null tree
                // returns null, so RST stays null.
                reply.setRST(gson.fromJson(tree.getAsJsonObject().get("RST"), BaseRstBean.class));
                return (T) reply;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing ignores FLAG; values go out through the plain bean adapter.
                adapter.write(out, value);
            }
        };
    }

    static boolean isBean(Class<?> raw) {
        // Any true condition here sends the type to another factory. Abstract classes and
        // interfaces are rejected because there is no concrete class to construct.
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || Modifier.isAbstract(raw.getModifiers())
                || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || JsonElement.class.isAssignableFrom(raw)) {
            return false;
        }
        String name = raw.getName();
        // Library classes are recognised by package prefix. For example, java.util.Date and
        // android.net.Uri are not read field by field here, while any class outside these prefixes
        // is.
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin."));
    }

    private Map<String, BoundField> boundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        Type declaredType = type.getType();
        // The walk goes from the requested class up to, but not including, Object, so inherited
        // fields are bound too.
        while (raw != null && raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields never appear in the JSON. The excluder is
                // asked only with serialize set to true, yet the resulting map is used for reading
                // as well.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || excluder.excludeField(field, true)) {
                    continue;
                }
                // This lets private fields be read and set by reflection, which the
                // IllegalAccessException handlers further down rely on.
                field.setAccessible(true);
                // Type variables are resolved against the concrete type being walked. For example,
                // a field declared as T in Page<T>, seen while reading a Box that extends
                // Page<Item>, gets the type Item and therefore Item's adapter.
                Type fieldType = $Gson$Types.resolve(declaredType, raw, field.getGenericType());
                String name = fieldNamingStrategy.translateName(field);
                // A subclass field hides a superclass field of the same name.
                if (!result.containsKey(name)) {
                    // The field's adapter is looked up once, here, rather than on every read. The
                    // map keeps subclass fields first and then each superclass in turn, which is
                    // also the order write emits names in.
                    result.put(name, new BoundField(name, field, gson.getAdapter(TypeToken.get(fieldType))));
                }
            }
            // The declared type moves up together with raw, so the next superclass's generic
            // parameters resolve against the real arguments.
            declaredType = $Gson$Types.resolve(declaredType, raw, raw.getGenericSuperclass());
            raw = raw.getSuperclass();
        }
        return result;
    }

    /**
     * Ties one JSON name to one Java field and to the adapter for that field's resolved type;
     * reading and writing share it.
     */
    static final class BoundField {
        final String name;
        final Field field;
        final TypeAdapter<Object> adapter;

        @SuppressWarnings("unchecked")
        BoundField(String name, Field field, TypeAdapter<?> adapter) {
            this.name = name;
            this.field = field;
            this.adapter = (TypeAdapter<Object>) adapter;
        }

        /**
         * The value is taken as a tree first, so a value the field's adapter cannot read is
         * skipped whole and the field keeps its default.
         */
        void read(JsonReader in, Object target) throws IOException, IllegalAccessException {
            JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
            // JSON null clears an object field but leaves a primitive field as constructed, since
            // a primitive cannot hold null. For example, "age":null keeps an int field at 0.
            if (element == null || element instanceof JsonNull) {
                if (!field.getType().isPrimitive()) {
                    field.set(target, null);
                }
                return;
            }
            Object value;
            // Adapter exceptions are swallowed per field. For example, "abc" for an int field
            // makes the number adapter throw, the field stays 0, and the remaining names are still
            // read.
            try {
                value = adapter.fromJsonTree(element);
            } catch (RuntimeException e) {
                return;
            }
            // A null result, such as a nested bean given a string (its Adapter skips the value and
            // returns null), also leaves the field as it was instead of clearing it.
            if (value != null) {
                field.set(target, value);
            }
        }

        void write(JsonWriter out, Object source) throws IOException, IllegalAccessException {
            // Every bound field is written under its translated name, in map order; a null field
            // value is passed to its adapter like any other value.
            out.name(name);
            adapter.write(out, field.get(source));
        }
    }

    static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> fields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> fields) {
            this.constructor = constructor;
            this.fields = fields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            // A JSON null yields a null object. Any non-object value is skipped whole and also
            // yields null, so a malformed nested value never throws here.
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return null;
            }
            // The instance is constructed only after an object has been seen, so skipped values
            // never create one.
            T instance = constructor.construct();
            in.beginObject();
            try {
                while (in.hasNext()) {
                    // Unknown names are skipped. A name repeated within one object is read again,
                    // and the later value wins if its adapter accepts it.
                    BoundField field = fields.get(in.nextName());
                    if (field == null) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
            } catch (IllegalAccessException e) {
                // setAccessible was called on every bound field, so an access failure is not
                // expected; if one happens, it surfaces as an AssertionError rather than as a
                // checked exception.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null bean is written as JSON null with no fields.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (BoundField field : fields.values()) {
                    field.write(out, value);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
