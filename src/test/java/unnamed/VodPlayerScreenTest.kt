/*
 * Opens the VOD player from the running app: MainActivity's navigation host shows VodPlayerRoute,
 * whose screen (VodPlayerScreen) gets VodPlayerViewModel from the DI graph and plays a movie of an
 * Xtream source (stubs/xtream) from a stream served on this machine. Its controls show the title,
 * the position and duration and play or pause: OK pauses, left seeks back and right forward (10 s,
 * within the stream). Back saves the position and leaves; a position part-way through is resumed when the movie opens again; an episode that ends
 * is saved as seen and the next episode plays.
 */
package unnamed

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.fenrivan.LumenApp
import app.fenrivan.MainActivity
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import app.fenrivan.navigation.VodPlayerRoute
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import xtream.XtreamStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VodPlayerScreenTest {
    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
    private val stream = LocalStream()
    private val db = ((RuntimeEnvironment.getApplication() as LumenApp).generatedComponent() as AppComponentImpl).databaseProvider.get()

    @After
    fun close() {
        stream.close()
        stub.stop()
    }

    @Test
    fun playsLeavesResumesAndPlaysTheNextEpisode() {
        // Rows of a generation no sync passes, so the app's own sync of the source keeps them.
        val id = runBlocking {
            val id = db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = "http://127.0.0.1:${stub.port()}", username = "demo", password = "demo123", createdAt = 1L))
            db.movieDao.insertAll(listOf(MovieEntity("$id:901", id, "901", "Night Train", "${stream.base}/movie/901.ts", null, null, null, null, null, null, 0, Long.MAX_VALUE)))
            db.seriesDao.insertAll(listOf(SeriesEntity("$id:902", id, "902", "Tides", null, null, null, null, null, null, null, null, 0, Long.MAX_VALUE)))
            db.episodeDao.storeEpisodes((1..2).map { EpisodeEntity("$id:e:90$it", "$id:902", id, 1, it, "Part $it", null, null, null, "${stream.base}/series/90$it.ts") })
            id
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val controller = LocalStream.await { LocalStream.navController(activity) }

        // The movie plays; Back saves where it stands and leaves.
        val player = open(activity, controller, VodPlayerRoute(ContentType.MOVIE, "$id:901"))
        val holder = LocalStream.await { LocalStream.playing(player.player.value, "${stream.base}/movie/901.ts") }
        val duration = holder.player.duration
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val paused = LocalStream.until(activity) { "text=[Reproduzir]" in it }
        assertTrue(paused, "text=[Night Train]" in paused && "text=[0:00]" in paused && !holder.player.playWhenReady)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(duration.toDouble(), holder.player.currentPosition.toDouble(), 10.0)
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0L, holder.player.currentPosition)
        leave(activity, controller)
        val saved = runBlocking { db.favoriteDao.lookup(ContentType.MOVIE, "$id:901") }!!
        assertEquals(duration, saved.durationMs)

        // Stopped ten minutes into an hour and three quarters, it opens again from there.
        runBlocking { db.favoriteDao.upsertHistory(saved.copy(positionMs = 600_000L, durationMs = 6_300_000L)) }
        val again = open(activity, controller, VodPlayerRoute(ContentType.MOVIE, "$id:901"))
        assertEquals(600_000L, LocalStream.await { again.player.value?.mediaItem }.startPositionMs)
        leave(activity, controller)

        // The first episode plays to its end, which is saved, and the second one follows.
        val episode = open(activity, controller, VodPlayerRoute(ContentType.EPISODE, "$id:e:901"))
        LocalStream.await { LocalStream.playing(episode.player.value, "${stream.base}/series/902.ts") }
        val seen = runBlocking { db.favoriteDao.lookup(ContentType.EPISODE, "$id:e:901") }!!
        assertEquals(1f, WatchProgress(seen.positionMs, seen.durationMs).progress)
    }

    private fun open(activity: MainActivity, controller: NavHostController, route: VodPlayerRoute): VodPlayerViewModel {
        controller.navigate(route)
        val entry = LocalStream.await { controller.currentBackStackEntry?.takeIf { it.destination.route?.contains("VodPlayerRoute") == true } }
        return ViewModelProvider(entry.viewModelStore, activity.defaultViewModelProviderFactory, entry.defaultViewModelCreationExtras)[VodPlayerViewModel::class.java]
    }

    private fun press(activity: MainActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private fun leave(activity: MainActivity, controller: NavHostController) {
        press(activity, KeyEvent.KEYCODE_BACK)
        LocalStream.await { controller.currentDestination?.takeIf { it.route?.contains("VodPlayerRoute") == false } }
    }
}
