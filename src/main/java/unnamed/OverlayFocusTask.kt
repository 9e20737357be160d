/*
 * Gives the focus back to the player's root when the channel list, the track dialog, the brand
 * dialog and the controls are all closed, so the remote's keys reach the player again.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OverlayFocusTask(
    val channelListVisible: MutableState<Boolean>,
    val trackDialogVisible: MutableState<Boolean>,
    val brandDialogVisible: MutableState<Boolean>,
    val controlsVisible: MutableState<Boolean>,
    val focus: FocusRequester,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!channelListVisible.value && !trackDialogVisible.value && !brandDialogVisible.value && !controlsVisible.value) {
            runCatching { focus.requestFocus() }
        }
    }
}
