package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class MessageCodecs {
    private MessageCodecs() {
    }

    /** Decodes a message as UTF-8 text; a null message stays null. */
    public static String decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Decoding a duplicate leaves the position of the caller's buffer where it was.
        return StandardCharsets.UTF_8.decode(message.duplicate()).toString();
    }
}
