/*
 * Takes an error as domain, code and message; it has no success path.
 */
package results;

public interface ResultSink {
    void error(String domain, String code, String message);
}
