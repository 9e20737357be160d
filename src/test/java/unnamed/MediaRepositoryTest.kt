/*
 * Runs MediaRepository over the app database and an Xtream source on the stand-in server
 * (stubs/xtream): a movie's details fetched from the server, its position saved and offered for
 * resume; a series' episodes fetched and stored, and the next episode after the last of a season.
 */
package unnamed

import androidx.room.Room
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.core.model.ContentType
import app.fenrivan.core.model.SourceType
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xtream.XtreamStub

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {

    /**
     * Port 0 starts the server on a free port, which the base URL below reads back.
     */
    private val stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"))
    private val server = "http://127.0.0.1:${stub.port()}"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A file database named lumen.db in the test application's context; it is closed after each
     * test.
     */
    private val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
    private val repository = MediaRepository(db, RemoteApi(OkHttpClient(), SettingsStore(app)))
    /**
     * The new source's row id; every movie, series and episode key below starts with it.
     */
    private val id = runBlocking {
        db.sourceDao.insert(SourceEntity(name = "Stub", type = SourceType.XTREAM, url = server, username = "demo", password = "demo123", createdAt = 1L))
    }

    @After
    fun close() {
        // The database is closed before the server stops.
        db.close()
        stub.stop()
    }

    @Test
    fun movieDetailsAndResume() = runBlocking {
        db.movieDao.insertAll(listOf(MovieEntity("$id:201", id, "201", "The Long Road", "$server/movie/demo/demo123/201.mp4", null, "10", 7.4, 2021, null, null, 0, 1L)))
        val details = repository.fetchMovie("$id:201")!!
        assertEquals("C. Director" to "01:45:00", details.director to details.duration)
        // Nothing has been saved for this movie yet, so it has no progress.
        assertNull(details.progress)

        val stream = repository.resolveStream(ContentType.MOVIE, "$id:201")!!
        assertEquals(0L, stream.positionMs)
        // 600,000 ms is 10 minutes of a 6,300,000 ms (105-minute) length, which matches the
        // server's 01:45:00; the same position then comes back from resolveStream.
        repository.saveStreamCache(stream, 600_000L, 6_300_000L)
        assertEquals(WatchProgress(600_000L, 6_300_000L), repository.fetchMovie("$id:201")!!.progress)
        assertEquals(600_000L, repository.resolveStream(ContentType.MOVIE, "$id:201")!!.positionMs)
    }

    @Test
    fun nextEpisodeCrossesIntoTheNextSeason() = runBlocking {
        db.seriesDao.insertAll(listOf(SeriesEntity("$id:301", id, "301", "Harbour Lights", null, null, "20", null, null, null, null, null, 0, 1L)))
        val series = repository.fetchSeries("$id:301")!!
        // The series' episodes are fetched from the server, and its seasons are keyed 1 and 2 in
        // that order.
        assertEquals(listOf(1, 2), series.seasons.keys.toList())
        // Episode 3012 ends season 1, so its next episode is 3021, the first of season 2.
        assertEquals("$id:e:3021", repository.getNextEpisodeSource("$id:e:3012"))
        // Episode 3021 has no episode after it, so the result is null.
        assertNull(repository.getNextEpisodeSource("$id:e:3021"))
    }
}
