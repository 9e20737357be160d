/*
 * The player's pointer input in the remote layout: kind 0 runs the action on a tap, kind 1 on
 * every pointer move (a mouse or air remote over the video).
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ActionPointerLambda(val action: () -> Unit, val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (kind.toInt() == 0) {
            detectTapGestures(onTap = { action() })
        } else {
            awaitPointerEventScope {
                while (true) {
                    if (awaitPointerEvent().type == PointerEventType.Move) action()
                }
            }
        }
    }
}
