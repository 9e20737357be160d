/*
 * Resolves and plays the route's content for a video player screen. Creation builds the player
 * from the stored settings, then launches two concurrent loads: a live-channel lookup (catch-up of
 * a past programme) and a VOD or episode lookup. Each load that succeeds writes the media and, if
 * a player holder is present, prepares an item on it, so whichever finishes later wins.
 * saveProgress stores the position for non-live media, and the holder is released when the
 * ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.fenrivan.core.model.ContentType
import app.fenrivan.navigation.VodPlayerRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VodPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: MediaRepository,
    private val streamResolver: ChannelRepository,
    val progressStore: SettingsStore,
    private val preferences: ConfigFactory,
) : ViewModel() {
    private val route = savedStateHandle.toRoute<VodPlayerRoute>()
    private val playerState = MutableStateFlow<MediaPlayerHolder?>(null)
    val player: StateFlow<MediaPlayerHolder?> = playerState
    private val currentMedia = MutableStateFlow<PlayableStream?>(null)
    val media: StateFlow<PlayableStream?> = currentMedia
    private val currentTitle = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = currentTitle
    private val scaleState = MutableStateFlow(AspectMode.FIT)
    val scale: StateFlow<AspectMode> = scaleState

    init {
        viewModelScope.launch {
            // The player is built from the stored player settings before either load prepares it.
            playerState.value = MediaPlayerHolder(preferences.context, preferences.config, progressStore.getPlayerConfig())
            // The aspect starts as the player settings store it.
            scaleState.value = playerState.value!!.playerConfig.aspect
            launch { loadLiveStream() }
            launch { loadMedia(route.type, route.id) }
        }
    }

    override fun onCleared() {
        playerState.value?.release()
    }

    suspend fun loadMedia(type: ContentType, id: String) {
        val playback = repository.resolveStream(type, id) ?: return
        currentMedia.value = playback
        // The next episode's id is looked up only for episodes; every other type sets it to null.
        currentTitle.value = if (type == ContentType.EPISODE) {
            repository.getNextEpisodeSource(id)
        } else {
            null
        }
        // Playback resumes from the stored position carried by the resolved stream.
        playerState.value?.prepareItem(
            MediaItem2(
                url = playback.url,
                title = playback.title,
                isLive = false,
                startPositionMs = playback.positionMs,
            ),
        )
    }

    suspend fun loadLiveStream() {
        // Both route fields must be set and both lookups must succeed, or nothing changes;
        // route.start and route.end are the programme's times, and route.id is the channel's id.
        val start = route.start ?: return
        val end = route.end ?: return
        val live = streamResolver.getChannel(route.id) ?: return
        val streamUrlString = streamResolver.resolveChannelUrl(live, start, end) ?: return
        // Live media always starts at position 0 and uses the channel name when the route has no
        // title.
        currentMedia.value = PlayableStream(
            type = ContentType.LIVE,
            contentId = live.id,
            sourceId = live.sourceId,
            title = route.title ?: live.name,
            subtitle = live.name,
            url = streamUrlString,
            posterUrl = live.logo,
            seriesId = null,
            positionMs = 0L,
        )
        playerState.value?.prepareItem(
            MediaItem2(
                url = streamUrlString,
                title = route.title ?: live.name,
                isLive = false,
                userAgent = live.userAgent,
                referer = live.referrer,
            ),
        )
    }

    suspend fun saveProgress() {
        val playback = currentMedia.value
            ?.takeIf { value -> value.type != ContentType.LIVE }
            ?: return
        val player = playerState.value?.player ?: return
        val duration = player.duration
        // A duration of 0 or less skips saving, so stored progress always has a positive duration.
        if (duration <= 0L) return
        repository.saveStreamCache(
            ctx = playback,
            exitPos = player.currentPosition,
            duration = duration,
        )
    }
}
