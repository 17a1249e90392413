/*
 * Immutable event record that pairs a name and tag with its Attribution and a timestamp.
 */
package app.parcel;

public final class TaggedEvent {
    public final String name;
    public final Attribution attribution;
    public final String tag;
    public final long timestamp;

    public TaggedEvent(String name, Attribution attribution, String tag, long timestamp) {
        this.name = name;
        this.attribution = attribution;
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
