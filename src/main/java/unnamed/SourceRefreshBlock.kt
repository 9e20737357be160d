/*
 * The block ChannelRefresher runs on the IO dispatcher: the repository's refresh of one source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SourceRefreshBlock(
    private val repository: SourceRepository,
    private val sourceId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refreshAction(sourceId)
    }
}
