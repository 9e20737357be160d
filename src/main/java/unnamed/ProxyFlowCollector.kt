/*
 * Forwards each emitted value to a target chosen by kind and tags it with the fixed index. For
 * kind 0 the value is sent into a SendChannel as IndexedValue(index, value). For any other kind it
 * is wrapped in GenerationalViewportHint and emitted to a downstream FlowCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.GenerationalViewportHint
import androidx.paging.ViewportHint
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ProxyFlowCollector(
    private val kind: Byte,
    private val source: Any,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        invoke(value)
    }

    suspend operator fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = source as SendChannel<IndexedValue<Any?>>
                val element = value
                val result = IndexedValue(index, element)
                // send suspends while the channel cannot accept the element, so a slow reader
                // holds back this source.
                collector.send(result)
                // Give the other sources a chance to emit.
                yield()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = source as FlowCollector<Any?>
                // Values that are not ViewportHint fail with ClassCastException at this cast.
                val emitError = GenerationalViewportHint(index, value as ViewportHint)
                collector.emit(emitError)
            }
        }
        return Unit
    }
}
