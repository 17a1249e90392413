package futures;

public interface FutureResolver {
    Object resolve(FutureCompleter completer);
}
