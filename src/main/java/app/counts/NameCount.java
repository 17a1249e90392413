/*
 * Immutable pair of a name and a count.
 */
package app.counts;

public final class NameCount {
    public final String name;
    public final int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
