/*
 * Small static helpers of the compiled layouts, each a line on Compose: a background of one colour
 * (the colour's packed value) or of a brush in a shape, a boxed colour, a linear gradient, and the
 * icon of a playlist file. The series details list's fixed items: the line of a series with no
 * seasons, and the progress ring while its details load.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.InsertDriveFile
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.fenrivan.R

object Comparators {
    /** [defaults] is the mask of the arguments left out; a left-out shape is a rectangle. */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), shape ?: RectangleShape)

    @JvmStatic fun fileIcon(): ImageVector = Icons.Rounded.InsertDriveFile

    /** A background drawn with a brush, in a shape; a left-out shape is a rectangle. */
    @JvmStatic fun brushBackground(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush, shape ?: RectangleShape)

    /** A colour from its packed value, boxed (Java cannot make an inline-class value). */
    @JvmStatic fun color(value: Long): Any = Color(value.toULong())

    /** A linear gradient of boxed colours between two offsets given as packed values. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun linearGradient(colors: List<*>, start: Long, end: Long): Brush =
        Brush.linearGradient(colors as List<Color>, Offset(start), Offset(end))

    @JvmField val noSeasonsItem: (LazyItemScope, Composer, Int) -> Unit =
        { _, composer, _ -> HomeRows.title(StringResources.stringResource(R.string.series_no_seasons, composer), composer) }

    @JvmField val missingDetailsItem: (LazyItemScope, Composer, Int) -> Unit =
        { _, composer, _ -> LayoutHelper.progressIndicator(CoroutineHelper.fillMaxWidth(Modifier, 1f), composer, 0) }
}
