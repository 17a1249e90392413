/*
 * Has no methods; it is only returned from newSession and passed to sendRequest.
 */
package tasks;

public interface WorkQueue {
}
