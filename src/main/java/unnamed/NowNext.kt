/*
 * The programme on air on one channel now and the one after it, as ChannelRepository looks them
 * up in the guide; either is null when the guide has none. EMPTY stands for a channel without a
 * guide id.
 */
package unnamed

import app.fenrivan.core.model.Program

data class NowNext(@JvmField val now: Program?, @JvmField val next: Program?) {
    companion object {
        @JvmField
        val EMPTY = NowNext(null, null)
    }
}
