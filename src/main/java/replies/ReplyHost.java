package replies;

/** What a message handler answers through. */
public interface ReplyHost {
}
