/*
 * Mutable filter state: a mode, a level, an enabled flag and an int array.
 */
package app.state;

public final class FilterState {
    public int mode;
    public int level;
    public boolean enabled;
    public int[] values;
}
