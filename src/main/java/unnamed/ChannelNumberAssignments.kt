/*
 * The channel numbers the user gave, kept in the shared preferences "channel_numbers": each key
 * is "n" and the number, and its value is the channel id. state holds the current map from number
 * to channel id; whoever rewrites the preferences sets it again from readAll.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class ChannelNumberAssignments(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("channel_numbers", Context.MODE_PRIVATE)

    val state = MutableStateFlow(readAll())

    // Keys without the "n" prefix or with no number after it are skipped.
    fun readAll(): Map<Int, String> = prefs.all.entries.mapNotNull { (key, value) ->
        val number = if (key.startsWith("n")) key.substring(1).toIntOrNull() else null
        if (number != null && value is String) number to value else null
    }.toMap()
}
