/*
 * Small static helpers of the compiled layouts, each a line on Compose's size modifiers, with the
 * sizes in dp: a modifier that fills the whole space, a fraction of the width, a largest width,
 * and a fixed height, width or size; and a focus request (which Java cannot call: its
 * argument-free form is hidden, the other takes an inline class).
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

object CoroutineHelper {
    @JvmField val fillModifier: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [defaults] is the mask of the arguments left out; 1 leaves out the smallest width. */
    @JvmStatic fun widthIn(max: Float, defaults: Int, modifier: Modifier): Modifier = modifier.widthIn(max = max.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun requestFocus(requester: FocusRequester) = requester.requestFocus()
}
