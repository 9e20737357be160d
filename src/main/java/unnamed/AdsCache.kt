/*
 * Keeps the ad configuration in memory and in the cache file ads.json. fetchAdConfig runs
 * SuspendTask's type 0, which seeds the memory copy from the file once, taking the file's time as
 * the last fetch, and asks the network again only when the last fetch is more than six hours old;
 * a failed fetch still counts as one. The configuration's address is the fenrivan.ads.url system
 * property, and without it the built-in address.
 */
package unnamed

import android.content.Context
import app.fenrivan.ui.ads.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

object AdsCache {
    @JvmField
    var cachedConfig: AdConfig? = null

    @JvmField
    var lastFetch = 0L

    @JvmField
    val json: Json = Json
}

// The fetch is SuspendTask's type 0, run in the caller's coroutine.
@Suppress("UNCHECKED_CAST")
suspend fun fetchAdConfig(context: Context): AdConfig? =
    coroutineScope { (SuspendTask(0.toByte(), null, context) as suspend CoroutineScope.() -> AdConfig?)(this) }
