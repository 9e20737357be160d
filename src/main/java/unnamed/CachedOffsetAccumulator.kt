/*
 * Holds one float, total, keyed by lastKey, and works in one of two modes chosen by the
 * constructor. With a TextLayout owner, cachedMeasure memoises the most recent horizontal
 * position. With a suspend (Float) -> Float owner, accumulate sums that function's results into
 * total. Each method casts owner to its own type, so calling the method of the other mode throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

class CachedOffsetAccumulator {

    var total: Float
    var lastKey: Int
    val owner: Any

    constructor(owner: TextLayout) {
        this.owner = owner
        this.total = 0.0f
        this.lastKey = -1
    }

    constructor(lastKey: Int, owner: suspend (Float) -> Float) {
        this.owner = owner
        this.total = 0.0f
        this.lastKey = lastKey
    }

    fun cachedMeasure(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val current = owner as TextLayout
        val atLineBoundary: Boolean
        if (upstream) {
            // Line-boundary status is looked up only for upstream queries. Downstream ones always
            // count as not at a boundary.
            val line = current.layout.getLineForOffset(offset, upstream)
            val lineStart = current.layout.getLineStart(line)
            val lineEnd = current.getLineEnd(line)
            atLineBoundary = offset == lineStart || offset == lineEnd
        } else atLineBoundary = false
        // The low two bits of the key encode primary/secondary and line-boundary state
        val keyPart1 = offset shl 2
        // For example, offset 5, primary, not at a boundary gives 20 + 1 = 21. The same offset
        // secondary at a boundary gives 22.
        val keyPart2 = if (primary) { if (atLineBoundary) 0 else 1 } else { if (atLineBoundary) 2 else 3 }
        val newKey = keyPart1 + keyPart2
        // A matching key returns the cached value without measuring. When cache is false, a fresh
        // value is returned but the cached pair is left unchanged.
        return if (lastKey == newKey) total
        else {
            val newValue = if (primary) current.getPrimaryHorizontal(offset, upstream) else current.getSecondaryHorizontal(offset, upstream)
            if (cache) {
                lastKey = newKey
                total = newValue
            }
            newValue
        } }

    suspend fun accumulate(times: Float) {
        val delta = (owner as suspend (Float) -> Float).invoke(times)
        // This adds to whatever total holds, including a value stored by cachedMeasure.
        total += delta
    }
}
