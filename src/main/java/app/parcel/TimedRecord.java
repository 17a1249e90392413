/*
 * Immutable record of a name with a count at a timestamp.
 */
package app.parcel;

public final class TimedRecord {
    public final long timestamp;
    public final String name;
    public final int count;

    public TimedRecord(long timestamp, String name, int count) {
        this.timestamp = timestamp;
        this.name = name;
        this.count = count;
    }
}
