/*
 * HashMap from cursor names to integer ids, sized up front.
 */
package cursorviews;

import java.util.HashMap;

public final class CursorIdMap extends HashMap<String, Integer> {
    public CursorIdMap(int initialCapacity) {
        super(initialCapacity);
    }
}
