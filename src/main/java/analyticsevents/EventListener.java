/*
 * Callback that takes a Bundle through addRecycledEvent.
 */
package analyticsevents;

import android.os.Bundle;

public interface EventListener {
    void addRecycledEvent(Bundle bundle);
}
