/*
 * Runs the ad loop against the ad stand-in (stubs/ads, whose configuration asks for one minute of
 * watching first and thirty minutes between ads) on a free loopback port. Time is the main
 * looper's clock, which drives both the loop's five-second ticks and its watch-time count; the
 * wall-clock cool-down is set through the stored last_shown time. No ad shows before a minute
 * has been watched, nor while the last one is under thirty minutes old, and one shows on the next
 * tick once both have passed.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import app.fenrivan.ui.ads.Ad
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import loopback.LoopbackStub

// Coil decodes the ad image with the platform decoder, which needs Robolectric's native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    private val stub = LoopbackStub.start(0, Path.of("stubs/ads"))
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    init {
        System.setProperty("javax.net.ssl.trustStore", "stubs/loopback.p12")
        System.setProperty("javax.net.ssl.trustStorePassword", "loopback")
        System.setProperty("fenrivan.ads.url", stub.origin() + "/ads.json")
        AdsCache.cachedConfig = null
        AdsCache.lastFetch = 0L
        RateLimit.last = 0L
        RateLimit.total = 0L
    }

    @After
    fun stop() = stub.stop()

    // One five-second tick, then the wait until the loop is back in its delay.
    private fun tick() {
        looper.idleFor(Duration.ofSeconds(5))
        while (looper.nextScheduledTaskTime != Duration.ofMillis(SystemClock.uptimeMillis() + 5_000L)) {
            Thread.sleep(5)
            looper.idle()
        }
    }

    @Test
    fun adShowsOnlyAfterFirstDelayAndInterval() {
        val prefs = app.getSharedPreferences("ads", Context.MODE_PRIVATE)
        val shown = mutableStateOf<Ad?>(null)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { AdLoader(app, mutableStateOf(true), shown, mutableStateOf(true)).load() }
        looper.idle()
        // The first tick only starts the count, so twelve ticks count 55 s of watching.
        repeat(12) { tick() }
        assertNull(shown.value)
        prefs.edit().putLong("last_shown", System.currentTimeMillis()).apply()
        tick()
        assertEquals(60_000L, RateLimit.total)
        assertNull(shown.value)
        prefs.edit().putLong("last_shown", System.currentTimeMillis() - 30 * 60_000L).apply()
        tick()
        assertEquals("stand-in-1", shown.value?.adId)
        assertEquals("stand-in-1", prefs.getString("last_id", null))
        scope.cancel()
    }
}
