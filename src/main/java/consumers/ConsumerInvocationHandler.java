/*
 * Handles calls on a dynamic proxy of a one-method consumer interface. Each value passed to accept
 * goes to the ResultConsumer only when it is an instance of the given class. equals, hashCode and
 * toString are answered locally, and any other call throws.
 */
package consumers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import callbacks.ResultConsumer;
import kotlin.jvm.internal.ClassReference;

/** Backs a java.util.function.Consumer proxy: values of the given class go to the consumer. */
public final class ConsumerInvocationHandler implements InvocationHandler {
    public final ClassReference type;
    public final ResultConsumer consumer;

    public ConsumerInvocationHandler(ClassReference type, ResultConsumer consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // A call with no arguments arrives with args null, so count turns that case into 0.
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            // A value of another class is dropped silently. For example, with type for String,
            // accept(5) returns null and the consumer is never called.
            if (type.isInstance(args[0])) {
                consumer.accept(args[0]);
            }
            return null;
        } else if (name.equals("equals") && count == 1) {
            // Equality is by proxy identity, which matches the identity hash below.
            return proxy == args[0];
        } else if (name.equals("hashCode") && count == 0) {
            return System.identityHashCode(proxy);
        } else if (name.equals("toString") && count == 0) {
            // Gives the consumer's text, not the proxy's.
            return consumer.toString();
        }
        throw new UnsupportedOperationException("Unexpected method call " + method);
    }
}
