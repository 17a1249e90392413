/*
 * Callback that receives the error code when an ad fails to load.
 */
package adcallbacks;

public interface LoadListener {
    void onAdFailedToLoad(int errorCode);
}
