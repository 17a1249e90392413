/*
 * Mutable filter settings: include and exclude arrays, each beside its own count field, plus flags
 * and a raw list of filters.
 */
package app.state;

import java.util.ArrayList;

public final class FilterSet {
    public int mode;
    public int level;
    public int includeCount;
    public int[] include;
    public int excludeCount;
    public int[] exclude;
    public boolean strict;
    public boolean negated;
    public boolean active;
    public ArrayList filters;
}
