/*
 * A suspend lambda whose kind byte chooses one of six bodies: kind 0 loops on the frame clock
 * while its coroutine scope is active, and kinds 1 to 5 write value into a Preferences store under
 * a fixed key. create copies kind and value into a fresh instance and maps any kind above 4 to 5,
 * so the write bodies always see the flag given at construction. The arity constructor leaves kind
 * at 0 and value false, which is what the frame loop starts from.
 */
package unnamed

class SettingsUpdater : SuspendLambda, SuspendFunction2 {

    /**
     * Holds the coroutine scope for kind 0 and the Preferences receiver for the other kinds; it is
     * set by create.
     */
    var target: Any? = null
    val kind: Byte
    var value: Boolean = false

    constructor(value: Boolean, completion: Continuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.value = value
    }

    constructor(arity: Int, completion: Continuation?) : super(arity, completion) {
        this.kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation, scope) as SettingsUpdater).invokeSuspend(Unit)
            }
            else -> {
                val prefs = p1 as Preferences
                (create(p2 as Continuation, prefs) as SettingsUpdater).invokeSuspend(Unit)
                // Write kinds discard invokeSuspend's result and return Unit, while kind 0 passes
                // the loop's result through.
                Unit
            }
        }
    }

    override fun create(completion: Continuation, target: Any?): Continuation {
        val updater = when (kind.toInt()) {
            0 -> SettingsUpdater(2, completion)
            1, 2, 3, 4 -> SettingsUpdater(value, completion, kind)
            else -> SettingsUpdater(value, completion, 5.toByte())
        }
        updater.target = target
        return updater
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val wrapper = target as CoroutineScope
                // In this variant the flag only records that the loop has suspended once
                val wasResumed = value
                if (!wasResumed || wasResumed) {
                    ResultKt.throwOnFailure(result)
                    var frameResult: Any?
                    do {
                        // Activity is checked before every frame request, and the lambda completes
                        // with Unit once the scope's context is inactive.
                        if (!TabButton.isActive(wrapper.coroutineContext)) {
                            return Unit
                        }
                        val request = Request(0x12.toByte())
                        // The receiver and flag are stored before awaiting so that a resume finds
                        // them in the fields.
                        this.target = wrapper
                        this.value = true
                        val frameContext = context
                        frameResult = Dispatchers2.frameClock(frameContext).awaitFrame(request, this)
                    } while (frameResult != CoroutineSingletons.COROUTINE_SUSPENDED)
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
            1 -> {
                val prefs = target as Preferences
                ResultKt.throwOnFailure(result)
                // Kind 1 uses setFlag with a shared key object, while kinds 2 to 5 go through set
                // with a string SettingKey.
                prefs.setFlag(PreferenceKeys.toggleKey, value)
                Unit
            }
            2 -> {
                val prefs = target as Preferences
                ResultKt.throwOnFailure(result)
                prefs.set(SettingKey("brand_enabled"), value)
                Unit
            }
            3 -> {
                val prefs = target as Preferences
                ResultKt.throwOnFailure(result)
                prefs.set(SettingKey("brand_expanded"), value)
                Unit
            }
            4 -> {
                val prefs = target as Preferences
                ResultKt.throwOnFailure(result)
                prefs.set(SettingKey("start_last_channel"), value)
                Unit
            }
            else -> {
                val prefs = target as Preferences
                ResultKt.throwOnFailure(result)
                prefs.set(SettingKey("stats_enabled"), value)
                Unit
            }
        }
    }
}
