/*
 * One stream of an M3U playlist as the parser yields it: its URL and display name, the duration
 * from #EXTINF, the tvg and catch-up attributes, the group, the user agent and referrer to send
 * with requests, and every attribute of its #EXTINF line as read. Its content type follows the
 * URL path the way Xtream-style servers lay it out: /movie/ is a movie, /series/ an episode of a
 * series, anything else a live channel.
 */
package unnamed

import app.fenrivan.core.model.ContentType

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
) {
    val contentType: ContentType
        get() = when {
            "/movie/" in url -> ContentType.MOVIE
            "/series/" in url -> ContentType.SERIES
            else -> ContentType.LIVE
        }
}
