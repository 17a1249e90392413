package encoding;

import java.util.Map;

/** The encoders by class, the one for other classes, and whether null fields are left out. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * The maps are kept as given, not copied. Encoders are looked up by exact class, so subclasses
     * do not match.
     */
    public JsonEncoderConfig(Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
