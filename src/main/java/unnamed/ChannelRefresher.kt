/*
 * Starts a refresh of one source for the repository held by a SourceOwner (channelId is the
 * source's id). Mode 0 calls the repository's refreshAction with the id and suspends while it runs.
 * Mode 1 runs a SourceRefreshBlock for that repository and source on Dispatchers.IO through
 * withContext, which moves the work off the caller's dispatcher. invoke builds a fresh copy through
 * create, which passes on the owner and the channel id with mode 0, or with 1 for any other mode,
 * and then starts that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class `ChannelRefresher`(
    val `source`: SourceOwner,
    val `channelId`: Long,
    continuation: Continuation<Any?>?,
    val handleResize: Byte,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * Set before the suspending call, so a resumption only rethrows a failed result and returns
     * Unit.
     */
    var started: Boolean = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        when (handleResize.toInt()) {
            0 -> return (create(p1, p2 as Continuation<*>) as ChannelRefresher).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, p2 as Continuation<*>) as ChannelRefresher).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (handleResize.toInt()) {
            0 -> {
                val channelId = this.channelId
                return ChannelRefresher(source, channelId, completion as Continuation<Any?>, 0)
            }
            else -> {
                val channelId = this.channelId
                return ChannelRefresher(source, channelId, completion as Continuation<Any?>, 1)
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val channelId = this.channelId
        val source = this.source
        val suspended = COROUTINE_SUSPENDED
        when (handleResize.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The repository is read from the owner when the refresh starts, not when the
                    // lambda is created.
                    val repository = source.repository
                    started = true
                    if ((repository.refreshAction as Function2<Any?, Any?, Any?>).invoke(channelId, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = source.repository
                    started = true
                    val defaultDispatcher = Dispatchers.Default
                    val withIo: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? = ::withContext
                    val refreshed = (withIo as Function3<Any?, Any?, Any?, Any?>).invoke(
                        Dispatchers.IO,
                        SourceRefreshBlock(repository, channelId),
                        this,
                    )
                    // The refresh block's own value is dropped either way; only whether it
                    // suspended matters here.
                    if ((if (refreshed !== suspended) Unit else refreshed) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
