/*
 * Has no methods; it is only passed along with sent buffers, as in sendBuffer.
 */
package messaging;

public interface ReplyCallback {
}
