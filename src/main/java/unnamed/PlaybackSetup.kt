/*
 * Wires the playback collaborators for one session. A TimeHolder and a FlagHolder, created fresh
 * on each run, are shared between the parse job and PlaybackTask, so both work on the same start
 * time and flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Starts the session's background jobs in the given scope, then collects from the dispatcher.
class PlaybackSetup(
    private val settings: SyncSettings?,
    private val repository: SyncSignal,
    private val analytics: SyncFlow2,
    private val player: PlayerEngine,
    private val dispatcher: ProgressSink,
    private val adsLoader: SyncKey,
    private val preferences: ImeActionReference,
    private val network: ImeActionAction,
    private val clock: ImeActionHandler,
    private val storage: SyncTimer,
) {
    /**
     * Suspends as long as the dispatcher collection runs. The launched jobs belong to scope, not
     * to this call, so they stop with scope.
     */
    suspend fun run(scope: CoroutineScope) {
        val initialTime = TimeHolder()
        val fromUrl = FlagHolder()

        // runs on the caller's thread until its first suspension
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Starting undispatched lets the parse job begin work before the other jobs are
            // created.
            ParseSource.create(
                repository,
                player,
                initialTime,
                fromUrl,
            )
        }

        // The progress job is started only when settings is present.
        settings?.let { settings ->
            scope.launch { ProgressTask(settings, player) }
        }

        // SyncLink gets the same scope, so any work it launches shares the session's lifetime.
        val syncLink = SyncLink(
            repository,
            analytics,
            player,
            scope,
        )

        // never returns
        dispatcher.collect(
            PlaybackTask(
                initialTime,
                fromUrl,
                repository,
                adsLoader,
                player,
                preferences,
                syncLink,
                analytics,
                network,
                clock,
                storage,
            )
        )
    }
}
