/*
 * Small static helpers of the compiled layouts, each a line on Compose: a background of one colour
 * (the colour's packed value) in a shape, and the icon of a playlist file.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.InsertDriveFile
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

object Comparators {
    /** [defaults] is the mask of the arguments left out; a left-out shape is a rectangle. */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), shape ?: RectangleShape)

    @JvmStatic fun fileIcon(): ImageVector = Icons.Rounded.InsertDriveFile
}
