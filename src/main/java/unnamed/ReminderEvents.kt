/*
 * The channel a reminder notification was tapped for, from the launch intent to the live player:
 * MainActivity sets it, and the player opens that channel and clears it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ReminderEvents {
    @JvmField
    val pendingChannel: MutableStateFlow<String?> = MutableStateFlow(null)
}
