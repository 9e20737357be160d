/*
 * Decides under the state holder's mutex whether a load direction still needs hints. A COMPLETE
 * direction yields an empty flow; otherwise the direction is marked INCOMPLETE unless it already
 * holds an error. The matching hint flow is picked after the lock is released, so the mutex is not
 * held while hints are emitted into the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock

/**
 * Emits the hints of one load direction for a generation, or nothing when that direction
 * has nothing more to load.
 */
class PrefetchHintsJob(
    private val snapshot: LoadSnapshot,
    private val loadType: LoadType,
) {
    suspend operator fun invoke(collector: FlowCollector<GenerationalHint>, generationId: Int) {
        val holder = snapshot.stateHolder
        val hints: Flow<GenerationalHint> = holder.mutex.withLock {
            val loadStates = holder.state.loadStates
            if (loadStates.get(loadType) == IdleLoadStatus.COMPLETE) {
                flowOf<GenerationalHint>()
            } else {
                if (loadStates.get(loadType) !is ErrorLoadStatus) {
                    loadStates.set(loadType, IdleLoadStatus.INCOMPLETE)
                }
                null
            }
        } ?: run {
            val handler = snapshot.hintHandler.state
            // Ordinal 1 uses prepend hints and 2 uses append hints; any other load type is
            // rejected.
            val source = when (loadType.ordinal) {
                1 -> handler.prependHints.flow
                2 -> handler.appendHints.flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // Generations after the first skip the first hint.
            GenerationalHintFlow(source.drop(if (generationId == 0) 0 else 1), generationId)
        }
        collector.emitAll(hints)
    }
}
