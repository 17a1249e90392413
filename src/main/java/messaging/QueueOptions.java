package messaging;

/** Options of a new task queue. */
public final class QueueOptions {
}
