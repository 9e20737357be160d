/*
 * The player's channel number entry. Digits collect in text; two seconds after the last digit, or
 * at once on commit, the number is looked up through onNumber, and a failure goes to onInvalid. A
 * 0 typed with nothing pending goes back to the last channel instead.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputBuffer(
    private val scope: CoroutineScope,
    private val onNumber: suspend (Int) -> String?,
    private val lastChannel: () -> Unit,
    private val onInvalid: (Int, String) -> Unit,
) {
    private val state = mutableStateOf("")
    private var timeout: Job? = null

    fun getText(): String = state.value

    fun appendDigit(digit: Int) {
        if (state.value.isEmpty() && digit == 0) {
            lastChannel()
            return
        }
        // Four digits at most; a fifth starts a new number.
        state.value = if (state.value.length >= 4) digit.toString() else state.value + digit
        timeout?.cancel()
        timeout = scope.launch {
            delay(2000L)
            commit()
        }
    }

    fun commit() {
        timeout?.cancel()
        val number = state.value.toIntOrNull()
        state.value = ""
        if (number == null) return
        scope.launch {
            val message = onNumber(number)
            if (message != null) onInvalid(number, message)
        }
    }
}
