/*
 * One remote call, run with a client object and a result object.
 */
package apicalls;

public interface RemoteCall {
    void transactParcel(Object client, Object result);
}
