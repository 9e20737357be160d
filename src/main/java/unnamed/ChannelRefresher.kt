/*
 * Starts a refresh of one channel for the repository held by a SourceOwner. Mode 0 calls the
 * repository's refreshAction with the channel id and suspends while it runs. Mode 1 runs a
 * SourceRefreshBlock for that repository and channel on DefaultIoScheduler through withContext,
 * which moves the work off the caller's dispatcher. invoke builds a fresh copy through create,
 * which passes on the owner and the channel id with mode 0, or with 1 for any other mode, and then
 * starts that copy.
 */
package unnamed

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
            0 -> return (create(p2, p1) as ChannelRefresher).invokeSuspend(Unit)
            else -> return (create(p2, p1) as ChannelRefresher).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (handleResize.toInt()) {
            0 -> {
                val channelId = this.channelId
                return ChannelRefresher(source, channelId, completion, 0)
            }
            else -> {
                val channelId = this.channelId
                return ChannelRefresher(source, channelId, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val channelId = this.channelId
        val source = this.source
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (handleResize.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The repository is read from the owner when the refresh starts, not when the
                    // lambda is created.
                    val repository = source.source
                    started = true
                    if (repository.refreshAction.invoke(channelId, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val repository = source.source
                    started = true
                    val defaultDispatcher = Dispatchers.Default
                    val refreshed = BuildersKt.withContext(
                        DefaultIoScheduler.INSTANCE,
                        SourceRefreshBlock(repository, channelId, null),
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
