/*
 * Holds the program-guide screen state for the active source. The active source id is
 * deduplicated and fed through mapLatest into three EpgFlowStep stages, so a new value cancels the
 * work still running for the previous one: one stage for the loading flag, one for the guide data
 * (the source's channels), and one that also takes the chosen channel. The first two
 * become state flows in viewModelScope, while the third is launched there as a Job. Per-channel
 * program lists are fetched on demand within timeWindow and cached.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrivan.core.model.Channel
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class EpgViewModel(
    sourceTracker: SettingsStore,
    val channelRepository: ChannelRepository,
    val channelSource: ChannelNumberAssignments,
    val context: Context,
) : ViewModel() {
    val channelsState: StateFlow<*> = channelSource.state.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyMap<Any?, Any?>(),
    )

    // A 48-hour window starting one day back, rounded down to the half hour.
    val timeWindow: TimeWindow = run {
        // Example: at 14:47, one day back gives 14:47 yesterday. The seconds are cleared and
        // minute 47 rounds down to 30, so the window runs from 14:30 yesterday to 14:30 tomorrow.
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance().apply {
            timeInMillis = now - 24L * 60 * 60 * 1000
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            set(Calendar.MINUTE, if (get(Calendar.MINUTE) < 30) 0 else 30)
        }
        TimeWindow(cal.timeInMillis, cal.timeInMillis + 48L * 60 * 60 * 1000)
    }
    val loadingState: StateFlow<*>
    val epgState: StateFlow<*>
    val selectedChannel: MutableStateFlow<Channel?>
    val pendingChannel: MutableStateFlow<Channel?>
    val combinedState: Job
    val epgCache: LruMap<String, List<*>>

    init {
        val sources = sourceTracker.activeSourceIdFlow
        val epgMeta = sources.distinctUntilChanged()
        loadingState = epgMeta.mapLatest(EpgFlowStep(this, 0)).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            true,
        )
        epgState = epgMeta.mapLatest(EpgFlowStep(this, 1)).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList<Any?>(),
        )
        selectedChannel = MutableStateFlow(null)
        // Both names refer to the same flow, so a value set through selectedChannel reaches the
        // combined stage.
        pendingChannel = selectedChannel
        val combiner = { sourceId: Long?, channel: Channel? -> sourceId to channel }
        combinedState = combine(epgMeta, pendingChannel, combiner).mapLatest(EpgFlowStep(this, 2)).launchIn(
            viewModelScope,
        )
        epgCache = LruMap(256)
    }

    suspend fun loadEpgPrograms(channel: Channel): List<*> {
        val epgId = channel.epgChannelId ?: return emptyList<Any?>()
        val cacheKey = "${channel.sourceId}|$epgId"
        // The map is locked for each read and write, so concurrent callers never touch it at the
        // same time.
        val cached = synchronized(epgCache) { epgCache.get(cacheKey) }
        if (cached != null) return cached
        val window = timeWindow
        val programs = channelRepository.getProgramsForChannels(channel.sourceId, listOf(epgId), window.start, window.end)
        // A missing entry is cached as an empty list, so a channel without programs in the window
        // is not queried again.
        val loaded = (programs as Map<*, *>)[epgId] as List<*>? ?: emptyList<Any?>()
        synchronized(epgCache) { epgCache.put(cacheKey, loaded) }
        return loaded
    }
}
