/*
 * Supplies an Object from fetchValue and takes no arguments.
 */
package providers;

public interface ValueProvider {
    Object fetchValue();
}
