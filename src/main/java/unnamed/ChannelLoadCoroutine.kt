/*
 * Builds flows of live-channel data for the view model from the channel and favorite repositories.
 * Each flow switches with flatMapLatest, so a new source id or selection cancels the previous
 * inner flows and starts fresh ones.
 */
package unnamed

import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

// Each flow below restarts whenever a new source id arrives.

@OptIn(ExperimentalCoroutinesApi::class)
internal fun EpgViewModel.sourceGroups(sourceIds: Flow<Long>) =
    sourceIds.flatMapLatest { sourceId ->
        channelRepository.observeGroups(sourceId).map { groups -> groups.toSet() }
    }

/**
 * The combined state emits only after all four inner flows have emitted once; groups and the live
 * count are first joined into a LiveBrowseConfig.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun EpgViewModel.liveBrowseState(sourceIds: Flow<Long>) =
    sourceIds.flatMapLatest { sourceId ->
        val type = ContentType.LIVE
        combine(
            channelRepository.observeCategories(sourceId, type),
            combine(
                channelRepository.observeGroups(sourceId),
                channelRepository.observeCount(sourceId, type),
            ) { groups, totalLiveCount -> LiveBrowseConfig(groups, totalLiveCount) },
            channelRepository.observeChannels(sourceId, false).map { channels -> channels.isNotEmpty() },
            favoriteRepository.observeFavoriteIds(sourceId, type),
        ) { categories, config, hasChannels, favoriteIds ->
            LiveBrowseState(categories, config, hasChannels, favoriteIds)
        }
    }

/**
 * Every change in favorites reloads the channel list; mapLatest cancels a load that is still
 * running when newer favorites arrive.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun EpgViewModel.liveChannels(selection: Flow<Pair<Long, String?>>) =
    selection.flatMapLatest { (sourceId, group) ->
        favoriteRepository.observeFavoriteIds(sourceId, ContentType.LIVE).mapLatest { favoriteIds ->
            channelRepository.getLiveChannels(sourceId, group, favoriteIds)
        }
    }
