/*
 * One live stream of an Xtream server's list as the sync reads it: the stream id, the shown name,
 * the icon, the guide channel id, the category, the channel number, whether catch-up is on and
 * for how many days.
 */
package unnamed

data class LiveStream(
    val streamId: String,
    val name: String,
    val icon: String?,
    val epgChannelId: String?,
    val categoryId: String?,
    val number: Int?,
    val tvArchive: Boolean,
    val archiveDuration: Int?,
)
