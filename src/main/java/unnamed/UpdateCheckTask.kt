/*
 * Checks once for an app update and stores the first successful result in pendingState. Nothing
 * runs when an update is already pending or networkState is not UpdateIdle; otherwise it waits 2.5
 * s and then makes up to eight lookups.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import app.fenrivan.core.update.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UpdateCheckTask(
    private val pendingState: MutableState<UpdateInfo?>,
    private val networkState: MutableState<UpdateStatus>,
    private val appContext: Context,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (pendingState.value != null || networkState.value != UpdateIdle) return
        delay(2500L)
        var attempt = 0
        var backoff = 15_000L
        while (attempt < 8) {
            val result = UpdateManager.checkForUpdate(appContext, "lumer")
            if (result.isSuccess) {
                pendingState.value = result.getOrNull()
                return
            }
            // Failed lookups retry with a doubling delay, capped at ten minutes.
            delay(backoff)
            // Waits run 15 s, 30 s, 60 s, 120 s, 240 s, 480 s and then 600 s; after the eighth
            // failure the loop ends with pendingState left unchanged.
            backoff = (backoff * 2).coerceAtMost(600_000L)
            attempt++
        }
    }
}
