/*
 * Loads a series, tracks its watch_history rows and flips its favorite flag. observeWatchHistory
 * re-queries on every watch_history change and passes the results to SeriesStateCollector.
 * loadDetails sets the content state and picks a first season, and toggleFavorite needs a Loaded
 * state to act on.
 */
package unnamed

import androidx.room.coroutines.createFlow as observeQuery
import androidx.room.withTransaction
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.update

internal suspend fun SeriesDetailViewModel.observeWatchHistory() {
    val dao = repository.database.favoriteDao
    val history = observeQuery(
        dao.database,
        false,
        arrayOf("watch_history"),
        WatchHistoryQuery(seriesId, dao),
    )
    WatchHistoryFlow(history, 11).collect(SeriesStateCollector(this, 18))
}

internal suspend fun SeriesDetailViewModel.loadDetails() {
    val details = repository.fetchSeries(seriesId)
    uiState.value = if (details != null) ContentState.Loaded(details) else ContentState.NotFound
    if (details != null) {
        val seasons = details.seasons
        // A season that is already chosen is kept. Otherwise the largest season key holding an
        // episode with progress wins, so progress in seasons 1 and 3 selects 3; with no progress
        // the first key is used, or null when there are no seasons.
        if (selectedSeason.value == null) {
            // Seasons that contain an episode with watch progress.
            val watchedSeasons = details.progress.keys.mapNotNull { episodeId ->
                seasons.entries.firstOrNull { entry ->
                    entry.value.any { episode -> episode.id == episodeId }
                }?.key
            }
            selectedSeason.value = watchedSeasons.maxOrNull() ?: seasons.keys.firstOrNull()
        }
    }
}

internal suspend fun SeriesDetailViewModel.toggleFavorite() {
    val loaded = uiState.value as? ContentState.Loaded ?: return
    val details = loaded.data as SeriesResult
    val type = ContentType.SERIES
    val sourceId = details.series.sourceId
    val dao = repository.database.favoriteDao
    val now = System.currentTimeMillis()
    val isFavorite: Boolean = dao.database.withTransaction {
        ContentSyncer.syncContent(dao, type, seriesId, sourceId, now)
    }
    // The state is read again here, so it is left alone if it stopped being Loaded after the
    // toggle.
    uiState.update { state ->
        if (state is ContentState.Loaded) {
            ContentState.Loaded((state.data as SeriesResult).copy(isFavorite = isFavorite))
        } else {
            state
        }
    }
}
