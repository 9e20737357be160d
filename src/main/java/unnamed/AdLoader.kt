/*
 * Runs the ad loop and a suspend-lambda factory. load() keeps watch time in the shared
 * RateLimit fields and stores the last shown time and ad id in the "ads" preferences, so the
 * first-delay and cool-down gates carry over between runs of the loop. It only ever sets
 * shownState and never clears it.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.fenrivan.core.model.Region
import app.fenrivan.ui.ads.Ad
import app.fenrivan.ui.ads.AdConfig
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
import kotlin.jvm.internal.Ref
// End of the left-out lines.

// polls every 5 s: counts watch time, fetches the config, picks a weighted ad,
// preloads its image and then sets shownState
class AdLoader(
    private val context: Context,
    private val watching: MutableState<Boolean>,
    private val shownState: MutableState<Ad?>,
    private val adsEnabled: MutableState<Boolean>,
) {
    /**
     * Loops until its coroutine is cancelled. Each watching tick adds the time since the previous
     * tick, capped at 15 s, so a long gap such as a suspended device counts as one tick. A last of
     * 0 adds nothing.
     */
    suspend fun load() {
        while (true) {
            delay(5_000L)
            val now = SystemClock.elapsedRealtime()
            if (watching.value) {
                if (RateLimit.last != 0L) {
                    RateLimit.total += (now - RateLimit.last).coerceAtMost(15_000L)
                }
            }
            // This is updated even when not watching, so paused time is not counted on the next
            // watching tick.
            RateLimit.last = now

            // Watch time still accrues while an ad is on screen or ads are off; only the rest of
            // the tick is skipped.
            if (shownState.value != null) continue
            if (!adsEnabled.value) continue

            // refetch the config on every poll
            val config: AdConfig = withContext(Dispatchers.IO) { fetchAdConfig(context) } ?: continue
            val prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val lastShown = prefs.getLong("last_shown", 0)
            // For example, a firstDelayMinutes of 10 needs 600,000 ms of watch time, about 120
            // watching ticks. The cool-down uses wall-clock time, and a missing last_shown reads
            // as 0, so it counts from the epoch.
            val waited = RateLimit.total >= config.firstDelayMinutes * 60_000L
            val coolDown = System.currentTimeMillis() - lastShown >= config.intervalMinutes * 60_000L
            if (!waited || !coolDown) continue

            val lastShownId = context.getSharedPreferences("ads", Context.MODE_PRIVATE).getString("last_id", null)
            // yyyy-MM-dd strings compare in date order, so start and end are inclusive days when
            // ads use the same form.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
            val country = Region.INSTANCE.country
            // The country match ignores case, and an empty list matches everywhere. Place also
            // ignores case, and any value other than portugal or abroad, or null, matches all
            // regions.
            val eligible = config.ads.filter { ad ->
                val place = ad.place?.lowercase(Locale.ROOT)
                ad.imageUrl.startsWith("https://")
                    && ad.weight > 0
                    && (ad.countries.isEmpty() || ad.countries.any { it.equals(country, true) })
                    && when (place) {
                        "portugal" -> Region.INSTANCE.inPortugal
                        "abroad" -> !Region.INSTANCE.inPortugal
                        else -> true
                    }
                    && (ad.start == null || ad.start <= today)
                    && (ad.end == null || ad.end >= today)
            }
            val pick = if (eligible.isEmpty()) null else {
                // The last shown ad is skipped unless it is the only eligible one.
                val fresh = eligible.filter { it.adId != lastShownId }.ifEmpty { eligible }
                // Weights 3 and 1 give r in 0..3. An r of 2 drops to -1 at the first ad. An r of 3
                // drops to 0, then to -1 at the second. So the first ad wins 3 times in 4.
                var r = (0 until fresh.sumOf { it.weight }).random()
                fresh.first { r -= it.weight; r < 0 }
            }

            if (pick != null) {
                // the ad is only shown once its image has loaded
                val loaded = runCatching {
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(context).data(pick.imageUrl).build()
                    // Any load failure counts as not loaded. Nothing is stored, so the next tick
                    // tries again.
                    imageLoader.execute(request) is SuccessResult
                }.getOrDefault(false)
                // adsEnabled is read again because it can change during the config fetch and the
                // image load.
                if (loaded && adsEnabled.value) {
                    // Time and id are stored before showing, which keeps the cool-down and the
                    // no-repeat rule in force for the next pick.
                    prefs.edit().putLong("last_shown", System.currentTimeMillis()).putString("last_id", pick.adId).apply()
                    shownState.value = pick
                }
            }
        }
    }
}

// returns the initial value for an empty list; a null first step fails right away
fun runSteps(steps: List<Any?>, collected: ArrayList<Any?>): suspend (Any?) -> Any? = { initial ->
    val iterator = steps.iterator()
    if (!iterator.hasNext()) {
        initial
    } else {
        if (iterator.next() == null) throw NullPointerException()
        Failures.unreachable()
        null
    }
}

// Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
// turns a network response into a fetched source, preferring the cached copy once it is written
fun RemoteImageFetcher.networkResultHandler(
    snapshot: Ref.ObjectRef<CacheSnapshot?>,
    cacheResponse: Ref.ObjectRef<HttpResponse?>,
    request: NetworkRequest,
): suspend (HttpResponse) -> FetchedSource? = { response ->
    snapshot.element = writeToCache(snapshot.element, cacheResponse.element, response)
    validate(response)
    val cached = snapshot.element
    if (cached != null) {
        // Once a snapshot is written, the response and the content type come from the cache, not
        // from the network response.
        cacheResponse.element = responseOf(cached)
        FetchedSource(
            sourceOf(snapshot.element!!),
            RemoteImageFetcher.mimeTypeOf(url, cacheResponse.element?.headers?.contentType()),
            DataOrigin.NETWORK,
        )
    } else {
        // Without a snapshot the whole body is read into memory; a missing body throws
        // IllegalStateException.
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = body.readBuffer()
        if (buffer.size > 0L) {
            FetchedSource(
                BufferSource(buffer, fileSystem(), null),
                RemoteImageFetcher.mimeTypeOf(url, response.headers.contentType()),
                DataOrigin.NETWORK,
            )
        } else {
            // An empty body yields no source.
            null
        }
    }
}

// End of the left-out lines.