/*
 * Receives an event's origin, name, parameters and timestamp.
 */
package dispatch;

import android.os.Bundle;

public interface EventConsumer {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
