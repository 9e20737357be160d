/*
 * Small static helpers of the compiled layouts, each a line on Compose: a card that runs one action
 * when clicked and another when held.
 */
package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

object ClickHelper {
    @JvmStatic fun combined(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
