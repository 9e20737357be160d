/*
 * Runs one settings-sync action on a SettingsController, picked by reason. Reason 0 calls sync,
 * reason 1 passes the current value of enabled to syncEnabled, and any other reason calls
 * setEnabled with false. invoke always starts a new instance, keeping reasons 0 and 1 and mapping
 * everything else to 2. That instance's invokeSuspend makes the call once.
 */
package unnamed

class `SettingsSyncTask`(
    val controller: SettingsController,
    continuation: Continuation<Any?>?,
    val `reason`: Byte,
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>?, Any?> {
    /**
     * Set before the controller call, so a resumption only rethrows a failed result.
     */
    var started: Boolean = false

    override fun invoke(p1: Continuation<Any?>?): Any? {
        val controller = this.controller
        when (reason.toInt()) {
            0 -> return SettingsSyncTask(controller, p1, 0).invokeSuspend(Unit)
            1 -> return SettingsSyncTask(controller, p1, 1).invokeSuspend(Unit)
            else -> return SettingsSyncTask(controller, p1, 2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val controller = this.controller
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (reason.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    started = true
                    // sync receives this task as its continuation, so its completion resumes here
                    // with started already set.
                    if (controller.sync(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The flag is read when the task starts, so a later change to enabled is not
                    // part of this call. The cast throws if the value is not a Boolean.
                    val booleanValue = controller.enabled.value as Boolean
                    started = true
                    if (controller.syncEnabled(booleanValue, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    started = true
                    // When setEnabled suspends, the suspension marker is returned and the later
                    // resumption comes back through the started path.
                    if (controller.setEnabled(false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
