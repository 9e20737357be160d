/*
 * Pulls a source's catalogue into the Room database and then, optionally, its XMLTV guide. An M3U
 * playlist (local file or HTTP) or an Xtream account is read as a stream (each Xtream item read by
 * SyncCoroutine's case for its kind), and rows are written in batches of 1000 stamped with one `now`. `pruneStaleContent` then deletes what that run did not
 * rewrite. `runExclusive` and `tryRunExclusive` are the entry points. They serialise work per
 * source id, and `syncSource` picks the playlist or Xtream path before the optional guide pass
 * reads the EPG URL that pass stored; each pass stamps its time on the source, which the periodic
 * refresh reads to tell a due source.
 */
package unnamed

import androidx.room.withTransaction
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.core.model.SyncProgress
import app.fenrivan.core.model.SyncStage
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource
import okio.buffer
import okio.source

class LumenSyncManager(
    val database: LumenDatabase,
    private val httpClient: OkHttpClient,
    private val provider: RemoteApi,
    private val settings: SettingsStore,
) {

    private val m3uParser = ParseHandler()

    private val parser = XmlHelper()

    // One lock per source, so that syncs of the same source never overlap.
    private val syncLocks = ConcurrentHashMap<Long, Mutex>()

    /**
     * `normalizeTitle` lets XMLTV ids and display names be compared with stored EPG ids regardless
     * of case, punctuation and quality or region tags.
     */
    companion object {
        // Quality and region tags are stripped before channel names are compared.
        val QUALITY_TAG_PATTERN = Regex(
            "\\b(fhd|uhd|hd|sd|4k|hevc|h265|\\.pt|\\.uk|\\.us)\\b"
        )

        /** Normalize channel name so XMLTV display names can be matched against stored EPG ids. */
        fun normalizeTitle(name: String): String {
            // Example: "BBC One HD @uk" becomes "BBC One HD " after cutting at '@', then "bbc one
            // hd ", then "bbc one  " once the tag is replaced, and finally "bbcone" after
            // non-alphanumerics are dropped.
            return name
                .substringBefore('@')
                .lowercase()
                .replace(QUALITY_TAG_PATTERN, " ")
                .filter { it.isLetterOrDigit() }
        }

        // Category order is the position in the server's list, so the first category returned gets
        // order 0.
        fun buildItems(
            source: SourceEntity, now: Long, type: ContentType,
            raw: List<Category2>,
        ): List<CategoryEntity> = raw.mapIndexed { idx, r ->
            CategoryEntity(source.id, type, r.id, r.name, idx, now)
        }

        // Sub-title (when it differs from the title) and description are joined into one text.
        fun buildStreamEntity(
            programme: ProgrammeInfo, sourceId: Long, channelKey: String, now: Long,
        ): ProgrammeEntity {
            // A sub-title equal to the title is dropped. For example, sub-title "Part 2" with
            // description "Finale" gives "Part 2 — Finale", and when both are absent the empty
            // join becomes null.
            val desc = programme.subTitle
            return ProgrammeEntity(
                id = 0L,
                sourceId = sourceId,
                epgChannelId = channelKey,
                start = programme.start, stop = programme.stop,
                title = programme.title,
                description = listOfNotNull(
                    desc.takeIf { it != programme.title },
                    programme.description,
                ).joinToString(" — ").ifEmpty { null },
                category = programme.category,
                icon = programme.icon,
                updatedAt = now
            )
        }
    }

    /** Removes the rows of a source that were not refreshed by the sync started at [cutoff]. */
    suspend fun pruneStaleContent(sourceId: Long, cutoff: Long) {
        // Every row written by the current run carries `updatedAt = cutoff`, so only rows from
        // earlier runs fall under the deletes.
        database.getChannelDao().deleteStale(sourceId, cutoff)
        database.getMovieDao().deleteStale(sourceId, cutoff)
        database.getSeriesDao().deleteStale(sourceId, cutoff)
        // Categories are pruned once per content type, covering LIVE, MOVIE and SERIES.
        for (t in ContentType.entries) database.getCategoryDao().deleteStale(sourceId, t, cutoff)
    }

    /**
     * On success the caller owns the returned source and must close it, which also releases the
     * response. On failure the response is closed here before the IOException is thrown.
     */
    fun openSource(url: String, userAgent: String?): BufferedSource {
        val request = Request.Builder()
            .url(url)
            .apply { userAgent?.let { header("User-Agent", it) } }
            .build()

        val resp = httpClient.newCall(request).execute()
        if (resp.isSuccessful) {
            return resp.body!!.source()
        }
        resp.close()
        throw IOException("HTTP ${resp.code}")
    }

    suspend fun runExclusive(
        sourceId: Long,
        force: Boolean,
        progressReporter: suspend (SyncProgress) -> Unit,
    ) {
        // Kotlin's `getOrPut` on a ConcurrentMap uses `putIfAbsent`, so concurrent callers for one
        // id end up sharing the same Mutex.
        val mutex = syncLocks.getOrPut(sourceId) { Mutex() }
        // Waits until a running sync of this source has finished.
        mutex.withLock {
            syncSource(sourceId, force, progressReporter)
        }
    }

    /** Syncs the source only if no sync of it is running; returns whether it ran. */
    suspend fun tryRunExclusive(sourceId: Long, force: Boolean): Boolean {
        val mutex = syncLocks.getOrPut(sourceId) { Mutex() }
        // This call does not wait. If a sync of the source already holds the lock, it returns
        // false at once, and the `finally` below unlocks only a lock it took.
        if (!mutex.tryLock()) return false
        try {
            // Progress from this sync is not reported anywhere.
            syncSource(sourceId, force) { }
        } finally {
            mutex.unlock()
        }
        return true
    }

    private suspend fun syncSource(
        sourceId: Long,
        force: Boolean,
        progressReporter: suspend (SyncProgress) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            // A source id with no row ends the sync quietly, without an error.
            val source = database.getSourceDao().getById(sourceId) ?: return@withContext
            if (source.type == SourceType.XTREAM) {
                syncXtream(source, progressReporter)
            } else {
                syncChannelsAndVod(source, progressReporter)
            }
            database.getSourceDao().updateLastSynced(System.currentTimeMillis(), sourceId)
            if (force) {
                // The source is read again because the playlist or Xtream sync just above may have
                // stored a new EPG URL, which the `source` copy does not have.
                val epgUrl = database.getSourceDao().getById(sourceId)?.epgUrl
                if (epgUrl != null) syncStreamsAndEpg(source, listOf(epgUrl), progressReporter)
                database.getSourceDao().updateAdditionalSynced(System.currentTimeMillis(), sourceId)
            }
        }
    }

    suspend fun syncChannelsAndVod(
        source: SourceEntity,
        progressReporter: suspend (SyncProgress) -> Unit,
    ) {
        val now = System.currentTimeMillis()
        val batch = ArrayList<ChannelEntity>(1000)
        val movieBatch = ArrayList<MovieEntity>(1000)
        val liveGroups = LinkedHashMap<String, Int>()
        val movieGroups = LinkedHashMap<String, Int>()
        val channelKeys = HashSet<String>()
        var epgUrl: String? = null
        var stats = 0
        var movieCount = 0

        // A local M3U file is opened from disk. Any other non-Xtream type is fetched over HTTP
        // with the source's user agent.
        val stream = when (source.type) {
            SourceType.M3U_FILE -> File(source.url).source().buffer()
            else -> openSource(source.url, source.userAgent)
        }
        stream.use {
            // The iterator builder pulls entries lazily as the loop asks for them, so the whole
            // playlist is never in memory. The callback records the playlist's EPG URL whenever
            // the parser reports one.
            val entries = iterator<M3uEntry> {
                with(m3uParser) {
                    emitEntries(stream) { url -> epgUrl = url }
                }
            }
            for (entry in entries) {
                // Cancellation is checked for each entry, so a cancelled sync stops between
                // entries and can leave some batches already inserted.
                coroutineContext.ensureActive()
                val group = entry.group?.trim() ?: ""
                val name = entry.name
                // Duplicate names of a source get a "#2", "#3", ... suffix.
                var key = "${source.id}:$name"
                // Example: a second "News" in source 5 gets key "5:News#2", and a third gets
                // "5:News#3" because "#2" is already taken.
                if (!channelKeys.add(key)) {
                    var suffix = 2
                    while (!channelKeys.add("$key#$suffix")) suffix++
                    key = "$key#$suffix"
                }
                when (entry.contentType) {
                    ContentType.LIVE -> {
                        // A group's order is the index of its first appearance. Later entries in
                        // the same group keep that order.
                        liveGroups.getOrPut(group) { liveGroups.size }
                        batch.add(
                            ChannelEntity(
                                key, source.id, name, entry.url, entry.logo, group,
                                entry.tvgId ?: entry.tvgName ?: entry.url,
                                entry.channelNumber, entry.catchupType, entry.catchupDays, entry.catchupSource,
                                entry.userAgent ?: source.userAgent, entry.referrer,
                                stats++, now,
                            )
                        )
                        if (batch.size >= 1000) {
                            database.getChannelDao().insertAll(batch)
                            batch.clear()
                            progressReporter(SyncProgress(SyncStage.LIVE, stats))
                        }
                    }
                    // Series entries are stored as movies, and their groups are filed as MOVIE
                    // categories further down.
                    ContentType.MOVIE, ContentType.SERIES, ContentType.EPISODE -> {
                        movieGroups.getOrPut(group) { movieGroups.size }
                        movieBatch.add(
                            MovieEntity(
                                key, source.id, null, name, entry.url, entry.logo, group,
                                null, null, null, null, movieCount++, now,
                            )
                        )
                        if (movieBatch.size >= 1000) {
                            database.getMovieDao().insertAll(movieBatch)
                            movieBatch.clear()
                            progressReporter(SyncProgress(SyncStage.MOVIES, movieCount))
                        }
                    }
                }
            }
        }

        // Partial batches left after the loop are flushed here. The one `LIVE` report that follows
        // uses the final channel count.
        if (batch.isNotEmpty()) database.getChannelDao().insertAll(batch)
        if (movieBatch.isNotEmpty()) database.getMovieDao().insertAll(movieBatch)
        progressReporter(SyncProgress(SyncStage.LIVE, stats))
        database.getCategoryDao().insertAll(
            liveGroups.map { (group, order) -> CategoryEntity(source.id, ContentType.LIVE, group, group, order, now) }
        )
        database.getCategoryDao().insertAll(
            movieGroups.map { (group, order) -> CategoryEntity(source.id, ContentType.MOVIE, group, group, order, now) }
        )
        // Pruning runs only after every row has been written with the current `now`. If it ran
        // earlier, rows from this run could be deleted.
        pruneStaleContent(source.id, now)
        // The stored EPG URL changes only when the playlist declared one.
        epgUrl?.let { database.getSourceDao().updateEpgUrl(source.id, it) }
    }

    suspend fun syncStreamsAndEpg(
        source: SourceEntity,
        xmlUrls: List<String>,
        progressReporter: suspend (SyncProgress) -> Unit,
    ) {
        val now = System.currentTimeMillis()
        // The window keeps programmes that end no more than 26 hours ago and start no later than 8
        // days ahead. For example, with `now` at day 0 12:00, a show ending at day −1 10:00 is
        // outside it because it ended 26 hours earlier.
        val minStart = now - TimeUnit.HOURS.toMillis(26L)
        val maxStop = now + TimeUnit.DAYS.toMillis(8L)
        val channelKeys = HashSet(database.getChannelDao().getEpgIds(source.id))
        // When two ids normalise to the same text, `associate` keeps the last one.
        val tvgIdMap = channelKeys.associate { normalizeTitle(it) to it }
        val batch = ArrayList<ProgrammeEntity>(1000)
        // Maps each matched EPG id to the first non-empty icon seen for it. Later icons for that
        // id are ignored.
        val channelKey = HashMap<String, String>()
        var stats = 0

        progressReporter(SyncProgress(SyncStage.EPG, 0))

        for (url in xmlUrls) {
            try {
                openSource(url, source.userAgent).use { stream ->
                    // XMLTV channel ids that were matched to a stored EPG id by display name.
                    val resolvedIds = HashMap<String, String>()
                    val events = iterator<XmltvEvent> {
                        with(parser) {
                            // The filter reads `resolvedIds` while parsing runs. A programme is
                            // therefore kept only if its channel was matched directly or by an
                            // earlier `<channel>` element in the same guide.
                            emitEvents(stream) { channelId -> channelId in channelKeys || channelId in resolvedIds }
                        }
                    }
                    for (event in events) {
                        coroutineContext.ensureActive()
                        when (event) {
                            is XmltvChannel -> {
                                // A channel whose id matches no stored EPG id is tried by
                                // normalised id and then by each display name. On a hit, the
                                // mapping is recorded in `resolvedIds` for its programmes.
                                val key = if (event.id in channelKeys) {
                                    event.id
                                } else {
                                    (listOf(event.id) + event.displayNames)
                                        .firstNotNullOfOrNull { tvgIdMap[normalizeTitle(it)] }
                                        ?.also { resolvedIds[event.id] = it }
                                }
                                val icon = event.icon?.trim()
                                if (key != null && !icon.isNullOrEmpty() && !channelKey.containsKey(key)) {
                                    channelKey[key] = icon
                                }
                            }
                            is ProgrammeInfo -> {
                                if (event.stop >= minStart && event.start <= maxStop) {
                                    // A programme is filed under the stored EPG id its channel was
                                    // resolved to, or under its own id when it matched directly.
                                    val key = resolvedIds[event.channelId] ?: event.channelId
                                    batch.add(buildStreamEntity(event, source.id, key, now))
                                    stats += 1
                                    if (batch.size >= 1000) {
                                        database.getProgramDao().insertAll(batch)
                                        batch.clear()
                                        progressReporter(SyncProgress(SyncStage.EPG, stats))
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // With several guides a failing one is skipped.
                if (xmlUrls.size == 1) throw e
            }
        }
        if (batch.isNotEmpty()) database.getProgramDao().insertAll(batch)
        if (channelKey.isNotEmpty()) {
            // All logo updates are written in a single transaction.
            database.withTransaction {
                for ((key, logo) in channelKey) {
                    database.getChannelDao().updateLogo(source.id, key, logo)
                }
            }
        }
        // Programmes of this source that were not rewritten in this run are removed. The next
        // delete takes no source id and drops every programme that ended before the window start.
        database.getProgramDao().deleteStale(source.id, now)
        database.getProgramDao().deleteEndedBefore(minStart)
        progressReporter(SyncProgress(SyncStage.EPG, stats))
    }

    suspend fun syncXtream(
        source: SourceEntity,
        progressReporter: suspend (SyncProgress) -> Unit,
    ) {
        // Missing username or password are passed as empty strings.
        val client = provider.create(
            XtreamCredentials(source.url, source.username ?: "", source.password ?: "")
        )
        val info = client.loadAccount()
        // The server's timezone is saved and the account details from login are copied onto the
        // source row before any content is fetched.
        settings.setServerTimezone(source.id, info.timezone)
        database.getSourceDao().update(
            source.copy(
                serverUrl = info.serverUrl,
                status = info.status,
                expiresAt = info.expiresAt,
                isTrial = info.isTrial,
                activeConnections = info.activeConnections,
                maxConnections = info.maxConnections,
                accountCreatedAt = info.createdAt,
            )
        )
        val serverUrl = info.serverUrl
        val now = System.currentTimeMillis()

        database.getCategoryDao().insertAll(
            buildItems(source, now, ContentType.LIVE, client.getCategories("get_live_categories"))
        )
        database.getCategoryDao().insertAll(
            buildItems(source, now, ContentType.MOVIE, client.getCategories("get_vod_categories"))
        )
        database.getCategoryDao().insertAll(
            buildItems(source, now, ContentType.SERIES, client.getCategories("get_series_categories"))
        )

        val liveBatch = ArrayList<ChannelEntity>(1000)
        var count = 0
        // The counter gives each stream its sort order and doubles as the progress figure. It is
        // reset to 0 before the movie pass and again before the series pass.
        client.streamAction("get_live_streams", SyncCoroutine(14, null, LiveStreamMapper { live ->
            liveBatch.add(client.toChannel(live, source, serverUrl, count++, now))
            if (liveBatch.size >= 1000) {
                database.getChannelDao().insertAll(liveBatch)
                liveBatch.clear()
                progressReporter(SyncProgress(SyncStage.LIVE, count))
            }
        }) as suspend (JsonElement) -> Unit)
        if (liveBatch.isNotEmpty()) database.getChannelDao().insertAll(liveBatch)
        progressReporter(SyncProgress(SyncStage.LIVE, count))

        val movieBatch = ArrayList<MovieEntity>(1000)
        count = 0
        client.streamAction("get_vod_streams", SyncCoroutine(16, null, MovieMapper { movie ->
            movieBatch.add(client.toMovie(movie, source, count++, now))
            if (movieBatch.size >= 1000) {
                database.getMovieDao().insertAll(movieBatch)
                movieBatch.clear()
                progressReporter(SyncProgress(SyncStage.MOVIES, count))
            }
        }) as suspend (JsonElement) -> Unit)
        if (movieBatch.isNotEmpty()) database.getMovieDao().insertAll(movieBatch)
        progressReporter(SyncProgress(SyncStage.MOVIES, count))

        val seriesBatch = ArrayList<SeriesEntity>(1000)
        count = 0
        client.streamAction("get_series", SyncCoroutine(15, null, SeriesMapper { series ->
            seriesBatch.add(series.toEntity(source.id, count++, now))
            if (seriesBatch.size >= 1000) {
                database.getSeriesDao().insertAll(seriesBatch)
                seriesBatch.clear()
                progressReporter(SyncProgress(SyncStage.SERIES, count))
            }
        }) as suspend (JsonElement) -> Unit)
        if (seriesBatch.isNotEmpty()) database.getSeriesDao().insertAll(seriesBatch)
        progressReporter(SyncProgress(SyncStage.SERIES, count))

        // Pruning runs only after all three passes have written their rows with the same `now`.
        pruneStaleContent(source.id, now)

        val credentials = client.credentials
        // The guide URL is built from the client's base URL with the username and password
        // encoded, and the `force` step in `syncSource` reads it back.
        database.getSourceDao().updateEpgUrl(
            source.id,
            client.serverUrl + "/xmltv.php?username=" + XtreamRepository.urlEncode(credentials.username) +
                "&password=" + XtreamRepository.urlEncode(credentials.password)
        )
    }
}
