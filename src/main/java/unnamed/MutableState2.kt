/*
 * Icons of the compiled forms from Compose's rounded icon set: the lock.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object MutableState2 {
    @JvmStatic fun lockIcon(): ImageVector = Icons.Rounded.Lock
}
