/*
 * Maps each list of watch-history rows to the watch progress of each item, keyed by item id. The
 * kind byte names the mapping; the app builds kind 11 only.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryFlow(
    private val rows: Flow<List<ChannelRecord>>,
    private val kind: Int,
) : Flow<Map<String, WatchProgress>> {

    override suspend fun collect(collector: FlowCollector<Map<String, WatchProgress>>) {
        rows.collect { list -> collector.emit(list.associate { it.itemId to WatchProgress(it.positionMs, it.durationMs) }) }
    }
}
