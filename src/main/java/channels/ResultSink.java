/*
 * Reports a result as a domain, a code and a message.
 */
package channels;

public interface ResultSink {
    void report(String domain, String code, String message);
}
