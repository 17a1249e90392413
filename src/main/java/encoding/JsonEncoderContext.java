/*
 * Encodes Java objects as JSON text onto a Writer through android.util.JsonWriter. encode picks
 * the form by type in a fixed order: null, numbers, booleans, text, arrays, collections and maps
 * are written directly, while other classes go to a ValueEncoder or an ObjectEncoder found by
 * their exact class. ObjectEncoders call add to write named fields, and add re-enters encode for
 * each value. Call close when done so the output is flushed.
 */
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Writes objects as JSON text. */
public final class JsonEncoderContext {
    /**
     * Public so that a ValueEncoder can write its one value straight to it.
     */
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ValueEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        // A plain value, such as a string, may stand alone as the whole document.
        this.jsonWriter.setLenient(true);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonWriter.value(value.toString());
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                encode(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                encode(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become text through String.valueOf, so a null key is written as the name
                // null and an Integer key of 3 as the name 3.
                jsonWriter.name(String.valueOf(entry.getKey()));
                encode(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            // Without an encoder for the exact class, fallbackEncoder writes the fields. Either
            // way the fields land inside one JSON object that is opened and closed here, so
            // encoders write only fields.
            ObjectEncoder encoder = objectEncoders.get(value.getClass());
            jsonWriter.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    /** Adds a named field to the object being written; a null is left out when null values are ignored. */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        // With ignoreNullValues false, a null field is still written, as the name followed by a
        // JSON null from encode.
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return encode(value);
    }

    public void close() throws IOException {
        // This only flushes; the JsonWriter and its Writer are left open.
        jsonWriter.flush();
    }
}
