/*
 * One stream of an M3U playlist as the parser yields it: its URL and display name, the duration
 * from #EXTINF, the tvg and catch-up attributes, the group, the user agent and referrer to send
 * with requests, and every attribute of its #EXTINF line as read.
 */
package unnamed

data class M3uEntry(
    val name: String,
    val url: String,
    val duration: Long,
    val tvgId: String?,
    val tvgName: String?,
    val logo: String?,
    val channelNumber: Int?,
    val group: String?,
    val catchupType: String?,
    val catchupDays: Int?,
    val catchupSource: String?,
    val userAgent: String?,
    val referrer: String?,
    val rawAttrs: Map<String, String>,
)
