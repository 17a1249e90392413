package encoding;

import java.io.IOException;

/** Writes an object's fields with {@link JsonEncoderContext#add}. */
public interface ObjectEncoder {
    /**
     * Must not begin or end the object, because the context writes the braces around this call.
     */
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
