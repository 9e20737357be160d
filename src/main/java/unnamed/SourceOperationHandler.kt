/*
 * Maps each value a flow emits to a derived value, chosen by a one-byte opcode fixed at
 * construction, and passes it downstream, so one collector class serves many different flow
 * pipelines. emit casts the incoming value to the type its opcode expects, computes the result and
 * forwards it to the wrapped collector within the same call, so results keep upstream order. The
 * opcodes cover settings read from DataStore Preferences, source entities mapped to Source models,
 * work records turned into WorkItem and SyncStatus values, and channel records keyed for lookup.
 * Any opcode outside 0 to 26 falls into the work-record branch. The opcodes that wait for names
 * not yet written, and the work-record branch (work-runtime's own mapper), are in
 * SourceOperationHandlerCases.kt.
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
            else -> error("opcode $opcode is in SourceOperationHandlerCases.kt")
        }
        // Exactly one result is emitted per upstream value, including the null results from the
        // nullable branches.
        collector.emit(result)
    }
}
