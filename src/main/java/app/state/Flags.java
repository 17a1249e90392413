/*
 * Mutable holder of a mode, a level and an enabled flag.
 */
package app.state;

public final class Flags {
    public int mode;
    public int level;
    public boolean enabled;
}
