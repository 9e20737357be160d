/*
 * Turns one item of an Xtream stream list, as SyncCoroutine's cases read it from the list's JSON,
 * into the row the sync stores: a live stream into a channel, a VOD stream into a movie, a series
 * into a series row. Keys join the source id, a letter for the kind (x live, m movie, s series)
 * and the server's id, so the same item keeps its row across syncs. Stream URLs are the server's
 * path for the kind with the encoded credentials, the stream id and the extension: the source's
 * live format (ts when unset) for channels, the container extension for movies.
 */
package unnamed

/** [serverUrl] is the address the account reported; without one the client's own is used. */
fun XtreamRepository.toChannel(live: LiveStream, source: SourceEntity, serverUrl: String?, position: Int, now: Long): ChannelEntity {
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

fun XtreamRepository.toMovie(movie: MovieData, source: SourceEntity, position: Int, now: Long): MovieEntity {
    val streamId = movie.streamId
    return MovieEntity(
        "${source.id}:m:$streamId",
        source.id,
        streamId,
        movie.name,
        "$serverUrl/movie/${credentialPath()}/$streamId.${movie.extension}",
        movie.icon,
        movie.categoryId,
        movie.rating,
        movie.year,
        movie.added,
        null,
        position,
        now,
    )
}

fun SeriesData.toEntity(sourceId: Long, position: Int, now: Long): SeriesEntity {
    return SeriesEntity(
        "$sourceId:s:$seriesId",
        sourceId,
        seriesId,
        name,
        cover,
        backdrop,
        categoryId,
        plot,
        genre,
        rating,
        year,
        lastModified,
        position,
        now,
    )
}
