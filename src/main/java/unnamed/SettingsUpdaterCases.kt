/*
 * The kind of SettingsUpdater that cannot be built, moved here from SettingsUpdater.kt and kept out
 * of the build:
 * - kind 0: a loop that awaits a frame of the monotonic frame clock while its scope is active,
 *   with the frame callback Request(18), a merged lambda class that no file of the first commit
 *   holds and no served class matches. Its branches of invoke, create and invokeSuspend follow.
 */
package unnamed

class SettingsUpdaterCases {
    fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope
                (create(scope, p2 as Continuation<*>) as SettingsUpdater).invokeSuspend(Result.success(Unit))
            }
        }
    }

    fun create(target: Any?, completion: Continuation<*>): Continuation<Unit> {
        val updater = when (kind.toInt()) {
            0 -> SettingsUpdater(2, completion as Continuation<Any?>)
        }
    }

    fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            0 -> {
                val wrapper = target as CoroutineScope
                // In this variant the flag only records that the loop has suspended once
                val wasResumed = value
                if (!wasResumed || wasResumed) {
                    result.getOrThrow()
                    var frameResult: Any?
                    do {
                        // Activity is checked before every frame request, and the lambda completes
                        // with Unit once the scope's context is inactive.
                        if (!wrapper.coroutineContext.isActive) {
                            return Unit
                        }
                        val request = Request(0x12.toByte())
                        // The receiver and flag are stored before awaiting so that a resume finds
                        // them in the fields.
                        this.target = wrapper
                        this.value = true
                        val frameContext = context
                        val awaitFrame: suspend ((Long) -> Any?) -> Any? = frameContext.monotonicFrameClock::withFrameNanos
                        frameResult = (awaitFrame as Function2<Any?, Any?, Any?>).invoke(request, this)
                    } while (frameResult != COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
