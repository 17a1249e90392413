/*
 * Gets a response as a URL, status, an IOException, body bytes and headers.
 */
package uploads;

import java.io.IOException;
import java.util.Map;

public interface UploadResponder {
    void onResponse(String url, int status, IOException exception, byte[] body, Map<?, ?> headers);
}
