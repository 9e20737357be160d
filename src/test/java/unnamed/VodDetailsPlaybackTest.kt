/*
 * Movies and series as the program joins them: the details and player view models come from the
 * DI graph over the app database and an Xtream source on the stand-in server (stubs/xtream); the
 * real player plays a movie stored with a stream of this machine (LocalStream). A movie's details,
 * its playback marking it watched, and a stored position offered for resume; a series' seasons and
 * episodes, the season shown first, the favorite flag, the next episode after the last of a
 * season, and an episode's progress shown.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import app.fenrivan.LumenApp
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xtream.XtreamStub

@RunWith(RobolectricTestRunner::class)
class VodDetailsPlaybackTest {
    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
    private val server = "http://127.0.0.1:${stub.port()}"
    private val stream = LocalStream()
    private val component = (RuntimeEnvironment.getApplication() as LumenApp).generatedComponent() as AppComponentImpl
    private val db = component.databaseProvider.get()
    private val id = runBlocking {
        db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = server, username = "demo", password = "demo123", createdAt = 1L))
    }

    // The app syncs the new source on its own and prunes the rows of older generations: the rows
    // written here are of a generation no sync passes.
    private val KEPT = Long.MAX_VALUE

    @After
    fun close() {
        stream.close()
        stub.stop()
    }

    private fun <T> model(type: Class<T>, vararg route: Pair<String, Any?>): T =
        type.cast(ViewModelComponentImpl(component, SavedStateHandle(mapOf(*route))).hiltViewModelMap[type]!!.get())

    @Test
    fun movieDetailsPlaybackAndResume() {
        runBlocking { db.movieDao.insertAll(listOf(MovieEntity("$id:201", id, "201", "The Long Road", "${stream.base}/movie/201.ts", null, "10", 7.4, 2021, null, null, 0, KEPT))) }
        val details = model(MovieDetailsViewModel::class.java, "id" to "$id:201")
        val loaded = LocalStream.await { (details.movieResult.value as? MovieResult.Success<*>)?.data as MovieDetailsState? }
        assertEquals(Triple("C. Director", "01:45:00", false), Triple(loaded.details.director, loaded.details.duration, loaded.watched))

        // Played and left: the position is saved, and the details show the movie as watched.
        val player = model(VodPlayerViewModel::class.java, "type" to ContentType.MOVIE, "id" to "$id:201")
        val holder = LocalStream.await { LocalStream.playing(player.player.value, "${stream.base}/movie/201.ts") }
        runBlocking { player.saveProgress() }
        LocalStream.await { ((details.movieResult.value as MovieResult.Success<*>).data as MovieDetailsState).watched.takeIf { it } }
        holder.release()
        // Marked unwatched again, the movie loses its history.
        runBlocking { details.toggleWatched() }
        assertEquals(false to null, ((details.movieResult.value as MovieResult.Success<*>).data as MovieDetailsState).watched to
            runBlocking { db.favoriteDao.lookup(ContentType.MOVIE, "$id:201") })

        // A position part-way through is offered again: the details show it, the next player starts from it.
        runBlocking { db.favoriteDao.upsertHistory(ChannelRecord(ContentType.MOVIE, "$id:201", id, 600_000L, 6_300_000L, 2L, null)) }
        LocalStream.await { ((details.movieResult.value as MovieResult.Success<*>).data as MovieDetailsState).details.progress?.takeIf { it.isResumable } }
        val again = model(VodPlayerViewModel::class.java, "type" to ContentType.MOVIE, "id" to "$id:201")
        val resumed = LocalStream.await { again.player.value?.takeIf { it.mediaItem != null } }
        assertEquals(600_000L to 600_000L, again.media.value?.positionMs to resumed.mediaItem?.startPositionMs)
        resumed.release()
    }

    @Test
    fun seriesEpisodesAndTheNextEpisode() {
        runBlocking {
            db.seriesDao.insertAll(listOf(SeriesEntity("$id:301", id, "301", "Harbour Lights", null, null, "20", null, null, null, null, null, 0, KEPT)))
            db.favoriteDao.upsertHistory(ChannelRecord(ContentType.EPISODE, "$id:e:3021", id, 100_000L, 2_700_000L, 1L, "$id:301"))
        }
        val details = model(SeriesDetailViewModel::class.java, "id" to "$id:301")
        val series = LocalStream.await { (details.uiState.value as? ContentState.Loaded)?.data as SeriesResult? }
        assertEquals(mapOf(1 to listOf("Arrival", "The Lamp"), 2 to listOf("Return")), series.seasons.mapValues { (_, eps) -> eps.map { it.title } })
        // The season shown first is the last one with an episode in progress.
        assertEquals(2, details.selectedSeason.value)
        runBlocking { details.toggleFavorite() }
        assertEquals(true, ((details.uiState.value as ContentState.Loaded).data as SeriesResult).isFavorite)

        // The last episode of season 1 opens in the player; the next one is the first of season 2.
        val player = model(VodPlayerViewModel::class.java, "type" to ContentType.EPISODE, "id" to "$id:e:3012")
        val holder = LocalStream.await { player.player.value?.takeIf { player.title.value != null && it.mediaItem != null } }
        assertEquals("$server/series/demo/demo123/3012.mp4" to "$id:e:3021", holder.mediaItem?.url to player.title.value)
        runBlocking { db.favoriteDao.upsertHistory(ChannelRecord(ContentType.EPISODE, "$id:e:3012", id, 900_000L, 2_640_000L, 2L, "$id:301")) }
        assertEquals(WatchProgress(900_000L, 2_640_000L), LocalStream.await { ((details.uiState.value as ContentState.Loaded).data as SeriesResult).progress["$id:e:3012"] })
        holder.release()
    }
}
