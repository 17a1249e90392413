/*
 * Receives an upload outcome: the URL, status, an IOException, body bytes and headers.
 */
package uploads;

import java.io.IOException;
import java.util.Map;

public interface UploadCallback {
    void forwardError(String url, int status, IOException exception, byte[] body, Map<?, ?> headers);
}
