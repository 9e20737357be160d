/*
 * Shares the wrapped flow's replay cache and wraps every collector with the subscription action
 * before collecting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow<T>(
    val sharedFlow: MutableSharedFlow<T>,
    val action: suspend FlowCollector<T>.() -> Unit,
) : SharedFlow<T> {
    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<in T>): Nothing {
        sharedFlow.collect(SubscribedFlowCollector(collector, action))
    }
}
