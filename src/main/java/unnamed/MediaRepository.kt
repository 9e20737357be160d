/*
 * Builds movie, series and playback views by combining rows read from LumenDatabase with optional
 * details fetched through a client for the item's source. The fetch methods read the local row
 * first, ask loadSource for a client, treat any remote failure as missing data, write some remote
 * results back to the database, and then assemble the result. Playback progress is written by
 * saveStreamCache and read back through getStreamInfo and getStreamExpiry, which also fill the
 * resume position used by resolveStream.
 */
package unnamed

import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.Episode
import app.fenrivan.core.model.Movie
import app.fenrivan.core.model.Series
import app.fenrivan.core.model.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MediaRepository(
    val database: LumenDatabase,
    val api: RemoteApi
) {

    val cache = MediaCache(48, 24, 480)

    /**
     * Returns null only when there is no local row; without a stream id, a client or a successful
     * request, the result uses local values alone.
     */
    suspend fun fetchMovie(id: String): MovieResult? {
        val local = database.movieDao.lookup(id) ?: return null

        // Remote details are optional; a failed request leaves them out.
        val remoteMeta = local.remoteId?.let { streamId ->
            runCatching {
                // loadSource yields null for sources that are not XTREAM, which skips the remote
                // call.
                loadSource(local.sourceId)?.loadVodInfo(streamId)
            }.getOrNull()
        }

        // The remote cover is written back only when it differs from the stored one, so later
        // reads of the local row see the newer URL.
        remoteMeta?.cover
            ?.takeIf { it != local.poster }
            ?.let { database.movieDao.upsert(id, it) }

        // Remote values win for cover and backdrop: the backdrop falls back from the remote
        // backdrop to the remote poster to the local poster. The local rating wins over the remote
        // one.
        return MovieResult(
            local.toMovie(),
            remoteMeta?.cover ?: local.poster,
            remoteMeta?.plot ?: local.plot,
            remoteMeta?.genre,
            remoteMeta?.director,
            remoteMeta?.cast,
            remoteMeta?.releaseDate,
            remoteMeta?.duration,
            remoteMeta?.backdropUrl ?: remoteMeta?.cover ?: local.poster,
            local.rating ?: remoteMeta?.rating,
            getStreamInfo(ContentType.MOVIE, id),
            database.favoriteDao.isBookmarked(ContentType.MOVIE, id)
        )
    }

    suspend fun fetchSeries(id: String): SeriesResult? {
        val local = database.seriesDao.lookup(id) ?: return null
        val client = loadSource(local.sourceId)
        val remote = runCatching {
            client?.loadSeriesInfo(local.remoteId)
        }.getOrNull()

        // Episodes are stored only when both a client and a response exist; otherwise the episodes
        // stored earlier are returned unchanged.
        if (client != null && remote != null) {
            database.episodeDao.storeEpisodes(
                remote.episodes.map { ep ->
                    EpisodeEntity(
                        // Episode ids combine the source id and the remote episode id.
                        id = "${local.sourceId}:e:${ep.id}",
                        seriesId = id,
                        sourceId = local.sourceId,
                        season = ep.season,
                        number = ep.episodeNum,
                        title = ep.title,
                        plot = ep.plot,
                        image = ep.cover,
                        durationSecs = ep.durationSecs,
                        streamUrl = "${client.serverUrl}/series/${client.credentialPath()}/${ep.id}.${ep.containerExtension}"
                    )
                }
            )
        }

        // Episodes are read back after storing, so the result holds both freshly stored rows and
        // rows kept from earlier fetches.
        val episodes = database.episodeDao.episodesOf(id).map {
            Episode(
                it.id,
                it.seriesId,
                it.season,
                it.number,
                it.title,
                it.plot,
                it.image,
                it.durationSecs,
                it.streamUrl
            )
        }
        // Only episodes that have a playback row appear in this map, keyed by episode id.
        val globals = episodes.mapNotNull { ep ->
            getStreamInfo(ContentType.EPISODE, ep.id)?.let { ep.id to it }
        }.toMap()

        // Episodes are grouped by season, and toSortedMap orders the seasons in ascending order.
        return SeriesResult(
            local.toSeries(),
            remote?.cover ?: local.cover,
            remote?.plot,
            remote?.genre ?: local.genre,
            remote?.cast,
            remote?.backdropUrl ?: local.backdrop ?: local.cover,
            local.rating ?: remote?.rating,
            episodes.groupBy { it.season }.toSortedMap(),
            globals,
            database.favoriteDao.isBookmarked(ContentType.SERIES, id)
        )
    }

    /**
     * The next episode is the row after the current one in the order episodesOf returns. The last
     * episode yields null through getOrNull.
     */
    suspend fun getNextEpisodeSource(episodeId: String): String? {
        val current = database.episodeDao.episodeLookup(episodeId) ?: return null
        val allEpisodes = database.episodeDao.episodesOf(current.seriesId)

        val idx = allEpisodes.indexOfFirst { it.id == episodeId }
        return allEpisodes.getOrNull(idx + 1)?.id
    }

    /**
     * Null username and password become empty strings before the client is created.
     */
    suspend fun loadSource(serverName: Long): XtreamRepository? {
        val srcRow = database.sourceDao.getById(serverName)
        return srcRow?.takeIf { it.type == SourceType.XTREAM }?.let {
            api.create(XtreamCredentials(it.url, it.username.orEmpty(), it.password.orEmpty()))
        }
    }

    /**
     * Only movies and episodes resolve to a stream; every other content type returns null.
     */
    suspend fun resolveStream(type: ContentType, id: String): PlayableStream? {
        return when (type) {
            ContentType.MOVIE -> {
                val m = database.movieDao.lookup(id) ?: return null
                PlayableStream(
                    type, m.id, m.sourceId, m.name,
                    m.year?.toString(),
                    m.streamUrl, m.poster, null,
                    getStreamExpiry(type, id)
                )
            }
            ContentType.EPISODE -> {
                val ep = database.episodeDao.episodeLookup(id) ?: return null
                val series = database.seriesDao.lookup(ep.seriesId)
                // For season 2, episode 5 the subtitle reads "T2 · E5 — <title>". The title falls
                // back to the episode title when the series row is missing.
                PlayableStream(
                    type, ep.id, ep.sourceId, series?.name ?: ep.title,
                    "T${ep.season} · E${ep.number} — ${ep.title}", ep.streamUrl, ep.image ?: series?.cover, ep.seriesId,
                    getStreamExpiry(type, id)
                )
            }
            else -> null
        }
    }

    suspend fun getStreamInfo(type: ContentType, id: String): WatchProgress? {
        return database.favoriteDao.lookup(type, id)?.let {
            WatchProgress(it.positionMs, it.durationMs)
        }
    }

    suspend fun getStreamExpiry(type: ContentType, id: String): Long {
        // Returns 0 when there is no playback row or when it is not resumable, so playback then
        // starts from the beginning.
        return getStreamInfo(type, id)?.takeIf { it.isResumable() }?.positionMs ?: 0L
    }

    suspend fun saveStreamCache(ctx: PlayableStream, exitPos: Long, duration: Long) {
        // Progress with a zero or negative duration is dropped. Otherwise the upsert replaces the
        // stored position and stamps the current time.
        if (duration <= 0) return
        database.favoriteDao.upsertHistory(
            ChannelRecord(
                type = ctx.type,
                itemId = ctx.contentId,
                sourceId = ctx.sourceId,
                positionMs = exitPos,
                durationMs = duration,
                updatedAt = System.currentTimeMillis(),
                parentId = ctx.seriesId
            )
        )
    }

    /** The newest movies of a source, for the home screen. */
    fun observeNewMovies(sourceId: Long, limit: Int): Flow<List<Movie>> =
        database.movieDao.observeRecent(sourceId, limit).map { rows -> rows.map { it.toMovie() } }

    /** The most recently changed series of a source, for the home screen. */
    fun observeNewSeries(sourceId: Long, limit: Int): Flow<List<Series>> =
        database.seriesDao.observeRecent(sourceId, limit).map { rows -> rows.map { it.toSeries() } }

    /**
     * Movies and episodes stopped part-way, the latest first; an episode shows as its series, and a
     * row whose movie or series is gone is left out.
     */
    fun observeContinueWatching(sourceId: Long, limit: Int): Flow<List<ContinueItem>> =
        database.favoriteDao.observeInProgress(sourceId, limit).map { rows ->
            rows.mapNotNull { row ->
                val progress = row.positionMs.toFloat() / row.durationMs
                if (row.type == ContentType.MOVIE) {
                    database.movieDao.lookup(row.itemId)?.let { ContinueItem(ContentType.MOVIE, it.id, it.name, it.poster, progress) }
                } else {
                    row.parentId?.let { database.seriesDao.lookup(it) }?.let { ContinueItem(ContentType.SERIES, it.id, it.name, it.cover, progress) }
                }
            }
        }
}
