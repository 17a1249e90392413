/*
 * Immutable pairing of a name with a raw list of items.
 */
package app.results;

import java.util.ArrayList;

public final class NamedList {
    public final String name;
    public final ArrayList items;

    public NamedList(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }
}
