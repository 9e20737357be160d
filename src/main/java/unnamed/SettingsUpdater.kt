/*
 * A suspend lambda whose kind byte chooses one of six bodies: kind 0 loops on the frame clock
 * while its coroutine scope is active (in the marked left-out lines, out of the build), and kinds 1
 * to 5 write value into a Preferences store under a fixed key. create copies kind and value into a
 * fresh instance and maps any kind above 4 to 5, so the write bodies always see the flag given at
 * construction. The arity constructor leaves kind at 0 and value false, which is what the frame
 * loop starts from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SettingsUpdater : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Holds the coroutine scope for kind 0 and the Preferences receiver for the other kinds; it is
     * set by create.
     */
    var target: Any? = null
    val kind: Byte
    var value: Boolean = false

    constructor(value: Boolean, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.value = value
    }

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> throw IllegalArgumentException("SettingsUpdater kind 0")
            else -> {
                val prefs = p1 as MutablePreferences
                (create(prefs, p2 as Continuation<*>) as SettingsUpdater).invokeSuspend(Result.success(Unit))
                // Write kinds discard invokeSuspend's result and return Unit, while kind 0 passes
                // the loop's result through.
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(target: Any?, completion: Continuation<*>): Continuation<Unit> {
        val updater = when (kind.toInt()) {
            0 -> SettingsUpdater(2, completion as Continuation<Any?>)
            1, 2, 3, 4 -> SettingsUpdater(value, completion as Continuation<Any?>, kind)
            else -> SettingsUpdater(value, completion as Continuation<Any?>, 5.toByte())
        }
        updater.target = target
        return updater as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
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
            // End of the left-out lines.
            1 -> {
                val prefs = target as MutablePreferences
                result.getOrThrow()
                // Kind 1 sets the shared key object of the AMOLED switch, the one boolean the
                // settings screen sets on its own (setAmoled), while kinds 2 to 5 go through a key
                // made from its name.
                prefs[PreferenceKeys.amoled] = value
                Unit
            }
            2 -> {
                val prefs = target as MutablePreferences
                result.getOrThrow()
                prefs[booleanPreferencesKey("brand_enabled")] = value
                Unit
            }
            3 -> {
                val prefs = target as MutablePreferences
                result.getOrThrow()
                prefs[booleanPreferencesKey("brand_expanded")] = value
                Unit
            }
            4 -> {
                val prefs = target as MutablePreferences
                result.getOrThrow()
                prefs[booleanPreferencesKey("start_last_channel")] = value
                Unit
            }
            else -> {
                val prefs = target as MutablePreferences
                result.getOrThrow()
                prefs[booleanPreferencesKey("stats_enabled")] = value
                Unit
            }
        }
    }
}
