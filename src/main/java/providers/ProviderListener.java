/*
 * Has no methods; StatusCallback.setListener accepts one, and the bridge test stores one.
 */
package providers;

public interface ProviderListener {
}
