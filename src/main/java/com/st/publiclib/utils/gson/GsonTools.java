/*
 * Builds lenient Gson type adapters for numbers and strings that tolerate mismatched JSON. Each
 * read peeks at the next token. A token that cannot hold the wanted value is consumed through the
 * skip helpers, and read returns a neutral default instead of failing. skipObject and skipArray
 * open a container and let skipValues consume every element depth-first, recursing back into them
 * for nested containers. The matching close call then requires the reader to sit at that
 * container's end. Both write methods emit non-null values as JSON strings.
 */
package com.st.publiclib.utils.gson;

import app.text.parse.NumberParser;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTools {

    /**
     * 创建一个数字类型适配器，mType取值（0：int 1：short 2：long 3：double 4：float）
     *
     * @return TypeAdapter<Number>
     */
    public static TypeAdapter<Number> numberAdapter(int mType) {
        // mType picks the boxed type of every returned value. For example, numberAdapter(1) yields
        // Short values, and any mType outside 0 to 4 falls back to Long.
        return new TypeAdapter<Number>() {
            @Override
            public Number read(JsonReader in) throws IOException {

                // skip marks that the current token was consumed without giving a number; a STRING
                // or NUMBER token leaves it false and is parsed below.
                boolean skip = false;

                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    skip = true;
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    skipObject(in);
                    skip = true;
                } else if (in.peek() == JsonToken.NAME) {
                    // Only the property name is consumed here; the value after it is left unread
                    // on the reader.
                    in.nextName();
                    skip = true;
                } else if (in.peek() == JsonToken.BOOLEAN) {
                    in.nextBoolean();
                    skip = true;
                } else if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    skipArray(in);
                    skip = true;
                }

                // Consumed non-numeric input yields a zero of the requested type, so a JSON null
                // or {} in an int field becomes 0 rather than null or an exception.
                if (skip) {
                    switch (mType) {
                        case 0:
                            return 0;
                        case 1:
                            return (short) 0;
                        case 2:
                            return 0L;
                        case 3:
                            return 0.0d;
                        case 4:
                            return 0.0f;
                        default:
                            return 0L;
                    }
                } else {
                    try {

                        switch (mType) {
                            case 0:
                                // Quoted numbers such as "42" are parsed by NumberParser. Bare
                                // numbers go through the reader, which throws
                                // NumberFormatException for values like 1.5 that are not whole
                                // ints.
                                if (in.peek() == JsonToken.STRING) {
                                    String string = in.nextString();
                                    return NumberParser.toInteger(string);
                                } else {
                                    return in.nextInt();
                                }
                            case 1:
                                if (in.peek() == JsonToken.STRING) {
                                    String string = in.nextString();
                                    return NumberParser.toInteger(string).shortValue();
                                } else {
                                    // A bare number is read as int and then narrowed, so 70000
                                    // wraps to 4464 instead of failing.
                                    return (short) in.nextInt();
                                }
                            case 2:
                                if (in.peek() == JsonToken.STRING) {
                                    String string = in.nextString();
                                    return NumberParser.toLong(string).longValue();
                                } else {
                                    return in.nextLong();
                                }
                            case 3:
                                if (in.peek() == JsonToken.STRING) {
                                    String string = in.nextString();
                                    return NumberParser.toDouble(string).doubleValue();
                                } else {
                                    return in.nextDouble();
                                }
                            case 4:
                                if (in.peek() == JsonToken.STRING) {
                                    String string = in.nextString();
                                    return NumberParser.toFloat(string).floatValue();
                                } else {
                                    // The double is narrowed to float, keeping only about seven
                                    // significant digits.
                                    return (float) in.nextDouble();
                                }
                            default:
                                return in.nextLong();
                        }

                    } catch (NumberFormatException e) {
                        // The parse failure surfaces to Gson callers as a JsonSyntaxException, the
                        // same type Gson uses for malformed input.
                        throw new JsonSyntaxException(e);
                    }
                }

            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {

                if (value == null) {
                    out.nullValue();
                    return;
                }
                // Numbers are written quoted, e.g. 5 is written as "5". They still read back,
                // because read accepts STRING tokens.
                out.value(value.toString());
            }
        };
    }

    /**
     * Precondition: the reader is at BEGIN_ARRAY. Afterwards it sits just past the matching
     * END_ARRAY.
     */
    public static void skipArray(JsonReader reader) throws IOException {
        reader.beginArray();
        skipValues(reader);
        reader.endArray();
    }

    /**
     * Consumes tokens until the enclosing container has no more elements. It leaves the closing
     * token for skipArray or skipObject to consume.
     */
    public static void skipValues(JsonReader reader) throws IOException {
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                skipArray(reader);
            } else if (reader.peek() == JsonToken.NUMBER) {
                // nextDouble here only advances the reader; the number is discarded.
                reader.nextDouble();
            } else if (reader.peek() == JsonToken.STRING) {
                reader.nextString();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            } else if (reader.peek() == JsonToken.BOOLEAN) {
                reader.nextBoolean();
            } else if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                skipObject(reader);
            }
        }
    }

    public static void skipObject(JsonReader reader) throws IOException {
        reader.beginObject();
        skipValues(reader);
        reader.endObject();
    }

    public static TypeAdapter<String> stringAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public String read(JsonReader in) throws IOException {

                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    // A JSON null becomes an empty string, so a null token never produces a null
                    // String field.
                    return "";
                } else if (in.peek() == JsonToken.BOOLEAN) {
                    // Booleans are kept as text: true reads as "true".
                    return Boolean.toString(in.nextBoolean());
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    skipObject(in);
                    return "";
                } else if (in.peek() == JsonToken.NAME) {
                    in.nextName();
                    return "";
                } else if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    skipArray(in);
                    return "";
                }
                // The remaining tokens are STRING or NUMBER. nextString returns a number's literal
                // text, so 12.50 reads as "12.50".
                return in.nextString();
            }

            @Override
            public void write(JsonWriter out, String value) throws IOException {
                // JsonWriter writes a null String as JSON null, so null is not turned back into an
                // empty string.
                out.value(value);
            }
        };
    }

}
