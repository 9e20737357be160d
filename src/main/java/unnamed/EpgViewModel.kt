/*
 * Holds the program-guide screen state for the selected sources. Source selections are mapped down
 * to EPG metadata and deduplicated. That metadata is fed through mapLatest into three EpgFlowStep
 * stages, so a new value cancels the work still running for the previous one: one stage for the
 * loading flag, one for the guide data, and one that also takes the chosen channel. The first two
 * become state flows in viewModelScope, while the third is launched there as a Job. Per-channel
 * program lists are fetched on demand within timeWindow and cached.
 */
package unnamed

import android.content.Context
import app.fenrivan.core.model.Channel
import java.util.Calendar

class EpgViewModel(
    sourceTracker: SourceRepository,
    val channelRepository: ChannelRepository,
    val epgSource: EpgSource,
    val channelSource: ContentLoader,
    val context: Context,
) : ViewModel() {
    val channelsState: StateFlow<*> = FlowSharing.stateIn(
        channelSource.content,
        ViewModelKt.getViewModelScope(this),
        SharingPolicies.whileSubscribed(),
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
    val epgLoader: EpgBatchLoader
    val epgCache: LruMap<String, List<*>>

    init {
        val sources = sourceTracker.selectedSources
        val sourceMeta = MappedFlow(sources, 2)
        val epgMeta = Extensions.distinctUntilChanged(MappedFlow(sourceMeta, 1))
        loadingState = FlowSharing.stateIn(
            FlowTransforms.mapLatest(epgMeta, EpgFlowStep(null, this, 0)),
            ViewModelKt.getViewModelScope(this),
            SharingPolicies.whileSubscribed(),
            true,
        )
        epgState = FlowSharing.stateIn(
            FlowTransforms.mapLatest(epgMeta, EpgFlowStep(null, this, 1)),
            ViewModelKt.getViewModelScope(this),
            SharingPolicies.whileSubscribed(),
            emptyList<Any?>(),
        )
        selectedChannel = FlowKt.MutableStateFlow(null)
        // Both names refer to the same flow, so a value set through selectedChannel reaches the
        // combined stage.
        pendingChannel = selectedChannel
        val combiner = PairCombiner(3, null, 0)
        combinedState = FlowLaunching.launchIn(
            FlowTransforms.mapLatest(CombinedFlow(epgMeta, pendingChannel, combiner, 1), EpgFlowStep(null, this, 2)),
            ViewModelKt.getViewModelScope(this),
        )
        epgLoader = EpgBatchLoader(epgSource, ViewModelKt.getViewModelScope(this), ViewModelCallback(this, 4))
        epgCache = LruMap(256, 0.75f, true, 1)
    }

    suspend fun loadEpgPrograms(channel: Channel): List<*> {
        val epgId = channel.epgChannelId ?: return emptyList<Any?>()
        val cacheKey = "${channel.sourceId}|$epgId"
        // The map is locked for each read and write, so concurrent callers never touch it at the
        // same time.
        val cached = synchronized(epgCache) { epgCache.get(cacheKey) }
        if (cached != null) return cached
        val window = timeWindow
        val programs = channelRepository.getProgramsByEpgIds(channel.sourceId, listOf(epgId), window.start, window.end)
        // A missing entry is cached as an empty list, so a channel without programs in the window
        // is not queried again.
        val loaded = (programs as Map<*, *>)[epgId] as List<*>? ?: emptyList<Any?>()
        synchronized(epgCache) { epgCache.put(cacheKey, loaded) }
        return loaded
    }
}
