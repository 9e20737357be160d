/*
 * Turns one element of an Xtream stream list into the row the sync stores: a live stream into a
 * channel, a VOD stream into a movie, a series into a series row. Keys join the source id, a
 * letter for the kind (x live, m movie, s series) and the server's id, so the same item keeps its
 * row across syncs. Stream URLs are the server's path for the kind with the encoded credentials,
 * the stream id and the extension: the source's live format (ts when unset) for channels, the
 * container extension (mp4 when blank) for movies. A blank name falls back to the id, blank
 * pictures and guide ids become null, a rating of 0 or less is none, and times in seconds become
 * milliseconds.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** A live stream as the list gives it; tv_archive turns catch-up on only when it is 1. */
fun JsonObject.toLiveStream(): LiveStream {
    val streamId = stringOrNull("stream_id").orEmpty()
    return LiveStream(
        streamId,
        stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: streamId,
        stringOrNull("stream_icon")?.takeIf { it.isNotBlank() },
        stringOrNull("epg_channel_id")?.takeIf { it.isNotBlank() },
        stringOrNull("category_id"),
        intOrNull("num"),
        intOrNull("tv_archive") == 1,
        intOrNull("tv_archive_duration"),
    )
}

/** [serverUrl] is the address the account reported; without one the client's own is used. */
fun XtreamRepository.toChannel(stream: JsonElement, source: SourceEntity, serverUrl: String?, position: Int, now: Long): ChannelEntity {
    val live = stream.jsonObject.toLiveStream()
    val ext = source.liveFormat ?: "ts"
    return ChannelEntity(
        "${source.id}:x:${live.streamId}",
        source.id,
        live.name,
        "${serverUrl ?: this.serverUrl}/live/${credentialPath()}/${live.streamId}.$ext",
        live.icon,
        live.categoryId,
        live.epgChannelId,
        live.number,
        if (live.tvArchive) "xc" else null,
        live.archiveDuration,
        null,
        source.userAgent,
        null,
        position,
        now,
    )
}

fun XtreamRepository.toMovie(stream: JsonElement, source: SourceEntity, position: Int, now: Long): MovieEntity {
    val json = stream.jsonObject
    val streamId = json.stringOrNull("stream_id").orEmpty()
    val ext = json.stringOrNull("container_extension")?.takeIf { it.isNotBlank() } ?: "mp4"
    return MovieEntity(
        "${source.id}:m:$streamId",
        source.id,
        streamId,
        json.stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: streamId,
        "$serverUrl/movie/${credentialPath()}/$streamId.$ext",
        json.stringOrNull("stream_icon")?.takeIf { it.isNotBlank() },
        json.stringOrNull("category_id"),
        // A missing rating falls back to rating_5based doubled, so 4.5 of 5 gives 9.0.
        json.doubleOrNull("rating")?.takeIf { it > 0.0 }
            ?: json.doubleOrNull("rating_5based")?.takeIf { it > 0.0 }?.times(2.0),
        json.intOrNull("year") ?: json.stringOrNull("releasedate")?.take(4)?.toIntOrNull(),
        json.longOrNull("added")?.times(1000L),
        null,
        position,
        now,
    )
}

fun JsonElement.toEntity(sourceId: Long, position: Int, now: Long): SeriesEntity {
    val json = jsonObject
    val seriesId = json.stringOrNull("series_id").orEmpty()
    return SeriesEntity(
        "$sourceId:s:$seriesId",
        sourceId,
        seriesId,
        json.stringOrNull("name")?.trim()?.takeIf { it.isNotEmpty() } ?: seriesId,
        json.stringOrNull("cover")?.takeIf { it.isNotBlank() },
        // The backdrop is the first picture of backdrop_path.
        ((json["backdrop_path"] as? JsonArray)?.firstOrNull() as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() },
        json.stringOrNull("category_id"),
        json.stringOrNull("plot")?.takeIf { it.isNotBlank() },
        json.stringOrNull("genre")?.takeIf { it.isNotBlank() },
        json.doubleOrNull("rating")?.takeIf { it > 0.0 },
        // Only the year of the release date is kept: "2019-05-01" gives 2019.
        (json.stringOrNull("releaseDate") ?: json.stringOrNull("release_date"))?.take(4)?.toIntOrNull(),
        json.longOrNull("last_modified")?.times(1000L),
        position,
        now,
    )
}
