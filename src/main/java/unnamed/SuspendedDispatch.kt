/*
 * A one-shot suspended action bound to a TooltipState. invoke builds a fresh copy through create and
 * runs it, so the started flag of the receiver stays untouched. Variant 1 copies the Boolean into
 * started and calls dismiss when it is false; other variants dispatch once per copy.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/**
 * Ação suspensa sobre [scope]; [caseIndex] escolhe a variante: 0 despacha com prioridade
 * Default, 1 chama dismiss quando o valor recebido é false, as demais despacham com prioridade UserInput.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SuspendedDispatch(val scope: TooltipState, val caseIndex: Byte) {
    // Na variante 1 guarda o valor recebido; nas outras marca que o despacho já começou.
    var started: Boolean = false

    public suspend fun invoke(value: Any?) {
        create(value).invokeSuspend()
    }

    public fun create(value: Any?): SuspendedDispatch {
        val result = SuspendedDispatch(scope, caseIndex)
        // The value is cast to Boolean, so null or a non-Boolean throws ClassCastException.
        if (caseIndex == 1.toByte()) {
            result.started = value as Boolean
        }
        return result
    }

    public suspend fun invokeSuspend() {
        when (caseIndex) {
            1.toByte() -> {
                if (!started) {
                    scope.dismiss()
                }
            }
            0.toByte() -> {
                // The flag keeps repeated invokeSuspend calls on one instance from dispatching
                // more than once.
                if (!started) {
                    started = true
                    scope.show(MutatePriority.Default)
                }
            }
            else -> {
                if (!started) {
                    started = true
                    scope.show(MutatePriority.UserInput)
                }
            }
        }
    }
}
