/*
 * Small static helpers of the compiled layouts, each a line on Compose: the focus effect of a card,
 * which grows it to a scale and lifts it with a shadow in its shape while the focusable content it
 * wraps has the focus, and its focus border, drawn in its shape in the highlight colour while that
 * content has the focus (always when selected).
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

object CardHelper {
    /** [defaults] is the mask of the arguments left out; the compiled callers give all of them. */
    @JvmStatic fun scale(modifier: Modifier, shape: Shape, scale: Float, elevation: Float, defaults: Int): Modifier =
        modifier.then(FocusScaleElement(shape, scale, elevation))

    @JvmStatic fun focusBorder(modifier: Modifier, shape: Shape, selected: Boolean): Modifier =
        modifier.then(FocusBorderElement(shape, selected))
}

private data class FocusBorderElement(val shape: Shape, val selected: Boolean) : ModifierNodeElement<FocusBorderNode>() {
    override fun create() = FocusBorderNode(shape, selected)

    override fun update(node: FocusBorderNode) {
        node.shape = shape
        node.selected = selected
        node.invalidateDraw()
    }
}

private class FocusBorderNode(var shape: Shape, var selected: Boolean) : Modifier.Node(), FocusEventModifierNode, DrawModifierNode {
    private var focused = false

    override fun onFocusEvent(focusState: FocusState) {
        if (focused != focusState.hasFocus) {
            focused = focusState.hasFocus
            invalidateDraw()
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (focused || selected) {
            drawOutline(shape.createOutline(size, layoutDirection, this), Color(BrandFont.highlight.toULong()), style = Stroke(2.dp.toPx()))
        }
    }
}

private data class FocusScaleElement(val shape: Shape, val scale: Float, val elevation: Float) : ModifierNodeElement<FocusScaleNode>() {
    override fun create() = FocusScaleNode(shape, scale, elevation)

    override fun update(node: FocusScaleNode) {
        node.shape = shape
        node.scale = scale
        node.elevation = elevation
        node.invalidatePlacement()
    }
}

private class FocusScaleNode(var shape: Shape, var scale: Float, var elevation: Float) : Modifier.Node(), FocusEventModifierNode, LayoutModifierNode {
    private var focused = false

    override fun onFocusEvent(focusState: FocusState) {
        if (focused != focusState.hasFocus) {
            focused = focusState.hasFocus
            invalidatePlacement()
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                scaleX = if (focused) scale else 1f
                scaleY = scaleX
                shadowElevation = if (focused) elevation.dp.toPx() else 0f
                shape = this@FocusScaleNode.shape
            }
        }
    }
}
