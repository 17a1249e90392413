package flowimpl

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Forwards emitted values to the collector until it is released, and refuses them after. */
class CheckedCollector(private val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    /**
     * Volatile, so a release on one thread is seen by an emit on another.
     */
    @Volatile
    private var released = false

    override suspend fun emit(value: Any?) {
        // After release this throws IllegalStateException and nothing is forwarded.
        check(!released) { "Flow collector was used after the flow completed" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
