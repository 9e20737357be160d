/*
 * Maps each value a flow emits to a derived value, chosen by a one-byte opcode fixed at
 * construction, and passes it downstream, so one collector class serves many different flow
 * pipelines. emit casts the incoming value to the type its opcode expects, computes the result and
 * forwards it to the wrapped collector within the same call, so results keep upstream order. The
 * opcodes cover settings read from DataStore Preferences, source entities mapped to Source models,
 * work records turned into WorkItem and SyncStatus values, and channel records keyed for lookup.
 * Any opcode outside 0 to 26 falls into the work-record branch. The opcodes that wait for names
 * not yet written, and the work-record branch (work-runtime's own mapper), are in
 * the marked left-out lines.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.fenrivan.core.model.Source
import app.fenrivan.core.model.SourceType
import app.fenrivan.core.model.SyncStage
import app.fenrivan.core.model.XtreamAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Transforms each upstream value according to [opcode] and forwards the result to [collector].
 */
class SourceOperationHandler(
    val collector: FlowCollector<Any?>,
    val opcode: Byte
) : FlowCollector<Any?> {

    constructor(collector: FlowCollector<Any?>, extra: Any?, opcode: Byte) : this(collector, opcode)

    /**
     * A value of the wrong type for the opcode fails its cast with a ClassCastException before
     * anything is emitted. Nothing is caught here, so the exception travels to whoever collects
     * the flow. The nullable casts to Source? and ChannelRecord? accept null.
     */
    override suspend fun emit(value: Any?) {
        val result: Any? = when (opcode.toInt()) {
            0 -> {
                val input = value as String
                input.trim()
            }
            1 -> {
                val input = value as List<Any?>
                input.size
            }
            2 -> {
                val input = value as Settings
                // Only two Settings fields feed the result: the accent passed through
                // DnsConnector.lookup and the amoled flag.
                HostConfig(DnsConnector.lookup(input.accent), input.amoled)
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            3 -> {
                // The incoming Flow is itself the result, wrapped by FlowConnector.discardRecent
                // with a FlowStepLambda built from the byte 4. This branch therefore emits a flow
                // rather than a plain value, as do opcodes 10, 23 and 26.
                FlowConnector.discardRecent(value as Flow<Any?>, FlowStepLambda(2, null, 4.toByte()))
            }
            // End of the left-out lines.
            4 -> {
                (value as Source?)?.id
            }
            5 -> {
                (value as Settings).lockedCategoryIds
            }
            6 -> {
                (value as Source?)?.id
            }
            7 -> {
                val input = value as Settings
                // Locked categories only count while a parental PIN is set. With a null PIN the
                // result is an empty set, even if lockedCategoryIds holds entries.
                if (input.parentalPin != null) input.lockedCategoryIds else emptySet<String>()
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            }
            8 -> {
                // Parse the stored entries and keep only those that have not expired yet
                val set = value as Set<String>
                val now = System.currentTimeMillis()
                // Entries for which LocationConnector.parse returns null are dropped. An entry
                // expiring exactly at now is also dropped, because the test is strict
                // greater-than. The remaining entries are ordered by a SelectorComparator built
                // from the byte 12.
                set.mapNotNull { entry -> LocationConnector.parse(entry) }
                    .filter { it.expiresAt > now }
                    .sortedWith(SelectorComparator(12.toByte()))
            }
            9 -> {
                val input = value as List<TimedEntry>
                // The keys are collected into a HashSet, so duplicate keys collapse to one element
                // and list order is not kept.
                input.mapTo(HashSet(), { item: TimedEntry -> item.key() })
            }
            10 -> {
                FlowConnector.discardRecent(value as Flow<Any?>, FlowStepLambda(2, null, 7.toByte()))
            }
            11 -> {
                // Each missing preference falls back to a default. Each enum stored as a string is
                // parsed with valueOf inside runCatching, so a name matching no constant yields
                // the default instead of throwing. For example, a decoder string that is not a
                // DecoderMode name gives DecoderMode.AUTO. preferredAudioLanguage stays null when
                // absent.
                val prefs = value as Preferences
                val playerConfig = PlayerConfig(
                    buffer = prefs[PreferenceKeys.playerBuffer] ?: 15_000,
                    decoder = prefs[PreferenceKeys.playerDecoder]?.let { raw ->
                        runCatching { DecoderMode.valueOf(raw) }.getOrNull()
                    } ?: DecoderMode.AUTO,
                    aspect = prefs[PreferenceKeys.playerAspect]?.let { raw ->
                        runCatching { AspectMode.valueOf(raw) }.getOrNull()
                    } ?: AspectMode.FIT,
                    autoReconnect = prefs[PreferenceKeys.playerReconnect] ?: true,
                    preferredAudioLanguage = prefs[PreferenceKeys.playerAudioLang],
                    subtitlesEnabled = prefs[PreferenceKeys.playerSubtitles] ?: false,
                    volumeBoost = prefs[PreferenceKeys.playerVolumeBoost]?.let { raw ->
                        runCatching { AudioMode.valueOf(raw) }.getOrNull()
                    } ?: AudioMode.OFF,
                    tunneling = prefs[PreferenceKeys.playerTuning]?.let { raw ->
                        runCatching { ChannelRepositoryCall.valueOf(raw) }.getOrNull()
                    } ?: ChannelRepositoryCall.OFF,
                    autoFrameRate = prefs[PreferenceKeys.playerAutoFrameRate] ?: false,
                )
                // Settings wraps the player config built above. activeSourceId and parentalPin
                // stay null when unset, while the EPG and playlist refresh intervals default to 12
                // and 24.
                Settings(
                    activeSourceId = prefs[PreferenceKeys.activeSource],
                    accent = prefs[PreferenceKeys.accent]?.let { raw ->
                        runCatching { PlayerEngine.valueOf(raw) }.getOrNull()
                    } ?: PlayerEngine.AURORA,
                    amoled = prefs[PreferenceKeys.amoled] ?: false,
                    epgRefreshHours = prefs[PreferenceKeys.epgRefreshHours] ?: 12,
                    playlistRefreshHours = prefs[PreferenceKeys.playlistRefreshHours] ?: 24,
                    parentalPin = prefs[PreferenceKeys.parentalPin],
                    lockedCategoryIds = prefs[PreferenceKeys.lockedCategories] ?: emptySet(),
                    player = playerConfig,
                )
            // End of the left-out lines.
            }
            12 -> {
                (value as Settings).activeSourceId
            }
            // Opcodes 13 to 16 each read one boolean flag. A flag that was never written reads as
            // its default, which is true for every flag except start_last_channel.
            13 -> {
                (value as Preferences)[booleanPreferencesKey("brand_expanded")] ?: true
            }
            14 -> {
                (value as Preferences)[booleanPreferencesKey("brand_enabled")] ?: true
            }
            15 -> {
                (value as Preferences)[booleanPreferencesKey("start_last_channel")] ?: false
            }
            16 -> {
                (value as Preferences)[booleanPreferencesKey("stats_enabled")] ?: true
            }
            17 -> {
                val prefs = value as Preferences
                // A reminder set that was never stored yields an empty set, so downstream never
                // receives null here.
                prefs[stringSetPreferencesKey("reminders")] ?: emptySet<String>()
            }
            18 -> {
                val input = value as List<Any?>
                input.size
            }
            19 -> {
                val list = value as List<SourceEntity>
                // Entity fields are passed to Source by position, so their order must match the
                // constructor's parameters. An XtreamAccount is built only for XTREAM sources;
                // every other type gets null in that slot.
                list.map { entity: SourceEntity ->
                    Source(
                        entity.id,
                        entity.name,
                        entity.type,
                        entity.url,
                        entity.username,
                        entity.password,
                        entity.epgUrl,
                        entity.userAgent,
                        entity.createdAt,
                        entity.lastSyncedAt,
                        entity.lastEpgSyncedAt,
                        if (entity.type == SourceType.XTREAM)
                            XtreamAccount(
                                entity.status, entity.expiresAt, entity.isTrial,
                                entity.activeConnections, entity.maxConnections, entity.accountCreatedAt,
                            ) else null,
                    )
                }
            }
            20 -> {
                val input = value as List<Any?>
                input.isNotEmpty()
            }
            21 -> {
                (value as Source?)?.id
            }
            else -> error("opcode $opcode is in the marked left-out lines")
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            22 -> {
                val list = value as List<WorkItem>
                // Only the first WorkItem is inspected. An empty list yields a default SyncStatus,
                // the same result a CANCELLED item gives.
                val info = list.firstOrNull()
                if (info == null) {
                    SyncStatus()
                } else {
                    when (info.state) {
                        // While work is queued, running or blocked, the stage comes from the
                        // progress data's stage string and the item count from its count value. A
                        // missing or non-Int count gives 0, and an unknown stage name gives a null
                        // stage.
                        WorkState.ENQUEUED, WorkState.RUNNING, WorkState.BLOCKED -> SyncStatus(
                            stage = info.progress.getString("stage")?.let { raw ->
                                runCatching { SyncStage.valueOf(raw) }.getOrNull()
                            },
                            items = info.progress.values["count"] as? Int ?: 0,
                        )
                        WorkState.SUCCEEDED -> SyncStatus(
                            stage = SyncStage.DONE,
                        )
                        // A failed run reports the error string from the output data, falling back
                        // to SyncError.UNKNOWN when the string is missing or is not a SyncError
                        // name.
                        WorkState.FAILED -> SyncStatus(
                            stage = SyncStage.FAILED,
                            failure = info.outputData.getString("error")?.let { raw ->
                                runCatching { SyncError.valueOf(raw) }.getOrNull()
                            } ?: SyncError.UNKNOWN,
                        )
                        WorkState.CANCELLED -> SyncStatus()
                    }
                }
            }
            23 -> {
                FlowConnector.discardRecent(value as Flow<SyncError?>, FlowStepLambda(2, null, 11.toByte()))
            }
            // A null record maps to null; otherwise only position and duration are kept.
            24 -> {
                (value as ChannelRecord?)?.let { record -> ChannelEntry(record.position, record.duration) }
            }
            25 -> {
                val list = value as List<ChannelRecord>
                // Builds a map keyed by record.key. When two records share a key, associateBy
                // keeps the later one.
                list.associateBy({ record -> record.key }, { record -> ChannelEntry(record.position, record.duration) })
            }
            26 -> {
                FlowConnector.discardRecent(value as Flow<Any?>, FlowStepLambda(2, null, 12.toByte()))
            }
            else -> {
                // Any opcode not listed above lands here and treats the value as a list of
                // WorkRecord, converting each one into a WorkItem.
                val list = value as List<WorkRecord>
                list.map { record ->
                    val state = record.state
                    // Only the first progress entry is used; when there is none, WorkData.EMPTY is
                    // used instead.
                    val progress = if (record.progress.isNotEmpty()) record.progress[0] as WorkData else WorkData.EMPTY
                    // UUID.fromString throws IllegalArgumentException on an id that is not a valid
                    // UUID string, which aborts the whole emission.
                    val id = UUID.fromString(record.id)
                    val tags = HashSet(record.tags)
                    val intervalDuration = record.intervalDuration
                    // A zero interval marks one-time work, so periodicity is null. Any nonzero
                    // interval, for example 900000 with flex 300000, gives Periodicity(900000,
                    // 300000).
                    val periodicity = if (intervalDuration != 0L) {
                        Periodicity(intervalDuration, record.flexDuration)
                    } else {
                        null
                    }
                    // Only enqueued work has a pending next run time
                    val nextRunTime = if (state == WorkState.ENQUEUED) {
                        // State is already known to be ENQUEUED here, so the first argument is
                        // true exactly when runAttemptCount is above zero. The periodic flag comes
                        // from the same nonzero-interval test used for periodicity.
                        RunTimeCalculator.calculateNextRunTime(
                            state == WorkState.ENQUEUED && record.runAttemptCount > 0,
                            record.runAttemptCount,
                            record.backoffPolicy,
                            record.backoffDelay,
                            record.lastEnqueueTime,
                            record.periodCount,
                            intervalDuration != 0L,
                            record.initialDelay,
                            record.flexDuration,
                            intervalDuration,
                            record.nextScheduleTimeOverride,
                        )
                    } else {
                        // Long.MAX_VALUE marks every non-enqueued state as having no scheduled
                        // next run.
                        Long.MAX_VALUE
                    }
                    WorkItem(
                        id,
                        state,
                        tags,
                        record.output,
                        progress,
                        record.runAttemptCount,
                        record.generation,
                        record.constraints,
                        record.initialDelay,
                        periodicity,
                        nextRunTime,
                        record.stopReason,
                        record.traceTag,
                    )
                }
            }
            // End of the left-out lines.
        }
        // Exactly one result is emitted per upstream value, including the null results from the
        // nullable branches.
        collector.emit(result)
    }
}
