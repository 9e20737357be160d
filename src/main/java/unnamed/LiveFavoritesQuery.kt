/*
 * Turns each incoming list of category keys into a live Room query over the favorite live channels
 * of one source, and forwards its results downstream. invoke receives the collector and the key
 * list and stores them on a fresh instance. It then runs invokeSuspend, which builds the SQL,
 * wraps it in a flow and hands that flow to emitAll until the flow ends or is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LiveFavoritesQuery(
    continuation: Continuation<Any?>?,
    val repository: ChannelRepository,
    val sourceId: Long,
    val hideCategorized: Boolean,
) : SuspendLambda(3, continuation), Function3<FlowCollector<Any?>, Any?, Continuation<Any?>?, Any?> {
    var started: Boolean = false
    var collector: FlowCollector<Any?>? = null
    var value: Any? = null

    override fun invoke(p1: FlowCollector<Any?>, p2: Any?, p3: Continuation<Any?>?): Any? {
        val sourceId = this.sourceId
        val hideCategorized = this.hideCategorized
        val query = LiveFavoritesQuery(p3, repository, sourceId, hideCategorized)
        query.collector = p1
        query.value = p2
        return query.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = this.collector
        val value = this.value
        val resumed = started
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // Example: with two keys the text gets IN (?, ?) and NOT IN (?, ?). A true flag
            // parameter keeps channels whose key is in the list. A false one keeps channels with
            // no key or a key outside the list.
            val categoryKeys = value as List<*>
            val dao = repository.database.getFavoriteDao()
            // The category keys are bound twice: once for the IN list and once for the NOT IN list.
            val builder = StringBuilder()
            builder.append("\n        SELECT ch.* FROM channels ch JOIN favorites f ON f.itemId = ch.id AND f.type = 'LIVE'\n        WHERE ch.sourceId = ? AND ((? AND ch.categoryKey IN (")
            val size = categoryKeys.size
            appendPlaceholders(builder, size)
            builder.append(")) OR (NOT ")
            builder.append("?")
            builder.append(" AND (ch.categoryKey IS NULL OR ch.categoryKey NOT IN (")
            appendPlaceholders(builder, categoryKeys.size)
            val sql = builder.append(")))) ORDER BY f.addedAt DESC").append("\n").append("        ").toString()
            // Room re-runs the query and emits again whenever the channels or favorites table
            // changes.
            val flow = createFlow(
                dao.database, false, arrayOf("channels", "favorites"),
                // DatabaseBlock kind 11 runs this same statement; sql rides along unused.
                DatabaseBlock(dao, this.sourceId, categoryKeys, hideCategorized, sql, 11),
            )
            // The fields are cleared before the long suspension in emitAll, so this instance stops
            // holding the collector and the key list while the query stays live.
            this.collector = null
            this.value = null
            started = true
            val emitAll: suspend (Flow<Any?>) -> Unit = collector!!::emitAll
            val emitted = (emitAll as (Flow<Any?>, Continuation<Unit>) -> Any?)(flow, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (emitted === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
