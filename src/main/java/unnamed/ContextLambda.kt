/*
 * The number entry's failure report (kind 1): shows the typed number and the lookup's message
 * (or the number alone when the message is empty) as a short toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast

class ContextLambda(val context: Context, val kind: Byte) : (Int, String) -> Unit {
    override fun invoke(number: Int, message: String) {
        Toast.makeText(context, if (message.isEmpty()) number.toString() else "$number: $message", Toast.LENGTH_SHORT).show()
    }
}
