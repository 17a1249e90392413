/*
 * Sends messages on named channels and registers a handler for each channel. A handler can run on
 * a task queue created from QueueOptions, and sends can take a callback for the reply.
 */
package dart;

import java.nio.ByteBuffer;

import messaging.IncomingHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;
import tasks.WorkQueue;

public interface MessageDispatcher {
    WorkQueue newTaskQueue(QueueOptions options);

    void send(String channel, ByteBuffer message, ReplyCallback callback);

    void setHandler(String channel, IncomingHandler handler, WorkQueue queue);
}
