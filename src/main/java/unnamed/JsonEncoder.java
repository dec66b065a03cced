/*
 * Writes object graphs as JSON through android.util.JsonWriter. encode dispatches on the runtime
 * type in a fixed order: null, numbers, byte arrays as Base64, other arrays and collections as
 * JSON arrays, maps with String keys as objects, then registered object encoders, registered value
 * encoders, enums by name, and finally the fallback encoder. Registered encoders call back into
 * add, addLong and value, which lead to addField and encode, so nested values recurse through the
 * same dispatch. ignoreNullValues decides whether a null field is written as null or left out.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonEncoder implements ObjectEncoderContext, ValueWriter {
    public final boolean contextActive = true;
    public final JsonWriter writer;
    /**
     * Keyed by exact Class; encode looks up value.getClass(), so an encoder registered for a
     * superclass is not found for its subclasses.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallbackEncoder;
    public final boolean ignoreNullValues;


    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Delegates to addField under the descriptor's name, so the same null handling applies.
        return this.addField(value, field.name);
    }


    public JsonEncoder(BufferedWriter output, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ValueWriter value(String value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter value(boolean value) throws IOException {
        this.ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        String key = field.name;
        this.ensureActive();
        this.writer.name(key);
        this.ensureActive();
        this.writer.value(value);
        return this;
    }


    /**
     * Checked exceptions from the writer or from encoders are rethrown unchanged through
     * sneakyThrow, so this method declares none.
     */
    public final JsonEncoder encode(Object value) {
        try {
            JsonWriter writer = this.writer;

            if (value == null) {
                writer.nullValue();
                return this;
            } else if (value instanceof Number) {
                writer.value((Number) value);
                return this;
            } else {
                if (value.getClass().isArray()) {
                    if (value instanceof byte[]) {
                        this.ensureActive();
                        // A byte[] becomes a single Base64 string with no line breaks, not a JSON array.
                        writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
                        return this;
                    }

                    writer.beginArray();

                    // Primitive arrays are written element by element. Number[] and other object
                    // arrays recurse through encode, so nested values follow the same dispatch.
                    if (value instanceof int[]) {
                        for (int item : (int[]) value) {
                            writer.value(item);
                        }
                    } else if (value instanceof long[]) {
                        for (long item : (long[]) value) {
                            this.ensureActive();
                            writer.value(item);
                        }
                    } else if (value instanceof double[]) {
                        for (double item : (double[]) value) {
                            writer.value(item);
                        }
                    } else if (value instanceof boolean[]) {
                        for (boolean item : (boolean[]) value) {
                            writer.value(item);
                        }
                    } else if (value instanceof Number[]) {
                        for (Number item : (Number[]) value) {
                            this.encode(item);
                        }

                    } else {
                        for (Object item : (Object[]) value) {
                            this.encode(item);
                        }
                    }

                    writer.endArray();
                    return this;
                }
                if (value instanceof Collection) {
                    writer.beginArray();

                    for (Iterator iterator = ((Collection) value).iterator(); iterator.hasNext(); ) {
                        Object o = iterator.next();

                        this.encode(o);
                    }

                    writer.endArray();
                    return this;

                }
                if (value instanceof Map) {
                    writer.beginObject();
                    Map map = (Map) value;

                    for (Iterator entries = map.entrySet().iterator(); entries.hasNext(); ) {
                        Map.Entry e = (Map.Entry) entries.next();

                        Object rawKey = e.getKey();
                        try {
                            String key = (String) rawKey;
                            this.addField(e.getValue(), key);
                        } catch (ClassCastException castError) {
                            // A non-String key, for example the Integer 7, fails the cast and is
                            // wrapped in SerializationException, which names the key and its type.
                            throw new SerializationException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", rawKey, rawKey.getClass()), castError);
                        }
                    }

                    writer.endObject();
                    return this;
                } else {
                    Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
                    if (objectEncoder != null) {
                        writer.beginObject();

                        objectEncoder.encode(value, this);

                        writer.endObject();
                        return this;
                    }

                    Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.encode(value, this);
                        return this;
                    }
                    // An enum reaches this point only when no encoder is registered for its class;
                    // it is written as its constant name.
                    if (value instanceof Enum) {
                        String name = ((Enum) value).name();
                        this.ensureActive();
                        writer.value(name);
                        return this;
                    }

                    writer.beginObject();

                    this.fallbackEncoder.encode(value, this);
                    // the fallback encoder is not expected to return
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }


    }

    /**
     * With ignoreNullValues, a null value writes neither the name nor a value, so the field is
     * left out. Without it, the name is written followed by JSON null. Non-null values always
     * recurse through encode.
     */
    public final JsonEncoder addField(Object obj, String key) throws IOException {
        if (this.ignoreNullValues) {
            if (obj != null) {
                this.ensureActive();
                this.writer.name(key);
                this.encode(obj);

            }
        } else {
            this.ensureActive();
            this.writer.name(key);

            if (obj == null) {
                this.writer.nullValue();
            } else {
                this.encode(obj);
                return this;
            }
        }

        return this;
    }

    /**
     * Returns at once while contextActive is true; otherwise it only logs a warning and lets the
     * caller continue.
     */
    public final void ensureActive() {
        if (this.contextActive) return;

        ErrorLog.warn("Parent context used since this context was created. Cannot use this context anymore.");
    }

    // Rethrows checked exceptions from the writer without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
