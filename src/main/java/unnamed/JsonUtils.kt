/*
 * Icons of the compiled forms from Compose's rounded icon set: the playlist icon, the link icon of
 * a playlist's address, and the cache that the inlined person icon is built into once.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.PlaylistPlay
import androidx.compose.material.icons.rounded.Link
import androidx.compose.ui.graphics.vector.ImageVector

object JsonUtils {
    @JvmField var personIcon: ImageVector? = null

    @JvmStatic fun playlistIcon(): ImageVector = Icons.AutoMirrored.Rounded.PlaylistPlay

    @JvmStatic fun urlIcon(): ImageVector = Icons.Rounded.Link
}
