/*
 * Accepts a ProviderListener through setListener, its only method.
 */
package results;

import providers.ProviderListener;

public interface StatusCallback {
    void setListener(ProviderListener listener);
}
