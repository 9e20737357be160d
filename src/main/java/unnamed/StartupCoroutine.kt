/*
 * The work LumenApp launches once per process start in the process-wide scope. Kind 8, the only
 * one, has the source repository mark the free source for a sync when its last sync is six or
 * more hours old; nothing happens when no free source is stored.
 */
package unnamed

import app.fenrivan.LumenApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartupCoroutine(
    val kind: Byte,
    completion: Continuation<Unit>?,
    private val app: LumenApp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        app.sourceRepository.refreshFreeSource()
    }
}
