/*
 * Immutable wrapper around one boolean value.
 */
package app.binding;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
