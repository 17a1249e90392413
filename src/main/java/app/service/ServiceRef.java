/*
 * Immutable holder of three strings.
 */
package app.service;

public final class ServiceRef {
    public final String string1;
    public final String string2;
    public final String string3;

    /**
     * The three parameters share one type and are positional, so their order must match the
     * fields.
     */
    public ServiceRef(String string1, String string2, String string3) {
        this.string1 = string1;
        this.string2 = string2;
        this.string3 = string3;
    }
}
