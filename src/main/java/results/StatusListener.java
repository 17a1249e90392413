/*
 * Notified with a ResultStatus through notifyEvent, its only method.
 */
package results;

public interface StatusListener {
    void notifyEvent(ResultStatus status);
}
