/*
 * The channel a reminder notification was tapped for, from the launch intent to the live player:
 * MainActivity sets it, and the navigation host (MainContent) opens that channel in the player and
 * clears it. open runs for as long as the host is shown: each channel set here goes to the player
 * route of navController.
 */
package unnamed

import androidx.navigation.NavController
import app.fenrivan.navigation.PlayerRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

object ReminderEvents {
    @JvmField
    val pendingChannel: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmStatic
    suspend fun open(navController: NavController) {
        pendingChannel.filterNotNull().collect { channelId ->
            navController.navigate(PlayerRoute(channelId, null))
            pendingChannel.value = null
        }
    }
}
