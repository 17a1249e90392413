package fileutil;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads the stream to its end as UTF-8 text. */
    public static String readToString(InputStream stream) throws IOException {
        // The whole stream is held in memory, and malformed UTF-8 bytes become replacement
        // characters.
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Closes the closeable, if any; a failure is logged with the message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            // A failed close is only logged and never thrown, so cleanup cannot hide an earlier
            // error.
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
