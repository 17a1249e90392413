/*
 * Supplies an Object from get and takes no arguments.
 */
package suppliers;

public interface ValueSupplier {
    Object get();
}
