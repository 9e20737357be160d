/*
 * Small static helpers of the compiled layouts, each a line on Compose: padding in dp (the same on
 * opposite sides, each side on its own, or the same all round), the rectangle shape, the icon of a server field and the icon of an Xtream
 * account (a television).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dns
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object BaseScope {
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** [defaults] is the mask of the sides left out, which stay 0. */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun serverIcon(): ImageVector = Icons.Rounded.Dns

    @JvmStatic fun xtreamIcon(): ImageVector = Icons.Rounded.LiveTv

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmField val rectangle: Shape = RectangleShape
}
