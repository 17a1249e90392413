/*
 * Reports a call's outcome: either a success value, or an error with a domain, code and message.
 */
package messaging;

public interface ChannelResult {
    void success(Object result);

    void error(String domain, String code, String message);
}
