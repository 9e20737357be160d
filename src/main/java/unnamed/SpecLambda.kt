/*
 * Small lambdas of the player screen, chosen by the kind byte: 4 and 5 place the channel list one
 * width to the left for its slide in and out; 6 resets the video view when it is reused, which
 * keeps it as it is.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class SpecLambda(val kind: Byte) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind.toInt()) {
        4, 5 -> IntOffset(-(value as IntSize).width, 0)
        else -> Unit
    }
}
