/*
 * Supplies an Object from get, takes no arguments, and promises no type.
 */
package providers;

public interface InstanceProvider {
    Object get();
}
