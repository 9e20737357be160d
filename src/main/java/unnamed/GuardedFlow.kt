/*
 * Wraps an upstream flow and picks a collection strategy by kind. Kind 0 first runs transform once
 * on a CheckedCollector that is bound to the current coroutine context, then collects upstream
 * directly into the caller's collector. Kind 1 sends items through a GateCollector. Kind 2 uses a
 * PredicateCollector whose own abort ends collection early. Kinds 3 and above use
 * PredicateCollector in modes 1 and 2.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class GuardedFlow(
    private val kind: Byte,
    private val upstream: Flow<Any?>,
    private val transform: suspend (Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> {
                // Run the action through a context-checked wrapper first, then collect upstream.
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    transform(checked)
                } finally {
                    // The wrapper is released even if transform throws; in that case the exception
                    // propagates and upstream is never collected.
                    checked.release()
                }
                upstream.collect(collector)
            }
            1 -> {
                // A new flag, starting false, is created for each collect call, so separate
                // collections never share gate state.
                val state = Ref.BooleanRef()
                upstream.collect(
                    GateCollector(
                        state,
                        collector,
                        transform,
                        4
                    )
                )
            }
            2 -> {
                val sentinel = PredicateCollector(transform, collector)
                try {
                    upstream.collect(sentinel)
                } catch (caught: CollectAbortedException) {
                    // Only swallow the abort raised by this collector.
                    if (caught.owner != sentinel) throw caught
                    // A matched abort ends collection normally, unless the coroutine was cancelled
                    // in the meantime, in which case ensureActive throws.
                    coroutineContext.ensureActive()
                }
            }
            3 -> upstream.collect(
                PredicateCollector(
                    collector,
                    transform,
                    1
                )
            )

            else -> upstream.collect(
                PredicateCollector(
                    collector,
                    transform,
                    2
                )
            )
        }
    }
}
