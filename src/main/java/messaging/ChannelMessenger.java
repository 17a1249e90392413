/*
 * Sends buffers on named channels, with or without a reply callback. Registers incoming handlers,
 * with or without a WorkQueue, and opens new queue sessions.
 */
package messaging;

import java.nio.ByteBuffer;

import tasks.WorkQueue;

public interface ChannelMessenger {
    void sendMessage(String channel, ByteBuffer message);

    void sendBuffer(String channel, ByteBuffer message, ReplyCallback callback);

    void sendRequest(String channel, IncomingHandler handler, WorkQueue queue);

    void sendWithoutCallback(String channel, IncomingHandler handler);

    WorkQueue newSession();
}
