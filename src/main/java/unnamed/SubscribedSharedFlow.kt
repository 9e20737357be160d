/*
 * Shares the wrapped flow's replay cache and wraps every collector with the subscription action
 * before collecting.
 */
package unnamed

class SubscribedSharedFlow<T>(
    val sharedFlow: MutableSharedFlow<T>,
    val action: SubscriptionAction,
) : SharedFlow<T> {
    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<in T>): Nothing {
        sharedFlow.collect(SubscribedFlowCollector(collector, action))
    }
}
