/*
 * Moves a float value toward zero inside a coroutine, one step per pass, until its magnitude drops
 * under 0.01. If the value is still not exactly zero, one final step runs. The running flag, frame
 * time and vector are reset however the call ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Helper class for animating float value
 */
class FloatAnimation(source: wi4) {
    @JvmField
    val entry: w65 = source.a(z15.B)

    @JvmField
    var lastFrameTime = Long.MIN_VALUE

    @JvmField
    var vector = ZERO_VALUE

    @JvmField
    var value = 0f

    @JvmField
    var isRunning = false

    suspend fun animateToZero(target: ke, manager: nn) {
        if (isRunning) {
            ux1.c("animateToZero called while previous animation is running")
        }
        // The scale comes from the coroutine context and falls back to 1f when the context has no
        // such element.
        val durationScale = (coroutineContext.s(fx1.r) as vq2?)?.H() ?: 1f
        isRunning = true
        try {
            // One frame per step; a zero duration scale allows a single step only
            do {
                if (abs(value) < ZERO_VALUE_THRESHOLD) {
                    break
                }
                zr1.o(coroutineContext).a(z9(this, durationScale, target))
                manager.a()
            } while (durationScale != 0f)
            // This runs after the loop stops below 0.01 (say at 0.004) or after a single pass
            // under a zero scale; an exact zero skips the extra step.
            if (abs(value) != 0f) {
                zr1.o(coroutineContext).a(zp3(this, target, 20.toByte()))
                manager.a()
            }
        } finally {
            // This also runs on cancellation, so a later call never finds isRunning left true or a
            // stale frame time.
            lastFrameTime = Long.MIN_VALUE
            vector = ZERO_VALUE
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val ZERO_VALUE = lg(0f)

        private const val ZERO_VALUE_THRESHOLD = 0.01f
    }
}
