/*
 * Callback that takes one value of any type.
 */
package callbacks;

public interface ResultConsumer {
    void accept(Object value);
}
