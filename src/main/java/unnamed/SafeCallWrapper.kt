/*
 * Runs a load through DataLoader and turns any failure into a LoadFailure, pairing the result with
 * true. label tracks progress: 0 starts the load, 1 resumes after a suspended load, and 2 resumes
 * after the error handler, whose continuation is this instance. Errors thrown by the load and
 * failures delivered on resume are both caught and routed to the handler.
 */
package unnamed

class `SafeCallWrapper`(
    val loader: DataLoader,
    val `errorHandler`: ErrorHandler,
    val `retryOnError`: Boolean,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>?, Any?> {
    /**
     * Keeps the caught error across the handler's suspension, so the label 2 path can use it as
     * the cause.
     */
    var failure: Throwable? = null
    var label: Byte = 0

    override fun invoke(p1: Continuation<Any?>?): Any? {
        val errorHandler = this.errorHandler
        val retryOnError = this.retryOnError
        // Each run gets a new instance, so label and failure always start fresh.
        return SafeCallWrapper(loader, errorHandler, retryOnError, p1).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val label = this.label
        val errorHandler = this.errorHandler
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var caught: Throwable? = null
        var cause: Throwable? = null
        var loadResult: LoadResult? = null
        var loaded = false
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                cause = failure
                ResultKt.throwOnFailure(outcome)
            } else {
                try {
                    ResultKt.throwOnFailure(outcome)
                    loadResult = outcome as LoadResult?
                    loaded = true
                } catch (e: Throwable) {
                    caught = e
                }
            }
        } else {
            ResultKt.throwOnFailure(outcome)
            try {
                this.label = 1
                outcome = loader.load(true, errorHandler, this)
                if (outcome === suspended) {
                    return suspended
                }
                loadResult = outcome as LoadResult?
                loaded = true
            } catch (e: Throwable) {
                caught = e
            }
        }
        // On failure the error handler runs and its numeric result goes into the failure value.
        if (caught != null) {
            failure = caught
            this.label = 2
            outcome = (errorHandler.create(this, retryOnError) as ErrorHandler).invokeSuspend(Unit)
            if (outcome === suspended) {
                return suspended
            }
            cause = caught
        }
        if (!loaded) {
            // Example: a load that throws, with a handler returning 3, yields LoadFailure(error,
            // 3). A successful load skips this step and keeps its own result.
            val intValue = (outcome as Number).toInt()
            loadResult = LoadFailure(cause, intValue)
        }
        return Pair(loadResult, true)
    }
}
