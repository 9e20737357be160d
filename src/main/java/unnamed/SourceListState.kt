/*
 * The state SourceSwitchCoroutine reads after a source switch: the saved source's id (as text,
 * empty when none), whether the list goes back to the channels, and the selection still pending.
 */
package unnamed

import androidx.compose.runtime.State

class SourceListState(
    @JvmField val sourceId: String,
    @JvmField val resetToChannels: Boolean,
    @JvmField val pendingSelectionId: State<Long?>,
)
