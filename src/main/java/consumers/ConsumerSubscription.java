package consumers;

import java.lang.reflect.Method;

/** Takes a registered consumer proxy off the object it was added to. */
public final class ConsumerSubscription {
    public final Method removeMethod;
    public final Object target;
    public final Object consumer;

    public ConsumerSubscription(Method removeMethod, Object target, Object consumer) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.consumer = consumer;
    }

    /**
     * Invokes removeMethod with the stored consumer, and reflection failures propagate to the
     * caller.
     */
    public void dispose() throws ReflectiveOperationException {
        removeMethod.invoke(target, consumer);
    }
}
