/*
 * Adapts a shared flow into a Flow whose collect wraps the downstream collector in a
 * ForwardingCollector, with a tag chosen by kind. Kinds 0, 1 and 2 each get their own tag, and
 * every other kind shares one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FlowCollectStep(
    private val source: SharedFlow<Any?>,
    private val kind: Byte,
) : Flow<Any?> {
    /**
     * Collecting a SharedFlow never completes normally, so this only ends through cancellation or
     * an exception.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> {
                source.collect(ForwardingCollector(collector, 23))
            }
            1.toByte() -> {
                source.collect(ForwardingCollector(collector, 26))
            }
            2.toByte() -> {
                source.collect(ForwardingCollector(collector, 27))
            }
            else -> {
                source.collect(ForwardingCollector(collector, 29))
            }
        }
    }
}
