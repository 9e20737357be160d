/*
 * Fills the home screen for the active source. Every row is a flow of the database, so a sync, a
 * new favorite or a play shows on home at once; a change of the active source drops the rows of
 * the previous one. Hidden and radio categories get no category row, and countries come from the
 * grouping of the live categories by their country code. Without an active source the state is
 * loaded and empty; a failed read ends in a loaded state with its message. The favorites screen
 * shows the same favorite and recent rows and removes favorites through toggleFavorite.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    private val channelRepository: ChannelRepository,
    private val mediaRepository: MediaRepository,
    settingsStore: SettingsStore,
) : ViewModel() {

    val state: StateFlow<HomeState> = settingsStore.activeSourceIdFlow
        .flatMapLatest { sourceId -> if (sourceId == null) flowOf(HomeState(loaded = true)) else rows(sourceId) }
        .catch { emit(HomeState(loaded = true, error = it.message ?: it.toString())) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomeState())

    private fun rows(sourceId: Long): Flow<HomeState> {
        val liveCategories = channelRepository.observeVisibleCategories(sourceId, ContentType.LIVE).map { categories -> categories.filter { !it.isRadio } }
        // Each category row holds its first channels; a category without channels gets no row.
        val categoryRows = liveCategories.mapLatest { categories ->
            (CategoryGrouper.groupCategories(categories).entries as List<CategoryEntry>).take(CATEGORY_ROWS).mapNotNull { entry ->
                val channels = channelRepository.getChannels(sourceId, entry.category.key, emptyList()).take(ROW_SIZE)
                if (channels.isEmpty()) null else HomeCategory(entry.category, entry.title, channels)
            }
        }
        return combine(
            combine(
                mediaRepository.observeContinueWatching(sourceId, ROW_SIZE),
                channelRepository.observeVisibleChannels(sourceId, false),
                channelRepository.observeVisibleChannels(sourceId, true),
                ::Triple,
            ),
            combine(liveCategories.map(::countries), channelRepository.observeWatchHistory(ROW_SIZE, sourceId), ::Pair),
            mediaRepository.observeNewMovies(sourceId, ROW_SIZE),
            mediaRepository.observeNewSeries(sourceId, ROW_SIZE),
            categoryRows,
        ) { (continueItems, favorites, radioFavorites), (countries, recent), movies, series, categories ->
            HomeState(continueItems, favorites, radioFavorites, countries, recent, movies, series, categories, loaded = true)
        }
    }

    fun toggleFavorite(channel: Channel) {
        viewModelScope.launch { channelRepository.toggleFavorite(channel) }
    }

    /** The country groups with their channel counts, none when the categories are not grouped. */
    private fun countries(categories: List<Category>): List<GroupCount> {
        val grouping = CategoryGrouper.groupCategories(categories)
        if (!grouping.grouped) return emptyList()
        return (grouping.groups as List<CategoryGroup>).filter { it.name != "__other__" }
            .map { group -> GroupCount(group.name, group.entries.sumOf { it.category.itemCount }) }
    }

    companion object {
        const val ROW_SIZE = 20
        const val CATEGORY_ROWS = 12
    }
}
