/*
 * The live channels screen's state for the active source (ChannelsRoute). menu is the category
 * menu FavoritesMenuBuilder makes from the live categories, the channel count, the number of
 * favorites, the categories the user hid and the chosen country; channels lists the chosen group
 * (all channels outside hidden and radio categories until one is picked) and is read again when
 * the source, the group or the favorites change. favoriteIds marks the favorite channels, and
 * toggleFavorite adds or removes one; nowNext looks up a channel's programmes for its card. isRadio
 * turns the menu to the radio categories. groupId, the group home opened the screen on, is listed
 * first: a country's id chooses that country.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class LiveDependencies(
    private val channelRepository: ChannelRepository,
    private val settingsStore: SettingsStore,
    @JvmField val isRadio: Boolean = false,
    groupId: String? = null,
) : ViewModel() {

    private val sourceId = settingsStore.activeSourceIdFlow.filterNotNull()
    /** The chosen country: null until one is chosen (the menu then picks one), "" for all. */
    private val country = MutableStateFlow<String?>(null)
    /** The group id whose channels are listed; null lists all channels. */
    val group = MutableStateFlow<String?>(null)

    init {
        groupId?.let { SourceSelector.parse(it)?.let(::chooseCountry) ?: select(it) }
    }

    private fun hiddenKeys(sourceId: Long): Flow<List<String>> = settingsStore.getFlow("LIVE", sourceId).map { it.hidden.toList() }

    val menu: StateFlow<MenuState?> = sourceId.flatMapLatest { id ->
        combine(
            channelRepository.observeCounts(id, ContentType.LIVE),
            channelRepository.observeSearchCounts(id).map { TotalCount(it.channels) },
            channelRepository.observeVisibleChannels(id, isRadio).map { it.size },
            hiddenKeys(id),
            country,
            FavoritesMenuBuilder(this, null) as suspend (List<Category>, TotalCount, Int, List<String>, String?) -> MenuState,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val favoriteIds: StateFlow<Set<String>> = channelRepository.observeFavorites(ContentType.LIVE)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val channels: StateFlow<List<Channel>> = sourceId.flatMapLatest { id ->
        combine(group, hiddenKeys(id), favoriteIds) { group, hidden, _ -> group to hidden }
            .mapLatest { (group, hidden) -> channelRepository.getChannels(id, group ?: if (isRadio) "__radio__" else null, hidden) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Lists the channels of a menu entry's group id. */
    fun select(groupId: String?) {
        group.value = groupId
    }

    /** Chooses a country ("" for all) and lists its channels. */
    fun chooseCountry(code: String) {
        country.value = code
        group.value = if (code.isEmpty()) null else "__country__:$code"
    }

    /** The programmes on air now and next on a channel, for its card. */
    val nowNext: suspend (Channel) -> NowNext = { channelRepository.getCurrentProgram(it.sourceId, it.epgChannelId) }

    fun toggleFavorite(channel: Channel) {
        viewModelScope.launch { channelRepository.toggleFavorite(channel) }
    }
}
