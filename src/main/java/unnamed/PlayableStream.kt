/*
 * A movie or an episode ready for the player: its type, id and source, the title and subtitle the
 * player shows, the stream address, a poster, the series an episode belongs to (null for a movie)
 * and the position to resume from in milliseconds (0 to start over).
 */
package unnamed

import app.fenrivan.core.model.ContentType

data class PlayableStream(
    val type: ContentType,
    val contentId: String,
    val sourceId: Long,
    val title: String,
    val subtitle: String?,
    val url: String,
    val posterUrl: String?,
    val seriesId: String?,
    val positionMs: Long,
)
