/*
 * Handles a message buffer received on a channel, answering through the given reply callback.
 */
package messaging;

import java.nio.ByteBuffer;

public interface IncomingHandler {
    void processBuffer(ByteBuffer message, ReplyCallback reply);
}
