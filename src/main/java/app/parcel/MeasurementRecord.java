/*
 * Immutable measurement record. The three boxed values, values, floatValue and index, may be null,
 * while code and timestamp are primitives and always hold a number.
 */
package app.parcel;

public final class MeasurementRecord {
    public final int code;
    public final String name;
    public final long timestamp;
    public final Long values;
    public final Float floatValue;
    public final String label;
    public final String category;
    public final Double index;

    public MeasurementRecord(int code, String name, long timestamp, Long values, Float floatValue,
            String label, String category, Double index) {
        this.code = code;
        this.name = name;
        this.timestamp = timestamp;
        this.values = values;
        this.floatValue = floatValue;
        this.label = label;
        this.category = category;
        this.index = index;
    }
}
