/*
 * A reminder for one programme of one channel: its start and stop times, the channel's id and
 * name, and the title. key names the programme (channel and start), so setting the same programme
 * twice gives the same key. It is stored as one text entry in the "reminders" set of the settings,
 * which parse reads back (null for an entry of another shape). A reminder expires when its
 * programme ends.
 */
package unnamed

data class ProgramReminder(
    val start: Long,
    val stop: Long,
    val channelId: String,
    val channelName: String,
    val title: String,
) {
    val expiresAt: Long
        get() = stop

    fun key(): String = "$channelId@$start"

    fun encode(): String = listOf(start.toString(), stop.toString(), channelId, channelName, title).joinToString(SEPARATOR)

    companion object {
        private const val SEPARATOR = "\u001f"

        fun parse(entry: String): ProgramReminder? {
            val parts = entry.split(SEPARATOR)
            if (parts.size != 5) return null
            val start = parts[0].toLongOrNull() ?: return null
            val stop = parts[1].toLongOrNull() ?: return null
            return ProgramReminder(start, stop, parts[2], parts[3], parts[4])
        }
    }
}
