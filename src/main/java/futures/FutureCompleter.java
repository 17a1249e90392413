package futures;

/** Completes a future; handed to the resolver that produces its value. */
public final class FutureCompleter {
}
