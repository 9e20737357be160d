/*
 * Keeps the ad configuration in memory and in the cache file ads.json. fetchAdConfig seeds the
 * memory copy from the file once, taking the file's time as the last fetch, and asks the network
 * again only when the last fetch is more than six hours old; a failed fetch still counts as one.
 * The configuration's address is the fenrivan.ads.url system property, and without it the
 * built-in address.
 */
package unnamed

import android.content.Context
import app.fenrivan.ui.ads.AdConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.File

object AdsCache {
    @JvmField
    var cachedConfig: AdConfig? = null

    @JvmField
    var lastFetch = 0L

    @JvmField
    val json: Json = Json
}

@Suppress("UNCHECKED_CAST")
fun fetchAdConfig(context: Context): AdConfig? {
    val serializer = AdConfig.Companion.serializer() as KSerializer<AdConfig>
    val file = File(context.cacheDir, "ads.json")
    if (AdsCache.cachedConfig == null && file.exists()) {
        AdsCache.cachedConfig = runCatching { AdsCache.json.decodeFromString(serializer, file.readText()) }.getOrNull()
        AdsCache.lastFetch = file.lastModified()
    }
    if (System.currentTimeMillis() - AdsCache.lastFetch > 21_600_000L) {
        // Any failure keeps the previous configuration; only a 200 answer that decodes replaces
        // it and is written to the file.
        runCatching {
            val http = openJson(System.getProperty("fenrivan.ads.url", "https://ads.example/ads/ads.json"))
            try {
                if (http.responseCode == 200) {
                    val text = http.inputStream.bufferedReader().readText()
                    AdsCache.cachedConfig = AdsCache.json.decodeFromString(serializer, text)
                    file.writeText(text)
                }
            } finally {
                http.disconnect()
            }
        }
        AdsCache.lastFetch = System.currentTimeMillis()
    }
    return AdsCache.cachedConfig
}
