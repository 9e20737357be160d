/*
 * Serves live channels, movies, series, categories, the program guide and search results from the
 * local database, and merges some of them with per-source data from `remote` (hidden category ids
 * and group order). A channel list is picked by a group id, which can be a folder key, a selector
 * parsed by SourceSelector, null, one of the fixed ids "__radio__", "__favorites__" or
 * "__radio_favorites__", or a plain category key. observeLive supplies the radio category keys
 * that these cases include or exclude. Program lookups are cached in a concurrent map keyed by
 * source and stream. Every search trims the query, needs at least two characters, over-fetches
 * from a DAO and then filters again on normalized names.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.Movie
import app.fenrivan.core.model.Program
import app.fenrivan.core.model.Series
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class ChannelRepository(val database: LumenDatabase, private val remote: SettingsStore) {

    /**
     * Only the folder-key branch of observeChannels pages with this config. The other branches
     * load the full list and wrap it in a single PagingData.from.
     */
    private val pagingConfig = PagingConfig(pageSize = 60, prefetchDistance = 30, maxSize = 600)

    // "sourceId|epgChannelId" -> (time of lookup, current and next program)
    private val programCache = ConcurrentHashMap<String, Pair<Long, NowNext>>()

    val hiddenChannelIds = database.getHiddenDao().observeHiddenIds()

    /**
     * Counts channels of one source and category for each folder value produced by the
     * FolderQueries SQL expression, skipping ids in hidden_channels. sourceId and parent are bound
     * as arguments; only the folder expression is spliced into the SQL text.
     */
    fun observeFolders(sourceId: Long, parent: String): Flow<List<GroupCount>> {
        val query = SimpleSQLiteQuery(
            "SELECT (${FolderQueries.FOLDER_EXPRESSION}) AS folder, COUNT(*) AS n FROM channels WHERE sourceId = ? AND categoryKey = ? AND id NOT IN (SELECT id FROM hidden_channels) GROUP BY folder",
            arrayOf<Any?>(sourceId, parent),
        )
        // Skips re-emission when a table change leaves every folder count the same.
        return database.getChannelDao().observeFolderCounts(query)
            .map { rows -> rows.map { GroupCount(it.folder, it.n) } }
            .distinctUntilChanged()
    }

    /**
     * Hands the current time and the result of remote.hasStream for the channel's source to
     * CatchupUrlBuilder; that check is the only suspending step.
     */
    suspend fun resolveChannelUrl(channel: Channel, programStart: Long, programStop: Long): String? =
        CatchupUrlBuilder.buildCatchupUrl(channel, programStart, programStop, System.currentTimeMillis(), remote.readServerTimeZone(channel.sourceId))

    /**
     * EPISODE reads the "SERIES" remote entry, just as observeCounts maps EPISODE to series
     * categories. The result re-emits whenever either source emits and keeps only categories whose
     * key is not in the remote hiddenIds.
     */
    fun observeVisibleCategories(sourceId: Long, type: ContentType) =
        combine(observeCounts(sourceId, type), remote.getFlow(if (type == ContentType.EPISODE) "SERIES" else type.name, sourceId)) { counts, remoteData ->
            val hiddenSet = remoteData.hidden.toSet()
            counts.filter { it.key !in hiddenSet }
        }

    /**
     * Returns null for an unknown id. The favorite flag is looked up under ContentType.LIVE.
     */
    suspend fun getChannel(channelId: String): Channel? {
        val channel = database.getChannelDao().getById(channelId) ?: return null
        val isFavorite = database.getFavoriteDao().isBookmarked(ContentType.LIVE, channelId)
        return channel.toChannel(isFavorite)
    }

    /**
     * One-shot counterpart of observeChannels with the same group id cases, checked in this order:
     * folder key, then SourceSelector group, then null, then the fixed ids, then a plain category.
     * Every result has the favorite flag false.
     */
    suspend fun getChannels(sourceId: Long, groupId: String?, hiddenIds: List<String>): List<Channel> {
        val folderKey = parseFolderKey(groupId)
        if (folderKey != null) {
            val (categoryKey, folder) = folderKey
            val query = FolderQueries.channelsQuery(sourceId, categoryKey, folder)
            return database.getChannelDao().getByQuery(query).map { it.toChannel(false) }
        }
        val groupName = SourceSelector.parse(groupId)
        val entities = when {
            groupName != null -> {
                val channelDao = database.getChannelDao()
                // first() takes a snapshot of the visible categories at call time.
                val categories = observeVisibleCategories(sourceId, ContentType.LIVE).first()
                channelDao.getByCategories(sourceId, CategoryGrouper.selectCategoryKeys(categories, groupName, hiddenIds))
            }
            // null means all channels outside the hidden categories and outside the radio
            // categories.
            groupId == null ->
                database.getChannelDao().getExcludingCategories(sourceId, hiddenIds + loadLive(sourceId))
            // Radio categories minus hidden ones. For example, radio keys [a, b] and hidden [b]
            // give [a].
            groupId == "__radio__" ->
                database.getChannelDao().getByCategories(sourceId, loadLive(sourceId) - hiddenIds.toSet())
            groupId == "__favorites__" ->
                database.getChannelDao().getFavorites(sourceId, loadLive(sourceId), false)
            groupId == "__radio_favorites__" ->
                database.getChannelDao().getFavorites(sourceId, loadLive(sourceId), true)
            else -> database.getChannelDao().getByCategory(sourceId, groupId)
        }
        return entities.map { it.toChannel(false) }
    }

    /**
     * A folder key gets a real Pager over the folder query. Every other case first builds a flow
     * of category keys. flatMapLatest starts a new DAO query whenever those keys change and drops
     * the previous one, and each emitted list becomes one PagingData.
     */
    fun observeChannels(sourceId: Long, groupId: String?, hiddenIds: List<String>): Flow<PagingData<Channel>> {
        val folderKey = parseFolderKey(groupId)
        if (folderKey != null) {
            val (categoryKey, folder) = folderKey
            val pager = Pager(pagingConfig) {
                database.getChannelDao().pagingSource(FolderQueries.channelsQuery(sourceId, categoryKey, folder))
            }
            return pager.flow.map { pagingData -> pagingData.map { it.toChannel(false) } }
        }
        val groupName = SourceSelector.parse(groupId)
        val categoryKeys: Flow<List<String>> = if (groupName != null) {
            observeVisibleCategories(sourceId, ContentType.LIVE).map { CategoryGrouper.selectCategoryKeys(it, groupName, hiddenIds) }
        } else if (groupId == null) {
            observeLive(sourceId).map { hiddenIds + it }
        } else if (groupId == "__radio__") {
            observeLive(sourceId).map { it - hiddenIds.toSet() }
        } else if (groupId != "__favorites__" && groupId != "__radio_favorites__") {
            // The keys are not used here, because the final else branch queries by groupId itself.
            // flowOf emits once, so that query is started once.
            flowOf(emptyList())
        } else {
            // Both favorites ids receive the radio keys. Only the boolean passed to
            // observeFavorites tells them apart.
            observeLive(sourceId)
        }
        // Keeps the DAO query from restarting when the same key list is emitted again.
        return categoryKeys.distinctUntilChanged()
            .flatMapLatest { keys ->
                val channelDao = database.getChannelDao()
                when {
                    groupName != null || groupId == "__radio__" -> channelDao.observeByCategories(sourceId, keys)
                    groupId == null -> channelDao.observeExcludingCategories(sourceId, keys)
                    groupId == "__favorites__" -> channelDao.observeFavorites(sourceId, keys, false)
                    groupId == "__radio_favorites__" -> channelDao.observeFavorites(sourceId, keys, true)
                    else -> channelDao.observeByCategory(sourceId, groupId)
                }
            }
            .map { entities -> PagingData.from(entities.map { it.toChannel(false) }) }
    }

    /**
     * Re-queries whenever the radio keys change. favoritesOnly goes in the slot where
     * observeChannels passes false for "__favorites__" and true for "__radio_favorites__".
     * LiveFavoritesQuery is the per-keys step: the favorites query over the latest radio keys.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeVisibleChannels(sourceId: Long, favoritesOnly: Boolean) =
        observeLive(sourceId).transformLatest(
            LiveFavoritesQuery(null, this, sourceId, favoritesOnly) as suspend FlowCollector<List<ChannelEntity>>.(List<String>) -> Unit
        ).map { entities -> entities.map { it.toChannel(false) } }

    /**
     * Gathers favorite item ids into a HashSet for constant-time membership checks.
     */
    fun observeFavorites(type: ContentType) =
        database.getFavoriteDao().observeByType(type).map { favorites -> favorites.mapTo(HashSet()) { it.itemId } }

    /**
     * Uses the same combination as observeVisibleCategories, but keeps both the hidden and the
     * visible halves plus the remote group order. Duplicates are dropped by equals.
     */
    fun observeCategories(sourceId: Long, type: ContentType) =
        combine(observeCounts(sourceId, type), remote.getFlow(if (type == ContentType.EPISODE) "SERIES" else type.name, sourceId)) { counts, remoteData ->
            val hiddenSet = remoteData.hidden.toSet()
            GroupedContent(
                hiddenGroups = counts.filter { it.key in hiddenSet },
                visibleGroups = counts.filter { it.key !in hiddenSet },
                order = remoteData.order,
            )
        }.distinctUntilChanged()

    /**
     * Adds the channel to the LIVE favorites, or removes it when it is one; returns whether it is a
     * favorite now.
     */
    suspend fun toggleFavorite(channel: Channel): Boolean =
        ContentSyncer.syncContent(database.getFavoriteDao(), ContentType.LIVE, channel.id, channel.sourceId, System.currentTimeMillis())

    /**
     * Marks the LIVE favorite as watched first, then writes a history row stamped with the current
     * time.
     */
    suspend fun recordPlay(channel: Channel) {
        database.getFavoriteDao().markWatched(ContentType.LIVE, channel.id)
        database.getFavoriteDao().recordPlay(
            SourceSelectorRecord(
                itemId = channel.id,
                sourceId = channel.sourceId,
                name = channel.name,
                lastPlayedAt = System.currentTimeMillis(),
            )
        )
    }

    /**
     * A null or empty stream id returns NowNext.EMPTY without querying.
     */
    suspend fun getCurrentProgram(sourceId: Long, streamId: String?): NowNext {
        if (streamId == null || streamId.isEmpty()) return NowNext.EMPTY

        val now = System.currentTimeMillis()
        val cacheKey = "$sourceId|$streamId"
        
        // A cached entry is reused only if it is under 60 seconds old and its current program, if
        // any, has not ended yet. For example, an entry cached at 10:00:00 whose current program
        // stops at 10:00:30 is refetched at 10:00:40.
        programCache[cacheKey]?.let { (cachedAt, cached) ->
            if (now - cachedAt < 60_000 && (cached.now == null || cached.now.stop > now)) {
                return cached
            }
        }

        val programs = database.getProgramDao().query(sourceId, streamId, now).map {
            Program(it.epgChannelId, it.start, it.stop, it.title, it.description, it.category, it.icon)
        }
        // The first row counts as current only if it has already started; otherwise it becomes the
        // next program. Rows [A 9:00, B 10:00] at 9:30 give current A and next B. Rows [B 10:00]
        // at 9:30 give no current program and next B.
        val currentProgram = programs.firstOrNull()?.takeIf { it.start <= now }
        val nextProgram = if (currentProgram != null) programs.getOrNull(1) else programs.firstOrNull()
        val result = NowNext(currentProgram, nextProgram)

        // Once the cache holds more than 4,000 entries it is emptied entirely before the new entry
        // is stored.
        if (programCache.size > 4_000) programCache.clear()
        programCache[cacheKey] = Pair(now, result)
        return result
    }

    /**
     * An empty id list returns at once. Channels that have no programs in the range are absent
     * from the returned map.
     */
    suspend fun getProgramsForChannels(sourceId: Long, epgChannelIds: List<String>, from: Long, to: Long): Map<String, List<Program>> {
        if (epgChannelIds.isEmpty()) return emptyMap()
        val entities = ArrayList<ProgrammeEntity>()
        // Query the ids in chunks of 900 per statement
        for (chunk in epgChannelIds.chunked(900)) {
            // Each statement binds one chunk of ids plus sourceId, from and to, which keeps it
            // within SQLite's limit on bound parameters.
            entities += database.getProgramDao().getInRange(sourceId, chunk, from, to)
        }
        return entities.map {
            Program(it.epgChannelId, it.start, it.stop, it.title, it.description, it.category, it.icon)
        }.groupBy { it.epgChannelId }
    }

    /**
     * One-shot snapshot of observeLive.
     */
    suspend fun loadLive(sourceId: Long): List<String> = observeLive(sourceId).first()

    /**
     * Keys of LIVE categories whose isRadio flag is set.
     */
    fun observeLive(sourceId: Long): Flow<List<String>> =
        observeCounts(sourceId, ContentType.LIVE)
            .map { categories -> categories.filter { it.isRadio }.map { it.key } }
            .distinctUntilChanged()

    /**
     * EPISODE shares the series categories. The names and the order the user gave them (remote's
     * group entries) apply here: a renamed category keeps its own name as originalName, and the
     * ordered keys come first, the others after them as the source lists them.
     */
    fun observeCounts(sourceId: Long, type: ContentType) = combine(when (type) {
        ContentType.LIVE -> database.getCategoryDao().observeChannelCategories(sourceId)
        ContentType.MOVIE -> database.getCategoryDao().observeMovieCategories(sourceId)
        ContentType.SERIES, ContentType.EPISODE -> database.getCategoryDao().observeSeriesCategories(sourceId)
    }, remote.getFlow(if (type == ContentType.EPISODE) "SERIES" else type.name, sourceId)) { rows, groups ->
        rows.map { it.toCategoryCount() }
            .map { category -> groups.names[category.key]?.let { category.copy(name = it) } ?: category }
            .sortedBy { category -> groups.order.indexOf(category.key).let { if (it < 0) Int.MAX_VALUE else it } }
    }
   
    /**
     * Passes accountId and limit to observeRecent. The ordering comes from that query.
     */
    fun observeWatchHistory(limit: Int, accountId: Long) =
        database.getChannelDao().observeRecent(accountId, limit).map { entities -> entities.map { it.toChannel(false) } }

    /**
     * Runs one DAO search per type, fetching up to four times the limit, then keeps the first
     * `limit` rows whose normalized name contains the normalized query. A type missing from
     * hiddenKeys excludes nothing. Channels here exclude only the LIVE hidden keys, not the radio
     * categories as searchChannels does.
     */
    suspend fun searchAll(sourceId: Long, query: String, hiddenKeys: LinkedHashMap<ContentType, List<String>>, limit: Int): SearchResults {
        val trimmed = query.trim()
        // A query shorter than two characters after trimming returns empty results without
        // touching the database.
        if (trimmed.length < 2) return SearchResults()
        val pattern = escapeLikePattern(trimmed)

        val channelEntities = database.getChannelDao().search(sourceId, pattern, hiddenKeys[ContentType.LIVE] ?: emptyList(), limit * 4)
        val channelNeedle = normalizeForSearch(trimmed)
        // The normalized check can reject rows that the SQL pattern accepted, so the extra rows
        // fetched leave room. With limit 20, up to 80 rows are fetched and the first 20 that pass
        // are kept.
        val channels = channelEntities.filter { normalizeForSearch(it.name).contains(channelNeedle) }
            .take(limit)
            .map { it.toChannel(false) }

        val movieEntities = database.getMovieDao().search(sourceId, pattern, hiddenKeys[ContentType.MOVIE] ?: emptyList(), limit * 4)
        val movieNeedle = normalizeForSearch(trimmed)
        val movies = movieEntities.filter { normalizeForSearch(it.name).contains(movieNeedle) }
            .take(limit)
            .map { it.toMovie() }

        val seriesEntities = database.getSeriesDao().search(sourceId, pattern, hiddenKeys[ContentType.SERIES] ?: emptyList(), limit * 4)
        val seriesNeedle = normalizeForSearch(trimmed)
        val series = seriesEntities.filter { normalizeForSearch(it.name).contains(seriesNeedle) }
            .take(limit)
            .map { it.toSeries() }

        return SearchResults(channels, movies, series)
    }

    /**
     * Non-radio search excludes hidden and radio categories. Radio search looks only in radio
     * categories that are not hidden. Both fetch three times the limit before the normalized
     * filter.
     */
    suspend fun searchChannels(sourceId: Long, query: String, radio: Boolean, hiddenKeys: List<String>, limit: Int): List<Channel> {
        val trimmed = query.trim()
        if (trimmed.length < 2) return emptyList()
        val radioKeys = loadLive(sourceId)
        val pattern = escapeLikePattern(trimmed)
        val entities = if (!radio) {
            database.getChannelDao().search(sourceId, pattern, hiddenKeys + radioKeys, limit * 3)
        } else {
            database.getChannelDao().searchInCategories(sourceId, pattern, radioKeys - hiddenKeys.toSet(), limit * 3)
        }
        val needle = normalizeForSearch(trimmed)
        return entities.filter { normalizeForSearch(it.name).contains(needle) }
            .take(limit)
            .map { it.toChannel(false) }
    }

    suspend fun searchMovies(sourceId: Long, query: String, hiddenKeys: List<String>, limit: Int): List<Movie> {
        val trimmed = query.trim()
        if (trimmed.length < 2) return emptyList()
        // Fetches three times the limit, then keeps the first `limit` rows whose normalized name
        // contains the query.
        val entities = database.getMovieDao().search(sourceId, escapeLikePattern(trimmed), hiddenKeys, limit * 3)
        val needle = normalizeForSearch(trimmed)
        return entities.filter { normalizeForSearch(it.name).contains(needle) }
            .take(limit)
            .map { it.toMovie() }
    }

    suspend fun searchSeries(sourceId: Long, query: String, hiddenKeys: List<String>, limit: Int): List<Series> {
        val trimmed = query.trim()
        if (trimmed.length < 2) return emptyList()
        // Same over-fetch and filter as searchMovies, applied to series.
        val entities = database.getSeriesDao().search(sourceId, escapeLikePattern(trimmed), hiddenKeys, limit * 3)
        val needle = normalizeForSearch(trimmed)
        return entities.filter { normalizeForSearch(it.name).contains(needle) }
            .take(limit)
            .map { it.toSeries() }
    }

    /**
     * Emits once all four counts have emitted, then again whenever any one of them changes.
     */
    fun observeSearchCounts(sourceId: Long): Flow<SearchCounts> {
        val channelDao = database.getChannelDao()
        return combine(
            channelDao.observeCount(sourceId),
            database.getMovieDao().observeCount(sourceId),
            database.getSeriesDao().observeCount(sourceId),
            database.getProgramDao().observeCount(sourceId),
        ) { channels, movies, series, programs ->
            SearchCounts(channels, movies, series, programs)
        }
    }
}
