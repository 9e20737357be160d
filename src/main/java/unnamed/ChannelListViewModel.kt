/*
 * Keeps a list of live channels and switches playback between them. On creation it looks up the
 * channel named by the route and selects it. selectChannel reloads the hidden categories and the
 * folder list whenever the source or radio mode changes, then fetches that source's channels and
 * zaps to the target. zapToIndex is the one place that changes currentIndex; it also loads the
 * stream into the held player, records the watch and restarts the refresh job. All state reaches
 * observers through read-only StateFlows.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.fenrivan.core.model.Channel
import app.fenrivan.core.model.ContentType
import app.fenrivan.navigation.PlayerRoute
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelListViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ChannelRepository,
    private val favoritesStore: SettingsStore,
    private val epgStore: ConfigFactory,
    private val channelStore: SettingsStore,
    val channelRepository: ChannelNumbering,
) : ViewModel() {

    private val playerRoute = savedStateHandle.toRoute<PlayerRoute>()
    /**
     * sourceId and radioMode record which source and mode the loaded categories belong to, and
     * selectChannel compares against them to decide whether to reload.
     */
    private var sourceId = 0L
    private var radioMode = false
    /**
     * Set only when a zap moves to a different channel, so zapping to the current channel again
     * keeps the earlier value.
     */
    private var lastChannelId: String? = null

    private val _currentPlayer = MutableStateFlow<MediaPlayerHolder?>(null)
    val currentPlayer: StateFlow<MediaPlayerHolder?> = _currentPlayer

    private val _channelListState = MutableStateFlow(ChannelListState())
    val channelListFlow: StateFlow<ChannelListState> = _channelListState

    private val _aspectModeState = MutableStateFlow(AspectMode.FIT)
    val aspectModeFlow: StateFlow<AspectMode> = _aspectModeState

    // Keys of the categories hidden for the current source
    private var categories: List<String> = emptyList()
    private val _categoriesState = MutableStateFlow<List<CategoryFolder>>(emptyList())
    val categoriesFlow: StateFlow<List<CategoryFolder>> = _categoriesState

    private val _currentChannelState = MutableStateFlow<Channel?>(null)
    val currentChannelFlow: StateFlow<Channel?> = _currentChannelState

    /**
     * Both flows start as true and are collected eagerly, so readers see true until the store
     * emits.
     */
    val favoriteChannels: StateFlow<Boolean> =
        favoritesStore.brandEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val favoriteCategories: StateFlow<Boolean> =
        favoritesStore.brandExpanded.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        viewModelScope.launch {
            // The player is built from the stored player settings before the first zap loads it.
            _currentPlayer.value = MediaPlayerHolder(epgStore.context, epgStore.config, favoritesStore.getPlayerConfig())
            // The aspect starts as the player settings store it.
            _aspectModeState.value = _currentPlayer.value!!.playerConfig.aspect
            // If the repository finds no channel for the route's id, nothing is selected.
            repository.getChannel(playerRoute.channelId)?.let { selectChannel(it) }
        }
    }

    override fun onCleared() {
        // The held player is released when the ViewModel is cleared.
        _currentPlayer.value?.release()
    }

    private suspend fun isInRadioCategory(channel: Channel): Boolean {
        // A channel with no category key is never counted as being in a radio category.
        val catId = channel.categoryKey ?: return false
        return repository.loadLive(channel.sourceId).contains(catId)
    }

    private suspend fun loadCategories() {
        val allCats = repository.observeVisibleCategories(sourceId, ContentType.LIVE).first()
            .filter { it.isRadio == radioMode }
        val hiddenKeys = categories.toHashSet()
        val grouped = CategoryGrouper.groupCategories(allCats)
        var activeGroupKey = ""
        if (grouped.grouped && !radioMode) {
            val savedKey = favoritesStore.getGroupValue(sourceId).first()
            val groupIds = grouped.groups.mapTo(mutableSetOf()) { (it as CategoryGroup).name }
            val phoneCountry = Locale.getDefault().country
            // A saved key is used if it is empty or names an existing group; otherwise the device
            // country is used if it is a group key, else no group is active. With groups {DE, FR},
            // no saved key and country FR, the result is FR.
            activeGroupKey = if (savedKey != null && (savedKey.isEmpty() || groupIds.contains(savedKey))) savedKey
            else if (phoneCountry in groupIds) phoneCountry else ""
        }
        // In radio mode all categories are shown under their own names; with an active group only
        // that group's items appear; otherwise the ungrouped categories are used.
        val visible = when {
            radioMode -> allCats.map { CategoryEntry(it, null, it.name) }
            grouped.grouped && activeGroupKey.isNotEmpty() ->
                grouped.groups.map { it as CategoryGroup }.firstOrNull { it.name == activeGroupKey }?.entries ?: emptyList()
            else -> grouped.entries.map { it as CategoryEntry }
        }
        _categoriesState.value = buildList {
            // The favourites folder and then the all folder always lead the list, in both modes.
            add(CategoryFolder(if (radioMode) "__radio_favorites__" else "__favorites__", null, 0, FolderType.FAVORITES))
            val allFolderKey = when {
                radioMode -> "__radio__"
                activeGroupKey.isNotEmpty() -> "__country__:$activeGroupKey"
                else -> null
            }
            add(CategoryFolder(allFolderKey, null, 0, FolderType.ALL))
            // Hidden categories are removed after grouping, so a group can shrink to a single
            // visible category.
            val remaining = visible.filter { it.category.key !in hiddenKeys }
            val singleCat = remaining.singleOrNull()
            // A lone category inside a country group is expanded into its automatic sub-folders
            val autoFolder = if (singleCat != null && activeGroupKey.isNotEmpty() && !radioMode) singleCat.category.key else null
            val autoFolders = if (autoFolder != null) repository.observeFolders(sourceId, autoFolder).first() else emptyList()
            // If the lone category has no automatic folders, it is listed as a normal folder
            // instead.
            if (autoFolder != null && autoFolders.isNotEmpty()) {
                for ((kind, count) in autoFolders) {
                    add(CategoryFolder(autoFolderKey(autoFolder, kind), kind, count, FolderType.AUTO))
                }
            } else {
                for (entry in remaining) {
                    add(CategoryFolder(entry.category.key, entry.title, entry.category.itemCount, FolderType.NORMAL))
                }
            }
        }
    }

    fun zapToIndex(index: Int) {
        val channels = _channelListState.value.channels
        if (channels.isEmpty()) return
        val count = channels.size
        // Wrap around in both directions
        val newIndex = ((index % count) + count) % count
        val newChannel = channels[newIndex]
        val currentId = _channelListState.value.current()?.id
        if (currentId != null && currentId != newChannel.id) {
            lastChannelId = currentId
        }
        // The engine is reset to NONE for each new channel.
        _channelListState.update { state ->
            state.copy(
                currentIndex = newIndex,
                engine = StreamEngine.NONE,
            )
        }
        _currentChannelState.value = newChannel
        val player = _currentPlayer.value
        // With no player held yet, only the state changes and nothing is loaded.
        player?.prepareItem(
            MediaItem2(
                url = newChannel.streamUrl,
                title = newChannel.name,
                isLive = true,
                userAgent = newChannel.userAgent,
                referer = newChannel.referrer,
            )
        )
        viewModelScope.launch { repository.recordPlay(newChannel) }
        // The previous refresh is cancelled so that only the newest channel's refresh keeps
        // running.
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch { repository.getCurrentProgram(newChannel.sourceId, newChannel.epgChannelId) }
    }

    /**
     * Returns null on success; on failure it returns the result's message, or an empty string if
     * there is none.
     */
    suspend fun resolveChannel(index: Int): String? {
        val result = withContext(Dispatchers.IO) { channelRepository.resolveNumber(index) }
        val channel = result.channel ?: return result.message ?: ""
        selectChannel(channel)
        return null
    }

    suspend fun selectChannel(channel: Channel) {
        val state = _channelListState.value
        val idx = state.channels.indexOfFirst { it.id == channel.id }
        // A channel already in the list is zapped to directly, with no reload.
        if (idx >= 0) {
            zapToIndex(idx)
            return
        }
        val radio = isInRadioCategory(channel)
        // The hidden categories must be fetched before loadCategories and getChannels, because
        // both read the categories field.
        if (channel.sourceId != sourceId || radio != radioMode) {
            sourceId = channel.sourceId
            radioMode = radio
            categories = channelStore.observeHiddenCategories(sourceId, ContentType.LIVE).first()
            loadCategories()
        }
        val category = if (radio) "__radio__" else null
        var channels = repository.getChannels(sourceId, category, categories)
        var targetIndex = channels.indexOfFirst { it.id == channel.id }
        // If the channel is not in the fetched list, the list holds just that channel, so playback
        // can still start.
        if (targetIndex < 0) {
            channels = listOf(channel)
            targetIndex = 0
        }
        _channelListState.update { it.copy(channels = channels, category = category) }
        // The current channel is cleared before zapping.
        _currentChannelState.value = null
        zapToIndex(targetIndex)
    }

    /** Zaps back to the channel shown before the current one, when it is still in the list. */
    fun lastChannel() {
        val index = _channelListState.value.channels.indexOfFirst { it.id == lastChannelId }
        if (index >= 0) zapToIndex(index)
    }

    /** The programmes on air now and next on a channel, for the player's channel card. */
    suspend fun nowNext(channel: Channel): NowNext = repository.getCurrentProgram(channel.sourceId, channel.epgChannelId)

    fun setAspectMode(mode: AspectMode) {
        _aspectModeState.value = mode
    }

    /** Stores whether the brand's panel starts expanded. */
    fun setBrandExpanded(expanded: Boolean) {
        viewModelScope.launch {
            favoritesStore.dataStore.edit { prefs -> prefs[booleanPreferencesKey("brand_expanded")] = expanded }
        }
    }

    /**
     * Holds the refresh started by the latest zap.
     */
    private var playbackJob: Job? = null
}
