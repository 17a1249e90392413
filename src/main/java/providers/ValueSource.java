/*
 * Produces an Object on demand; its single method lets a lambda implement it.
 */
package providers;

public interface ValueSource {
    Object produce();
}
