/*
 * Decides whether to fire an auto-play callback after a short wait. A coroutine scope starts the
 * lambda through invoke, which uses create to build a fresh copy with the same captured values and
 * mode, then runs invokeSuspend on that copy. Mode 0 fires only when the setting is on, variant
 * and isPreview are both false and the user has been idle. Mode 1 fires only when variant is true
 * and the setting is on outside preview. Both modes wait before calling back, so cancelling the
 * coroutine during the wait keeps the callback from running.
 */
package unnamed

import android.os.SystemClock

class `DelayedAutoPlayCheck`(
    val variant: Boolean,
    val isPreview: Boolean,
    val callback: Function0<*>,
    val settingFlow: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
    val mode: Byte,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * Set just before the delay, so that a resumption skips the checks and goes straight to the
     * callback.
     */
    var started: Boolean = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        when (mode.toInt()) {
            0 -> return (create(p2, p1) as DelayedAutoPlayCheck).invokeSuspend(Unit)
            else -> return (create(p2, p1) as DelayedAutoPlayCheck).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (mode.toInt()) {
            0 -> return DelayedAutoPlayCheck(variant, isPreview, callback, settingFlow, completion, 0)
            else -> return DelayedAutoPlayCheck(variant, isPreview, callback, settingFlow, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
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
                    // Only fires when enabled, nothing is active and the last interaction is at least 800 ms old.
                    if (!settingFlow.value || variant || isPreview || InteractionState.activeKey.value != null ||
                        SystemClock.uptimeMillis() - InteractionState.lastInteractionAt < 800L
                    ) {
                        // Example: if the last interaction was 500 ms ago, 500 < 800, so the check
                        // returns here without waiting or calling back.
                        return Unit
                    }
                    started = true
                    if (DelayKt.delay(280L, this) === suspended) {
                        return suspended
                    }
                }
                callback.invoke()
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
                    // Unlike mode 0, this mode ignores the interaction state and requires variant
                    // to be true.
                    if (!variant || !settingFlow.value || isPreview) {
                        return Unit
                    }
                    started = true
                    if (DelayKt.delay(300L, this) === suspended) {
                        return suspended
                    }
                }
                callback.invoke()
                return Unit
            }
        }
    }
}
