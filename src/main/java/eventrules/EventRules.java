package eventrules;

import java.util.Collections;
import java.util.Set;

/** Which events are not logged, and the parameters that mark an event already handled. */
public final class EventRules {
    /**
     * Both sets are empty and immutable, so adding to either throws.
     */
    public static final Set<String> excludedOrigins = Collections.emptySet();
    public static final Set<String> excludedEvents = Collections.emptySet();
    public static final String[] reservedParams = {"_r"};

    private EventRules() {
    }
}
