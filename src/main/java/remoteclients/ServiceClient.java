/*
 * Exposes a service object through getService, typed only as Object.
 */
package remoteclients;

public interface ServiceClient {
    Object getService();
}
