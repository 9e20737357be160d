/*
 * The coroutine that a source's rename action launches in the sources list's scope: it stores the
 * new name of the source with the given id through RenameSourceCoroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SourceUpdateTask(
    private val owner: SourceOwner,
    private val id: Long,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RenameSourceCoroutine(owner, id, name).run()
    }
}
