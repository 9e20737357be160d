/*
 * Small static helpers of the compiled screens, each a line on Compose's enter and exit
 * transitions: a fade in or out (a left-out spec is the default spring), and a slide in or out to
 * the offset a lambda gives for the content's size.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object Animations {
    /** [defaults] is the mask of the arguments left out. */
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition =
        if (spec == null) fadeIn(initialAlpha = initialAlpha) else fadeIn(spec, initialAlpha)

    /** [defaults] is the mask of the arguments left out. */
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, targetAlpha: Float, defaults: Int): ExitTransition =
        if (spec == null) fadeOut(targetAlpha = targetAlpha) else fadeOut(spec, targetAlpha)

    @JvmStatic fun slideIn(initialOffset: (IntSize) -> IntOffset): EnterTransition = androidx.compose.animation.slideIn(initialOffset = initialOffset)

    @JvmStatic fun slideOut(targetOffset: (IntSize) -> IntOffset): ExitTransition = androidx.compose.animation.slideOut(targetOffset = targetOffset)
}
