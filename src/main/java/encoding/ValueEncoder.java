package encoding;

import java.io.IOException;

/** Writes an object as one value, through the context's jsonWriter. */
public interface ValueEncoder {
    /**
     * Must write exactly one value and no field name.
     */
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
