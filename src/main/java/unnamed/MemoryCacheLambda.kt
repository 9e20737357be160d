/*
 * Builds the image loader's memory cache the first time the loader needs it. Kind 0, the only
 * one, sizes it with Coil's default share of the memory of the given context's app.
 */
package unnamed

import android.content.Context
import coil3.memory.MemoryCache

class MemoryCacheLambda(private val context: Context, val kind: Byte) : () -> MemoryCache {

    override fun invoke(): MemoryCache = MemoryCache.Builder().maxSizePercent(context).build()
}
