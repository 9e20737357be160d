/*
 * Small static helpers of the compiled layouts, each a line on Compose's size modifiers, with the
 * sizes in dp: a modifier that fills the whole space, a fraction of the width, a largest width,
 * and a fixed height, width or size; and a focus request and a focus move (which Java cannot call:
 * the request's argument-free form is hidden, the other and the move take an inline class).
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

object CoroutineHelper {
    @JvmField val fillModifier: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [defaults] is the mask of the arguments left out; 1 leaves out the smallest width. */
    @JvmStatic fun widthIn(max: Float, defaults: Int, modifier: Modifier): Modifier = modifier.widthIn(max = max.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun requestFocus(requester: FocusRequester) = requester.requestFocus()

    /** Moves the focus the way of a D-pad key, given as FocusDirection numbers it (3 left, 4 right, 5 up, 6 down). */
    @JvmStatic fun moveFocus(manager: FocusManager, direction: Int): Boolean = manager.moveFocus(
        when (direction) {
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            else -> FocusDirection.Down
        }
    )
}
