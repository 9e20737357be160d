/*
 * Restores list focus after a source switch: when no switch is flagged, it may return focus to the
 * switch-back target; otherwise it scrolls to the saved source's row and focuses the resume
 * target. Each focus request waits 30 ms, and any failure is swallowed. The saved source id is
 * text, so a source's id is compared as text.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.fenrivan.core.model.Source
import kotlinx.coroutines.delay

class SourceSwitchCoroutine(
    private val state: SourceListState,
    private val sources: List<Pair<Source, *>>,
    private val cursor: LazyListState,
    private val tryOtherNeedsSwitch: State<Boolean>,
    private val resumeSourceJob: FocusRequester,
    private val switchBackJob: FocusRequester,
) {
    suspend fun run() {
        if (!tryOtherNeedsSwitch.value) {
            if (state.resetToChannels && state.pendingSelectionId.value == null) {
                delay(30L);
                try {
                    switchBackJob.requestFocus();
                } catch (_: Throwable) {

                }
            };
            return;
        }

        // 0 when the source isn't in the list
        val savedPage = if (state.sourceId.isNotEmpty()) {
            // Adding one turns indexOfFirst's -1 miss into 0, so a source at index 2 scrolls to
            // row 3.
            sources.indexOfFirst { it.first.id.toString() == state.sourceId } + 1
        } else {
            0;
        };

        cursor.scrollToItem(savedPage.coerceAtLeast(0));

        delay(30L);
        try {
            resumeSourceJob.requestFocus();
        } catch (_: Throwable) {

        }
    }
}
